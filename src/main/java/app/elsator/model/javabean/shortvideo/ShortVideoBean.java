/*
 * Holds one short video's display data as delivered, with every count, flag and duration kept as
 * raw text and no parsing or defaults applied here. Two nested beans hang off it: a
 * ShortVideoGoodBean for the linked goods and a ShortVideoShareBean carrying the links and names
 * used when sharing. Both stay null until their setters run. Callers read and write fields only
 * through plain getter and setter pairs, so any numeric or boolean meaning is decided by whoever
 * consumes the values.
 */
package app.elsator.model.javabean.shortvideo;

public class ShortVideoBean {
    private String describe;
    /**
     * Play, share and like counts are strings, so arithmetic or sorting on them needs an explicit
     * parse by the caller; compared as text, "10" sorts before "9".
     */
    private String playNum;
    /**
     * Scale is stored as text with no format check, so whatever ratio string is passed in comes
     * back unchanged.
     */
    private String scale;
    private String coverPicUrl;
    private String shortVideoId;
    private String shortVideoUrl;
    private String shareNum;
    private String videoTitle;
    private String publisherNick;
    private String publisherAvatar;
    /**
     * Duration is text too; its unit and format are whatever the source supplied.
     */
    private String videoDuration;
    private String likeNum;
    /**
     * The like and deletable flags are strings rather than booleans, so the caller decides which
     * value means yes; nothing in this class maps them.
     */
    private String isLike;//是否点赞
    private String isEnableDelete;//是否能删除
    /**
     * The setters store the nested goods and share objects by reference, so later changes made
     * through either reference are visible from both.
     */
    private ShortVideoGoodBean shortVideoGoodBean;
    private ShortVideoShareBean shortVideoShareBean;

    public String getShortVideoId() {
        return shortVideoId;
    }

    public void setShortVideoId(String shortVideoId) {
        this.shortVideoId = shortVideoId;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getPublisherNick() {
        return publisherNick;
    }

    public void setPublisherNick(String publisherNick) {
        this.publisherNick = publisherNick;
    }

    public String getPublisherAvatar() {
        return publisherAvatar;
    }

    public void setPublisherAvatar(String publisherAvatar) {
        this.publisherAvatar = publisherAvatar;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getShortVideoUrl() {
        return shortVideoUrl;
    }

    public void setShortVideoUrl(String shortVideoUrl) {
        this.shortVideoUrl = shortVideoUrl;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public ShortVideoGoodBean getShortVideoGoodBean() {
        return shortVideoGoodBean;
    }

    public void setShortVideoGoodBean(ShortVideoGoodBean shortVideoGoodBean) {
        this.shortVideoGoodBean = shortVideoGoodBean;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsEnableDelete() {
        return isEnableDelete;
    }

    public void setIsEnableDelete(String isEnableDelete) {
        this.isEnableDelete = isEnableDelete;
    }

    public ShortVideoShareBean getShortVideoShareBean() {
        return shortVideoShareBean;
    }

    public void setShortVideoShareBean(ShortVideoShareBean shortVideoShareBean) {
        this.shortVideoShareBean = shortVideoShareBean;
    }

}
