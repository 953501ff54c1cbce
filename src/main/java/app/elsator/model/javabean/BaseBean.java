package app.elsator.model.javabean;

import java.io.Serializable;

/**
 * Base of the simple list beans: a numeric id and a text value, e.g. one search-history row.
 */
public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String content;
    private String title;
    private String picUrl;

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
