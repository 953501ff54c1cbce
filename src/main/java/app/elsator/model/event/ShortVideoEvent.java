package app.elsator.model.event;

import app.elsator.model.javabean.shortvideo.ShortVideoBean;

import java.util.List;

/**
 * Carries a video list between the list, search and publish screens and the play screen.
 * route names the screen the list belongs to (0 list, 2 search, 3 publish); the play screen
 * handles an event only while toPlay is set and sends it back with toPlay cleared.
 */
public class ShortVideoEvent {
    private int route;
    private int currentPage;
    private int position;
    private List<ShortVideoBean> shortVideoList;
    private String keyword;
    private boolean toPlay = true;
    private boolean delete;
    private boolean fromList;
    private boolean fromPublish;

    public int getRoute() {
        return route;
    }

    public ShortVideoEvent setRoute(int route) {
        this.route = route;
        return this;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public ShortVideoEvent setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public ShortVideoEvent setPosition(int position) {
        this.position = position;
        return this;
    }

    public List<ShortVideoBean> getShortVideoList() {
        return shortVideoList;
    }

    public ShortVideoEvent setShortVideoList(List<ShortVideoBean> shortVideoList) {
        this.shortVideoList = shortVideoList;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyWord(String keyword) {
        this.keyword = keyword;
    }

    public boolean isToPlay() {
        return toPlay;
    }

    public ShortVideoEvent setToPlay(boolean toPlay) {
        this.toPlay = toPlay;
        return this;
    }

    public boolean isDelete() {
        return delete;
    }

    public ShortVideoEvent setDelete(boolean delete) {
        this.delete = delete;
        return this;
    }

    public boolean isFromList() {
        return fromList;
    }

    public void setFromList(boolean fromList) {
        this.fromList = fromList;
    }

    public void setFromPublish(boolean fromPublish) {
        this.fromPublish = fromPublish;
    }
}
