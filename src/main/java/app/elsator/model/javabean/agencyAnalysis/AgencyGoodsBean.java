/*
 * Holds one goods row of an analysis list: trade type, pre-sale flag, favor, order and visitor
 * counts, labels, picture, price and title, all read-only. Each label in the nested
 * AgencyGoodsBeanLabel has a name and a type as strings.
 */
package app.elsator.model.javabean.agencyAnalysis;

import java.util.List;

/**
 * One goods row of the goods analysis of a business or channel.
 */
public class AgencyGoodsBean {
    /**
     * itemTradeType is an int code while isPreSale is a string flag; unset ints read 0.
     */
    private int itemTradeType;
    private String isPreSale;
    private int totalFavorCount;
    private int totalOrderCount;
    private int totalVisitorCount;
    /**
     * The label list is returned by reference and reads null when unset, so check it before
     * iterating.
     */
    private List<AgencyGoodsBeanLabel> labelList;
    private String picUrl;
    private String price;
    private String title;

    public int getItemTradeType() {
        return itemTradeType;
    }

    public String getIsPreSale() {
        return isPreSale;
    }

    public int getTotalFavorCount() {
        return totalFavorCount;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public int getTotalVisitorCount() {
        return totalVisitorCount;
    }

    public List<AgencyGoodsBeanLabel> getLabelList() {
        return labelList;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public static class AgencyGoodsBeanLabel {
        private String labelName;
        private String labelType;

        public String getLabelName() {
            return labelName;
        }

        public String getLabelType() {
            return labelType;
        }
    }
}
