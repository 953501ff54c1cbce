/*
 * Data holder for guider counts: a total, a monthly increase and a list of time and data pairs.
 * Every value is kept as a String. @Keep stops build-time shrinking from removing or renaming it.
 */
package app.elsator.view.agencyAnalysis;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class StoreGuiderIncreaseBean {

    private String totalGuiderNum;
    private String monthIncreaseGuiderNum;
    /**
     * Each entry pairs a time string with its data string.
     */
    private List<GuiderIncreaseBean> dataList;

    public String getTotalGuiderNum() {
        return totalGuiderNum;
    }

    public void setTotalGuiderNum(String TotalGuiderNum) {
        this.totalGuiderNum = TotalGuiderNum;
    }

    public String getMonthIncreaseGuiderNum() {
        return monthIncreaseGuiderNum;
    }

    public void setMonthIncreaseGuiderNum(String MonthIncreaseGuiderNum) {
        this.monthIncreaseGuiderNum = MonthIncreaseGuiderNum;
    }

    public List<GuiderIncreaseBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<GuiderIncreaseBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Nested entry type. Unlike the outer class, it implements Serializable, so single entries can
     * be serialized on their own.
     */
    public static class GuiderIncreaseBean implements Serializable {

        private String time;
        private String data;

        public String getTime() {
            return time;
        }

        public void setTime(String Time) {
            this.time = Time;
        }

        public String getData() {
            return data;
        }

        public void setData(String Data) {
            this.data = Data;
        }
    }
}
