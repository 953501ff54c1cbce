/*
 * Lets a cashier type a refund amount for a store order on an on-screen keypad, add an optional
 * note, and submit the refund through the presenter. onCreateMvp reads the order from the intent,
 * and initView derives the refundable amount as paid minus already refunded. onViewClick then
 * edits the typed string in mEtMoneyInputStr and mirrors it to mTvBackMoneyInput, and
 * isInputedPoint2 and setTvConfirmBackBg read that text view back. Confirm checks the amount
 * against the refundable total before calling the presenter, whose result returns through the
 * success or failure callback.
 */
package app.elsator.view.tslm.cashier;

import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.tslm.StoreCashierOrderBean;
import app.elsator.view.customView.EditDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * 提交门店收银退款信息
 */
public class SubmitStoreCashierRefundOrderActivity extends LdySBaseMvpActivity<SubmitStoreCashierRefundOrderContract.SubmitRefundOrderView, SubmitStoreCashierRefundOrderPresenter> implements SubmitStoreCashierRefundOrderContract.SubmitRefundOrderView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_nick)
    TextView mTvNick;
    @Bind(R.id.tv_back_money_most)
    TextView mTvBackMoneyMost;
    @Bind(R.id.tv_back_money_input)
    TextView mTvBackMoneyInput;
    @Bind(R.id.tv_modify_mark)
    TextView mTvModifyMark;
    @Bind(R.id.tv_add_mark)
    TextView mTvAddMark;
    @Bind(R.id.tv_confirm_back)
    TextView mTvConfirmBack;

    /**
     * Order passed in by the caller. initView and the confirm step both read it, so it has to be
     * set before initView runs.
     */
    private StoreCashierOrderBean mBean;
    /**
     * Created on the first note request and reused afterwards, so its texts and listeners are set
     * up only once.
     */
    private EditDialog mMarkDialog;
    /**
     * Typed amount as the keypad builds it. It starts empty, and each key that changes it also
     * writes it to mTvBackMoneyInput.
     */
    private String mEtMoneyInputStr = "";
    /**
     * Note sent with the refund. It stays empty until the dialog is confirmed and is replaced by
     * the dialog's text on each later confirm.
     */
    private String mMarkStr = "";
    /**
     * 可退金额
     */
    private double mCanBackMoney;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_submit_store_cashier_refund_order;
    }

    @Override
    protected void onCreateMvp() {
        // Toolbar setup comes first. initView comes last because it reads mBean, which is filled
        // from the intent just before.
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "退款顾客");
        if (getIntent() != null) {
            // The order arrives under the STORE_CASHIER_ORDER_BEAN extra. Without that extra,
            // mBean stays null.
            mBean = (StoreCashierOrderBean) getIntent().getSerializableExtra("STORE_CASHIER_ORDER_BEAN");
        }

        initView();
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @NonNull
    @Override
    public SubmitStoreCashierRefundOrderPresenter createPresenter() {
        return new SubmitStoreCashierRefundOrderPresenter(mContext);
    }

    private void initView() {
        // The avatar falls back to the default drawable, and a member with no name is shown as a
        // guest.
        ImageLoader2.getInstance().displayImage(mBean.getAvatarUrl(), R.drawable.ic_default, mIvAvatar);
        if (CommonUtils.isNotEmpty(mBean.getMemberName())) {
            mTvNick.setText(mBean.getMemberName());
        } else {
            mTvNick.setText("游客");
        }

        // Refundable amount is paid minus already refunded, both parsed from the bean's strings.
        // For example, paid 100 and refunded 30 gives 70, which the label shows as the upper limit
        // and the confirm check enforces.
        mCanBackMoney = NumberUtils.subtract(NumberUtils.parseDouble(mBean.getPayMoney()), NumberUtils.parseDouble(mBean.getBackMoney()));
        NumberUtils.format(mCanBackMoney);
        mTvBackMoneyMost.setText("退款金额(最多" + NumberUtils.format(mCanBackMoney) + "元)");
    }

    @OnClick({R.id.tv_confirm_back, R.id.iv_del_money, R.id.tv_add_mark, R.id.tv_modify_mark,
            R.id.tv_num_0, R.id.tv_num_1, R.id.tv_num_2, R.id.tv_num_3, R.id.tv_num_4, R.id.tv_num_5,
            R.id.tv_num_6, R.id.tv_num_7, R.id.tv_num_8, R.id.tv_num_9, R.id.tv_num_dot, R.id.tv_num_del
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_mark: {
                // Tapping the note line opens the dialog only while no note is stored; once a note
                // exists, changes go through the modify control.
                if (CommonUtils.isEmpty(mMarkStr)) {
                    showMarkDialog();
                }
                break;
            }
            case R.id.tv_modify_mark: {
                showMarkDialog();
                break;
            }

            case R.id.tv_confirm_back: {
                // The checks run in order: empty input, then zero or less, then above the
                // refundable limit. With a limit of 70, typing 80 shows the at-most-70 message and
                // sends nothing. Typing 70 or less passes the order id, the typed text and the
                // note to the presenter.
                String backMoneyInput = mTvBackMoneyInput.getText().toString().trim();
                if (CommonUtils.isEmpty(backMoneyInput)) {
                    showToast("请输入退款金额！");
                } else if (NumberUtils.parseFloat(backMoneyInput) <= 0f) {
                    showToast("退款金额不能为0");
                } else if (NumberUtils.parseDouble(backMoneyInput) > mCanBackMoney) {
                    showToast("最多只能退" + NumberUtils.format(mCanBackMoney) + "元");
                } else {
                    getPresenter().submitStoreCashierRefundOrder(mBean.getOrderId(),
                            mTvBackMoneyInput.getText().toString().trim(), mMarkStr);
                }
                break;
            }

            case R.id.tv_num_0: {
                // Digits are ignored once two decimals have been typed. For example, "12.3" plus 4
                // becomes "12.34", and a further 5 leaves it unchanged.
                if (!isInputedPoint2()) {
                    mEtMoneyInputStr += "0";
                    mTvBackMoneyInput.setText(mEtMoneyInputStr);
                    setTvConfirmBackBg();
                }
                break;
            }
            case R.id.tv_num_1: {
                if (!isInputedPoint2()) {
                    mEtMoneyInputStr += "1";
                    mTvBackMoneyInput.setText(mEtMoneyInputStr);
                    setTvConfirmBackBg();
                }
                break;
            }
            case R.id.tv_num_2: {
                if (!isInputedPoint2()) {
                    mEtMoneyInputStr += "2";
                    mTvBackMoneyInput.setText(mEtMoneyInputStr);
                    setTvConfirmBackBg();
                }
                break;
            }
            case R.id.tv_num_3: {
                if (!isInputedPoint2()) {
                    mEtMoneyInputStr += "3";
                    mTvBackMoneyInput.setText(mEtMoneyInputStr);
                    setTvConfirmBackBg();
                }
                break;
            }
            case R.id.tv_num_4: {
                if (!isInputedPoint2()) {
                    mEtMoneyInputStr += "4";
                    mTvBackMoneyInput.setText(mEtMoneyInputStr);
                    setTvConfirmBackBg();
                }
                break;
            }
            case R.id.tv_num_5: {
                if (!isInputedPoint2()) {
                    mEtMoneyInputStr += "5";
                    mTvBackMoneyInput.setText(mEtMoneyInputStr);
                    setTvConfirmBackBg();
                }
                break;
            }
            case R.id.tv_num_6: {
                if (!isInputedPoint2()) {
                    mEtMoneyInputStr += "6";
                    mTvBackMoneyInput.setText(mEtMoneyInputStr);
                    setTvConfirmBackBg();
                }
                break;
            }
            case R.id.tv_num_7: {
                if (!isInputedPoint2()) {
                    mEtMoneyInputStr += "7";
                    mTvBackMoneyInput.setText(mEtMoneyInputStr);
                    setTvConfirmBackBg();
                }
                break;
            }
            case R.id.tv_num_8: {
                if (!isInputedPoint2()) {
                    mEtMoneyInputStr += "8";
                    mTvBackMoneyInput.setText(mEtMoneyInputStr);
                    setTvConfirmBackBg();
                }
                break;
            }
            case R.id.tv_num_9: {
                if (!isInputedPoint2()) {
                    mEtMoneyInputStr += "9";
                    mTvBackMoneyInput.setText(mEtMoneyInputStr);
                    setTvConfirmBackBg();
                }
                break;
            }
            case R.id.tv_num_dot: {
                // A second dot is ignored. A dot typed as the first key becomes "0." so the text
                // still reads as a number.
                if (!mEtMoneyInputStr.contains(".")) {
                    if (CommonUtils.isEmpty(mEtMoneyInputStr)) {
                        mEtMoneyInputStr += "0.";
                    } else {
                        mEtMoneyInputStr += ".";
                    }

                    mTvBackMoneyInput.setText(mEtMoneyInputStr);
                    setTvConfirmBackBg();
                }
                break;
            }
            case R.id.tv_num_del: {
                // Removes the last character, dot included, so "0." steps back to "0" and then to
                // empty. On empty input it does nothing.
                if (mEtMoneyInputStr.length() > 0) {
                    mEtMoneyInputStr = mEtMoneyInputStr.substring(0, mEtMoneyInputStr.length() - 1);
                    mTvBackMoneyInput.setText(mEtMoneyInputStr);
                    setTvConfirmBackBg();
                }
                break;
            }

            case R.id.iv_del_money: {
                // Clears the whole amount at once and resets the confirm background to its
                // empty-state look.
                mEtMoneyInputStr = "";
                mTvBackMoneyInput.setText("");
                setTvConfirmBackBg();
                break;
            }
        }
    }

    /**
     * Chooses the confirm background from whether the shown amount is empty, so it has to run
     * after every change to mTvBackMoneyInput.
     */
    public void setTvConfirmBackBg() {
        String str = mTvBackMoneyInput.getText().toString().trim();
        if (CommonUtils.isEmpty(str)) {
            mTvConfirmBack.setBackgroundResource(R.drawable.bg_radius5_solid_dddddd);
        } else {
            mTvConfirmBack.setBackgroundResource(R.drawable.bg_radius5_solid_2cb0f4);
        }
    }

    /**
     * 是否输入了两位小数(再次输入时调用)
     */
    public boolean isInputedPoint2() {
        // Reads the shown text rather than mEtMoneyInputStr; the two match because every keypad
        // edit writes the string to the view. It counts the characters after the first dot: "5.2"
        // gives 1 and returns false, while "5.25" gives 2 and returns true. Empty input or input
        // without a dot returns false.
        String str = mTvBackMoneyInput.getText().toString().trim();
        if (!CommonUtils.isNotEmpty(str)) {
            return false;
        }

        if (str.contains(".")) {
            String substring = str.substring(str.indexOf(".") + 1);
            return substring.length() >= 2;
        } else {
            return false;
        }
    }

    private void showMarkDialog() {
        if (mMarkDialog == null) {
            mMarkDialog = new EditDialog(this);
            mMarkDialog.setEditTextHint("不在顾客前台展示，最多100个字 ");
            mMarkDialog.setConfirmText("确定");
            mMarkDialog.setCancelText("取消");
            mMarkDialog.setCustomTitle("添加备注");
            mMarkDialog.setInputType(InputType.TYPE_CLASS_TEXT);
            // Taps outside the dialog do not close it, so the user leaves through the cancel or
            // confirm buttons.
            mMarkDialog.setCanceledOnTouchOutside(false);
            // Cancel leaves the previous note as it was.
            mMarkDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMarkDialog.dismiss();
                    hideSoftKeyBoard();
                }
            });
            mMarkDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMarkDialog.dismiss();
                    hideSoftKeyBoard();
                    String markStr = mMarkDialog.getText();
                    // A blank entry clears the note line and restores the add label. A non-blank
                    // entry is shown with its prefix and switches the label to modify. Either way,
                    // the entered text becomes mMarkStr.
                    if (CommonUtils.isBlank(markStr)) {
                        mTvAddMark.setText("");
                        mTvModifyMark.setText("添加备注");
                    } else {
                        mTvAddMark.setText("备注：" + markStr);
                        mTvModifyMark.setText("修改备注");
                    }

                    mMarkStr = markStr;
                }
            });
        }

        mMarkDialog.show();
    }

    @Override
    public void getSubmitStoreCashierRefundOrderSuccess(String refundId) {
        showToast("退款提交成功！");
        // Opens the refund detail for the returned id and closes this screen, so the refund is not
        // submitted again.
        ActivityNavigator.openStoreCashierRefundInfo(mContext, refundId);
        finish();
    }

    @Override
    public void getSubmitStoreCashierRefundOrderFail(String message) {
        showToast(message);
    }
}
