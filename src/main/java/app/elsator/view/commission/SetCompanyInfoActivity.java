/*
 * Hosts a three-part company-information form with a picture flow for its subviews. The first two
 * subviews report picture requests to this activity, which records the request type and shows a
 * reused dialog backed by one PictureTaker. Choosing the album asks for storage permission, then
 * opens a single-image picker. Every activity result goes to the PictureTaker, and results for the
 * picker's request code are also logged. The submit label, throttled to one click per second,
 * checks each subview's data in turn.
 */
package app.elsator.view.commission;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.view.commission.view.BaseCompanyView;
import app.elsator.view.commission.view.CompanyView1;
import app.elsator.view.commission.view.CompanyView2;
import app.elsator.view.commission.view.CompanyView3;

import butterknife.Bind;

import com.blankj.utilcode.util.FileUtils;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.pictureTaker.PictureTakeDialog;
import com.sylarix.androidframe.Component.pictureTaker.PictureTaker;
import com.sylarix.androidframe.utils.log.LogUtils;
import com.sylarix.androidframe.permission.PermissionConstants;
import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.callback.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 设置企业info Activity
 */
public class SetCompanyInfoActivity extends LdySBaseMvpActivity<SetCompanyInfoView, SetCompanyInfoPresenter>
        implements BaseCompanyView.PictureTakeListener{

    private PictureTaker mPictureTaker;

    /**
     * Set to true only after a picture result whose file length is positive.
     */
    private boolean isNeedDeleteTemp;

    private PictureTakeDialog mPictureTakeDialog;

    /**
     * Request type passed in by the subview that asked for a picture; each new request overwrites
     * it.
     */
    private int opType;

    /**
     * Request code used both to launch the image picker and to recognise its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 20;

    @Bind(R.id.company_view_1)
    CompanyView1 mCompanyView1;

    @Bind(R.id.company_view_2)
    CompanyView2 mCompanyView2;

    @Bind(R.id.company_view_3)
    CompanyView3 mCompanyView3;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.submit_tv)
    TextView tvSubmit;

    @Override
    public @NonNull
    SetCompanyInfoPresenter createPresenter() {
        return new SetCompanyInfoPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_set_company_info;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
        getImmersion().init();
    }

    @Override
    protected void onCreateMvp() {
        setU1cityBaseToolBar(toolbar, "设置企业信息");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation goes through onBackPressed, so both the navigation icon and the
                // back key close the screen with finishAnimation.
                onBackPressed();
            }
        });
        setImmersion();
        initViews();
        // The picture taker is created here, before any subview can ask for a picture, because the
        // dialog is built around it.
        initPictureTaker();
    }

    @Override
    public void onBackPressed() {
        finishAnimation();
    }

    private void initViews() {
        // Only the first two subviews report picture requests; the third is not registered here.
        mCompanyView1.setOnPictureTakeListener(this);
        mCompanyView2.setOnPictureTakeListener(this);

        // throttleFirst passes the first click and ignores further clicks for one second, so a
        // double tap runs submit only once.
        RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submit();
            }
        });
    }

    private void initPictureTaker() {
        mPictureTaker = new PictureTaker(this, "");
        mPictureTaker.setCropEnabled(false);
        mPictureTaker.setOnPictureTakeListener(new PictureTaker.OnPictureTakeListener() {
            @Override
            public void onPictureTaked(String filePath) {
                // A result file whose length is zero or below is treated as a failed take and
                // reported back to the picture taker instead of being used.
                if (FileUtils.getFileLength(new File(filePath)) <= 0) {
                    mPictureTaker.onTakeFailed();
                    return;
                }
                isNeedDeleteTemp = true;
                List<String> pathList = new ArrayList<>();
                pathList.add(filePath);
            }
        });
    }

    private void submit() {
        // Validation runs view by view and stops at the first invalid one, so later views are only
        // checked once the earlier ones pass.
        if (!mCompanyView1.isDataValid()) return;

        if (!mCompanyView2.isDataValid()) return;

        if (!mCompanyView3.isDataValid()) return;

    }

    @Override
    public void onPictureTake(int opType) {
        this.opType = opType;
        showPictureTakeDialog();
    }

    private void showPictureTakeDialog() {
        // The dialog is built once and reused. It shares mPictureTaker, and only its album choice
        // is handled here.
        if (mPictureTakeDialog == null) {
            mPictureTakeDialog = new PictureTakeDialog(this, mPictureTaker);
            mPictureTakeDialog.setCanceledOnTouchOutside(true);
            mPictureTakeDialog.setOnPictureTakerClickListener(new PictureTakeDialog.OnPictureTakerClickListener() {
                @Override
                public void onPickFromAlbum() {
                    new PermissionRequester.Builder(SetCompanyInfoActivity.this)
                            .setCallback(permissionListener)
                            .build()
                            .request(new String[][]{PermissionConstants.STORAGE});
                }
            });
        }
        mPictureTakeDialog.show();
    }

    /**
     * This is a field initialiser, so the callback already exists when the dialog triggers a
     * permission request.
     */
    PermissionCallback permissionListener = new PermissionCallback() {
        @Override
        public void onPermissionSuccessful() {

            // Picker setup: one image only, four per row, preview on; camera, compression, click
            // sound and animation are off. The result comes back to onActivityResult under
            // REQUEST_CODE_CHOOSE.
            Phoenix.with()
                    .theme(PhoenixOption.THEME_DEFAULT)// 主题
                    .fileType(MimeType.ofImage()) // 显示的文件类型图片、视频、图片和视频
                    .maxPickNumber(1)   // 最大选择数量
                    .spanCount(4)       //每行显示个数
                    .enablePreview(true) // 是否打开预览
                    .enableCamera(false)  // 是否打开相机
                    .enableCompress(false)    // 是否压缩
                    .enableClickSound(false)   // 是否打开点击声音
                    .enableAnimation(false)     //是否打开动画
                    .start(SetCompanyInfoActivity.this, 1, REQUEST_CODE_CHOOSE);
        }

        @Override
        public void onPermissionFailure() {
            // A denied storage permission only shows a toast; the picker is not opened.
            showToast("权限请求失败！");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the picture taker with its request code, whatever that code
        // is, before the picker's own code is checked.
        mPictureTaker.handleActivityResult(data, requestCode);
        if (REQUEST_CODE_CHOOSE == requestCode) {
            LogUtils.print(Phoenix.result(data));
        }
    }
}
