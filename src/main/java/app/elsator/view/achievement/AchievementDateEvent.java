/*
 * Event object carrying a chosen year and month over EventBus. In the code here,
 * GuiderAchievementActivity posts it with fromPicker set to true and with month and year as plain
 * numeric strings, such as "3" and a four-digit year.
 */
package app.elsator.view.achievement;

public class AchievementDateEvent {
    private int position;
    private String month;
    private String year;
    /**
     * current and fromPicker are public and also have accessors, so callers can use either.
     */
    public boolean current;
    public boolean fromPicker;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean isFromPicker() {
        return fromPicker;
    }

    public void setFromPicker(boolean fromPicker) {
        this.fromPicker = fromPicker;
    }
}
