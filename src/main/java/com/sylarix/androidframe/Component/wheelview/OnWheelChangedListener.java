/*
 * Called when a wheel's selected index moves from oldValue to newValue.
 */
package com.sylarix.androidframe.Component.wheelview;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
