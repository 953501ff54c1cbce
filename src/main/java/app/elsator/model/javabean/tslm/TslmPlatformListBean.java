/*
 * Lists the store's platforms. Each TslmPlatformItemBean holds an id, a name and a checked flag.
 * Every field, the list included, has a setter, so a selection can be edited in place.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * The TSLM platforms of the store.
 */
public class TslmPlatformListBean {
    private List<TslmPlatformItemBean> list;

    public List<TslmPlatformItemBean> getList() {
        return list;
    }

    /**
     * Replaces the whole list reference; the items are not copied.
     */
    public void setList(List<TslmPlatformItemBean> list) {
        this.list = list;
    }

    public static class TslmPlatformItemBean {
        private String platformId;
        private String platformName;
        /**
         * Selection state kept beside the data; it is false on a new instance, as for any Java
         * boolean field.
         */
        private boolean checked;

        public String getPlatformId() {
            return platformId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
