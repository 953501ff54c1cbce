/*
 * Shows a paged list of withdrawal records under a header that shows the total amount withdrawn.
 * onCreate sets up the toolbar and views, then starts a refresh. Pull-to-refresh and the adapter's
 * load-more both call getTslmCommissionWithdrawList, which requests one page and passes the parsed
 * bean, or null on error, to getWithdrawRecordListResult. mPageIndex is shared state: a refresh
 * resets it to 1 and each successful response advances it, so a failed page is requested again on
 * the next try. The inner adapter renders each record's amount, time, fee note, account and status
 * colour.
 */
package app.elsator.view.tslm.commission;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.helper.ViewStyler;
import app.elsator.model.javabean.tslm.WithdrawRecordListBean;

import butterknife.Bind;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class WithdrawRecordActivity extends LdySBaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initViews with no data; its rows are later replaced by setNewData on refresh or
     * extended by addData on load-more.
     */
    private WithdrawRecordAdapter mAdapter;
    /**
     * Inflated once and kept, because each non-null response rewrites its total-amount text.
     */
    private View mHeadView;

    /**
     * 是否显示模拟数据
     */
    private boolean mIsSimulateData = false;

    /**
     * 列表当前页和分页大小
     */
    private int mPageIndex = 1;
    /**
     * Sent as the page size of every request and also passed to checkLoadMore together with the
     * server total.
     */
    private int mPageSize = 10;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();

        setU1cityBaseToolBar(mToolbar, "提现记录");

        initViews();

        // Starts the first load through the refresh listener installed in initViews, so it must
        // run after initViews; that path resets mPageIndex to 1.
        mRefreshLayout.autoRefresh();
    }

    private void initViews() {
        // The list content stays in place while the header is pulled down.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // The list cannot be touched while a refresh is running.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTslmCommissionWithdrawList(true);
            }
        });

        // Null data gives an empty adapter until a response arrives.
        mAdapter = new WithdrawRecordAdapter(null);
        //添加头部
        mHeadView = LayoutInflater.from(this).inflate(R.layout.item_withdraw_deposit_head, null);
        mAdapter.addHeaderView(mHeadView);
        // Keeps the header row visible above the empty view instead of letting the empty view
        // replace it.
        mAdapter.setHeaderAndEmpty(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //除去第一个Item，设置底部边距
                if (parent.getChildAdapterPosition(view) != 0) {
                    // Adapter position 0 is the header added above, so the header gets no gap;
                    // every other position, record rows included, gets 10dp below it.
                    outRect.bottom = SizeUtils.dp2px(10F);
                }
            }
        });


        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ImageView emptyViewIv = emptyView.findViewById(R.id.empty_view_iv);
        emptyViewIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.search_icon));
        TextView emptyViewTv = emptyView.findViewById(R.id.empty_view_tv);
        emptyViewTv.setText("暂无查询到您的提现记录");
        emptyView.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter.setEmptyView(emptyView);
        // Stays off until the first response, so the "no records" view cannot appear before any
        // data has been requested; getWithdrawRecordListResult turns it on.
        mAdapter.isUseEmpty(false);

        mAdapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paired with setEnableRefresh(true) at the start of getWithdrawRecordListResult.
                mRefreshLayout.setEnableRefresh(false);
                // Passing false keeps the current page index, and the result is appended instead
                // of replacing the list.
                getTslmCommissionWithdrawList(false);
            }
        }, mRecyclerView);
    }

    /**
     * TSLM-提现记录列表
     *
     * @param isRefresh 是否是刷新
     */
    private void getTslmCommissionWithdrawList(final boolean isRefresh) {
        // With simulated data on, a locally built bean goes straight to the result handler. The
        // page index is neither reset nor advanced, and createTest runs again for every load.
        if (mIsSimulateData) {
            getWithdrawRecordListResult(isRefresh, new WithdrawRecordListBean().createTest());
            return;
        }

        if (isRefresh) {
            // A refresh always starts again from the first page; load-more keeps the index left by
            // the last success.
            mPageIndex = 1;
        }

        // The callback API is wrapped in an Observable. HttpCallback.onFailure emits nothing, so
        // on a refused request neither onSuccess nor onFailure below runs; a transport error
        // reaches onFailure, which restores the refresh and load-more state.
        Observable.unsafeCreate(new Observable.OnSubscribe<WithdrawRecordListBean>() {
            @Override
            public void call(final Subscriber<? super WithdrawRecordListBean> subscriber) {
                // mPageIndex is read when the Observable is subscribed, which happens immediately
                // in the subscribe call below.
                SjSupportApi.getInstance().getTslmCommissionWithdrawList(mPageIndex, mPageSize, new HttpCallback(mContext, true) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        // GsonHelper parses the result payload into the list bean, which is
                        // emitted once and then completed.
                        WithdrawRecordListBean bean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), WithdrawRecordListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The error code is dropped; downstream only receives a Throwable with no
                        // message.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) mContext))
                .subscribe(new RequestSubscriber<WithdrawRecordListBean>((MvpView) mContext) {
                    // mContext is cast above to both RxAppCompatActivity and MvpView, so this
                    // request only works when mContext is an activity of both types; otherwise the
                    // cast throws ClassCastException.
                    @Override
                    public void onSuccess(WithdrawRecordListBean bean) {
                        // The index is advanced only on success and before the data is applied, so
                        // a failed load-more leaves it unchanged and the same page is requested
                        // again.
                        mPageIndex++;
                        getWithdrawRecordListResult(isRefresh, bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Null tells the result handler that the request failed: a refresh clears
                        // the list, and a load-more reports failure.
                        getWithdrawRecordListResult(isRefresh, null);
                    }
                });
    }

    /**
     * Applies a response or a failure to the screen. Every outcome first re-enables
     * pull-to-refresh, ends the refresh animation, allows the empty view and shows the header.
     * After that, null means failure, an empty page means there is no more data, and anything else
     * replaces or extends the list.
     */
    private void getWithdrawRecordListResult(boolean isRefresh, WithdrawRecordListBean bean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        mHeadView.setVisibility(View.VISIBLE);

        if (bean == null) {
            if (isRefresh) {
                // A failed refresh empties the list, so the now-enabled empty view appears under
                // the header.
                mAdapter.setNewData((List) null);
            } else {
                // Puts the SimpleLoadMoreView row into its failure state; the rows already loaded
                // are kept.
                mAdapter.loadMoreFail();
            }
        } else {
            TextView tvCumulativeWithdraw = mHeadView.findViewById(R.id.tv_cumulativeWithdraw);
            // Header total: "¥" at 23dp, then a 2dp space, then the amount from
            // NumberUtils.formatMoney in bold.
            tvCumulativeWithdraw.setText(new SpanUtils().append("¥")
                    .setFontSize(23, true)
                    .appendSpace(SizeUtils.dp2px(2F))
                    .append(NumberUtils.formatMoney(bean.getTotalWithdrawMoney()))
                    .setBold()
                    .create());

            if (CollectionUtils.isEmpty(bean.getList())) {
                if (isRefresh) {
                    mAdapter.setNewData((List) null);
                } else {
                    // An empty later page marks the end of paging.
                    mAdapter.loadMoreEnd();
                }
            } else {
                if (isRefresh) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.addData((Collection) bean.getList());
                }
                // Reached only when the page had rows; passes the server total and mPageSize to
                // the base-class helper.
                checkLoadMore(isRefresh, mAdapter, bean.getTotal(), mPageSize);
            }
        }
    }

    /**
     * Binds each WithdrawRecordBean to item_withdraw_record. Status 1 is green, 0 and 4 are
     * yellow, and any other value is red, with the tips line also turning red in that last case.
     */
    private class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordListBean.WithdrawRecordBean, BaseViewHolder> {
        /**
         * 待审核
         */
        private static final int STATUS_PENDING = 0;
        /**
         * 处理中
         */
        private static final int STATUS_PROCESSING = 4;
        /**
         * 审核通过
         */
        private static final int STATUS_APPROVED = 1;

        public WithdrawRecordAdapter(@Nullable List<WithdrawRecordListBean.WithdrawRecordBean> data) {
            super(R.layout.item_withdraw_record, data);
        }

        /**
         * Rows are recycled, so every visibility and colour is set in each branch; no state
         * carries over from the record that used the row before.
         */
        @Override
        protected void convert(BaseViewHolder helper, WithdrawRecordListBean.WithdrawRecordBean bean) {
            //1 提现金额
            helper.setText(R.id.money_tv, "提现 ¥" + bean.getWithdrawMoney());
            //2 申请時間，格式化
            if (CommonUtils.isEmpty(bean.getApplyTime())) {
                // An empty time clears the text instead of leaving the value from a recycled row.
                helper.setText(R.id.time_tv, "");
            } else {
                helper.setText(R.id.time_tv, formatApplyTime(bean.getApplyTime()));
            }
            //3 提現申請手續費說明，提現申請手續費說明為空時隱藏提現提示控件，反之需要顯示
            TextView tvChargeTips = helper.getView(R.id.charge_tv);
            if (CommonUtils.isEmpty(bean.getWithdrawFeeTips())) {
                tvChargeTips.setVisibility(View.GONE);
            } else {
                tvChargeTips.setVisibility(View.VISIBLE);
                tvChargeTips.setText(bean.getWithdrawFeeTips());
            }

            //4 提現帳號信息
            TextView tvWithdrawAccount = helper.getView(R.id.wechat_nick_tv);
            tvWithdrawAccount.setVisibility(View.VISIBLE);
            //账户信息(如果银行卡号为空字符串需要改为显示微信，反之需要显示成下述组合)）
            String bankCardNo = bean.getBankCardNo();
            if (CommonUtils.isEmpty(bankCardNo)) {
                tvWithdrawAccount.setText("微信：" + bean.getWechatNick());
            } else {
                SpanUtils spanUtils = new SpanUtils().append("提现账户：");
                //银行卡名 +“（尾号”+卡号后四位+“）”+银行卡用户名
                if (CommonUtils.isNotEmpty(bean.getBankName())) {
                    spanUtils.append(bean.getBankName());
                }
                // The tail is added only for card numbers of at least 4 characters; for a 16-digit
                // number substring(12) gives the last four digits.
                if (bankCardNo.length() >= 4) {
                    spanUtils.append("（尾号").append(bankCardNo.substring(bankCardNo.length() - 4)).append("）");
                }
                if (CommonUtils.isNotEmpty(bean.getBankRealName())) {
                    spanUtils.append(bean.getBankRealName());
                }
                tvWithdrawAccount.setText(spanUtils.create());
            }

            //5 提現申請狀態
            TextView tvApplyStatus = helper.getView(R.id.status_tv);
            //提現申請狀態提示文案
            TextView tvStatusTips = helper.getView(R.id.tips_tv);
            int applyStatus = bean.getApplyStatus();
            // The label text comes from the server's status tips; only its colour depends on
            // applyStatus.
            CommonUtils.setText(tvApplyStatus, bean.getWithdrawStatusTips());
            if (applyStatus == STATUS_APPROVED) {
                //字体颜色：绿色
                tvApplyStatus.setTextColor(ResourceUtils.getColor(R.color.color_54BC53));
                ViewStyler.getInstance().applyStyle(tvApplyStatus, R.color.white, R.color.color_54BC53, 1);

                //字体颜色：灰色
                tvStatusTips.setTextColor(ResourceUtils.getColor(R.color.light_text_color));
            } else if (applyStatus == STATUS_PROCESSING || applyStatus == STATUS_PENDING) {
                //字体颜色：黄色
                tvApplyStatus.setTextColor(ResourceUtils.getColor(R.color.yellow));
                ViewStyler.getInstance().applyStyle(tvApplyStatus, R.color.white, R.color.yellow, 1);

                //字体颜色：灰色
                tvStatusTips.setTextColor(ResourceUtils.getColor(R.color.light_text_color));
            } else {
                //字体颜色：红色
                tvApplyStatus.setTextColor(ResourceUtils.getColor(R.color.color_FF5252));
                // Any status other than 0, 1 or 4 is styled red, including values not defined
                // above.
                ViewStyler.getInstance().applyStyle(tvApplyStatus, R.color.white, R.color.color_FF5252, 1);

                //字体颜色：红色
                tvStatusTips.setTextColor(ResourceUtils.getColor(R.color.color_FF5252));
            }

            //提現申請狀態的提示文案
            CommonUtils.setText(tvStatusTips, bean.getWithdrawTips());
        }

        /**
         * 格式化提现申請时间
         *
         * @param applyTime 提现申請时间yyyy-MM-dd HH:mm:ss
         * @return 当天显示HH:mm；同年显示MM-dd HH:mm；跨年去掉末尾的秒
         */
        public String formatApplyTime(String applyTime) {
            // The current time is formatted in the same pattern so that the first 4 and first 10
            // characters of both strings can be compared directly. SimpleDateFormat uses the
            // device's default time zone, so the day boundary follows the device.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Inputs shorter than 16 characters skip formatting and are returned unchanged.
            if (applyTime.length() >= 16) {
                //年月日部分
                String nowSub = dateFormat.format(new Date()).substring(0, 10);
                String applySub = applyTime.substring(0, 10);

                //跨年了，显示yyyy-MM-dd HH:mm
                if (!dateFormat.format(new Date()).substring(0, 4)
                        .equals(applySub.substring(0, 4))) {
                    // Only the year is compared here. For a 19-character yyyy-MM-dd HH:mm:ss
                    // value, dropping the last 3 characters removes ":ss" and leaves 16
                    // characters.
                    return applyTime.substring(0, applyTime.length() - 3);
                }

                // On the same date, characters 11 to 15 are HH:mm; otherwise characters 5 to 15
                // are MM-dd HH:mm.
                if (nowSub.equals(applySub)) {
                    //同一天，只需要显示时间 HH:mm
                    return applyTime.substring(11, 16);
                } else {
                    //没有跨年，但跨天显示 MM-dd HH:mm
                    return applyTime.substring(5, 16);
                }
            }

            //字符串越界是不正常情况
            return applyTime;
        }
    }

    @Override
    protected int setLayoutResId() {
        // This shared layout holds the toolbar, refresh layout and recycler view that the binder
        // looks up by id.
        return R.layout.activity_common_recyclerview;
    }
}
