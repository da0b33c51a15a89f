// Stand-in for the customer-display (second-screen) SDK of the dual-screen till: no second screen is attached here.
package sunmi.ds.data;

/** What the display sends back; the till reads nothing from it. */
public class DSFiles {
}
