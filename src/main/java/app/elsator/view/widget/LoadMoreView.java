package app.elsator.view.widget;

/**
 * The app's load-more row for BaseQuickAdapter lists: loading, failed and end states.
 */
public class LoadMoreView extends com.chad.library.adapter.base.loadmore.SimpleLoadMoreView {
}
