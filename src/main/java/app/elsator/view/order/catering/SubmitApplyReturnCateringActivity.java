/*
 * Collects a refund reason and an optional remark for a catering order, then submits the refund.
 * On create it reads the order id and the return-goods JSON from the intent. It then asks the
 * presenter for the list of reasons and for the refund account, which carries the amount to
 * return. The reason row opens a picker over the loaded reasons, and the choice sets mReasonId.
 * The apply button submits only once a reason is chosen and the account has arrived; on success, a
 * dialog posts a refresh event and closes the screen.
 */
package app.elsator.view.order.catering;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.event.CommissionRefreshEvent;
import app.elsator.model.javabean.tslm.CateringRefundAccountBean;
import app.elsator.model.javabean.tslm.CateringRefundCauseBean;
import app.elsator.model.javabean.tslm.CateringRefundCauseListBean;
import app.elsator.view.customView.DialogHelper;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 申请退款（餐饮版）
 */
public class SubmitApplyReturnCateringActivity extends LdySBaseMvpActivity<RefundContract.RefundView, RefundPresenter>
        implements RefundContract.RefundView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.refund_reason_des_tv)
    TextView mRefundReasonDesTv;
    @Bind(R.id.refund_reason_tv)
    TextView mRefundReasonTv;
    @Bind(R.id.refund_money_des_tv)
    TextView mRefundMoneyDesTv;
    @Bind(R.id.refund_money_tv)
    TextView mRefundMoneyTv;
    @Bind(R.id.refund_apply_backtrack_wallet_tv)
    TextView mRefundApplyBacktrackWalletTv;
    @Bind(R.id.refund_apply_backtrack_wallet_payment_tv)
    TextView mRefundApplyBacktrackWalletPaymentTv;
    @Bind(R.id.refund_remark_et)
    EditText mRefundRemarkEt;

    /**
     * Starts empty, so the picker does nothing until reasons load; the reasons callback replaces
     * the whole list.
     */
    private List<CateringRefundCauseBean> mReasonList = new ArrayList<>();
    /**
     * Holds the id of the chosen reason. It stays null until the user confirms the picker, and
     * submitApply refuses to run without it.
     */
    private String mReasonId;
    private String mReturnGoodsList;
    /**
     * Set by the account callback; it must be non-null before a refund can be submitted.
     */
    private CateringRefundAccountBean mAccountBean;
    private String mOrderId;
    /**
     * Passed unchanged to submitRefund as the account type.
     */
    public static final String REFUND_ACCOUNT_TYPE_WECHAT = "12";

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_submit_apply_return_catering;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "申请退款");
        if (getIntent() != null) {
            mOrderId = getIntent().getStringExtra("CATERING_ORDER_ID");
            // The same goods JSON is sent both to load the account and later to submit the refund.
            mReturnGoodsList = getIntent().getStringExtra("CATERING_ORDER_RETURN_GOODS");
        }
        initData();
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
        getImmersion().init();
    }

    private void initData() {
        // Both requests start at once. Picking a reason depends on the reasons result, and
        // submitting depends on the account result.
        getPresenter().loadRefundCauses();
        getPresenter().loadRefundAccount(mReturnGoodsList);

    }

    @OnClick({R.id.refund_reason_ll, R.id.tv_apply_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.refund_reason_ll:
                showReasonDialog();
                break;
            case R.id.tv_apply_btn:
                submitApply();
                break;
        }
    }

    private void submitApply() {
        // The reason is checked before the account, so when neither has loaded the user is first
        // asked to pick a reason.
        if (CommonUtils.isEmpty(mReasonId)) {
            showToast("请选择退款原因");
            return;
        }

        if (mAccountBean == null) {
            showToast("退款账户信息为空");
            return;
        }

        // The remark is trimmed, so input made only of whitespace is sent as an empty string.
        getPresenter().submitRefund(mOrderId, mReturnGoodsList, mReasonId, REFUND_ACCOUNT_TYPE_WECHAT,
                mRefundRemarkEt.getText().toString().trim());
    }

    /**
     * 展示退款原因选择器
     */
    private void showReasonDialog() {
        if (CollectionUtils.isEmpty(mReasonList)) {
            return;
        }

        // The display strings are built in the same order as mReasonList, so the picker's
        // first-level index maps straight back to a reason.
        List<String> mCauseList = new ArrayList<String>();
        for (int i = 0; i < mReasonList.size(); i++) {
            mCauseList.add(mReasonList.get(i).getReasonRemark());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(SubmitApplyReturnCateringActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (CollectionUtils.isNotEmpty(mReasonList)) {
                    // options1 is the chosen row; for example, 2 selects the id and remark of the
                    // third reason.
                    mReasonId = mReasonList.get(options1).getReasonId();
                    CommonUtils.setText(mRefundReasonTv, mReasonList.get(options1).getReasonRemark());
                    // Recolours the label to the dark text colour once a reason has been chosen.
                    mRefundReasonTv.setTextColor(mContext.getResources().getColor(R.color.dark_text_color));
                }
            }
        }).setSubmitText("确定").setCancelText("取消").setTextColorCenter(getResources().getColor(R.color.light_text_color))
                .setTextColorOut(getResources().getColor(R.color.light_text_color))
                .setSubmitColor(getResources().getColor(R.color.dark_text_color))
                .setCancelColor(getResources().getColor(R.color.light_text_color))
                .setTitleBgColor(Color.parseColor("#F5F5F5")).setTitleText("请选择退款原因").setTitleColor(getResources().getColor(R.color.dark_text_color))
                .isDialog(false).setDecorView((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content)))
                .build();
        // Giving setPicker a single list makes the picker show one level only.
        pvOptions.setPicker(mCauseList);
        pvOptions.show();
    }

    @NonNull
    @Override
    public RefundPresenter createPresenter() {
        return new RefundPresenter(mContext);
    }

    @Override
    public void getCateringBackReasonListSuccess(CateringRefundCauseListBean listBean) {
        if (listBean != null) {
            // A null bean keeps the previous list.
            mReasonList = listBean.getList();
        }
    }

    @Override
    public void getCateringBackReasonListFail(String error) {
        showToast(error);
    }

    @Override
    public void submitApplyReturnCateringMoneySuccess(String msg) {
        // Success shows a notice with one button, and the screen stays open until that button is
        // pressed.
        final DialogHelper dialog = new DialogHelper(mContext, 2);
        dialog.setTitle("退款成功");
        dialog.setContent("退款已成功，退款金额会自动退回至顾客微信账户中");
        dialog.setOkText("我知道了");
        dialog.show();

        dialog.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
            @Override
            public void onOkClick(View view) {
                // The refresh event is posted before the activity finishes, so subscribers can
                // reload after the refund.
                EventBus.getDefault().post(new CommissionRefreshEvent());
                finish();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void submitApplyReturnCateringMoneyFail(String error) {
        showToast(error);
    }

    @Override
    public void getCateringRefundAccountSuccess(CateringRefundAccountBean accountBean) {
        // Storing the bean allows submitApply to proceed. The returned amount is shown with a yen
        // sign in two places: the refund amount line and the destination line.
        mAccountBean = accountBean;

        mRefundMoneyTv.setText("¥" + mAccountBean.getReturnMoney());
        mRefundApplyBacktrackWalletPaymentTv.setText("¥" + mAccountBean.getReturnMoney());
    }

    @Override
    public void getCateringRefundAccountFail(String error) {
        // On failure mAccountBean stays null, so submitApply keeps refusing with its account
        // message.
        showToast(error);
    }
}
