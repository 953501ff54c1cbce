package app.elsator.view.tslm.circle;

/**
 * 分类选择回调
 */
public interface CategorySelectListener {

    /**
     * Reports a new category choice together with the name that was selected before it.
     */
    void onSelectChange(int categoryId, String categoryName, String oldCategoryName);

    /**
     * Asks whether the category with this id and name is currently chosen.
     */
    boolean isSelected(int categoryId, String categoryName);
}
