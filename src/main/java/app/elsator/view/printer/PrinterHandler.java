/*
 * Receives WorkService connect and write results for automatic receipt printing. On a successful
 * connection it saves the device as JSON under ConnectedDevice, prints the orders in printList,
 * and unregisters AutoPrinter's discovery receiver. On a failed connection it queues printList
 * into pendingList, reports the pending orders to the server and restarts auto print. After a
 * successful write it reports the order id and print record taken from the message bundle.
 * printPendingOrders queues the rest of a list once the printer drops partway through, then
 * schedules an auto-print restart.
 */
package app.elsator.view.printer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.order.OrderPrinterBean;
import app.elsator.view.printer.printercommon.WorkService;

import com.google.gson.Gson;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrinterHandler extends Handler {

    public Context context;
    /**
     * Set through setPrintList, for example from OrderPrintHelper.fetchAndPrint; it is read on
     * both connect outcomes and never cleared in this class.
     */
    public List<OrderPrinterBean> printList;
    /**
     * Entries are only ever added here, never removed, so each upload includes every order queued
     * so far.
     */
    private List<OrderPrinterBean> pendingList = new ArrayList<>();

    public PrinterHandler(Context context) {
        this.context = context;
    }

    public List<OrderPrinterBean> getPrintList() {
        return printList;
    }

    public void setPrintList(List<OrderPrinterBean> printList) {
        this.printList = printList;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case WorkService.MSG_CONNECT_RESULT://连接状态
                if (1 == msg.arg1) {//连接成功
                    ToastUtil.show(context, "打印设备连接成功");
                    // The device from msg.obj is saved so OrderPrintHelper can compare its point
                    // name on a later print.
                    MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder device = (MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder) msg.obj;
                    String blueToothDevice = new Gson().toJson(device);
                    PreferencesUtils.putString(context, "ConnectedDevice", blueToothDevice);
                    if (printList != null && printList.size() > 0) {//连接成功后，开始打印未打印部分
                        printPendingOrders(printList);
                    }
                    stopAutoPrintDiscovery();
                } else {//连接失败
                    // A failed connection uploads and restarts even when nothing was queued;
                    // uploadPendingOrders returns early on an empty queue.
                    ToastUtil.show(context, "小票模式自动连接失败");
                    if (printList != null && printList.size() > 0) {//若连接失败，将待打印单据记录
                        pendingList.addAll(printList);
                    }
                    uploadPendingOrders();
                    restartAutoPrint();
                }
                break;
            case WorkService.MSG_WRITE_RESULT: {
                if (1 == msg.arg1) {   // 打印成功
                    ErrorLogger.error("printerHandler", "数据打印成功");
                    Bundle bundle = msg.getData();
                    // strpara1 carries the order id and strpara2 the print record; nothing is
                    // reported when the id is empty.
                    String printerRecord = bundle.getString("strpara2");
                    String printerTid = bundle.getString("strpara1");
                    if (!CommonUtils.isEmpty(printerTid)) {
                        reportPrinted(printerTid, printerRecord);
                    }
                } else {
                    ErrorLogger.error("printerHandler", "数据打印失败");
                }
            }
            break;
        }
    }

    /**
     * Both callbacks are empty, so a failed report is neither retried nor shown.
     */
    private void reportPrinted(String orderId, String printerRecord) {
        SjSupportApi.getInstance().submitPrintSuccessed(orderId, printerRecord, new HttpCallback(context, false, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    //打印未打印列表
    public void printPendingOrders(List<OrderPrinterBean> orderList) {
        // The connection is checked before each order, and at the first disconnected check that
        // order and all later ones go to pendingList. For example, with 4 orders and the link
        // dropping before index 2, orders 0 and 1 print while 2 and 3 are queued.
        for (int i = 0; i < orderList.size(); i++) {
            if (WorkService.workThread != null && WorkService.workThread.isConnected()) {//连接打印机成功
                if (NumberUtils.toInt(orderList.get(i).getIsTslmCateringOrder()) == 1) {
                    PrinterStatusChecker.printDineInReceipt(orderList.get(i));
                } else {
                    PrinterStatusChecker.printOrderReceipt(orderList.get(i));
                }
            } else {//打印机未连接，记录未打印信息
                pendingList.addAll(orderList.subList(i, orderList.size()));
                break;
            }
        }
        try {
            // The restart is posted on this handler 5000 ms later, whether or not every order
            // printed.
            postDelayed(new Runnable() {

                @Override
                public void run() {
                    restartAutoPrint();
                }
            }, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restartAutoPrint() {
        AutoPrinter.getInstance().startAutoPrint();
    }

    private void stopAutoPrintDiscovery() {
        AutoPrinter.getInstance().unregisterDiscoveryReceiver();
    }

    /**
     * Sends pendingList in two forms: a comma-joined string of order ids and a JSON object whose
     * orderList array holds an orderId and batchNo per order. For example, tids A and B give "A,B"
     * and an orderList with two entries.
     */
    private void uploadPendingOrders() {
        try {
            if (CollectionUtils.isEmpty(pendingList)) {
                return;
            }
            StringBuffer sb = new StringBuffer();
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < pendingList.size(); i++) {
                OrderPrinterBean order = pendingList.get(i);

                JSONObject object = new JSONObject();
                object.put("orderId", order.getTid());
                object.put("batchNo", order.getBatchNo());
                jsonArray.put(object);

                sb.append(order.getTid());
                // A comma goes between entries only, with none after the last.
                if (i != pendingList.size() - 1) {
                    sb.append(",");
                }
            }
            jsonObject.put("orderList", jsonArray);
            SjSupportApi.getInstance().submitNoPrint(sb.toString(), jsonObject.toString(), new HttpCallback(context) {
                @Override
                public void onSuccess(ApiResponse response) throws Exception {
                    ErrorLogger.info("PrinterHander", response.getJson().toString());
                    if (pendingList.isEmpty()) {

                    } else {

                    }
                }

                @Override
                public void onError(int errorCode) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
