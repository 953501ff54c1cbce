package app.elsator.view.achievement;

/**
 * New year/month filter for the achievement list; filterChanged says whether it differs from the
 * previous one.
 */
public class AchievementFilterEvent {
    private final String year;
    private final String month;
    private final boolean filterChanged;

    public AchievementFilterEvent(String year, String month, boolean filterChanged) {
        this.year = year;
        this.month = month;
        this.filterChanged = filterChanged;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public boolean isFilterChanged() {
        return filterChanged;
    }
}
