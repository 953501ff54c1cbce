/*
 * Lets filter options expose an id string and a name string.
 */
package app.elsator.model.javabean.commission;

public interface IFilterEntity {

    String getTypeId();

    String getTypeName();
}
