/*
 * Screen for creating a new circle or editing an existing one: a CircleBean passed as the "data"
 * extra selects edit mode, and its absence selects create mode. onCreateMvp reads the intent,
 * styles and prefills the views, then asks the presenter for the circle setting that decides
 * whether the hometown and residence rows are shown. Each field is edited on another screen
 * reached with its own request code, or through a shared city dialog, and every result is written
 * back into mBean. The icon is picked, cropped and then compressed by the presenter, which
 * delivers the path to compressPicSuccess. Saving validates mBean and passes it with that path to
 * the presenter; saveCircleSuccess then posts an update event and closes the screen.
 */
package app.elsator.view.tslm.circle;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.event.CircleUpdateEvent;
import app.elsator.model.javabean.tslm.CircleBean;
import app.elsator.model.javabean.tslm.ProvinceBean;
import app.elsator.view.customView.tslm.PaddingDataCityChoose;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.crop.CropHelper;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.crop.CropInfo;
import com.sylarix.androidframe.permission.PermissionConstants;
import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.callback.PermissionCallback;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.PathUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 设置-圈子创建或者设置
 */
@SuppressWarnings("unchecked")
public class CircleCreateActivity extends LdySBaseMvpActivity<CircleSettingContract.CircleSettingView, CircleSettingPresenter>
    implements PaddingDataCityChoose.CityChooseListener, CircleSettingContract.CircleSettingView {

    /**
     * Each request code must stay distinct, because onActivityResult routes every returned result
     * by this value alone.
     */
    private final static int REQUEST_MATISSE = 17;
    private final static int REQUEST_CIRCLE_NAME = 18;
    private final static int REQUEST_CIRCLE_PROFILE = 19;
    private final static int REQUEST_CROP = 20;
    private final static int REQUEST_CLASSIFY = 21;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.pic_iv)
    ImageView mPicIv;
    @Bind(R.id.name_tv)
    TextView mNameTv;
    @Bind(R.id.hometown_tv)
    TextView mHometownTv;
    @Bind(R.id.residence_tv)
    TextView mResidenceTv;
    @Bind(R.id.synopsis_tv)
    TextView mSynopsisTv;
    @Bind(R.id.create_circle_ll)
    LinearLayout mCreateCircleLl;
    @Bind(R.id.create_circle_tv)
    TextView mCreateCircleTv;
    @Bind(R.id.classify_tv)
    TextView mClassifyTv;
    @Bind(R.id.residence_rl)
    View mResidenceRl;
    @Bind(R.id.hometown_rl)
    View mHometownRl;

    private CircleBean mBean;
    /**
     * True when no bean arrived with the intent. It picks the toolbar title, decides which button
     * acts as save, and decides where the screen goes after a successful save.
     */
    private boolean mIsCreateNew;
    /**
     * The hometown and residence rows share one city dialog, and onConfirm gets no hint about
     * which row opened it, so this flag records the choice.
     */
    private boolean mIsChooseHometown;
    /**
     * The dialog is built on first use and then reused for both rows.
     */
    private PaddingDataCityChoose mCityChooseDialog;

    //裁剪图片
    private CropInfo mCropInfo;
    //压缩后的图片
    private String mLogo;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_circle_create;
    }

    @NonNull
    @Override
    public CircleSettingPresenter createPresenter() {
        return new CircleSettingPresenter(mContext);
    }

    @Override
    protected void onCreateMvp() {
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff8f8f8));
        initIntent();
        setImmersion();
        initViews();
        // The setting is requested only after initViews has bound and styled the rows whose
        // visibility it controls.
        getPresenter().loadCircleSetting();
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    private void initIntent() {
        // A missing extra gives null, which means create mode. An empty bean then replaces it, so
        // later getters and setters never run on null.
        mBean = (CircleBean) getIntent().getSerializableExtra("data");
        mIsCreateNew = mBean == null;
        if (mBean == null) {
            mBean = new CircleBean();
        }
    }

    private void initViews() {
        ViewStyler.getInstance().applyStyle(mPicIv, R.color.color_F8F8F8, R.color.color_ECECEC, 7);
        // In create mode the bottom create button saves. In edit mode that button is hidden, the
        // toolbar text saves instead, and each non-empty field of the existing bean prefills its
        // row.
        if (mIsCreateNew) {
            setU1cityBaseToolBar(mToolbar, "创建" + SellerConfig.getTslmCircleAlias());
            mCreateCircleLl.setVisibility(View.VISIBLE);
            ViewStyler.getInstance().applyColorPair(mCreateCircleTv, SizeUtils.dp2px(22.0F), R.color.color_23B4F3);
        } else {
            setU1cityBaseToolBar(mToolbar, SellerConfig.getTslmCircleAlias() + "信息");
            mCreateCircleLl.setVisibility(View.GONE);
            mToolbarRightTv.setText("保存");
            mToolbarRightTv.setVisibility(View.VISIBLE);
            if (!CommonUtils.isEmpty(mBean.getLogo())) {
                ImageLoader2.getInstance()
                    .displayImage(mBean.getLogo(), R.drawable.list_loading_goods2, mPicIv, 7);
            }
            if (!CommonUtils.isEmpty(mBean.getCircleName())) {
                mNameTv.setText(mBean.getCircleName());
            }
            if (!CommonUtils.isEmpty(mBean.getHometownName())) {
                mHometownTv.setText(mBean.getHometownName());
            }
            if (!CommonUtils.isEmpty(mBean.getBaseAreaName())) {
                mResidenceTv.setText(mBean.getBaseAreaName());
            }
            if (!CommonUtils.isEmpty(mBean.getCircleProfile())) {
                mSynopsisTv.setText(mBean.getCircleProfile());
            }
            if (!CommonUtils.isEmpty(mBean.getCategoryName())) {
                mClassifyTv.setText(mBean.getCategoryName());
            }
        }
    }

    @OnClick({R.id.hometown_rl, R.id.residence_rl, R.id.pic_iv, R.id.name_rl, R.id.synopsis_rl, R.id.create_circle_tv,
        R.id.toolbar_right_tv, R.id.classify_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hometown_rl:
                // The flag is set before the dialog opens, so onConfirm writes the chosen city
                // into the matching bean fields.
                mIsChooseHometown = true;
                showCityChooseDialog();
                break;
            case R.id.residence_rl:
                mIsChooseHometown = false;
                showCityChooseDialog();
                break;
            case R.id.pic_iv:
                chooseImage();
                break;
            case R.id.name_rl:
                // The current name is passed so the input screen can start from it; the edited
                // text returns under REQUEST_CIRCLE_NAME.
                ActivityNavigator.openCircleInput(CircleCreateActivity.this, 0, mBean.getCircleName(), REQUEST_CIRCLE_NAME);
                break;
            case R.id.synopsis_rl:
                ActivityNavigator.openCircleInput(CircleCreateActivity.this, 1, mBean.getCircleProfile(), REQUEST_CIRCLE_PROFILE);
                break;
            case R.id.classify_rl:
                ActivityNavigator.openCircleCategory(CircleCreateActivity.this, REQUEST_CLASSIFY, mBean.getCategoryId(), mBean.getCategoryName());
                break;
            // Both save buttons share the same checks, and they stop at the first failure. An icon
            // passes if the bean already holds a logo URL or a newly compressed path exists.
            // Hometown and residence are required only while their rows are visible; for example,
            // after a setting type of 2 both rows are hidden and neither is checked.
            case R.id.toolbar_right_tv:
            case R.id.create_circle_tv:
                if (CommonUtils.isEmpty(mBean.getLogo()) && CommonUtils.isEmpty(mLogo)) {
                    showToast("请上传图标！");
                    return;
                }
                if (CommonUtils.isEmpty(mBean.getCircleName())) {
                    showToast("请填写名称");
                    return;
                }
                if (mHometownRl.getVisibility() == View.VISIBLE && CommonUtils.isEmpty(mBean.getHometownName())) {
                    showToast("请选择家乡");
                    return;
                }
                if (mResidenceRl.getVisibility() == View.VISIBLE && CommonUtils.isEmpty(mBean.getBaseAreaName())) {
                    showToast("请选择根据地");
                    return;
                }
                if (CommonUtils.isEmpty(mBean.getCircleProfile())) {
                    showToast("请输入简介");
                    return;
                }
                // mLogo is null when no new image was chosen, which happens in edit mode when the
                // existing logo is kept.
                getPresenter().saveCircle(mBean, mLogo);
                break;
            default:
                break;
        }
    }

    private void chooseImage() {
        // Camera and storage permissions are requested first. When they are granted, one image can
        // be picked or captured, and the result returns under REQUEST_MATISSE.
        new PermissionRequester.Builder(this).setCallback(new PermissionCallback() {
            @Override
            public void onPermissionSuccessful() {
                Matisse.from(CircleCreateActivity.this)
                    .choose(MimeType.ofImage())
                    .theme(R.style.Matisse_Dracula)
                    .countable(false)
                    .maxSelectable(1)
                    .thumbnailScale(0.85f)
                    .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "app.elsator.updateProvider"))
                    .forResult(REQUEST_MATISSE);
            }

            @Override
            public void onPermissionFailure() {
                showToast("权限请求失败");
            }
        }).build()
            .request(PermissionConstants.CAMERA, PermissionConstants.STORAGE);
    }

    private void showCityChooseDialog() {
        if (mCityChooseDialog == null) {
            // The province and city list is read from stored JSON. If it is empty, no dialog is
            // created, so a later tap tries again.
            String cityJson = SellerConfig.getSpeedinessAddress();
            if (CommonUtils.isEmpty(cityJson)) {
                showToast("省市列表数据为空");
                return;
            }
            List<ProvinceBean> options1Items = GsonHelper.getInstance().fromJsonList(cityJson, ProvinceBean.class);

            mCityChooseDialog = new PaddingDataCityChoose(mContext, R.style.FullScreenDialog, options1Items);
            mCityChooseDialog.setLastViewVisible(View.GONE);
            mCityChooseDialog.getCancelBtn().setBackground(null);
            mCityChooseDialog.getCancelBtn().setTextColor(ResourceUtils.getColor(R.color.normal_text_color));
            mCityChooseDialog.getConfirmBtn().setBackground(null);
            mCityChooseDialog.getConfirmBtn().setTextColor(ResourceUtils.getColor(R.color.color_23B4F3));
            mCityChooseDialog.setCityChooseListener(this);

            // The dialog window is made a full-width, white, bottom-anchored sheet with no decor
            // padding.
            Window window = mCityChooseDialog.getWindow();
            window.setWindowAnimations(R.style.PopupAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        // Guards against calling show again on a dialog that is already visible.
        if (!mCityChooseDialog.isShowing()) {
            mCityChooseDialog.show();
        }
    }

    @Override
    public void compressPicSuccess(String logoPath) {
        // The compressed path is kept apart from the bean's logo, so in edit mode the old logo URL
        // still satisfies the icon check.
        this.mLogo = logoPath;
        ImageLoader2.getInstance()
            .displayImage(logoPath, R.drawable.list_loading_goods2, mPicIv, 7);
    }

    @Override
    public void saveCircleSuccess(CircleBean bean) {
        // After a create, the settings screen opens with the bean returned by the server. After an
        // edit, the posted event carries that returned bean, but the activity result returns the
        // locally edited mBean under "data".
        if (mIsCreateNew) {
            showToast("创建成功");
            EventBus.getDefault().post(new CircleUpdateEvent());
            ActivityNavigator.openCircleSetting(mContext, bean);
            finish();
        } else {
            showToast("保存成功");
            CircleUpdateEvent event = new CircleUpdateEvent();
            event.setCircleBean(bean);
            EventBus.getDefault().post(event);
            Intent backIntent = new Intent();
            backIntent.putExtra("data", mBean);
            setResult(RESULT_OK, backIntent);
            finish();
        }
    }

    @Override
    public void getStoreCommunityCircleSettingFinish(int type) {
        // Both lines apply the same condition: type 1 shows both rows, and any other value hides
        // both.
        mResidenceRl.setVisibility(1 == type ? View.VISIBLE : View.GONE);
        mHometownRl.setVisibility(1 != type ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCancel() {
        // onCancel comes only from the dialog, so the dialog already exists when it runs.
        mCityChooseDialog.dismiss();
    }

    @Override
    public void onConfirm(String provinceName, String cityName, String districtName, String provinceCode, String cityCode, String districtCode) {
        // Only the city name and code are stored; the province and district values are ignored. If
        // either city value is empty, a toast appears and the dialog stays open.
        if (CommonUtils.isEmpty(cityName)) {
            showToast("城市名为空");
            return;
        }
        if (CommonUtils.isEmpty(cityCode)) {
            showToast("城市编码为空");
            return;
        }
        mCityChooseDialog.dismiss();
        if (mIsChooseHometown) {
            mBean.setHometownName(cityName);
            mBean.setHometown(cityCode);
            mHometownTv.setText(cityName);
        } else {
            mBean.setBaseAreaName(cityName);
            mBean.setBaseArea(cityCode);
            mResidenceTv.setText(cityName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the first picked URI is used. It is cropped to a 150 by 150 output whose result
            // returns under REQUEST_CROP.
            case REQUEST_MATISSE:
                if (resultCode == RESULT_OK) {
                    List<Uri> uriList = Matisse.obtainResult(data);
                    if (!CollectionUtils.isEmpty(uriList)) {
                        mCropInfo = new CropInfo();
                        mCropInfo.setSourceUri(uriList.get(0));
                        Uri destination = mCropInfo.createOutputUri(mContext);
                        // A null output URI stops the flow before cropping, so mCropInfo holds a
                        // source but no output.
                        if (destination == null) {
                            showToast("外部存储无法使用");
                            return;
                        }
                        mCropInfo.setOutputUri(destination);
                        mCropInfo.setOutputWidth(150);
                        mCropInfo.setOutputHeight(150);
                        CropHelper.startCrop(this, mCropInfo, REQUEST_CROP);
                    }
                }
                break;
            case REQUEST_CIRCLE_NAME:
                // An empty or missing result leaves the previous name unchanged. The profile
                // branch below follows the same rule.
                if (resultCode == RESULT_OK && data != null && !CommonUtils.isEmpty(data.getStringExtra("data"))) {
                    mBean.setCircleName(data.getStringExtra("data"));
                    mNameTv.setText(mBean.getCircleName());
                }
                break;
            case REQUEST_CIRCLE_PROFILE:
                if (resultCode == RESULT_OK && data != null && !CommonUtils.isEmpty(data.getStringExtra("data"))) {
                    mBean.setCircleProfile(data.getStringExtra("data"));
                    mSynopsisTv.setText(mBean.getCircleProfile());
                }
                break;
            case REQUEST_CROP:
                // If cropping is cancelled, the original picked image is compressed instead of the
                // cropped output. Either way the URI is turned into a file path for the presenter.
                Uri uri = resultCode == RESULT_OK
                    ? mCropInfo.getOutputUri()
                    : mCropInfo.getSourceUri();
                String fileReallyPath = PathUtils.getPath(mContext, uri);
                //压缩图片
                getPresenter().compressPic(fileReallyPath);
                break;
            case REQUEST_CLASSIFY:
                // The category comes back as a Bundle under "data", holding the keys categoryId
                // and categoryName.
                if (resultCode == RESULT_OK && data != null && data.getBundleExtra("data") != null) {
                    Bundle bundle = data.getBundleExtra("data");
                    mBean.setCategoryId(bundle.getString("categoryId"));
                    mBean.setCategoryName(bundle.getString("categoryName"));
                    mClassifyTv.setText(mBean.getCategoryName());
                }
                break;
            default:
                break;
        }
    }
}
