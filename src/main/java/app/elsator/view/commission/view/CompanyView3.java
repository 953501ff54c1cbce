/*
 * Collects a company's bank account details: a bank name picked from a list, plus an account
 * number, a branch name and a branch number that are typed in. Clicking the bank name field
 * refills a two-entry list and shows a picker that is built once and then reused. The picker's
 * callback writes the chosen entry back into the field. isDataValid checks the four values in
 * screen order and stops at the first empty one with a toast.
 */
package app.elsator.view.commission.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;

import butterknife.Bind;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CompanyView3 extends BaseCompanyView {

    @Bind(R.id.tv_bank_name)
    TextView mBankNameTv;
    @Bind(R.id.et_account_no)
    EditText mAccountEt;
    @Bind(R.id.et_open_bank_name)
    EditText mOpenBankNameEt;
    @Bind(R.id.et_brunch_bank_no)
    EditText mBrunchBankNoEt;

    /**
     * Shared state: showBankDialog refills it, and opListener reads the chosen index from it.
     */
    private List<String> bankNameList = new ArrayList<>();
    /**
     * Created on the first showBankDialog call and kept, so later clicks only swap its entries.
     */
    private OptionsPickerView optionPick;

    public CompanyView3(Context context) {
        super(context);
    }

    public CompanyView3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.layout_company_3;
    }

    @Override
    public void initViews(Context context) {
        // 点击开户银行时弹出选择框，一秒内只响应一次
        RxView.clicks(mBankNameTv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showBankDialog();
            }
        });
    }

    /**
     * The chosen label is read from bankNameList by index, so the list must still hold the entries
     * that were given to the picker when it was shown.
     */
    OnOptionsSelectListener opListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int option1, int option2, int option3, View v) {
            mBankNameTv.setText(bankNameList.get(option1));
        }
    };

    private void showBankDialog() {
        // Clearing first keeps the list at exactly two entries however often the picker is opened;
        // without it, each click would append two more.
        bankNameList.clear();
        bankNameList.add("西安银行");
        bankNameList.add("汉口银行");

        // getOptionPickView is inherited; passing opListener here ties every later selection to
        // this view's bank name field.
        if (optionPick == null) {
            optionPick = getOptionPickView(opListener);
        }
        optionPick.setPicker(bankNameList);
        optionPick.show();
    }

    /**
     * 获取开户银行名称
     */
    public String getBankName() {
        return mBankNameTv.getText().toString();
    }

    /**
     * 获取账号
     */
    public String getAccount() {
        return mAccountEt.getText().toString();
    }

    /**
     * 获取开户行支行名称
     */
    public String getOpenBankName() {
        return mOpenBankNameEt.getText().toString();
    }

    /**
     * 开户银行支行联行号
     */
    public String getBrunchBankNo() {
        return mBrunchBankNoEt.getText().toString();
    }

    @Override
    public boolean isDataValid() {
        // Only the first missing value is reported. For example, an empty account and an empty
        // branch name together produce just the account toast.
        if (CommonUtils.isEmpty(getBankName())) {
            showToast("请选择开户银行名称");
            return false;
        }
        if (CommonUtils.isEmpty(getAccount())) {
            showToast("请输入账户号");
            return false;
        }
        if (CommonUtils.isEmpty(getOpenBankName())) {
            showToast("请输入开户行支行名称");
            return false;
        }
        if (CommonUtils.isEmpty(getBrunchBankNo())) {
            showToast("支行行号");
            return false;
        }
        return true;
    }
}
