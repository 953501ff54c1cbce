package app.elsator.model.event;

/**
 * Posted after goods were changed, asking goods lists to reload.
 */
public class GoodsRefreshEvent {
    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public GoodsRefreshEvent setRefresh(boolean refresh) {
        this.refresh = refresh;
        return this;
    }
}
