/*
 * Store tab of the ad-link picker. It shows the seller's own store as a single selectable entry
 * instead of a list. autoRefresh asks CirclePresenter for the store, onStoreResult fills in the
 * picture and name, and a tap reports the store id from SellerConfig and the shown title to the
 * listener. The check mark is set directly on mSelectIv, so notifySelectionChanged repaints only
 * that one view.
 */
package app.elsator.view.tslm.circle;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.tslm.StoreInformationListBean;
import app.elsator.model.javabean.tslm.StoreItemListBean;
import app.elsator.model.javabean.tslm.TslmStoreBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.framework.v1.support.MvpPresenter;

public class AdLinkStoreFragment extends AdLinkBaseFragment implements
        CircleContract.CircleView {
    @Bind(R.id.divide_view)
    View mDivideView;
    @Bind(R.id.select_iv)
    ImageView mSelectIv;
    @Bind(R.id.pic_iv)
    ImageView mPicIv;
    @Bind(R.id.title_tv)
    TextView mTitleTv;
    private CategorySelectListener selector;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public CirclePresenter newPresenter() {
        return new CirclePresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad_link_store;
    }

    @Override
    protected void initView() {
        // Uses the same SizeUtils.dp2px(100) by SizeUtils.dp2px(67) picture size as the news rows.
        ViewGroup.LayoutParams layoutParams = mPicIv.getLayoutParams();
        // Sizes the picture to the 100 by 67 dp shape used by the news rows, unless the view has
        // no layout params.
        if (layoutParams != null) {
            layoutParams.width = SizeUtils.dp2px(100.0F);
            layoutParams.height = SizeUtils.dp2px(67.0F);
        }
        mDivideView.setVisibility(View.GONE);
        // Draws the mark right away; if no listener is set yet, this shows it as not selected.
        notifySelectionChanged();
    }

    @Override
    protected void autoRefresh() {
        ((CirclePresenter) getPresenter()).loadStore();
    }

    @Override
    protected void setSelectListener(CategorySelectListener listener) {
        this.selector = listener;
    }

    @Override
    protected void notifySelectionChanged() {
        // The store is identified by SellerConfig.customer's store id, not by anything in the
        // loaded result.
        if (selector != null && selector.isSelected(AdLinksSelectActivity.LINK_STORE, SellerConfig.customer.getStoreId())) {
            mSelectIv.setImageResource(R.drawable.img_selected_blue);
        } else {
            mSelectIv.setImageResource(R.drawable.img_not_selected);
        }
    }

    @OnClick(R.id.ad_link_cl)
    public void onViewClicked() {
        if (selector != null) {
            // The title sent is the text last shown in the title view, so before onStoreResult it
            // is the layout's own text.
            selector.onSelectChange(AdLinksSelectActivity.LINK_STORE, SellerConfig.customer.getStoreId(), mTitleTv.getText().toString());
        }
    }

    @Override
    public void onStoreResult(TslmStoreBean bean) {
        // A null result leaves the current picture and name as they are.
        if (bean == null) {
            return;
        }
        ImageLoader2.getInstance().displayImage(bean.getStoreUrl(), R.drawable.list_loading_goods, mPicIv);
        mTitleTv.setText(bean.getStoreName());
    }

    @Override
    public void onStoreItemListResult(StoreItemListBean bean, boolean isRefresh) {

    }

    @Override
    public void onStoreInformationResult(StoreInformationListBean bean, boolean isRefresh) {

    }

}
