package app.elsator.view.customView;

public class InputDialog {
}
