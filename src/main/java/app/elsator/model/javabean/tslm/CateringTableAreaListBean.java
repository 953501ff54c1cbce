/*
 * Wraps the store's table areas as a read-only list of AreaBean entries, each with a name and a
 * record id.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * The table areas of a store.
 */
public class CateringTableAreaListBean {
    private List<AreaBean> list;

    public List<AreaBean> getList() {
        return list;
    }

    public static class AreaBean {
        private String areaName;
        /**
         * Area key as text.
         */
        private String recordId;

        public String getAreaName() {
            return areaName;
        }

        public String getRecordId() {
            return recordId;
        }
    }
}
