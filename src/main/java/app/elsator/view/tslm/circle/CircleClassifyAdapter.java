package app.elsator.view.tslm.circle;

import app.elsator.R;
import app.elsator.model.javabean.tslm.CircleCategoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.CommonUtils;

/**
 * Single-choice list of circle categories keyed by category id. The setters do not redraw rows, so
 * the caller must notify the adapter after changing the selection. selectedCategoryName is only stored
 * here for the caller.
 */
public class CircleClassifyAdapter extends BaseQuickAdapter<CircleCategoryBean, BaseViewHolder> {
    private String selectedCategoryId;
    private String selectedCategoryName;

    public CircleClassifyAdapter() {
        super(R.layout.item_circle_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleCategoryBean item) {
        // Hides the top divider on the first row.
        helper.setGone(R.id.divTop, helper.getAdapterPosition() != 0);
        helper.setText(R.id.level_tv, item.getCategoryName());

        String categoryId = item.getCategoryId();
        // A null or empty category id is never shown as selected.
        boolean isSelectFirst = !CommonUtils.isEmpty(categoryId) && categoryId.equals(selectedCategoryId);
        helper.setImageResource(R.id.select_iv, isSelectFirst ? R.drawable.img_selected_blue : R.drawable.img_not_selected);
    }

    public String getSelectedCategoryName() {
        return selectedCategoryName;
    }

    public void setSelectedCategoryName(String selectedCategoryName) {
        this.selectedCategoryName = selectedCategoryName;
    }

    public void setSelectedCategoryId(String selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
    }

    public String getSelectedCategoryId() {
        return selectedCategoryId;
    }
}
