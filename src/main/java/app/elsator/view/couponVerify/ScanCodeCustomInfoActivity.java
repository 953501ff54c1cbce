/*
 * Runs a continuous barcode scanner with two modes, chosen by the "activityTag" extra. Without a
 * tag, each newly scanned text is treated as a customer id and looked up on the server; a phone
 * number typed into a dialog takes the same route by mobile. A customer that is found is stored
 * with SellerConfig.setCustomerInfo, and InputCustomerInfoActivity is opened to read it from
 * there. With a tag, the scanned text goes back to the caller as the "code" extra with RESULT_OK,
 * and lastText keeps the same code from being handled twice in a row.
 */
package app.elsator.view.couponVerify;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.CustomerInfoBean;
import app.elsator.model.result.CustomerResult;
import app.elsator.view.RealBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.permission.PermissionCallback;
import com.sylarix.androidframe.common.permission.PermissionManager;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONObject;

public class ScanCodeCustomInfoActivity extends RealBaseActivity implements View.OnClickListener {
    /**
     * Filled by ButterKnife.bind in viewInit, so these stay null until then and initScanner has to
     * run after it.
     */
    @Bind(R.id.barcode_scanner)
    DecoratedBarcodeView barcodeView;
    @Bind(R.id.zxing_viewfinder_view)
    ScannerFinderView    viewfinderView;
    @Bind(R.id.activity_scanner_camera_crop_rl)
    RelativeLayout       scanCropViewRl;
    @Bind(R.id.activity_scanner_camera_container_rl)
    RelativeLayout       scanContainerRl;

    private static final String TAG       = ScanCodeCustomInfoActivity.class.getSimpleName();
    /**
     * The last handled scan text; a repeat of it is ignored. It is cleared only when the id lookup
     * fails with a network error, so after a "customer not found" answer the same code stays
     * ignored.
     */
    private              String lastText;
    private BeepManager beepManager;
    private BaseDialog  phoneDialog;
    private EditText    phoneNumber;
    /**
     * Replaced in viewInit by the intent extra; the scan callback tests it with
     * CommonUtils.isEmpty to choose between lookup and return mode.
     */
    private String activityTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_scanner_camera, 0);
    }

    /**
     * 监听布局，用来控制对齐 .
     * 动态计算最上端的镂空位置
     */
    private void controlKeyboardLayout(final View rootInvisibleView, final View locationView) {
        // Runs on every layout pass, so the viewfinder follows the crop area whenever the layout
        // moves, for example when a keyboard opens.
        rootInvisibleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取rootView需要显示的高度
                Rect rect = new Rect();
                rootInvisibleView.getWindowVisibleDisplayFrame(rect);
                //获取locationView在窗口中的位置
                int[] location = new int[2];
                locationView.getLocationInWindow(location);
                // The distance is the crop view's window y minus 150; a crop view at y=420 gives
                // the viewfinder a top distance of 270.
                int dis = location[1] - 150;

                viewfinderView.setTopDistance(dis);
                ErrorLogger.debug("rootInvisibleHeight", "rootInvisibleHeight" + " location[1]=" + location[1] + ";top" + dis);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        this.setFirstLoading(false);
        viewInit();
    }

    private void viewInit() {
        // Binding comes first because initScanner uses barcodeView and both layouts.
        ButterKnife.bind(this);
        getPermission();

        findViewById(R.id.title_right_tv).setVisibility(View.GONE);
        findViewById(R.id.scan_code_top_tips_tv).setVisibility(View.VISIBLE);
        findViewById(R.id.back_iv).setOnClickListener(this);
        TextView viewup = findViewById(R.id.status_viewup);
        viewup.setText("手动输入顾客信息");
        viewup.setVisibility(View.VISIBLE);
        viewup.setOnClickListener(this);
        initDialog();
        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setText("二维码/条码");
        // Read before initScanner starts decoding, so the callback already sees the caller's mode.
        activityTag = getIntent().getStringExtra("activityTag");
        // Posted to the view's message queue, so the loading state ends after the current
        // initialization step has finished.
        title_tv.post(new Runnable() {
            @Override
            public void run() {
                stopLoading();
            }
        });

        initScanner();
    }

    private void initScanner() {

        // Decodes frames continuously and hands every result to callback, which filters out
        // repeats through lastText.
        barcodeView.decodeContinuous(callback);
        beepManager = new BeepManager(this);

        controlKeyboardLayout(scanContainerRl, scanCropViewRl);
    }

    private void getPermission() {
        final PermissionCallback permissionHandler = new PermissionCallback() {
            @Override
            public void onGranted(String permission) {
            }

            @Override
            public void onDenied(String permission) {
            }
        };
        // The scanner view needs the camera permission to show its preview.
        PermissionManager.getInstance().requestPermission(this, permissionHandler, Manifest.permission.CAMERA);
    }

    private void initDialog() {
        phoneDialog = new BaseDialog(this, R.layout.dialog_customer_phone, R.style.dialog_common) {
            @Override
            public void initView() {
                super.initView();
                findViewById(R.id.dialog_confirm_btn).setOnClickListener(this);
                findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
                phoneNumber = findViewById(R.id.et_phonenumber_dialog);
                phoneNumber.setText("");
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.dialog_cancel_btn:
                        phoneDialog.dismiss();
                        break;
                    case R.id.dialog_confirm_btn:
                        String phoneStr = phoneNumber.getText().toString().trim();
                        // An empty entry keeps the dialog open with a prompt; any other text is
                        // sent as is, with no format check.
                        if (CommonUtils.isEmpty(phoneStr)) {
                            ToastUtil.showMessage(ScanCodeCustomInfoActivity.this, "请输入用户手机号码");
                        } else {
                            doGetUserInfo(phoneStr);
                        }
                        break;
                }

            }
        };

        phoneDialog.init();
        phoneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing on dismiss makes the dialog open blank each time, whether it closed
                // through cancel or after a successful lookup.
                phoneNumber.setText("");
            }
        });

    }

    private void doGetUserInfo(String mobile) {

        SjSupportApi.getInstance().getCustomerInfoByMobile(SellerConfig.customer.getStoreId(), mobile, new ApiRequest(this) {
            @Override
            public void onResult(JSONObject response) {
                ErrorLogger.debug("customerInfo", response.toString());
                CustomerResult result = new CustomerResult(response);
                if (result.isSuccess()) {
                    // The dialog is dismissed only on success, so the typed number stays available
                    // for correction after "customer not found".
                    if (phoneDialog.isShowing()) {

                        phoneDialog.dismiss();
                    }
                    SellerConfig.setCustomerInfo(result.getCustomerInfo());
                    // No "customerId" extra is passed, so InputCustomerInfoActivity submits with
                    // the id stored in the bean.
                    startActivity(new Intent(ScanCodeCustomInfoActivity.this, InputCustomerInfoActivity.class), false);
                } else {
                    ToastUtil.showWarning(ScanCodeCustomInfoActivity.this, "顾客不存在!");

                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.showRequestError(ScanCodeCustomInfoActivity.this);
            }
        });
    }

    /**
     * 根据二维码扫描出的userID查询用户信息
     *
     * @param customerId
     */
    private void doGetUserInfoById(final String customerId) {

        SjSupportApi.getInstance().getCustomerInfoById(SellerConfig.customer.getStoreId(), customerId, new ApiRequest(this) {
            @Override
            public void onResult(JSONObject response) {
                ErrorLogger.debug("customerInfo", response.toString());
                CustomerResult result = new CustomerResult(response);
                if (result.isSuccess()) {
                    CustomerInfoBean info = result.getCustomerInfo();
                    // The scanned string, converted with NumberUtils.toInt, overwrites the
                    // customer id in the returned bean, and the input screen later submits that
                    // id.
                    info.setCustomerId(NumberUtils.toInt(customerId));
                    SellerConfig.setCustomerInfo(info);
                    startActivity(new Intent(ScanCodeCustomInfoActivity.this, InputCustomerInfoActivity.class), false);
                } else {
                    ToastUtil.showWarning(ScanCodeCustomInfoActivity.this, "顾客不存在!");

                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.showRequestError(ScanCodeCustomInfoActivity.this);
                // Clearing lastText lets the same code start a new request when it is scanned
                // again.
                lastText = null;
            }
        });

    }

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // A null text or a repeat of the last handled text is dropped before the beep, so
            // holding the camera on one code gives a single beep and a single request.
            if (result.getText() != null && !result.getText().equals(lastText)) {
                lastText = result.getText();
                beepManager.playBeepSoundAndVibrate();
                if (CommonUtils.isEmpty(activityTag)) {
                    // 根据二维码扫描出的userID查询用户信息

                    if (!CommonUtils.isEmpty(lastText)) {
                        doGetUserInfoById(lastText);
                    } else {
                        ToastUtil.showMessage(ScanCodeCustomInfoActivity.this, "无效的二维码");
                    }
                } else {
                    // Return mode: the scanned text goes back as "code" with RESULT_OK, and the
                    // screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("code", lastText);
                    setResult(RESULT_OK, intent);
                    finishAnimation();
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The camera preview and decoding run only while the screen is in front; onPause stops
        // them.
        barcodeView.resume();
        MobclickAgent.onResume(this);
        findViewById(R.id.status_view).setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.status_viewup:
                // Recreates the dialog if it is missing, then shows it.
                if (phoneDialog != null) {
                    phoneDialog.show();
                } else {
                    initDialog();
                    phoneDialog.show();
                }
                break;

        }

    }
}
