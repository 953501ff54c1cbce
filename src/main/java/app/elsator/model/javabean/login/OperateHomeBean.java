package app.elsator.model.javabean.login;

import java.util.List;

/**
 * Holds the operator home page data. Each field changes only through its setter, and dataList
 * stays null until setDataList is called.
 */
public class OperateHomeBean {
    private int unReadMsgNum;
    private int unReadApplyUpdateMsgNum;
    /**
     * Defaults to 1, so an instance whose setter is never called reports 1 rather than the int
     * default of 0.
     */
    private int versionType = 1;
    /**
     * Kept as text, unlike the int flag isShowCateringReservation, so callers compare this one as
     * a string and it may be null.
     */
    private String isEnabledActivity;
    private String html5Url;

    private int isShowCateringReservation;
    private List<HomeBean> dataList;

    public String getHtml5Url() {
        return html5Url;
    }

    public void setHtml5Url(String html5Url) {
        this.html5Url = html5Url;
    }

    public int getUnReadMsgNum() {
        return unReadMsgNum;
    }

    public void setUnReadMsgNum(int unReadMsgNum) {
        this.unReadMsgNum = unReadMsgNum;
    }

    public int getUnReadApplyUpdateMsgNum() {
        return unReadApplyUpdateMsgNum;
    }

    public void setUnReadApplyUpdateMsgNum(int unReadApplyUpdateMsgNum) {
        this.unReadApplyUpdateMsgNum = unReadApplyUpdateMsgNum;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    public String getIsEnabledActivity() {
        return isEnabledActivity;
    }

    public void setIsEnabledActivity(String isEnabledActivity) {
        this.isEnabledActivity = isEnabledActivity;
    }

    public int getIsShowCateringReservation() {
        return isShowCateringReservation;
    }

    public void setIsShowCateringReservation(int isShowCateringReservation) {
        this.isShowCateringReservation = isShowCateringReservation;
    }

    public List<HomeBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomeBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One titled section of the home page with its entries. itemList stays null until set.
     */
    public static class HomeBean {
        private int type;
        private String title;
        private List<ItemBean> itemList;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ItemBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemBean> itemList) {
            this.itemList = itemList;
        }
    }

    /**
     * Plain public fields with no accessors. num and type are 0 and the strings are null until
     * assigned.
     */
    public static class ItemBean {
        public String picUrl;
        public String title;
        public int num;
        public int type;
    }
}
