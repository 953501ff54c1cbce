/*
 * Lists the account's stores with one recruit switch each. A pull-to-refresh, also started when
 * the screen opens, loads the list by login role, records each store's on/off state in
 * switchStatusByStoreId and shows the rows under a hint header. A row tap flips that store's entry
 * and icon, then submits the whole map. If the submit fails, a refresh lets the server state
 * replace the local one. The map is the state shared by loading, tapping and submitting, and each
 * bean's own flag is used only when a store has no entry.
 */
package app.elsator.view.guideRecruit;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.guideRecruit.ChannelStoreRecruitSettingBean;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 门店招募导购设置
 */
public class StoreRecruitSettingActivity extends LdySBaseActivity {


    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcv_recruit_setting)
    RecyclerView rcvRecruitSetting;
    @Bind(R.id.srl_recruit_setting)
    SmartRefreshLayout srlRecruitSetting;

    private ChannelStoreAdapter mAdapter;
    /**
     * Maps store id to current switch state. With capacity 8 and load factor 0.5 it grows when a
     * fifth entry is added. Entries are only added or overwritten, never removed, so ids from an
     * earlier load stay in the map and are submitted too.
     */
    private HashMap<String, Boolean> switchStatusByStoreId = new HashMap<>(8, 0.5f);


    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        initToolBar();
        // initRcv runs last because its autoRefresh starts the first load.
        initRcv();
    }

    private void initToolBar() {
        toolbarTitle.setText("设置");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRcv() {
        // Content is disabled while refreshing, so rows cannot be toggled during a load, and the
        // header does not push the list down.
        srlRecruitSetting.setDisableContentWhenRefresh(true);
        srlRecruitSetting.setEnableHeaderTranslationContent(false);
        srlRecruitSetting.setRefreshHeader(new MaterialHeader(StoreRecruitSettingActivity.this).setColorSchemeColors(new int[]{getResources().getColor(R.color.main_color)}));
        mAdapter = new ChannelStoreAdapter();
        mAdapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());
        rcvRecruitSetting.setAdapter(mAdapter);
        rcvRecruitSetting.setLayoutManager(new LinearLayoutManager(this));
        srlRecruitSetting.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestStoreRecruitSetting(true);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChannelStoreRecruitSettingBean bean = mAdapter.getData().get(position);
                // 以当前开关状态为准，未记录时取接口返回的状态
                Boolean status = switchStatusByStoreId.get(bean.getStoreId());
                // The map entry wins when present. Without one, the bean's flag decides, and only
                // "1" counts as open. Example: with no entry and flag "1", open is true, so the
                // tap stores false and shows the closed icon.
                boolean open = status != null ? status : bean.getIsStoreOpenRecuitGuider().equals("1");
                ImageView ivFlag = view.findViewById(R.id.iv_switch_flag);
                //开关开->关
                if (open) {
                    switchStatusByStoreId.put(mAdapter.getData().get(position).getStoreId(), false);
                    ivFlag.setImageResource(R.drawable.ic_switch_close);
                    //开关关->开
                } else {
                    switchStatusByStoreId.put(mAdapter.getData().get(position).getStoreId(), true);
                    ivFlag.setImageResource(R.drawable.ic_switch_open);
                }
                // The whole map is sent, so every known store's state goes with each tap, not only
                // this one.
                submitStoreRecruitSetting();
            }
        });
        initHeader();
        // autoRefresh triggers onRefresh, which makes the first request.
        srlRecruitSetting.autoRefresh();
    }

    private void initHeader() {
        TextView header = new TextView(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 40));
        header.setPadding(DensityUtils.dip2px(this, 15), 0, DensityUtils.dip2px(this, 15), 0);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setText("您可以设置门店是否具有导购招募的权限，被关闭的门店将无法招募导购。");
        header.setLayoutParams(params);
        header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        header.setTextColor(Color.parseColor("#999999"));
        // The hint lives in the adapter as a header, so it stays above the rows across reloads.
        mAdapter.addHeaderView(header);
    }

    private void requestStoreRecruitSetting(boolean isRefresh) {
        HttpCallback httpCallback = new HttpCallback(this) {
            @Override
            public void onError(int responseErrorCode) {
                // finishRefresh is called on both paths, so the spinner stops whether or not the
                // load worked.
                srlRecruitSetting.finishRefresh();
                setEmptyView();
            }

            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                srlRecruitSetting.finishRefresh();
                List<ChannelStoreRecruitSettingBean> list = GsonHelper.getInstance().fromJsonList(response.getString("storeList"), ChannelStoreRecruitSettingBean.class);
                for (ChannelStoreRecruitSettingBean bean : list) {
                    // Loading overwrites the map with the server values for each listed store,
                    // replacing any local state for them.
                    switchStatusByStoreId.put(bean.getStoreId(), bean.getIsStoreOpenRecuitGuider().equals("1"));
                }
                mAdapter.setNewData(list);
                // The whole list arrives in one response, so paging ends at once and the load-more
                // footer is hidden.
                mAdapter.loadMoreEnd(true);
                // The empty view is set only when no stores came back, and it is also set on
                // error.
                if (CollectionUtils.isEmpty(mAdapter.getData())) {
                    setEmptyView();
                }
            }
        };
        // 连锁商户(总部)
        int loginRole = SellerConfig.customer.getLoginRole();
        if (loginRole == 1) {
            SjSupportApi.getInstance().getBusinessStoreRecruitGuiderList(SellerConfig.customer.getBusinessId(), httpCallback);
        }
        // 连锁门店
        else if (loginRole == 2) {
            // Any role other than 1 or 2 sends no request, so neither callback runs.
            SjSupportApi.getInstance().getChannelStoreRecruitGuiderList(SellerConfig.customer.getChannelId(), httpCallback);
        }
    }

    private void setEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.list_none, null);
        mAdapter.setEmptyView(emptyView);
        // isUseEmpty(true) lets the adapter show the empty view when it has no data.
        mAdapter.isUseEmpty(true);
    }

    private void submitStoreRecruitSetting() {
        HttpCallback httpCallback = new HttpCallback(this) {
            @Override
            public void onError(int responseErrorCode) {
                // 提交失败时重新加载，以服务端状态为准
                srlRecruitSetting.autoRefresh();
            }

            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                ErrorLogger.debug("StoreRecruitSettingActivity", "设置成功");
            }
        };
        int loginRole = SellerConfig.customer.getLoginRole();
        // 连锁门店
        if (loginRole == 2) {
            // The role mapping matches loading: role 2 submits by channel id and role 1 by
            // business id.
            SjSupportApi.getInstance().submitChannelStoreRecruitSetting(SellerConfig.customer.getChannelId(), switchStatusByStoreId, httpCallback);
        }
        // 连锁商户(总部)
        else if (loginRole == 1) {
            SjSupportApi.getInstance().submitBusinessStoreRecruitGuiderSetting(SellerConfig.customer.getBusinessId(), switchStatusByStoreId, httpCallback);
        }
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_store_recruit_setting;
    }


}
