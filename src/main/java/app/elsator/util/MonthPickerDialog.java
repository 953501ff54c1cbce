/*
 * Builds a bottom dialog with a year picker and a month picker, and reports the chosen labels such
 * as "N年" and "M月" to a listener. The dialog and both lists are built on the first show and reused
 * later. Choosing a year calls onYearSelected, which rebuilds the month list: the current year
 * offers months 1 to monthCount, and the other year offers all 12. The OK button maps the pickers'
 * selected indexes back into these same lists.
 */
package app.elsator.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import app.elsator.R;

import com.sylarix.androidframe.customView.picker.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择具体年份、月份的 dialog
 */
public class MonthPickerDialog {

    private Context context;
    /**
     * The number of months offered for the current year, starting from month 1; a value of 0 or
     * less makes show do nothing.
     */
    private int monthCount;
    /**
     * Filled in place and reused by the OK handler, so it must always match what monthPicker
     * shows.
     */
    private List<String> months = new ArrayList<>();
    private List<String> years = new ArrayList<>();
    private int currentYear;
    private PickerView monthPicker;
    private PickerView yearPicker;
    private Dialog dialog;
    private OnMonthSelectListener listener;
    private int buttonColor;

    public MonthPickerDialog(Context context, int monthCount) {
        this.context = context;
        this.monthCount = monthCount;
    }

    public void setListener(OnMonthSelectListener listener) {
        this.listener = listener;
    }

    public void show() {

        if (monthCount <= 0) {
            return;
        }

        // Everything below runs only once, so a button color set after the first show is never
        // applied.
        if (dialog == null) {

            dialog = new Dialog(context, R.style.dialog_full_bottom);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_month_picker, null);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            monthPicker = contentView.findViewById(R.id.month_picker_view);
            yearPicker = contentView.findViewById(R.id.years_picker_view);
            yearPicker.setVisibility(View.VISIBLE);
            currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // Only the current year and the previous year are offered, and index 0 (the current
            // year) is selected first.
            for (int i = 0; i < 2; i++) {
                years.add((currentYear - i) + "年");
            }
            yearPicker.setData(years);
            yearPicker.setSelected(0);
            yearPicker.setOnSelectListener(new PickerView.OnSelectListener() {
                @Override
                public void onSelect(String year) {
                    onYearSelected(year.trim());
                }
            });


            for (int i = 0; i < monthCount; i++) {
                months.add(i+1 + "月");
            }
            monthPicker.setData(months);
            // The last month is preselected; for example, monthCount 5 gives "1月" to "5月" with
            // index 4 selected.
            monthPicker.setSelected(months.size()-1);

            Button ok = contentView.findViewById(R.id.month_dialog_OK_btn);
            ok.setTextColor(buttonColor);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The selected indexes are read back from years and months, so these lists
                        // must stay in step with the pickers' data.
                        String year = years.get(yearPicker.getCurrentSelected());
                        String month = months.get(monthPicker.getCurrentSelected());
                        listener.onMonthSelected(year, month);
                    }

                    dialog.dismiss();
                }
            });

        }

        dialog.show();

    }



    /**
     * Takes the trimmed label from the year picker and resets monthPicker's data to suit that
     * year.
     */
    public void onYearSelected(String year) {
        months.clear();
        // A label counts as the current year when it contains the year's digits, for example "Y年"
        // for year Y.
        if(year.contains(currentYear+"")){
            monthPicker.setSelected(monthCount - 1);
            months.clear();
            for(int i = 0; i < monthCount; i++){
                months.add(i + 1 + "月");
            }
            monthPicker.setData(months);
            monthPicker.setSelected(monthCount - 1);
        }else {
            // The previous year gets all 12 months, and no selection is set here.
            for (int i = 0; i < 12; i++) {
                months.add(i + 1 + "月");
            }
            monthPicker.setData(months);
        }

    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
     * "#12".
     */
    public void setButtonColor(String buttonColor) {
        this.buttonColor = Color.parseColor(buttonColor);
    }

    public interface OnMonthSelectListener {
        void onMonthSelected(String year,String month);
    }

}
