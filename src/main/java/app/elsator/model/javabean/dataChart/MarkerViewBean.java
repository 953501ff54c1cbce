/*
 * Holds one marker line, set once through the constructor and stored without checks; since there
 * are no setters, the three values stay as given, null included.
 */
package app.elsator.model.javabean.dataChart;

/**
 * One line of the chart marker: date, title and value.
 */
public class MarkerViewBean {
    private String date;
    private String title;
    private String value;

    public MarkerViewBean(String date, String title, String value) {
        this.date = date;
        this.title = title;
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
