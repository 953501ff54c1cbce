/*
 * Runs a continuous camera scanner for coupon redemption and links to the related record pages.
 * initView reads two intent flags that show or hide the sign-up record and booking entries,
 * requests camera permission and starts decoding into callback. Each decoded code pauses the
 * scanner, beeps, and is passed to a new CustomCapturePresenter together with the activity flag. A
 * delayed runnable resumes scanning two seconds later. onPause cancels any pending resume and
 * pauses the camera, and onResume restarts it.
 */
package app.elsator.view.couponVerify;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.couponverify.presenter.CouponVerifyService;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.capture.CustomCapturePresenter;
import app.elsator.model.javabean.couponVerify.ActivitySignUpInfoBean;
import app.elsator.model.javabean.scanBuy.ScanPurchaseOrderBean;
import app.elsator.view.RealBaseActivity;
import app.elsator.view.scanBuy.ScanBuyWriteOffActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sylarix.androidframe.common.permission.PermissionCallback;
import com.sylarix.androidframe.common.permission.PermissionManager;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ErrorLogger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Scanner screen that decodes continuously from the camera and passes each code to
 * CustomCapturePresenter. Implements CouponVerifyService.View so the presenter can toast, show dialogs and
 * open follow-up pages.
 */
public class CustomCaptureActivity extends RealBaseActivity implements CouponVerifyService.View {
    private static final String TAG = ScanCodeCustomInfoActivity.class.getSimpleName();
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.activity_scanner_camera_container_rl)
    RelativeLayout scanContainerRl;
    @Bind(R.id.activity_scanner_camera_crop_rl)
    RelativeLayout scanCropViewRl;
    @Bind(R.id.status_viewup)
    TextView statusViewup;
    @Bind(R.id.block_log)
    TextView bolck;
    @Bind(R.id.offLine_log_tv)
    TextView offLine;
    @Bind(R.id.zxing_viewfinder_view)
    ScannerFinderView viewfinderView;
    @Bind(R.id.barcode_scanner)
    DecoratedBarcodeView barcodeView;
    @Bind(R.id.activity_signup_record_tv)
    TextView mActivitySignupRecordTv;
    /**
     * Created in initScanner, right after decoding starts; callback uses it on every result.
     */
    private BeepManager beepManager;
    /**
     * Most recent decoded text, which callback passes to the presenter.
     */
    private String lastText;
    /**
     * Read from the intent; it shows the sign-up record entry and is forwarded to dispatchCode
     * with each scan.
     */
    private boolean isEnabledActivity;
    /**
     * Read from the intent; it controls both the booking entry and its divider.
     */
    private boolean isShowReservation;
    /**
     * Kept as one instance so onPause can remove the resume that callback posts; a new Runnable
     * for each post could not be removed.
     */
    private final Runnable resumeScanRunnable = new Runnable() {
        @Override
        public void run() {
            barcodeView.resume();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes 0 where the record screen passes a title bar layout; the back button here is
        // bound from this screen's own views.
        super.onCreate(savedInstanceState, R.layout.activity_custom_capture, 0);
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before any bound field below is touched, since every @Bind field is null until
        // then.
        ButterKnife.bind(this);
        setFirstLoading(false);
        Intent intent = getIntent();
        isEnabledActivity = intent.getBooleanExtra("isEnabledActivity", false);
        isShowReservation = intent.getBooleanExtra("isShowReservation", false);
        mActivitySignupRecordTv.setVisibility(isEnabledActivity ? View.VISIBLE : View.GONE);

        getPermission();
        initScanner();
        // Both views live inside barcodeView's layout and are shown or hidden together according
        // to isShowReservation.
        View view_div = ButterKnife.findById(barcodeView, R.id.div_book_record);
        View view_tv = ButterKnife.findById(barcodeView, R.id.book_record_tv);
        view_div.setVisibility(isShowReservation ? View.VISIBLE : View.GONE);
        view_tv.setVisibility(isShowReservation ? View.VISIBLE : View.GONE);

    }

    private void initScanner() {
        // stopLoading is posted, so it runs later on the UI thread after initView returns rather
        // than during it.
        bolck.post(new Runnable() {
            @Override
            public void run() {
                stopLoading();
            }
        });
        barcodeView.decodeContinuous(callback);
        beepManager = new BeepManager(this);
        // Keeps the finder frame aligned with the crop area each time the layout changes.
        controlKeyboardLayout(scanContainerRl, scanCropViewRl);
    }

    private void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        root.getWindowVisibleDisplayFrame(rect);
                        int location[] = new int[2];
                        scrollToView.getLocationInWindow(location);
                        // Puts the frame 150 px above the crop area's top in window coordinates.
                        // For example, a crop area at y=600 gives a top distance of 450.
                        int top = location[1] - 150;
                        viewfinderView.setTopDistance(top);
                        ErrorLogger.debug("rootInvisibleHeight", "rootInvisibleHeight location[1]=" + location[1] + ";top" + top);
                    }
                });
    }

    @OnClick({R.id.back_iv, R.id.status_viewup, R.id.block_log, R.id.book_record_tv, R.id.offLine_log_tv, R.id.activity_signup_record_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.book_record_tv:
                ActivityNavigator.openBookTable(this,3);
                break;
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.status_viewup:
                // Creates a new presenter for each tap, as the scan callback does, and opens its
                // manual code input.
                new CustomCapturePresenter(this).showInputDialog();
                break;
            case R.id.block_log:
                startActivity(new Intent(this, CardVoucherRecordActivity.class), false);
                break;
            case R.id.offLine_log_tv:
                ActivityNavigator.openStoreAchievement(this,"","","","",1);
                break;
            case R.id.activity_signup_record_tv:
                startActivity(new Intent(this, SignUpRecordActivity.class), false);
                break;
        }
    }

    private void getPermission() {
        // Both outcomes are ignored here; initScanner runs straight after this call without
        // waiting for the result.
        PermissionManager.getInstance().requestPermission(this, new PermissionCallback() {
            @Override
            public void onGranted(String permission) {
            }

            @Override
            public void onDenied(String permission) {
            }
        }, "android.permission.CAMERA");
    }

    private BarcodeCallback callback = new BarcodeCallback() {

        @Override
        public void barcodeResult(BarcodeResult result) {

            ErrorLogger.debug(BaseActivity.TAG, "handleDecode 核销=" + lastText);

            // Pausing first stops further decodes while this result is handled.
            barcodeView.pause();
            if (result.getText() == null) {
                return;
            }
            // Scanning restarts two seconds later, so a code held in front of the camera is not
            // processed again at once; onPause removes this runnable if the screen leaves first.
            barcodeView.postDelayed(resumeScanRunnable, 2000);
            lastText = result.getText();

            beepManager.playBeepSoundAndVibrate();
            //扫码后的处理逻辑
            if (!CommonUtils.isEmpty(lastText)) {
                CustomCapturePresenter presenter = new CustomCapturePresenter(CustomCaptureActivity.this);
                presenter.dispatchCode(lastText, isEnabledActivity);
            } else {
                toast("无效的二维码");
            }

        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the camera each time the screen returns, including when onPause removed a
        // pending delayed resume.
        barcodeView.resume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the delayed resume first stops a pending runnable from restarting the camera
        // after the screen has paused.
        barcodeView.removeCallbacks(resumeScanRunnable);
        barcodeView.pause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the base teardown has run.
        ButterKnife.unbind(this);
    }

    @Override
    public void toast(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void toActivitySignUpInfoPage(ActivitySignUpInfoBean bean, String activityCode) {
        // The bean and the activity code travel as extras under "ActivitySignUpInfo" and
        // "ActivityCode" to SignUpActivity.
        Intent signUpInfo = new Intent();
        signUpInfo.putExtra("ActivitySignUpInfo", bean);
        signUpInfo.putExtra("ActivityCode", activityCode);
        signUpInfo.setClass(this, SignUpActivity.class);
        startActivity(signUpInfo);
    }

    @Override
    public void toScanBuyWriteOff(ScanPurchaseOrderBean bean) {
        // The order bean travels as a Serializable in a Bundle under the key
        // "scanPurchaseOrderBean".
        Intent toScanBuyWriteOffIntent = new Intent(this, ScanBuyWriteOffActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("scanPurchaseOrderBean", bean);
        toScanBuyWriteOffIntent.putExtras(bundle);
        startActivity(toScanBuyWriteOffIntent, false);
    }

    @Override
    public void showMsgDialog(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText("我知道了")
                .show();
    }

    /**
     * Returns this activity, giving the presenter a BaseActivity to work with.
     */
    @Override
    public BaseActivity getAppContext() {
        return this;
    }
}
