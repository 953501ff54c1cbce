package app.elsator.model.javabean.achievement;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;

/**
 * 门店业绩列表
 */
public class StoreAchievementListBean {
    /**
     * Kept as an int, unlike totalOutlineOrderCount, which stays text.
     */
    private int total;
    private String totalOnlineAmount; //线上业绩金额
    private String totalOutlineAmount; //线下业绩金额
    private String totalOutlineOrderCount; //线下订单数
    /**
     * Two separate lists of the same row type; each getter returns the stored reference, which is
     * null until its setter is called.
     */
    private ArrayList<StoreAchievementBean> orderList;
    private ArrayList<StoreAchievementBean> storeOrderList;


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Parsed on every call, so the value follows the latest setTotalOnlineAmount without any
     * caching.
     */
    public double getTotalOnlineAmount() {
        return NumberUtils.toDouble(totalOnlineAmount);
    }

    public void setTotalOnlineAmount(String totalOnlineAmount) {
        this.totalOnlineAmount = totalOnlineAmount;
    }

    public double getTotalOutlineAmount() {
        return NumberUtils.toDouble(totalOutlineAmount);
    }

    public void setTotalOutlineAmount(String totalOutlineAmount) {
        this.totalOutlineAmount = totalOutlineAmount;
    }

    /**
     * Returned unparsed, so callers showing or summing it must convert it themselves.
     */
    public String getTotalOutlineOrderCount() {
        return totalOutlineOrderCount;
    }

    public void setTotalOutlineOrderCount(String totalOutlineOrderCount) {
        this.totalOutlineOrderCount = totalOutlineOrderCount;
    }

    public ArrayList<StoreAchievementBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<StoreAchievementBean> orderList) {
        this.orderList = orderList;
    }

    public ArrayList<StoreAchievementBean> getStoreOrderList() {
        return storeOrderList;
    }

    public void setStoreOrderList(ArrayList<StoreAchievementBean> storeOrderList) {
        this.storeOrderList = storeOrderList;
    }
}
