/*
 * Shows the account's deduction records as a paged list with two filters, one for type and one for
 * time. The filter state lives in mType, mDateType, mYear and mMonth. The type picker, the time
 * picker and the custom date picker each restyle their row and call getData(true) when they change
 * a filter. Pull-to-refresh and load-more also go through getData, so the presenter always
 * receives the current filters. Results come back through getBusinessAccountDeductionList, which
 * replaces or appends rows, and through onError, which ends the refresh and sets the empty view.
 */
package app.elsator.view.account;

import android.content.Intent;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountCutRecordActivity extends LdySBaseMvpActivity<DeductionContract.DeductionView, DeductionPresenter> implements DeductionContract.DeductionView{
    /**
     * This intent extra is read in onCreateMvp. When the extra is missing, the value falls back to
     * 0.
     */
    public static final String RECORD_TYPE = "record_type";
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
    private AccountOrderRecordAdapter mAdapter;
    private int recordType;  //0：订单服务费；1：退款退还
    //type 搜索类型: 3-订单服务费 4-退款退还
    private String mType = "0";
    //dateType 搜索类型: 2-自定义
    private String mDateType = "0";
    //年
    private String mYear;
    //月
    private String mMonth;

    @Override
    protected void onCreateMvp() {
        Intent intent = getIntent();
        if(intent != null){
            recordType = intent.getIntExtra(RECORD_TYPE,0);
        }
        // Maps the start type to its query code: 0 gives "3", 1 gives "4", and any other extra
        // value gives an empty string. For that last case, initRcv shows the all-records label.
        mType = recordType == 0 ? "3":recordType == 1 ? "4":"";
        // initRcv runs last because it ends with autoRefresh, which queries using the mType just
        // set above.
        setImmersion();
        initToolbar();
        initRcv();
    }

    private void initToolbar() {
        toolbarTitle.setText("扣款记录");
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

    @NonNull
    @Override
    public DeductionPresenter createPresenter() {
        return new DeductionPresenter(this);
    }
    private void getData(boolean isRefresh){
        // Every load passes all four filter values. mYear and mMonth are null until a custom date
        // is picked, and they keep their last values after another time option is chosen.
        getPresenter().loadDeductionList(isRefresh, mType, mDateType, mYear, mMonth);
    }

    private void initRcv() {
        // The label uses the same recordType split as mType, so the row text and the first query
        // start out matching.
        tvAccountRechargeRecord.setText(recordType == 0 ? "订单服务费":recordType == 1 ? "退款退还":"全部记录");
        // The content stays in place while the header is pulled down. Taps on the list are blocked
        // until finishRefresh runs in one of the result callbacks.
        srlAccountRechargeRecord.setEnableHeaderTranslationContent(false);
        srlAccountRechargeRecord.setDisableContentWhenRefresh(true);
        rcvAccountRecharge.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AccountOrderRecordAdapter();
        mAdapter.openLoadAnimation();
        rcvAccountRecharge.setAdapter(mAdapter);
        srlAccountRechargeRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(true);
            }
        });
        // Paging uses the adapter's own load-more rather than the refresh layout. It fires near
        // the end of the list and asks for the next page with isRefresh false.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, rcvAccountRecharge);
        // autoRefresh triggers the refresh listener above, which makes this the first load. It
        // must come after the adapter and both listeners are set.
        srlAccountRechargeRecord.autoRefresh();
    }

    private void showRecordTypeDialog(final int type) {
        String[] menu = getResources().getStringArray(R.array.account_cut_record_menu);
        String[] timeMenu = getResources().getStringArray(R.array.account_recharge_time_menu);
        // A type of 0 builds the deduction-type menu and any other value builds the time menu.
        // Both arrays come from resources, so the option count follows them.
        int length = type == 0 ? menu.length : timeMenu.length;
        List<TslmPlatformListBean.TslmPlatformItemBean> typeList = new ArrayList<>();
        for(int i = 0;i < length; i++){
            TslmPlatformListBean.TslmPlatformItemBean bean = new TslmPlatformListBean.TslmPlatformItemBean();
            if(type == 0){
                // Type ids are remapped: index 0 stays "0", index 1 becomes "3", index 2 becomes
                // "4", and any later index keeps its own number. The second and third entries
                // therefore give the same codes that onCreateMvp uses for recordType 0 and 1.
                bean.setPlatformId(i == 1 ? "3":i == 2 ? "4":(i+""));
            }else{
                bean.setPlatformId(i+"");
            }
            bean.setPlatformName(type == 0 ? menu[i]:timeMenu[i]);
            // The list is rebuilt on every open, so the first option is always shown checked,
            // whatever filter is active.
            bean.setChecked(i == 0);
            typeList.add(bean);
        }
        TslmPlatformListBean tslmPlatformListBean = new TslmPlatformListBean();
        tslmPlatformListBean.setList(typeList);
        TslmPlatformPicker picker = new TslmPlatformPicker(AccountCutRecordActivity.this,tslmPlatformListBean);
        picker.setOnPlatformSelectedListener(new TslmPlatformPicker.OnPlatformSelectedListener() {
            @Override
            public void onPlatformSelected(String platformId, String platformName) {
                if(type == 0){
                    // A type choice replaces mType and reloads from the first page, leaving the
                    // time filter unchanged.
                    mType = platformId;
                    llAccountRechargeRecord.setBackgroundResource(R.drawable.bg_radius10_stroke_2cb0f4);
                    CommonUtils.setText(tvAccountRechargeRecord, platformName);
                    tvAccountRechargeRecord.setTextColor(getResources().getColor(R.color.color_2CB0F4));
                    ivAccountRechargeRecord.setImageResource(R.drawable.drop_down);
                    getData(true);
                }else{
                    // Time id 2 is the custom option. For it, mDateType, the label and the reload
                    // are set only in the date picker callback.
                    if(NumberUtils.toInt(platformId) == 2){
                        showTimeDialog();
                    }else{
                        // Time ids are plain indices, so picking the second entry sets mDateType
                        // to "1". mYear and mMonth are not cleared here.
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
        picker.showPicker(false);
    }

    /**
     * 显示选择时间的日历
     */
    private void showTimeDialog(){
        // A new picker is built on each call. Nothing changes until a date is chosen, so closing
        // the picker keeps the previous time filter and label.
        TslmDatePicker datePicker = new TslmDatePicker(this,false);
        datePicker.setScrollToToday(true);
        datePicker.setOnDateSelectedListener(new TslmDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String year, String month, String time) {
                // Custom dates always use date type "2", the same id that opened this picker. The
                // label shows the picker's time text rather than a menu name.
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
        datePicker.showPicker();
    }

    @OnClick({R.id.ll_account_recharge_record,R.id.ll_account_recharge_time})
    public void onClick(View view){
        // Both filter rows share this handler. The record row passes 0 to showRecordTypeDialog for
        // the type menu, and the time row passes 1 for the time menu.
        switch (view.getId()){
            case R.id.ll_account_recharge_record:  //扣款类型
                showRecordTypeDialog(0);
                break;
            case R.id.ll_account_recharge_time:  //扣款时间
                showRecordTypeDialog(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the binder's unbind, after the base class has
        // finished its own tear-down.
        ButterKnife.unbind(this);
    }

    @Override
    public void getBusinessAccountDeductionList(boolean isRefresh, AccountRechargeRecordListBean deductionListBean) {
        // Ending the refresh first re-enables the content that setDisableContentWhenRefresh
        // blocked.
        srlAccountRechargeRecord.finishRefresh();
        // A refresh result replaces the rows and a load-more result appends them.
        if(isRefresh){
            mAdapter.setNewData(deductionListBean.getList());
        }else{
            mAdapter.addData(deductionListBean.getList());
        }
        // The total arrives as a string and is parsed with NumberUtils.toInt. It is then passed
        // with the presenter's page size and the refresh flag to the base class's checkLoadMore.
        checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(deductionListBean.getTotal()), getPresenter().getPageSize());
        // The empty view is set only when the adapter holds no rows at all, so an empty later page
        // leaves the earlier rows shown.
        if(CollectionUtils.isEmpty(mAdapter.getData())){
            setEmptyView();
        }
    }


    private void setEmptyView(){
        // A fresh view is inflated with no parent on each call, and the adapter takes it in place
        // of any earlier one.
        View emptyView = LayoutInflater.from(AccountCutRecordActivity.this).inflate(R.layout.layout_commission_empty, null);
        TextView tvEmptyView = emptyView.findViewById(R.id.emptyView);
        tvEmptyView.setText("暂无扣款记录");
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(true);
    }

    @Override
    public void onError() {
        srlAccountRechargeRecord.finishRefresh();
        // Only a load-more that is in progress is marked failed on the adapter. A failed refresh
        // just ends the spinner.
        if(mAdapter.isLoading()){
            mAdapter.loadMoreFail();
        }
        // This runs on every error. The adapter shows the empty view only while it has no rows, so
        // rows that are already loaded stay visible.
        setEmptyView();
    }

    @Override
    protected int setLayoutResId() {
        // This screen reuses the recharge-record layout, which is why its view ids carry recharge
        // names.
        return R.layout.activity_account_recharge_record;
    }
}
