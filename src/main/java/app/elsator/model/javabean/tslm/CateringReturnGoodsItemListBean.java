/*
 * Lists the items of a catering order offered for return. Each ReturnGoodsItemBean pairs the
 * ordered count num with a user-chosen seletedNum and a checked flag. Only those two have setters;
 * the rest is read-only.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * The goods of a catering order that can be returned.
 */
public class CateringReturnGoodsItemListBean {
    private List<ReturnGoodsItemBean> returnGoodsList;

    public List<ReturnGoodsItemBean> getReturnGoodsList() {
        return returnGoodsList;
    }

    public static class ReturnGoodsItemBean {
        private int num;
        /**
         * Integer form of the typed count; this class never compares it with num.
         */
        private int seletedNum;
        private String itemOrderId;
        private String picPath;
        private String title;
        /**
         * Selection state for the return list, changed through setChecked; it is false on a new
         * instance.
         */
        private boolean checked;

        /** The count the user entered for return, as typed; empty text counts as 0. */
        public void setSeletedNum(String seletedNum) {
            // Trimming first makes " 3 " give 3 and "   " give 0. Non-numeric text such as "a", or
            // a value beyond int range, makes Integer.parseInt throw NumberFormatException, and a
            // null argument throws NullPointerException at trim().
            this.seletedNum = seletedNum.trim().length() == 0 ? 0 : Integer.parseInt(seletedNum.trim());
        }

        public int getNum() {
            return num;
        }

        public int getSeletedNum() {
            return seletedNum;
        }

        public String getItemOrderId() {
            return itemOrderId;
        }

        public String getPicPath() {
            return picPath;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
