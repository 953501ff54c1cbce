/*
 * Holds the video module of the donation home page: its name, style and type strings and a list of
 * entries, returned by reference. Each entry in the nested DonateHomeVideoModularBean pairs a
 * picture URL with a video URL.
 */
package app.elsator.model.javabean.commission.donate;

import java.util.List;

/**
 * Video module of the donation home page.
 */
public class DonateHomeVideoBean {
    private List<DonateHomeVideoModularBean> moduleDataList;
    private String moduleName;
    private String moduleStyle;
    private String moduleType;

    public List<DonateHomeVideoModularBean> getModuleDataList() {
        return moduleDataList;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleStyle() {
        return moduleStyle;
    }

    public String getModuleType() {
        return moduleType;
    }

    public static class DonateHomeVideoModularBean {
        private String picUrl;
        private String videoUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
