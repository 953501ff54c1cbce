/*
 * Full-screen dialog that the back key and outside touches cannot cancel. It hosts one poster
 * view, which it saves as a JPEG or shares as a bitmap. show asks for storage permission; on
 * success realShow builds the poster view for the requested type (or reuses an existing one),
 * passes it the bean and displays the dialog. Save and share both render getPrintView to a bitmap.
 * Dismissing destroys the poster view and empties the container, so the next show builds a new
 * one. init hides unconfigured share platforms, and some poster types hide more buttons.
 */
package app.elsator.view.poster;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.SharePlatforms;
import app.elsator.view.login.GroupRecruitView;
import app.elsator.view.shortvideo.videoplay.ShortVideoShareView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.bitmap.BitmapUtil;
import com.sylarix.androidframe.common.file.DirOptions;
import com.sylarix.androidframe.common.file.StorageUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.permission.PermissionConstants;
import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.callback.PermissionCallback;

import java.io.File;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareCallback;
import moncity.umengcenter.share.ShareConfig;
import moncity.umengcenter.share.SharePoster;
import moncity.umengcenter.share.channel.QqShare;
import moncity.umengcenter.share.channel.WechatCircleShare;
import moncity.umengcenter.share.channel.WechatShare;
import moncity.umengcenter.share.channel.WeiboShare;

public class PosterDialog extends Dialog implements View.OnClickListener {
    /**
     * Shared with BasePosterView so that the container width and the poster image width match.
     */
    public static final float WIDTH_RATIO = 0.878f;

    private Context mContext;

    private LinearLayout mInfoLl;

    private TextView mSavtTv, mQqTv, mWeiboTv, circleTv;

    private boolean mHadChangeClose = false;


    private SharePoster shareBean = new SharePoster();

    /**
     * Null until realShow creates a view, and null again after dismissal.
     */
    private BasePosterView mPosterView;

    /**
     * Type codes passed to show; realShow uses them to choose which poster view to build.
     */
    public static final int GROUP_RECRUIT_VIEW = 1;
    public static final int TSLM_INVITE_MEMBER_VIEW = 2;
    public static final int SHORT_VIDEO_SHARE_VIEW = 5;

    public PosterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PosterDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only this constructor sets mContext and builds the layout through init.
     */
    public PosterDialog(@NonNull Context context) {
        this(context, R.style.dialog_fullscreen);
        mContext = context;
        init();
    }

    private void init() {
        // A transparent window background leaves only the inflated layout visible.
        getWindow().setBackgroundDrawableResource(R.color.transparents);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_poster, null);
        setContentView(layout);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // Only the close button or a successful save dismisses the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        mInfoLl = layout.findViewById(R.id.info_rl);

        //  适配屏幕默认宽度0.878
        int layoutWidth = (int) (ScreenUtils.getScreenWidth() * WIDTH_RATIO);
        RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A left margin centres the container: on a 1080 px screen the width is 948 and the margin
        // is (1080 - 948) / 2 = 66.
        infoParams.setMargins((ScreenUtils.getScreenWidth() - layoutWidth) / 2, 0, 0, 0);
        mInfoLl.setLayoutParams(infoParams);

        // 保存图片并能分享
        View saveTv = layout.findViewById(R.id.save_tv);
        View wechatTv = layout.findViewById(R.id.wechat_tv);
        circleTv = layout.findViewById(R.id.circle_tv);
        mQqTv = layout.findViewById(R.id.qq_tv);
        mWeiboTv = layout.findViewById(R.id.weibo_tv);

        // Same view as saveTv, held as a TextView so realShow can change its icon.
        mSavtTv = layout.findViewById(R.id.save_tv);

        // 隐藏未配置的分享平台 (微信、微信朋友圈、QQ、微博)
        ShareConfig shareController = SharePlatforms.getShareController();
        if (!shareController.isWechatConfigured()) {
            wechatTv.setVisibility(View.GONE);
            circleTv.setVisibility(View.GONE);
        }

        if (!shareController.isQqConfigured()) {
            mQqTv.setVisibility(View.GONE);
        }

        if (!shareController.isWeiboConfigured()) {
            mWeiboTv.setVisibility(View.GONE);
        }

        //  平均分成5份底部分享按钮
        int itemWidth = ScreenUtils.getScreenWidth() / 5;
        saveTv.getLayoutParams().width = itemWidth;
        wechatTv.getLayoutParams().width = itemWidth;
        circleTv.getLayoutParams().width = itemWidth;
        mQqTv.getLayoutParams().width = itemWidth;
        mWeiboTv.getLayoutParams().width = itemWidth;

        layout.findViewById(R.id.close_iv).setOnClickListener(this);
        layout.findViewById(R.id.save_tv).setOnClickListener(this);
        wechatTv.setOnClickListener(this);
        circleTv.setOnClickListener(this);
        mQqTv.setOnClickListener(this);
        mWeiboTv.setOnClickListener(this);

        // Clearing mPosterView here makes the next realShow build a fresh view and add it to the
        // now-empty container.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mPosterView != null) {
                    mPosterView.destroy();
                    mPosterView = null;
                }
                mInfoLl.removeAllViews();
            }
        });
    }

    /**
     * Saving writes to the picture directory, so permission comes first; on refusal only a toast
     * appears and the dialog stays hidden.
     */
    public void show(final SharePoster sharePoster, final int type) {
        PermissionCallback permissionListener = new PermissionCallback() {
            @Override
            public void onPermissionSuccessful() {
                realShow(sharePoster, type);
            }

            @Override
            public void onPermissionFailure() {
                ToastUtil.showToast(mContext, "权限请求失败");
            }
        };
        new PermissionRequester.Builder(mContext)
                .setCallback(permissionListener)
                .build().request(PermissionConstants.STORAGE);
    }

    private void realShow(SharePoster bean, int type) {
        // Does nothing while already showing or when the bean is null.
        if (!isShowing() && bean != null) {
            shareBean = bean;
            // A surviving poster view only gets new data; buttons and container stay as the
            // earlier call left them.
            if (mPosterView != null) {
                mPosterView.setData(bean);
                show();
                return;
            }
            switch (type) {
                case GROUP_RECRUIT_VIEW:
                    // Hidden buttons stay hidden for the dialog's lifetime, because init runs only
                    // once.
                    mQqTv.setVisibility(View.GONE);
                    mWeiboTv.setVisibility(View.GONE);
                    GroupRecruitView view = new GroupRecruitView(mContext);
                    mInfoLl.addView(view);
                    mPosterView = view;
                    break;
                case TSLM_INVITE_MEMBER_VIEW:
                    mQqTv.setVisibility(View.GONE);
                    mWeiboTv.setVisibility(View.GONE);
                    TslmInviteMemberPostView tslmInviteMemberPostView = new TslmInviteMemberPostView(mContext);
                    mInfoLl.addView(tslmInviteMemberPostView);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mInfoLl.getLayoutParams();
                    // Changes the container's existing params in place, before show, to push the
                    // poster 55 dp down.
                    layoutParams.topMargin = SizeUtils.dp2px(55);
                    mPosterView = tslmInviteMemberPostView;
                    break;
                case SHORT_VIDEO_SHARE_VIEW:
                    ShortVideoShareView shortVideoShareView = new ShortVideoShareView(mContext);
                    mInfoLl.addView(shortVideoShareView);
                    mQqTv.setVisibility(View.GONE);
                    mWeiboTv.setVisibility(View.GONE);
                    mPosterView = shortVideoShareView;
                    // Swaps the save button's top icon for this poster type.
                    mSavtTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_xbxc, 0, 0);
                    break;
                default:
                    break;
            }
            mPosterView.setData(bean);
            show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.save_tv:
                savePic(getPrintView());
                break;
            default:
                // Any other clicked id counts as a share button; the bitmap is rendered at the
                // print view's current laid-out size.
                int shareType = v.getId();
                Bitmap bitmap = BitmapUtil.createBitmap(getPrintView(), getPrintView().getWidth(), getPrintView().getHeight());
                if (bitmap == null) {
                    ToastUtil.showToast(mContext, "图片生成失败");
                    return;
                }
                // A new bean holding only the bitmap replaces the one from realShow, so the share
                // channels receive just the image.
                shareBean = new SharePoster();
                shareBean.setBitmap(bitmap);
                if (shareType == R.id.wechat_tv) {
                    new WechatShare().share(mContext, shareBean, shareCallBack);
                } else if (shareType == R.id.circle_tv) {
                    new WechatCircleShare().share(mContext, shareBean, shareCallBack);
                } else if (shareType == R.id.qq_tv) {
                    new QqShare().share(mContext, shareBean, shareCallBack);
                } else if (shareType == R.id.weibo_tv) {
                    new WeiboShare().share(mContext, shareBean, shareCallBack);
                }
                break;
        }
    }

    /**
     * Uses the subclass's print layout when it gives one, otherwise the whole poster view;
     * mPosterView must already be set.
     */
    private View getPrintView() {
        if (mPosterView.getPrintLayout() == null) {
            return mPosterView;
        }
        return mPosterView.getPrintLayout();
    }

    private String savePic(View printView) {
        Bitmap.CompressFormat FormatName;
        Bitmap bitmap = BitmapUtil.createBitmap(printView, printView.getWidth(), printView.getHeight());   //  按view原本的宽高出图，显示宽带跟view宽高有关
        if (bitmap == null) {
            ToastUtil.showToast(mContext, "图片生成失败");
            return "";
        }
        DirOptions config = new DirOptions();
        config.setType(DirOptions.TYPE_PICTURE);
        File file = StorageUtils.getDirectory(mContext, config);
        // A millisecond timestamp in the name stops repeated saves from overwriting each other.
        String filePath = file.getAbsolutePath() + "/goodsshare_" + System.currentTimeMillis() + ".jpg";

        FormatName = Bitmap.CompressFormat.JPEG;

        if (ImageUtils.save(bitmap, filePath, FormatName)) {
            ToastUtil.showToast(mContext, "保存成功！");
            //  广播通知相册更新
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(FileUtils.getFileByPath(filePath))));
            // Dismissing after a save also runs the dismiss listener, which destroys the poster
            // view; the returned path is not used by onClick.
            dismiss();
            return filePath;
        }
        ToastUtil.showToast(mContext, "保存失败，请重试！");
        return "";
    }

    /**
     * 分享回调
     */
    private ShareCallback shareCallBack = new ShareCallback() {
        // Turns each share status into a toast; any other status value shows nothing.
        @Override
        public void onResult(int status, Platform platform) {
            switch (status) {
                case ShareCallback.SUCCESS:
                    ToastUtil.showToast(mContext, "分享成功");
                    break;
                case ShareCallback.FAILURE:
                    ToastUtil.showToast(mContext, "分享失败");
                    break;
                case ShareCallback.CANCEL:
                    ToastUtil.showToast(mContext, "取消分享");
                    break;
                default:
                    break;
            }
        }
    };

}
