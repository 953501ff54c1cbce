/*
 * Shows a one-column wheel picker of platform names from a TslmPlatformListBean and reports the
 * chosen platform's id and name to a listener. showPicker copies the bean's items into platforms
 * and their names into a new option list in the same order, so picker index i matches
 * platforms.get(i). When asked, it adds a synthetic "所有平台" entry with an empty id as the last
 * option. The listener is read only when the user confirms, so it may be set before or after
 * showPicker.
 */
package app.elsator.view.customView.tslm;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换平台选择器
 *
 * <p>
 * 使用示例
 * ----------
 * TslmPlatformPicker platformPicker = new TslmPlatformPicker(MainActivity.this, platformList);
 * platformPicker.setOnPlatformSelectedListener(new TslmPlatformPicker.OnPlatformSelectedListener() {
 *
 * @Override
 * public void onPlatformSelected(String platformId, String platformName) {
 * }
 * });
 * platformPicker.showPicker(true);
 */
public class TslmPlatformPicker {
    private List<TslmPlatformListBean.TslmPlatformItemBean> platforms = new ArrayList<>();
    private TslmPlatformListBean platformList;
    private Activity activity;
    private TslmPlatformPicker.OnPlatformSelectedListener listener;

    /**
     * 构造方法
     *
     * @param activity
     * @param platformList
     */
    public TslmPlatformPicker(Activity activity, TslmPlatformListBean platformList) {
        this.activity = activity;
        this.platformList = platformList;
    }

    /**
     * 显示选择器
     *
     * @param addAllPlatform 是否添加所有平台——即情况平台参数，用于不限定平台的选择
     */
    public void showPicker(boolean addAllPlatform) {
        // Nothing is shown when the bean or its list is null.
        if (platformList == null || platformList.getList() == null)
            return;
        ArrayList<String> platformListOption = new ArrayList<>();
        for (int i = 0; i < platformList.getList().size(); i++) {
            platforms.add(platformList.getList().get(i));
            platformListOption.add(platformList.getList().get(i).getPlatformName());
        }

        // The synthetic entry goes last in both lists, which keeps the indexes aligned; its empty
        // id is what the listener receives for the unrestricted choice.
        if (addAllPlatform) {
            TslmPlatformListBean.TslmPlatformItemBean allPlatformBean = new TslmPlatformListBean.TslmPlatformItemBean();
            allPlatformBean.setPlatformName("所有平台");
            allPlatformBean.setPlatformId("");
            platforms.add(allPlatformBean);
            platformListOption.add("所有平台");

        }

        // When the bean's list is empty and no "所有平台" entry was added, no picker is shown.
        if (CollectionUtils.isEmpty(platforms)) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index in the one-column option list, which is used directly as
                // the index into platforms.
                if (listener != null && CollectionUtils.isNotEmpty(platforms)) {
                    listener.onPlatformSelected(platforms.get(options1).getPlatformId(), platforms.get(options1).getPlatformName());
                }
            }
        }).setSubmitText("确定").setCancelText("取消").setTextColorCenter(Color.parseColor("#2CB0F4")).setTextColorOut(activity.getResources().getColor(R.color.light_text_color))
                .setSubmitColor(activity.getResources().getColor(R.color.dark_text_color)).setCancelColor
                        (activity.getResources().getColor(R.color.light_text_color)).setTitleBgColor(Color.parseColor("#F3F3F3"))
                .isDialog(false)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).build();

        // Passing a single list gives a picker with one column.
        pvOptions.setPicker(platformListOption);

        pvOptions.show();
    }


    /**
     * 设置平台选择回调
     *
     * @param listener
     */
    public void setOnPlatformSelectedListener(TslmPlatformPicker.OnPlatformSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * platformId is empty when "所有平台" is chosen.
     */
    public interface OnPlatformSelectedListener {
        void onPlatformSelected(String platformId, String platformName);
    }
}
