// Stand-in for the customer-display (second-screen) SDK of the dual-screen till: no second screen is attached here.
package sunmi.ds;

public class SF {
    /** The package of the display-side app the commands are addressed to. */
    public static final String DSD_PACKNAME = "sunmi.ds.display";
}
