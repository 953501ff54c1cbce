/*
 * Holds one entry of the commission dialog: an int icon plus title and content text, all settable.
 */
package app.elsator.model.javabean.commission;

/**
 * One entry of the commission description dialog.
 */
public class CommissionDialogBean {
    /**
     * icon is an int, not a path or URL, and reads 0 until set.
     */
    private int icon;
    private String content;
    private String title;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
