/*
 * Dialog that lets the user share an authorisation link through the Platform.WEIXIN share target.
 * The listener constructor builds the view and immediately requests the auth info. A successful
 * response overrides the link and the share texts, which otherwise keep their defaults. Tapping
 * share sends the link through ShareManager, calls the caller's listener and dismisses the dialog;
 * without a link it shows an error toast and dismisses instead.
 */
package app.elsator.view.tslm.commission;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.WechatAuthInfoBean;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.SharePoster;

/**
 * 绑定微信提示对话框
 */
public class WithdrawWechatBindDialog extends Dialog implements View.OnClickListener {

    /**
     * Set only by the listener constructor; used for the request, the toast and the share call.
     */
    private Context mContext;
    private View view;
    /**
     * Invoked only after a share has been sent, never on close.
     */
    private View.OnClickListener mClickListener;

    // 从接口获取的绑定微信信息
    private WechatAuthInfoBean mAuthBean;

    /**
     * 从接口获取的微信授权链接
     */
    private String wechartAuthUrl;

    /**
     * 分享标题
     */
    private String shareTitle = "【微信授权】绑定提现账户";
    /**
     * 分享摘要
     */
    private String shareContent = "绑定后，返回app即可提现";
    /**
     * 分享图片
     */
    private String shareImage = "http://m.store.example/resources/images/logo_144.png";

    /**
     * Neither this constructor nor the protected one runs init, so they set up no content view,
     * click handling or auth request, and mContext stays null.
     */
    public WithdrawWechatBindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WithdrawWechatBindDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public WithdrawWechatBindDialog(Context context, View.OnClickListener listener) {
        this(context, android.R.style.Theme_Dialog);
        // Both fields are assigned before init because getWechatAuthInfo passes mContext to its
        // callback.
        mContext = context;
        mClickListener = listener;
        init();
    }

    private void init() {
        // The transparent window background lets only the inflated layout's own background show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_withdraw_wechat_bind, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Fixed 300dp width, height wrapping the content, centred on screen.
        lp.width = SizeUtils.dp2px(300F);
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // Outside taps do not close the dialog; the close button and the back key still do.
        setCanceledOnTouchOutside(false);

        view.findViewById(R.id.share_btn).setOnClickListener(this);
        view.findViewById(R.id.close_btn).setOnClickListener(this);

        // The request starts here; until its success response sets wechartAuthUrl, a share tap
        // takes the error branch.
        getWechatAuthInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                this.dismiss();
                break;
            case R.id.share_btn:
                if (CommonUtils.isEmpty(wechartAuthUrl)) {
                    ToastUtil.show(mContext, "绑定链接错误");
                    this.dismiss();
                } else {
                    SharePoster poster = new SharePoster();
                    poster.setTitle(shareTitle);
                    poster.setContent(shareContent);
                    poster.setTargetUrl(wechartAuthUrl);
                    poster.setImageUrl(shareImage);
                    ShareManager.getInstance().share(mContext, Platform.WEIXIN, poster, null);
                    // The listener is notified right after the share call is made, and then the
                    // dialog closes.
                    if (mClickListener != null)
                        mClickListener.onClick(v);
                    this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * TSLM-获取微信授权链接
     */
    private void getWechatAuthInfo() {
        SjSupportApi.getInstance().getTslmWechatAuthInfo(new HttpCallback(mContext) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                // Only a response marked successful is parsed. Each non-empty field replaces its
                // default, so fields that are missing or empty keep the built-in texts.
                if(apiResponse.isSuccess()) {
                    mAuthBean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), WechatAuthInfoBean.class);
                    if (mAuthBean != null) {
                        if (!CommonUtils.isEmpty(mAuthBean.getWechatAuthUrl())) {
                            wechartAuthUrl = mAuthBean.getWechatAuthUrl();
                        }

                        if (!CommonUtils.isEmpty(mAuthBean.getShareTitle())) {
                            shareTitle = mAuthBean.getShareTitle();
                        }
                        if (!CommonUtils.isEmpty(mAuthBean.getShareSummary())) {
                            shareContent = mAuthBean.getShareSummary();
                        }
                        if (!CommonUtils.isEmpty(mAuthBean.getShareImage())) {
                            shareImage = mAuthBean.getShareImage();
                        }
                    }
                }
            }

            @Override
            public void onError(int i) {

            }
        });
    }
}
