/*
 * Shows a paged list of account recharge records that can be filtered by record type and by time
 * range. The two header boxes open bottom pickers. Each choice updates the filter fields, restyles
 * the chosen box and reloads from the first page through the presenter. The presenter answers
 * through getBusinessAccountRechargeList or onError. These end the pull-to-refresh, fill or extend
 * the adapter, and show an empty view when no rows remain. The first load starts from the
 * automatic refresh at the end of setup.
 */
package app.elsator.view.account;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.account.AccountRechargeRecordListBean;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;
import app.elsator.view.customView.tslm.TslmDatePicker;
import app.elsator.view.customView.tslm.TslmPlatformPicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountRechargeRecordActivity extends LdySBaseMvpActivity<RecordContract.RecordView, RecordPresenter> implements RecordContract.RecordView {


    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_account_recharge_record)
    TextView tvAccountRechargeRecord;
    @Bind(R.id.iv_account_recharge_record)
    ImageView ivAccountRechargeRecord;
    @Bind(R.id.ll_account_recharge_record)
    LinearLayout llAccountRechargeRecord;
    @Bind(R.id.tv_account_recharge_time)
    TextView tvAccountRechargeTime;
    @Bind(R.id.iv_account_recharge_time)
    ImageView ivAccountRechargeTime;
    @Bind(R.id.ll_account_recharge_time)
    LinearLayout llAccountRechargeTime;
    @Bind(R.id.rcv_account_recharge)
    RecyclerView rcvAccountRecharge;
    @Bind(R.id.srl_account_recharge_record)
    SmartRefreshLayout srlAccountRechargeRecord;

    /**
     * Filter state sent with every load. mType and mDateType hold the picker item id, which is the
     * menu index as a string, so "0" means the first entry of each menu. mYear and mMonth are
     * written only by the month picker and keep their last value afterwards.
     */
    private String mType = "0", mDateType = "0", mYear = "", mMonth = "";
    private AccountPayerRecordAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_account_recharge_record;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initToolbar();
        initRcv();
    }

    private void initToolbar() {
        toolbarTitle.setText("充值记录");
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    public
    @NonNull
    RecordPresenter createPresenter() {
        return new RecordPresenter(this);
    }

    /**
     * isRefresh is true for a load that starts over, after a refresh or a filter change, and false for the
     * next page. The same flag comes back as isRefresh.
     */
    private void getData(boolean isRefresh) {
        getPresenter().loadRecordList(isRefresh, mType, mDateType, mYear, mMonth);
    }

    private void initRcv() {
        // The refresh header slides in without pushing the list down, and the list takes no
        // touches while a refresh runs.
        srlAccountRechargeRecord.setEnableHeaderTranslationContent(false);
        srlAccountRechargeRecord.setDisableContentWhenRefresh(true);
        rcvAccountRecharge.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AccountPayerRecordAdapter();
        mAdapter.openLoadAnimation();
        rcvAccountRecharge.setAdapter(mAdapter);
        srlAccountRechargeRecord.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                getData(true);
            }
        });

        // Reaching the end of the list asks for the next page with isRefresh false. The recycler
        // view is passed so the adapter can follow its scrolling.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, rcvAccountRecharge);

        // Fires onRefresh, so the first page loads with the default filters "0" and "0" and an
        // empty year and month.
        srlAccountRechargeRecord.autoRefresh();
    }


    /**
     * type 0 builds the record-type picker and any other value builds the time-range picker. Each
     * item's id is its menu index as text, so the third entry gets id "2". Only the first item is
     * marked checked, whatever filter is active.
     */
    private void showRecordTypeDialog(final int type) {
        final String[] accountRechargeRecord = getResources().getStringArray(R.array.account_recharge_record_menu);
        final String[] accountRechargeTime = getResources().getStringArray(R.array.account_recharge_time_menu);
        int len = 0;
        if (type == 0)
            len = accountRechargeRecord.length;
        else len = accountRechargeTime.length;

        List<TslmPlatformListBean.TslmPlatformItemBean> beanList = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            TslmPlatformListBean.TslmPlatformItemBean bean = new TslmPlatformListBean.TslmPlatformItemBean();
            bean.setPlatformId(i + "");
            bean.setPlatformName(type == 0 ? accountRechargeRecord[i] : accountRechargeTime[i]);
            bean.setChecked(i == 0);
            beanList.add(bean);
        }
        TslmPlatformListBean listBean = new TslmPlatformListBean();
        listBean.setList(beanList);
        TslmPlatformPicker platformPicker = new TslmPlatformPicker(this, listBean);
        platformPicker.setOnPlatformSelectedListener(new TslmPlatformPicker.OnPlatformSelectedListener() {
            @Override
            public void onPlatformSelected(String platformId, String platformName) {
                // A record-type choice stores its id, marks the box active with the blue outline,
                // text and arrow, and reloads from the first page.
                if (type == 0) {
                    mType = platformId;
                    llAccountRechargeRecord.setBackgroundResource(R.drawable.bg_radius10_stroke_2cb0f4);
                    CommonUtils.setText(tvAccountRechargeRecord, platformName);
                    tvAccountRechargeRecord.setTextColor(getResources().getColor(R.color.color_2CB0F4));
                    ivAccountRechargeRecord.setImageResource(R.drawable.drop_down);

                    getData(true);

                } else {
                    int dateType = NumberUtils.toInt(platformId);
                    // date type 2 means a custom month has to be picked
                    if (dateType == 2) {
                        // The load waits for the month picker's callback, which also sets the date
                        // type and fills mYear and mMonth.
                        showTimeDialog();
                    } else {
                        // Any other date type replaces mDateType and reloads, while mYear and
                        // mMonth keep their earlier values.
                        mDateType = platformId;
                        llAccountRechargeTime.setBackgroundResource(R.drawable.bg_radius10_stroke_2cb0f4);
                        CommonUtils.setText(tvAccountRechargeTime, platformName);
                        tvAccountRechargeTime.setTextColor(getResources().getColor(R.color.color_2CB0F4));
                        ivAccountRechargeTime.setImageResource(R.drawable.drop_down);

                        getData(true);
                    }
                }
            }
        });
        platformPicker.showPicker(false);
    }

    private void showTimeDialog() {
        TslmDatePicker bottomDatePicker = new TslmDatePicker(this, false);
        bottomDatePicker.setScrollToToday(true);
        bottomDatePicker.setOnDateSelectedListener(new TslmDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String year, String month, String time) {
                // The month picker fixes the date type at "2" and stores the chosen year and
                // month. The box shows the combined time text that the picker returns.
                mDateType = "2";
                mYear = year;
                mMonth = month;
                llAccountRechargeTime.setBackgroundResource(R.drawable.bg_radius10_stroke_2cb0f4);
                CommonUtils.setText(tvAccountRechargeTime, time);
                tvAccountRechargeTime.setTextColor(getResources().getColor(R.color.color_2CB0F4));
                ivAccountRechargeTime.setImageResource(R.drawable.drop_down);

                getData(true);
            }
        });
        bottomDatePicker.showPicker();
    }

    @OnClick({R.id.ll_account_recharge_record, R.id.ll_account_recharge_time})
    public void onClick(View view) {
        // Both header boxes reach here, and the view id picks which menu the picker shows.
        switch (view.getId()) {
            case R.id.ll_account_recharge_record:
                showRecordTypeDialog(0);
                break;
            case R.id.ll_account_recharge_time:
                showRecordTypeDialog(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the view binder's unbind, which nulls all bound views after the base destroy has
        // run.
        ButterKnife.unbind(this);
    }

    @Override
    public void getBusinessAccountRechargeList(boolean isRefresh, AccountRechargeRecordListBean recordListBean) {
        // The refresh indicator stops on every response, including next-page ones.
        srlAccountRechargeRecord.finishRefresh();
        // A refresh replaces the adapter's data while a page load appends to it, so isRefresh must
        // be the flag the load was started with.
        if (isRefresh) {
            mAdapter.setNewData(recordListBean.getList());
        } else {
            mAdapter.addData(recordListBean.getList());
        }
        // Hands checkLoadMore from the base activity the refresh flag, the response total parsed
        // to int and the presenter's page size.
        checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(recordListBean.getTotal()), getPresenter().getPageSize());

        // The empty view is installed only when the adapter holds no rows after this response.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            setEmptyView();
        }
    }

    private void setEmptyView() {
        // A new empty layout is inflated with no parent on each call and replaces the adapter's
        // earlier empty view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_commission_empty, null);
        TextView tvEmptyView = emptyView.findViewById(R.id.emptyView);
        tvEmptyView.setText("暂无充值记录");
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(true);
    }

    @Override
    public void onError() {
        // A failed load ends the refresh, marks the pending load-more as failed and installs the
        // empty view, whether or not rows are already shown.
        srlAccountRechargeRecord.finishRefresh();
        mAdapter.loadMoreFail();
        setEmptyView();
    }
}
