/*
 * Shows a recruitment poster that invites guides to apply, and lets the user save it or share it
 * to WeChat. Each onStart fetches content through SjSupportApi, with the endpoint chosen by the
 * login role. The success callback parses the JSON into a GuideRecruitBean, and onFreshUiByContent
 * then shows either the poster or a not-open notice, filling in the header or custom image and the
 * QR code. savePoster draws the poster layout into a new JPEG each time, while sharing reuses
 * mShareBmp, which every refresh clears. Clicks reach onClick through the ButterKnife binding and
 * are dispatched by view id.
 */
package app.elsator.view.guideRecruit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.core.SellerConfig;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.javabean.guideRecruit.GuideRecruitBean;
import app.elsator.view.customerUpgrade.MessageApplyActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.Component.qrcode.QrCodeHelper;
import com.sylarix.androidframe.common.file.DirOptions;
import com.sylarix.androidframe.common.file.StorageUtils;
import com.sylarix.androidframe.common.bitmap.BitmapUtil;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.lang.ref.WeakReference;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareCallback;
import moncity.umengcenter.share.SharePoster;
import moncity.umengcenter.share.channel.WechatCircleShare;
import moncity.umengcenter.share.channel.WechatShare;

public class GuideRecruitActivity extends LdySBaseActivity {
    @Bind(R.id.iv_guider_recruit_business_icon)
    ImageView ivGuiderRecruitBusinessIcon;
    @Bind(R.id.tv_guider_recruit_business_name)
    TextView tvGuiderRecruitBusinessName;
    @Bind(R.id.iv_guider_recruit_business_icon2)
    ImageView ivGuiderRecruitBusinessIcon2;
    @Bind(R.id.tv_guider_recruit_business_name2)
    TextView tvGuiderRecruitBusinessName2;
    @Bind(R.id.tv_guider_recruit_tip)
    TextView tvGuiderRecruitTip;
    @Bind(R.id.iv_guider_recruit_code)
    ImageView ivGuiderRecruitCode;
    @Bind(R.id.tv_guider_recruit_save)
    TextView tvGuiderRecruitSave;
    @Bind(R.id.tv_guider_recruit_wechat)
    TextView tvGuiderRecruitWechat;
    @Bind(R.id.tv_guider_recruit_circle)
    TextView tvGuiderRecruitCircle;
    @Bind(R.id.tv_to_open)
    TextView tvToOpen;
    @Bind(R.id.ll_not_open_container)
    LinearLayout llNotOpenContainer;
    @Bind(R.id.tv_guider_recruit_check)
    TextView tvGuiderRecruitCheck;
    @Bind(R.id.tv_guider_recruit_count)
    TextView tvGuiderRecruitCount;
    @Bind(R.id.sl_guider_recruit_container)
    ScrollView slGuiderRecruitContainer;
    @Bind(R.id.ll_guider_recruit_poster)
    LinearLayout llGuiderRecruitPoster;
    @Bind(R.id.tv_guider_recruit)
    TextView tvGuiderRecruit;
    @Bind(R.id.ll_guider_recruit_bottom)
    LinearLayout llGuiderRecruitBottom;
    @Bind(R.id.iv_custom_poster)
    ImageView ivCustomPoster;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rl_guider_recruit_check)
    RelativeLayout rlGuiderRecruitCheck;
    @Bind(R.id.rl_guider_recruit_head)
    RelativeLayout rlGuiderRecruitHead;
    /**
     * Supplies the guider alias used in the title, so it must be created before initTitle runs.
     */
    private GoodsTagHelper goodsTagModelWork;
    /**
     * Action codes for onTitleBarActionClick; the right title text passes the setting code.
     */
    private static final int TITLE_ACTION_TAG_BACK = 0x01;
    private static final int TITLE_ACTION_TAG_SETTING = 0x02;
    /**
     * Copied from the bean on each refresh where recruiting is open; the value 1 selects the
     * default header layout.
     */
    private int isUseDefault;

    /**
     * 设置沉浸
     */
    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_guider_recruit;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than once means that returning from either settings screen
        // reloads the content, so changes made there show up on the poster.
        requestContent();
    }

    /**
     * 初始化view
     */
    public void initView() {
        goodsTagModelWork = new GoodsTagHelper(this);
        initTitle();
    }

    /**
     * 初始化头部
     */
    private void initTitle() {
        // With an empty alias the title is "导购招募"; with an alias such as "A" it becomes "A招募".
        toolbarTitle.setText(CommonUtils.isEmpty(goodsTagModelWork.getGuiderAlias()) ? "导购招募" : goodsTagModelWork.getGuiderAlias() + "招募");
        toolbarRightTv.setText("招募设置");
        // The navigation icon finishes directly rather than going through TITLE_ACTION_TAG_BACK.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuideRecruitActivity.this.finish();
            }
        });
        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBarActionClick(TITLE_ACTION_TAG_SETTING);
            }
        });
    }

    /**
     * 请求网络数据
     */
    private void requestContent() {
        // Role 0 queries by store id (sent as a string), role 1 by business id, and any other
        // value by channel id.
        int loginRole = SellerConfig.customer.getLoginRole();
        HttpCallback httpCallback = new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                // A failed request does nothing in onError, so the screen keeps whatever the last
                // successful refresh showed.
                GuideRecruitBean mGuideRecruitBean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), GuideRecruitBean.class);
                onFreshUiByContent(mGuideRecruitBean);
            }

            @Override
            public void onError(int statusCode) {

            }
        };
        if (loginRole == 0) {
            SjSupportApi.getInstance().fetchStoreRecruitGuider(String.valueOf(SellerConfig.customer.getStoreId()), httpCallback);
        } else if (loginRole == 1) {
            SjSupportApi.getInstance().fetchBusinessRecruitGuider(SellerConfig.customer.getBusinessId(), httpCallback);
        } else {
            SjSupportApi.getInstance().fetchChannelRecruitGuider(SellerConfig.customer.getChannelId(), httpCallback);
        }

    }

    /**
     * 响应头部按钮逻辑
     *
     * @param action
     */
    private void onTitleBarActionClick(int action) {
        // The back code plays finishAnimation, the setting code opens StoreRecruitSettingActivity,
        // and any other value does nothing.
        switch (action) {
            case TITLE_ACTION_TAG_BACK:
                finishAnimation();
                break;
            case TITLE_ACTION_TAG_SETTING:
                Intent intent = new Intent(this, StoreRecruitSettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Captured on the first share after each content refresh and reused by later shares until the next refresh.
     * Saving the poster draws a new bitmap each time instead.
     */
    private Bitmap mShareBmp;
    /**
     * The latest fetched content, replaced on each successful response.
     */
    private GuideRecruitBean mGuideRecruitBean;

    private void onFreshUiByContent(GuideRecruitBean mGuideRecruitBean) {
        this.mGuideRecruitBean = mGuideRecruitBean;
        // Dropping the cached share bitmap forces the next share to capture the poster again with
        // the new content.
        mShareBmp = null;
        // The settings button appears only for login role 1 together with recruit method 1.
        toolbarRightTv.setVisibility(SellerConfig.customer.getLoginRole() == 1 && NumberUtils.toInt(mGuideRecruitBean.getRecruitMethod()) == 1 ? View.VISIBLE : View.GONE);
        // Recruiting counts as open only when the flag is exactly "1"; a null or any other value
        // shows the not-open notice.
        boolean open = (mGuideRecruitBean.getIsBusinessOpenRecruitGuider() != null && mGuideRecruitBean.getIsBusinessOpenRecruitGuider().equals("1"));
        if (open) {
            llGuiderRecruitBottom.setVisibility(View.VISIBLE);
            llNotOpenContainer.setVisibility(View.GONE);
            slGuiderRecruitContainer.setVisibility(View.VISIBLE);
            // The check row needs at least one application and a recruit method other than 2:
            // applyNum "3" with method "1" shows it, while the same count with method "2" hides
            // it.
            rlGuiderRecruitCheck.setVisibility(NumberUtils.toInt(this.mGuideRecruitBean.getApplyNum()) > 0 && NumberUtils.toInt(this.mGuideRecruitBean.getRecruitMethod()) != 2 ? View.VISIBLE : View.GONE);
            tvGuiderRecruitCount.setVisibility(NumberUtils.toInt(this.mGuideRecruitBean.getApplyNum()) > 0 ? View.VISIBLE : View.GONE);
            // Counts above 99 are capped: "150" displays "99+", while "42" displays the raw string
            // "42".
            CommonUtils.setText(tvGuiderRecruitCount, NumberUtils.toInt(this.mGuideRecruitBean.getApplyNum()) > 99 ? "99+" : this.mGuideRecruitBean.getApplyNum());
            isUseDefault = NumberUtils.toInt(this.mGuideRecruitBean.getIsUseDefault());
            // A value of 1 uses the built-in header with logo, name and tip text; any other value
            // hides that header and shows the downloaded custom poster image instead.
            if (NumberUtils.toInt(this.mGuideRecruitBean.getIsUseDefault()) == 1) {
                rlGuiderRecruitHead.setVisibility(View.VISIBLE);
                ivCustomPoster.setVisibility(View.GONE);
                ImageLoader2.getInstance().displayIcon(mGuideRecruitBean.getLogoUrl(), ivGuiderRecruitBusinessIcon);
                ImageLoader2.getInstance().displayIcon(mGuideRecruitBean.getLogoUrl(), ivGuiderRecruitBusinessIcon2);
                CommonUtils.setText(tvGuiderRecruitBusinessName, mGuideRecruitBean.getBusinessName());
                CommonUtils.setText(tvGuiderRecruitBusinessName2, mGuideRecruitBean.getBusinessName() + "邀请你");
                CommonUtils.setText(tvGuiderRecruitTip, mGuideRecruitBean.getInvateTips());
            } else {
                rlGuiderRecruitHead.setVisibility(View.GONE);
                ivCustomPoster.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().display(mGuideRecruitBean.getPosterPicUrl(), ivCustomPoster);
            }
            // The QR code is 80dp square and encodes WxChoiceShopPosterUrl when it is set,
            // otherwise getUrl. When a logo URL exists, the create variant is used, which also
            // receives the logo and writes into the image view through a weak reference; without a
            // logo, createSimple is used.
            QrCodeHelper helper = new QrCodeHelper();
            helper.setSize(SizeUtils.dp2px(80.0F), SizeUtils.dp2px(80.0F));
            if (!CommonUtils.isEmpty(mGuideRecruitBean.getLogoUrl())) {
                helper.create(mContext, CommonUtils.isEmpty(mGuideRecruitBean.getWxChoiceShopPosterUrl()) ? mGuideRecruitBean.getUrl() : mGuideRecruitBean.getWxChoiceShopPosterUrl(), 500, mGuideRecruitBean.getLogoUrl(), new WeakReference<>(ivGuiderRecruitCode));
            } else {
                helper.createSimple(CommonUtils.isEmpty(mGuideRecruitBean.getWxChoiceShopPosterUrl()) ? mGuideRecruitBean.getUrl() : mGuideRecruitBean.getWxChoiceShopPosterUrl(), ivGuiderRecruitCode);
            }
        } else {
            // With recruiting closed, the poster and the bottom buttons are hidden. The "to open"
            // link is shown only to role 1 users, and it leads to RecruitSettingActivity.
            llGuiderRecruitBottom.setVisibility(View.GONE);
            llNotOpenContainer.setVisibility(View.VISIBLE);
            slGuiderRecruitContainer.setVisibility(View.GONE);
            int loginRole = SellerConfig.customer.getLoginRole();
            TextView view = llNotOpenContainer.findViewById(R.id.tv_to_open);
            if (loginRole == 1) {
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GuideRecruitActivity.this, RecruitSettingActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 点击事件
     * @param v
     */
    @OnClick({R.id.rl_guider_recruit_check, R.id.tv_guider_recruit_save, R.id.tv_guider_recruit_wechat, R.id.tv_guider_recruit_circle, R.id.tv_guider_recruit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_guider_recruit_check:
                Intent intent = new Intent(this, MessageApplyActivity.class);
                // The type extra tells MessageApplyActivity which list of applications to show.
                intent.putExtra("type", MessageApplyActivity.GUIDER_APPLY_UPDATE);
                startActivity(intent);
                break;
            case R.id.tv_guider_recruit_save:
                savePoster();
                break;
            case R.id.tv_guider_recruit_wechat:
                shareWechate(0);
                break;
            case R.id.tv_guider_recruit_circle:
                shareWechate(1);
                break;
            case R.id.tv_guider_recruit:
                /**
                 * 招募审核记录
                 */
                startActivity(new Intent(this, GuideCheckRecordActivity.class));
                break;
        }
    }

    /**
     * 分享逻辑
     *
     * @param shareType 0==微信  1==朋友圈
     */
    private void shareWechate(final int shareType) {
        // The bitmap is built lazily on the first share. If capturing fails, mShareBmp stays null,
        // so the next tap tries again after the failure toast.
        if (mShareBmp == null) {
            mShareBmp = createPosterBmp();
            if (mShareBmp == null) {
                ToastUtil.show(mContext, "图片生成失败");
                return;
            }
        }

        SharePoster mSharePoster = new SharePoster();
        mSharePoster.setBitmap(mShareBmp);


        // A value of 0 shares to a WeChat chat; any other value shares to WeChat Moments.
        if (shareType == 0) {
            new WechatShare().share(this, mSharePoster, new ShareCallback() {
                @Override
                public void onResult(int status, Platform mSharePlatformr) {
                    // Each known status shows its own toast; any other status is ignored.
                    switch (status) {
                        case ShareCallback.SUCCESS:
                            ToastUtil.show(GuideRecruitActivity.this, "分享成功");
                            break;
                        case ShareCallback.FAILURE:
                            ToastUtil.show(GuideRecruitActivity.this, "分享失败");
                            break;
                        case ShareCallback.CANCEL:
                            ToastUtil.show(GuideRecruitActivity.this, "取消分享");
                            break;
                    }
                }
            });
        } else {
            new WechatCircleShare().share(this, mSharePoster, new ShareCallback() {
                @Override
                public void onResult(int status, Platform mSharePlatformr) {
                    switch (status) {
                        case ShareCallback.SUCCESS:
                            ToastUtil.show(GuideRecruitActivity.this, "分享成功");
                            break;
                        case ShareCallback.FAILURE:
                            ToastUtil.show(GuideRecruitActivity.this, "分享失败");
                            break;
                        case ShareCallback.CANCEL:
                            ToastUtil.show(GuideRecruitActivity.this, "取消分享");
                            break;
                    }
                }
            });
        }

    }

    private Bitmap createPosterBmp() {
        // Uses the poster's current laid-out size, so the cached share image shows whatever the
        // poster displayed at the first share after the latest refresh.
        return BitmapUtil.getViewBitmap(llGuiderRecruitPoster, llGuiderRecruitPoster.getWidth(), llGuiderRecruitPoster.getHeight());
    }

    /**
     * 保存海报
     */
    private void savePoster() {
        // RGB_565 stores 2 bytes per pixel and has no alpha, so a 1080×1920 poster takes 4,147,200
        // bytes. The bitmap's size is taken from the layout's current width and height.
        Bitmap b = Bitmap.createBitmap(llGuiderRecruitPoster.getWidth(), llGuiderRecruitPoster.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        llGuiderRecruitPoster.draw(c);
        DirOptions option = new DirOptions();
        option.setLevel(DirOptions.TYPE_PICTURE);
        // Adding the current time in milliseconds to the name makes each save a new file rather
        // than overwriting the previous one.
        String path = StorageUtils.getDir(mContext, option).getAbsolutePath() + "/recruit_guide" + System.currentTimeMillis() + ".jpg";
        if (ImageUtils.save(b, path, Bitmap.CompressFormat.JPEG)) {
            ToastUtil.show(mContext, "保存成功！");
            // The media scanner broadcast lets the gallery index the new file so it appears there.
            mContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(FileUtils.getFileByPath(path))));
        } else {
            ToastUtil.show(mContext, "保存失败，请重试！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call every bound view field is null, so no code may touch those views once
        // the activity is destroyed.
        ButterKnife.unbind(this);
    }


}
