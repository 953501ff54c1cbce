/*
 * Pairs one page of StoreInformationBean entries with an int total. Each entry carries an article
 * id, a picture address and a title, all read-only.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * One page of a store's articles that a circle advert can link to.
 */
public class StoreInformationListBean {
    private List<StoreInformationBean> list;
    private int total;

    public List<StoreInformationBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class StoreInformationBean {
        /**
         * Article key as text; the caller uses it to refer to the chosen entry.
         */
        private String infoId;
        private String picUrl;
        private String title;

        public String getInfoId() {
            return infoId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
