/*
 * Shows a searchable, paged store analysis list whose request depends on the login role, a date
 * filter and a search keyword. A keyboard search action, a pull-to-refresh or a date filter choice
 * calls getData(true). Load-more calls getData(false). getData builds two small JSON strings from
 * the shared fields dateType, year, month, orderType and orderTypeIndex and passes them to the
 * presenter. The presenter answers through getStoreAnalysis or onError. Those two callbacks
 * replace or append adapter rows, stop the refresh spinner, report paging state and show an empty
 * view when no rows remain.
 */
package app.elsator.view.agencyAnalysis;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.SellerConfig;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.javabean.agencyAnalysis.AgencyOutletListBean;
import app.elsator.view.agencyAnalysis.StoreAnalysisContract.StoreAnalysisView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sylarix.androidframe.Component.wheelview.DateOrCityChooseLdy;
import com.sylarix.androidframe.common.system.DateUtils;
import com.sylarix.androidframe.common.system.KeyboardUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.customView.ClearEditText;

public class AgentAnalysisSearchActivity extends LdySBaseMvpActivity<StoreAnalysisView, AgencyAnalysisPresenter> implements
        AgentFiltrateDialog.OnFiltrateClickListener, StoreAnalysisView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title_search_cet)
    ClearEditText titleSearchCet;
    @Bind(R.id.shop_analysis_day_tv)
    TextView shopAnalysisDayTv;
    @Bind(R.id.rcv_shop_analysis)
    RecyclerView rcvShopAnalysis;
    @Bind(R.id.srl_shop_analysis)
    SmartRefreshLayout srlShopAnalysis;

    private AgencyOutletAdapter mAdapter;
    private AgentFiltrateDialog dialog;
    private View emptyView;
    /**
     * "1" means the last-30-days window and "2" means a chosen month. year and month are assigned
     * only when a month is confirmed in the picker.
     */
    private String dateType = "1";
    private String year;
    private String month;
    /**
     * orderType and orderTypeIndex are never changed in this class, so every request sends 0 for
     * both.
     */
    private int orderType = 0;

    private int orderTypeIndex = 0;

    @NonNull
    @Override
    public AgencyAnalysisPresenter createPresenter() {
        return new AgencyAnalysisPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initToolBar();
        initView();
        initRcv();
    }

    private void initView() {
        // Runs on the edit field's queue 1000 ms later rather than immediately.
        titleSearchCet.postDelayed(new Runnable() {
            @Override
            public void run() {
                //打开软键盘
                KeyboardUtils.showSoftInput(titleSearchCet, mContext);
            }
        }, 1000);
        titleSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME send action or a hardware Enter key (event is null for pure IME
                // actions) starts a fresh search. Returning false leaves the event for the field's
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getData(true);
                }
                return false;
            }
        });
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    private void initToolBar() {
        toolbarTitle.setText("门店分析");
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("筛选");
        shopAnalysisDayTv.setText("以下为最近30天的销售数据");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRcv() {
        // The stored guider alias becomes the adapter title for every row.
        GoodsTagHelper mHelper = new GoodsTagHelper(this);
        String guiderAlias = mHelper.getGuiderAlias();
        // Content stays in place while the header pulls down and cannot be touched until the
        // refresh finishes.
        srlShopAnalysis.setEnableHeaderTranslationContent(false);
        srlShopAnalysis.setDisableContentWhenRefresh(true);
        rcvShopAnalysis.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AgencyOutletAdapter();
        mAdapter.setTitle(guiderAlias);
        rcvShopAnalysis.setAdapter(mAdapter);
        srlShopAnalysis.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false makes getStoreAnalysis append the next page instead of replacing the list.
                getData(false);
            }
        }, rcvShopAnalysis);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AgentAnalysisSearchActivity.this, AgentAnalysisDetailActivity.class);
                // position indexes the adapter's current data, so the store id comes from the row
                // the user tapped.
                intent.putExtra("storeId", mAdapter.getData().get(position).getStoreId());
                startActivity(intent, false);
            }
        });
    }

    private void getData(boolean refresh) {
        // Role 1 calls loadBusinessAnalysis and role 2 calls loadChannelAnalysis. Any other role
        // sends no request at all, and the list and spinner are left as they are.
        if (SellerConfig.customer.getLoginRole() == 1) {
            getPresenter().
                    loadBusinessAnalysis(refresh, dateType,
                            analysisDateInfo(),
                            analysisJsonOrderType(),
                            titleSearchCet.getText().toString());
        } else if (SellerConfig.customer.getLoginRole() == 2) {
            getPresenter().
                    loadChannelAnalysis(refresh, dateType,
                            analysisDateInfo(),
                            analysisJsonOrderType(),
                            titleSearchCet.getText().toString());
        }
    }

    /**
     * 获取排序分析对象Json格式
     */
    private String analysisJsonOrderType() {
        // With both values at 0 this yields
        // {"OrderTypeInfo":[{"OrderType":"0","OrderTypeIndex":"0"}]}, with each number quoted as a
        // string.
        return "{\"OrderTypeInfo\":" + "[{\"OrderType\":\"" + orderType + "\"," + "\"OrderTypeIndex\":\"" + orderTypeIndex + "\"}]}";
    }

    /**
     * 获取日期分析对象Json格式
     */
    private String analysisDateInfo() {
        // Year and month are written inside quotes. Until a month is confirmed both fields are
        // null, and Java string concatenation writes the text null in their place.
        return "{\"DateInfo\":" + "[{\"Year\":\"" + year + "\"," + "\"Month\":\"" + month + "\"}]}";
    }

    /**
     * id 0 is "最近30天" and reloads at once. Any other id opens the picker, and dateType becomes
     * "2" and the reload happens only in onConfirm. If the picker is cancelled, the previous date
     * filter stays in effect.
     */
    @Override
    public void dialogOnClick(int id, AgentFiltrateDialog dialog) {
        // The filter dialog is dismissed before either branch, so it is closed even when the month
        // picker opens next.
        dialog.dismiss();
        if (id == 0) {
            shopAnalysisDayTv.setText("以下为最近30天的销售数据");
            dateType = "1";
            getData(true);
        } else {
            showMothDialog();
        }
    }

    private void showMothDialog() {
        // The picker allows years from 2014 and opens preset to the current year and month.
        DateOrCityChooseLdy dialog = new DateOrCityChooseLdy(this, R.style.FullScreenDialog, true, 2014, DateUtils.getCurrentMonth());
        dialog.setMinYear(2014);
        dialog.setLastViewVisible(View.GONE);
        dialog.setTitle("选择月份");
        dialog.setRightColor(Color.parseColor("#23b4f3"));
        dialog.setMonth(DateUtils.getCurrentMonth());
        dialog.setYear(DateUtils.getCurrentYear());
        dialog.setDateOrCityChooseListener(new DateOrCityChooseLdy.DateOrCityChooseListener() {
            @Override
            public void onCancel(DateOrCityChooseLdy chooseLdy) {
                chooseLdy.dismiss();
            }

            @Override
            public void onConfirm(String string, DateOrCityChooseLdy chooseLdy) {
                // dateType, year and month are assigned before getData, because getData reads them
                // when it builds the date JSON.
                dateType = "2";
                year = chooseLdy.getCurrentYear();
                month = chooseLdy.getCurrentMonth();
                shopAnalysisDayTv.setText("以下为最近" + year + "年" + month + "月的销售数据");
                chooseLdy.dismiss();
                getData(true);
            }
        });

        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.PopupAnimation);
        // Bottom gravity, zero decor padding and MATCH_PARENT width together make the picker span
        // the full screen width at the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        dialog.show();
    }

    @OnClick({R.id.toolbar_right_tv, R.id.tv_analysis_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_analysis_cancel:
                finish();
                break;
            case R.id.toolbar_right_tv:
                // The filter dialog is built and titled once, then reused on every later tap. The
                // empty third title is set on the first build.
                if (dialog == null) {
                    dialog = new AgentFiltrateDialog(this);
                    dialog.setFiltrateDialogOnClick(this);
                    dialog.oneItemTitle("最近30天");
                    dialog.twoItemTitle("月度数据");
                    dialog.threeItemTitle("");
                }
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void getStoreAnalysis(boolean isRefresh, AgencyOutletListBean agencyOutletListBean) {
        // Both refresh and load-more responses land here, so finishing the refresh is harmless
        // when no refresh is running.
        srlShopAnalysis.finishRefresh();
        KeyboardUtils.hideSoftInput(titleSearchCet, this);
        if(isRefresh){
            // A refresh replaces the rows. A load-more appends the returned page to the existing
            // data.
            mAdapter.setNewData(agencyOutletListBean.getStoreAnalysisList());
        }else {
            mAdapter.addData(agencyOutletListBean.getStoreAnalysisList());
        }
        // The date caption is shown only while the adapter holds at least one row, judged after
        // the new page has been applied.
        shopAnalysisDayTv.setVisibility(CollectionUtils.isEmpty(mAdapter.getData()) ? View.GONE : View.VISIBLE);
        // Passes the total as parsed by NumberUtils.toInt and the presenter's page size, so
        // checkLoadMore can compare them against the loaded rows.
        checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(agencyOutletListBean.getTotal()), getPresenter().getPageSize());
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            setEmptyView();
        }
    }

    private void setEmptyView() {
        // The empty layout is inflated and attached to the adapter only the first time. Later
        // empty results just turn it back on.
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.empty_view_default, null);
            emptyView.setVisibility(View.VISIBLE);
            ((ImageView)emptyView.findViewById(R.id.empty_iv)).setImageResource(R.drawable.ic_soushuo);
            ((TextView)emptyView.findViewById(R.id.textNoneData)).setText("没有搜索到门店数据哦~");
            mAdapter.setEmptyView(emptyView);
        }
        mAdapter.isUseEmpty(true);
    }

    @Override
    public void onError() {
        srlShopAnalysis.finishRefresh();
        // Marking load-more as failed resets the footer, so the user can retry paging after an
        // error.
        mAdapter.loadMoreFail();
        KeyboardUtils.hideSoftInput(titleSearchCet, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ButterKnife's view references for this activity after the base class has been
        // destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_shop_analysis_search;
    }
}
