/*
 * Shows a store's commission balances and sends the user on to withdrawal, record, bank card and
 * donation screens. Each onResume asks the presenter for two results. The commission figures
 * arrive in getStoreCommssionfo and are rendered by setStoreCommissionData; the payment
 * authentication state arrives in getStoreAllInPayAuthentic and is only stored. onClick reads both
 * fields, so the buttons that need them do nothing until their data has arrived. A description
 * dialog is built on the first figures and opened once per preference key, and a donation tip
 * bubble animates in or out based on server flags and a shared seller flag.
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
import app.elsator.model.javabean.commission.AllInPayAuthenticBean;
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

public class StoreCommissionActivity extends LdySBaseMvpActivity<StoreCommissionContract.StoreCommissionView, StoreCommissionPresenter> implements StoreCommissionContract.StoreCommissionView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_iv_inner)
    ImageView toolbarRightIvInner;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_store_commission)
    TextView tvStoreCommission;
    @Bind(R.id.total_commission)
    TextView totalCommission;
    @Bind(R.id.wait_settle_commission)
    TextView waitSettleCommission;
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
    /**
     * Holds the latest commission figures. It is null until the first response, and every click
     * branch that reads it returns early while it is null.
     */
    private StoreCommissionBean model;
    /**
     * Holds the payment authentication state. While it is null, the withdraw buttons pass the
     * minimum-amount check and then stop without feedback.
     */
    private AllInPayAuthenticBean mAllInPayAuthenticBean;

    /**
     * Created once, on the first commission response, and shared by the first-run tip and the
     * toolbar info icon. Later responses do not update its data.
     */
    private CommissionDescriptionDialog dialog;
    /**
     * Static final, so the key is computed once when the class loads and keeps that shop id for
     * the rest of the process. It names a boolean preference recording whether the first-run
     * description dialog is still due.
     */
    public static final String USER_SP_KEY = "" + SellerConfig.customer.getShopId();
    /**
     * Copied from each commission response and forwarded to both commission list screens.
     */
    private int isOpenOutlineCommission;
    /**
     * Stays true until the donate tip's hide animation finishes. After that, refreshes in this
     * activity instance no longer bring the tip back.
     */
    private boolean showTip = true;

    /**
     * Sets up the screen only. Data loading is left to onResume so it also reruns when the user
     * returns from other screens.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        initToolBar();
        initView();
    }

    private void initView() {
        ViewStyler.getInstance().applyColorPair(btnCommissionWithdraw, SizeUtils.dp2px(180.0F), R.color.color_23B4F3);
        ViewStyler.getInstance().applyStyle(llCommissionDonate, R.color.white, R.color.color_23B4F3, 180);
    }

    @NonNull
    @Override
    public StoreCommissionPresenter createPresenter() {
        return new StoreCommissionPresenter(this);
    }

    @Override
    public void setImmersion() {
        // 设置顶部沉浸
        getImmersion().titleBar(toolbar, true);
    }

    private void initToolBar() {
        // The title is cleared and both right icons are shown. The inner icon opens the
        // description dialog and the outer one opens the commission record list, as routed in
        // onClick.
        toolbarTitle.setText("");
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbarRightIvInner.setVisibility(View.VISIBLE);
        toolbarRightIvInner.setImageResource(R.drawable.ic_black);
        toolbarRightIv.setImageResource(R.drawable.ic_record_menu);
        // 返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than at creation means the figures update after a withdrawal,
        // authentication or card-binding screen closes.
        initData();
    }

    /**
     * Nothing here orders the two requests. Each callback fills only its own fields.
     */
    private void initData() {
        getPresenter().requestStoreCommission();
        getPresenter().requestAllInPayAuthentic();
    }

    /**
     * 显示弹框
     */
    private void showTip() {
        // The preference defaults to true, so the first data load for this key opens the dialog in
        // description mode. The flag is then written false whether or not the dialog exists, so
        // the dialog never opens automatically again.
        if (PreferencesUtils.getBoolean(this, USER_SP_KEY, true)) {
            if (dialog != null) {
                dialog.setDescptionView(true);
                dialog.show();
            }
            PreferencesUtils.putBoolean(this, USER_SP_KEY, false);
        }
    }

    /**
     * 初始化佣金信息
     *
     * @param model
     */
    private void setStoreCommissionData(StoreCommissionBean model) {
        // This guard makes creation and the first-run check happen once per activity instance,
        // even though this method runs on every onResume refresh.
        if (dialog == null) {
            dialog = new CommissionDescriptionDialog(this);
            dialog.setData(CommissionDescriptionDialog.TYPE_STORE, model);
            showTip();
        }
        // A tip line is hidden when its text is empty. Visibility and text are set separately,
        // with the text getting a leading dot separator.
        withdrawCommissionTipsTv.setVisibility(CommonUtils.isEmpty(model.getWithdrawCommissionTips()) ? View.GONE : View.VISIBLE);
        businessWithdrawCommissionTipsTv.setVisibility(CommonUtils.isEmpty(model.getBusinessCustomTips()) ? View.GONE : View.VISIBLE);

        withdrawCommissionTipsTv.setText(". " + model.getWithdrawCommissionTips());
        businessWithdrawCommissionTipsTv.setText(". " + model.getBusinessCustomTips());
        // Empty amounts display as 0.00. The available amount is made bold through SpanUtils,
        // after an empty leading span.
        tvStoreCommission.setText(new SpanUtils()
                .append("")
                .append(CommonUtils.isEmpty(model.getEnableWithdrawCommission()) ? "0.00" :  model.getEnableWithdrawCommission())
                .setBold()
                .create());
        totalCommission.setText(CommonUtils.isEmpty(model.getTotalWithdrawCommission()) ? "0.00" : model.getTotalWithdrawCommission());
        waitSettleCommission.setText(CommonUtils.isEmpty(model.getFrozenWithdrawCommission()) ? "0.00" : model.getFrozenWithdrawCommission());

        // The show flags arrive as strings and are parsed to int. Only a parsed value of exactly 1
        // shows the donated total and its divider view.
        totalDonateLl.setVisibility(NumberUtils.parseInt(model.getIsShowTotalDonateAmount()) == 1 ? View.VISIBLE : View.GONE);
        totalDonateView.setVisibility(NumberUtils.parseInt(model.getIsShowTotalDonateAmount()) == 1 ? View.VISIBLE : View.GONE);
        totalDonateTv.setText(!CommonUtils.isEmpty(model.getTotalDonateAmount()) ? model.getTotalDonateAmount() : "0.00");
        // The tip bubble needs all three conditions: the server flag at 1, showTip still true, and
        // the shared sellerFlag still false (the close icon sets it true). If the bubble is
        // already visible, showDonateView returns at once and only the text is refreshed.
        if (NumberUtils.parseInt(model.getIsShowBottomDonateTips()) == 1 && showTip && !SellerConfig.sellerFlag) {
            showDonateView();
            tvCommissionDonateTip.setText(model.getBottomDonateTips());
        }
        // The bottom area switches between a plain withdraw button and the donation bar. With flag
        // 1, withdraw_btn is gone and the donation bottom shows; otherwise the reverse. This runs
        // on every refresh, whatever showTip is.
        withdrawBtn.setVisibility(NumberUtils.parseInt(model.getIsShowBottomDonateTips()) == 1 ? View.GONE : View.VISIBLE);
        llCommissionDonateBottom.setVisibility(NumberUtils.parseInt(model.getIsShowBottomDonateTips()) == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * One handler serves every tappable id, and the binder registers a listener for each id listed
     * here. The clicked view's id picks the case.
     */
    @OnClick({R.id.toolbar_right_iv_inner, R.id.toolbar_right_iv,
            R.id.total_withdraw_ll, R.id.can_withdraw_commission_tips,
            R.id.wait_settle_commission_tips, R.id.wait_settle_commission_ll,
            R.id.btn_commission_withdraw, R.id.total_donate_ll, R.id.iv_commission_donate_close,
            R.id.ll_commission_donate,R.id.withdraw_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_iv_inner:
                if (dialog != null) {
                    dialog.setDescptionView(false);
                    dialog.show();
                }
                break;
            case R.id.toolbar_right_iv:  // 佣金收支记录
                // commissionType 0 here and 1 in the pending-settlement case select what the same
                // list screen shows. The offline commission flag goes along in both cases.
                Intent intent = new Intent(this, CommissionListActivity.class);
                intent.putExtra("commissionType", 0);
                intent.putExtra("openOutLineCommission",isOpenOutlineCommission);
                startActivity(intent, false);
                break;
            case R.id.total_withdraw_ll: // 已提现
                startActivity(new Intent(this, WithdrawDepositLogActivity.class));
                break;
            case R.id.wait_settle_commission_tips: // 待结算提示
                // Returning instead of breaking has the same effect, because nothing follows the
                // switch.
                if (model == null) {
                    return;
                }
                showRuleDialog(model.getFrozenWithdrawCommissionTips());
                break;
            case R.id.can_withdraw_commission_tips: // 可提现提示
                if (model == null) {
                    return;
                }
                showRuleDialog(model.getEnableWithdrawCommissionTips());
                break;
            case R.id.wait_settle_commission_ll: // 待结算
                Intent intent1 = new Intent();
                intent1.putExtra("commissionType", 1);
                intent1.putExtra("openOutLineCommission", isOpenOutlineCommission);
                intent1.setClass(this, CommissionListActivity.class);
                startActivity(intent1, false);
                break;
            case R.id.total_donate_ll:  // 已捐赠
                if (model == null) {
                    return;
                }
                ActivityNavigator.openDonateRecord(this, model.getDonateActivityId());
                break;
            case R.id.iv_commission_donate_close:
                // The shared flag is set first, so the next refresh's condition already fails even
                // before the hide animation ends and clears showTip.
                SellerConfig.setSellerFlag(true);
                hideDonateView();
                break;
            case R.id.btn_commission_withdraw:
            case R.id.withdraw_btn:
                if (model == null) {
                    return;
                }
                // Amounts are compared as parsed decimals. For example, with 50.00 available and a
                // minimum of 100, 50 < 100, so the toast quotes 100 and nothing else happens. This
                // check runs before the authentication state is read.
                if (NumberUtils.parseDecimal(model.getEnableWithdrawCommission()) < NumberUtils.parseDecimal(model.getMinWithdrawAmount())) {
                    showToast(String.format("佣金达到%s元才可提现", model.getMinWithdrawAmount()));
                    return;
                }
                // Until the authentication response has arrived, the tap ends here without
                // feedback.
                if (mAllInPayAuthenticBean == null) {
                    return;
                }
                // On the payment-account path, real-name authentication and a bound phone must
                // both hold before the bank card is checked. If either is missing, the user goes
                // to authentication; if the card is missing, to card binding. With everything in
                // place, the withdrawal screen opens with the serialized model in its bundle.
                if (mAllInPayAuthenticBean.getIsOpenAllInPay()) {
                    if (mAllInPayAuthenticBean.getIsRealNameAuthentic() && mAllInPayAuthenticBean.getIsBindPhone()) {
                        if (!mAllInPayAuthenticBean.getIsBindAllInPayBank()) {
                            ActivityNavigator.openTongLianBindBankCard(this, true, false);
                        } else {
                            Intent intent2 = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("StoreCommissionBean", model);
                            intent2.putExtras(bundle);
                            intent2.setClass(this, WithdrawalsActivity.class);
                            // Request code 1. When the withdrawal screen closes, onResume
                            // refetches both results.
                            startActivityForResult(intent2, 1, false);
                        }
                    } else {
                        ActivityNavigator.openRealNameAuthentication(this,false);
                    }
                } else {
                    // Without the payment account, an isBindBank of 1 opens withdrawal and 0
                    // offers the add-card dialog. Any other value leaves the tap with no effect.
                    if (!CommonUtils.isEmpty("" + model.getIsBindBank())) {
                        if (model.getIsBindBank() == 1) {
                            Intent intent2 = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("StoreCommissionBean", model);
                            intent2.putExtras(bundle);
                            intent2.setClass(this, WithdrawalsActivity.class);
                            startActivityForResult(intent2, 1, false);
                        } else if (model.getIsBindBank() == 0) {
                            showAddCardDialog("使用提现功能需要添加一张支持提现的储蓄卡");
                        }
                    }
                }
                break;
            case R.id.ll_commission_donate:
                if (model == null) {
                    return;
                }
                ActivityNavigator.openDonateHome(this, model.getDonateActivityId());
                break;
        }
    }

    /**
     * A plain alert that shows the rule text as its title. Its OK listener, attached after show,
     * only dismisses it.
     */
    private void showRuleDialog(String ruleText) {
        final DialogHelper dialogHelper = new DialogHelper(this, DialogHelper.TYPE_ALERT);
        dialogHelper.setOkText("");
        dialogHelper.setTitle(ruleText);
        dialogHelper.show();
        dialogHelper.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
            @Override
            public void onOkClick(View v) {
                dialogHelper.dismiss();
            }
        });
    }

    /**
     * 添加储蓄卡共通弹框方法
     *
     * @param tips 提示文字
     */
    private void showAddCardDialog(String tips) {
        // A confirm dialog whose OK opens card binding and then dismisses itself.
        final DialogHelper dialogHelper = new DialogHelper(this, DialogHelper.TYPE_CONFIRM);
        dialogHelper.setOkText("");
        dialogHelper.setCancelText("");
        dialogHelper.setTitle(tips);
        dialogHelper.show();
        dialogHelper.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
            @Override
            public void onOkClick(View v) {
                startBindBankCard();
                dialogHelper.dismiss();
            }
        });
    }

    /**
     * 跳转绑定银行卡界面
     */
    private void startBindBankCard() {
        Intent intent = new Intent(this, BankCardBindActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent, false);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_store_commission;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls every bound view field. This is why the hide
        // animation's end callback checks rlCommissionDonateTip for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void getStoreCommssionfo(StoreCommissionBean model) {
        // The model is stored before rendering, so click handlers read the same object the screen
        // shows.
        isOpenOutlineCommission = model.getIsOpenOutlineCommission();
        this.model = model;
        setStoreCommissionData(this.model);
    }

    @Override
    public void getStoreAllInPayAuthentic(AllInPayAuthenticBean mAllInPayAuthenticBean) {
        // Only stored, never rendered. It is read when a withdraw button is tapped.
        this.mAllInPayAuthenticBean = mAllInPayAuthenticBean;
    }

    /**
     * 显示捐赠提示
     */
    private void showDonateView() {
        // Data reloads on every onResume, so this guard keeps an already visible bubble from
        // replaying its grow-in animation.
        if (rlCommissionDonateTip.getVisibility() == View.VISIBLE) {
            return;
        }
        rlCommissionDonateTip.setVisibility(View.VISIBLE);
        // Both axes scale and the view fades from 0 to 1 together over 1000 ms.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(rlCommissionDonateTip, "scaleX", 0.0f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(rlCommissionDonateTip, "scaleY", 0.0f, 1.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rlCommissionDonateTip, "alpha", 0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY, alpha);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * 隐藏捐赠提示
     */
    private void hideDonateView() {
        // The reverse of showDonateView. The view becomes GONE only when the animation ends, so it
        // stays VISIBLE while shrinking, and a showDonateView call in that window returns early.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(rlCommissionDonateTip, "scaleX", 1.0f, 0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(rlCommissionDonateTip, "scaleY", 1.0f, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rlCommissionDonateTip, "alpha", 1.0f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY, alpha);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The end callback can fire after onDestroy has cleared the bound fields, so the
                // view is checked before use. showTip is cleared in the same step, which stops
                // later refreshes from showing the tip again.
                if (rlCommissionDonateTip != null) {
                    showTip = false;
                    rlCommissionDonateTip.setVisibility(View.GONE);
                }
            }
        });
        animatorSet.start();
    }
}
