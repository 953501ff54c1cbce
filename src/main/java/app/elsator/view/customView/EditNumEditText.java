package app.elsator.view.customView;

public class EditNumEditText {
}
