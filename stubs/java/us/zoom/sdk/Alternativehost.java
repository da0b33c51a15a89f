// Stand-in for the meeting SDK's alternative-host record.
package us.zoom.sdk;

public class Alternativehost {
    private String email, firstName, lastName;

    public void setEmail(String email) { this.email = email; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
}
