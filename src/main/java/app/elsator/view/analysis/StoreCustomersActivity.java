/*
 * Lists the store's customers page by page, 20 per request, with a search box that filters by
 * keyword. onDataPrepare sends the trimmed search text with each request and hands the results to
 * the base class. The text watcher reloads the unfiltered list when the box is cleared, and the
 * editor action reloads on send or Enter. After a successful load a footer is set that, outside a
 * search, states the store's total customer count, and tapping a row opens CustomerInfoActivity.
 */
package app.elsator.view.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.response.customer.CustomerListResult;
import app.elsator.model.javabean.CustomerBean;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 门店顾客列表
 */
public class StoreCustomersActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener {

    private static final String TAG = "StoreCustomersActivity";

    private LayoutInflater inflater;
    private ClearEditText search;
    private TextView customerCount;
    private View noMoreView;
    private String keyWord;
    /**
     * Recomputed on each load from the search box; it decides how the footer is handled once the
     * response arrives.
     */
    private Boolean isSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_store_customers, R.layout.title_default);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView() {
        super.initView();

        (findViewById(R.id.back_iv)).setOnClickListener(this);
        TextView titleView = findViewById(R.id.title_tv);
        titleView.setText("本店顾客");

        inflater = LayoutInflater.from(this);
        initHeadView();
        initAdapter();
    }

    private void initHeadView() {
        // Item taps are routed to onItemClick below.
        pullToRefreshAdapterViewBase.setOnItemClickListener(this);
        search = findViewById(R.id.et_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the box reloads as a pull-down refresh with no keyword, so the full
                // list comes back.
                if (search.getText().toString().isEmpty()) {
                    onDataPrepare(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        search.setOnClickListener(this);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's send action and an Enter key; event can be null,
                // hence the check before reading its key code.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search.setFocusable(true);
                    search.requestFocus();
                    // 判断搜索内容是否为空，不为空则搜索
                    if (!CommonUtils.isEmpty(search.getText().toString().trim())) {
                        onDataPrepare(true);
                    }
                }
                // Returning false lets the default handling of the action run as well.
                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
        }

    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        CustomerBean customer = (CustomerBean) getModels().get(position);

        if (convertView == null)
            convertView = getLayoutInflater().inflate(R.layout.item_store_customers, null);

        ImageView head = (ImageView) ViewFinder.find(convertView, R.id.img_head_store_customers);
        TextView name = (TextView) ViewFinder.find(convertView, R.id.tv_name_store_customers);
        TextView level = (TextView) ViewFinder.find(convertView, R.id.tv_level_store_customers);
        TextView phone = (TextView) ViewFinder.find(convertView, R.id.tv_phone_store_customers);
        TextView monthBuy = (TextView) ViewFinder.find(convertView, R.id.tv_mbuy_store_customers);
        TextView historyBuy = (TextView) ViewFinder.find(convertView, R.id.tv_hisbuy_store_customers);
        TextView exclusive = (TextView) ViewFinder.find(convertView, R.id.tv_exclusive_store_customers);

        ImageLoader2.getInstance().display(customer.getCustomerLogo(), R.drawable.ic_default_avatar_customer,
                head);

        name.setText(customer.getCustomerName());
        level.setText("Lv." + customer.getCurrentVIPLevel());
        phone.setText(customer.getMobile() + "");
        monthBuy.setText("本月消费总额   ¥" + customer.getMconsumeptotal());
        historyBuy.setText("历史消费总额   ¥" + customer.getConsumetotal());
        exclusive.setText("专属导购：" + customer.getGuiderName());
        return convertView;
    }

    @Override
    protected void onDataPrepare(final boolean isDrawDown) {
        // Evaluated before the request so the callback knows whether this load was a search.
        isSearch = !CommonUtils.isEmpty(search.getText().toString().trim());
        SjSupportApi.getInstance().getStoreCustomers(SellerConfig.customer.getStoreId(), 20, indexPage, search.getText().toString().trim(),
                new ApiRequest(this) {
                    @Override
                    public void onResult(JSONObject jsonObject) {
                        ErrorLogger.error(TAG, "getStoreCustomerList:" + jsonObject.toString());

                        CustomerListResult customerListResult = new CustomerListResult(jsonObject);
                        if (customerListResult.isSuccess()) {
                            // 正常拿数据
                            executeOnLoadDataSuccess(customerListResult.getCustomers(), customerListResult.getTotalCount(), isDrawDown);
                            // 有数据或者有搜索时才处理footer
                            if (isSearch || customerListResult.getTotalCount() > 0) {
                                if (isSearch && customerListResult.getTotalCount() <= 0) {
                                    // 当搜索不为空同时没有数据的时候不显示
                                    setFooterVisible(View.GONE);
                                    // customerCount stays null until setNoMoreView first runs.
                                    if (customerCount != null) {
                                        customerCount.setText("");
                                    }
                                } else {
                                    setNoMoreView();
                                    // 当搜索为空 但有数据的时候
                                    if (!isSearch) {
                                        customerCount.setText("门店总共拥有" + customerListResult.getTotalCount() + "名顾客");
                                    }
                                }
                            }
                        } else {
                            // 请求结果失败
                            ToastUtil.dismissLoading(StoreCustomersActivity.this);
                            // On failure only the loading indicator and the refresh state are
                            // reset; the list keeps its rows.
                            pullToRefreshAdapterViewBase.onRefreshComplete();
                        }

                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        ToastUtil.dismissLoading(StoreCustomersActivity.this);
                        pullToRefreshAdapterViewBase.onRefreshComplete();
                    }

                });

    }

    /**
     * Inflates a new footer on every call and points customerCount at its text view, so the count
     * label always belongs to the current footer.
     */
    private void setNoMoreView() {

        noMoreView = LayoutInflater.from(this).inflate(R.layout.list_nodata, null);

        setFooter(noMoreView);
        customerCount = noMoreView.findViewById(R.id.textView1);
        customerCount.setText("");
        noMoreView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // List positions run one ahead of the model indexes here, so tapping position 1 opens
        // model 0.
        position = position - 1;
        if (position < adapter.getModels().size()) {
            CustomerBean customer = (CustomerBean) adapter.getModels().get(position);
            if (customer != null) {
                Intent intent = new Intent(this, CustomerInfoActivity.class);
                intent.putExtra("customerId", customer.getCustomerId());
                startActivity(intent, false);
            }

        }

    }

}
