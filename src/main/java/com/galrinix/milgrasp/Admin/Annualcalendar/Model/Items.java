package com.galrinix.milgrasp.Admin.Annualcalendar.Model;

/**
 * One calendar event: its summary, organizer and start and end, each a whole day (date,
 * yyyy-MM-dd) or a moment (dateTime, yyyy-MM-ddTHH:mm:ss...).
 */
public class Items {

    private String summary;
    private When start, end;
    private Organizer organizer;

    public String getSummary() {
        return summary;
    }

    public When getStart() {
        return start;
    }

    public When getEnd() {
        return end;
    }

    public Organizer getOrganizer() {
        return organizer;
    }

    public static class When {
        private String date, dateTime;

        public String getDate() {
            return date;
        }

        public String getDateTime() {
            return dateTime;
        }
    }

    public static class Organizer {
        private String email;

        public String getEmail() {
            return email;
        }
    }
}
