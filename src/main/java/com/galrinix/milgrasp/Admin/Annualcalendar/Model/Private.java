/*
 * Holds a single string, everyoneDeclinedDismissed, nested inside ExtendedProperties; toString
 * prints it in the same ClassPojo form as its wrapper, showing null when unset.
 */
package com.galrinix.milgrasp.Admin.Annualcalendar.Model;

public class Private {

    private String everyoneDeclinedDismissed;

    public String getEveryoneDeclinedDismissed ()
    {
        return everyoneDeclinedDismissed;
    }

    public void setEveryoneDeclinedDismissed (String everyoneDeclinedDismissed)
    {
        this.everyoneDeclinedDismissed = everyoneDeclinedDismissed;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [everyoneDeclinedDismissed = "+everyoneDeclinedDismissed+"]";
    }
}
