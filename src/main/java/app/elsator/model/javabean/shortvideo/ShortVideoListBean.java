/*
 * Pairs one page of ShortVideoBean entries with a total count; both fields have setters, so a page
 * can be built or replaced.
 */
package app.elsator.model.javabean.shortvideo;

import app.elsator.model.javabean.shortvideo.ShortVideoBean;

import java.util.List;

/**
 * One page of short videos.
 */
public class ShortVideoListBean {
    private List<ShortVideoBean> shortVideoList;
    /**
     * Total is text here, not an int as in the tslm list beans; callers parse it before comparing
     * it with the list size.
     */
    private String total;

    public List<ShortVideoBean> getShortVideoList() {
        return shortVideoList;
    }

    public void setShortVideoList(List<ShortVideoBean> shortVideoList) {
        this.shortVideoList = shortVideoList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
