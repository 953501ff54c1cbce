package app.elsator.view.bookTable;

public class BookTableDetailActivity {
}
