/*
 * Wraps one Private value with getter and setter; toString embeds that value's own toString, or
 * null when unset.
 */
package com.galrinix.milgrasp.Admin.Annualcalendar.Model;

public class ExtendedProperties {

    private Private m_private;

    public Private getPrivate ()
    {
        return m_private;
    }

    public void setPrivate (Private m_private)
    {
        this.m_private = m_private;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [private = "+m_private+"]";
    }
}
