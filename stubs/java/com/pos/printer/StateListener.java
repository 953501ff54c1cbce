// Printer SDK type missing from the tree: told when a printer channel connects or disconnects.
package com.pos.printer;

public interface StateListener {
    void onConnected();

    void onDisconnected();
}
