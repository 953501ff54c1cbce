/*
 * Polls the server on a repeating timer for a store's new print orders while the store has
 * auto-print switched on, then either hands every order to the receipt printers or tries to reach
 * the printer that the first order names. One shared instance holds the timer, the order being
 * waited for, the printers found by the Bluetooth scan and the scan receiver. If the saved printer
 * name matches the first order's pointName and the work thread is connected, the timer stops and
 * the orders are dispatched; otherwise the timer stops, any other link is dropped and a scan
 * starts, and the receiver connects once a printer with that name is found. scheduleAutoPrint
 * reports the orders as unprinted after a fixed delay if no connection exists, and that report
 * restarts polling. setContext must be called first, because the HTTP callbacks and the
 * preferences lookup use the stored context.
 */
package app.elsator.view.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.elsator.api.SjSupportApi;
import app.elsator.core.App;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.order.OrderPrinterBean;
import app.elsator.view.printer.printercommon.PrinterUtils;
import app.elsator.view.printer.printercommon.WorkService;

import com.google.gson.Gson;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class AutoPrinter {
    /**
     * Eagerly built singleton, so every caller shares the same timer, scan list and receiver
     * state.
     */
    private static final AutoPrinter instance = new AutoPrinter();
    private String tag = "AutoPrintUtils";
    /**
     * Both the first delay and the period of the poll, in milliseconds: 30 * 1000 = 30 000 ms, so
     * a poll runs every 30 seconds. It is public and static, so a new value only takes effect the
     * next time startAutoPrint schedules the task.
     */
    public static long printIntervalMs = 30 * 1000;
    /**
     * Null until setContext is called; it is passed to every HttpCallback and to the preferences
     * read in getConnectedDeviceName.
     */
    private Context context;
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private AutoPrinter() {
    }

    public static AutoPrinter getInstance() {
        return instance;
    }

    /**
     * A non-null timer means polling is active. stopTimer nulls both fields because a cancelled
     * Timer and an already scheduled TimerTask cannot be scheduled again, so each restart needs
     * new objects.
     */
    private Timer timer;
    private TimerTask timerTask;

    public void startAutoPrint() {
        // A running poll is left alone for any login role other than 0; for role 0 it is cancelled
        // and rebuilt below, which restarts the 30-second countdown.
        if (timer != null && SellerConfig.getLoginRole() != 0) {
            return;
        }
        if (timer != null)
            stopTimer();
        // Polling is only scheduled for a logged-in customer with a non-empty store id; otherwise
        // the timer stays null and nothing runs.
        if (SellerConfig.customer != null && !CommonUtils.isEmpty(SellerConfig.customer.getStoreId())) {
            if (timer == null)
                timer = new Timer();

            if (timerTask == null) {
                // Runs on the Timer's background thread once per period and first asks the server
                // whether auto-print is on for this store.
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // 查询店铺是否开通了自动打印
                        SjSupportApi.getInstance().getStoreIsOpenAutoPrint(new HttpCallback(context, true, true) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                // Only the value 1 counts as switched on; any other value skips
                                // this tick and the timer keeps running.
                                if (NumberUtils.toInt(response.getString("isOpenStoreAutoPrint")) == 1) {
                                    SjSupportApi.getInstance().getNewStoreAllPrintOrderList(true, "0", "", "", new HttpCallback(context) {
                                        @Override
                                        public void onSuccess(ApiResponse response) throws Exception {
                                            ErrorLogger.info(tag, "----------接口轮询----success---------------");
                                            // The parsed list is always given to the shared print
                                            // handler, and the handler is registered with
                                            // WorkService only if it is not there yet, so repeated
                                            // polls do not add it twice.
                                            List<OrderPrinterBean> orders = GsonHelper.getInstance().parseList(response.getString("orderList"), OrderPrinterBean.class);
                                            App.printHandler.setPrintList(orders);
                                            if (!WorkService.isContainHandler(App.printHandler))
                                                WorkService.addHandler(App.printHandler);

                                            // A null or empty list leaves the timer running, so
                                            // the next tick simply polls again.
                                            if (orders != null && orders.size() > 0) {
                                                // Only the first order's pointName decides the
                                                // branch, so all orders in the batch follow the same
                                                // path.
                                                OrderPrinterBean order = orders.get(0);

                                                if (isPrinterReady(order)) {//目标打印机以及被正确的识别,则停止计时器 并分发任务
                                                    // The timer is stopped in both branches, so polling
                                                    // pauses while printing or reconnecting; it only
                                                    // resumes when startAutoPrint is called again, for
                                                    // example from reportOrders.
                                                    stopTimer();
                                                    dispatchOrders(orders);
                                                } else {//目标打印机没有被识别到,则尝试重新连接
                                                    stopTimer();
                                                    reconnectPrinter(orders);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(int errorType) {
                                            ErrorLogger.info(tag, "--------------fail---------------" + errorType);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(int errorType) {
                            }
                        });
                    }
                };
            }
            timer.schedule(timerTask, printIntervalMs, printIntervalMs);
        }
    }

    /**
     * Can be called repeatedly; once both fields are null the later calls do nothing.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private String getConnectedDeviceName() {
        // Reads the last connected printer, stored as JSON under the preferences key
        // "ConnectedDevice"; if nothing is parsed it returns an empty string, so callers can
        // compare without a null check.
        MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder device = GsonHelper.getInstance().fromJson(
                PreferencesUtils.getString(context, "ConnectedDevice"), MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder.class);
        return device == null ? "" : device.getPointName();
    }

    /**
     * True only when the saved name equals the order's pointName ignoring case and the work thread
     * exists and reports a connection. Example: saved "Printer-A", order "printer-a", connected
     * gives true; the same names while disconnected give false.
     */
    private boolean isPrinterReady(OrderPrinterBean order) {
        String connectDeviceName = getConnectedDeviceName();
        boolean isConnected = false;
        if (WorkService.workThread != null)
            isConnected = WorkService.workThread.isConnected();

        return !connectDeviceName.equalsIgnoreCase(order.getPointName()) ? false : isConnected;
    }

    /**
     * Prints in list order; an isTslmCateringOrder value of 1 selects the dine-in receipt, any
     * other value the standard order receipt.
     */
    private void dispatchOrders(List<OrderPrinterBean> orders) {
        for (int i = 0; i < orders.size(); i++) {
            if (NumberUtils.toInt(orders.get(i).getIsTslmCateringOrder()) == 1) {
                PrinterStatusChecker.printDineInReceipt(orders.get(i));
            } else {
                PrinterStatusChecker.printOrderReceipt(orders.get(i));
            }
        }
    }


    private void reconnectPrinter(List<OrderPrinterBean> orders) {
        // Stored so that the discovery receiver knows which printer name to look for; if the saved
        // name already matches, no scan is started here.
        currentOrder = orders.get(0);
        if (!getConnectedDeviceName().equalsIgnoreCase(currentOrder.getPointName())) {
            // A live link to a different printer is dropped before searching for the one the order
            // names.
            if (WorkService.workThread != null)
                if (WorkService.workThread.isConnected())
                    WorkService.workThread.disconnect();

            registerDiscoveryReceiver();
            startDiscovery();
        }
    }

    private OrderPrinterBean currentOrder;
    /**
     * One-shot Observable that emits once after 30 seconds and completes; each subscribe in
     * scheduleAutoPrint starts its own countdown.
     */
    private Observable<Long> delaySubject = Observable.timer(30, TimeUnit.SECONDS);
    private IntentFilter intentFilter;
    /**
     * Printers seen during the current scan, unique by name; startDiscovery clears it before each
     * scan.
     */
    List<MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder> deviceHolders = new ArrayList<>();

    private void createDiscoveryFilter() {
        // A new filter is built on every registration; the three action strings are the values of
        // the Bluetooth found, discovery-started and discovery-finished broadcasts.
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.device.action.FOUND");
        intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
    }

    private BluetoothAdapter bluetoothAdapter;

    /**
     * Steps run in a fixed order: check the adapter, turn Bluetooth on if needed, drop the printer
     * link, cancel any running scan, clear the old results, then start a new scan.
     * registerDiscoveryReceiver is called before this so that no found-device broadcasts are
     * missed.
     */
    private void startDiscovery() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            ErrorLogger.verbose(tag, "BluetoothAdapter is null ");
            return;
        }

        if (!bluetoothAdapter.isEnabled()) {
            if (bluetoothAdapter.enable()) {
                while (!bluetoothAdapter.isEnabled())
                    ErrorLogger.verbose(tag, "Enable BluetoothAdapter");
            }
        }

        // The disconnect and the cancelled scan are each followed by a short PrinterUtils.sleep
        // before the next step, which gives the adapter time to settle before discovery starts.
        if (WorkService.workThread != null) {
            WorkService.workThread.disconnect();
            PrinterUtils.sleep(10);
        }

        bluetoothAdapter.cancelDiscovery();
        PrinterUtils.sleep(10);

        // Cleared so that the duplicate check and the name lookup only see devices from this scan.
        deviceHolders.clear();

        bluetoothAdapter.startDiscovery();
    }

    /**
     * Only the device-found broadcast is acted on; the started and finished broadcasts pass
     * through with no effect.
     */
    BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                if (device == null)
                    return;

                String strDeviceAddress = device.getAddress();
                String strDeviceName = device.getName();

                // Unnamed devices, and devices whose name is just their address, cannot be matched
                // to an order's pointName, so they are skipped.
                if (strDeviceName == null)
                    return;

                if (strDeviceName.equals(strDeviceAddress))
                    return;

                MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder deviceHolder = new MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder();

                BluetoothClass dclass = device.getBluetoothClass();
                // The code is the first service bit found, in the order checked, ORed with the
                // device class and printed as six upper-case hex digits. Example: a service value
                // 0x100000 with device class 0x0200 gives "100200". Because of the else-if chain,
                // only one service bit is ever kept.
                int dclasstype = 0;
                if (dclass.hasService(BluetoothClass.Service.AUDIO)) {
                    dclasstype |= BluetoothClass.Service.AUDIO;
                } else if (dclass.hasService(BluetoothClass.Service.CAPTURE)) {
                    dclasstype |= BluetoothClass.Service.CAPTURE;
                } else if (dclass.hasService(BluetoothClass.Service.INFORMATION)) {
                    dclasstype |= BluetoothClass.Service.INFORMATION;
                } else if (dclass.hasService(BluetoothClass.Service.LIMITED_DISCOVERABILITY)) {
                    dclasstype |= BluetoothClass.Service.LIMITED_DISCOVERABILITY;
                } else if (dclass.hasService(BluetoothClass.Service.NETWORKING)) {
                    dclasstype |= BluetoothClass.Service.NETWORKING;
                } else if (dclass.hasService(BluetoothClass.Service.OBJECT_TRANSFER)) {
                    dclasstype |= BluetoothClass.Service.OBJECT_TRANSFER;
                } else if (dclass.hasService(BluetoothClass.Service.POSITIONING)) {
                    dclasstype |= BluetoothClass.Service.POSITIONING;
                } else if (dclass.hasService(BluetoothClass.Service.RENDER)) {
                    dclasstype |= BluetoothClass.Service.RENDER;
                } else if (dclass.hasService(BluetoothClass.Service.TELEPHONY)) {
                    dclasstype |= BluetoothClass.Service.TELEPHONY;
                }
                dclasstype |= dclass.getDeviceClass();
                String strClassType = String.format("%06X", dclasstype);

                // 仅处理打印机类设备
                if (!strClassType.equals("040680"))
                    return;

                String strDeviceInfo = strDeviceName + ": " + strDeviceAddress + "(" + strClassType + ")";
                ErrorLogger.info(tag, strDeviceInfo);

                deviceHolder.setAddress(strDeviceAddress);
                deviceHolder.setPointName(strDeviceName);
                // A device whose name is already in the list is ignored even if its address
                // differs, so the first device found with a given name wins.
                for (int i = 0; i < deviceHolders.size(); i++) {
                    MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder rdev = deviceHolders.get(i);
                    if (rdev.getPointName().equals(deviceHolder.getPointName()))
                        return;
                }

                deviceHolders.add(deviceHolder);
                //查询是否有符合条件的打印机名称,有则连接

                //如果当前有需要连接的打印机,则执行下面的模式,开启手动连接

                if (currentOrder != null) {
                    // Connects to the first listed printer whose name equals the current order's
                    // pointName, and only if the work thread exists and is not yet connected;
                    // after a name match it returns whether or not a connect was issued.
                    for (MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder aDeviceHolder : deviceHolders) {
                        if (aDeviceHolder.getPointName().equals(currentOrder.getPointName())) {//如果获取到符合条件的打印机名称
                            if (WorkService.workThread != null && !WorkService.workThread.isConnected())
                                WorkService.workThread.connect(aDeviceHolder);//开始连接打印机
                            return;
                        }
                    }
                }

                ErrorLogger.debug(tag, "onReceiveBroadCast  ");
            }
        }
    };

    /**
     * Must run before startDiscovery; the receiver itself is registered through the App context
     * with the newly built filter.
     */
    public void registerDiscoveryReceiver() {
        createDiscoveryFilter();
        App.getContext().setRegisterReceiverForAutoPrinter(discoveryReceiver, intentFilter);
    }

    /**
     * Any running scan is cancelled first, then the App context removes the receiver.
     */
    public void unregisterDiscoveryReceiver() {
        if (bluetoothAdapter != null)
            bluetoothAdapter.cancelDiscovery();

        App.getContext().setUnRegisterREceiverForAutoPrinter();
    }

    /**
     * After the 30-second delay, on the main thread, the orders are reported as not printed if
     * there is no work thread or it is still not connected. If a connection was made in the
     * meantime, nothing is reported and polling is not restarted from here.
     */
    public void scheduleAutoPrint(final List<OrderPrinterBean> orders) {
        delaySubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        ErrorLogger.error(tag, "blueToothDeviceBeans.size()--" + deviceHolders.size());

                        if (WorkService.workThread == null || !WorkService.workThread.isConnected()) {
                            reportOrders(orders);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }
                }).isUnsubscribed();
    }

    /**
     * Builds {"orderList":[{"orderId":tid,"batchNo":batchNo},...]} together with a comma-joined id
     * string; for example, tids 5 and 7 give "5,7". With a null or empty list nothing is sent and
     * startAutoPrint is not called, so polling stays stopped.
     */
    private void reportOrders(final List<OrderPrinterBean> orders) {
        try {
            if (!CollectionUtils.isEmpty(orders)) {
                StringBuffer ids = new StringBuffer();
                JSONObject jsonObject = new JSONObject();
                JSONArray array = new JSONArray();
                for (int i = 0; i < orders.size(); i++) {
                    OrderPrinterBean order = orders.get(i);

                    JSONObject item = new JSONObject();
                    item.put("orderId", order.getTid());
                    item.put("batchNo", order.getBatchNo());
                    array.put(item);

                    ids.append(order.getTid());
                    if (i != orders.size() - 1)
                        ids.append(",");
                }
                jsonObject.put("orderList", array);
                // Polling restarts after both success and failure, so a failed report does not
                // leave auto-print stopped.
                SjSupportApi.getInstance().submitNoPrint(ids.toString(), jsonObject.toString(), new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        ErrorLogger.info("PrinterHander", response.getResult());
                        orders.isEmpty();
                        startAutoPrint();
                    }

                    @Override
                    public void onError(int errorType) {
                        startAutoPrint();
                    }
                });
            }
        } catch (JSONException e) {
            // On a JSON error nothing is sent and polling is not restarted.
            e.printStackTrace();
        }
    }

    /**
     * 加载示例订单，调试用
     */
    private List<OrderPrinterBean> loadSampleOrders() {
        // Builds a one-item list from the embedded sample JSON, with no network call.
        List<OrderPrinterBean> list = new ArrayList<>();
        Gson gson = new Gson();
        OrderPrinterBean bean = gson.fromJson(sampleOrderJson, OrderPrinterBean.class);
        list.add(bean);
        return list;
    }

    /**
     * Runs the same ready-or-reconnect branch as a poll, but on the sample order, so the dispatch
     * and scan paths can be tried without the server.
     */
    private void testPrint() {
        List<OrderPrinterBean> orders = loadSampleOrders();
        if (orders != null && orders.size() > 0) {
            OrderPrinterBean order = orders.get(0);
            if (isPrinterReady(order)) {//目标打印机以及被正确的识别,则停止计时器 并分发任务
                stopTimer();
                dispatchOrders(orders);
            } else {//目标打印机没有被识别到,则尝试重新连接
                stopTimer();
                reconnectPrinter(orders);
            }
        }
    }

    /**
     * JSON for a single sample order, used only by loadSampleOrders.
     */
    String sampleOrderJson = "{\n" +
            "    \"pointType\": \"0\",\n" +
            "    \"pointNum\": 1,\n" +
            "    \"pointName\": \"Gprinter-1234\",\n" +
            "    \"storeName\": \"门店自提测试门店\",\n" +
            "    \"payment\": \"100.00\",\n" +
            "    \"taobaoTradeId\": \"119102178605\",\n" +
            "    \"tid\": 1090171,\n" +
            "    \"transportAmount\": \"0.00\",\n" +
            "    \"receiverName\": \"568\",\n" +
            "    \"receiverAddress\": \"示例省 示例市 示例区 示例路1号\",\n" +
            "    \"receiverMobile\": \"13000000000\",\n" +
            "    \"reduceMoney\": \"0.00\",\n" +
            "    \"couponValue\": \"0.00\",\n" +
            "    \"productAmount\": \"100.00\",\n" +
            "    \"orderExplain\": \"\",\n" +
            "    \"pickedUpTime\": null,\n" +
            "    \"expectReciveOrderTime\": \"2019-10-21 16:30:00\",\n" +
            "    \"createDate\": \"2019-10-21 15:17:54\",\n" +
            "    \"expressCode\": null,\n" +
            "    \"expressName\": null,\n" +
            "    \"expressNo\": null,\n" +
            "    \"sendName\": null,\n" +
            "    \"sendMobile\": null,\n" +
            "    \"sendAddress\": null,\n" +
            "    \"sendFromTo\": null,\n" +
            "    \"itemList\": [\n" +
            "        {\n" +
            "            \"title\": \"王小二-商品5\",\n" +
            "            \"productSKU\": \"颜色:绿色\",\n" +
            "            \"productPrice\": \"100.00\",\n" +
            "            \"num\": 1,\n" +
            "            \"processingItemName\": null\n" +
            "        }\n" +
            "    ]\n" +
            "}";

}
