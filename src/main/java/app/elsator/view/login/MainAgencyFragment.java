/*
 * Home tab for the channel role. Each time the fragment resumes after initialization, the
 * presenter loads statistics for the selected data-station tab, the recruit poster data and the
 * operations menu. The callbacks fill the header, the statistic views and a menu built from the
 * returned list. Clicking a tab reloads the statistics and remembers that tab. Menu items are
 * dispatched on their numeric type to screens or to a poster dialog, and the header buttons open
 * messages and settings.
 */
package app.elsator.view.login;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpFragment;
import app.elsator.model.javabean.communityGroup.GroupRecruitBean;
import app.elsator.model.javabean.login.OperateHomeBean;
import app.elsator.model.javabean.login.StatisticsHomeBean;
import app.elsator.view.agencyAnalysis.AgentAnalysisActivity;
import app.elsator.view.agencyAnalysis.AgentCustomerAnalysisActivity;
import app.elsator.view.agencyAnalysis.AgentGoodsAnalysisActivity;
import app.elsator.view.commission.ChannelCommissionActivity;
import app.elsator.view.customView.home.DataStationView;
import app.elsator.view.customView.home.MemberStatisticView;
import app.elsator.view.customView.home.ToggleButton;
import app.elsator.view.goodsManage.NewGoodsManageActivity;
import app.elsator.view.guideRecruit.GuideRecruitActivity;
import app.elsator.view.message.SysMessageActivity;
import app.elsator.view.poster.PosterDialog;
import app.elsator.view.settings.SettingActivity;
import app.elsator.view.shortvideo.videoplay.ShortVideoListActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;

import java.util.List;

import moncity.umengcenter.share.SharePoster;
import moncity.umengcenter.share.model.ShareQrCode;

public class MainAgencyFragment extends LdySBaseMvpFragment implements ToggleButton.OnTabClickListener, HomeContract.HomeView
        ,BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.llTop)
    View mLayoutTop;
    @Bind(R.id.main_unread_msg_tv)
    TextView unReadMsgView;
    @Bind(R.id.main_shop_title_tv)
    TextView mainShopTitleTv;
    @Bind(R.id.ll_operate_view)
    LinearLayout mLayoutOperate;
    @Bind(R.id.data_station)
    DataStationView mDataStationView;
    @Bind(R.id.member_statistic_view)
    MemberStatisticView mMemberView;

    /**
     * Tab passed to the statistics load. It starts at 1 and is updated on each tab click, so
     * onResume reloads the tab chosen last.
     */
    private int selectedTab = 1;

    /**
     * Stays null until onGroupRecruitLoaded delivers it, and showPosterDialog does nothing until
     * then.
     */
    private GroupRecruitBean recruitBean;

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        // Returns a HomePresenter, which is why later calls cast getPresenter() back to that type.
        return createPresenterImpl();
    }

    public static MainAgencyFragment newInstance() {
        return new MainAgencyFragment();
    }

    @NonNull
    public HomePresenter createPresenterImpl() {
        return new HomePresenter(mContext);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mLayoutTop, true);
    }

    @Override
    protected void initView() {
        setImmersion();
        // Registers this fragment so that tab clicks come back through onTabClick.
        mDataStationView.setOnTabClickListener(this);
    }

    @Override
    public void onTabClick(int checkedTab) {
        this.selectedTab = checkedTab;
        ((HomePresenter) getPresenter()).loadStatisticsHome(checkedTab);
    }


    @Override
    public void onResume() {
        super.onResume();
        // All three loads repeat on every resume once isInitialized is set, so the data refreshes
        // each time the user comes back to this tab.
        if (isInitialized) {
            ((HomePresenter) getPresenter()).loadStatisticsHome(selectedTab);
            ((HomePresenter) getPresenter()).loadRecruitList();
            ((HomePresenter) getPresenter()).loadOperateHome();
        }
    }

    @Override
    public void onStatisticsHomeLoaded(StatisticsHomeBean bean) {
        mDataStationView.setData(bean);
        mMemberView.setData(bean);
        String storeName = bean.getChannelName();
        // An empty name leaves the title as it was. A name over ten characters is cut, so a
        // 13-character name becomes its first 10 characters plus "...".
        if (!CommonUtils.isEmpty(storeName)){
            if (storeName.length() > 10) {
                storeName = storeName.substring(0, 10) + "...";
            }
            mainShopTitleTv.setText(storeName);
        }
    }

    public void updateUnreadCount(int count) {
        // Example: 0 hides the badge, 5 shows "5", and 12 shows "9+".
        unReadMsgView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (count > 9) {
            unReadMsgView.setText("9+");
        } else {
            unReadMsgView.setText("" + count);
        }
    }

    @Override
    public void onGroupRecruitLoaded(GroupRecruitBean groupRecruit) {
        recruitBean = groupRecruit;
    }

    @Override
    public void onOperateHomeLoaded(OperateHomeBean bean) {
        // The badge and the background update even when the menu list is empty.
        updateUnreadCount(bean.getUnReadMsgNum());
        mDataStationView.setRootBackground(bean);
        List<OperateHomeBean.HomeBean> dataList = bean.getDataList();
        // An empty list returns before removeAllViews, so the menu built earlier stays on screen.
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        // Otherwise the old menu is replaced by one full-width MainMenuView per module, in list
        // order, and each one reports item clicks to this fragment.
        mLayoutOperate.removeAllViews();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            MainMenuView view = new MainMenuView(mContext);
            OperateHomeBean.HomeBean dataMoudle = dataList.get(i);
            view.setTitle(dataMoudle.getTitle());
            view.setOnItemClickListener(this);
            view.setData(dataMoudle.getItemList());
            LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            mLayoutOperate.addView(view,params);
        }
    }

    private void showPosterDialog() {
        if (recruitBean == null) {
            return;
        }
        SharePoster poster = new SharePoster();
        poster.setPosterUrl(recruitBean.getPosterPicUrl());
        ShareQrCode shareQrCode = new ShareQrCode();
        shareQrCode.setQrCodePicUrl(recruitBean.getWxCommunityGroupAppQrCodePicUrl());
        poster.setShareQrCode(shareQrCode);
        new PosterDialog(mContext).show(poster, PosterDialog.GROUP_RECRUIT_VIEW);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's item is cast to ItemBean; a null item is ignored.
        OperateHomeBean.ItemBean module = (OperateHomeBean.ItemBean) adapter.getItem(position);
        if (module == null) {
            return;
        }
        Intent intent = null;
        // Type 3 opens the poster dialog instead of a screen. Any type without a case, such as 7,
        // leaves intent null, so nothing happens.
        switch (module.type) {
            case 1: {
                intent = new Intent(mContext, NewGoodsManageActivity.class);
                break;
            }
            case 2: {
                intent = new Intent(mContext, GuideRecruitActivity.class);
                break;
            }
            case 3: {
                showPosterDialog();
                break;
            }
            case 4: {
                intent = new Intent(mContext, AgentGoodsAnalysisActivity.class);
                break;
            }
            case 5: {
                intent = new Intent(mContext, AgentAnalysisActivity.class);
                break;
            }
            case 6: {
                intent = new Intent(mContext, AgentCustomerAnalysisActivity.class);
                break;
            }
            case 14:{
                intent = new Intent(mContext, ShortVideoListActivity.class);
                break;
            }
            case 15:{
                intent = new Intent(mContext, ChannelCommissionActivity.class);
                break;
            }
        }
        if (intent != null) {
            startActivity(intent, false);
        }
    }

    @OnClick({R.id.main_message_fl, R.id.main_setting_fl})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.main_message_fl:
                // The message screen is opened for a result, with request code 1.
                startActivityForResult(new Intent(mContext, SysMessageActivity.class), 1, false);
                break;
            case R.id.main_setting_fl:
                startActivity(new Intent(mContext, SettingActivity.class), false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_seller;
    }

    @Override
    protected void initData() {
    }
}
