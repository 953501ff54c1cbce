/*
 * Shows the details of a pick-up order and lets the user confirm the pick-up. The order data
 * arrives in a sticky StorePickInfoEvent, delivered when onCreateMvp registers with EventBus. It
 * fills the header texts and the goods list and stores the pick-up code. Tapping submit sends that
 * code through StorePickInfoPresenter. Its completion callback posts the response as a sticky
 * StorePickResultEvent, opens StorePickResultsActivity and closes this screen.
 */
package app.elsator.view.storepick;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.event.StorePickInfoEvent;
import app.elsator.model.event.StorePickResultEvent;
import app.elsator.model.javabean.storepick.StorePickUpCodeInfoRequest;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.http.ApiResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StorePickInfoActivity extends LdySBaseMvpActivity<StorePickContract.StorePickInfoView, StorePickInfoPresenter> implements StorePickContract.StorePickInfoView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.orderNo_tv)
    TextView mOrderNoTv;
    @Bind(R.id.customer_tv)
    TextView mCustomerTv;
    @Bind(R.id.storeName_tv)
    TextView mStoreNameTv;
    @Bind(R.id.goods_rv)
    RecyclerView mGoodsRv;
    @Bind(R.id.submit_tv)
    TextView mSubmitTv;
    /**
     * Stays empty until an event supplies a code; onViewClicked ignores taps while it is empty.
     */
    private String mPickUpCode = "";
    private StorePickGoodsAdapter mAdapter;
    private StorePickUpCodeInfoRequest mStorePickUpCodeInfoRequest = null;

    /**
     * Because the subscription is sticky, an event posted before this activity registers still
     * reaches it at registration, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(StorePickInfoEvent event) {
        if (event.getStorePickUpCodeInfoRequest() != null) {
            mStorePickUpCodeInfoRequest = event.getStorePickUpCodeInfoRequest();
            mPickUpCode = event.getPickUpCode();

            // Filling the views is queued on the main thread instead of done inline, so it runs
            // after the current onCreateMvp pass, which triggered this delivery, has returned.
            mGoodsRv.post(new Runnable() {
                @Override
                public void run() {
                    mOrderNoTv.setText("订单编号：" + mStorePickUpCodeInfoRequest.getOrderNo());
                    mCustomerTv.setText(
                            new SpanUtils()
                                    .append("提货人：")
                                    .append(mStorePickUpCodeInfoRequest.getCustomerName())
                                    .appendSpace(SizeUtils.dp2px(2.0F))
                                    .append(mStorePickUpCodeInfoRequest.getMobile()).create()
                    );
                    mStoreNameTv.setText("提货门店：" + mStorePickUpCodeInfoRequest.getStoreName());
                    if (mAdapter != null) {
                        mAdapter.setNewData(mStorePickUpCodeInfoRequest.getItemList());
                    }
                }
            });
        } else {
            // Without order data there is nothing to show, so the screen closes.
            finish();
        }
        // Removing the sticky event on both paths keeps it from being replayed to a later instance
        // of this screen.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateMvp, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setImmersion() {
        getImmersion()
                .titleBar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "提货详情");
        initRecyclerView();
        // Registering after initRecyclerView means the adapter already exists when a sticky event
        // is delivered during this call.
        EventBus.getDefault().register(this);
    }

    private void initRecyclerView() {
        mGoodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StorePickGoodsAdapter();
        mAdapter.openLoadAnimation();
        // isUseEmpty(false) keeps the adapter from showing an empty view while no items have been
        // set.
        mAdapter.isUseEmpty(false);
        mGoodsRv.setAdapter(mAdapter);
        mGoodsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row except the last gets a 10dp bottom gap. With three items, positions 0
                // and 1 get the gap and position 2 gets none.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() -1) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = DensityUtils.dpToPx(view.getContext(), 10.0F);
                }
            }
        });
    }

    @Override
    @NonNull
    public StorePickInfoPresenter createPresenter() {
        // The presenter casts the context it receives to RxAppCompatActivity when it submits a
        // code.
        return new StorePickInfoPresenter(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_store_pick_info;
    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked() {
        if (CommonUtils.isEmpty(mPickUpCode)) return;
        getPresenter().submitPickUpCode(mPickUpCode);
    }

    @Override
    public void submitStorePickUpCodeFinish(ApiResponse analysis) {
        // The result screen reads this sticky event when it registers, so the event is posted
        // before that activity is started.
        EventBus.getDefault().postSticky(new StorePickResultEvent(analysis));
        startActivity(new Intent(mContext, StorePickResultsActivity.class));
        finish();
    }

    @Override
    public void submitStorePickUpCodeError(String error) {

    }
}
