/*
 * Wraps a whole item-edit payload: the business item id, page-level switches for catering support,
 * item properties and the save button, and the modularList of EditItemDetailBean sections. The
 * price, market-price, stock, supplier and show flags have the same names as the fields on each
 * section, but nothing here copies them between the two levels, so each level holds only what was
 * set on it. All values are strings and start as null.
 */
package app.elsator.model.javabean.goodsManage;

import java.util.List;

public class EditItemDetailListBean {

    /**
     * The item id is kept as text, and no numeric parsing or validation happens in this class.
     */
    private String businessItemId;
    /**
     * These three page switches are raw strings. Which text counts as "on" is decided wherever
     * they are read.
     */
    private String isOpenCateringSupport;
    private String isOpenItemProperty;
    private String isShowSaveButton;
    /**
     * These page-level permission flags are separate from the matching fields on each
     * EditItemDetailBean in modularList. Setting one here leaves the section copies untouched, and
     * the reverse is also true.
     */
    private String isEnableModifyItemPrice;//是否允许商家修改商品销售价格
    private String isEnableModifyStock;//是否允许商家修改商品库存
    private String isEnableModifyMarketPrice; //是否允许商家修改商品市场价
    private String isSupplierItem;
    /**
     * The setter stores the given list reference and the getter returns that same object. Adding
     * or removing sections through either one is therefore seen by every holder of the list.
     */
    private List<EditItemDetailBean> modularList;
    /**
     * The show flags are kept apart from the enable flags, so a value may be shown while it cannot
     * be edited, or the other way round, depending only on the two strings received.
     */
    private String isShowModifyItemPrice;//是否显示销售价
    private String isShowModifyMarketPrice;//是否显示市场价
    private String isShowModifyStock;//是否显示库存


    public String getBusinessItemId() {
        return businessItemId;
    }

    public void setBusinessItemId(String businessItemId) {
        this.businessItemId = businessItemId;
    }

    public String getIsOpenCateringSupport() {
        return isOpenCateringSupport;
    }

    public void setIsOpenCateringSupport(String isOpenCateringSupport) {
        this.isOpenCateringSupport = isOpenCateringSupport;
    }

    public String getIsOpenItemProperty() {
        return isOpenItemProperty;
    }

    public void setIsOpenItemProperty(String isOpenItemProperty) {
        this.isOpenItemProperty = isOpenItemProperty;
    }

    public String getIsShowSaveButton() {
        return isShowSaveButton;
    }

    public void setIsShowSaveButton(String isShowSaveButton) {
        this.isShowSaveButton = isShowSaveButton;
    }

    public String getIsEnableModifyItemPrice() {
        return isEnableModifyItemPrice;
    }

    public void setIsEnableModifyItemPrice(String isEnableModifyItemPrice) {
        this.isEnableModifyItemPrice = isEnableModifyItemPrice;
    }

    public String getIsEnableModifyStock() {
        return isEnableModifyStock;
    }

    public void setIsEnableModifyStock(String isEnableModifyStock) {
        this.isEnableModifyStock = isEnableModifyStock;
    }

    public List<EditItemDetailBean> getModularList() {
        return modularList;
    }

    public void setModularList(List<EditItemDetailBean> modularList) {
        this.modularList = modularList;
    }

    public String getIsEnableModifyMarketPrice() {
        return isEnableModifyMarketPrice;
    }

    public void setIsEnableModifyMarketPrice(String isEnableModifyMarketPrice) {
        this.isEnableModifyMarketPrice = isEnableModifyMarketPrice;
    }

    public String getIsSupplierItem() {
        return isSupplierItem;
    }

    public void setIsSupplierItem(String isSupplierItem) {
        this.isSupplierItem = isSupplierItem;
    }

    public String getIsShowModifyItemPrice() {
        return isShowModifyItemPrice;
    }

    public void setIsShowModifyItemPrice(String isShowModifyItemPrice) {
        this.isShowModifyItemPrice = isShowModifyItemPrice;
    }

    public String getIsShowModifyMarketPrice() {
        return isShowModifyMarketPrice;
    }

    public void setIsShowModifyMarketPrice(String isShowModifyMarketPrice) {
        this.isShowModifyMarketPrice = isShowModifyMarketPrice;
    }

    public String getIsShowModifyStock() {
        return isShowModifyStock;
    }

    public void setIsShowModifyStock(String isShowModifyStock) {
        this.isShowModifyStock = isShowModifyStock;
    }
}
