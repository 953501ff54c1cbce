package app.elsator.view.activityRecord;

public class SignUpLoadMoreView {
}
