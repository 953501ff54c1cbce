package app.elsator.view.bookTable;

public interface BookTableContract {
}
