/*
 * Checks Bluetooth printer setup and order printing end to end: stubbed server replies through
 * `data`, a logged-in store, and a shadow Bluetooth printer whose socket output is read back as
 * text. The `WorkService` that `MainActivity` starts is run by hand so its shared static
 * `workThread` holds the connection the screens and `AutoPrinter` use. Each test stubs replies,
 * logs in, then drives a screen or the poll and waits with `until` for the server call or the
 * printed text. `printed` collects output across reads in one test, and `AutoPrinter`'s static
 * interval is restored after each test.
 */
package app.elsator.printers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.view.login.MainActivity;
import app.elsator.view.order.OrderDetailActivity;
import app.elsator.view.printer.AutoPrinter;
import app.elsator.view.printer.MyBlueToothDeviceBean;
import app.elsator.view.printer.PrintTestAfterConnnectedActivity;
import app.elsator.view.printer.SearchBTActivity;
import app.elsator.view.printer.printercommon.WorkService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Bluetooth printer setup and multi-printer mode, printing an order and auto-print, against a Bluetooth printer given to Robolectric's shadows. */
public class PrintersTest extends StandInTest {

    private static final String ADDRESS = "00:11:22:33:44:55";
    /**
     * Deliberately left without its closing brace: callers append a pointName field and the "}"
     * themselves, e.g. ORDER + ", \"pointName\": \"\"}".
     */
    private static final String ORDER = "{\"tid\": \"T7\", \"batchNo\": \"B1\", \"pointType\": \"0\", \"pointNum\": 1, "
            + "\"storeName\": \"Store 101\", \"receiverName\": \"Ann\", \"payment\": \"9.50\"";

    /**
     * Set only by startWorkService; tests that never start the service leave it null, which is why
     * stopPrinter checks it.
     */
    private ServiceController<WorkService> service;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void stopPrinter() {
        // The interval is a static field shared by every test, so the one-second value set by the
        // auto-print tests must not leak into later tests.
        AutoPrinter.printIntervalMs = 30 * 1000;
        if (service != null) {
            service.destroy();
        }
    }

    /** Runs the printer service that MainActivity started. */
    private void startWorkService() {
        // Reads the start MainActivity queued rather than starting a fresh one, so it must run
        // after loginAs and consumes that queued start.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WorkService.class.getName(), started.getComponent().getClassName());
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, the steps the system
        // would run on its own.
        service = Robolectric.buildService(WorkService.class, started).create().startCommand(0, 1);
    }

    /** A Bluetooth printer (device class 0x040680) near the phone; what the app sends it lands in printed. */
    private BluetoothDevice printer(String name) throws IOException {
        // Every test uses the same address, so the device, the saved point info and the direct
        // connect all refer to one printer.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, 0x040680)));
        return device;
    }

    private void found(BluetoothDevice device) {
        // Stands in for a discovery result; the receiver sees the device exactly as the adapter
        // would report it.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    /** Reads what reached the printer until it holds text. */
    private void untilPrinted(BluetoothDevice device, String text) throws Exception {
        // `printed` is not cleared here, so output from earlier reads in the same test still
        // counts toward the match.
        final InputStream paper = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        until(() -> {
            byte[] buf = new byte[4096];
            while (paper.available() > 0) {
                printed.write(buf, 0, paper.read(buf));
            }
            // Decoded as UTF-8, so ASCII search text such as "Store 101" matches under any
            // single-byte-compatible encoding, but Chinese text matches only if it was sent as
            // UTF-8.
            return new String(printed.toByteArray(), StandardCharsets.UTF_8).contains(text);
        });
    }

    private static View row(RecyclerView list, int position, int id) {
        // View holders exist only after a layout pass, so the list is measured and laid out at a
        // fixed 1080x1920 before the lookup, or the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** A found printer is listed, tapping it connects and saves it as the store's printer; the auto-print switch is sent. */
    @Test
    public void scanConnectAndAutoPrintSwitch() throws Exception {
        // The switch is stubbed off and the submit reply on, so the tap below must send "1" to
        // flip it.
        data("GetStoreIsOpenAutoPrint", "{\"isOpenStoreAutoPrint\": \"0\"}");
        data("SubmitStoreIsOpenAutoPrint", "{\"isOpenStoreAutoPrint\": \"1\"}");
        loginAs(0);
        startWorkService();
        final SearchBTActivity screen = Robolectric.buildActivity(SearchBTActivity.class).setup().get();
        BluetoothDevice device = printer("Printer-58");
        found(device);
        final RecyclerView list = screen.findViewById(R.id.recycler_view_device);
        // Exactly one row is expected: the single found device, with nothing listed twice.
        until(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0, R.id.blue_tooth_device_item_name).performClick();
        until(() -> server.last("SubmitStorePointSettingInfo") != null);
        // Tapping the row both connects and saves the printer, so the store's saved point info
        // must contain this address.
        assertTrue(server.last("SubmitStorePointSettingInfo").params.get("JsonPointInfo").getAsString().contains(ADDRESS));
        assertEquals("Printer-58", ((TextView) screen.findViewById(R.id.blue_tooth_connected_device)).getText().toString());
        assertTrue(WorkService.workThread.isConnected());

        screen.findViewById(R.id.blue_tooth_connect_tv_test).performClick();
        untilPrinted(device, "测试打印成功");

        // Toggles the switch from the stubbed "0", so the request must carry "1".
        screen.findViewById(R.id.iv_auto_print).performClick();
        until(() -> server.last("SubmitStoreIsOpenAutoPrint") != null);
        assertEquals("1", server.last("SubmitStoreIsOpenAutoPrint").params.get("IsOpenStoreAutoPrint").getAsString());
    }

    /** The print points load; a point set to express-slip mode is saved with the multi-point switch. */
    @Test
    public void multiPrinterModeSetting() throws Exception {
        // One point with an empty type is loaded so the mode change below starts from unset.
        data("GetStorePointSettingInfo", "{\"isOpenMorePoint\": \"1\", \"pointList\": [{\"pointName\": \"P1\", \"pointType\": \"\"}]}");
        loginAs(0);
        SearchBTActivity search = Robolectric.buildActivity(SearchBTActivity.class).setup().get();
        // The toolbar button starts the point settings screen; that intent is taken from the
        // search screen's queue and built directly.
        search.findViewById(R.id.toolbar_right_iv).performClick();
        final PrintTestAfterConnnectedActivity screen = Robolectric.buildActivity(PrintTestAfterConnnectedActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        final RecyclerView list = screen.findViewById(R.id.recycler_view_device_connected);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.blue_tooth_have_connected_container).getVisibility());
        row(list, 0, R.id.blue_tooth_device_print_mode_name).performClick();
        // Picking this dialog option shows the express-slip label and, on save, stores pointType
        // "2" in place of the loaded "".
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pos_mode_tv).performClick();
        assertEquals("打印快递单专用", ((TextView) row(list, 0, R.id.blue_tooth_device_print_mode_name)).getText().toString());
        screen.findViewById(R.id.blue_tooth_bottom_container_save).performClick();
        // The screen finishes once the save request completes, so the last submit can be read
        // right after.
        until(screen::isFinishing);
        assertEquals("1", server.last("SubmitStorePointSettingInfo").params.get("IsOpenMorePoint").getAsString());
        assertTrue(server.last("SubmitStorePointSettingInfo").params.get("JsonPointInfo").getAsString()
                .contains("{\"pointName\":\"P1\",\"pointType\":\"2\"}"));
    }

    /** Printing an order from its detail: the receipt built from the order's print info reaches the printer. */
    @Test
    public void orderDetailPrintsReceipt() throws Exception {
        data("GetStoreOrderDetailByOrderId", "{\"tid\": \"T7\", \"isAllowPoint\": 1, \"status\": \"待发货\"}");
        // Closes ORDER with an empty pointName, giving complete print info whose store name is
        // what the printer must receive.
        data("GetStoreOrderPointInfo", ORDER + ", \"pointName\": \"\"}");
        loginAs(0);
        startWorkService();
        BluetoothDevice device = printer("Printer-58");
        MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder holder = new MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder();
        holder.setAddress(ADDRESS);
        // Connects the shared work thread straight to the printer's address, skipping the search
        // screen.
        WorkService.workThread.connect(holder);
        until(() -> WorkService.workThread.isConnected());
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("detail_orderId", "T7").putExtra("IS_TAOBAO_ORDER", 0)).setup().get();
        until(() -> detail.findViewById(R.id.print_tv).getVisibility() == View.VISIBLE
                && server.last("GetStoreOrderDetailByOrderId") != null);
        // After the button shows and the detail has been requested, waits at least 300 ms of
        // wall-clock time more before the tap.
        final long settled = System.currentTimeMillis() + 300;
        until(() -> System.currentTimeMillis() > settled);
        detail.findViewById(R.id.print_tv).performClick();
        untilPrinted(device, "Store 101");
        assertEquals("T7", server.last("GetStoreOrderPointInfo").params.get("OrderId").getAsString());
    }

    /** Auto-print: the poll finds an order for a printer not yet connected, finds the printer, connects and prints it; the next poll prints on the connected printer. */
    @Test
    public void autoPrintFindsPrinterAndPrints() throws Exception {
        data("GetStorePointInfo", "{\"isPoint\": \"1\"}");
        data("GetStoreIsOpenAutoPrint", "{\"isOpenStoreAutoPrint\": \"1\"}");
        // Closes ORDER with pointName "Printer-58", the name given to the device below, so the
        // poll must match the order to that printer by name.
        data("GetNewStoreAllPrintOrderList", "{\"orderList\": [" + ORDER + ", \"pointName\": \"Printer-58\"}]}");
        AutoPrinter.printIntervalMs = 1000;
        loginAs(0);
        startWorkService();
        // Waits for the first poll before the device exists, so the printer is not yet connected
        // when the order arrives.
        until(() -> server.last("GetNewStoreAllPrintOrderList") != null);
        BluetoothDevice device = printer("Printer-58");
        until(() -> {
            // The found broadcast is repeated on every check, since the app may only start
            // listening for discovery after the poll.
            found(device);
            return WorkService.workThread.isConnected();
        });
        untilPrinted(device, "Store 101");
        // Cleared so the second wait below can only pass on output from a later poll.
        printed.reset();
        // Advancing the main looper by five seconds covers several one-second intervals, so at
        // least one more poll runs on the connection already held.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        untilPrinted(device, "Store 101");
        assertTrue(WorkService.workThread.isConnected());
    }

    /** Auto-print (store role): the main screen opened again restarts the poll instead of failing on the scheduled task. */
    @Test
    public void autoPrintStartsAgainWithMainScreen() throws Exception {
        data("GetStorePointInfo", "{\"isPoint\": \"1\"}");
        MainActivity first = loginAs(0);
        final View notice = first.findViewById(R.id.printer_notice_view);
        until(notice::isShown);
        // A second MainActivity built from the same intent starts the poll again while the first
        // one's task is still scheduled.
        final View again = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup().get()
                .findViewById(R.id.printer_notice_view);
        until(again::isShown);
        assertFalse(ShadowToast.showedToast("获取商家打印配置信息失败"));
    }

    /** Auto-print whose printer cannot be connected reports the orders as not printed. */
    @Test
    public void autoPrintReportsNotPrinted() throws Exception {
        data("GetStorePointInfo", "{\"isPoint\": \"1\"}");
        data("GetStoreIsOpenAutoPrint", "{\"isOpenStoreAutoPrint\": \"1\"}");
        data("GetNewStoreAllPrintOrderList", "{\"orderList\": [" + ORDER + ", \"pointName\": \"Printer-58\"}]}");
        AutoPrinter.printIntervalMs = 1000;
        final View notice = loginAs(0).findViewById(R.id.printer_notice_view);
        until(notice::isShown);
        java.util.ArrayList<View> message = new java.util.ArrayList<>();
        notice.findViewsWithText(message, "蓝牙打印机未连接", View.FIND_VIEWS_WITH_TEXT);
        // With the printer not connected, the notice shows the not-connected text at a height of
        // 79 dp, and that text appears exactly once.
        assertTrue(message.size() == 1 && notice.getHeight() == com.blankj.utilcode.util.SizeUtils.dp2px(79));
        startWorkService();
        until(() -> server.last("GetNewStoreAllPrintOrderList") != null);
        BluetoothDevice device = printer("Printer-58");
        // Closing the device's RFCOMM socket before discovery is what makes the later connect
        // fail.
        device.createRfcommSocketToServiceRecord(UUID.randomUUID()).close();
        until(() -> {
            found(device);
            return server.last("SubmitNewStoreNoPrint") != null;
        });
        // The not-printed report carries the order's tid and batchNo taken from ORDER.
        assertTrue(server.last("SubmitNewStoreNoPrint").params.get("JsonOrderIds").getAsString()
                .contains("{\"orderId\":\"T7\",\"batchNo\":\"B1\"}"));
    }
}
