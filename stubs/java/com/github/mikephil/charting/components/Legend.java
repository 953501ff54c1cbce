// Stand-in for MPAndroidChart v3.0.0-beta1 Legend: drawn by LineChart while enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
