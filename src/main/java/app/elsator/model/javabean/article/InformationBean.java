/*
 * Carries one information entry: title, summary, picture link and aspect ratio, creation time, an
 * active period, a linked item id and type, a video flag and store names. Every field is a String,
 * including the times and the flag, so any parsing or comparison happens in the code that reads
 * the bean. The nested generic Presenter interface declares a view attach and detach contract and
 * uses none of the bean's fields.
 */
package app.elsator.model.javabean.article;

public class InformationBean {

    private String activeEndTime;
    private String activeStartTime;
    private String summary;
    private String picUrl;
    private String picAspectRatio;
    private String created;
    private String title;
    private String itemWikipediaId;
    private String itemWikipediaType;
    /**
     * The flag is kept as text. Callers must compare the string themselves, because no boolean
     * conversion happens here.
     */
    private String isHasVideo;
    private String storeNameList;

    public String getStoreNameList() {
        return storeNameList;
    }

    public void setStoreNameList(String storeNameList) {
        this.storeNameList = storeNameList;
    }

    public String getActiveEndTime() {
        return activeEndTime;
    }

    public void setActiveEndTime(String activeEndTime) {
        this.activeEndTime = activeEndTime;
    }

    public String getActiveStartTime() {
        return activeStartTime;
    }

    public void setActiveStartTime(String activeStartTime) {
        this.activeStartTime = activeStartTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicAspectRatio() {
        return picAspectRatio;
    }

    public void setPicAspectRatio(String picAspectRatio) {
        this.picAspectRatio = picAspectRatio;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getItemWikipediaId() {
        return itemWikipediaId;
    }

    public void setItemWikipediaId(String itemWikipediaId) {
        this.itemWikipediaId = itemWikipediaId;
    }

    public String getItemWikipediaType() {
        return itemWikipediaType;
    }

    public void setItemWikipediaType(String itemWikipediaType) {
        this.itemWikipediaType = itemWikipediaType;
    }


    public String getIsHasVideo() {
        return isHasVideo;
    }

    public void setIsHasVideo(String isHasVideo) {
        this.isHasVideo = isHasVideo;
    }

    @Override
    public String toString() {
        // Leaves out the active start and end times, the video flag and the store names, so those
        // never show in this output.
        return "InformationBean{" +
                "summary='" + summary + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", picAspectRatio='" + picAspectRatio + '\'' +
                ", created='" + created + '\'' +
                ", title='" + title + '\'' +
                ", itemWikipediaId='" + itemWikipediaId + '\'' +
                ", itemWikipediaType='" + itemWikipediaType + '\'' +
                '}';
    }

    /**
     * Generic over the view type V, so each implementation picks its own view. The interface only
     * declares the two calls and holds no state.
     */
    public interface Presenter<V> {

        void attachView(V mView);

        void detachView();

    }

}
