/*
 * Shows an invite poster built from an info bean passed in the starting intent under "inviteInfo":
 * a title, a poster image and a mini-program QR code. The user can save the poster as a JPEG,
 * share it to WeChat or WeChat Moments, or toggle whether the main account is invited. Saving and
 * both shares render the llyt_poster layout to a bitmap at its current on-screen size. The toggle
 * flips its local state first, then asks StoreInviteCircleInfoPresenter to refetch with the new
 * flag. A successful response redraws the poster, a failure flips the toggle back, and
 * mIsRequestInfo blocks overlapping fetches.
 */
package app.elsator.view.tslm.invitecircle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.tslm.TslmStoreInviteCircleInfoBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.bitmap.BitmapUtil;
import com.sylarix.androidframe.common.file.DirOptions;
import com.sylarix.androidframe.common.file.StorageUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

import moncity.umengcenter.share.ShareCallback;
import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.SharePoster;
import moncity.umengcenter.share.channel.WechatCircleShare;
import moncity.umengcenter.share.channel.WechatShare;

/**
 * 邀请入群&&设置群主
 */
public class TslmStoreInviteCircleShareActivity extends LdySBaseMvpActivity<StoreInviteCircleContract.InviteCircleView, StoreInviteCircleInfoPresenter> implements StoreInviteCircleContract.InviteCircleView {

    /**
     * The two flag values sent to the presenter as isCheckVerifyToken.
     */
    public static final String IS_INVITE_ONE_ADMIN = "1";
    public static final String IS_NOT_INVITE_ONE_ADMIN = "0";
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_share_save)
    TextView mTvShareSave;
    @Bind(R.id.tv_share_wechat)
    TextView mTvShareWechat;
    @Bind(R.id.tv_share_wechat_circle)
    TextView mTvShareWechatCircle;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.iv_invite_poster)
    ImageView mIvInvitePoster;
    @Bind(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_is_one_admin)
    TextView mTvIsOneAdmin;
    @Bind(R.id.card_view_poster)
    CardView mCardViewPoster;
    @Bind(R.id.llyt_poster)
    LinearLayout mLlytPoster;

    /**
     * The screen starts with the main account not invited, so the first toggle sends "1".
     */
    private String mIsCheckVerifyToken = IS_NOT_INVITE_ONE_ADMIN;
    private TslmStoreInviteCircleInfoBean mBean;
    /**
     * True from a toggle tap until its success or failure callback arrives.
     */
    private boolean mIsRequestInfo = false;

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initViews();
        // setViewData reads this bean and its mini-program at once, so the intent must carry the
        // "inviteInfo" extra.
        mBean = (TslmStoreInviteCircleInfoBean) getIntent().getSerializableExtra("inviteInfo");
        setViewData(mBean);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tslm_store_invite_circle_share;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    private void initViews() {
        setU1cityBaseToolBar(mToolbar, "");
    }

    @OnClick({R.id.tv_share_save, R.id.tv_share_wechat, R.id.tv_share_wechat_circle, R.id.tv_cancel, R.id.tv_is_one_admin})
    public void onViewClicked(View view) {
        Bitmap bitmap;
        switch (view.getId()) {
            case R.id.tv_cancel://取消事件
                finish();
                break;
            case R.id.tv_share_save://保存
                savePic(mLlytPoster);
                break;
            case R.id.tv_share_wechat_circle://分享朋友圈
                // The bitmap uses the layout's current width and height; if rendering returns
                // null, a toast is shown and the share is abandoned.
                bitmap = BitmapUtil.getViewBitmap(mLlytPoster, mLlytPoster.getWidth(), mLlytPoster.getHeight());
                if (bitmap == null) {
                    ToastUtil.show(mContext,"图片生成失败");
                    return;
                }
                SharePoster poster =new SharePoster();
                poster.setBitmap(bitmap);
                new WechatCircleShare().share(mContext, poster, shareCallBack);
                break;
            case R.id.tv_share_wechat://分享微信
                bitmap = BitmapUtil.getViewBitmap(mLlytPoster, mLlytPoster.getWidth(), mLlytPoster.getHeight());
                if(bitmap==null){
                    ToastUtil.show(mContext,"图片生成失败");
                    return;
                }

                SharePoster wechatPoster =new SharePoster();
                wechatPoster.setBitmap(bitmap);
                new WechatShare().share(mContext, wechatPoster, shareCallBack);
                break;
            case R.id.tv_is_one_admin://是否邀请主账号
                // While a fetch is in flight, further taps only show a toast, so the toggle state
                // cannot get ahead of the responses.
                if (mIsRequestInfo){
                    showToast("正在请求数据，请稍等");
                    return;
                }
                // The flip happens before the request, so the new value is what gets sent.
                // Starting from "0": the state becomes "1" with the blue icon, "1" is requested,
                // and a failure flips it back to "0".
                switchOneAdmin();
                mIsRequestInfo = true;
                getPresenter().loadStoreInviteCircleInfo(mIsCheckVerifyToken);
                break;
            default:
                break;
        }
    }

    /**
     * Each of the three known share statuses is mapped to a toast; any other status shows nothing.
     */
    private ShareCallback shareCallBack = new ShareCallback() {
        @Override
        public void onResult(int status, Platform platform) {
            switch (status){
                case ShareCallback.SUCCESS:
                    ToastUtil.show(mContext, "分享成功");
                    break;
                case ShareCallback.FAILURE:
                    ToastUtil.show(mContext, "分享失败");
                    break;
                case ShareCallback.CANCEL:
                    ToastUtil.show(mContext, "取消分享");
                    break;
            }
        }
    };


    @Override
    public void getStoreInviteCircleInfoSuccess(TslmStoreInviteCircleInfoBean bean) {
        // The busy flag is cleared before the null check, so a null bean still re-enables the
        // toggle but leaves the old poster and the new toggle state.
        mIsRequestInfo = false;
        if (bean == null) {
            return;
        }
        setViewData(bean);
    }

    private void setViewData(TslmStoreInviteCircleInfoBean bean) {
        // The poster image comes from shareQrCodeImageUrl, with the poster drawable as the
        // placeholder.
        ImageLoader2.getInstance().loadImage(bean.getShareQrCodeImageUrl(), R.drawable.ic_invite_circle_admin_poster, mIvInvitePoster);
        // The title is the store name, then fixed text, then the platform name in #FF3350 inside
        // quotation marks, then closing text.
        mTvTitle.setText(new SpanUtils().append(bean.getStoreName() + "邀您成为“")
                .append(bean.getPlatformName()).setForegroundColor(Color.parseColor("#FF3350"))
                .append("”群主").create());
        // getMiniProgram() must not be null here, or this line throws.
        ImageLoader2.getInstance().displayImage(bean.getMiniProgram().getWxQrCodeUrl(), R.drawable.ic_img_default, mIvQrCode);
    }

    /**
     * The busy flag is reset, and the toggle goes back to the state that matches the poster on
     * screen.
     */
    @Override
    public void getStoreInviteCircleInfoFail(String message) {
        mIsRequestInfo = false;
        switchOneAdmin();
    }

    /** Flips the invite-main-account state and its icon. */
    private void switchOneAdmin() {
        // Only "1" turns the toggle off; any other value, including the initial "0", turns it on.
        if (IS_INVITE_ONE_ADMIN.equals(mIsCheckVerifyToken)) {
            mIsCheckVerifyToken = IS_NOT_INVITE_ONE_ADMIN;
            mTvIsOneAdmin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_not_selected, 0, 0, 0);
        } else {
            mIsCheckVerifyToken = IS_INVITE_ONE_ADMIN;
            mTvIsOneAdmin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_selected_blue, 0, 0, 0);
        }
    }

    @NonNull
    @Override
    public StoreInviteCircleInfoPresenter createPresenter() {
        // The presenter later casts mContext to RxAppCompatActivity, so this activity's context
        // must be one.
        return new StoreInviteCircleInfoPresenter(mContext);
    }


    /***
     * 保存图片
     */
    private String savePic(View scrollView) {
        // Returns the saved file path on success and an empty string when rendering or saving
        // fails.
        Bitmap bitmap = BitmapUtil.getViewBitmap(scrollView, scrollView.getWidth(), scrollView.getHeight());
        if (bitmap == null) {
            ToastUtil.show(mContext, "图片生成失败");
            return "";
        }
        DirOptions config = new DirOptions();
        config.setType(DirOptions.TYPE_PICTURE);
        File file = StorageUtils.getDirectory(mContext, config);
        // The millisecond timestamp gives each save a new file name, for example goodsshare_
        // followed by the current millis and .jpg, so earlier saves are not overwritten.
        String filePath = file.getAbsolutePath() + "/goodsshare_" + System.currentTimeMillis() + ".jpg";
        if (ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG)) {
            ToastUtil.show(mContext, "保存成功！");
            // A media-scanner broadcast for the new file lets gallery apps list it without waiting
            // for a rescan.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(FileUtils.getFileByPath(filePath))));
            return filePath;
        } else {
            ToastUtil.show(mContext, "保存失败，请重试！");
            return "";
        }
    }
}
