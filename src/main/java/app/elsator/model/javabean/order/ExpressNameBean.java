/*
 * Names one express option by an id and two separate name fields, added to what PinyinBean
 * supplies, and is marked Serializable.
 */
package app.elsator.model.javabean.order;

import app.elsator.model.javabean.PinyinBean;

import java.io.Serializable;

public class ExpressNameBean extends PinyinBean implements Serializable {
    private String expressName;
    private String expName;
    private String expressId;

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpName() {
        return expName;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    /**
     * Sets this instance's id to "1" and expressName to the given name, leaves expName as it was,
     * and returns the same object for chaining.
     */
    public ExpressNameBean createTest(String name) {
        expressId = "1";
        expressName = name;
        return this;
    }

}
