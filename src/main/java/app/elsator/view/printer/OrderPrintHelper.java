/*
 * Fetches an order's print data from the server and prints it on a Bluetooth printer through
 * WorkService, connecting to the order's named printer first when needed. fetchAndPrint parses the
 * result into printerBean and hands it to App.printHandler. It then prints at once, or, if no
 * device is saved or the saved one has a different point name, it registers discovery actions with
 * the caller, swaps in a DeviceConnectHandler and starts Bluetooth discovery. The caller must
 * forward the broadcasts for that filter to handleBluetoothIntent. That method collects
 * printer-class devices and, once it finds the order's point name, connects and resumes the
 * waiting print. printPending, pendingBatchNo and pendingPrintType carry a print request across
 * that asynchronous discovery.
 */
package app.elsator.view.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import app.elsator.api.SjSupportApi;
import app.elsator.core.App;
import app.elsator.model.javabean.order.OrderPrinterBean;
import app.elsator.view.printer.printercommon.PrinterUtils;
import app.elsator.view.printer.printercommon.WorkService;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.dialog.loading.LoadingDialog;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印辅助类
 */
public class OrderPrintHelper {

    private static final String TAG = "OrderPrintHelper";

    private Context context;
    /**
     * Set only by startDiscovery, so stopDiscovery does nothing until a scan has been started.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * The last fetched print data. print() fetches first while this is null, and once it is set it
     * is reused by later print calls whatever tid they pass.
     */
    private OrderPrinterBean printerBean;
    private PrintCallback listener;
    /**
     * The DeviceConnectHandler currently registered with WorkService, or null; detachHandler
     * removes it.
     */
    private Handler handler;
    private LoadingDialog loadingDialog;
    /**
     * print() clears this on entry, fetchAndPrint sets it while a print waits on data or a
     * connection, and handleBluetoothIntent prints only while it is still true.
     */
    private boolean printPending;//是否有未打印的任务

    /**
     * Implemented by the host screen. setIntentFilter receives the discovery actions to register a
     * receiver for, and printSuccess is called after a print has been sent to the printer.
     */
    public interface PrintCallback {
        void setIntentFilter(IntentFilter filter);

        void printSuccess();
    }

    public OrderPrintHelper(@NonNull Context context, @NonNull PrintCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Stored by print() so that a print started later from a scan result reuses the same batch and
     * print type.
     */
    private String pendingPrintType;
    private String pendingBatchNo;

    /**
     * 从网络获取单据并打印
     *
     * @param tid 订单id
     */
    public void fetchAndPrint(String tid, String batchNo, String printType) {
        // onSuccess dismisses the dialog at its end and onError dismisses it right away.
        showLoading();
        // A fresh one-element list for each call, so App.printHandler's print list is replaced
        // rather than added to.
        final List<OrderPrinterBean> orders = new ArrayList<OrderPrinterBean>();
        SjSupportApi.getInstance().getOrderPrintInfo(tid, batchNo, printType, new HttpCallback(context) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                printerBean = GsonHelper.getInstance().fromJson(response.getResult(), OrderPrinterBean.class);
                orders.clear();
                orders.add(printerBean);
                // The shared PrinterHandler is added to WorkService only once, so its connect and
                // write results still arrive after this helper's own handler is swapped.
                App.printHandler.setPrintList(orders);
                if (!WorkService.isContainHandler(App.printHandler)) {
                    WorkService.addHandler(App.printHandler);
                }
                printPending = true;//保持打印状态
                // With no point name, the order prints on whatever printer is connected; if none
                // is connected, the pending flag is dropped without a message.
                if (CommonUtils.isEmpty(printerBean.getPointName())) {
                    if (WorkService.workThread == null || !WorkService.workThread.isConnected()) {//未连接打印机
                        printPending = false;
                    } else if (printPending) {//已连接,打印
                        print(tid, batchNo, printType);
                    }
                } else {
                    // Holds the device JSON that PrinterHandler saves after a successful
                    // connection.
                    String connectedDevice = PreferencesUtils.getString(context, "ConnectedDevice");
                    if (CommonUtils.isEmpty(connectedDevice)) {
                        // No device is saved yet. printPending stays true, so when discovery finds
                        // a matching device, handleBluetoothIntent starts the print.
                        ToastUtil.show(context, "打印设备连接中，请稍后重试");
                        registerDiscoveryFilter();
                        detachHandler();
                        handler = new DeviceConnectHandler();
                        WorkService.addHandler(handler);
                        startDiscovery();
                    } else {
                        MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder blueToothDevice = GsonHelper.getInstance().fromJson(connectedDevice, MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder.class);
                        // The match is on point name only; a null parse result counts as a
                        // mismatch and leads to discovery.
                        if (blueToothDevice != null && blueToothDevice.getPointName().equals(printerBean.getPointName())) {//判断是否是当前订单的设备
                            if (printPending) {//需要打印
                                print(tid, batchNo, printType);
                            }
                        } else {//非当前订单的设备，需要打印前需要重新搜索连接
                            registerDiscoveryFilter();
                            detachHandler();
                            handler = new DeviceConnectHandler();
                            WorkService.addHandler(handler);
                            startDiscovery();
                        }
                    }
                }
                dismissLoading();
            }

            @Override
            public void onError(int errorCode) {
                // A failed fetch cancels any waiting print, so a later discovery result does not
                // start one.
                printPending = false;
                dismissLoading();
                ToastUtil.show(context, "获取打印信息失败，请重新获取");
            }
        });
    }

    /**
     * Only ACTION_FOUND is acted on in handleBluetoothIntent; the start and finish actions are
     * registered but ignored there.
     */
    private void registerDiscoveryFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        listener.setIntentFilter(filter);
    }

    /**
     * Turns Bluetooth on, drops any current printer connection, and restarts discovery with an
     * empty found list.
     */
    private void startDiscovery() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Ensure this device supports Bluetooth
        if (bluetoothAdapter == null) {
            dismissLoading();
            ErrorLogger.debug(TAG, "BluetoothAdapter is null ");
            return;
        }

        // Enable bluetooth and wait until it is on
        if (!bluetoothAdapter.isEnabled()) {
            // enable() only starts switching Bluetooth on, so the loop spins until isEnabled()
            // reports true.
            if (bluetoothAdapter.enable()) {
                while (!bluetoothAdapter.isEnabled()) {
                    ErrorLogger.debug(TAG, "Enable BluetoothAdapter");
                }
            } else {
                dismissLoading();
            }
        }

        // handleBluetoothIntent only connects when workThread is not connected, so the current
        // link is dropped here first.
        if (WorkService.workThread != null) {
            WorkService.workThread.disconnect();
            PrinterUtils.sleep(10L);
        }

        // Cancelling before starting makes sure a scan that is already running is restarted rather
        // than left going.
        bluetoothAdapter.cancelDiscovery();
        PrinterUtils.sleep(10L);

        // handleBluetoothIntent skips names already in the list, so clearing it lets devices from
        // an earlier scan be matched again.
        foundDevices.clear();
        bluetoothAdapter.startDiscovery();
    }

    /**
     * Records the batch and type for a later resume, then prints the cached printerBean if a
     * printer is connected. With no cached bean it fetches first, and with no connection it only
     * shows a toast.
     */
    public void print(String tid, String batchNo, String printType) {
        pendingPrintType = printType;
        pendingBatchNo = batchNo;
        // Cleared on entry so later ACTION_FOUND events do not print the same order again;
        // fetchAndPrint sets it again when it has to wait.
        printPending = false;
        if (CommonUtils.isEmpty(tid)) {
            ToastUtil.show(context, "订单Id错误");
            return;
        }
        if (WorkService.workThread != null && WorkService.workThread.isConnected()) {
            if (printerBean == null) {
                // fetchAndPrint calls back into print once the data arrives, and by then
                // printerBean is set.
                printPending = true;
                fetchAndPrint(tid, batchNo, printType);
            } else {
                printByPointType();
                String pointType = printerBean.getPointType();
                // printSuccess fires for receipts always, and for express slips only when the
                // courier code is non-zero, which matches when printExpressSlips actually sends.
                if (pointType.equals("0") || pointType.equals("1")
                        || PrinterStatusChecker.getExpressCompanyCode(printerBean.getExpressCode()) != 0) {
                    listener.printSuccess();
                }
            }
        } else {
            ToastUtil.show(context, "打印设备未连接");
        }
    }

    private void printByPointType() {
        showLoading();
        // getPointType() must not be null, because equals is called on it; types 0 and 1 are
        // receipts and any other value is an express slip.
        String pointType = printerBean.getPointType();
        if (pointType.equals("0") || pointType.equals("1")) {//小票
            printSingleSlip();
        } else {//快递单
            printExpressSlips();
        }
        dismissLoading();
    }

    private void printSingleSlip() {
        if (printerBean == null) {
            return;
        }
        // Only a catering flag of 1 selects the dine-in layout; any other value prints the normal
        // order receipt.
        if (NumberUtils.toInt(printerBean.getIsTslmCateringOrder()) == 1) {
            PrinterStatusChecker.printDineInReceipt(printerBean);
        } else {
            PrinterStatusChecker.printOrderReceipt(printerBean);
        }
        ToastUtil.show(context, "已推送打印！");
    }

    private void printExpressSlips() {
        // pointNum is the copy count. A value of 3 sends three identical express jobs, and 0 or
        // less sends none but still shows the toast.
        int pointNum = printerBean.getPointNum();
        int expressCode = PrinterStatusChecker.getExpressCompanyCode(printerBean.getExpressCode());
        // A code of 0 from getExpressCompanyCode marks a courier that is not supported, so nothing
        // is printed.
        if (expressCode == 0) {
            dismissLoading();
            ToastUtil.show(context, "当前快递公司，系统不支持打印");
        } else {
            for (int i = 0; i < pointNum; i++) {
                PrinterStatusChecker.printExpressReceipt(context, printerBean);
            }
            ToastUtil.show(context, "已推送打印！");
        }
    }

    /**
     * A temporary WorkService handler used while discovery runs. On a successful connection it
     * posts the device on the default EventBus; write results are only logged.
     */
    private class DeviceConnectHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WorkService.MSG_CONNECT_RESULT://连接状态
                    // An arg1 of 1 means success, and any other value is a failure.
                    if (1 == msg.arg1) {//连接成功
                        ToastUtil.show(context, "打印设备连接成功");
                        // msg.obj must be the device holder; any other type throws
                        // ClassCastException here.
                        MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder device = (MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder) msg.obj;
                        EventBus.getDefault().post(device);
                    } else {//连接失败
                        ToastUtil.show(context, "打印设备连接失败，请重试打印按钮");
                    }
                    break;
                case WorkService.MSG_WRITE_RESULT: {
                    if (1 == msg.arg1) {   // 打印成功
                        ErrorLogger.error(TAG, "数据打印成功");
                    } else {
                        ErrorLogger.error(TAG, "数据打印失败");
                    }
                }
                break;
            }
        }
    }

    /**
     * Printer-class devices seen in the current scan, unique by name; startDiscovery clears it.
     */
    List<MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder> foundDevices = new ArrayList<>();

    /**
     * Called by the host for each broadcast from the registered filter; only ACTION_FOUND is
     * handled.
     */
    public void handleBluetoothIntent(Intent intent) {
        // When discovery finds a device
        String action = intent.getAction();
        BluetoothDevice btd = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {

            // Get the BluetoothDevice object from the Intent
            if (btd == null) {
                return;
            }

            String address = btd.getAddress();
            String name = btd.getName();

            // Devices with no name, or whose name is just their address, are skipped because
            // matching is done by name.
            if (CommonUtils.isEmpty(name) || name.equals(address)) {
                return;
            }
            MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder blueToothDevice = new MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder();

            BluetoothClass bluetoothClass = btd.getBluetoothClass();

            // Only the first service found in this order is kept, and the device class is then
            // ORed in. For example, a device with both AUDIO and RENDER keeps only AUDIO.
            int classInt = 0;
            if (bluetoothClass.hasService(BluetoothClass.Service.AUDIO)) {
                classInt |= BluetoothClass.Service.AUDIO;
            } else if (bluetoothClass.hasService(BluetoothClass.Service.CAPTURE)) {
                classInt |= BluetoothClass.Service.CAPTURE;
            } else if (bluetoothClass.hasService(BluetoothClass.Service.INFORMATION)) {
                classInt |= BluetoothClass.Service.INFORMATION;
            } else if (bluetoothClass.hasService(BluetoothClass.Service.LIMITED_DISCOVERABILITY)) {
                classInt |= BluetoothClass.Service.LIMITED_DISCOVERABILITY;
            } else if (bluetoothClass.hasService(BluetoothClass.Service.NETWORKING)) {
                classInt |= BluetoothClass.Service.NETWORKING;
            } else if (bluetoothClass.hasService(BluetoothClass.Service.OBJECT_TRANSFER)) {
                classInt |= BluetoothClass.Service.OBJECT_TRANSFER;
            } else if (bluetoothClass.hasService(BluetoothClass.Service.POSITIONING)) {
                classInt |= BluetoothClass.Service.POSITIONING;
            } else if (bluetoothClass.hasService(BluetoothClass.Service.RENDER)) {
                classInt |= BluetoothClass.Service.RENDER;
            } else if (bluetoothClass.hasService(BluetoothClass.Service.TELEPHONY)) {
                classInt |= BluetoothClass.Service.TELEPHONY;
            }
            classInt |= bluetoothClass.getDeviceClass();

            // %06X pads to six upper-case hex digits, so 0x1F0 formats as 0001F0. Only an exact
            // match with the constant below is kept.
            String bluetoothRepresentation = String.format("%06X", classInt);
            if (!bluetoothRepresentation.equals("040680")) {
                return;
            }

            ErrorLogger.info(TAG, name + ": " + address + "(" + bluetoothRepresentation + ")");
            blueToothDevice.setAddress(address);
            blueToothDevice.setPointName(name);
            // Repeated ACTION_FOUND events for the same name are dropped here, so each name is
            // added once per scan.
            for (int i = 0; i < foundDevices.size(); i++) {
                if (foundDevices.get(i).getPointName().equals(blueToothDevice.getPointName())) {
                    return;
                }
            }
            foundDevices.add(blueToothDevice);

            // When print data is loaded, all found devices are searched for the order's point
            // name, not only the new one.
            if (printerBean != null) {
                for (MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder bluetoothPrinter : foundDevices) {

                    if (bluetoothPrinter.getPointName().equals(printerBean.getPointName())) {
                        // A connection is tried only when a work thread exists and is
                        // disconnected. If workThread is null, the pending print still calls
                        // print(), which then shows the not-connected toast.
                        if (WorkService.workThread != null && !WorkService.workThread.isConnected()) {//未连接打印机，连接找到的设备
                            WorkService.workThread.connect(bluetoothPrinter);
                        }

                        if (printPending) {//需要打印
                            // printerBean's tid is used because the tid given to fetchAndPrint is
                            // not stored; batch and type come from the last print call.
                            print(printerBean.getTid(), pendingBatchNo, pendingPrintType);
                        }
                        break;
                    }
                }

            }
        }
    }

    /**
     * Does nothing if startDiscovery has never run.
     */
    public void stopDiscovery() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Also called before each new DeviceConnectHandler is installed, so this helper keeps at most
     * one registered.
     */
    public void detachHandler() {
        WorkService.delHandler(handler);
        handler = null;
    }

    /**
     * The dialog is created once, made non-cancelable and reused; show() is skipped while it is
     * already showing, so nested calls from fetchAndPrint into print do not stack dialogs.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
