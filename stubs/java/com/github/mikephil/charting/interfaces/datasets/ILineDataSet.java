// Stand-in for MPAndroidChart v3.0.0-beta1 ILineDataSet: what LineChart reads to draw a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** The entry whose x is closest to the given x, or null when the set is empty. */
    Entry getEntryForXPos(float x);

    int getColor();

    int getCircleColor();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawFilledEnabled();

    boolean isDrawValuesEnabled();

    LineDataSet.Mode getMode();

    float getCubicIntensity();

    int getHighLightColor();

    boolean isHorizontalHighlightIndicatorEnabled();
}
