/*
 * Checks jobs that run without a visible screen by driving real app code against Robolectric
 * shadows and reading what reached the fake device or the started-activity queue. The ESC/POS test
 * builds a shadow USB printer, prints through `UsbTransport`, and compares every byte sent. The
 * push tests pass JSON messages to `PushAliasManager` and check the spoken text or the activity
 * started. The deep-link test runs the welcome screen twice, logged out and then logged in.
 * Started activities sit in one queue on the application shadow, so each test reads or drains it
 * in order.
 */
package app.elsator.printers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Parcelable;
import android.speech.tts.TextToSpeech;

import app.elsator.StandInTest;
import app.elsator.sdk.umeng.push.MipushActivity;
import app.elsator.util.TextToSpeechHelper;
import app.elsator.view.account.AccountRechargeActivity;
import app.elsator.view.login.AppIndexingWelcomeActivity;
import app.elsator.view.login.LoginActivity;
import app.elsator.view.login.MainActivity;
import app.elsator.view.order.OrderDetailActivity;
import app.elsator.view.order.orderList.OrdersListActivity;
import app.elsator.view.tslm.cashier.StoreCashierOrderListActivity;
import app.elsator.view.tslm.commission.WithdrawActivity;
import app.elsator.view.tslm.invitecircle.TslmStoreInviteCircleListActivity;

import com.pos.printer.PosPrinter;
import com.pos.printer.UsbTransport;
import com.umeng.message.entity.UMessage;

import moncity.umengcenter.push.PushAliasManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The non-UI jobs: the ESC/POS driver, voice reminders, push routing and the withdraw deep link. */
public class NonUiJobsTest extends StandInTest {

    /**
     * The extra is spliced into the JSON as raw text, so callers must pass a complete JSON object;
     * the body text is fixed so the speech test can match it exactly.
     */
    private static UMessage push(String extra) throws Exception {
        return new UMessage(new JSONObject("{\"body\": {\"text\": \"收到买单 9.50 元\", \"after_open\": \"go_custom\"}, \"extra\": " + extra + "}"));
    }

    /**
     * Pops the next started activity, unlike peekNextStartedActivity, so a test that wants the
     * intent's extras must peek first and call this afterwards.
     */
    private static String next(Application app) {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** A USB printer with one bulk OUT endpoint, attached and allowed. */
    private static UsbDevice usbPrinter(UsbManager manager) {
        // The USB classes are built through hidden constructors by reflection; endpoint address
        // 0x01 and attribute 2 give the bulk OUT endpoint the transport writes to.
        UsbEndpoint out = ReflectionHelpers.callConstructor(UsbEndpoint.class, ClassParameter.from(int.class, 0x01),
                ClassParameter.from(int.class, 2), ClassParameter.from(int.class, 64), ClassParameter.from(int.class, 0));
        UsbInterface iface = ReflectionHelpers.callConstructor(UsbInterface.class, ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0), ClassParameter.from(String.class, "printer"), ClassParameter.from(int.class, 7),
                ClassParameter.from(int.class, 1), ClassParameter.from(int.class, 2));
        // Endpoints and interfaces are attached as Parcelable arrays, as the hidden setters take
        // them.
        iface.setEndpoints(new Parcelable[]{out});
        UsbConfiguration config = ReflectionHelpers.callConstructor(UsbConfiguration.class, ClassParameter.from(int.class, 1),
                ClassParameter.from(String.class, "c"), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0));
        config.setInterfaces(new Parcelable[]{iface});
        // Made without running a constructor, so the name and configurations are set field by
        // field and nothing else is filled in.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(device, "mConfigurations", new UsbConfiguration[]{config});
        // The second argument grants permission, so `transport.open` can open the device without a
        // permission prompt.
        shadowOf(manager).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /** ESC/POS driver over USB: a receipt has the bytes of its commands. */
    @Test
    public void posPrinterReceiptBytes() throws Exception {
        UsbManager manager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        UsbTransport transport = new UsbTransport();
        assertTrue(transport.open(manager, usbPrinter(manager)));
        PosPrinter printer = new PosPrinter();
        printer.setChannel(transport);
        printer.resetPrinter();
        printer.setAlignment(1);
        printer.printStyledText("Tea 9.50\n", "GBK", 0, 1, 1, 1, 0);
        printer.cutPaper();
        // The connection is private to the transport and is read by reflection; its shadow keeps
        // every byte written to it.
        InputStream usb = shadowOf((UsbDeviceConnection) ReflectionHelpers.getField(transport, "connection")).getOutgoingDataStream();
        // Everything was written synchronously before this read, so `available()` is the full
        // length of the stream.
        byte[] sent = new byte[usb.available()];
        usb.read(sent);
        // The whole expected stream is compared, so any change to the commands sent before the
        // text must be reflected in this head.
        byte[] head = {0x1b, 0x40, 0x1c, 0x26, 0x1b, 0x61, 1,
                0x1b, 0x24, 0, 0, 0x1d, 0x21, 0x11, 0x1b, 0x2d, 1, 0x1b, 0x34, 0, 0x1b, 0x56, 0, 0x1b, 0x54, 0,
                0x1d, 0x42, 0, 0x1b, 0x7b, 0, 0x1b, 0x47, 0};
        // 35 head bytes, plus the 9 bytes of "Tea 9.50\n" (all ASCII, one byte each in GBK), plus
        // 4 trailing bytes, gives 48 bytes.
        byte[] expected = new byte[head.length + 9 + 4];
        System.arraycopy(head, 0, expected, 0, head.length);
        System.arraycopy("Tea 9.50\n".getBytes("GBK"), 0, expected, head.length, 9);
        // These last four bytes follow the text because `cutPaper` was the final call.
        System.arraycopy(new byte[]{0x1d, 0x56, 0x42, 0}, 0, expected, head.length + 9, 4);
        assertArrayEquals(expected, sent);
    }

    /** A push marked as a cashier order is spoken; other pushes are not. */
    @Test
    public void cashierOrderPushIsSpoken() throws Exception {
        // Release followed by init forces a fresh engine, so the last shadow instance is the one
        // the helper now uses.
        TextToSpeechHelper.getInstance().release();
        TextToSpeechHelper.getInstance().init();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Chinese is made available before onInit is driven by hand, so any language check the
        // helper makes on init already sees it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        PushAliasManager.getInstance().onMessageArrived(push("{\"noti_CustomerOrder\": \"T1\"}"));
        // Nothing was spoken at all, which proves the customer-order push is skipped rather than
        // spoken with other text.
        assertEquals(null, shadowOf(tts).getLastSpokenText());
        PushAliasManager.getInstance().onMessageArrived(push("{\"noti_TslmCashierOrder\": \"C1\"}"));
        assertEquals("收到买单 9.50 元", shadowOf(tts).getLastSpokenText());
    }

    /** A tapped push opens the screen its extra names. */
    @Test
    public void pushClickOpensNamedScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushAliasManager.getInstance().onNotificationClicked(push("{\"noti_CustomerOrder\": \"T1\"}"));
        // Peek first so the extras can be read while the intent is still queued; `next` then
        // removes it.
        Intent order = shadowOf(app).peekNextStartedActivity();
        assertEquals("T1", order.getStringExtra("detail_orderId"));
        assertEquals(OrderDetailActivity.class.getName(), next(app));
        PushAliasManager.getInstance().onNotificationClicked(push("{\"noti_type\": \"sendOrder\"}"));
        assertEquals(OrdersListActivity.class.getName(), next(app));
    }

    /** Cashier-order, recharge and circle-admin pushes open their screens, any other the main screen. */
    @Test
    public void pushClickOpensCashierRechargeCircleAndMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] extras = {"{\"noti_TslmCashierOrder\": \"C1\"}", "{\"noti_AccountRecharge\": \"R1\"}",
                "{\"noti_newAddCircleAdmin\": \"A1\"}", "{\"noti_other\": \"1\"}", "{\"noti_type\": \"updateValue\"}"};
        Class<?>[] screens = {StoreCashierOrderListActivity.class, AccountRechargeActivity.class,
                TslmStoreInviteCircleListActivity.class, MainActivity.class, MainActivity.class};
        // extras and screens are parallel arrays: entry i of one is the push and entry i of the
        // other is the screen it must open.
        for (int i = 0; i < extras.length; i++) {
            PushAliasManager.getInstance().onNotificationClicked(push(extras[i]));
            Intent started = shadowOf(app).getNextStartedActivity();
            // The push extra is the failure message, and a null start is turned into a null name
            // so a missing launch fails the assertion instead of throwing.
            assertEquals(extras[i], screens[i].getName(), started == null ? null : started.getComponent().getClassName());
        }
    }

    /** The vendor-channel push screen opens the screen the push's extra names, then finishes. */
    @Test
    public void vendorPushScreenOpensNamedScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The vendor channel delivers the whole push as a JSON string in "body", with the routing
        // fields nested under "extra".
        Intent push = new Intent(app, MipushActivity.class).putExtra("body", "{\"extra\": {\"noti_CustomerOrder\": \"T2\"}}");
        MipushActivity screen = Robolectric.buildActivity(MipushActivity.class, push).create().get();
        assertEquals("T2", shadowOf(app).peekNextStartedActivity().getStringExtra("detail_orderId"));
        assertEquals(OrderDetailActivity.class.getName(), next(app));
        assertTrue(screen.isFinishing());
    }

    /** Deep link bindSuccess opens login when logged out, the withdraw screen (over the main screen) when logged in. */
    @Test
    public void withdrawDeepLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The storage permissions are granted before the welcome screen runs.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("elsator://bindSuccess"));
        Robolectric.buildActivity(AppIndexingWelcomeActivity.class, link).setup();
        // The welcome screen starts its next screen asynchronously, so the test waits until
        // something is queued.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next(app));
        loginAs(0);
        // Drains every start queued so far, including those from loginAs, so only the second run's
        // starts are collected below.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        Robolectric.buildActivity(AppIndexingWelcomeActivity.class, link).setup();
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        List<String> started = new ArrayList<>();
        // All starts are collected because the withdraw screen is opened together with the main
        // screen, and only its presence is asserted.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(WithdrawActivity.class.getName()));
    }
}
