/*
 * Sets up process-wide services when the Android application starts, and routes push notifications
 * to screens. onCreate first publishes the instance through the static context. It then starts
 * logging, builds a device identifier, and registers push handling and a foreground observer.
 * After that it configures sharing, JSON parsing, app indexing, the printer handler, the
 * short-video SDK and the picker's image loader. Received push messages may be read aloud by
 * text-to-speech, while clicked notifications go through a click handler that picks an activity
 * from keys in the message's extra object. A broadcast receiver for automatic printing can be
 * registered, and it is unregistered on termination.
 */
package app.elsator.core;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.widget.ImageView;

import app.elsator.R;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.WithdrawDeepLinkHandler;
import app.elsator.util.TextToSpeechHelper;
import app.elsator.view.bookTable.BookTableDetailActivity;
import app.elsator.view.customerUpgrade.MessageApplyActivity;
import app.elsator.view.login.MainActivity;
import app.elsator.view.message.SysMessageActivity;
import app.elsator.view.order.OrderDetailActivity;
import app.elsator.view.printer.PrinterHandler;
import app.elsator.view.tslm.invitecircle.TslmStoreInviteCircleListActivity;

import com.guoxiaoxing.phoenix.core.listener.ImageLoader;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.system.ForegroundObserver;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.framework.U1CityApplication;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.common.ErrorLogger;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import moncity.umengcenter.push.PushAliasManager;
import moncity.umengcenter.push.UmengMessageListener;

import org.json.JSONObject;

/**
 * 核心应用
 */
public class App extends U1CityApplication {
    private static final String TAG = App.class.getName();
    /**
     * Set as the first statement of onCreate and never cleared; any code that reads it earlier,
     * including SellerConfig's static constants, sees null.
     */
    public static App context;
    /**
     * app 是否处于启动中
     */
    private boolean isAppStart = false;
    /**
     * Built in onCreate around a WithdrawDeepLinkHandler; getAppIndexingManager returns null
     * before that.
     */
    private com.sylarix.androidframe.Component.indexing.IndexingManager appIndexingManager;
    /**
     * 自动打印 特定广播
     */
    public BroadcastReceiver printerReceiver;
    /**
     * Stays empty until onCreate joins the ANDROID_ID setting and Build.FINGERPRINT into it.
     */
    public String deviceUniqueIndentify = "";

    static {
        // 全局设置下拉刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Builds the header for pull-to-refresh layouts; the creator is registered in a
                // static block, so it is in place as soon as App is loaded.
                MaterialHeader mHeader = new MaterialHeader(context);
                // A single spinner colour taken from the main theme colour, with the bezier wave
                // turned off.
                mHeader.setColorSchemeColors(new int[]{ResourceUtils.getColor(R.color.main_color)});
                mHeader.setShowBezierWave(false);
                return mHeader;
            }
        });
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so the framework's startup and anything reached through
        // App.getContext() already see this instance.
        context = this;
        super.onCreate();
        initLogger("LDY_SELLER", !isRelease());
        deviceUniqueIndentify = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
                + Build.FINGERPRINT; // ANDROID_ID 加上系统指纹作为设备标识
        // Initialised before the push listener below, which calls speak on the same instance.
        TextToSpeechHelper.getInstance().init();

        // 初始化友盟推送
        PushAliasManager.getInstance().init(this);
        // Receives each pushed message, but only reads it aloud, using the message text, when the
        // raw JSON has an extra object containing the key noti_TslmCashierOrder. A null message,
        // null raw JSON or missing extra ends the call without doing anything.
        PushAliasManager.getInstance().addMessageListener(new UmengMessageListener() {
            @Override
            public void onMessage(UMessage msg) {
                if (msg == null) {
                    return;
                }
                JSONObject json = msg.getRaw();
                if (json == null) {
                    return;
                }
                JSONObject extraJson = json.optJSONObject("extra");
                if (extraJson != null && extraJson.has("noti_TslmCashierOrder")) {
                    //只有特定通知需要播报
                    TextToSpeechHelper.getInstance()
                            .speak(msg.text);
                }
            }
        });
        // The handler is an instance field, so its initializer ran during construction and it is
        // already non-null here.
        PushAliasManager.getInstance().setClickHandler(umengNotificationClickHandler, true);
        PushAliasManager.getInstance().register(this);
        ForegroundObserver.init(App.this);
        // Each time the app comes back to the foreground, all notifications this app posted are
        // cleared and push handling is resumed; going to the background does nothing.
        ForegroundObserver.addObserver(new ForegroundObserver.ForegroundCallback() {
            @Override
            public void onForeground(Activity activity) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(
                        Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                PushAliasManager.getInstance().resume();
            }

            @Override
            public void onBackground(Activity activity) {
            }
        });

        // 友盟分享配置
        UMShareAPI.get(this);
        Config.isUmengSina = true;
        // This first read of SellerConfig triggers its static initialization, which needs context
        // to be set already.
        PlatformConfig.setWeixin(SellerConfig.appId, SellerConfig.weichatSecret);
        PlatformConfig.setQQZone(SellerConfig.qzAppId, SellerConfig.qqAppKey);
        PlatformConfig.setSinaWeibo(SellerConfig.xlAppKey, SellerConfig.xlSecret, "http://www.seller.example");
        // Set before later code parses JSON through the shared GsonHelper.
        GsonHelper.getInstance().setMode(GsonHelper.MODE_LENIENT_NUMBERS);
        appIndexingManager = new com.sylarix.androidframe.Component.indexing.IndexingManager(
                new WithdrawDeepLinkHandler());

        // Fills the static printHandler, which stays null until onCreate runs.
        printHandler = new PrinterHandler(this);
        // 七牛sdk的环境初始化
        PLShortVideoEnv.init(getApplicationContext());

        // Every image the picker loads goes through ImageLoader2 with the list_loading_goods
        // placeholder; maxWidth is not passed on.
        Phoenix.config().imageLoader(new ImageLoader() {
            @Override
            public void loadImage(Context context, ImageView imageView, String path, int maxWidth) {
                ImageLoader2.getInstance().load(path, R.drawable.list_loading_goods, imageView);
            }
        });
    }

    public com.sylarix.androidframe.Component.indexing.IndexingManager getAppIndexingManager() {
        return this.appIndexingManager;
    }

    public static App getContext() {
        return context;
    }

    public boolean isAppStart() {
        return isAppStart;
    }

    public void setAppStart(boolean appStart) {
        isAppStart = appStart;
    }

    /**
     * Static so it can be reached without an App reference; assigned once in onCreate.
     */
    public static PrinterHandler printHandler;

    /**
     * Returns true unconditionally, so onCreate always passes false as the second argument to
     * initLogger.
     */
    public boolean isRelease() {
        return true;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Drops the auto-print receiver if one is still registered.
        setUnRegisterREceiverForAutoPrinter();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext, which runs before onCreate, so classes in secondary dex files
        // can be loaded by the time onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Only NOTIFY_TYPE_SEND_ORDER has its own branch in the click handler's switch; any other
     * noti_type value goes to the default branch.
     */
    private static final String NOTIFY_TYPE_UPDATE = "updateValue";
    private static final String NOTIFY_TYPE_SEND_ORDER = "sendOrder";

    //遇到特定的推送需要实现的功能都封装进来。
    UmengNotificationClickHandler umengNotificationClickHandler = new UmengNotificationClickHandler() {
        // Picks a screen for a clicked notification from the extra object of its raw JSON. When
        // noti_type is blank, the keys are tested in a fixed order and the first non-blank one
        // wins. For example, extra {noti_CustomerOrder: B1, noti_ReserveOrder: R2} opens
        // OrderDetailActivity with detail_orderId B1. Any exception, such as one from a missing
        // extra object, is caught and printed, and no screen opens.
        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            JSONObject json = msg.getRaw();
            ErrorLogger.debug(TAG, "push json:" + json);
            try {
                JSONObject extraJson = json.optJSONObject("extra");

                String notifyType = extraJson.optString("noti_type");
                if (CommonUtils.isBlank(notifyType)) {
                    String noti_applyUpdate = extraJson.optString("noti_applyUpdate");
                    if (!CommonUtils.isBlank(noti_applyUpdate)) {
                        Intent intent = new Intent();
                        // Each intent gets FLAG_ACTIVITY_NEW_TASK, which Android requires when an
                        // activity is started from a context that is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("messageId", noti_applyUpdate);
                        intent.setClass(context, MessageApplyActivity.class);
                        context.startActivity(intent);
                        return;
                    }

                    String billCode = extraJson.optString("noti_CustomerOrder");// 有的话，就是订单详情
                    if (!CommonUtils.isBlank(billCode)) {
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("detail_orderId", billCode);
                        context.startActivity(intent);
                        return;
                    }

                    String noti_widthDrawlCommission = extraJson.optString("noti_widthDrawlCommission");// 有的话，就是提现
                    if (!CommonUtils.isBlank(noti_widthDrawlCommission)) {
                        // Only the presence of the withdrawal key matters here; its value is not
                        // forwarded.
                        Intent intent = new Intent(context, SysMessageActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }

                    String reserveOrderId = extraJson.optString("noti_ReserveOrder");// 有的话，就是预订单
                    if (!CommonUtils.isBlank(reserveOrderId)) {
                        Intent intent = new Intent(context, BookTableDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("mOrderId", reserveOrderId);
                        context.startActivity(intent);
                        return;
                    }
                    String noti_TslmCashierOrder = extraJson.optString("noti_TslmCashierOrder");// 有的话，就是买单通知
                    if (!CommonUtils.isBlank(noti_TslmCashierOrder)) {
                        ActivityNavigator.openStoreCashierOrderList(context);
                        return;
                    }

                    String noti_AccountRecharge = extraJson.optString("noti_AccountRecharge");// 有的话，就是账户充值通知
                    if (!CommonUtils.isBlank(noti_AccountRecharge)) {
                        ActivityNavigator.openAccountRecharge(context);
                        return;
                    }

                    String noti_newAddCircleAdmin = extraJson.optString("noti_newAddCircleAdmin");// 有的话，就是新增圈子管理员
                    if (!CommonUtils.isBlank(noti_newAddCircleAdmin)) {
                        Intent intent = new Intent(context, TslmStoreInviteCircleListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return;
                    }

                    // Fallback when noti_type is blank and none of the known keys has a value.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                }

                // Example: noti_type sendOrder opens the first tab of the orders list, while
                // updateValue or any other non-blank value opens MainActivity.
                switch (notifyType) {
                    case NOTIFY_TYPE_SEND_ORDER:
                        ActivityNavigator.openOrdersListFirstTab(context);
                        break;
                    default:
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 注册自动打印广播
     *
     * @param printerReceiver
     * @param intentFilter
     */
    public void setRegisterReceiverForAutoPrinter(BroadcastReceiver printerReceiver, IntentFilter intentFilter) {
        // Only the latest receiver is kept so setUnRegisterREceiverForAutoPrinter can release it;
        // a second call replaces the stored reference.
        this.printerReceiver = printerReceiver;
        registerReceiver(printerReceiver, intentFilter);
    }

    /**
     * 取消注册
     */
    public void setUnRegisterREceiverForAutoPrinter() {
        // The null check and the reset make repeated calls harmless, since unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        if (this.printerReceiver != null) {
            unregisterReceiver(this.printerReceiver);
            this.printerReceiver = null;
        }
    }

}
