/*
 * Gson model of the holiday response: a boolean "error" flag and a "holiday_list" array of
 * AdminHolidayData, read by the fragment's callbacks.
 */
package com.galrinix.milgrasp.Admin.AdminHoliday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdminHolidayJSONResponse {

	@SerializedName("error")
	@Expose
	private boolean error;

	@SerializedName("holiday_list")
	@Expose
	private List<AdminHolidayData> holidayList = new ArrayList<>();

	public AdminHolidayJSONResponse() {
	}

	public AdminHolidayJSONResponse(boolean error, List<AdminHolidayData> holidayList) {
		this.error = error;
		this.holidayList = holidayList;
	}

	public boolean isError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public List<AdminHolidayData> getHolidayList() {
		return holidayList;
	}

	public void setHolidayList(List<AdminHolidayData> holidayList) {
		this.holidayList = holidayList;
	}

}
