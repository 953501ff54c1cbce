/*
 * Carries the sales chart: three String totals and three point lists, one each for all, online and
 * outline sales, read through getters only. Amounts stay as text, so any arithmetic needs parsing
 * first; for example "30.5" plus "20" gives 50.5 only after conversion.
 */
package app.elsator.model.javabean.dataChart;

import java.util.List;

/**
 * Sales chart: totals and one point per day for all, online and offline sales.
 */
public class SaleAmountBean {
    private List<DataDetail> saleDetailList;
    private List<DataDetail> onlineSaleDetailList;
    private List<DataDetail> outlineSaleDetailList;
    private String totalOnlineSaleAmount;
    private String totalOutlineSaleAmount;
    private String totalSaleAmount;

    public List<DataDetail> getSaleDetailList() {
        return saleDetailList;
    }

    public List<DataDetail> getOnlineSaleDetailList() {
        return onlineSaleDetailList;
    }

    public List<DataDetail> getOutlineSaleDetailList() {
        return outlineSaleDetailList;
    }

    public String getTotalOnlineSaleAmount() {
        return totalOnlineSaleAmount;
    }

    public String getTotalOutlineSaleAmount() {
        return totalOutlineSaleAmount;
    }

    public String getTotalSaleAmount() {
        return totalSaleAmount;
    }

    /**
     * A nested type of its own, separate from the DataDetail classes of the other chart beans.
     */
    public static class DataDetail {
        private String data;
        private String time;

        public String getData() {
            return data;
        }

        public String getTime() {
            return time;
        }
    }
}
