/*
 * A seller home screen that, on each resume, asks a HomePresenter for statistics, recruit data and
 * operate-home data, then fills its views from the callbacks. Statistics fill the data station,
 * the member view and the shop title; operate-home data sets the unread badge and background and
 * rebuilds one MainMenuView per section; recruit data is kept for the poster dialog. A tab click
 * in the data station reloads only the statistics and remembers the tab for later resumes. Menu
 * item taps return to onItemClick, which maps each item type to a screen or to the poster dialog.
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

public class MainSellerFragment extends LdySBaseMvpFragment
        implements ToggleButton.OnTabClickListener, HomeContract.HomeView, BaseQuickAdapter.OnItemClickListener {

    //******************************Presenter******************************
    @NonNull
    public HomePresenter newPresenter() {
        return new HomePresenter(mContext);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    //******************************Fragment的创建******************************
    public static MainSellerFragment newInstance() {
        return new MainSellerFragment();
    }

    //******************************成员变量的声明******************************
    @Bind(R.id.main_unread_msg_tv)
    TextView unReadMsgView;
    @Bind(R.id.main_shop_title_tv)
    TextView mainShopTitleTv;
    @Bind(R.id.llTop)
    View mLayoutTop;
    @Bind(R.id.ll_operate_view)
    LinearLayout mLayoutOperate;
    @Bind(R.id.data_station)
    DataStationView mDataStationView;
    @Bind(R.id.member_statistic_view)
    MemberStatisticView mMemberView;

    /**
     * This is the last statistics tab picked through onTabClick. It starts at 1, and onResume
     * reuses it so that returning to the screen reloads the same tab.
     */
    private int tabIndex = 1;
    /**
     * It is set only by onGroupRecruitLoaded and stays null until then; while it is null,
     * showPosterDialog does nothing.
     */
    private GroupRecruitBean groupRecruit;

    //******************************初始化 相关********************************
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_seller;
    }

    @Override
    protected void initView() {
        setImmersion();
        // Registers this fragment so that tab taps in the data station reach onTabClick.
        mDataStationView.setOnTabClickListener(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mLayoutTop, true);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onTabClick(int type) {
        tabIndex = type;
        ((HomePresenter) getPresenter()).loadStatisticsHome(type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loads run only once isInitialized is set. The three requests are separate, and each
        // result comes back through its own callback below.
        if (isInitialized) {
            ((HomePresenter) getPresenter()).loadStatisticsHome(tabIndex);
            ((HomePresenter) getPresenter()).loadGroupRecruit();
            ((HomePresenter) getPresenter()).loadOperateHome();
        }
    }

    //******************************HomeView********************************
    @Override
    public void onStatisticsHomeLoaded(StatisticsHomeBean statisticsHomeBean) {
        mDataStationView.setData(statisticsHomeBean);
        mMemberView.setData(statisticsHomeBean);
        String businessName = statisticsHomeBean.getBusinessName();
        if (!CommonUtils.isEmpty(businessName)) {
            // A name longer than 10 characters is cut to its first 10 plus "...", so a
            // 15-character name shows as 13 characters. An empty name leaves the previous title on
            // screen.
            if (businessName.length() > 10) {
                businessName = businessName.substring(0, 10) + "...";
            }
            mainShopTitleTv.setText(businessName);
        }
    }

    public void setUnReadMsgCount(int count) {
        // The badge hides at zero or below, but its text is still set. Counts above 9 show as
        // "9+": 3 shows "3" and 12 shows "9+".
        unReadMsgView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (count > 9) {
            unReadMsgView.setText("9+");
        } else {
            unReadMsgView.setText("" + count);
        }
    }

    @Override
    public void onGroupRecruitLoaded(GroupRecruitBean bean) {
        this.groupRecruit = bean;
    }

    @Override
    public void onOperateHomeLoaded(OperateHomeBean operateHomeBean) {
        // The badge and background are set before the list check, so they refresh even when no
        // menu sections arrive.
        setUnReadMsgCount(operateHomeBean.getUnReadMsgNum());

        mDataStationView.setRootBackground(operateHomeBean);

        List<OperateHomeBean.HomeBean> dataList = operateHomeBean.getDataList();
        // An empty section list returns before removeAllViews, so the menus from the previous load
        // stay on screen.
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        // Old menus are cleared first so each load replaces them. Two loads of three sections
        // leave three menus, not six.
        mLayoutOperate.removeAllViews();

        // One full-width MainMenuView per section, in list order, each wrapping its grid's height
        // and all sharing this fragment as the item listener.
        for (int i = 0, size = dataList.size(); i < size; i++) {
            MainMenuView menuView = new MainMenuView(mContext);
            OperateHomeBean.HomeBean homeBean = dataList.get(i);
            menuView.setTitle(homeBean.getTitle());
            menuView.setOnItemClickListener(this);
            menuView.setData(homeBean.getItemList());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mLayoutOperate.addView(menuView, layoutParams);
        }
    }

    //******************************事件点击********************************
    private void showPosterDialog() {
        // Without recruit data the poster cannot be built, so the tap does nothing.
        if (groupRecruit == null) {
            return;
        }
        SharePoster poster = new SharePoster();
        poster.setPosterUrl(groupRecruit.getPosterPicUrl());
        ShareQrCode shareQrCode = new ShareQrCode();
        shareQrCode.setQrCodePicUrl(groupRecruit.getWxCommunityGroupAppQrCodePicUrl());
        poster.setShareQrCode(shareQrCode);
        new PosterDialog(mContext).show(poster, PosterDialog.GROUP_RECRUIT_VIEW);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in belongs to the MainMenuView that was tapped, so the item comes
        // from that section's list.
        OperateHomeBean.ItemBean item = (OperateHomeBean.ItemBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        Intent intent = null;
        // Type 3 opens the dialog and leaves intent null. Types without a case also leave it null,
        // and the check below then starts nothing. Types 4 and 6 pass StartCategory 2 to their
        // analysis screens.
        switch (item.type) {
            case 1:
                intent = new Intent(mContext, NewGoodsManageActivity.class);
                break;
            case 2:
                intent = new Intent(mContext, GuideRecruitActivity.class);
                break;
            case 3:
                showPosterDialog();
                break;
            case 4:
                intent = new Intent(mContext, AgentGoodsAnalysisActivity.class);
                intent.putExtra("StartCategory", 2);
                break;
            case 5:
                intent = new Intent(mContext, AgentAnalysisActivity.class);
                break;
            case 6:
                intent = new Intent(mContext, AgentCustomerAnalysisActivity.class);
                intent.putExtra("StartCategory", 2);
                break;
            case 14:
                intent = new Intent(mContext, ShortVideoListActivity.class);
                break;
        }
        if (intent == null) {
            return;
        }
        startActivity(intent, false);
    }

    @OnClick({R.id.main_setting_fl, R.id.main_message_fl})
    public void onViewClick(View view) {
        // Both ids reach here through the debounced listeners set up in the view binder. The
        // message screen starts for a result with request code 1.
        switch (view.getId()) {
            case R.id.main_message_fl: {
                startActivityForResult(new Intent(mContext, SysMessageActivity.class), 1, false);
                break;
            }
            case R.id.main_setting_fl: {
                startActivity(new Intent(mContext, SettingActivity.class), false);
                break;
            }
        }
    }

}
