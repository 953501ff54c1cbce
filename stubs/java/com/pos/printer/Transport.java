// Printer SDK type missing from the tree: a printer's command channel. The base channel is not
// connected to any device, so writes and reads fail (-1) until a subclass such as UsbTransport
// provides them.
package com.pos.printer;

public class Transport {
    private boolean connected;

    public int write(byte[] buffer, int offset, int length) {
        return -1;
    }

    public int read(byte[] buffer, int offset, int length, int timeoutMillis) {
        return -1;
    }

    public boolean isOpen() {
        return connected;
    }

    /** Called by a subclass once its device is open. */
    protected void setConnectedState() {
        connected = true;
    }
}
