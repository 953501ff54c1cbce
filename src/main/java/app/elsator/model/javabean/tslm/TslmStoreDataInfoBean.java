/*
 * Holds the store's visitor count for today as text and returns it as an int, converted by
 * NumberUtils.toInt on each read.
 */
package app.elsator.model.javabean.tslm;

import com.sylarix.androidframe.common.number.NumberUtils;

public class TslmStoreDataInfoBean {
    /**
     * 今日访客数
     */
    private String todayVisitorNum;

    public int getTodayVisitorNum() {
        return NumberUtils.toInt(todayVisitorNum);
    }

    public void setTodayVisitorNum(String todayVisitorNum) {
        this.todayVisitorNum = todayVisitorNum;
    }
}
