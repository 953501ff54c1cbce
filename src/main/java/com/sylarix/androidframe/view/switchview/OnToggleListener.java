/*
 * Callback told the new state after a click flips a switch.
 */
package com.sylarix.androidframe.view.switchview;

public interface OnToggleListener {

    void onToggle(boolean isOn);
}
