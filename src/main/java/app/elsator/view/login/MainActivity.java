/*
 * Hosts the app's main screen: a bottom tab bar over a locked pager whose first page depends on
 * the user's role, followed by the order list and, when account recharge is open, an account page.
 * onCreateMvp runs the setup in order: status bar, permissions, login user, EventBus, push alias,
 * pages, printer service, then presenter loads. onDestroy undoes the registrations. Printer
 * connection events reach a static handler that is shared with WorkService. Back must be pressed
 * twice within two seconds to leave, and only that path ends the process; a logout event just
 * finishes the activity.
 */
package app.elsator.view.login;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.App;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.NotificationPermissionHelper;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.capture.LoginManager;
import app.elsator.model.event.LogoutEvent;
import app.elsator.sdk.shortvideo.ShortVideoHelper;
import app.elsator.util.TextToSpeechHelper;
import app.elsator.view.account.MyAccountFragment;
import app.elsator.view.order.orderList.OrdersListFragment;
import app.elsator.view.printer.AutoPrinter;
import app.elsator.view.printer.PrinterStatusChecker;
import app.elsator.view.printer.PrinterUnunitedNoticeView;
import app.elsator.view.printer.printercommon.WorkService;

import butterknife.Bind;

import com.guoxiaoxing.phoenix.picker.util.ScreenUtil;
import com.pos.printer.StateListener;
import com.sylarix.androidframe.Component.pictureSaver.HackyViewPager;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.PermissionConstants;
import com.sylarix.androidframe.permission.callback.PermissionCallback;
import com.sylarix.module.common.ErrorLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import moncity.umengcenter.push.PushAliasManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends LdySBaseMvpActivity<MainContract.MainView, MainPresenter> implements DetailInfoCallback, MainContract.MainView {

    private static final String TAG = "MainActivity";
    protected Context mContext;
    /**
     * Request code that onActivityResult matches before it reads a scanned code from the returned
     * intent.
     */
    protected static int FROM_MESSAGE_ZCING_CODE;
    /**
     * Static so the WorkService callback can reach it; it is created in initPrintSetting and set
     * to null in onDestroy, and the callback checks for null before sending.
     */
    private static Handler mHandler;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private long mExitTime = 0;
    /**
     * Set to true only by a confirmed double back press; onDestroy reads it to decide whether to
     * end the process.
     */
    private boolean mIsExit;
    protected GoodsTagHelper mGoodsTagModelWork;
    private LoginManager detailInfoModelWork;

    @Bind(R.id.view_pager)
    HackyViewPager hackyViewPager;
    @Bind(R.id.tabBottom)
    TabLayout tabBottom;
    @Bind(R.id.printer_notice_view)
    PrinterUnunitedNoticeView mPrinterNoticeView;
    @Bind(R.id.statusBar)
    View statusBar;
    /**
     * icons, titles and fragments are filled together in initPage and must keep the same length
     * and order, because tab i shows page i.
     */
    private int[] icons;
    private String[] titles;
    private List<Fragment> fragments = new ArrayList<>(3);

    /**
     * Holds the activity through a weak reference, so this handler, which WorkService and a static
     * field keep, does not keep a finished activity in memory.
     */
    static class MainHandler extends Handler {
        WeakReference<MainActivity> activityRef;

        MainHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // This is null once the activity has been collected, so any case added below must
            // check for that.
            MainActivity activity = activityRef.get();
            switch (msg.what) {

            }
        }
    }

    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        mContext = this;
        getImmersion();
        initStatusBar();
        checkPermission();
        // Created here so it exists before onResume calls login on it.
        detailInfoModelWork = new LoginManager(this);
        detailInfoModelWork.loadLoginUserId();
        // Paired with unregister in onDestroy; a LogoutEvent can reach onEvent only after this
        // call.
        EventBus.getDefault().register(this);
        initPush();
        initPage();
        App.getContext().setAppStart(true);
        NotificationPermissionHelper.promptEnableNotifications(this);
        mGoodsTagModelWork = new GoodsTagHelper(this);
        initPrintSetting();
        getPresenter().checkPrinterConfig(this);
        getPresenter().loadAreaList();
    }

    private void initStatusBar() {
        // Gives the top spacer view exactly the status bar height, so the content below starts
        // under the status bar.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBar.setLayoutParams(params);
    }

    private void initPush() {
        // No alias is set when customer data can't be loaded. Otherwise the first matching role
        // picks the prefix, so a store with id 42 gets the alias "LdyStore42"; a role matching
        // none of the three gets no alias.
        if (SellerConfig.ensureCustomerLoaded()) {
            if (SellerConfig.isBusinessRole()) {
                PushAliasManager.getInstance().addAlias("LdyBusiness" + SellerConfig.customer.getBusinessId(), "kUMessageAliasTypeTaobao");
            } else if (SellerConfig.isStoreRole()) {
                PushAliasManager.getInstance().addAlias("LdyStore" + SellerConfig.customer.getStoreId(), "kUMessageAliasTypeTaobao");
            } else if (SellerConfig.isChannelRole()) {
                PushAliasManager.getInstance().addAlias("LdyChannel" + SellerConfig.customer.getChannelId(), "kUMessageAliasTypeTaobao");
            }
        }
    }

    private void initPage() {
        // Both branches set icons and titles of matching length, and the same check below decides
        // whether the third fragment is added, so the tab count equals the page count.
        if(SellerConfig.isAccountRechargeOpen()){
            this.icons=new int[]{R.drawable.bg_tab_home,R.drawable.bg_tab_order,R.drawable.bg_tab_account};
            this.titles=new String[]{"工作台","订单","我的账户"};
        }else {
            this.icons=new int[]{R.drawable.bg_tab_home,R.drawable.bg_tab_order};
            this.titles=new String[]{"工作台","订单"};
        }

        // Cleared first so the list holds only the pages built by this call.
        fragments.clear();
        // The business role gets the seller home, the channel role gets the agency home, and every
        // other role gets the store home.
        if (SellerConfig.isBusinessRole()) {
            fragments.add(MainSellerFragment.newInstance());
        } else if (SellerConfig.isChannelRole()) {
            fragments.add(MainAgencyFragment.newInstance());
        } else {
            fragments.add(MainStoreFragment.newInstance());
        }
        fragments.add(OrdersListFragment.newInstance(false));
        if(SellerConfig.isAccountRechargeOpen()){
            fragments.add(MyAccountFragment.newInstance());
        }
        hackyViewPager.setLocked(true);
        hackyViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager fills the tabs from the adapter. They are then removed and replaced
        // by custom icon-and-title views, one per icon, and these are matched to pages by
        // position.
        tabBottom.setupWithViewPager(hackyViewPager);
        tabBottom.removeAllTabs();
        for (int i = 0; i < icons.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_home, null);
            ImageView iconView = view.findViewById(R.id.icon_iv);
            TextView titleView = view.findViewById(R.id.title_tv);
            iconView.setBackgroundResource(icons[i]);
            titleView.setText(titles[i]);
            tabBottom.addTab(tabBottom.newTab().setCustomView(view));
        }
    }

    /**
     * Serves the instances held in the activity's list, so the same fragment object is returned
     * each time a position is requested.
     */
    class MainPagerAdapter extends FragmentStatePagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are kept; their fragments are never destroyed
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void checkPermission() {
        // Requests both permission groups at startup; the result is only logged, and setup goes on
        // either way.
        new PermissionRequester.Builder(this)
                .setCallback(new PermissionCallback() {

                    @Override
                    public void onPermissionSuccessful() {
                        ErrorLogger.debug(TAG, "权限申请成功");
                    }

                    @Override
                    public void onPermissionFailure() {
                        ErrorLogger.debug(TAG, "权限申请失败");
                    }
                })
                .build()
                .request(PermissionConstants.PRIMARY_GROUP, PermissionConstants.SECONDARY_GROUP);
    }

    /**
     * Runs on the main thread. It stops the auto-print timer and clears mIsExit, so onDestroy
     * finishes the activity without ending the process.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        mIsExit = false;
        AutoPrinter.getInstance().stopTimer();
        finish();
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    public void exitApp() {
        // Example: a press at t=10000 shows the hint and stores 10000; a press at 11500 comes 1500
        // ms later, which is not over 2000, so the app exits; a press at 12500 instead would show
        // the hint again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtil.showToast(this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            TextToSpeechHelper.getInstance().release();
            mIsExit = true;
            finish();
            // finish only schedules destruction; onDestroy runs later, sees mIsExit set to true
            // and calls System.exit.
            App.getContext().setAppStart(false);
        }
    }

    private void initPrintSetting() {
        // Forwards printer connect and disconnect events as messages to mHandler; the null check
        // covers events that arrive after onDestroy has cleared the handler.
        WorkService.cb = new StateListener() {
            @Override
            public void onConnected() {
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage(100034);
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onDisconnected() {
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage(100035);
                    mHandler.sendMessage(msg);
                }
            }
        };
        // Replaces any handler left by an earlier instance; WorkService is given this one so it
        // can post to the activity.
        mHandler = new MainHandler(this);
        //将handler加入服务类中，用于消息传递
        WorkService.addHandler(mHandler);
        Intent intent = new Intent(this, WorkService.class);
        // Starts the service only when its work thread doesn't exist yet, so a running service
        // isn't started a second time.
        if (WorkService.workThread == null) {
            startService(intent);
        }
        // Bluetooth state changes are listened for only when Bluetooth is off at startup.
        if (!PrinterStatusChecker.isBluetoothEnabled()) {//蓝牙没开，需要监听蓝牙
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            setIntentFilter(filter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only on first start.
        detailInfoModelWork.login(this);
    }

    @Override
    public void showPrinterNotice() {
        mPrinterNoticeView.show();
    }

    @Override
    public void getAreaListSuccess(String areaList) {
        SellerConfig.setSpeedinessAddress(areaList);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // Only the Bluetooth state-change action is handled. When the state reaches on, the
        // printer search screen opens; the other states are only logged, and a missing state extra
        // (0) matches no case.
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                int intExtra = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (intExtra) {
                    case BluetoothAdapter.STATE_ON:
                        ErrorLogger.error("onReceive---------蓝牙已经打开");
                        ActivityNavigator.openBluetoothPrinterSearch(mContext);
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        ErrorLogger.error("onReceive---------蓝牙正在打开中");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        ErrorLogger.error("onReceive---------蓝牙正在关闭中");
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        ErrorLogger.error("onReceive---------蓝牙已经关闭");
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result or an empty "code" extra is ignored; otherwise the code is only shown as a
        // message.
        if (requestCode == FROM_MESSAGE_ZCING_CODE) {
            if (data == null) {
                return;
            }
            String qrCode = data.getStringExtra("code");
            if (CommonUtils.isEmpty(qrCode)) {
                return;
            }
            ToastUtil.showMessage(this, qrCode);
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        // Undoes what setup registered: EventBus, the WorkService handler and the callback.
        // delHandler needs the mHandler reference, so it must run before mHandler is set to null.
        super.onDestroy();
        ShortVideoHelper.getInstance().release();
        EventBus.getDefault().unregister(this);
        WorkService.delHandler(mHandler);
        WorkService.cb = null;
        mHandler = null;
        // True only after a confirmed double back press; the whole process then ends once the
        // activity is torn down.
        if (mIsExit) {
            System.exit(0);
        }
    }

    @Override
    public void getDetailInfofinish() {
    }

    /**
     * Lets the hosted fragments reach the helper created in onCreateMvp; it is null before that
     * runs.
     */
    public GoodsTagHelper getmGoodsTagModelWork() {
        return mGoodsTagModelWork;
    }
}
