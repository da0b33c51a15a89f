// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): the chart's description label (shown only when enabled and given text; the app sets none).
package com.github.mikephil.charting.components;

/**
 * Empty body, unlike MPAndroidChart's Description, which has setText.
 */
public class Description extends ComponentBase {
}
