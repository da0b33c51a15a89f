/*
 * Connects a leave form's from-date and to-date fields to DatePickerDialogs and stops the range
 * from being reversed. Each picker opens on today's date, formats the picked day as dd/MM/yyyy and
 * compares it with the date already typed in the other field. When the pick would put from after
 * to, a toast is shown and the field is set to the other field's date instead. Dates are compared
 * as start-of-day values: the picked date is built with a cleared Calendar and the other field is
 * parsed from text.
 */
package com.galrinix.milgrasp.Admin.AdminLeave;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LeaveCommon {

    /**
     * The month is zero-based, as DatePicker returns it: day 7 with month index 0 is formatted as
     * "07/01/" plus the year. Only the date part is formatted, so any time of day left in the
     * Calendar does not reach the text.
     */
    private static String formatDate(int mDayOfMonth, int mMonthOfYear, int mYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        calendar.set(mYear, mMonthOfYear, mDayOfMonth);
        java.util.Date date = calendar.getTime();
        return new SimpleDateFormat("dd/MM/yyyy").format(date);
    }

    /**
     * Used only for the before/after checks against getDateObjectFromString, never for display.
     */
    private static Date getDateObjectFromInt(int mDayOfMonth, int mMonthOfYear, int mYear) {
        Calendar calendar = Calendar.getInstance();
        // start of day, so it compares equal to a parsed date of the same day
        calendar.clear();
        calendar.set(mYear, mMonthOfYear, mDayOfMonth);
        return calendar.getTime();
    }

    // returns null when the text is not a dd/MM/yyyy date
    private static Date getDateObjectFromString(String date) {

        Date dateObj = null;
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            dateObj = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateObj;

    }

    /**
     * Call once per form; the click listener replaces any earlier one on et_datefrom. Both fields
     * are expected to hold dd/MM/yyyy text or nothing.
     */
    public static void setDatePickerDateFrom(final Context context, final EditText et_datefrom, final EditText et_dateto) {
        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                //date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {


                    @Override
                    public void onDateSet(DatePicker view, int mYear, int mMonth, int mDayOfMonth) {
                        String dateFrom = formatDate(mDayOfMonth, mMonth, mYear);
                        String dateTo = et_dateto.getText().toString();
                        Date dateObjFrom = getDateObjectFromInt(mDayOfMonth, mMonth, mYear);


                        // With no to-date entered, any picked from-date is accepted as it is.
                        if (!CommonValidation.isNull(dateTo)) {
                            Date dateObjTo = getDateObjectFromString(dateTo);

                            // A to-date that cannot be parsed puts no limit on the from-date.
                            if (dateObjTo == null) {
                                et_datefrom.setText(dateFrom);
                            } else {

                                // Example: picking day 15 when the to-field holds day 10 of the
                                // same month and year shows the toast and sets from to day 10.
                                // Picking the same day as the to-date passes, because after() is
                                // strict.
                                if (dateObjFrom.after(dateObjTo)) {
                                    CommonToast.enterValidDate(context);
                                    et_datefrom.setText(dateTo);
                                } else {
                                    et_datefrom.setText(dateFrom);
                                }
                            }
                        } else {
                            et_datefrom.setText(dateFrom);
                        }


                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }

    /**
     * Mirror of setDatePickerDateFrom for the end date, with the arguments in the order (to,
     * from).
     */
    public static void setDatePickerDateTo(final Context context, final EditText et_dateto, final EditText et_datefrom) {
        et_dateto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                //date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {


                    @Override
                    public void onDateSet(DatePicker view, int mYear, int mMonth, int mDayOfMonth) {

                        String dateTo = formatDate(mDayOfMonth, mMonth, mYear);
                        String dateFrom = et_datefrom.getText().toString();
                        Date dateObjTo = getDateObjectFromInt(mDayOfMonth, mMonth, mYear);

                        if (!CommonValidation.isNull(dateFrom)) {
                            Date dateObjFrom = getDateObjectFromString(dateFrom);
                            // Unlike the from-picker, an unparseable from-date here is covered by
                            // the null check, so the picked to-date is simply accepted. Equal
                            // dates pass because before() is strict.
                            if (dateObjFrom != null && dateObjTo.before(dateObjFrom)) {
                                CommonToast.enterValidDate(context);
                                // A to-date earlier than the from-date is clamped to the
                                // from-date, giving a one-day range.
                                et_dateto.setText(dateFrom);
                            } else {
                                et_dateto.setText(dateTo);
                            }
                        } else {
                            et_dateto.setText(dateTo);

                        }


                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }
}
