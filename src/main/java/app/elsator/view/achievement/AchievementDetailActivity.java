/*
 * Shows one achievement record. Intent extras pick the record and say whether it is online,
 * initData asks the AchievementPresenter for it, and the presenter calls showAchievementDetailData
 * to fill in the shop, customer, amount, status and goods list. The loaded bean is kept in mBean
 * so the order-detail row can open the refund, online or offline order screen for it.
 */
package app.elsator.view.achievement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.achievement.AchievementDetailBean;
import app.elsator.achievement.AchievementContract;
import app.elsator.achievement.AchievementPresenter;
import app.elsator.view.RealBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ErrorLogger;

import java.util.concurrent.TimeUnit;

public class AchievementDetailActivity extends RealBaseActivity implements AchievementContract.View {

    @Bind(R.id.shop_name_tv)
    TextView mShopNameTv;
    @Bind(R.id.shop_name_rl)
    RelativeLayout mShopNameRl;
    @Bind(R.id.customer_name_tv)
    TextView mCustomerNameTv;
    @Bind(R.id.status_tv)
    TextView mStatusTv;
    @Bind(R.id.achievement_tv)
    TextView mAchievementTv;
    @Bind(R.id.goods_rv)
    RecyclerView mGoodsRv;
    @Bind(R.id.to_order_detail_rl)
    RelativeLayout mToOrderDetailRl;
    @Bind(R.id.to_order_detail_label_tv)
    TextView mToOrderdetailLabelTv;

    private String mGuiderId;
    private String mAchievementId;
    private String mAchievementType;

    private AchievementGoodsAdapter mAdapter;
    private AchievementContract.Presenter mPresenter;

    /**
     * Intent extra keys: callers launching this screen put the ids as strings and
     * IsOnlineAchievement as a boolean under these names.
     */
    public static final String GuiderId = "GuiderId";// 导购Id
    public static final String AchievementId = "AchievementId"; // 业绩Id
    public static final String AchievementType = "AchievementType"; // 业绩类型
    public static final String IsOnlineAchievement = "IsOnlineAchievement"; //用户是否想要查询线上业绩
    /**
     * Stays null until showAchievementDetailData runs, and the click handler checks for that.
     */
    private AchievementDetailBean mBean;
    private boolean mIsOnlineAchievement = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.content_performance_detail, 0);
    }

    @Override
    public void initView() {
        mPresenter = new AchievementPresenter(this);
        super.initView();
        // Views are bound here, before the RecyclerView setup below uses mGoodsRv.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mGuiderId = intent.getStringExtra(GuiderId);
        mAchievementId = intent.getStringExtra(AchievementId);
        mAchievementType = intent.getStringExtra(AchievementType);
        // If the extra is absent this is false, so the record is loaded by guider id as an offline
        // achievement.
        mIsOnlineAchievement = intent.getBooleanExtra(IsOnlineAchievement, false);
        ErrorLogger.error("mGuiderId:" + mGuiderId + " mAchievementId:" + mAchievementId + " mAchievementType:" + mAchievementType + " mIsOnlineAchievement:" + mIsOnlineAchievement);
        useToolbar("业绩详情");
        mGoodsRv.setLayoutManager(new LinearLayoutManager(this));
        mGoodsRv.setHasFixedSize(true);
        mAdapter = new AchievementGoodsAdapter(R.layout.item_achievement_detail_goods);
        mGoodsRv.setAdapter(mAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider_white_10));
        mGoodsRv.addItemDecoration(dividerItemDecoration);

        bindEvent();
    }

    private void bindEvent() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens a single detail screen.
        RxView.clicks(this.mToOrderDetailRl)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 详情数据未加载完成时不跳转
                if (mBean == null) {
                    return;
                }
                // Type "1" is a refund record and opens by its money id. Any other type passes the
                // whole bean to the online or offline order screen, chosen by the intent flag.
                if ("1".equals(mBean.getArchievementType())) {//退款单
                    ActivityNavigator.openRefundOrderDetailById(AchievementDetailActivity.this, mBean.getMoneyId());
                } else {
                    //是否是线上业绩
                    if (mIsOnlineAchievement) {
                        ActivityNavigator.openAchievementOrderDetail(AchievementDetailActivity.this, mBean);
                    } else {
                        ActivityNavigator.openOfflineOrderDetail(AchievementDetailActivity.this, mBean);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (mIsOnlineAchievement) {
            // The online request identifies the store through SellerConfig.customer instead of
            // using the guider id extra.
            mPresenter.loadOnlineAchievementDetail(SellerConfig.customer.getStoreId(), mAchievementId, mAchievementType);
        } else {
            mPresenter.loadAchievementDetail(mGuiderId, mAchievementId, mAchievementType);
        }
    }

    @Override
    public void toast(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public BaseActivity getAppContext() {
        return this;
    }

    @Override
    public void showAchievementDetailData(AchievementDetailBean bean) {
        ErrorLogger.error(bean.toString());
        mBean = bean;
        // The shop row is hidden entirely when the store name is empty.
        if (CommonUtils.isNotEmpty(bean.getStoreName())) {
            mShopNameRl.setVisibility(View.VISIBLE);
            mShopNameTv.setText(bean.getStoreName());
        } else {
            mShopNameRl.setVisibility(View.GONE);
        }
        mAdapter.setNewData(bean.getItemList());
        if (CommonUtils.isNotEmpty(bean.getArchievementAmount())) {
            // When the amount contains "-", its first character is dropped and the minus is placed
            // before the currency sign, e.g. "-12.50" becomes "业绩：-¥12.50". An empty amount leaves
            // the text as the layout set it.
            if (bean.getArchievementAmount().contains("-")) {
                mAchievementTv.setText("业绩：-¥" + bean.getArchievementAmount().substring(1));
            } else {
                mAchievementTv.setText("业绩：¥" + bean.getArchievementAmount());
            }
        }
        // The test is on customerId, not customerName: with no id the label falls back to "顾客：游客".
        mCustomerNameTv.setText(CommonUtils.isNotEmpty(bean.getCustomerId()) ? "顾客：" + bean.getCustomerName() : "顾客：游客");
        if (CommonUtils.isNotEmpty(bean.getArchievementType())) {
            // Only type "1" gets a status text, and other types get an empty one. The link label
            // switches between refund wording and related-order wording. An empty type leaves both
            // texts unchanged.
            mStatusTv.setText(bean.getArchievementType().equals("1") ? "退款单" : "");
            mToOrderdetailLabelTv.setText(bean.getArchievementType().equals("1") ? "查看退款单详情" : "查看关联订单详情");
        }
    }
}
