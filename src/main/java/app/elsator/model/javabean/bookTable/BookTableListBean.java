package app.elsator.model.javabean.bookTable;

public class BookTableListBean {
}
