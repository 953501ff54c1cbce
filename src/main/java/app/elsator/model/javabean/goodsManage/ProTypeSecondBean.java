/*
 * Holds a leaf category as an id and a name in text, read-only through getters.
 */
package app.elsator.model.javabean.goodsManage;

/**
 * A second-level goods category.
 */
public class ProTypeSecondBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
