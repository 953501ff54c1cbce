/*
 * Holds a first-level category with its sub-categories as an array. getTwoTypes returns that array
 * itself, so writes into it change the bean.
 */
package app.elsator.model.javabean.goodsManage;

/**
 * A first-level goods category with its sub-categories.
 */
public class ProTypeFirstBean {
    private ProTypeSecondBean[] twoTypes;
    private String id;
    private String name;

    public ProTypeSecondBean[] getTwoTypes() {
        return twoTypes;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
