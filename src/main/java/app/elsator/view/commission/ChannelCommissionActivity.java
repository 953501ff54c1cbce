/*
 * Shows a channel's commission balances and leads to the withdrawal, bank card, record and
 * donation screens. Each onResume asks the presenter to load data, and the presenter answers
 * through getChannelCommissionInfo, which stores the bean in model and fills the views. Click
 * handlers that read model return early until that first answer arrives. The description dialog is
 * built once from the first bean and opens by itself at most once per preference key. A donation
 * tip banner animates in and out, and dismissing it sets both showTip and SellerConfig.sellerFlag.
 */
package app.elsator.view.commission;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.javabean.commission.StoreCommissionBean;
import app.elsator.view.customView.DialogHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

public class ChannelCommissionActivity extends LdySBaseMvpActivity<ChannelCommissionContract.View2, CommissionInfoPresenter>
        implements ChannelCommissionContract.View2 {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_iv_inner)
    ImageView toolbarRightIvInner;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /*可提现返利*/
    @Bind(R.id.tv_store_commission)
    TextView tvStoreCommission;
    /*返利累计*/
    @Bind(R.id.total_commission)
    TextView totalCommission;
    /*待收返利*/
    @Bind(R.id.wait_settle_commission)
    TextView waitSettleCommission;
    /*返利规则说明*/
    @Bind(R.id.withdrawCommissionTips_tv)
    TextView withdrawCommissionTipsTv;

    @Bind(R.id.businessWithdrawCommissionTips_tv)
    TextView businessWithdrawCommissionTipsTv;
    @Bind(R.id.total_donate_tv)
    TextView totalDonateTv;
    @Bind(R.id.total_donate_ll)
    LinearLayout totalDonateLl;
    @Bind(R.id.total_donate_view)
    View totalDonateView;
    @Bind(R.id.tv_commission_donate_tip)
    TextView tvCommissionDonateTip;
    @Bind(R.id.iv_commission_donate_close)
    ImageView ivCommissionDonateClose;
    @Bind(R.id.rl_commission_donate_tip)
    RelativeLayout rlCommissionDonateTip;
    @Bind(R.id.btn_commission_withdraw)
    Button btnCommissionWithdraw;
    @Bind(R.id.ll_commission_donate)
    LinearLayout llCommissionDonate;
    @Bind(R.id.ll_commission_donate_bottom)
    LinearLayout llCommissionDonateBottom;
    @Bind(R.id.withdraw_btn)
    TextView withdrawBtn;

    private CommissionDescriptionDialog dialog;//提示dialog
    /**
     * Computed once when the class is initialized, from the channel id plus "", so each channel id
     * gets its own stored flag for the first-time description dialog.
     */
    public static final String USER_SP_KEY = SellerConfig.customer.getChannelId() + "";

    /**
     * Becomes false only when the banner's hide animation ends, so later loads in this activity
     * instance do not bring the banner back.
     */
    private boolean showTip = true;

    /**
     * Null until the presenter's first callback; every click case that reads it checks for null
     * first.
     */
    private StoreCommissionBean model;//渠道返利详情Bean

    private int isOpenOutlineCommission;


    /**
     * Only sets up the toolbar and styles here; data is loaded in onResume, so it is also loaded
     * when the activity first appears.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        initToolBar();
        initView();
    }

    /**
     * Applies colour styling to the bottom withdraw button and to the donation block.
     */
    private void initView() {
        //待领取额度底部按钮
        ViewStyler.getInstance().applyColorPair(btnCommissionWithdraw, SizeUtils.dp2px(180.0F), R.color.color_23B4F3);
        //爱心基金模块
        ViewStyler.getInstance().applyStyle(llCommissionDonate, R.color.white, R.color.color_23B4F3, 180);
    }

    @NonNull
    @Override
    public CommissionInfoPresenter createPresenter() {
        return new CommissionInfoPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    /**
     * The navigation icon finishes the activity. The two right icons are only made visible and
     * given images here; their clicks go through onClick.
     */
    private void initToolBar() {
        toolbarTitle.setText("");
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbarRightIvInner.setVisibility(View.VISIBLE);
        toolbarRightIvInner.setImageResource(R.drawable.ic_black);
        toolbarRightIv.setImageResource(R.drawable.ic_record_menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_store_commission;
    }

    /**
     * Reloading on every resume means that after returning from withdrawal or bank card binding
     * the balances are fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        getPresenter().loadCommissionInfo();
    }

    /**
     * The preference defaults to true, so the first load for a key shows the dialog in auto mode.
     * The flag is then written false, so later visits with the same key skip it.
     */
    private void showTip() {
        boolean isShowTip = PreferencesUtils.getBoolean(this, USER_SP_KEY, true);
        if (isShowTip) {
            if (dialog != null) {
                dialog.setDescptionView(true);
                dialog.show();
            }
            PreferencesUtils.putBoolean(this, USER_SP_KEY, false);
        }
    }

    /**
     * The dialog is created and fed only on the first load. Later beans refresh the text views,
     * but the dialog keeps the first bean's data.
     */
    private void setChannelCommissionData(StoreCommissionBean model) {

        if (dialog == null) {
            dialog = new CommissionDescriptionDialog(this);
            dialog.setData(CommissionDescriptionDialog.TYPE_CHANNEL, model);
            showTip();
        }
        // A tip row is hidden when its text is empty. The ". " prefix is set either way, so an
        // empty tip would read ". " if the row were shown.
        withdrawCommissionTipsTv.setVisibility(CommonUtils.isEmpty(model.getWithdrawCommissionTips()) ? View.GONE : View.VISIBLE);
        businessWithdrawCommissionTipsTv.setVisibility(CommonUtils.isEmpty(model.getBusinessCustomTips()) ? View.GONE : View.VISIBLE);
        withdrawCommissionTipsTv.setText(". " + model.getWithdrawCommissionTips());
        businessWithdrawCommissionTipsTv.setText(". " + model.getBusinessCustomTips());

        // An empty amount falls back to "0.00". For example, an enableWithdrawCommission of ""
        // shows a bold "0.00", and "12.50" shows "12.50".
        tvStoreCommission.setText(new SpanUtils()
                .append("")
                .append(CommonUtils.isEmpty(model.getEnableWithdrawCommission()) ? "0.00" : model.getEnableWithdrawCommission()).setBold().create());

        totalCommission.setText(CommonUtils.isEmpty(model.getTotalWithdrawCommission()) ? "0.00" : model.getTotalWithdrawCommission());
        waitSettleCommission.setText(CommonUtils.isEmpty(model.getFrozenWithdrawCommission()) ? "0.00" : model.getFrozenWithdrawCommission());

        // The show flag is a string turned into an int. Only a result of 1 shows the total
        // donation row and its divider; any other result hides both.
        totalDonateLl.setVisibility(NumberUtils.toInt(model.getIsShowTotalDonateAmount()) == 1 ? View.VISIBLE : View.GONE);
        totalDonateView.setVisibility(NumberUtils.toInt(model.getIsShowTotalDonateAmount()) == 1 ? View.VISIBLE : View.GONE);
        totalDonateTv.setText(CommonUtils.isEmpty(model.getTotalDonateAmount()) ? "0.00" : model.getTotalDonateAmount());
        // The banner appears only when the bottom-tips flag is 1, this instance has not closed it
        // (showTip), and it has not been closed through SellerConfig.sellerFlag.
        if (NumberUtils.toInt(model.getIsShowBottomDonateTips()) == 1 && showTip && !SellerConfig.sellerFlag) {
            showDonateView();
            tvCommissionDonateTip.setText(model.getBottomDonateTips());
        }

        // Both lines test the same flag, so exactly one of withdraw_btn and the bottom donation
        // bar is visible. Flag 1 gives the donation bar, anything else gives the button.
        withdrawBtn.setVisibility(NumberUtils.toInt(model.getIsShowBottomDonateTips()) == 1 ? View.GONE : View.VISIBLE);
        llCommissionDonateBottom.setVisibility(NumberUtils.toInt(model.getIsShowBottomDonateTips()) == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.total_withdraw_ll, R.id.can_withdraw_commission_tips, R.id.wait_settle_commission_tips, R.id.btn_commission_withdraw,
            R.id.wait_settle_commission_ll, R.id.toolbar_right_iv_inner, R.id.iv_commission_donate_close, R.id.total_donate_ll,
            R.id.ll_commission_donate, R.id.toolbar_right_iv, R.id.withdraw_btn})
    public void onClick(View view) {
        // Cases are matched by view id. Ids without a case do nothing.
        switch (view.getId()) {
            //可提现余额提示
            case R.id.can_withdraw_commission_tips:
                if (model == null)
                    return;
                showRuleDialog(model.getEnableWithdrawCommissionTips());
                break;
            //待领取余额提示
            case R.id.wait_settle_commission_tips:
                if (model == null)
                    return;
                showRuleDialog(model.getFrozenWithdrawCommissionTips());
                break;
            // Both withdraw buttons take the same path. An isBindBank of 1 opens
            // WithdrawalsActivity with the bean under "StoreCommissionBean" and request code 1. A
            // value of 0 shows the add-card dialog. Any other value does nothing.
            case R.id.btn_commission_withdraw:
            case R.id.withdraw_btn:
                if (model == null)
                    return;
                if (!CommonUtils.isEmpty(model.getIsBindBank() + "")) {
                    if (model.getIsBindBank() == 1) {//已添加则跳转到提现界面
                        Intent intent = new Intent();
                        Bundle extras = new Bundle();
                        extras.putSerializable("StoreCommissionBean", model);
                        intent.putExtras(extras);
                        intent.setClass(this, WithdrawalsActivity.class);

                        startActivityForResult(intent, 1, false);
                    } else if (model.getIsBindBank() == 0) {
                        showAddCardDialog("\u4f7f\u7528\u63d0\u73b0\u529f\u80fd\u9700\u8981\u6dfb\u52a0\u4e00\u5f20\u652f\u6301\u63d0\u73b0\u7684\u50a8\u84c4\u5361");
                    }
                }
                break;
            case R.id.total_withdraw_ll:
                Intent i = new Intent(this, WithdrawDepositLogActivity.class);
                startActivity(i);
                break;
            // Opens the same commission record screen that toolbar_right_iv opens, passing 1 here
            // and 0 there.
            case R.id.wait_settle_commission_ll:
                ActivityNavigator.openCommissionDetailRecord(this, 1);
                break;
            // Opens the dialog in the mode that showTip() does not use. Nothing happens before the
            // first load, because the dialog is created there.
            case R.id.toolbar_right_iv_inner:
                if (dialog != null) {
                    dialog.setDescptionView(false);
                    dialog.show();
                }
                break;
            // The flag is set before the animation, so any load that arrives during or after the
            // fade also skips the banner.
            case R.id.iv_commission_donate_close:
                SellerConfig.setSellerFlag(true);
                hideDonateView();
                break;
            case R.id.total_donate_ll:
                if (model == null)
                    return;
                ActivityNavigator.openDonateRecord(this, model.getDonateActivityId());
                break;
            case R.id.ll_commission_donate:
                if (model == null)
                    return;
                ActivityNavigator.openDonateHome(this, model.getDonateActivityId());
                break;
            case R.id.toolbar_right_iv:
                ActivityNavigator.openCommissionDetailRecord(this, 0);
                break;
        }
    }

    /**
     * Single-button alert whose title is the rule text. Tapping ok only dismisses it, and the
     * listener is attached after show.
     */
    private void showRuleDialog(String tips) {
        final DialogHelper helper = new DialogHelper(this, DialogHelper.TYPE_ALERT);
        helper.setOkText("");
        helper.setTitle(tips);
        helper.show();
        helper.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
            @Override
            public void onOkClick(View view) {
                helper.dismiss();
            }
        });
    }

    /**
     * 未绑定银行卡时提示添加
     */
    private void showAddCardDialog(String addCardTip) {
        // Two-button confirm. Ok opens the bank card binding screen and then closes the dialog;
        // any cancel handling is left to DialogHelper.
        final DialogHelper helper = new DialogHelper(this, DialogHelper.TYPE_CONFIRM);
        helper.setOkText("");
        helper.setCancelText("");
        helper.setTitle(addCardTip);
        helper.show();
        helper.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
            @Override
            public void onOkClick(View view) {
                startBindBankCard();
                helper.dismiss();
            }
        });
    }

    /**
     * Opens the binding screen with a "type" extra of 0.
     */
    private void startBindBankCard() {
        Intent intent = new Intent(this, BankCardBindActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent, false);
    }

    /**
     * Returning when the banner is already visible keeps repeated loads from replaying the
     * entrance. Otherwise it grows and fades in from 0 to 1 together over 1000 ms.
     */
    private void showDonateView() {
        if (rlCommissionDonateTip.getVisibility() == View.VISIBLE)
            return;
        rlCommissionDonateTip.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(rlCommissionDonateTip, "scaleX", 0, 1);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(rlCommissionDonateTip, "scaleY", 0, 1);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rlCommissionDonateTip, "alpha", 0, 1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY, alpha);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * The reverse animation, 1 to 0 over 1000 ms. The view is set to GONE only when the animation
     * ends, so it keeps its place while shrinking, and showTip is cleared at that point.
     */
    private void hideDonateView() {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(rlCommissionDonateTip, "scaleX", 1, 0);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(rlCommissionDonateTip, "scaleY", 1, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rlCommissionDonateTip, "alpha", 1, 0);
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.playTogether(animatorX, animatorY, alpha);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Guards against the bound field having been cleared by unbind while the animation
                // was running.
                if (rlCommissionDonateTip != null) {
                    showTip = false;
                    rlCommissionDonateTip.setVisibility(View.GONE);
                }
            }
        });
        animatorSet.start();
    }

    /**
     * The bound view fields are cleared after the base class's own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * The presenter calls this after loading. The bean is stored before the views are filled, so
     * click handlers see the same data that is on screen.
     */
    @Override
    public void getChannelCommissionInfo(StoreCommissionBean model) {
        isOpenOutlineCommission = model.getIsOpenOutlineCommission();
        this.model = model;
        setChannelCommissionData(this.model);
    }

}
