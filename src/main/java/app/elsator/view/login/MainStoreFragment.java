/*
 * A store home screen with the same layout and flow as the seller screen. Each resume asks a
 * HomePresenter for statistics, recruit details and operate-home data, and the callbacks fill the
 * data station, member view, store title, unread badge and menu sections. The operate-home
 * callback also records two flags, which the scanner entry passes on. Menu taps arrive in
 * onItemClick, which sends each handled item type to a screen, the poster dialog, a scanner
 * started through the host activity, or a navigator call.
 */
package app.elsator.view.login;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpFragment;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.communityGroup.GroupRecruitBean;
import app.elsator.model.javabean.login.OperateHomeBean;
import app.elsator.model.javabean.login.StatisticsHomeBean;
import app.elsator.view.achievement.guider.GuiderAchievementActivity;
import app.elsator.view.achievement.store.StoreAchievementActivity;
import app.elsator.view.analysis.ProductAnalysisActivity;
import app.elsator.view.analysis.ShopDataAnalysisActivity;
import app.elsator.view.analysis.ShopVIPAnalysisActivity;
import app.elsator.view.article.InformationActivity;
import app.elsator.view.bookTable.BookTableActivity;
import app.elsator.view.commission.StoreCommissionActivity;
import app.elsator.view.couponVerify.CustomCaptureActivity;
import app.elsator.view.customView.home.DataStationView;
import app.elsator.view.customView.home.MemberStatisticView;
import app.elsator.view.customView.home.ToggleButton;
import app.elsator.view.goodsManage.NewGoodsManageActivity;
import app.elsator.view.guideRecruit.GuideRecruitActivity;
import app.elsator.view.message.MessageTypeActivity;
import app.elsator.view.poster.PosterDialog;
import app.elsator.view.settings.SettingActivity;
import app.elsator.view.shortvideo.videoplay.ShortVideoListActivity;
import app.elsator.view.tslm.TslmPlatformHomeActivity;
import app.elsator.view.tslm.catering.StoreCateringTableListActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;

import java.util.List;

import moncity.umengcenter.share.SharePoster;
import moncity.umengcenter.share.model.ShareQrCode;

public class MainStoreFragment extends LdySBaseMvpFragment
        implements ToggleButton.OnTabClickListener, HomeContract.HomeView, BaseQuickAdapter.OnItemClickListener {

    //******************************Presenter******************************
    @NonNull
    public HomePresenter newPresenter() {
        // The presenter gets this fragment's context; onResume and onTabClick cast getPresenter to
        // HomePresenter, so they expect this type.
        return new HomePresenter(mContext);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    //******************************Fragment创建******************************
    public static MainStoreFragment newInstance() {
        return new MainStoreFragment();
    }

    //******************************成员变量的声明******************************
    @Bind(R.id.llTop)
    View mLayoutTop;
    @Bind(R.id.main_shop_title_tv)
    TextView mainShopTitleTv;
    @Bind(R.id.main_unread_msg_tv)
    TextView unReadMsgView;
    @Bind(R.id.ll_operate_view)
    LinearLayout mLayoutOperate;
    @Bind(R.id.data_station)
    DataStationView mDataStationView;
    @Bind(R.id.member_statistic_view)
    MemberStatisticView mMemberView;

    /**
     * This is the tab last chosen in onTabClick. It starts at 1 and is reused by onResume, so the
     * statistics keep the chosen tab after the screen is left and reopened.
     */
    private int tabIndex = 1;
    /**
     * It is assigned only in onGroupRecruitLoaded and stays null until that runs, which makes the
     * poster tap do nothing.
     */
    private GroupRecruitBean groupRecruit;
    /**
     * True only when the operate-home flag is the string "1", and false until that data arrives.
     * It is handed to the scanner in item type 8.
     */
    private boolean isEnabledActivity;
    /**
     * True only when the operate-home value equals 1. Like the flag above, it is passed to the
     * scanner.
     */
    private boolean showCateringReservation;


    //******************************初始化********************************
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_seller;
    }

    @Override
    protected void initView() {
        setImmersion();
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
    public void onResume() {
        super.onResume();
        // Nothing loads until isInitialized is set. Each of the three requests reports back
        // through its own callback.
        if (isInitialized) {
            ((HomePresenter) getPresenter()).loadStatisticsHome(tabIndex);
            ((HomePresenter) getPresenter()).loadRecruitDetail();
            ((HomePresenter) getPresenter()).loadOperateHome();
        }
    }

    @Override
    public void onTabClick(int type) {
        // The tab is stored before the load so that a later resume asks for this same tab.
        tabIndex = type;
        ((HomePresenter) getPresenter()).loadStatisticsHome(type);
    }

    //******************************HomeView********************************
    @Override
    public void onStatisticsHomeLoaded(StatisticsHomeBean statisticsHomeBean) {
        mDataStationView.setData(statisticsHomeBean);
        mMemberView.setData(statisticsHomeBean);
        String storeName = statisticsHomeBean.getStoreName();
        if (!CommonUtils.isEmpty(storeName)) {
            // Store names over 10 characters keep their first 10 and gain "...", so a 12-character
            // name shows as 13 characters. An empty name keeps the old title.
            if (storeName.length() > 10) {
                storeName = storeName.substring(0, 10) + "...";
            }
            mainShopTitleTv.setText(storeName);
        }
    }

    public void setUnReadMsgCount(int count) {
        // The badge is hidden for counts of zero or less, yet the text is still written. Above 9
        // it reads "9+".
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
        // The badge shows the sum of plain unread messages and unread apply-update messages: 4 and
        // 7 give 11, shown as "9+".
        setUnReadMsgCount(operateHomeBean.getUnReadMsgNum() + operateHomeBean.getUnReadApplyUpdateMsgNum());

        mDataStationView.setRootBackground(operateHomeBean);

        // Calling equals on the literal means a null or any other value simply gives false.
        isEnabledActivity = "1".equals(operateHomeBean.getIsEnabledActivity());

        showCateringReservation = 1 == operateHomeBean.getIsShowCateringReservation();

        List<OperateHomeBean.HomeBean> dataList = operateHomeBean.getDataList();
        // The badge, background and both flags are already updated here, so an empty section list
        // only skips the menu rebuild and leaves the old menus shown.
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        // Clearing first makes each load replace the menus rather than add to them.
        mLayoutOperate.removeAllViews();

        // Each section becomes one full-width MainMenuView, in list order, and every menu reports
        // taps back to this fragment.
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
    //分享二维码显示
    private void showPosterDialog() {
        // With no recruit data there is nothing to show, so the tap is ignored.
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
        // The adapter is the tapped section's own, so position indexes that section's item list.
        OperateHomeBean.ItemBean item = (OperateHomeBean.ItemBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Types with no case here, including 15, do nothing.
        switch (item.type) {
            case 1:
                startActivity(new Intent(mContext, NewGoodsManageActivity.class), false);
                break;
            case 2:
                startActivity(new Intent(mContext, GuideRecruitActivity.class), false);
                break;
            case 3:
                showPosterDialog();
                break;
            case 4:
                startActivity(new Intent(mContext, ProductAnalysisActivity.class), false);
                break;
            case 5:
                startActivity(new Intent(mContext, ShopDataAnalysisActivity.class), false);
                break;
            case 6:
                startActivity(new Intent(mContext, ShopVIPAnalysisActivity.class), false);
                break;
            case 7:
                startActivity(new Intent(mContext, StoreCommissionActivity.class), false);
                break;
            case 8: {
                // The scanner is started through the host activity rather than this fragment, so
                // its result goes to the activity's onActivityResult under
                // MainActivity.FROM_MESSAGE_ZCING_CODE. It carries both operate-home flags as
                // extras.
                Intent zxingIntent = new Intent(mContext, CustomCaptureActivity.class);
                zxingIntent.putExtra("isEnabledActivity", isEnabledActivity);
                zxingIntent.putExtra("isShowReservation", showCateringReservation);
                getActivity().startActivityForResult(zxingIntent, MainActivity.FROM_MESSAGE_ZCING_CODE);
            }
            break;
            case 9: {
                startActivity(new Intent(mContext, TslmPlatformHomeActivity.class), false);
                break;
            }
            case 10:
                startActivity(new Intent(mContext, InformationActivity.class), false);
                break;
            case 11: {
                startActivity(new Intent(mContext, BookTableActivity.class), false);
                break;
            }
            case 12:
                startActivity(new Intent(mContext, GuiderAchievementActivity.class), false);
                break;
            case 13: {
                Intent intent = new Intent(mContext, StoreAchievementActivity.class);
                // DateType takes the cached login role held in SellerConfig, and IsFromHome is
                // sent as true.
                intent.putExtra("DateType", SellerConfig.loginRoleCache);
                intent.putExtra("IsFromHome", true);
                startActivity(intent, false);
                break;
            }
            case 14: {
                Intent intent = new Intent(mContext, ShortVideoListActivity.class);
                startActivity(intent);
                break;
            }
            case 16: {
                Intent intent = new Intent(mContext, StoreCateringTableListActivity.class);
                startActivity(intent);
                break;
            }
            case 17: {
                // Opening the store's print order list is left to ActivityNavigator, using this
                // fragment's context.
                ActivityNavigator.openStoreAllPrintOrderList(mContext);
            }
            break;
        }
    }

    @OnClick({R.id.main_setting_fl, R.id.main_message_fl})
    public void onViewClick(View view) {
        // Both ids come here through the binder's debounced listeners. The message type list
        // starts for a result with request code 1, and settings starts as a plain screen.
        switch (view.getId()) {
            case R.id.main_message_fl: {
                startActivityForResult(new Intent(mContext, MessageTypeActivity.class), 1, false);
                break;
            }
            case R.id.main_setting_fl: {
                startActivity(new Intent(mContext, SettingActivity.class), false);
                break;
            }
        }
    }
}
