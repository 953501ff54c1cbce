/*
 * A titled panel that shows value and label pairs in a three-column grid, with an optional
 * right-hand text link and arrow. The constructor inflates the layout into this LinearLayout,
 * binds the fields and attaches an empty adapter, so setData and the listener setters can be
 * called any time after construction. setData replaces the adapter's items. TslmHomeStoreView
 * nests two of these and drives them through setData, hideTitle and setClickListener.
 */
package app.elsator.view.tslm;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmHomeItemBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TslmHomeDataView extends LinearLayout {

    @Bind(R.id.logo_iv)
    ImageView mLogoIv;

    @Bind(R.id.title_tv)
    TextView mTitleTv;

    @Bind(R.id.arrow_iv)
    ImageView mArrowIv;

    @Bind(R.id.right_text_tv)
    TextView mRightTextTv;

    @Bind(R.id.data_rv)
    RecyclerView mDataRv;

    private HomeDataAdapter mAdapter;

    public TslmHomeDataView(Context context) {
        this(context, null);
    }

    public TslmHomeDataView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TslmHomeDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root adds the layout's views as children, which must happen
        // before bind so the ids can be found.
        inflate(context, R.layout.view_tslm_home_data, this);
        ButterKnife.bind(this);
        // With three columns, six items fill two rows and three items fill one.
        mDataRv.setLayoutManager(new GridLayoutManager(context, 3));
        // Starts with no items; setData supplies the list later through setNewData.
        mAdapter = new HomeDataAdapter(null);
        mDataRv.setAdapter(mAdapter);
    }

    /**
     * After this the bound fields are null, so none of the setters below may be called again.
     */
    public void destroy() {
        ButterKnife.unbind(this);
    }

    public void setClickListener(BaseQuickAdapter.OnItemClickListener clickListener) {
        mAdapter.setOnItemClickListener(clickListener);
    }

    public void setData(@DrawableRes int logoRes, String title, ArrayList<TslmHomeItemBean> items) {
        mLogoIv.setImageResource(logoRes);
        mTitleTv.setText(title);
        mAdapter.setNewData(items);
    }

    public void setRightText(String text) {
        // The arrow and right text become visible only once a text is set, and nothing in this
        // class hides them again.
        mArrowIv.setVisibility(VISIBLE);
        mRightTextTv.setVisibility(VISIBLE);
        mRightTextTv.setText(text);
    }

    public void setRightClickListener(OnClickListener rightClickListener) {
        // Both views get the same listener, so tapping either the text or the arrow runs the same
        // action.
        mRightTextTv.setOnClickListener(rightClickListener);
        mArrowIv.setOnClickListener(rightClickListener);
    }

    /**
     * Hides only the heading; the grid and the right-hand link are left as they are.
     */
    public void hideTitle() {
        mTitleTv.setVisibility(GONE);
        mLogoIv.setVisibility(GONE);
    }

    private class HomeDataAdapter extends BaseQuickAdapter<TslmHomeItemBean, BaseViewHolder> {

        public HomeDataAdapter(@Nullable List<TslmHomeItemBean> data) {
            super(R.layout.item_tslm_home_data, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TslmHomeItemBean item) {
            // value_tv and title_tv are looked up in each item's own layout, not in the panel
            // layout that has its own title_tv.
            helper.setText(R.id.value_tv, item.getValue());
            helper.setText(R.id.title_tv, item.getTitls());
        }
    }
}
