/*
 * Holds the advert module of the donation home page: its style and type strings and a list of
 * entries, each a nested DonateHomeAdModularBean with only a picture URL. The list is returned by
 * reference.
 */
package app.elsator.model.javabean.commission.donate;

import java.util.List;

/**
 * Advert module of the donation home page.
 */
public class DonateHomeAdBean {
    private List<DonateHomeAdModularBean> moduleDataList;
    private String moduleStyle;
    private String moduleType;

    public List<DonateHomeAdModularBean> getModuleDataList() {
        return moduleDataList;
    }

    public String getModuleStyle() {
        return moduleStyle;
    }

    public String getModuleType() {
        return moduleType;
    }

    public static class DonateHomeAdModularBean {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
