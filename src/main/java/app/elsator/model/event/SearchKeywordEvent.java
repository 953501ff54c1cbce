package app.elsator.model.event;

/**
 * New search keyword for the order lists; refresh asks them to reload with it.
 */
public class SearchKeywordEvent {
    private String keyWord;
    private boolean refresh;

    public SearchKeywordEvent(String keyWord, boolean refresh) {
        this.keyWord = keyWord;
        this.refresh = refresh;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
