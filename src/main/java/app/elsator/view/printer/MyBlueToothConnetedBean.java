/*
 * Plain data for a store's print points: a list of points, each with a name and a type, plus the
 * isOpenMorePoint flag. Values are read and written through getters and setters. isOpenMorePoint
 * has a getter but no setter in this class.
 */
package app.elsator.view.printer;

import java.util.List;

/**
 * The store's print points (connected printers) and whether several points are used.
 */
public class MyBlueToothConnetedBean {
    private List<MyBlueToothConnetedBeanHolder> pointList;
    /**
     * Kept as a String rather than a boolean, so its values are text.
     */
    private String isOpenMorePoint;

    public List<MyBlueToothConnetedBeanHolder> getPointList() {
        return pointList;
    }

    public void setPointList(List<MyBlueToothConnetedBeanHolder> pointList) {
        this.pointList = pointList;
    }

    public String getIsOpenMorePoint() {
        return isOpenMorePoint;
    }

    /**
     * One print point, holding its display name and its type, both as strings.
     */
    public static class MyBlueToothConnetedBeanHolder {
        private String pointName;
        private String pointType;

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getPointType() {
            return pointType;
        }

        public void setPointType(String pointType) {
            this.pointType = pointType;
        }
    }
}
