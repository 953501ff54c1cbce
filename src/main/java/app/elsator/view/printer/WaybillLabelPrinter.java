/*
 * Builds one byte array of ESC/POS commands and GBK text for a waybill. It resets the printer and
 * centres the route, destination, print time and barcode block. It then left-aligns the labelled
 * detail lines, feeds three lines and can cut the paper. Each text line is written only when its
 * value is non-blank, and join merges name and number pairs onto one line.
 */
package app.elsator.view.printer;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the ESC/POS bytes of an express waybill for the receipt printer: route, time, order and
 * waybill number (also as a CODE128 barcode), receiver, sender, the fee lines and the remark.
 * Empty values are left out. The layout is the same for every carrier (companyCode).
 */
public class WaybillLabelPrinter {
    /**
     * Every text and the barcode data are encoded in this charset. If GBK is unavailable, bytes
     * falls back to the platform default charset.
     */
    private static final String CHARSET = "GBK";

    public static byte[] buildLabel(boolean cutPaper, String route, long printTimeSeconds, String destination,
                                    String orderNo, String waybillNo, String receiverName, String receiverMobile,
                                    String receiverAddress, String senderName, String senderMobile, String senderAddress,
                                    String weight, String goodsName, String count, String insuredValue,
                                    String collectAmount, String freight, String remark, int companyCode) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ESC @ resets the printer so alignment or size left over from an earlier job does not
        // change the label. ESC a 1 then centres the header lines.
        write(out, new byte[]{0x1B, '@'});
        write(out, new byte[]{0x1B, 'a', 1});
        line(out, "", route);
        line(out, "", destination);
        // The time is given in seconds and multiplied by 1000 for Date, so 1,700,000,000 s becomes
        // 1,700,000,000,000 ms. It is formatted in the device's default time zone.
        line(out, "", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(printTimeSeconds * 1000)));
        if (!isEmpty(waybillNo)) {
            // The GS k length byte counts the two selector bytes '{' 'B' plus the data. A
            // 12-character number therefore sends 14, so the encoded number must stay within 253
            // bytes to fit.
            byte[] code = bytes(waybillNo);
            // GS h (height), GS w (module width), GS k 73 (CODE128, code set B)
            write(out, new byte[]{0x1D, 'h', 80, 0x1D, 'w', 2, 0x1D, 'k', 73, (byte) (code.length + 2), '{', 'B'});
            write(out, code);
            write(out, new byte[]{'\n'});
            line(out, "运单号：", waybillNo);
        }
        // ESC a 0 returns to left alignment for the labelled detail lines.
        write(out, new byte[]{0x1B, 'a', 0});
        line(out, "订单号：", orderNo);
        line(out, "收件人：", join(receiverName, receiverMobile));
        line(out, "收件地址：", receiverAddress);
        line(out, "寄件人：", join(senderName, senderMobile));
        line(out, "寄件地址：", senderAddress);
        line(out, "物品：", join(goodsName, count));
        line(out, "重量：", weight);
        line(out, "保价：", insuredValue);
        line(out, "代收货款：", collectAmount);
        line(out, "运费：", freight);
        line(out, "备注：", remark);
        // ESC d 3 feeds three lines after the last printed line, before any cut.
        write(out, new byte[]{0x1B, 'd', 3});
        if (cutPaper) {
            // GS V 1 asks the printer to cut the paper. This is sent only when cutPaper is true.
            write(out, new byte[]{0x1D, 'V', 1});
        }
        return out.toByteArray();
    }

    /**
     * A blank value skips the whole line, label included. The label, value and newline are encoded
     * together in one write.
     */
    private static void line(ByteArrayOutputStream out, String label, String value) {
        if (!isEmpty(value)) {
            write(out, bytes(label + value + "\n"));
        }
    }

    private static String join(String first, String second) {
        // Worked cases: ("Li", "138") gives "Li  138" with two spaces, and ("Li", "") gives "Li".
        // (null, "138") gives "138". If both are blank, first is returned and line then skips it.
        return isEmpty(second) ? first : (isEmpty(first) ? second : first + "  " + second);
    }

    private static boolean isEmpty(String value) {
        // trim makes a value of only spaces count as empty.
        return value == null || value.trim().length() == 0;
    }

    private static byte[] bytes(String text) {
        try {
            return text.getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            return text.getBytes();
        }
    }

    /**
     * ByteArrayOutputStream grows as needed and this write overload declares no IOException, so
     * the builder needs no error handling.
     */
    private static void write(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }
}
