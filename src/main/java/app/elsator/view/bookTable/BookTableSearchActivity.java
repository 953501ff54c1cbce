package app.elsator.view.bookTable;

public class BookTableSearchActivity {
}
