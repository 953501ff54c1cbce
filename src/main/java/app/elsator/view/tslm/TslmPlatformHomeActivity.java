/*
 * Shows a store's platform home screen: store header, platform panel, member and store statistics,
 * and a list of circles, with a toolbar that turns opaque on scroll. Layout fields come from the
 * generated binder. onCreate prepares the widgets, and every onResume or pull-to-refresh calls
 * getTslmHomePageInfo. That method wraps the HTTP callback in an Observable and hands the parsed
 * result, or null on failure, to setDataToView. setDataToView fills the views and sets
 * mIsMorePlatform and mRuleRemark, which onViewClicked later reads to choose the invite screen and
 * the rule dialog text.
 */
package app.elsator.view.tslm;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.tslm.CircleBean;
import app.elsator.model.javabean.tslm.TslmHomeItemBean;
import app.elsator.model.javabean.tslm.TslmInviteMemberInfoBean;
import app.elsator.model.javabean.tslm.TslmPlatformHomeBean;
import app.elsator.view.customView.TextDialog;
import app.elsator.view.tslm.commission.GuiderCommissionListActivity;
import app.elsator.view.tslm.invite.ChoosePlatformActivity;
import app.elsator.view.tslm.invite.InviteListActivity;
import app.elsator.view.tslm.invite.InviteMemberActivity;
import app.elsator.view.tslm.view.TslmPlatformView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Registers itself as the scroll listener, so onScrollChange can switch the toolbar background as
 * the content moves.
 */
public class TslmPlatformHomeActivity extends LdySBaseActivity implements NestedScrollView.OnScrollChangeListener {

    @Bind(R.id.store_logo_iv)
    ImageView mStoreLogoIv;
    @Bind(R.id.store_name_tv)
    TextView mStoreNameTv;
    @Bind(R.id.platform_tv)
    TextView mPlatformTv;
    @Bind(R.id.top_rl)
    RelativeLayout mTopRl;
    @Bind(R.id.invite_circle_tv)
    TextView mInviteCircleTv;
    @Bind(R.id.tslm_platform_view)
    TslmPlatformView mTslmPlatformView;
    @Bind(R.id.member_data_view)
    TslmHomeDataView mMemberDataView;
    @Bind(R.id.store_data_view)
    TslmHomeStoreView mStoreDataView;
    @Bind(R.id.circle_rv)
    RecyclerView mCircleRv;
    @Bind(R.id.scroll_view)
    NestedScrollView mScrollView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @ColorInt
    private int mToolbarColor = 0;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Rule text from the last response that carried commission info. It stays from an earlier load
     * when a later response has none.
     */
    private String mRuleRemark;
    /**
     * Created on the first rule-icon tap and reused afterwards.
     */
    private TextDialog mRuleDialog;
    private CircleAdapter mCircleAdapter;
    /**
     * Reset only by a successful load. Before any load it is false, so the invite entrance opens
     * InviteMemberActivity.
     */
    private boolean mIsMorePlatform;


    @Override
    public void setImmersion() {
        getImmersion().titleBar(mTopRl, false);
    }

    @Override
    protected void onCreate() {
        // The window background is set before the views are prepared, so the area behind the
        // content is light grey.
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff8f8f8));
        setImmersion();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so figures changed on screens opened from here are current when
        // the user returns.
        getTslmHomePageInfo();
    }

    private void initViews() {
        mToolbar.setBackgroundColor(mToolbarColor);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        mScrollView.setOnScrollChangeListener(this);
        mCircleRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data. setDataToView fills or clears it after each load.
        mCircleAdapter = new CircleAdapter(null);
        mCircleRv.setAdapter(mCircleAdapter);
        mMemberDataView.setClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Member tile positions follow the list built in setDataToView: 0 is the pushed
                // members, 1 is the returned members. Position 2, the members still to return, has
                // no case and does nothing.
                switch (position) {
                    case 0:
                        ActivityNavigator.openInviteList(mContext, InviteListActivity.CURRENT_PAGE_STORE);
                        break;
                    case 1:
                        ActivityNavigator.openPlatformMember(mContext);
                        break;
                }
            }
        });

        mStoreDataView.setOnlineClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 2 are deliberately inert. Positions 3 and 4 open order list tabs
                // 1 and 2, and position 5 opens the order list with argument 3.
                switch (position) {
                    case 0:
                    case 1:
                    case 2:

                        break;
                    case 3:
                        ActivityNavigator.openOrdersListTab(mContext, 1);
                        break;
                    case 4:
                        ActivityNavigator.openOrdersListTab(mContext, 2);
                        break;
                    case 5:
                        ActivityNavigator.openOrdersList(mContext, 3);
                        break;
                }
            }
        });
        mStoreDataView.setCashierClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every cashier item leads to the same list; the position is ignored.
                ActivityNavigator.openStoreCashierOrderList(mContext);
            }
        });
        // The refresh header does not push the content down, and the content ignores touches while
        // refreshing. That lasts until setDataToView calls finishRefresh.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTslmHomePageInfo();
            }
        });
    }

    private void getTslmHomePageInfo() {
        // Adapts the callback API to one emission. Success emits the parsed bean and then
        // completes. Failure emits an error whose message is the numeric code. The chain is
        // composed through bindActivity with mContext cast to RxAppCompatActivity, so mContext
        // must be of that type or the cast throws.
        Observable.unsafeCreate(new Observable.OnSubscribe<TslmPlatformHomeBean>() {
            @Override
            public void call(final Subscriber<? super TslmPlatformHomeBean> subscriber) {
                SjSupportApi.getInstance().getHomePageInfo(new HttpCallback(mContext, true) {

                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        TslmPlatformHomeBean homeInfo = GsonHelper.getInstance().fromJson(response.getResult(), TslmPlatformHomeBean.class);
                        if (homeInfo.getCommissionInfo() != null) {
                            // Copies the top-level all-in-pay flag into the commission info, so
                            // consumers of that nested object can read it without the outer bean.
                            homeInfo.getCommissionInfo().setIsOpenAllInPay(homeInfo.getIsOpenAllInPay());
                        }
                        subscriber.onNext(homeInfo);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }
                });
            }
        })
                .compose(RxTransformers.<TslmPlatformHomeBean>bindActivity((RxAppCompatActivity) mContext))
                .subscribe(new RequestSubscriber<TslmPlatformHomeBean>(this) {
                    @Override
                    public void onSuccess(TslmPlatformHomeBean homeInfo) {
                        setDataToView(homeInfo);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure passes null, so the refresh spinner still stops while the
                        // previously shown data stays on screen.
                        setDataToView(null);
                    }
                });
    }

    private void setDataToView(TslmPlatformHomeBean homeInfo) {
        // finishRefresh runs before the null check, so both success and failure end the refresh
        // state.
        mRefreshLayout.finishRefresh();
        if (homeInfo == null) {
            return;
        }
        // Aliases are stored globally only when non-empty, so an empty value leaves the previously
        // saved alias in place.
        if (!CommonUtils.isEmpty(homeInfo.getCommunityCircleAlias())) {
            SellerConfig.setTslmCircleAlias(homeInfo.getCommunityCircleAlias());
        }
        if (!CommonUtils.isEmpty(homeInfo.getCircleAdminAlias())) {
            SellerConfig.setTslmAdminName(homeInfo.getCircleAdminAlias());
        }
        mIsMorePlatform = homeInfo.isMorePlatform();
        ImageLoader2.getInstance().displayImage(homeInfo.getStoreLogo(), R.drawable.ic_default_avatar_customer, mStoreLogoIv);
        mStoreNameTv.setText(homeInfo.getStoreName());
        mPlatformTv.setText("平台：" + homeInfo.getPlatformName());
        mTslmPlatformView.init(homeInfo);
        TslmInviteMemberInfoBean memberInfoBean = homeInfo.getInviteMemberInfo();
        ArrayList<TslmHomeItemBean> memberList = new ArrayList<>();
        // The first tile sums store and guide invites. For example, 3 store invites plus 5 guide
        // invites display as "8".
        memberList.add(new TslmHomeItemBean(String.valueOf(memberInfoBean.getStoreInviteNum() + memberInfoBean.getGuideInviteNum()), "推给平台会员"));
        memberList.add(new TslmHomeItemBean(String.valueOf(memberInfoBean.getPlatReturnNum()), "平台已返会员"));
        memberList.add(new TslmHomeItemBean(String.valueOf(memberInfoBean.getPlatNeedReturnNum()), "平台需返会员"));
        mMemberDataView.setData(R.drawable.ic_tslm_crown, "我的会员", memberList);
        // The follower count and its click handler are set only when the value is non-empty.
        // Otherwise the right text keeps whatever an earlier load put there.
        if (CommonUtils.isNotEmpty(memberInfoBean.getFollowStoreMemberNum())) {
            mMemberDataView.setRightText("粉丝：" + memberInfoBean.getFollowStoreMemberNum());
            mMemberDataView.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openTslmFollowMemberList(mContext);
                }
            });
        }
        mStoreDataView.setData(R.drawable.ic_tslm_store_data, "店铺经营概况", homeInfo);
        CircleBean[] circleBeans = homeInfo.getStoreCircleList();
        // The array is copied into a list for the adapter. A null or empty array clears the list
        // rather than leaving stale circles.
        if (circleBeans != null && circleBeans.length > 0) {
            ArrayList<CircleBean> beans = new ArrayList<>();
            for (CircleBean bean : circleBeans) {
                beans.add(bean);
            }
            mCircleAdapter.setNewData(beans);
        } else {
            mCircleAdapter.setNewData((List) null);
        }
        if (homeInfo.getCommissionInfo() != null) {
            mRuleRemark = homeInfo.getCommissionInfo().getRuleRemark();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tslm_platform_home;
    }

    @OnClick({R.id.toolbar_right_iv, R.id.top_rl, R.id.invite_circle_tv, R.id.twitter_achieve_tv,
            R.id.commission_entrance_tv, R.id.order_entrance_tv, R.id.invite_entrance_tv})
    public void onViewClicked(View view) {
        // One handler for all seven bound ids, dispatched on the view id.
        switch (view.getId()) {
            case R.id.top_rl:
                ActivityNavigator.openTslmStoreInfo(mContext);
                break;
            case R.id.twitter_achieve_tv:
                ActivityNavigator.openInviteMemberList(this, "");
                break;
            case R.id.commission_entrance_tv:
                Intent commissionIntent = new Intent(mContext, GuiderCommissionListActivity.class);
                startActivity(commissionIntent);
                break;
            case R.id.order_entrance_tv:
                ActivityNavigator.openOrdersListFirstTab(mContext);
                break;
            case R.id.invite_entrance_tv:
                // The destination depends on mIsMorePlatform from the last successful load:
                // several platforms leads to choosing one first.
                if (mIsMorePlatform) {
                    Intent chooseIntent = new Intent(mContext, ChoosePlatformActivity.class);
                    startActivity(chooseIntent);
                } else {
                    Intent intent = new Intent(mContext, InviteMemberActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.invite_circle_tv:
                ActivityNavigator.openTslmStoreInviteCircle(mContext);
                break;
            case R.id.toolbar_right_iv:
                if (mRuleDialog == null) {
                    mRuleDialog = new TextDialog(this);
                }
                // Uses the server remark when present. Otherwise it uses the string resource with
                // every space removed.
                mRuleDialog.setData("佣金计算",
                        CommonUtils.isNotEmpty(mRuleRemark) ? mRuleRemark : getString(R.string.platform_dialog_content).replace(" ", ""));
                mRuleDialog.show();
                break;
            default:
        }
    }

    /**
     * Renders each CircleBean as one row: logo with a default placeholder, name, member count and
     * the formatted order amount for today.
     */
    private class CircleAdapter extends BaseQuickAdapter<CircleBean, BaseViewHolder> {

        public CircleAdapter(@Nullable List<CircleBean> data) {
            super(R.layout.item_tslm_home_circle, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CircleBean item) {
            ImageView logoIv = helper.getView(R.id.circle_logo_iv);
            ImageLoader2.getInstance().displayImage(item.getLogo(), R.drawable.ic_default, logoIv);
            helper.setText(R.id.circle_name_tv, item.getCircleName());
            helper.setText(R.id.circle_member_tv, String.valueOf(item.getMemberNum()));
            helper.setText(R.id.circle_amount_tv, NumberUtils.formatAmount(item.getTodayOrderAmount()));
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // the toolbar becomes opaque (#31BFFF) once the content has scrolled past 20
        if (scrollY > SizeUtils.dp2px(20.0F)) {
            // Each branch repaints only when mToolbarColor differs from its guard value, so a
            // stream of scroll events within the same zone does not call setBackgroundColor
            // repeatedly.
            if (mToolbarColor != -13516801) {
                mToolbarColor = Color.parseColor("#31BFFF");
                mToolbar.setBackgroundColor(mToolbarColor);
            }
        } else {
            if (mToolbarColor != 0) {
                mToolbarColor = 0;
                mToolbar.setBackgroundColor(mToolbarColor);
            }
        }
    }
}
