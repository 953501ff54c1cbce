/*
 * Turns order data into output for a receipt printer driven by the shared WorkService.workThread.
 * Waybill labels are built as one byte array by WaybillLabelPrinter and written with a single
 * command. Order and dine-in receipts are composed as text blocks and sent through printText,
 * which issues a fixed sequence of commands per block. Receipt layouts switch between 48-column
 * and 32-column lines, and item rows are padded by counting single-byte characters as one column
 * and others as two. fitToBytes and truncateToBytes cut names to a byte budget without splitting a
 * character. Further helpers load, scale and draw bitmaps, report Bluetooth state and measure
 * display width.
 */
package app.elsator.view.printer;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;

import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.order.OrderPrinterBean;
import app.elsator.view.printer.printercommon.WorkService;
import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.common.ErrorLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class PrinterStatusChecker {
    /**
     * Log tag for every ErrorLogger.error call that records the composed receipt text.
     */
    private static String TAG = "";

    /**
     * 打印一张测试快递单
     */
    public static void printTestReceipt(Context context, int orderNumber) {
        // Builds a sample label from fixed data: orderNumber serves as the first text field, as
        // part of the destination text and as the final int argument (the slot printExpressReceipt
        // fills with the company code). The timestamp is in seconds since the epoch, and "0.00"
        // and "88.00" fill the two amount fields.
        byte[] datas = WaybillLabelPrinter.buildLabel(false, orderNumber + "",
                System.currentTimeMillis() / 1000, "", "", "", "", "", "大中华区厦门" + orderNumber,
                "", "", "武当山天字一号楼,武当山天字一号楼武当山天字一号楼", "", "", "", "", "0.00", "88.00",
                "收到货物记得回复我", orderNumber);
        // Only a connected work thread gets the write; otherwise the user sees a toast and the
        // bytes are dropped.
        if (WorkService.workThread.isConnected()) {
            Bundle data = new Bundle();
            // The whole label goes out as one CMD_WRITE, with intpara1 set to 0 and intpara2 to
            // the full array length, the same pattern every write in this class uses.
            data.putByteArray("bytespara1", datas);
            data.putInt("intpara1", 0);
            data.putInt("intpara2", datas.length);
            WorkService.workThread.sendCommand(WorkService.CMD_WRITE, data);
        } else {
            ToastUtil.show(context, "");
        }
    }

    public static void printExpressReceipt(Context context, OrderPrinterBean orderPrinterBean) {
        String sendFromTo = orderPrinterBean.getSendFromTo();
        String taobaotradeid = orderPrinterBean.getTaobaoTradeId();
        String barcodevalue = orderPrinterBean.getExpressNo();
        String receivername = orderPrinterBean.getReceiverName();
        String receivermobile = orderPrinterBean.getReceiverMobile();
        String receiveraddress = orderPrinterBean.getReceiverAddress();
        String sendername = orderPrinterBean.getSendName();
        String sendermobile = orderPrinterBean.getSendMobile();
        String saleraddress = orderPrinterBean.getSendAddress();
        String expresscode = orderPrinterBean.getExpressCode();
        String expressmoney = orderPrinterBean.getTransportAmount();
        String tradetext = orderPrinterBean.getOrderExplain();
        // An empty express code and a code that maps to 0 both produce the same "not supported"
        // toast, and nothing is sent in either case.
        if (!CommonUtils.isEmpty(expresscode)) {
            int companyCode = getExpressCompanyCode(expresscode);
            if (companyCode == 0) {
                ToastUtil.show(context, "快递公司暂不支持打印");
                return;
            }
            // Same argument layout as the test label, but with real sender, receiver and tracking
            // values. The mapped company code goes last, the fixed "0.00" fills the first amount
            // and the order's transport amount the second.
            byte[] datas = WaybillLabelPrinter.buildLabel(false, sendFromTo, System.currentTimeMillis() / 1000, "", taobaotradeid, barcodevalue, receivername,
                    receivermobile, receiveraddress, sendername, sendermobile, saleraddress, "", "",
                    "", "", "0.00", expressmoney, tradetext, companyCode);
            if (WorkService.workThread.isConnected()) {
                Bundle data = new Bundle();
                data.putByteArray("bytespara1", datas);
                data.putInt("intpara1", 0);
                data.putInt("intpara2", datas.length);
                WorkService.workThread.sendCommand(WorkService.CMD_WRITE, data);
            } else {
                ToastUtil.show(context, "");
            }
        } else {
            ToastUtil.show(context, "快递公司暂不支持打印");
        }
    }

    /**
     * Each call sends five commands in this order: an empty CMD_WRITE, a feed of `line` blank
     * lines, alignment 0, line spacing 32, then the text itself. Because the feed is sent first, a
     * call such as printText(totals, 2, ...) puts two blank lines above the totals. The
     * `alignment` argument reaches the printer only through intpara4 of the text command, not
     * through CMD_ALIGNMENT. workThread must be non-null, since it is used without a check.
     */
    public static void printText(String content, int line, int alignment, int width, int height, int textStyle) {
        // 构造数据Bundle
        byte[] datas = new byte[]{};
        Bundle data = new Bundle();
        Bundle cfeedlinedata = new Bundle();
        Bundle csetalligmentdata = new Bundle();
        Bundle csetlinespacedata = new Bundle();
        Bundle prttxtdata = new Bundle();
        data.putByteArray("bytespara1", datas);
        data.putInt("intpara1", 0);
        data.putInt("intpara2", datas.length);
        cfeedlinedata.putInt("intpara1", line);// 打印空白纸行数
        csetalligmentdata.putInt("intpara1", 0); // 对齐方式
        csetlinespacedata.putInt("intpara1", 32);// 行间距 32
        prttxtdata.putString("strpara1", content); // 要打印的内容
        prttxtdata.putString("strpara2", "UTF-8");// 内码类型
        prttxtdata.putInt("intpara1", 0);
        // Width and height go as intpara2 and intpara3, alignment as intpara4 and text style as
        // intpara5. The header calls pass 1,1,1,1 and the dine-in title passes style 8.
        prttxtdata.putInt("intpara2", width);
        prttxtdata.putInt("intpara3", height);
        prttxtdata
                .putInt("intpara4", alignment);
        prttxtdata.putInt("intpara5",
                textStyle);
        WorkService.workThread.sendCommand(WorkService.CMD_WRITE, data);
        WorkService.workThread.sendCommand(WorkService.CMD_FEED_LINES, cfeedlinedata);
        WorkService.workThread.sendCommand(WorkService.CMD_ALIGNMENT, csetalligmentdata);
        WorkService.workThread.sendCommand(WorkService.CMD_LINE_SPACING, csetlinespacedata);
        WorkService.workThread.sendCommand(WorkService.CMD_PRINT_TEXT, prttxtdata);
    }

    /**
     * Returns null when the asset cannot be opened, because the IOException is caught and only
     * printed. BitmapFactory.decodeStream also returns null for data it cannot decode.
     */
    public static Bitmap loadAssetBitmap(Context context, String fileName) {
        AssetManager am = context.getResources().getAssets();
        Bitmap result = null;
        try {
            InputStream is = am.open(fileName);
            result = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Bitmap scaleBitmap(Bitmap srcBitmap, int dstWidth,
                                     int dstHeight) {
        Matrix matrix = new Matrix();
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        // The axes are scaled independently, so the aspect ratio can change. For example, 200x100
        // scaled to 384x50 uses factors 1.92 and 0.5. The final true enables bilinear filtering.
        float widthScale = ((float) dstWidth) / srcWidth;
        float heightScale = ((float) dstHeight) / srcHeight;
        matrix.postScale(widthScale, heightScale);
        return Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, matrix, true);
    }

    public static Bitmap createDotPattern(int orignWidth, int orignHeight) {
        int space = 8; // 间隔像素点
        Bitmap result = Bitmap.createBitmap(orignWidth, orignHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // 填充全白背景
        paint.setColor(Color.WHITE);
        // The bitmap is painted white first so that everything the loop does not touch prints as
        // blank paper.
        canvas.drawRect(0, 0, orignWidth, orignHeight, paint);
        paint.setColor(Color.BLACK);
        // 绘制点阵
        for (int j = 0; j < space; j++)
            for (int k = j; k < orignWidth; k += space) {
                for (int i = j; i < orignHeight; i += space)
                    canvas.drawPoint(k, i, paint);

            }
        return result;
    }

    /**
     * Draws 4x4 black squares on a white bitmap, one for every 32 pixels of each 4-pixel row band.
     * Each band's start shifts right by 4: band 0 starts at x=0, band 4 at x=4, band 28 at x=28,
     * and band 32 wraps back to x=0. The result is a staircase of diagonal stripes repeating every
     * 32 pixels.
     */
    public static Bitmap createStripePattern(int orignWidth, int orignHeight) {
        int width = 4;
        Bitmap result = Bitmap.createBitmap(orignWidth, orignHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, orignWidth, orignHeight, paint);
        paint.setColor(Color.BLACK);
        for (int i = 0; i < orignHeight; i += width)
            for (int k = i % (width * 8); k < orignWidth; k += width * 8) {
                canvas.drawRect(k, i, k + width, i + width, paint);
            }
        return result;
    }

    /**
     * Counts printed columns: characters with codes from 19968 up to 40868 count as two, all
     * others as one. For example, "ab" followed by two such characters gives 2 + 4 = 6. An empty
     * string gives 0.
     */
    public static int getDisplayWidth(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (19968 <= c && c < 40869)
                count += 2;
            else
                count++;
        }
        return count;
    }

    public static boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on a device without Bluetooth, which is reported here as
        // disabled.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        } else {
            return adapter.isEnabled();
        }
    }

    /**
     * Returns 0 for a null or empty name and for any name no branch accepts; otherwise it returns
     * the code (1 to 5) of the first matching branch. The comparison ignores case, and the third
     * branch accepts two alternatives. printExpressReceipt treats 0 as unsupported.
     */
    public static int getExpressCompanyCode(String expressCompany) {
        int code = 0;
        if (CommonUtils.isEmpty(expressCompany)) return code;
        if (expressCompany.equalsIgnoreCase(""))
            code = 1;
        else if (expressCompany.equalsIgnoreCase(""))
            code = 2;
        else if (expressCompany.equalsIgnoreCase("") || expressCompany.equalsIgnoreCase(""))
            code = 3;
        else if (expressCompany.equalsIgnoreCase(""))
            code = 4;
        else if (expressCompany.equalsIgnoreCase(""))
            code = 5;
        return code;
    }

    /**
     * Prints pointNum copies of a delivery or pickup receipt, each as several printText blocks:
     * header, address block with item table, totals, separators, note, footer, and a closing
     * write. A pointNum of 0 or less prints nothing. getPointType must be non-null, because equals
     * is called on it.
     */
    public static void printOrderReceipt(OrderPrinterBean orderPrinterBean) {
        //标示默认打印58
        boolean is80mm = false;
        // 打印份数
        int pointNum = orderPrinterBean.getPointNum();
        // The wide layout is used when the point name is empty or contains the fixed marker; any
        // other name keeps the 32-column layout.
        if ((!CommonUtils.isEmpty(orderPrinterBean.getPointName()) &&
                orderPrinterBean.getPointName().contains("Gprinter")) || CommonUtils.isEmpty(orderPrinterBean.getPointName())) {
            is80mm = true;
        }
        int lineWordCount = is80mm ? 48 : 32;//打印纸一行最大的字节
        int productColumnWidth = is80mm ? 26 : 18;// 第一列：产品标题这一列的宽度，字节数
        // 循环次数根据打印份数决定
        for (int k = 0; k < pointNum; k++) {
            StringBuilder sBuilder = new StringBuilder();

            // Print type 3 puts the business name from SellerConfig in the header. Other types use
            // the community name when one is set and the store name otherwise.
            if (NumberUtils.toInt(orderPrinterBean.getPrintType()) == 3) {
                printText(SellerConfig.customer.getBusinessName() +
                        "\n\n", 1, 1, 1, 1, 0);
            } else { //打印门店了
                if (!CommonUtils.isEmpty(orderPrinterBean.getCommunityName())) {
                    printText(orderPrinterBean.getCommunityName() +
                            "\n\n", 1, 1, 1, 1, 0);
                } else {
                    printText(orderPrinterBean.getStoreName() +
                            "\n\n", 1, 1, 1, 1, 0);
                }
            }
            // Point type "0" prints delivery details, omitting the expected time and the address
            // for print type 3. Point type "1" prints community pickup or store pickup lines. Any
            // other value adds no lines here.
            if (orderPrinterBean.getPointType().equals("0")) { //打印送货
                if (CommonUtils.isNotEmpty(orderPrinterBean.getExpectReciveOrderTime()) && NumberUtils.toInt(orderPrinterBean.getPrintType()) != 3) {
                    sBuilder.append("预计送达时间：" + orderPrinterBean.getExpectReciveOrderTime() + "\n");
                }
                sBuilder.append("收货人姓名：" + orderPrinterBean.getReceiverName() + "\n");
                sBuilder.append("" + orderPrinterBean.getReceiverMobile() + "\n");
                if (NumberUtils.toInt(orderPrinterBean.getPrintType()) != 3) {
                    sBuilder.append("" + orderPrinterBean.getReceiverAddress() + "\n");
                }
            } else if (orderPrinterBean.getPointType().equals("1")) { //在商家自提
                if (!CommonUtils.isEmpty(orderPrinterBean.getCommunityName())) { //在小区自提
                    sBuilder.append("" + orderPrinterBean.getGuiderName() + "\n");
                    sBuilder.append("" + orderPrinterBean.getCommunityAddress() + "\n");
                } else {
                    sBuilder.append("" + orderPrinterBean.getPickedUpTime() + "\n");
                    sBuilder.append("提货人姓名：" + orderPrinterBean.getReceiverName() + "\n");
                    sBuilder.append("" + orderPrinterBean.getReceiverMobile() + "\n");
                }
            }
            sBuilder.append(is80mm ? "" : "");
            String item_title = is80mm ? "商品名称                数量                小计\n" : "商品名称        数量        小计\n";
            sBuilder.append(item_title);
            sBuilder.append(is80mm ? "" : "");
            // An empty item list returns from the whole method, not just this copy. The header has
            // already been printed, but the address lines in sBuilder and all later copies are
            // dropped.
            if (CollectionUtils.isEmpty(orderPrinterBean.getItemList())) return;
            for (int i = 0; i < orderPrinterBean.getItemList().size(); i++) {
                OrderPrinterBean.OrderProduct pt = orderPrinterBean.getItemList().get(i);
                String name = pt.getTitle();
                String num = pt.getNum() + "";
                String price = NumberUtils.format
                        (NumberUtils.toDouble(pt.getProductPrice()) * NumberUtils.toInt(num));
                int namelen = is80mm ? 18 : 12;
                // The first row shows at most 18 (wide) or 12 (narrow) bytes of the title. The
                // rest of the title goes on the continuation line below.
                String name_print = fitToBytes(name, namelen);
                sBuilder.append(name_print);
                String oneline = name_print + num + price;
                int cnlen = 0;
                // Adds 1 for each character that encodes to a single byte and 2 for any other,
                // giving the row's printed width before padding.
                for (int in = 0; in < oneline.length(); in++) {
                    try {
                        String item = oneline.substring(in, in + 1);
                        byte b[] = item.getBytes("");
                        cnlen += (b.length == 1 ? 1 : 2);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                int cursor = lineWordCount - cnlen;
                try {
                    // Pads so the quantity starts near column productColumnWidth, then pads the
                    // rest so the price ends at lineWordCount. For example, on the 32-column
                    // layout with single-byte text, "Green tea", num "2" and price "10.00": cnlen
                    // is 15, cursor is 17, and cnpost = 18 - 9 - 1/2 = 9. That gives 9 spaces,
                    // "2", 8 spaces and "10.00", exactly 32 columns. A negative count appends
                    // nothing.
                    int cnpost = productColumnWidth - name_print.getBytes("").length
                            - num.getBytes("").length / 2;
                    appendRepeated(sBuilder, cnpost, " ");//构造数字间的空格
                    sBuilder.append(num);
                    appendRepeated(sBuilder, cursor - cnpost, " ");//构造金额前的空格
                    sBuilder.append(price);
                    sBuilder.append("\n");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Title text beyond the first row gets one continuation line. If that line also
                // overflows, it is cut 3 bytes shorter and ends with "...". For example, on the
                // narrow layout, a 30-character single-byte title leaves 18 characters; 9 of them
                // are printed followed by "...". The reduced namelen applies only to this item,
                // since namelen is re-declared each iteration.
                String name_print2 = name.substring(name_print.length());
                if (name_print2.length() > 0) {
                    String name_fit = fitToBytes(name_print2, namelen);
                    int restLength = name_print2.substring(name_fit.length()).length();
                    if (restLength > 0) { //截头部分加...
                        namelen -= 3;
                        sBuilder.append(fitToBytes(name_print2, namelen));
                        sBuilder.append("...");
                    } else {
                        sBuilder.append(name_fit);
                    }
                    sBuilder.append("\n");
                }
                if (!CommonUtils.isEmpty(pt.getProductSKU())) {
                    sBuilder.append(pt.getProductSKU() + "\n");
                }
                sBuilder.append("\n");
            }

            sBuilder.append(is80mm ? "" : "");
            ErrorLogger.error(TAG, sBuilder.toString());
            printText(sBuilder.toString(), 0, 0, 0, 0, 0);
            sBuilder.delete(0, sBuilder.toString().length());
            // Totals block: the product amount and payment always appear. Each discount or fee
            // line appears only when its value is non-empty and parses above 0, so "0" and "0.00"
            // are left out.
            sBuilder.append("" + orderPrinterBean.getProductAmount() + " \n");

            if (!CommonUtils.isEmpty(orderPrinterBean.getCouponValue()) && NumberUtils.toDouble(orderPrinterBean.getCouponValue()) > 0) {
                sBuilder.append("" + orderPrinterBean.getCouponValue() + " \n");
            }
            if (!CommonUtils.isEmpty(orderPrinterBean.getReduceMoney()) && NumberUtils.toDouble(orderPrinterBean.getReduceMoney()) > 0) {
                sBuilder.append("" + orderPrinterBean.getReduceMoney() + " \n");
            }
            if (!CommonUtils.isEmpty(orderPrinterBean.getIntegralAmount()) && NumberUtils.toDouble(orderPrinterBean.getIntegralAmount()) > 0) {
                sBuilder.append("" + orderPrinterBean.getIntegralAmount() + " \n");
            }
            if (!CommonUtils.isEmpty(orderPrinterBean.getTransportAmount()) && NumberUtils.toDouble(orderPrinterBean.getTransportAmount()) > 0) {
                sBuilder.append("" + orderPrinterBean.getTransportAmount() + " \n");
            }
            if (!CommonUtils.isEmpty(orderPrinterBean.getProcessingFee()) && NumberUtils.toDouble(orderPrinterBean.getProcessingFee()) > 0) {
                sBuilder.append("" + orderPrinterBean.getProcessingFee() + " \n");
            }
            if (!CommonUtils.isEmpty(orderPrinterBean.getTaxAmount()) && NumberUtils.toDouble(orderPrinterBean.getTaxAmount()) > 0) {
                sBuilder.append("" + orderPrinterBean.getTaxAmount() + " \n");
            }
            sBuilder.append("" + orderPrinterBean.getPayment() + " \n");
            // Passing 2 as `line` feeds two blank lines before the totals.
            printText(sBuilder.toString(), 2, 0, 0, 0, 0);
            ErrorLogger.error(TAG, sBuilder.toString());

            sBuilder.delete(0, sBuilder.toString().length());
            sBuilder.append(is80mm ? "" : "");
            printText(sBuilder.toString(), 0, 0, 0, 0, 0);

            // The order note is always printed, even when empty, unlike the dine-in receipt, which
            // prints it only for print type 1.
            printText("" + orderPrinterBean.getOrderExplain() + "\n", 0, 1, 1, 1, 0);

            sBuilder.delete(0, sBuilder.toString().length());
            sBuilder.append(is80mm ? "" : "");
            printText(sBuilder.toString(), 0, 0, 0, 0, 0);

            sBuilder.delete(0, sBuilder.toString().length());
            // For a community order, the pickup person and mobile are repeated in the footer ahead
            // of the trade id and the timestamps.
            if (!CommonUtils.isEmpty(orderPrinterBean.getCommunityName())) {
                sBuilder.append("提货人姓名：" + orderPrinterBean.getReceiverName() + "\n");
                sBuilder.append("" + orderPrinterBean.getReceiverMobile() + "\n\n");
            }
            sBuilder.append("" + orderPrinterBean.getTaobaoTradeId() + "\n");
            sBuilder.append("" + orderPrinterBean.getCreateDate() + "\n");
            // The trailing blank lines feed paper after the footer.
            sBuilder.append("" + SystemUtils.getCurrentTime() + "\n\n\n");

            ErrorLogger.error(TAG, sBuilder.toString());
            printText(sBuilder.toString(), 0, 0, 0, 0, 0);
            sBuilder.delete(0, sBuilder.toString().length());
            // 构造数据Bundle
            if (WorkService.workThread != null) {
                byte[] databyte = sBuilder.toString().getBytes();
                Bundle data = new Bundle();
                data.putByteArray("bytespara1", databyte);
                data.putInt("intpara1", 0);
                data.putInt("intpara2", databyte.length);
                data.putString("strpara1", orderPrinterBean.getTid());
                data.putString("strpara2", orderPrinterBean.getBatchNo());
                WorkService.workThread.sendCommand(WorkService.CMD_WRITE, data);
            }
        }
    }

    /**
     * Prints pointNum copies of a table-service receipt in the same block structure as
     * printOrderReceipt. The title line, the totals and the note depend on print type 1 or 2.
     */
    public static void printDineInReceipt(OrderPrinterBean orderPrinterBean) {
        boolean is80mm = false;// 标示默认打印58
        if ((!CommonUtils.isEmpty(orderPrinterBean.getPointName()) &&
                orderPrinterBean.getPointName().contains("Gprinter")) || CommonUtils.isEmpty(orderPrinterBean.getPointName())) {
            is80mm = true;
        }
        // On the type-1 title line, the table number is right-aligned to end at this column count:
        // 24 on the wide layout, 16 on the narrow one.
        int productTitleLen = is80mm ? 24 : 16;//桌号这一行的宽度，字节数
        int lineWordCount = is80mm ? 48 : 32;//打印纸一行最大的字节
        int productColunmWidth = is80mm ? 26 : 18;// 第一列：产品标题这一列的宽度，字节数
        int pointNum = orderPrinterBean.getPointNum();
        // 循环次数根据打印份数决定
        for (int k = 0; k < pointNum; k++) {
            StringBuilder sBuilder = new StringBuilder();
            // For print type 2, the store name follows the title in text style 8.
            printText((NumberUtils.toInt(orderPrinterBean.getPrintType())) == 2 ? "" : "", 1, 0, 1, 1, 0);
            if ((NumberUtils.toInt(orderPrinterBean.getPrintType())) == 2)
                printText(orderPrinterBean.getStoreName() + "\n", 1, 0, 1, 1, 8);
            if (NumberUtils.toInt(orderPrinterBean.getPrintType()) == 2) {
                sBuilder.append(orderPrinterBean.getTableNumber());
            } else if (NumberUtils.toInt(orderPrinterBean.getPrintType()) == 1) {
                // For print type 1, the prefix depends on whether a batch number exists, whether
                // it parses above 1 (in which case batch - 1 is embedded), and whether the
                // delivery type is 6, 7 or another value.
                String newnumber = "";
                if (CommonUtils.isEmpty(orderPrinterBean.getBatchNo())) {
                    if (NumberUtils.toInt(orderPrinterBean.getDeliveryType()) == 6) {
                        newnumber = "";
                    } else if (NumberUtils.toInt(orderPrinterBean.getDeliveryType()) == 7) {
                        newnumber = "";
                    } else {
                        newnumber = "";
                    }
                } else {
                    if (NumberUtils.toInt(orderPrinterBean.getBatchNo()) > 1) {
                        int newBn = NumberUtils.toInt(orderPrinterBean.getBatchNo()) < 1 ? 1 : (NumberUtils.toInt(orderPrinterBean.getBatchNo()) - 1);
                        if (NumberUtils.toInt(orderPrinterBean.getDeliveryType()) == 6) {
                            newnumber = "" + newBn;
                        } else if (NumberUtils.toInt(orderPrinterBean.getDeliveryType()) == 7) {
                            newnumber = newBn + "";
                        } else {
                            newnumber = "";
                        }
                    } else {
                        if (NumberUtils.toInt(orderPrinterBean.getDeliveryType()) == 6) {
                            newnumber = "";
                        } else if (NumberUtils.toInt(orderPrinterBean.getDeliveryType()) == 7) {
                            newnumber = "";
                        } else {
                            newnumber = "";
                        }
                    }
                }
                // The prefix goes into the line first. The table number is then joined to a copy
                // only to measure the combined width.
                sBuilder.append(newnumber);
                newnumber += orderPrinterBean.getTableNumber();
                int cnlen = 0;
                for (int in = 0; in < newnumber.length(); in++) {
                    String item = newnumber.substring(in, in + 1);
                    int len;
                    try {
                        byte b[] = item.getBytes("");
                        len = b.length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        len = 0;
                    }
                    cnlen += (len == 1 ? 1 : 2);
                }
                // Padding fills the line up to productTitleLen. For example, with a prefix 6
                // columns wide and a table number of width 2 on the narrow layout, 16 - 8 = 8
                // spaces are added. When the text already reaches the limit, 2 spaces are used
                // instead so the two parts never touch.
                int cursor = productTitleLen - cnlen;
                if (cursor <= 0) cursor = 2;
                appendRepeated(sBuilder, cursor, " ");//构造空格
                sBuilder.append(orderPrinterBean.getTableNumber());
            }
            // The title block is printed with text style 8, followed by two blank lines.
            printText(sBuilder.toString() + "\n\n", 0, 0, 1, 1, 8);
            sBuilder.delete(0, sBuilder.toString().length());
            sBuilder.append(String.format("用餐人数：%s人\n", orderPrinterBean.getPeopleNum()));
            sBuilder.append(is80mm ? "" : "");
            String item_title = is80mm ? "商品名称                数量                小计\n" : "商品名称        数量        小计\n";
            sBuilder.append(item_title);
            sBuilder.append(is80mm ? "" : "");
            // As in printOrderReceipt, an empty item list ends the whole method after the title
            // and diner count were built, and later copies are skipped.
            if (CollectionUtils.isEmpty(orderPrinterBean.getItemList())) return;
            for (int i = 0; i < orderPrinterBean.getItemList().size(); i++) {
                OrderPrinterBean.OrderProduct pt = orderPrinterBean.getItemList().get(i);
                String name = pt.getTitle();
                String num = pt.getNum() + "";
                String price = NumberUtils.format
                        (NumberUtils.toDouble(pt.getProductPrice()) * NumberUtils.toInt(num));

                // The title budget on the wide layout is 16 bytes here, not the 18 used for
                // delivery receipts, while the column targets stay the same.
                int namelen = is80mm ? 16 : 12;
                String name_print = fitToBytes(name, namelen);
                sBuilder.append(name_print);
                String oneline = name_print + num + price;
                int cnlen = 0;
                for (int in = 0; in < oneline.length(); in++) {
                    try {
                        String item = oneline.substring(in, in + 1);
                        byte b[] = item.getBytes("");
                        cnlen += (b.length == 1 ? 1 : 2);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                int dl = lineWordCount - cnlen;

                try {
                    int cnpost = productColunmWidth - name_print.getBytes("").length
                            - num.getBytes("").length / 2;
                    appendRepeated(sBuilder, cnpost, " ");
                    sBuilder.append(num);

                    appendRepeated(sBuilder, dl - cnpost, " ");

                    sBuilder.append(price);
                    sBuilder.append("\n");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String name_print2 = name.substring(name_print.length());
                if (name_print2.length() > 0) {
                    String name_fit = fitToBytes(name_print2, namelen);
                    int restLength = name_print2.substring(name_fit.length()).length();
                    if (restLength > 0) { //截头部分加...
                        namelen -= 3;
                        sBuilder.append(fitToBytes(name_print2, namelen));
                        sBuilder.append("...");
                    } else {
                        sBuilder.append(name_fit);
                    }
                    sBuilder.append("\n");
                }
                if (!CommonUtils.isEmpty(pt.getProductSKU())) {
                    sBuilder.append(pt.getProductSKU() + "\n");
                }
                sBuilder.append("\n");
            }
            sBuilder.append(is80mm ? "" : "");
            ErrorLogger.error(TAG, sBuilder.toString());
            printText(sBuilder.toString(), 0, 0, 0, 0, 0);

            sBuilder.delete(0, sBuilder.toString().length());

            // Table and packing fees appear only when they parse above 0. Print type 1 then adds
            // the product amount and type 2 the payment. Any other type prints none of this block.
            if (!CommonUtils.isEmpty(orderPrinterBean.getTableFee()) && NumberUtils.toDouble(orderPrinterBean.getTableFee()) > 0) {
                sBuilder.append("" + orderPrinterBean.getTableFee() + " \n");
            }
            if (!CommonUtils.isEmpty(orderPrinterBean.getPackingFee()) && NumberUtils.toDouble(orderPrinterBean.getPackingFee()) > 0) {
                sBuilder.append("" + orderPrinterBean.getPackingFee() + " \n");
            }

            if (NumberUtils.toInt(orderPrinterBean.getPrintType()) == 1) {
                sBuilder.append("" + orderPrinterBean.getProductAmount() + " \n");
                printText(sBuilder.toString(), 2, 0, 0, 0, 0);
            } else if (NumberUtils.toInt(orderPrinterBean.getPrintType()) == 2) {
                sBuilder.append("" + orderPrinterBean.getPayment() + " \n");
                printText(sBuilder.toString(), 2, 0, 0, 0, 0);
            }

            ErrorLogger.error(TAG, sBuilder.toString());
            sBuilder.delete(0, sBuilder.toString().length());
            sBuilder.append(is80mm ? "" : "");
            printText(sBuilder.toString(), 0, 0, 0, 0, 0);


            // The order note and its separator are printed only for print type 1 with a non-empty
            // note.
            if (NumberUtils.toInt(orderPrinterBean.getPrintType()) == 1) {
                if (!CommonUtils.isEmpty(orderPrinterBean.getOrderExplain())) {
                    sBuilder.delete(0, sBuilder.toString().length());
                    printText("" + orderPrinterBean.getOrderExplain() + "\n", 0, 0, 1, 1, 0);
                    sBuilder.append(is80mm ? "" : "");
                    printText(sBuilder.toString(), 0, 0, 0, 0, 0);
                }
            }

            sBuilder.delete(0, sBuilder.toString().length());
            // Waiter and receiver mobile lines are added only when set. The trade id, creation
            // date and current time always follow.
            sBuilder.append(CommonUtils.isEmpty(orderPrinterBean.getWaiter()) ? "" : ("" + orderPrinterBean.getWaiter() + "\n"));
            sBuilder.append("" + orderPrinterBean.getTaobaoTradeId() + "\n");
            sBuilder.append(CommonUtils.isEmpty(orderPrinterBean.getReceiverMobile()) ? "" : String.format("", orderPrinterBean.getReceiverMobile()));
            sBuilder.append("" + orderPrinterBean.getCreateDate() + "\n");
            sBuilder.append("" + SystemUtils.getCurrentTime() + "\n\n\n");

            ErrorLogger.error(TAG, sBuilder.toString());
            printText(sBuilder.toString(), 0, 0, 0, 0, 0);
            sBuilder.delete(0, sBuilder.toString().length());
            // 构造数据Bundle
            if (WorkService.workThread != null) {
                byte[] databyte = sBuilder.toString().getBytes();
                Bundle data = new Bundle();
                data.putByteArray("bytespara1", databyte);
                data.putInt("intpara1", 0);
                data.putInt("intpara2", databyte.length);
                data.putString("strpara1", orderPrinterBean.getTid());
                data.putString("strpara2", orderPrinterBean.getBatchNo());
                WorkService.workThread.sendCommand(WorkService.CMD_WRITE, data);
            }
        }
    }

    /**
     * Returns the source unchanged when it fits in maxCount bytes, and null for a null source, a
     * limit of 0 or less, or an encoding failure. Otherwise it decodes the first maxCount bytes.
     * If the last decoded character differs from the source at the same index, a multi-byte
     * character was split, so that character is dropped. When the only decoded character is split,
     * the method returns null. An exception during the comparison returns the decoded prefix as
     * is.
     */
    private static String truncateToBytes(String source, int maxCount) {
        String result = null;
        if (null != source) {
            try {
                byte[] sourBytes = source.getBytes("");
                if (sourBytes.length > maxCount) {
                    if (maxCount <= 0) return result;
                    String target = new String(sourBytes, 0, maxCount, "");
                    try {
                        int end = target.length() - 1;
                        if (source.charAt(end) == target.charAt(end)) { //如果最后一位相等，那么没有截断，不需要...
                            return target;
                        } else if (end >= 1) {
                            return target.substring(0, end);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return target;
                    }
                } else {
                    return source;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    //需要保证源字符串的截断
    private static String fitToBytes(String source, int maxCount) {
        String result = truncateToBytes(source, maxCount);
        if (null == result)
            return fitToBytes(source, ++maxCount);
        else
            return result;
    }

    /**
     * Appends c count times; a count of zero or less appends nothing, which keeps negative padding
     * from failing.
     */
    private static void appendRepeated(StringBuilder builder, int count, String c) {
        for (int i = 0; i < count; i++) {
            builder.append(c);
        }
    }
}
