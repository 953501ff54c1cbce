package app.elsator.view.tslm.circle;

/**
 * 分类选择回调
 */
public interface CategorySelectListener {

    /**
     * Reports a new link choice: its type, value and title.
     */
    void onSelectChange(int linkType, String linkValue, String linkTitle);

    /**
     * Asks whether the link with this type and value is currently chosen.
     */
    boolean isSelected(int linkType, String linkValue);
}
