/*
 * Lists an order's returnable goods, each row with a check icon, picture, ordered count and a
 * quantity editor limited to 1 through that count. One NumTextWatcher is attached per editor view
 * and reused when the row is recycled. The watcher writes the typed quantity into the item at the
 * row's current position and notifies a ReturnChangeListener. Taps on the check icon go to the
 * adapter's child-click listener.
 */
package app.elsator.view.order.catering;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.CateringReturnGoodsItemListBean;
import app.elsator.view.customView.EditNumEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

public class ReturnGoodsAdapter extends BaseQuickAdapter<CateringReturnGoodsItemListBean.ReturnGoodsItemBean, BaseViewHolder> {

    /**
     * Watchers are keyed by the editor view's hashCode, so each editor gets a single text listener
     * however often its row is rebound.
     */
    private SparseArray<NumTextWatcher> editWatchers = new SparseArray<>();

    private ReturnChangeListener changeListener;

    public ReturnGoodsAdapter(Context context) {
        super(R.layout.item_select_return_goods);

    }

    public void setChangeListener(ReturnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CateringReturnGoodsItemListBean.ReturnGoodsItemBean item) {
        ImageView check_iv = helper.getView(R.id.check_iv);
        ImageView goods_pic_iv = helper.getView(R.id.item_return_goods_iv);
        CommonUtils.setText((TextView) helper.getView(R.id.select_return_goods_title_tv), item.getTitle());
        helper.setText(R.id.all_num_tv, "(下单数" + item.getNum() + ")");
        ImageLoader2.getInstance().displayImage(item.getPicPath(), R.drawable.list_loading_goods2, goods_pic_iv);
        check_iv.setImageResource(item.isChecked() ? R.drawable.img_selected_blue : R.drawable.img_not_selected);
        helper.addOnClickListener(R.id.check_iv);
        EditNumEditText editNumEditText = helper.getView(R.id.num_edit);
        // The allowed quantity runs from 1 up to the ordered count.
        editNumEditText.setMaxNum(item.getNum());
        editNumEditText.setMinNum(1);

        NumTextWatcher watcher = editWatchers.get(editNumEditText.hashCode());
        if (watcher == null) {
            watcher = new NumTextWatcher(editNumEditText,check_iv);
            editWatchers.put(editNumEditText.hashCode(), watcher);
            editNumEditText.getEditNumEt().addTextChangedListener(watcher);
        }
        editNumEditText.getEditNumEt().setTag(helper.getAdapterPosition());
        // The watcher keeps the row's adapter position, so its edits land on the item this
        // recycled row now shows. Every bind then resets the text to "1", for this item.
        watcher.setPosition(helper.getAdapterPosition());
        editNumEditText.setText("1");

    }

    /**
     * Holds the views of one recycled row; only its position changes between binds, which ties
     * each edit to the item the row currently shows.
     */
    private class NumTextWatcher implements TextWatcher {

        private int position;
        private ImageView checkIcon;
        private EditNumEditText numEdit;

        public NumTextWatcher(EditNumEditText numEdit,ImageView checkIcon) {
            this.numEdit = numEdit;
            this.checkIcon = checkIcon;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int editnum = NumberUtils.parseInt(s.toString().trim());
            CateringReturnGoodsItemListBean.ReturnGoodsItemBean item = getItem(position);
            // A value above the ordered count is clamped and written back. With an ordered count
            // of 3, typing 5 sets the text to "3", which runs this method again with 3, and that
            // value passes through unchanged.
            if (editnum > item.getNum()) {
                editnum = item.getNum();
                numEdit.setText(editnum + "");
            }
            // A zero quantity unchecks a checked item and resets its icon; a nonzero quantity
            // leaves the check state as it is.
            if (editnum == 0 && item.isChecked()) {
                item.setChecked(false);
                checkIcon.setImageResource(R.drawable.img_not_selected);
            }
            // The quantity is stored on the item as a string before the listener is told, so a
            // listener that reads the items sees the new value.
            item.setSeletedNum("" + editnum);
            if (changeListener != null) {
                changeListener.onReturnNumChanged();
            }
        }
    }


    /**
     * Called after each quantity edit handled by a row's watcher, once the item holds the new
     * count.
     */
    public interface ReturnChangeListener {
        void onReturnNumChanged();
    }
}
