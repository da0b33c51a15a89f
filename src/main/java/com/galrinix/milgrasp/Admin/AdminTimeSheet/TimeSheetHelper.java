/*
 * Converts time sheet times between TimeModel fields, Date objects, duration strings such as "1y
 * 12d 21h 34m 20s", and milliseconds. parsableDate and getStringToDate share a "day/month/year
 * hour:min:sec" layout with three spaces, and getDateInTimeModel supplies the 1-based month that
 * layout needs. getDifferenceBetweenDates turns two dates, minus a pause duration string, into a
 * TimeModel. getDurationInMilliSec parses a duration string into milliseconds, and
 * getMilliSecToDuration formats milliseconds back into one through getDuration. Durations always
 * carry a month of 0.
 */
package com.galrinix.milgrasp.Admin.AdminTimeSheet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeSheetHelper {


    public static String parsableDate(TimeModel dateModel){
        // Parts are joined without padding, so day 5 and month 3 yield "5/3/" followed by the
        // year; the three spaces must match the pattern in getStringToDate.
        return dateModel.getDay()+"/"+ dateModel.getMonth()+"/"+dateModel.getYear()+"   "+dateModel.getHour()
                +":"+dateModel.getMin()+":"+dateModel.getSec();
    }

    /**
     * Expects a TimeModel that holds a duration, not a date; months are never shown.
     */
    public static String getDuration(TimeModel timeModel) {

        String duration= timeModel.getYear()+"y "+timeModel.getDay()+"d "+ timeModel.getHour()+"h " + timeModel.getMin() + "m " + timeModel.getSec() + "s";

        // Each check drops one more leading zero unit, so 0 years, 0 days, 2 hours, 0 minutes and
        // 5 seconds give "2h 0m 5s", and all zeros give "0s".
        if(timeModel.getYear() == 0) {
            duration = timeModel.getDay() + "d "+ timeModel.getHour() + "h " + timeModel.getMin()+"m " + timeModel.getSec()+"s";
        }

        if(timeModel.getDay() == 0 && timeModel.getYear() == 0) {
            duration = timeModel.getHour()+"h " + timeModel.getMin()+"m " + timeModel.getSec()+"s";
        }

        if(timeModel.getHour() == 0 && timeModel.getDay() == 0 && timeModel.getYear() == 0) {
            duration = timeModel.getMin()+"m " + timeModel.getSec()+"s";
        }

        if(timeModel.getMin() == 0 && timeModel.getHour() == 0 && timeModel.getDay() == 0 && timeModel.getYear() == 0) {
            duration = timeModel.getSec()+"s";
        }
        return duration;
    }

    public static Date getStringToDate(String dateString){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd/MM/yyy   HH:mm:ss", Locale.ENGLISH);
        try{
            // Returns null instead of throwing when the text does not match, so callers must check
            // the result.
            return simpleDateFormat.parse(dateString);
        } catch (ParseException e){
            e.printStackTrace();
        }
        return null;
    }

    public static String getDateToString(Date date){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd/MM/yyy   HH:mm:ss", Locale.ENGLISH);
        return simpleDateFormat.format(date)  ;
    }

    /**
     * Works on the gap in milliseconds between the two dates; if either date is null, the
     * exception is caught and the gap stays 0.
     */
    public static TimeModel getDifferenceBetweenDates(Date startedDate, Date endDateOrCurrentDate,String PauseDuration) throws NullPointerException{
        long diff = 0;
        try {
            Calendar calA = Calendar.getInstance();  calA.setTime(startedDate);
            Calendar calB = Calendar.getInstance();  calB.setTime(startedDate);
            diff = endDateOrCurrentDate.getTime() - startedDate.getTime();

        }
        catch (NullPointerException e){
            e.printStackTrace();
        }

        // PauseDuration must not be null; "0s" means no pause and skips the parse.
        if(!PauseDuration.equals("0s")){
            // subtract the pause duration
            long pauseDurationinMil =getDurationInMilliSec(PauseDuration);
            diff -=getDurationInMilliSec(PauseDuration);
        }

        // Example: 10:00:00 to 11:30:15 with a pause of "5m 0s" gives 5415000 − 300000 = 5115000
        // ms, which is 1 hour, 25 minutes and 15 seconds.
        long sec = (TimeUnit.MILLISECONDS.toSeconds(diff) % 60);
        long min = (TimeUnit.MILLISECONDS.toMinutes(diff) % 60);
        long hours = (TimeUnit.MILLISECONDS.toHours(diff) % 24);
        long days = (TimeUnit.MILLISECONDS.toDays(diff) % 365);
        // Months are always 0, and days carry straight into years at 365 days each.
        long months = 0;
        long year = (TimeUnit.MILLISECONDS.toDays(diff) / 365);

        TimeModel timeModel = new TimeModel(sec,min,hours,days,months,year);

        return timeModel;
    }

    public static TimeModel getDateInTimeModel(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int sec = calendar.get(Calendar.SECOND);
        int min = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so 1 is added to get the month number that parsableDate
        // writes.
        month+=1;
        int year = calendar.get(Calendar.YEAR);

        return new TimeModel(sec,min,hour,day,month,year);
    }


    public static long getDurationInMilliSec(String duration) {

        long year = 0;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;

        try {
            // Each unit is read from the text between the previous unit letter and its own letter;
            // when the previous letter is absent, indexOf returns -1, so reading starts at index
            // 0. For "34m 20s", minutes come from "34" and seconds from " 20", giving 2040000 +
            // 20000 = 2060000 ms.
            if(duration.contains("y")){
                year = Integer.parseInt(duration.substring(0,duration.indexOf("y")).replace(" ",""));
            }
            if(duration.contains("d")){ //format should be e.g: 1y 12d 21h 34m 20s
                day = Integer.parseInt(duration.substring(duration.indexOf("y")+1,duration.indexOf("d")).replace(" ",""));
            }
            if(duration.contains("h")){ //format should be e.g: 1y 12d 21h 34m 20s
                hour = Integer.parseInt(duration.substring(duration.indexOf("d")+1,duration.indexOf("h")).replace(" ",""));
            }
            if(duration.contains("m")){ //format should be e.g: 1y 12d 21h 34m 20s
                min = Integer.parseInt(duration.substring(duration.indexOf("h")+1,duration.indexOf("m")).replace(" ",""));
            }
            if(duration.contains("s")){ //format should be e.g: 1y 12d 21h 34m 20s
                sec = Integer.parseInt(duration.substring(duration.indexOf("m")+1,duration.indexOf("s")).replace(" ",""));
            }

            if(year != 0){
                year = 31556952000L; // 1y = 31556952000L
            }
            day = TimeUnit.DAYS.toMillis(day); // 1d = 86400000L millisec
            min = TimeUnit.MINUTES.toMillis(min); // 1min = 60000L
            hour = TimeUnit.HOURS.toMillis(hour); // 1h = 3600000L
            sec = TimeUnit.SECONDS.toMillis(sec); // 1sec = 1000L
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return year+day+hour+min+sec;
    }

    public static String getMilliSecToDuration(Long duration) {
        // Units are taken from largest to smallest by division and remainder, using the same year
        // length as getDurationInMilliSec; 2060000 becomes 34 minutes and 20 seconds, formatted as
        // "34m 20s".
        long year = duration/31556952000L; // 1y = 31556952000L
        long val = duration%31556952000L;

        long day = val/TimeUnit.DAYS.toMillis(1);
        val = val%TimeUnit.DAYS.toMillis(1);

        long hour = val/TimeUnit.HOURS.toMillis(1); // 1h = 3600000L
        val = val%TimeUnit.HOURS.toMillis(1);

        long min = (val)/TimeUnit.MINUTES.toMillis(1);  // 1min = 60000L

        val = (val)%TimeUnit.MINUTES.toMillis(1);
        long sec = val/TimeUnit.SECONDS.toMillis(1);


        // Month is passed as 0 because durations are never split into months.
        TimeModel timeModel = new TimeModel(sec,min,hour,day,0,year);

        return getDuration(timeModel);
    }
}
