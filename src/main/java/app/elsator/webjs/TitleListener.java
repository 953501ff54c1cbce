package app.elsator.webjs;

public interface TitleListener {
}
