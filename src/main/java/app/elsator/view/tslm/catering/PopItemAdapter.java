/*
 * Backs a popup list of plain strings in which one row is marked selected. convert colours the
 * selected row's title and shows its check icon, and all other rows get the normal colour with the
 * icon hidden. setSelectedPosition moves the mark and redraws only the previous row and the new
 * one.
 */
package app.elsator.view.tslm.catering;

import android.support.annotation.NonNull;
import android.support.annotation.IntRange;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PopItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * selectedPosition starts at 0, so the first row shows as selected until another position is
     * set.
     */
    private int selectedPosition;

    PopItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, @NonNull String item) {
        TextView textView = helper.getView(R.id.pop_item_title_tv);

        textView.setText(item);

        ImageView ivSelected = helper.getView(R.id.iv_selected);
        // The check uses the holder's layout position, so selectedPosition must count rows in the
        // adapter's layout order.
        if (helper.getLayoutPosition() == selectedPosition) {
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_2CB0F4));
            ivSelected.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
            ivSelected.setVisibility(View.GONE);
        }
    }

    void setSelectedPosition(@IntRange(from = 0) int position) {
        // Setting the same position again does nothing, which avoids redrawing rows that have not
        // changed.
        if (position == selectedPosition) return;

        // The old row is notified before the field changes, so it is rebound with normal styling.
        // The new row is then notified so it is rebound as selected.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }
}
