/*
 * Shows a paged list of the customers signed up for one activity, with a signed-count header row
 * at the top and an unsigned-count header placed before the first unsigned customer. initView
 * reads the store and activity ids from the intent, and initData asks the presenter for the first
 * page. The presenter answers through requestSuccess or requestError. Pull-to-refresh sets
 * isRefreshing, so the next success clears the list and the header flags before appending.
 * Load-more raises pageIndex only while the server total suggests more rows remain. Tapping a
 * phone number opens a confirm dialog that hands the number to CallDialer.
 */
package app.elsator.view.activityRecord;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.customersignup.presenter.CustomerSignUpPresenter;
import app.elsator.customersignup.presenter.CustomerSignUpView;
import app.elsator.helper.CallDialer;
import app.elsator.model.javabean.activityRecord.SignUpCustomerBean;
import app.elsator.view.widget.LoadMoreView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.refresh.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomerSignUpActivity extends BaseActivity implements CustomerSignUpView {

    /**
     * Sent with every request. A total below this value also ends load-more at once.
     */
    private static final int pageSize = 20;
    public static final String EXTRA_DATA_STORE_ID = "storeId";
    public static final String EXTRA_DATA_ACTIVITY_ID = "activityId";

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    private CustomerSignUpAdapter adapter;

    private CustomerSignUpPresenter presenter;

    /**
     * The same list object is given to the adapter. It is edited in place and followed by
     * notifyDataSetChanged, so header rows sit among customer rows and its size exceeds the
     * customer count by the number of headers added.
     */
    private List<SignUpCustomerBean> list = new ArrayList<>();

    private String storeId;
    private String activityId;

    /**
     * Page numbers start at 1.
     */
    private int pageIndex = 1;
    private int total;
    private int alreadySignNum;
    private int noSignNum;

    /**
     * Keep each header row from being added twice across pages. Both are reset when a refresh
     * result arrives.
     */
    private boolean hasShowNoSignHeaderView = false;
    private boolean hasAddSignHeaderView = false;
    /**
     * Starts true, so the first load also goes through the clearing branch in requestSuccess.
     */
    private boolean isRefreshing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_customer_sign_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        titleTv.setText("已报名顾客");

        presenter = new CustomerSignUpPresenter(this, this);

        // Must run before initData, whose request uses storeId and activityId.
        getIntentData();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initAdapter();
        recyclerView.setAdapter(adapter);

        refreshLayout.setmRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;

                // Asks for page 1 without resetting pageIndex; pageIndex goes back to 1 only when
                // the success for this refresh arrives.
                presenter.loadCustomers(CustomerSignUpActivity.this, storeId, activityId, 1, pageSize);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadCustomers(this, storeId, activityId, pageIndex, pageSize);
    }

    /**
     * 获取上个界面传下来的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getStringExtra(EXTRA_DATA_STORE_ID);
            // A missing or empty store id falls back to the logged-in customer's store, and a
            // missing activity id becomes "1". With a null intent both stay null.
            if (CommonUtils.isEmpty(storeId)) {
                storeId = SellerConfig.customer.getStoreId();
            }
            activityId = intent.getStringExtra(EXTRA_DATA_ACTIVITY_ID);
            if (CommonUtils.isEmpty(activityId)) {
                activityId = "1";
            }
        }
    }

    private void initAdapter() {
        adapter = new CustomerSignUpAdapter(list);
        // 有暂无记录，前提是先要调用這一句，在你想显示的地方
        adapter.setEmptyView(R.layout.empty_sign_up, recyclerView);
        // 自定义FooterView
        adapter.setLoadMoreView(new LoadMoreView());
        // 设置加载更多listener
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested only when the total covers at least one full page and
                // the list size differs from it. With a total of 12, for example, 12 < 20, so the
                // footer is ended instead.
                if (total >= pageSize && list.size() != total) {
                    pageIndex++;
                    presenter.loadCustomers(CustomerSignUpActivity.this, storeId, activityId, pageIndex, pageSize);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);

        // 设置条目点击listener，点击之后拨打电话
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list directly. Only customer rows register the
                // phone view click, so header rows do not reach this point.
                SignUpCustomerBean item = list.get(position);
                if (!CommonUtils.isEmpty(item.getMobile())) {
                    showPhoneCallDialog(item.getCustomerName() + "电话", item.getMobile());
                }
            }
        });
    }

    @OnClick(R.id.title_back_btn)
    public void onViewClicked() {
        finishAnimation();
    }

    @Override
    public void requestSuccess(List<SignUpCustomerBean> newList, int signNum, int noSign, int total) {
        // Counts from the latest response replace the earlier ones.
        alreadySignNum = signNum;
        noSignNum = noSign;
        this.total = total;
        adapter.loadMoreComplete();
        // A total below one page means this response holds everything.
        if (total < pageSize) {
            adapter.loadMoreEnd();
        }
        // Refresh result: drop old rows and header state so the headers are rebuilt from this
        // page.
        if (isRefreshing) {
            isRefreshing = false;
            pageIndex = 1;
            hasAddSignHeaderView = false;
            hasShowNoSignHeaderView = false;
            list.clear();
            refreshLayout.finishRefresh(true);
        }
        titleTv.setText("已报名顾客(" + total + ")");
        // The signed header is added only when some customer has signed. It goes before any
        // customer of the first page is appended.
        if (signNum != 0 && !hasAddSignHeaderView) {
            hasAddSignHeaderView = true;
            list.add(new SignUpCustomerBean("已签到人数( " + signNum + " )"));
        }
        for (SignUpCustomerBean customer : newList) {
            // The unsigned header goes directly before the first customer whose status is 1.
            if (customer.getStatus() == 1 && !hasShowNoSignHeaderView) {
                hasShowNoSignHeaderView = true;
                list.add(new SignUpCustomerBean("未签到人数( " + noSignNum + " )"));
            }
            list.add(customer);
        }

        if (hasShowNoSignHeaderView) {
            // Header rows are subtracted before comparing with the total. Example: total 25 with
            // signNum 10 and both headers present gives 27 rows, and 27 - 2 = 25, so load-more
            // ends.
            if (total == list.size() - (signNum != 0 ? 2 : 1)) {
                adapter.loadMoreEnd();
            }
        } else {
            // Only the signed header exists here, so one row is subtracted.
            if (signNum != 0 && total == list.size() - 1) {
                adapter.loadMoreEnd();
            }
        }

        adapter.notifyDataSetChanged();
        // Turns load-more off when the rows do not fill the screen, so a short list does not
        // trigger further loads.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
    }

    @Override
    public void requestError() {
        // Only the spinner stops; rows and header flags stay. isRefreshing is cleared, so a later
        // load-more success appends rather than clears.
        isRefreshing = false;
        refreshLayout.finishRefresh(true);
    }

    /**
     * 显示拨打电话的 dialog
     *
     * @param title string 第一个标题
     * @param phone string 电话
     */
    private void showPhoneCallDialog(String title, final String phone) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown first, then its window content is replaced with the custom layout,
        // so the views below are looked up in that layout.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_callphone);
        TextView tvTitle = dialog.getWindow().findViewById(R.id.tv_title);
        TextView tvPhoneNo = dialog.getWindow().findViewById(R.id.tv_phone);

        SpannableString spannableString = new SpannableString("拨打" + title);
        // Colors from index 2, just after the two-character prefix, up to length - 2, leaving out
        // the two-character suffix the caller appends. For a name of two characters the text has 6
        // characters and the span covers 2 to 4, which is the name.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#35a5e7")), 2, spannableString.length() - 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableString);
        CommonUtils.setText(tvPhoneNo, phone);
        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the number to CallDialer in its confirm mode, then closes this dialog.
                CallDialer callDialer = new CallDialer(CustomerSignUpActivity.this);
                callDialer.setMode(CallDialer.MODE_CONFIRM_CALL);
                callDialer.call(phone);
                dialog.dismiss();
            }
        });
    }
}
