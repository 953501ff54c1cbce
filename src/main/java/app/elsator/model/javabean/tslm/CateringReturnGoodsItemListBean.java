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
        private String itemOrderId;
        private String num;
        private String picPath;
        private String seletedNum;
        private String title;
        private boolean checked;

        public String getItemOrderId() {
            return itemOrderId;
        }

        public String getNum() {
            return num;
        }

        public String getPicPath() {
            return picPath;
        }

        public String getSeletedNum() {
            return seletedNum;
        }

        public void setSeletedNum(String seletedNum) {
            this.seletedNum = seletedNum;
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
