/*
 * Lets the user pick one platform from a refreshable list and then opens member invitation for it.
 * onCreateMvp keeps the confirm button's original background, sets up the list and asks
 * PlatformListPresenter for data. The presenter answers through getTslmPlatformListSuccess or
 * getTslmPlatformListFail, and pull-to-refresh repeats the request. Tapping a row's name area
 * marks only that row as checked and stores it in checkedItem. The confirm button then sends that
 * item's platform id to InviteMemberActivity under EXTRA_PLATFORM_ID.
 */
package app.elsator.view.tslm.invite;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoosePlatformActivity extends LdySBaseMvpActivity<PlatformContract.PlatformView, PlatformListPresenter> implements PlatformContract.PlatformView {
    /**
     * Intent extra key under which the chosen platform id is sent to InviteMemberActivity.
     */
    public static final String EXTRA_PLATFORM_ID = "EXTRA_PLATFORM_ID";
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    List<TslmPlatformListBean.TslmPlatformItemBean> mDataList = new ArrayList<>();
    private ChoosePlatformAdapter mAdapter;
    private TslmPlatformListBean.TslmPlatformItemBean checkedItem;
    /**
     * Background the button had at creation, put back whenever a reload clears the selection.
     */
    private Drawable mBtnConfirmDefaultBg;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tslm_choose_platform;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    @NonNull
    public PlatformListPresenter createPresenter() {
        return new PlatformListPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "会员邀请");
        // Read before any selection changes the background, so it holds the layout's own drawable.
        mBtnConfirmDefaultBg = mBtnConfirm.getBackground();
        initRecycleView();
        getPresenter().loadPlatformList();
    }

    private void initRecycleView() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Content is disabled while refreshing, which keeps selection taps off rows that are about
        // to be replaced.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                getPresenter().loadPlatformList();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //适配器
        mAdapter = new ChoosePlatformAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rlyt_platform_name:

                        // Single selection: every row is unchecked except the tapped position. For
                        // example, tapping position 2 of 4 leaves only item 2 checked;
                        // notifyDataSetChanged then redraws all rows.
                        if (CollectionUtils.isNotEmpty(mAdapter.getData())) {
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (i != position) {
                                    mAdapter.getData().get(i).setChecked(false);
                                } else {
                                    mAdapter.getData().get(i).setChecked(true);
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        // Holds the item object, not its index. A later list reload resets it.
                        checkedItem = mAdapter.getData().get(position);
                        // The button takes the highlighted background only after a choice; a list
                        // reload resets it.
                        mBtnConfirm.setBackgroundResource(R.drawable.bg_radius2_solid_2cb0f4);
                        break;
                }
            }
        });


        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getTslmPlatformListSuccess(TslmPlatformListBean tslmPlatformListBean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // The adapter may show its empty view only from now on, once a real response has arrived,
        // for example an empty list.
        mAdapter.isUseEmpty(true);
        // mDataList is replaced by the response's list object, not filled, and the adapter is
        // given that same list.
        mDataList = tslmPlatformListBean.getList();
        mAdapter.setNewData(mDataList);
        checkedItem = null;
        mBtnConfirm.setBackground(mBtnConfirmDefaultBg);
    }

    @Override
    public void getTslmPlatformListFail(String msg) {
        mRefreshLayout.finishRefresh();
        showToast(msg);
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // With no selection the button only shows a toast, so InviteMemberActivity is
                // never started without a platform id.
                if (checkedItem != null) {
                    Intent intent = new Intent(this, InviteMemberActivity.class);
                    intent.putExtra(EXTRA_PLATFORM_ID, checkedItem.getPlatformId());

                    startActivity(intent, true);
                } else {
                    showToast("请先选择平台");
                }
                break;
        }
    }
}
