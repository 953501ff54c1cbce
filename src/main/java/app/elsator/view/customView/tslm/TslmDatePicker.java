/*
 * Builds a two-level year-and-month list and shows it in a wheel picker attached to the activity's
 * content view, then turns the chosen indexes back into strings for a listener.
 * populateYearsAndMonths runs in each constructor. It fills years and months in parallel, so
 * months.get(i) holds the month entries for years.get(i). The list runs from startYear up to the
 * current month. Optional "全部" entries let the user pick an unrestricted year or month.
 * scrollToToday is read only when showPicker builds the picker, while listener is read when the
 * user confirms a choice.
 */
package app.elsator.view.customView.tslm;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.elsator.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.system.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 年月选择器
 *
 * <p>
 * 使用示例
 * ----------
 * TslmDatePicker datePicker = new TslmDatePicker(MainActivity.this, false);
 * datePicker.setOnDateSelectedListener(new TslmDatePicker.OnDateSelectedListener() {
 *
 * @Override public void onDateSelected(String year, String month, String date) { }
 * });
 * datePicker.showPicker();
 */
public class TslmDatePicker {
    private List<String> years = new ArrayList<>();
    private List<List<String>> months = new ArrayList<>();
    private Activity activity;
    private OnDateSelectedListener listener;

    private boolean scrollToToday = false;
    /**
     * Default first year, used by the two-argument constructor and whenever the given start year
     * is rejected.
     */
    private int startYear = 2013;

    /**
     * 构造方法
     *
     * @param activity
     * @param addAllYearMonth 是否添加全部选项——即添加不限定时间参数，用于不限定时间的选择
     */
    public TslmDatePicker(Activity activity, boolean addAllYearMonth) {
        this.activity = activity;
        populateYearsAndMonths(addAllYearMonth);
    }

    /**
     * 构造方法
     *
     * @param activity
     * @param startYear       开始 年份
     * @param addAllYearMonth 是否添加全部选项——即添加不限定时间参数，用于不限定时间的选择
     */
    public TslmDatePicker(Activity activity, int startYear, boolean addAllYearMonth){
        this.activity = activity;
        // A start year is accepted only if it is greater than 2000 and not later than the current
        // year; for example 1999 leaves the default of 2013 in place.
        if (startYear > DateUtils.getCurrentYear() || startYear <= 2000) {
        } else {
            this.startYear = startYear;
        }
        populateYearsAndMonths(addAllYearMonth);
    }
    public void setScrollToToday(boolean scroll) {
        this.scrollToToday = scroll;
    }

    /**
     * 初始化年份和月份数据
     *
     * @param addAllYearMonth 是否添加全部选项——即添加不限定时间参数，用于不限定时间的选择
     */
    private void populateYearsAndMonths(boolean addAllYearMonth) {
        if (addAllYearMonth) {
            // The leading "全部" year gets a one-entry month list of its own, which keeps index 0
            // aligned in both lists.
            years.add("全部");
            ArrayList<String> subList = new ArrayList<>();
            subList.add("全部");
            months.add(subList);

        }
        // The bound is current year + 1, so the current year is included.
        for (int i = startYear; i < DateUtils.getCurrentYear() + 1; i++) {
            years.add(i + "年");
            ArrayList<String> subList = new ArrayList<>();
            if (addAllYearMonth) {
                subList.add("全部");
            }
            for (int j = 1; j < 13; j++) {
                subList.add(j + "月");
                // In the current year the month list stops after the current month; if that month
                // is 5, the list ends at "5月".
                if (i == DateUtils.getCurrentYear() && j == DateUtils.getCurrentMonth()) {
                    break;
                }
            }
            months.add(subList);
        }
    }

    /**
     * 显示选择器
     */
    public void showPicker() {
        if (CollectionUtils.isEmpty(years) || CollectionUtils.isEmpty(months))
            return;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    String date, year, month;
                    // The index checks turn an out-of-range choice into an empty string, and the
                    // "年"/"月" suffixes are stripped so that only digits or "全部" remain.
                    year = options1 < years.size() ? years.get(options1).replace("年", "") : "";
                    month = options2 < months.get(options1).size() ? months.get(options1).get(options2).replace("月", "") : "";
                    // One-digit months are padded, so "3" becomes "03"; "全部" has two characters
                    // and is left alone.
                    if (month.length() == 1)
                        month = "0" + month;
                    // There are three possible results: ("", "", "全部") when the year is "全部";
                    // (year, "", year + "年") when only the month is "全部"; and (year, "07", year +
                    // "-07") otherwise.
                    if ("全部".equals(year)) {
                        year = "";
                        month = "";
                        date = "全部";
                    } else if ("全部".equals(month)) {
                        month = "";
                        date = year + "年";
                    } else {
                        date = year + "-" + month;
                    }

                    listener.onDateSelected(year, month, date);
                }
            }
        }).setSubmitText("确定").setCancelText("取消").setTextColorCenter(Color.parseColor("#2CB0F4")).setTextColorOut(activity.getResources().getColor(R.color.light_text_color))
                .setSubmitColor(activity.getResources().getColor(R.color.dark_text_color)).setCancelColor
                        (activity.getResources().getColor(R.color.light_text_color))
                .setTitleBgColor(Color.parseColor("#F3F3F3")).isDialog(false)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).build();

        // Passing the month lists as the second level makes the second column follow the chosen
        // year; null for the third level leaves only two columns.
        pvOptions.setPicker(years,months, null);
        if (scrollToToday) {
            // years.size() - 1 is the current year. The last index in its month list is the
            // current month, whether or not "全部" holds index 0.
            pvOptions.setSelectOptions(years.size() - 1, months.get(years.size() - 1).size() - 1, 0);
        }
        pvOptions.show();
    }

    /**
     * 设置日期选择回调
     *
     * @param listener
     */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * year has no suffix and month is two digits; when the choice is unrestricted, both can be
     * empty.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String year, String month, String date);
    }

}
