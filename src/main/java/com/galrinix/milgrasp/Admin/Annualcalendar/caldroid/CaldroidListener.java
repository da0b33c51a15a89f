package com.galrinix.milgrasp.Admin.Annualcalendar.caldroid;

import android.view.View;

import java.util.Date;

/**
 * Only onSelectDate must be implemented; the other callbacks default to doing nothing, so
 * subclasses override only what they need.
 */
public abstract class CaldroidListener {

    /**
	 * This method is called when user clicks on a calendar cell
	 * 
	 * @param date
	 *            date of the corresponding cell
	 * @param view
	 */
	public abstract void onSelectDate(Date date, View view);

	/**
	 * This method is called when user long clicks on a calendar cell
	 * 
	 * @param date
	 *            date of the corresponding cell
	 * @param view
	 */
	public void onLongClickDate(Date date, View view) {
	};

	/**
	 * This method is called when CaldroidFragment is created
	 */
	public void onCaldroidViewCreated() {
    };

	/**
	 * This method is called when CalroidFragment is changing the month (flip
	 * previous or next button)
	 * 
	 * @param month
	 * @param year
	 */
	public void onChangeMonth(int month, int year) {
	};
}
