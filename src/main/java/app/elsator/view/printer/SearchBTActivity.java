/*
 * Lets the user find nearby Bluetooth printers, connect to one, send a test print and toggle
 * automatic printing. On start it reads the auto-print flag, restarts Bluetooth discovery and
 * fills the device list from ACTION_FOUND broadcasts, skipping unnamed devices, duplicate names
 * and the name already shown as connected. Tapping a device asks WorkService's work thread to
 * connect. A successful connect result reaches ActivityHandler, is reposted through EventBus and
 * lands in onEvent on the main thread, which shows the device, stores it as JSON and submits it
 * through the presenter. A one-shot 20 second timer then shows the empty view and stops discovery
 * if nothing was found.
 */
package app.elsator.view.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.SellerConfig;
import app.elsator.view.printer.printercommon.PrinterUtils;
import app.elsator.view.printer.printercommon.WorkService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.common.ErrorLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;

/**
 * The presenter handles the auto-print flag and print settings; this activity implements the view
 * callbacks it answers with.
 */
@SuppressWarnings("unchecked")
public class SearchBTActivity extends LdySBaseMvpActivity<AutoPrintContract.AutoPrintView, AutoPrintPresenter> implements AutoPrintContract.AutoPrintView {

    /**
     * Static, so it is shared across instances; it is registered with WorkService in initView and
     * removed and nulled in onDestroy.
     */
    private static Handler mHandler;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_auto_print)
    ImageView ivAutoPrint;
    @Bind(R.id.connected_device_layout)
    LinearLayout connectedDeviceLayout;
    @Bind(R.id.blue_tooth_connected_device)
    TextView connectedDeviceTv;
    @Bind(R.id.recycler_view_device)
    RecyclerView mRecyclerView;
    @Bind(R.id.bt_device_search_empty_layout_container)
    RelativeLayout emptyViewLayout;
    @Bind(R.id.blue_tooth_connect_tv_research)
    TextView reconnectDeviceTv;
    @Bind(R.id.blue_tooth_unconnect)
    LinearLayout blueToothUnconnect;
    @Bind(R.id.blue_tooth_connected)
    LinearLayout blueToothConnect;
    @Bind(R.id.ll_blue_tooth)
    LinearLayout llBlueTooth;
    @Bind(R.id.rl_auto_print)
    RelativeLayout rlAutoPrint;
    @Bind(R.id.blue_tooth_connect_tv_test)
    TextView blueToothConnectTvTest;
    /**
     * Auto-print state, 1 meaning on; any other value shows the switch as off.
     */
    private int autoPrint;

    BlueToothDeviceAdapter blueToothDeviceAdapter;
    /**
     * Backing list for blueToothDeviceAdapter; broadcasts append to it, a new search clears it,
     * and a connected device is removed from it by name.
     */
    List<MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder> blueToothDeviceBeans = new ArrayList<>();
    /**
     * Last device row tapped, passed to the work thread's connect call.
     */
    private MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder myBlueToothDeviceBean;
    private BluetoothAdapter adapter;
    private BroadcastReceiver broadcastReceiver = null;
    private IntentFilter intentFilter = null;
    /**
     * One-shot 20 second timer created in initView and subscribed in checkIsEmptyViewShow.
     */
    private Observable<Long> mObservable;
    private static final String TAG = "SearchBTActivity";

    /**
     * Binding must come before initToolbar and initView because both read the bound views;
     * EventBus registration enables onEvent for connect results.
     */
    @Override
    protected void onCreateMvp() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setImmersion();
        initToolbar();
        initView();

        // The remote auto-print status is loaded only for login role 0, the same role for which
        // the auto-print row is made visible.
        if(SellerConfig.getLoginRole() == 0){
            initData();
        }
    }
    private void initData() {
        getPresenter().loadAutoPrintStatus();
    }

    private void initToolbar() {
        toolbarTitle.setText("设置蓝牙打印机");
        toolbarRightIv.setImageResource(R.drawable.ic_recruit_setup);
        // The settings icon appears only for login role 0; its click opens the post-connection
        // test screen.
        toolbarRightIv.setVisibility(SellerConfig.customer.getLoginRole() == 0?View.VISIBLE:View.GONE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    @NonNull
    public AutoPrintPresenter createPresenter() {
        return new AutoPrintPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    public void initView() {
        // The stored flag drives the switch icon right away, before the presenter's loaded status,
        // if any, replaces it.
        autoPrint = PreferencesUtils.getInt(SearchBTActivity.this, "auto_print");
        ivAutoPrint.setImageResource(autoPrint == 1 ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
        rlAutoPrint.setVisibility(SellerConfig.getLoginRole() == 0?View.VISIBLE:View.GONE);
        blueToothDeviceAdapter = new BlueToothDeviceAdapter(R.layout.activity_blue_tooth_device_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(blueToothDeviceAdapter);
        blueToothDeviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.blue_tooth_device_item_name) {
                    // Only taps on the item's name view start a connection; an open connection is
                    // dropped first so the thread connects to the new device, and nothing happens
                    // if WorkService has no work thread yet.
                    myBlueToothDeviceBean = blueToothDeviceAdapter.getItem(i);
                    if (WorkService.workThread != null) {
                        if (WorkService.workThread.isConnected()) {
                            WorkService.workThread.disconnect();
                        }
                        WorkService.workThread.connect(myBlueToothDeviceBean);
                    }
                }
            }
        });
        // Filter setup, handler registration and search must run after the adapter exists, since
        // found devices are pushed into blueToothDeviceAdapter.
        setIntentFiilter();
        // The handler holds only a weak reference to this activity, so registering it with
        // WorkService does not keep the activity reachable through it.
        mHandler = new ActivityHandler(this);
        WorkService.addHandler(mHandler);
        searchBlueToothDevice();
        // When a connection already exists, the device saved by onEvent under "ConnectedDevice" is
        // read back so the connected row shows its name and the list drops it.
        if(WorkService.workThread != null){
            if(WorkService.workThread.isConnected()){
                String connectedDeviceJson = PreferencesUtils.getString(SearchBTActivity.this, "ConnectedDevice");
                MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder connectedDevice = GsonHelper.getInstance().fromJson(connectedDeviceJson, MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder.class);
                if (connectedDevice != null) {
                    setConnectedDeviceInfo(connectedDevice);
                }
            }
        }
        // Observable.timer emits once after 20 seconds; nothing runs until checkIsEmptyViewShow
        // subscribes.
        mObservable = Observable.timer(20L, TimeUnit.SECONDS);
        checkIsEmptyViewShow();
    }
    /**
     * Registers interest in found devices and in discovery start and finish; only ACTION_FOUND is
     * acted on in onReceiveBroadCast.
     */
    private void setIntentFiilter() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        setIntentFilter(intentFilter);
    }
    /**
     * Handles each found device: unnamed devices and those whose name equals their address are
     * ignored, the device is logged with its class, and it is listed unless its name matches the
     * connected device or an entry already listed.
     */
    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            if ( bluetoothDevice!=null ){
                String address = bluetoothDevice.getAddress();
                String name = bluetoothDevice.getName();
                if(name == null){
                    return;
                }
                else if(name.equals(address)){
                    return;
                }
                MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder deviceHolder = new MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder();
                BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                // The first matching service in this fixed order wins, so a device advertising
                // both AUDIO and TELEPHONY is logged as AUDIO; zero means none of these.
                int serviceType = 0;
                if (bluetoothClass.hasService(BluetoothClass.Service.AUDIO)) {
                    serviceType = BluetoothClass.Service.AUDIO;
                } else if (bluetoothClass.hasService(BluetoothClass.Service.CAPTURE)) {
                    serviceType = BluetoothClass.Service.CAPTURE;
                } else if (bluetoothClass.hasService(BluetoothClass.Service.INFORMATION)) {
                    serviceType = BluetoothClass.Service.INFORMATION;
                } else if (bluetoothClass.hasService(BluetoothClass.Service.LIMITED_DISCOVERABILITY)) {
                    serviceType = BluetoothClass.Service.LIMITED_DISCOVERABILITY;
                } else if (bluetoothClass.hasService(BluetoothClass.Service.NETWORKING)) {
                    serviceType = BluetoothClass.Service.NETWORKING;
                } else if (bluetoothClass.hasService(BluetoothClass.Service.OBJECT_TRANSFER)) {
                    serviceType = BluetoothClass.Service.OBJECT_TRANSFER;
                } else if (bluetoothClass.hasService(BluetoothClass.Service.POSITIONING)) {
                    serviceType = BluetoothClass.Service.POSITIONING;
                } else if (bluetoothClass.hasService(BluetoothClass.Service.RENDER)) {
                    serviceType = BluetoothClass.Service.RENDER;
                } else if (bluetoothClass.hasService(BluetoothClass.Service.TELEPHONY)) {
                    serviceType = BluetoothClass.Service.TELEPHONY;
                }
                // The service bit is OR'd with the device class and printed as six hex digits,
                // e.g. service 0x200000 with device class 0x000404 logs as 200404.
                String content = name + ": " + address + "(" +String.format("%06X", serviceType|bluetoothClass.getDeviceClass())+ ")";
                ErrorLogger.info(TAG, content);

                // Keeps the device shown as connected out of the search list.
                if(connectedDeviceTv != null && connectedDeviceTv.getText().toString().equals(name)){
                    return;
                }

                deviceHolder.setAddress(address);
                deviceHolder.setPointName(name);
                deviceHolder.setPointType("");

                // Duplicates are detected by name, not address, so two devices sharing a name
                // appear once.
                for (int i = 0; i < blueToothDeviceBeans.size(); i++) {
                    if(blueToothDeviceBeans.get(i).getPointName().equals(deviceHolder.getPointName())){
                        return;
                    }
                }
                blueToothDeviceBeans.add(deviceHolder);
                // Replaces the adapter's data with the whole list and hides the empty view, since
                // at least one device now exists.
                blueToothDeviceAdapter.setNewData(blueToothDeviceBeans);
                hideEmptyBlueToothDeviceView();
            } else {
                return;
            }
        }
    }
    /**
     * Restarts discovery from an empty list. With no adapter it shows the empty view and returns;
     * a disabled adapter is turned on first.
     */
    private void searchBlueToothDevice() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            showEmptyBlueToothDeviceView();
            ErrorLogger.debug(TAG, "BluetoothAdapter is null ");
            return;
        }

        // If enable() reports failure the empty view is shown but discovery is still attempted; on
        // success the loop polls isEnabled, logging each pass, before continuing.
        if (!adapter.isEnabled()) {
            if (!adapter.enable()) {
                showEmptyBlueToothDeviceView();
            } else {
                while (true) {
                    if (adapter.isEnabled()) {
                        break;
                    } else {
                        ErrorLogger.debug(TAG, "Enable BluetoothAdapter");
                    }
                }
            }
        }
        // Any running discovery is cancelled and the list cleared before starting again, so a
        // re-search does not dedupe against devices from the previous scan.
        adapter.cancelDiscovery();
        PrinterUtils.sleep(10L);

        blueToothDeviceBeans.clear();
        blueToothDeviceAdapter.notifyDataSetChanged();
        adapter.startDiscovery();
    }

    /**
     * Shared click entry for the views wired in the ViewBinder, told apart by view id.
     */
    @OnClick({R.id.blue_tooth_connect_tv_research, R.id.iv_auto_print, R.id.toolbar_right_iv, R.id.blue_tooth_connect_tv_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blue_tooth_connect_tv_research:
                ToastUtil.showToast(SearchBTActivity.this, "重新搜索设置中");
                searchBlueToothDevice();
                break;
            case R.id.blue_tooth_connect_tv_test:
                PrinterStatusChecker.printText("测试打印成功\n\n\n", 1, 0, 1, 1, 0);
                break;
            case R.id.iv_auto_print:
                // Flips 0 to 1 and any other value to 0, then sends the new value as a string; the
                // icon and stored preference change only when submitStoreIsOpenAutoPrint is
                // called.
                autoPrint = autoPrint == 0 ?1:0;
                getPresenter().submitAutoPrintStatus(autoPrint+"");
                break;
            case R.id.toolbar_right_iv:
                startActivity(new Intent(SearchBTActivity.this, PrintTestAfterConnnectedActivity.class));
                break;
        }
    }

    /**
     * Stops discovery whenever the screen is no longer visible; it resumes only when a new search
     * is started.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
    }

    /**
     * Removes the static handler from WorkService before dropping it, so later connect results are
     * not delivered to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        WorkService.delHandler(mHandler);
        mHandler = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each device holder posted by ActivityHandler after a successful
     * connect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder deviceBeanHolder) {
        setConnectedDeviceInfo(deviceBeanHolder);
        Gson gson = new Gson();
        // For login role 0 the holder is marked with point type "1" before it is saved and
        // submitted.
        if(SellerConfig.customer.getLoginRole() == 0){
            deviceBeanHolder.setPointType("1");
        }
        // Saved JSON is what initView reads back when a connection already exists on the next
        // start.
        PreferencesUtils.putString(SearchBTActivity.this, "ConnectedDevice", gson.toJson(deviceBeanHolder));
        MyBlueToothDeviceBean myBlueToothDeviceBean = new MyBlueToothDeviceBean();
        List<MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder> deviceBeans = new ArrayList<>();
        deviceBeans.add(deviceBeanHolder);
        myBlueToothDeviceBean.setPointList(deviceBeans);
        // The presenter receives a one-element point list wrapped in MyBlueToothDeviceBean,
        // serialized with Gson.
        String pointInfo = gson.toJson(myBlueToothDeviceBean);
        ErrorLogger.error(TAG, pointInfo);
        getPresenter().submitPrintSettingInfo("", pointInfo);
    }

    /**
     * Shows the test-print button and connected row, then removes the device from the search list
     * by name.
     */
    private void setConnectedDeviceInfo(MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder deviceBeanHolder) {
        blueToothConnectTvTest.setVisibility(View.VISIBLE);
        blueToothConnect.setVisibility(View.VISIBLE);
        connectedDeviceTv.setText(deviceBeanHolder.getPointName());
        refreshDeviceRecycleView(deviceBeanHolder);
    }

    /**
     * Removes every entry whose name matches, using the iterator so removal during the loop is
     * allowed.
     */
    private void refreshDeviceRecycleView(MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder deviceBeanHolder) {
        Iterator<MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder> iterator = blueToothDeviceBeans.iterator();
        while (iterator.hasNext()){
            MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder next = iterator.next();
            if(next.getPointName().equals(deviceBeanHolder.getPointName())){
                iterator.remove();
            }
        }
        blueToothDeviceAdapter.setNewData(blueToothDeviceBeans);
    }

    /**
     * Stores the loaded status as an int and updates the switch icon; the conversion is done by
     * NumberUtils.toInt.
     */
    @Override
    public void getStoreIsOpenAutoPrint(String status) {
        PreferencesUtils.putInt(SearchBTActivity.this, "auto_print", NumberUtils.toInt(status));
        autoPrint = NumberUtils.toInt(status);
        ivAutoPrint.setImageResource(autoPrint == 1 ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
    }

    /**
     * Same handling as the load result, applied after a toggle is submitted.
     */
    @Override
    public void submitStoreIsOpenAutoPrint(String status) {
        PreferencesUtils.putInt(SearchBTActivity.this, "auto_print", NumberUtils.toInt(status));
        autoPrint = NumberUtils.toInt(status);
        ivAutoPrint.setImageResource(autoPrint == 1 ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
    }

    /**
     * Hides the device list wrapper along with showing the empty layout;
     * hideEmptyBlueToothDeviceView does not show that wrapper again.
     */
    private void showEmptyBlueToothDeviceView() {
        if (emptyViewLayout != null) {
            llBlueTooth.setVisibility(View.GONE);
            emptyViewLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyBlueToothDeviceView() {
        if (emptyViewLayout != null) {
            emptyViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Subscribes to the 20 second timer on the main thread; bindUntilEvent ends the subscription
     * when the activity is destroyed, so the check does not run afterwards.
     */
    private void checkIsEmptyViewShow() {
        mObservable.compose(this.bindUntilEvent(ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                checkEmptyView((Long) o);
            }

            // With no devices found, the empty view is shown and discovery stopped; otherwise the
            // empty view is hidden.
            public void checkEmptyView(Long aLong) {
                if(blueToothDeviceBeans.size() == 0){
                    showEmptyBlueToothDeviceView();
                    if(adapter != null){
                        adapter.cancelDiscovery();
                    }
                }else{
                    hideEmptyBlueToothDeviceView();
                }
            }
        }).isUnsubscribed();
    }
    @Override
    protected int setLayoutResId() {
        return R.layout.activity_search_bt;
    }

    /**
     * Receives WorkService messages on the thread its Looper belongs to.
     */
    static class ActivityHandler extends Handler {

        WeakReference<SearchBTActivity> activityRef;

        ActivityHandler(SearchBTActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SearchBTActivity activity = activityRef.get();
            // Only a connect result with arg1 equal to 1 is handled; its obj is the connected
            // device holder, reposted through EventBus for onEvent.
            if (msg.what == WorkService.MSG_CONNECT_RESULT) {
                if (1 == msg.arg1) {
                    ErrorLogger.error(TAG, "蓝牙设备本地连接成功");
                    MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder deviceBeanHolder = (MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder) msg.obj;
                    EventBus.getDefault().post(deviceBeanHolder);
                }
            }
        }
    }
}
