package app.elsator.webjs;

/**
 * Receives the page title reported by the web page's script.
 */
public interface TitleListener {
    void onTitle(String title);
}
