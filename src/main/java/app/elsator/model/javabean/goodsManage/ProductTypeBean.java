/*
 * Holds the root of the category tree; getOneTypes returns the stored array, or null if it is
 * unset.
 */
package app.elsator.model.javabean.goodsManage;

/**
 * The goods category tree.
 */
public class ProductTypeBean {
    private ProTypeFirstBean[] oneTypes;

    public ProTypeFirstBean[] getOneTypes() {
        return oneTypes;
    }
}
