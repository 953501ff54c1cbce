/*
 * Screen for turning multi-point printing on or off and choosing a print mode for each point in a
 * list. initView wires the list adapter and the mode dialog, then fetches the saved settings. The
 * response fills the shared point list and the open flag, and updatePageUI draws the switch from
 * them. Tapping a row's mode name opens the dialog, whose choice comes back through dialogOnclick
 * and rewrites that point's type. Saving serializes the list and sends it with the flag, and the
 * activity closes after a successful save or when loading fails.
 */
package app.elsator.view.printer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.view.RealBaseActivity;
import app.elsator.view.customView.DialogHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class PrintTestAfterConnnectedActivity extends RealBaseActivity implements
        PrinterModeSelectedDialog.PrintModeSettingInterface {

    @Bind(R.id.title_tv)
    TextView title;

    @Bind(R.id.iv_save_mode_flag)
    ImageView toogleImg;

    @Bind(R.id.blue_tooth_bottom_container_save)
    LinearLayout saveModeLayout;

    @Bind(R.id.blue_tooth_have_connected_container)
    LinearLayout connectedDeviceLayout;


    @Bind(R.id.recycler_view_device_connected)
    RecyclerView mRecyclerView;
    /**
     * Displays blueToothDeviceBeans; after a load, setNewData hands it that list.
     */
    BlueToothConnectedAdapter mAdapter;


    /**
     * Created once in setConnectedDeviceAdapterListener and reused for every row; the row being
     * edited is passed in through setMyBlueToothConnetedBean before each show.
     */
    PrinterModeSelectedDialog printerModeSelectedDialog;

    /**
     * The row last tapped for editing, overwritten on every tap of a mode name.
     */
    MyBlueToothConnetedBean.MyBlueToothConnetedBeanHolder myBlueToothConnetedBean;

    /**
     * Shared page state. It is replaced by the server list only when that list is non-empty,
     * edited in place by dialogOnclick, and serialized by submitPrintSettingInfo. If the server
     * returns no points, it stays the empty list it starts as.
     */
    List<MyBlueToothConnetedBean.MyBlueToothConnetedBeanHolder> blueToothDeviceBeans = new ArrayList<>();

    /**
     * Open flag as received from the server and null until the load succeeds. updatePageUI treats
     * only "1" as on and flips the flag between "1" and "0" on each toggle.
     */
    private String isOpenPrintMode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_print_test_after_connnected, R.layout.title_default);
    }


    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        //不进行异步请求当前页面的数据
        setFirstLoading(false);
        title.setText("设置打印模式");
        mAdapter = new BlueToothConnectedAdapter(R.layout.activity_blue_tooth_device_connected_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // Must run before any row can be tapped, because it creates the dialog that the item click
        // listener shows.
        setConnectedDeviceAdapterListener();
        // The switch and the list keep their layout defaults until this request returns and calls
        // updatePageUI(false).
        getPrintSettingInfo();

    }

    private void demo() {
        for (int i = 0; i < 3; i++) {
            MyBlueToothConnetedBean.MyBlueToothConnetedBeanHolder holder = new MyBlueToothConnetedBean.MyBlueToothConnetedBeanHolder();
            holder.setPointName("100001" + i);
            holder.setPointType("");
            blueToothDeviceBeans.add(holder);
        }
        mAdapter.setNewData(blueToothDeviceBeans);
    }

    private void setConnectedDeviceAdapterListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the mode-name child view are handled, and the holder is read by
                // position so it matches the row the adapter currently shows.
                switch (view.getId()) {
                    case R.id.blue_tooth_device_print_mode_name: //点击打印模式切换弹框
                        myBlueToothConnetedBean = mAdapter.getItem(position);
                        ToastUtil.show(PrintTestAfterConnnectedActivity.this,
                                myBlueToothConnetedBean.getPointName());
                        printerModeSelectedDialog.setMyBlueToothConnetedBean(myBlueToothConnetedBean);
                        printerModeSelectedDialog.show();

                        break;
                    default:
                        break;
                }
            }
        });


        printerModeSelectedDialog = new PrinterModeSelectedDialog(this);
        printerModeSelectedDialog.setPrintModelSetingInterface(this);
    }


    @OnClick({R.id.back_iv, R.id.iv_save_mode_flag, R.id.blue_tooth_bottom_container_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.blue_tooth_connect_tv_save:
            case R.id.blue_tooth_bottom_container_save:

                submitPrintSettingInfo();
                break;
            case R.id.iv_save_mode_flag:
                updatePageUI(true);
                break;
        }
    }

    /**
     * 打印模式Dialog选择点击回调
     *
     * @param modeType
     * @param connetedBeanHolder
     */
    @Override
    public void dialogOnclick(int modeType, MyBlueToothConnetedBean.MyBlueToothConnetedBeanHolder connetedBeanHolder) {
        //先从当前列表查找出当前这个holder bean，然后重新设置一下对象并且通过position进行设置
        for (int i = 0; i < blueToothDeviceBeans.size(); i++) {
            // Rows are matched by point name, and only the first match changes. Mode 1 stores "1",
            // mode 2 stores "2", and any other value, such as the 3 sent by the dialog's default
            // option, stores "0".
            if (blueToothDeviceBeans.get(i).getPointName().equals(connetedBeanHolder.getPointName())) {
                if (modeType == 1) {
                    blueToothDeviceBeans.get(i).setPointType("1");

                } else if (modeType == 2) {
                    blueToothDeviceBeans.get(i).setPointType("2");
                } else {
                    blueToothDeviceBeans.get(i).setPointType("0");
                }
                // Replaces the item at i so the adapter redraws just that row with its new type.
                mAdapter.setData(i, blueToothDeviceBeans.get(i));
                break;
            }
        }


    }

    /**
     * 开始进行布局变化
     * 第一次进入到当前页面过后根据从后台拿到的数据进行变化
     *
     * @param isClick 用于判断是否是点击切换所触发的布局变化
     */
    private void updatePageUI(boolean isClick) {
        // Any value other than "1", including null or empty, counts as off. With isClick false the
        // current state is only drawn; with true it is flipped first, so "1" becomes "0", the
        // switch shows closed and the point list is hidden.
        if (CommonUtils.isEmpty(isOpenPrintMode) == false && isOpenPrintMode.equals("1")) {
            if (isClick) {
                isOpenPrintMode = "0";

                toogleImg.setImageResource(R.drawable.ic_switch_close);

                connectedDeviceLayout.setVisibility(View.GONE);

            } else {
                toogleImg.setImageResource(R.drawable.ic_switch_open);
                connectedDeviceLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (isClick) {

                isOpenPrintMode = "1";
                toogleImg.setImageResource(R.drawable.ic_switch_open);

                connectedDeviceLayout.setVisibility(View.VISIBLE);
            } else {
                toogleImg.setImageResource(R.drawable.ic_switch_close);
                connectedDeviceLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 获取打印相关设置的信息
     */
    private void getPrintSettingInfo() {
        SjSupportApi.getInstance().getPrintSettingInfo(new HttpCallback(PrintTestAfterConnnectedActivity.this) {
            @Override
            public void onSuccess(ApiResponse apiResponse) throws Exception {
                // The result string is parsed into one bean that carries both the point list and
                // the open flag.
                MyBlueToothConnetedBean bean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), MyBlueToothConnetedBean.class);
                //服务器返回的是 0 或者 1  0代表关闭， 1代表开启
                List<MyBlueToothConnetedBean.MyBlueToothConnetedBeanHolder> list = bean.getPointList();
                // A missing or empty list leaves blueToothDeviceBeans holding whatever it already
                // had.
                if (list != null && list.size() > 0) {
                    blueToothDeviceBeans = list;
                }
                isOpenPrintMode = bean.getIsOpenMorePoint();
                mAdapter.setNewData(blueToothDeviceBeans);
                // Called with isClick false so the switch shows the loaded flag without changing
                // it.
                updatePageUI(false);
            }

            @Override
            public void onFailure(ApiResponse apiResponse) {
                super.onFailure(apiResponse);
                // Without loaded settings the page has nothing to edit, so both failure paths
                // close it; onError shows a toast first.
                finish();
            }

            @Override
            public void onError(int errorCode) {
                ToastUtil.show(PrintTestAfterConnnectedActivity.this, "加载失败");
                finish();
            }
        });
    }


    /**
     * 提交保存当前的打印机相关设置
     */
    private void submitPrintSettingInfo() {
        MyBlueToothConnetedBean myBlueToothConnetedBean = new MyBlueToothConnetedBean();

        // The whole wrapper bean is serialized, so the JSON is an object holding the point list
        // rather than a bare array.
        myBlueToothConnetedBean.setPointList(blueToothDeviceBeans);
        //把pointList转化为json串
        String pointListJson = GsonHelper.getInstance().toJson(myBlueToothConnetedBean);

        ErrorLogger.error(TAG,"isOpenPrintMode="+isOpenPrintMode+pointListJson);
        // isOpenPrintMode is sent exactly as it stands, meaning the last loaded or toggled value.
        SjSupportApi.getInstance().submitPrintSettingInfo(isOpenPrintMode, pointListJson, new HttpCallback(PrintTestAfterConnnectedActivity.this) {
            @Override
            public void onSuccess(ApiResponse apiResponse) throws Exception {
                ToastUtil.show(PrintTestAfterConnnectedActivity.this, "保存成功");
                // The page closes only on success, so the user's edits stay on screen when a save
                // fails.
                finish();
            }

            @Override
            public void onFailure(ApiResponse apiResponse) {
                super.onFailure(apiResponse);
                // The server's message becomes the dialog title; onError passes null instead,
                // which showErrorDialog replaces with its default title.
                showErrorDialog(apiResponse.getMessage());
            }

            @Override
            public void onError(int errorCode) {
                showErrorDialog(null);
            }
        });
    }


    private void showErrorDialog(String errorMsg) {
        // The dialog has a single OK button that only dismisses it, and the page stays open so the
        // user can save again.
        final DialogHelper dialog = new DialogHelper(this, 1);
        dialog.setTitle(CommonUtils.isEmpty(errorMsg) ? "保存失败" : errorMsg);
        dialog.setOkText("我知道了");

        dialog.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
            @Override
            public void onOkClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
