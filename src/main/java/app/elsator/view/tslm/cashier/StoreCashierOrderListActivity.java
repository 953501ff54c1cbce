/*
 * Hosts two tabs, receipts and refunds, for the cashier-code payment list and keeps their filters
 * in step. initViews creates both fragments with mCashierCodeId and puts them in a ViewPager
 * linked to the TabLayout. On first entry it shows a voice reminder tip once, tracked by a
 * preference flag. Selections from the time menu and the cashier menu are written into both
 * fragments' public filter fields, and each fragment then reloads with loadData(true). The
 * toolbar's right-hand text opens VoiceRemindActivity.
 */
package app.elsator.view.tslm.cashier;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;
import app.elsator.view.customView.tslm.TslmDatePicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreCashierOrderListActivity extends LdySBaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.tv_select_time)
    TextView mTvSelectTime;
    @Bind(R.id.tv_select_cashier)
    TextView mTvSelectCashier;
    @Bind(R.id.ll_time_menu)
    LinearLayout mLlTimeMenu;
    @Bind(R.id.ll_cashier_menu)
    LinearLayout mLlCashierMenu;
    @Bind(R.id.iv_time)
    ImageView mIvTime;
    @Bind(R.id.iv_cashier)
    ImageView mIvCashier;

    /**
     * Fragment references are kept so that menu selections can write filters into the fragments
     * and trigger reloads directly.
     */
    private StoreCashierOrderFragment mCashierOrderFragment;
    private StoreCashierRefundOrderFragment mCashierRefundOrderFragment;
    /**
     * Read only in initViews; a later cashier selection writes to the fragments, not to this
     * field.
     */
    public String mCashierCodeId = "";
    /**
     * Preference key whose stored value records whether the voice reminder tip has been shown.
     */
    private static final String KEY_FIRST_ENTER_VOICE_REMIND = "KEY_FIRST_ENTER_VOICE_REMIND";

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_store_cashier_order_list;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "收款码收款");
        mToolbarRightTv.setText("语音提醒");
        mToolbarRightTv.setVisibility(View.VISIBLE);
        // Converts 5dp to pixels for the gap between the text and its right-hand icon.
        mToolbarRightTv.setCompoundDrawablePadding(SizeUtils.dp2px(5.0F));
        // Arguments are left, top, right and bottom drawables; 0 means none, so only the
        // right-hand icon is set.
        mToolbarRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_nav_tishi, 0);

        initViews();
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }


    private void initViews() {

        List<Fragment> fragments = new ArrayList<>();
        String[] titles = {"收款明细", "退款明细"};
        mCashierOrderFragment = StoreCashierOrderFragment.newInstance(mCashierCodeId);
        mCashierRefundOrderFragment = StoreCashierRefundOrderFragment.newInstance(mCashierCodeId);
        fragments.add(mCashierOrderFragment);
        fragments.add(mCashierRefundOrderFragment);

        // The fragment list and the titles share the same order: index 0 is receipts and index 1
        // is refunds.
        mViewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles)));
        mTabLayout.setupWithViewPager(mViewPager);


        // 291 is stored once the voice reminder tip has been shown
        boolean isShowTip =  com.sylarix.androidframe.common.prefs.PreferencesUtils.getInt(mContext, KEY_FIRST_ENTER_VOICE_REMIND) != 291;
        if (isShowTip){
            showTipDialog();
        }

    }

    private void showTipDialog() {
        // The flag is written before the dialog is shown, so the tip does not return even if the
        // dialog is dismissed at once.
        com.sylarix.androidframe.common.prefs.PreferencesUtils.putInt(mContext, KEY_FIRST_ENTER_VOICE_REMIND,291);
        new VoiceRemindDialog(this).show();
    }

    @OnClick({R.id.ll_time_menu, R.id.ll_cashier_menu, R.id.toolbar_right_tv})
    public void onViewClick(View view) {
        // Any other id falls through with no action.
        switch (view.getId()) {
            case R.id.ll_time_menu:
                showTimeDialog();
                break;
            case R.id.ll_cashier_menu:
                showCashierCodeDialog();
                break;
            case R.id.toolbar_right_tv:
                startActivity(new Intent(mContext, VoiceRemindActivity.class));
                break;
        }
    }


    private void showTimeDialog() {
        TslmDatePicker datePicker = new TslmDatePicker(this, 2020, true);
        datePicker.setScrollToToday(false);
        datePicker.setOnDateSelectedListener(new TslmDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String year, String month, String date) {

                // The picker's date string becomes the label of the time menu.
                mTvSelectTime.setText(date);
                // Both fragments receive the same year and month and reload from the first page,
                // so after a selection the two tabs cover the same period.
                mCashierOrderFragment.month = month;
                mCashierOrderFragment.year = year;
                mCashierOrderFragment.loadData(true);

                mCashierRefundOrderFragment.month = month;
                mCashierRefundOrderFragment.year = year;
                mCashierRefundOrderFragment.loadData(true);

            }
        });
        datePicker.showPicker();
    }

    private void showCashierCodeDialog() {
        CashierSelector cashierSelector = new CashierSelector(this);
        cashierSelector.setCashierListener(new CashierSelector.OnCashierSelectListener() {
            @Override
            public void onCashierSelected(String cashierCodeId, String cashierCodeName) {
                CommonUtils.setText(mTvSelectCashier, cashierCodeName);
                // As with the date, the cashier filter is set on both fragments before each one
                // reloads.
                mCashierOrderFragment.cashierCodeId = cashierCodeId;
                mCashierOrderFragment.loadData(true);

                mCashierRefundOrderFragment.cashierCodeId = cashierCodeId;
                mCashierRefundOrderFragment.loadData(true);
            }
        });

    }
}
