// Stand-in for the meeting SDK's dial-in country choice: no dial-in countries here, the selection kept in memory.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

public class MobileRTCDialinCountry {
    private final ArrayList<String> all = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();

    /**
     * Always empty in this stub, while the SDK fills the list with the dial-in countries the
     * meeting service offers.
     */
    public ArrayList<String> getAllCountries() { return new ArrayList<>(all); }
    public ArrayList<String> getSelectedCountries() { return new ArrayList<>(selected); }

    public void setSelectedCountries(List<String> countries) {
        selected.clear();
        if (countries != null) selected.addAll(countries);
    }
}
