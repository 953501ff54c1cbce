/*
 * Shows a paged, pull-to-refresh list of withdrawal records under a header with the cumulative
 * withdrawn amount. onDataPrepare requests one page through SjSupportApi with mStandardCallback.
 * On success the callback parses "recordList" into beans, fills the header and passes the rows,
 * the total and the saved isDrawDown flag to executeOnLoadDataSuccess. onGetView then binds each
 * bean into a recycled row. isDrawDown is shared between the request and its callback, so it must
 * be stored before the request is sent; pending requests are cancelled in onDestroy.
 */
package app.elsator.view.commission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.commission.WithdrawDepositLogBean;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WithdrawDepositLogActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener {

    /**
     * Header text for the cumulative amount; written only in a successful response, as "¥" plus
     * the server value.
     */
    private TextView cumulativeWithdrawTv;
    /**
     * Header row; it is set visible only after a successful response.
     */
    private View headView;
    //下拉列表标识
    private boolean isDrawDown;

    //提现状态:
    private static final int WITHDRAWSTATUS_PROCESSING = 1;//处理中
    /**
     * Any status other than these two is shown as failed in onGetView.
     */
    private static final int WITHDRAWSTATUS_SUCCESS = 2;//成功

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_withdrawdeposit, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // Empty-state text for when the list has no rows.
        TextView emptyView = findViewById(R.id.empty_view_tv);
        findViewById(R.id.back_iv).setOnClickListener(this);
        emptyView.setText("暂无提现记录");
        ((TextView) findViewById(R.id.title_tv)).setText("提现记录");
        // The adapter is set up before the header is added to the same list view.
        initAdapter();
        initHeadView();
    }

    private void initHeadView() {
        // Divider lines are removed on the list and around the header, so rows and header draw
        // their own spacing.
        pullToRefreshAdapterViewBase.getRefreshableView().setDivider(null);
        pullToRefreshAdapterViewBase.getRefreshableView().setHeaderDividersEnabled(false);
        // Inflated without a parent, so the list view gives the header its layout params when it
        // is added.
        headView = LayoutInflater.from(this).inflate(R.layout.item_withdraw_deposit_head_new,null);
        cumulativeWithdrawTv = headView.findViewById(R.id.tv_cumulativeWithdraw);
        pullToRefreshAdapterViewBase.getRefreshableView().addHeaderView(headView);
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        // Turns off the callback's progress display for list loads.
        mStandardCallback.setShowProgress(false);
        // Saved so the asynchronous callback can tell executeOnLoadDataSuccess whether this load
        // was a pull-down refresh.
        this.isDrawDown = isDrawDown;
        SjSupportApi.getInstance().fetchWithdrawRecordList(getPageSize(),getIndexPage(), mStandardCallback);
    }

    @Override
    public View onGetView(int position, View item, ViewGroup parents) {
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Rows are read by position from the base class's model list, which is filled through
        // executeOnLoadDataSuccess.
        final WithdrawDepositLogBean withdrawDetailBean = (WithdrawDepositLogBean)getModels().get(position);

        // A recycled row is reused; only a null row is inflated.
        if (item == null) {
            item = inflater.inflate(R.layout.item_withdraw_deposit, null);
        }
        final TextView withdrawMoneyText = ViewFinder.find(item, R.id.item_withdraw_deposit_money_tv);
        final TextView time = ViewFinder.find(item, R.id.item_withdraw_deposit_time_tv);
        final TextView bankText = ViewFinder.find(item, R.id.item_withdraw_deposit_success_tv);
        final TextView nameText = ViewFinder.find(item, R.id.item_withdraw_deposit_reason_tv);
        final TextView businessTopayText = ViewFinder.find(item, R.id.item_withdraw_deposit_bussiness_to_pay_tv);
        final TextView completeText = ViewFinder.find(item, R.id.item_withdraw_deposit_status_tv);
        TextView tvFreeTips = ViewFinder.find(item, R.id.item_withdraw_free_tips);
        if (withdrawDetailBean != null) {
            CommonUtils.setText(withdrawMoneyText, "提现¥" + withdrawDetailBean.getWithDrawMoney());
            CommonUtils.setText(time, getDate(withdrawDetailBean.getWithDrawTime()));
            SpanUtils bankContentBuilder = new SpanUtils();
            bankContentBuilder.append("提现账户：");
            if (CommonUtils.isNotEmpty(withdrawDetailBean.getBankName())) {
                bankContentBuilder.append(withdrawDetailBean.getBankName());
            }
            String bankCardNo = withdrawDetailBean.getBankCardNo();
            // A card number is masked only if its raw length, spaces included, is 16 or more;
            // shorter numbers add nothing. For example, "1234 5678 9012 3456" has spaces stripped
            // and shows "（尾号3456）".
            if (!CommonUtils.isEmpty(bankCardNo)) {
                if (bankCardNo.length() >= 16) {
                    String cardNoNoEmpty = bankCardNo.replace(" ", "");
                    String cardNoShow = cardNoNoEmpty.substring(cardNoNoEmpty.length() - 4);
                    bankContentBuilder.append("（尾号").append(cardNoShow).append("）");
                }
            }
            if (CommonUtils.isNotEmpty(withdrawDetailBean.getBankRealName())) {
                bankContentBuilder.append(withdrawDetailBean.getBankRealName());
            }
            bankText.setText(bankContentBuilder.create());
            int withDrawStatus = withdrawDetailBean.getWithDrawStatus();
            // Padding is set on every bind, so the status tag looks the same on recycled rows.
            completeText.setPadding(SizeUtils.dp2px(3.5f),SizeUtils.dp2px(0.5f),
                    SizeUtils.dp2px(3.5f),SizeUtils.dp2px(0.5f));
            if (withDrawStatus == WITHDRAWSTATUS_PROCESSING) {
                completeText.setText("审核中");
                completeText.setTextColor(ResourceUtils.getColor(R.color.color_FFA72D));
                completeText.setBackgroundResource(R.drawable.bg_with_draw_record_process);
            } else if (withDrawStatus == WITHDRAWSTATUS_SUCCESS) {
                completeText.setText("成功");
                completeText.setTextColor(ResourceUtils.getColor(R.color.color_54BC53));
                completeText.setBackgroundResource(R.drawable.bg_with_draw_record_success);
            } else {
                completeText.setText("失败");
                completeText.setTextColor(ResourceUtils.getColor(R.color.color_FF5252));
                completeText.setBackgroundResource(R.drawable.bg_with_draw_record_fail);
            }
            CommonUtils.setText(nameText, withdrawDetailBean.getWithDrawTips());
            // Apply type 2 shows its tip in brackets; any other type hides the field, so no stale
            // text remains on a reused row.
            if (withdrawDetailBean.getApplyType() == 2) {
                businessTopayText.setVisibility(View.VISIBLE);
                businessTopayText.setText("(" + withdrawDetailBean.getApplyTypeTips() + ")");
            } else {
                businessTopayText.setVisibility(View.GONE);
            }
            // Hidden first, then shown only when there is fee text, so a recycled row never keeps
            // an earlier fee tip.
            tvFreeTips.setVisibility(View.GONE);
            if (CommonUtils.isNotEmpty(withdrawDetailBean.getWithDrawFeeTips())) {
                tvFreeTips.setVisibility(View.VISIBLE);
                tvFreeTips.setText(withdrawDetailBean.getWithDrawFeeTips());
            }
        }
        return item;
    }

    /**
     * Expects time as "yyyy-MM-dd HH:mm:ss", non-null and at least 16 characters. The current date
     * and year are compared with the first 10 and first 4 characters. Today returns only "HH:mm"
     * (chars 11–16). Earlier this year returns "MM-dd HH:mm" (chars 5–16). Any other year drops
     * the last three characters, for example ":ss".
     */
    public String getDate(String time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = sdf.format(new Date()).substring(0,10);
        String carryTime = time.substring(0,10);
        String currentYear = sdf.format(new Date()).substring(0,4);
        String carryYear = carryTime.substring(0,4);
        if (currentYear.equals(carryYear)){
            if (currentTime.equals(carryTime)){
                return time.substring(11,16);
            }else {
                return time.substring(5,16);
            }
        }else {
            return time.substring(0,time.length() - 3);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tied to this activity so callbacks do not touch views after it is
        // destroyed.
        SjSupportApi.getInstance().cancelRequests(this);
    }



    private HttpCallback mStandardCallback = new HttpCallback(this) {

        @Override
        public void onSuccess(ApiResponse response) throws Exception {
            // A response that arrives but is not marked successful changes nothing in the list,
            // not even the refresh state.
            if (response.isSuccess()) {
                headView.setVisibility(View.VISIBLE);
                List<WithdrawDepositLogBean> withdrawLogs = GsonHelper.getInstance().fromJsonList(response.getString("recordList"), WithdrawDepositLogBean.class);
                cumulativeWithdrawTv.setText(new SpanUtils().append("¥")
                        .setFontSize(22,true).appendSpace(SizeUtils.dp2px(2)).append(response.getString("totalWithDrawMoeny")).setBold().create());
                executeOnLoadDataSuccess(withdrawLogs, response.getTotal(), isDrawDown);
            }
        }


        @Override
        public void onFailure(ApiResponse response) {
            super.onFailure(response);
            // Failure passes a null list and a total of 0 through the same load path as success,
            // with the current refresh flag.
            executeOnLoadDataSuccess(null, 0, isDrawDown);
        }

        @Override
        public void onError(int tag) {
            // Network errors only end the refresh animation; the list data is left unchanged.
            pullToRefreshAdapterViewBase.onRefreshComplete();
        }
    };

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        switch (v.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
        }
    }
}
