/*
 * Shows the invite-reward summary for one platform and lets the user read the rules, share a
 * poster, or open the invite list and commission detail screens. onCreateMvp reads
 * EXTRA_PLATFORM_ID. With an id it asks the presenter for the invite page at once; otherwise it
 * loads the platform list first, and getTslmPlatformListSuccess picks the first platform's id. The
 * bean passed to getTslmInviteMemberPageInfoSuccess is kept in mInviteMemberBean, rendered by
 * showData and later read by shareInvite, so both do nothing until a load has succeeded.
 */
package app.elsator.view.tslm.invite;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.tslm.TslmInviteMemberBean;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;
import app.elsator.view.customView.TextDialog;
import app.elsator.view.poster.PosterDialog;
import app.elsator.view.tslm.commission.CommissionDetailActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import moncity.umengcenter.share.SharePoster;
import moncity.umengcenter.share.model.ShareQrCode;

/**
 * 推客邀请有奖管理页
 */
public class InviteMemberActivity extends LdySBaseMvpActivity<InviteMemberContract.InviteMemberView, InviteMemberPresenter> implements InviteMemberContract.InviteMemberView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.invite_commission_tv)
    TextView mInviteCommissionTv;
    @Bind(R.id.tv_invite_member_num)
    TextView mTvInviteMemberNum;
    @Bind(R.id.tv_total_commission)
    TextView mTvTotalCommission;
    //传递过来的平台id，有这个就直接查询详情，没有就要查询平台列表,取第一个平台
    private String mCheckedPlatformId;
    //推客邀请详情bean
    private TslmInviteMemberBean mInviteMemberBean;
    /**
     * Created on the first tap of the toolbar's right text and reused for later taps.
     */
    private TextDialog mTextDialog;

    @NonNull
    @Override
    public InviteMemberPresenter createPresenter() {
        return new InviteMemberPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tslm_invite_member;
    }

    @Override
    protected void onCreateMvp() {
        //设置沉浸式状态栏
        setImmersion();
        //初始化标题栏
        initTitle();
        //处理intent, 初始化界面和变量
        initView();
        //获取推客邀请页信息信息
        if (CommonUtils.isNotEmpty(mCheckedPlatformId)) {
            getPresenter().loadInviteMemberPage(CommonUtils.isNotEmpty(mCheckedPlatformId) ? mCheckedPlatformId : "");
        } else {
            // With no id passed in, the page data is fetched in two steps: the platform list
            // first, then the invite page for its first entry.
            getPresenter().loadPlatformList();
        }
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, false);
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        setU1cityBaseToolBar(mToolbar, "");
    }

    private void initView() {
        if (getIntent() != null) {
            // Stays null when the extra is absent, which sends onCreateMvp down the platform-list
            // path.
            mCheckedPlatformId = getIntent().getStringExtra("EXTRA_PLATFORM_ID");
        }
    }

    @Override
    public void getTslmInviteMemberPageInfoSuccess(TslmInviteMemberBean bean) {
        this.mInviteMemberBean = bean;
        showData();
    }

    private void showData() {
        if (null == mInviteMemberBean) {
            return;
        }

        // The percent sign is stripped because the span below appends its own smaller '%'. For
        // example, "25%" becomes "25" and is shown as 25 at 18sp followed by % at 12sp.
        String rewardCommission = mInviteMemberBean.getRewardCommission().replace("%", "");
        if (CommonUtils.isBlank(rewardCommission) || NumberUtils.toDouble(rewardCommission) == 0) {
            rewardCommission = "0";
        }
        //"可获好友下单金额 25%的奖励金"使用SpanUtils
        mInviteCommissionTv.setText(new SpanUtils()
                .append("可获好友下单金额 ")
                .append(rewardCommission)
                .setFontSize(SizeUtils.sp2px(18.0F))
                .setForegroundColor(Color.parseColor("#FF3350"))
                .append("%")
                .setFontSize(SizeUtils.sp2px(12.0F))
                .setForegroundColor(Color.parseColor("#FF3350"))
                .append(" 的奖励金")
                .create());

        CommonUtils.setText(mTvInviteMemberNum, mInviteMemberBean.getInviteMemberNum());
        CommonUtils.setText(mTvTotalCommission, mInviteMemberBean.getTotalCommission());

    }

    @Override
    public void getTslmPlatformListSuccess(TslmPlatformListBean platformListBean) {
        // A null bean or an empty list leaves the page without data, and no message is shown.
        if (platformListBean != null && CollectionUtils.isNotEmpty(platformListBean.getList())) {
            if (platformListBean.getList().size() > 0) {
                //取出第一个id查询邀请详情
                getPresenter().loadInviteMemberPage(platformListBean.getList().get(0).getPlatformId());
            }
        }
    }

    @Override
    public void getTslmInviteMemberPageInfoFail(String error) {
        // Only a toast is shown, and mInviteMemberBean keeps whatever it held before, so after a
        // failed first load sharing still does nothing.
        showToast(error);
    }

    @OnClick({R.id.toolbar_right_tv, R.id.tv_share_invite, R.id.llyt_invite_num, R.id.llyt_total_commission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                if (null == mTextDialog) {
                    mTextDialog = new TextDialog(this);
                }
                // The title and text are set on every tap, so the reused dialog always shows the
                // current string resource.
                mTextDialog.setData("邀请说明", getString(R.string.tslm_invite_member_dialog_content));
                mTextDialog.show();
                break;
            case R.id.tv_share_invite:
                //分享海报
                shareInvite();
                break;
            case R.id.llyt_invite_num:
                //邀请个数
                ActivityNavigator.openInviteList(this, InviteListActivity.CURRENT_PAGE_STORE);
                break;
            case R.id.llyt_total_commission:
                startActivity(new Intent(this, CommissionDetailActivity.class));
                break;
            default:
                break;
        }
    }

    private void shareInvite() {
        // Tapping share before the page data has loaded has no effect.
        if (null == mInviteMemberBean) {
            return;
        }

        // Sharing needs the mini-program QR code URL; without one, a toast explains and no poster
        // is built.
        if(CommonUtils.isEmpty(mInviteMemberBean.getMiniProgram().getWxQrCodeUrl())){
            showToast("该平台未配置小程序，暂不可分享");
            return;
        }


        SharePoster poster = new SharePoster();
        poster.setTitle(mInviteMemberBean.getShareTitle());
        poster.setContent(mInviteMemberBean.getShareSummary());
        poster.setExtraData(mInviteMemberBean);
        poster.setLinkUrl(mInviteMemberBean.getShareUrl());
        //设置海报图片地址
        poster.setImageUrl(mInviteMemberBean.getShareImageUrl());
        // The share URL serves as both the link URL and the target URL.
        poster.setTargetUrl(mInviteMemberBean.getShareUrl());
        poster.setDefaultImageResId(R.drawable.ic_tslm_invite_poster_default_no_pic);

        // The QR code part of the poster comes entirely from the bean's mini-program data: the
        // page path, the id as program user name, and the QR image URL.
        ShareQrCode shareQrCode = new ShareQrCode();
        shareQrCode.setPath(mInviteMemberBean.getMiniProgram().getPath());
        shareQrCode.setProgramUserName(mInviteMemberBean.getMiniProgram().getId());
        shareQrCode.setQrCodePicUrl(mInviteMemberBean.getMiniProgram().getWxQrCodeUrl());
        poster.setShareQrCode(shareQrCode);

        new PosterDialog(mContext).show(poster, 2);
    }

}
