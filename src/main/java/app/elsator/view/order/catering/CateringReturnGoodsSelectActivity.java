/*
 * Lets the user choose which items of a catering order to return, and builds the JSON request that
 * the next step needs. On create it asks the presenter for the order's returnable items, and the
 * success callback stores the list bean and hands its list to the adapter. Three things change the
 * checked flags on those shared beans: a tap on a row's check icon, a count change reported by the
 * adapter, and the select-all checkbox. After each change the code resyncs the select-all box and
 * rebuilds mReturnGoodsList through notifyReturnGoodsListJson. The next-step button sends the
 * order id and that JSON to the refund submission screen, and an EventBus event closes this
 * screen.
 */
package app.elsator.view.order.catering;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.event.CloseReturnGoodsSelectEvent;
import app.elsator.model.javabean.tslm.CateringReturnGoodsItemListBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 选择退款商品
 */
public class CateringReturnGoodsSelectActivity
        extends LdySBaseMvpActivity<ReturnGoodsContract.ReturnGoodsView, ReturnGoodsPresenter>
        implements ReturnGoodsContract.ReturnGoodsView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.return_goods_rv)
    RecyclerView returnGoodsRv;
    @Bind(R.id.select_all_cb)
    CheckBox mSelectAllCb;
    @Bind(R.id.select_return_goods_footer_rl)
    RelativeLayout footerRl;
    @Bind(R.id.btn_next_step)
    Button mBtnNextStep;

    private ReturnGoodsAdapter mAdapter;
    /**
     * Holds the last list received from the presenter. setNewData gives the adapter this bean's
     * list, so a check or count change made through the adapter is seen by getSelectReturnNum and
     * by the JSON builder.
     */
    private CateringReturnGoodsItemListBean mItemListBean;
    /**
     * Holds the JSON for the next screen, shaped as
     * {"ReturnGoodsList":[{"itemOrderId":…,"num":…}]}. It stays null until the first selection
     * change builds it or clears it to an empty string.
     */
    private String mReturnGoodsList;
    /**
     * Follows the select-all checkbox, and is true only when the checked count equals
     * mAllReturnNum.
     */
    private boolean mIsFullChecked = false;
    private String mOrderId = "";
    /**
     * Holds the size of the loaded list, which is compared with the checked count to decide the
     * select-all state. It stays 0 until a non-empty list arrives.
     */
    private int mAllReturnNum = 0;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_catering_return_goods_select;
    }

    @NonNull
    @Override
    public ReturnGoodsPresenter createPresenter() {
        return new ReturnGoodsPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // The order id is used both to load the items and as the first argument when opening the
        // next screen.
        mOrderId = getIntent().getStringExtra("CATERING_ORDER_ID");
        // Registered here and unregistered in onDestroy, so onEvent can close the screen only
        // while the activity exists.
        EventBus.getDefault().register(this);
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "选择退款商品");
        initData();
        setRecyclerView();
    }

    private void initData() {
        getPresenter().loadReturnGoods(mOrderId);
    }

    private void setRecyclerView() {
        returnGoodsRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReturnGoodsAdapter(mContext);
        mAdapter.setChangeListener(new ReturnGoodsAdapter.ReturnChangeListener() {
            @Override
            public void onReturnNumChanged() {
                // Runs after the adapter changes a row's return count. For example, with 3 loaded
                // items and 2 checked, 3 == 2 is false, so select-all is unchecked and the JSON is
                // rebuilt with the new num.
                mIsFullChecked = mAllReturnNum == getSelectReturnNum();
                mSelectAllCb.setChecked(mIsFullChecked);
                notifyReturnGoodsListJson();
            }
        });
        returnGoodsRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CateringReturnGoodsItemListBean.ReturnGoodsItemBean item =
                        mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.check_iv:
                        // The toggle comes first so that the zero-count check below sees the new
                        // checked state.
                        item.setChecked(!item.isChecked());
                        // 勾选数量为0的商品时默认退1件
                        if (item.getSeletedNum() == 0 && item.isChecked()) {
                            // Notifying the row redraws it with the new count of 1; the check icon
                            // itself is set directly on the tapped ImageView below.
                            item.setSeletedNum("1");
                            mAdapter.notifyItemChanged(position);
                        }
                        ((ImageView)view).setImageResource(item.isChecked()?
                                R.drawable.img_selected_blue : R.drawable.img_not_selected);

                        mIsFullChecked = mAllReturnNum == getSelectReturnNum();
                        mSelectAllCb.setChecked(mIsFullChecked);
                        notifyReturnGoodsListJson();
                        break;
                }
            }
        });
    }

    /**
     * Counts only non-null items that are checked, and returns 0 before any list has loaded.
     */
    private int getSelectReturnNum() {
        int selectNum = 0;
        if (mItemListBean != null && CollectionUtils.isNotEmpty(mItemListBean.getReturnGoodsList())) {
            for (int i = 0; i < mItemListBean.getReturnGoodsList().size(); i++) {
                if (mItemListBean.getReturnGoodsList().get(i) != null
                        && mItemListBean.getReturnGoodsList().get(i).isChecked()) {
                    selectNum = selectNum + 1;
                }
            }
        }
        return selectNum;
    }

    private void notifyReturnGoodsListJson() {
        boolean isSelect = false;
        // Reset first, so a missing list or a JSONException leaves an empty string rather than the
        // previous selection.
        mReturnGoodsList = "";
        if (mItemListBean != null && CollectionUtils.isNotEmpty(mItemListBean.getReturnGoodsList())) {
            List<CateringReturnGoodsItemListBean.ReturnGoodsItemBean> returnGoodsItemBeans =
                    mItemListBean.getReturnGoodsList();
            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < returnGoodsItemBeans.size(); i++) {
                    if (returnGoodsItemBeans.get(i) != null && returnGoodsItemBeans.get(i).isChecked()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("itemOrderId", returnGoodsItemBeans.get(i).getItemOrderId());
                        jsonObject.put("num", returnGoodsItemBeans.get(i).getSeletedNum());
                        jsonArray.put(jsonObject);
                        isSelect = true;
                    }
                }

                // The wrapper is written even when nothing is checked, giving
                // {"ReturnGoodsList":[]}. For that reason the next-step handler looks for
                // itemOrderId instead of only testing for a non-empty string.
                JSONObject object = new JSONObject();
                object.put("ReturnGoodsList", jsonArray);
                mReturnGoodsList = object.toString().trim();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The button colour shows whether at least one item went into the JSON; the colour alone
        // does not block the click.
        if (isSelect) {
            mBtnNextStep.setBackgroundResource(R.drawable.bg_solid_23b4f3_corners_22);
        } else {
            mBtnNextStep.setBackgroundResource(R.drawable.bg_solid_gray_corners_22);
        }
        Log.e("mReturnGoodsList", mReturnGoodsList);
    }

    /**
     * Delivered on the main thread, so finish is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseReturnGoodsSelectEvent event) {
        finish();
    }

    @OnClick({R.id.select_all_cb, R.id.btn_next_step})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.select_all_cb:
                // Nothing can be selected before the list has loaded.
                if (CollectionUtils.isEmpty(mAdapter.getData())) {
                    return;
                }

                // The checkbox has already toggled itself by the time this click arrives, so its
                // state is the target state for every row.
                mIsFullChecked = mSelectAllCb.isChecked();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    CateringReturnGoodsItemListBean.ReturnGoodsItemBean item =
                            mAdapter.getItem(i);
                    item.setChecked(mIsFullChecked);
                    // 勾选数量为0的商品时默认退1件
                    if (mIsFullChecked && item.getSeletedNum() == 0) {
                        item.setSeletedNum("1");
                    }
                }

                // Unchecking all leaves no item selected, so the JSON is cleared directly rather
                // than rebuilt. This makes next-step ignore taps until something is checked again.
                if (!mIsFullChecked) {
                    mReturnGoodsList = "";
                    mBtnNextStep.setBackgroundResource(R.drawable.bg_solid_gray_corners_22);
                } else {
                    notifyReturnGoodsListJson();
                }

                // One full refresh redraws every row's check icon and any count that was raised to
                // 1.
                mAdapter.notifyDataSetChanged();

                break;
            case R.id.btn_next_step:
                // Navigates only when the JSON holds at least one item entry; otherwise the tap
                // does nothing.
                if (CommonUtils.isNotEmpty(mReturnGoodsList) && mReturnGoodsList.contains("itemOrderId")) {
                    ActivityNavigator.openSubmitApplyReturnCatering(mContext, mOrderId, mReturnGoodsList);
                }
                break;
        }
    }

    @Override
    protected boolean isRegisterAdjustPAN() {
        return true;
    }

    @Override
    public void getCateringReturnGoodsItemListSuccess(CateringReturnGoodsItemListBean listBean) {
        // A null result leaves the earlier list and counts unchanged.
        if (listBean == null) {
            return;
        }

        mItemListBean = listBean;
        mAdapter.setNewData(mItemListBean.getReturnGoodsList());
        if (mItemListBean != null && CollectionUtils.isNotEmpty(mItemListBean.getReturnGoodsList())) {
            // Updated only for a non-empty list, so an empty result keeps the previous total.
            mAllReturnNum = mItemListBean.getReturnGoodsList().size();
        }
    }

    @Override
    public void getCateringReturnGoodsItemListFail(String error) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateMvp, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
