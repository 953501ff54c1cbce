/*
 * A title and value pair. The two-argument constructor takes the value first and the title second,
 * so swapping the arguments silently swaps the fields.
 */
package app.elsator.model.javabean.tslm;

public class TslmHomeItemBean {
    private String titls;
    private String value;

    public TslmHomeItemBean(){}

    public TslmHomeItemBean(String value, String titls){
        this.value = value;
        this.titls = titls;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitls() {
        return titls;
    }

    public void setTitls(String titls) {
        this.titls = titls;
    }
}
