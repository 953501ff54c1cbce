/*
 * Runs one HandlerThread that owns the Bluetooth printer socket. connect, disconnect and
 * sendCommand only post Runnables to it, so all socket work happens off the caller's thread, in
 * the order the calls were made. The static workThread, handler list and cb are shared across the
 * app. Results are broadcast as Messages to every registered Handler, and cb hears connection
 * changes on the worker thread. workThread is non-null only between onCreate and onDestroy.
 */
package app.elsator.view.printer.printercommon;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import app.elsator.core.App;
import app.elsator.view.printer.AutoPrinter;
import app.elsator.view.printer.MyBlueToothDeviceBean;

import com.pos.printer.StateListener;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The receipt printer service. While it runs, workThread talks to one Bluetooth printer (serial
 * port profile) and turns print commands into ESC/POS bytes. Results go to every registered
 * handler: 100005 after a connect attempt (arg1 1 connected, 0 failed; obj the printer) and 100101
 * after raw data was written (arg1 1 written, 0 failed; data the command's bundle). cb hears
 * connects and disconnects.
 */
public class WorkService extends Service {
    public static final int MSG_CONNECT_RESULT = 100005;
    /**
     * CMD_WRITE is the only command whose outcome is reported, as MSG_WRITE_RESULT. The other CMD_
     * codes print without any reply.
     */
    public static final int CMD_WRITE = 100100;
    public static final int MSG_WRITE_RESULT = 100101;
    public static final int CMD_PRINT_TEXT = 100110;
    public static final int CMD_FEED_LINES = 100112;
    public static final int CMD_LINE_SPACING = 100114;
    public static final int CMD_ALIGNMENT = 100116;

    /**
     * Static so other code can reach the thread without binding. It is null before onCreate and
     * after onDestroy, so callers must check it.
     */
    public static WorkThread workThread;
    /**
     * One shared listener. It is called on the worker thread, so any UI work it does must be moved
     * to the main thread.
     */
    public static StateListener cb;
    /**
     * CopyOnWriteArrayList lets notifyHandlers iterate on the worker thread while other threads
     * add or remove handlers.
     */
    private static final List<Handler> handlers = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The thread is started before it is published, because getLooper waits for the Looper
        // only on a started thread.
        WorkThread thread = new WorkThread();
        thread.start();
        workThread = thread;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The recreated
        // service runs onCreate again, which makes a new WorkThread.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (workThread != null) {
            // disconnect only posts a close. quitSafely still runs messages already queued,
            // including that close, before the Looper stops.
            workThread.disconnect();
            workThread.quitSafely();
            workThread = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; clients use the static members instead.
        return null;
    }

    public static void addHandler(Handler handler) {
        // A handler that is already registered is not added again, so it gets each result once.
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void delHandler(Handler handler) {
        handlers.remove(handler);
    }

    public static boolean isContainHandler(Handler handler) {
        return handlers.contains(handler);
    }

    /** Starts the auto-print polling of the store's orders (AutoPrinter) if it is not running. */
    public static void startPollingPosOrderInfo() {
        // A context is supplied only if AutoPrinter has none, and it is the application context.
        AutoPrinter autoPrinter = AutoPrinter.getInstance();
        if (autoPrinter.getContext() == null) {
            autoPrinter.setContext(App.getContext());
        }
        autoPrinter.startAutoPrint();
    }

    /**
     * Each handler gets a Message from its own pool. A fresh Bundle is created per message, so
     * receivers do not share one Bundle object.
     */
    private static void notifyHandlers(int what, int arg1, Object obj, Bundle data) {
        for (Handler handler : handlers) {
            Message msg = handler.obtainMessage(what, arg1, 0, obj);
            if (data != null) {
                msg.setData(new Bundle(data));
            }
            handler.sendMessage(msg);
        }
    }

    /**
     * Worker thread owning the printer connection; connect, disconnect and commands run on it in
     * the order they were given.
     */
    public static class WorkThread extends HandlerThread {
        /**
         * The standard Serial Port Profile UUID, which is the service printers expose for RFCOMM
         * serial links.
         */
        private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

        private Handler handler;
        private BluetoothSocket socket;
        private OutputStream out;
        /**
         * Volatile because isConnected is read from other threads, while only the worker thread
         * writes it.
         */
        private volatile boolean connected;

        WorkThread() {
            super("PrinterWorkThread");
        }

        /**
         * Builds the Handler lazily on the thread's Looper. synchronized makes callers racing here
         * share a single Handler.
         */
        private synchronized Handler handler() {
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            return handler;
        }

        public boolean isConnected() {
            return connected;
        }

        public void connect(final MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder printer) {
            handler().post(new Runnable() {
                @Override
                public void run() {
                    // Any previous socket is closed first, so connecting to another printer
                    // replaces the current one. No onDisconnected is sent for the replaced
                    // connection.
                    close();
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    try {
                        if (adapter == null || printer.getAddress() == null) {
                            throw new IOException("no bluetooth printer");
                        }
                        // Discovery is cancelled before connecting because an active scan slows or
                        // disturbs RFCOMM connects.
                        adapter.cancelDiscovery();
                        // getRemoteDevice throws IllegalArgumentException for a malformed address,
                        // which is why that exception is caught together with IOException.
                        socket = adapter.getRemoteDevice(printer.getAddress()).createRfcommSocketToServiceRecord(SPP_UUID);
                        socket.connect();
                        out = socket.getOutputStream();
                        connected = true;
                    } catch (IOException | IllegalArgumentException e) {
                        // A failed attempt leaves connected false and no socket, so the report
                        // below carries arg1 0.
                        close();
                    }
                    // The result is sent for success and failure alike, with the requested printer
                    // as obj.
                    notifyHandlers(MSG_CONNECT_RESULT, connected ? 1 : 0, printer, null);
                    if (connected && cb != null) {
                        cb.onConnected();
                    }
                }
            });
        }

        public void disconnect() {
            handler().post(new Runnable() {
                @Override
                public void run() {
                    // connected is read before close clears it, so onDisconnected fires only when
                    // a live connection was actually dropped.
                    boolean wasConnected = connected;
                    close();
                    if (wasConnected && cb != null) {
                        cb.onDisconnected();
                    }
                }
            });
        }

        /** Queues a command; data holds its parameters (bytespara1, intpara1.., strpara1..). */
        public void sendCommand(final int command, final Bundle data) {
            handler().post(new Runnable() {
                @Override
                public void run() {
                    // While disconnected, write sends nothing and a CMD_WRITE reports 0. An
                    // unknown command turns into an empty array, which still counts as written
                    // when connected.
                    boolean written = write(toBytes(command, data));
                    if (command == CMD_WRITE) {
                        // The caller's own bundle goes back in the result, copied by
                        // notifyHandlers, so the receiver can match the reply to what it sent.
                        notifyHandlers(MSG_WRITE_RESULT, written ? 1 : 0, null, data);
                    }
                }
            });
        }

        private byte[] toBytes(int command, Bundle data) {
            switch (command) {
                case CMD_WRITE: {
                    // A missing bytespara1 gives an empty array, which writes nothing.
                    byte[] bytes = data.getByteArray("bytespara1");
                    if (bytes == null) {
                        return new byte[0];
                    }
                    int offset = data.getInt("intpara1");
                    // intpara1 is the offset and must lie between 0 and the array length. For 100
                    // bytes at offset 10 with no intpara2, the length is min(100, 90) = 90, so
                    // bytes 10 to 99 are sent. With intpara2 set to 20, it is min(20, 90) = 20.
                    int length = Math.min(data.getInt("intpara2", bytes.length), bytes.length - offset);
                    byte[] part = new byte[Math.max(length, 0)];
                    System.arraycopy(bytes, offset, part, 0, part.length);
                    return part;
                }
                case CMD_PRINT_TEXT:
                    return textBytes(data);
                case CMD_FEED_LINES:
                    // ESC d n feeds n lines. The int is cast to a byte, so only 0 to 255 reach the
                    // printer as given.
                    return new byte[]{0x1B, 'd', (byte) data.getInt("intpara1")};
                case CMD_LINE_SPACING:
                    // ESC 3 n sets the line spacing to n motion units. This setting stays in
                    // effect for later text.
                    return new byte[]{0x1B, '3', (byte) data.getInt("intpara1")};
                case CMD_ALIGNMENT:
                    // ESC a n sets alignment, using the same values as intpara4 in textBytes.
                    return new byte[]{0x1B, 'a', (byte) data.getInt("intpara1")};
                default:
                    return new byte[0];
            }
        }

        /**
         * strpara1 text in charset strpara2; intpara2/3 width and height scale (0-7), intpara4
         * alignment (0 left, 1 centre, 2 right), intpara5 style (bit 0 bold, bit 1 underline).
         */
        private byte[] textBytes(Bundle data) {
            String text = data.getString("strpara1", "");
            byte[] content;
            try {
                // Uses UTF-8 when strpara2 is absent. An unknown charset name falls back to the
                // platform default.
                content = text.getBytes(data.getString("strpara2", "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                content = text.getBytes();
            }
            // GS ! puts the width scale in the high nibble and the height scale in the low nibble.
            // For example, width 1 and height 1 give 0x11, which is double width and double
            // height. Each value is masked to 0 to 7.
            int size = ((data.getInt("intpara2") & 7) << 4) | (data.getInt("intpara3") & 7);
            int style = data.getInt("intpara5");
            // Alignment, size, bold and underline are set again before every text, so these four
            // never carry over from an earlier command.
            byte[] head = {
                    0x1B, 'a', (byte) data.getInt("intpara4"),
                    0x1D, '!', (byte) size,
                    0x1B, 'E', (byte) (style & 1),
                    0x1B, '-', (byte) ((style >> 1) & 1)};
            byte[] bytes = new byte[head.length + content.length];
            System.arraycopy(head, 0, bytes, 0, head.length);
            System.arraycopy(content, 0, bytes, head.length, content.length);
            return bytes;
        }

        private boolean write(byte[] bytes) {
            if (!connected || out == null) {
                return false;
            }
            try {
                out.write(bytes);
                out.flush();
                return true;
            } catch (IOException e) {
                // A failed write is treated as a lost connection: the socket is closed and cb is
                // told. Later writes then return false until connect runs again.
                close();
                if (cb != null) {
                    cb.onDisconnected();
                }
                return false;
            }
        }

        /**
         * Called only from Runnables on the worker thread. connected is cleared first, so the
         * service counts as disconnected even if socket.close throws.
         */
        private void close() {
            connected = false;
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                // The socket is dropped either way.
            }
            socket = null;
            out = null;
        }
    }
}
