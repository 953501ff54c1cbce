/*
 * Describes one section of an item-edit screen: its title, summary, nested rows in
 * modularDataList, and string flags that say whether the section, the sale price, the market price
 * and the stock may be changed or shown. Because getItemType returns modularType, a multi-item
 * list adapter can pick each section's layout from the five type constants declared here. Every
 * flag is stored as the raw string it was given, and nothing here turns it into a boolean, so
 * callers compare the text themselves.
 */
package app.elsator.model.javabean.goodsManage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class EditItemDetailBean implements MultiItemEntity {

    /**
     * These five constants are the values modularType is meant to take. Any other number still
     * passes unchanged through getItemType, so an unexpected section type reaches the adapter as
     * is.
     */
    public static final int GOOD_PIC_TYPE = 1;
    public static final int GOOD_NAME_TYPE = 2;
    public static final int GOOD_DISCRIBE_TYPE = 3;
    public static final int GOOD_STATUS_TYPE = 4;
    public static final int GOOD_DISTRIBUTE_TYPE = 5;

    private String modularTypeTitle;
    /**
     * This single field is both the section's kind and its adapter item type, so changing it also
     * changes what getItemType reports.
     */
    private int modularType;
    private String modularTypeSummary;
    /**
     * The edit, supplier and show flags below all start as null and stay null until their setters
     * run. No default such as "no" is applied here.
     */
    private String isEnableModify;//是否可以修改
    private String isSupplierItem;
    private String isEnableModifyItemPrice;//是否允许商家修改商品销售价格
    private String isEnableModifyMarketPrice; //是否允许商家修改商品市场价
    private String isEnableModifyStock;//是否允许商家修改商品库存
    /**
     * Nothing initialises this list, so it is null until setModularDataList is called. The setter
     * keeps the caller's list object rather than taking a copy.
     */
    private List<EdittItemDetailModularBean> modularDataList;
    private String isShowModifyItemPrice;//是否显示销售价
    private String isShowModifyMarketPrice;//是否显示市场价
    private String isShowModifyStock;//是否显示库存

    public String getModularTypeTitle() {
        return modularTypeTitle;
    }

    public void setModularTypeTitle(String modularTypeTitle) {
        this.modularTypeTitle = modularTypeTitle;
    }

    public int getModularType() {
        return modularType;
    }

    public void setModularType(int modularType) {
        this.modularType = modularType;
    }

    public String getModularTypeSummary() {
        return modularTypeSummary;
    }

    public void setModularTypeSummary(String modularTypeSummary) {
        this.modularTypeSummary = modularTypeSummary;
    }

    public String getIsEnableModify() {
        return isEnableModify;
    }

    public void setIsEnableModify(String isEnableModify) {
        this.isEnableModify = isEnableModify;
    }

    public List<EdittItemDetailModularBean> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<EdittItemDetailModularBean> modularDataList) {
        this.modularDataList = modularDataList;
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

    /**
     * Only the title, type, summary, general edit flag, row list and the three edit-permission
     * flags are printed. The supplier and show flags are left out, and the market-price flag
     * appears under the key isEnableModifyItemMarketPrice, which is the label to search for in
     * logs.
     */
    @Override
    public String toString() {
        return "EditItemDetailBean{" +
                "modularTypeTitle='" + modularTypeTitle + '\'' +
                ", modularType=" + modularType +
                ", modularTypeSummary='" + modularTypeSummary + '\'' +
                ", isEnableModify='" + isEnableModify + '\'' +
                ", modularDataList=" + modularDataList +
                ", isEnableModifyItemPrice='" + isEnableModifyItemPrice + '\'' +
                ", isEnableModifyStock='" + isEnableModifyStock + '\'' +
                ", isEnableModifyItemMarketPrice='" + isEnableModifyMarketPrice + '\'' +
                '}';
    }

    /**
     * Hands back modularType directly. For example, a section whose modularType is 3 reports item
     * type 3, which is the value of GOOD_DISCRIBE_TYPE.
     */
    @Override
    public int getItemType() {
        return modularType;
    }
}
