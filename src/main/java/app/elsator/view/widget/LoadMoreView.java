package app.elsator.view.widget;

public class LoadMoreView {
}
