/*
 * Shows a one-column wheel picker of people from a TslmTwitterListBean and reports the chosen
 * member's id and display name to a listener. showPicker copies the bean's items into twitters and
 * builds a label list in the same order. Each label is the nick, or the memberId when the nick is
 * empty. A "全部推客" entry with an empty memberId is always added last. The callback applies the same
 * nick-or-id rule, so the name it reports matches the label the user saw.
 */
package app.elsator.view.customView.tslm;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmTwitterListBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推客选择器
 *
 * <p>
 * 使用示例
 * ----------
 * TslmTwitterPicker twitterPicker = new TslmTwitterPicker(MainActivity.this, twitterList);
 * twitterPicker.setOnTwitterSelectedListener(new TslmTwitterPicker.OnTwitterSelectedListener() {
 *
 * @Override public void onTwitterSelected(String twitterId, String twitterName) { }
 * });
 * twitterPicker.showPicker();
 */
public class TslmTwitterPicker {
    private Activity activity;
    private TslmTwitterPicker.OnTwitterSelectedListener listener;
    private List<TslmTwitterListBean.TslmTwitterItemBean> twitters = new ArrayList<>();
    private TslmTwitterListBean twitterList;

    /**
     * 构造方法
     *
     * @param activity
     * @param twitterList
     */
    public TslmTwitterPicker(Activity activity, TslmTwitterListBean twitterList) {
        this.activity = activity;
        this.twitterList = twitterList;
    }

    /**
     * 显示选择器
     */
    public void showPicker() {
        // A null bean shows nothing. A bean whose list is null still gets a picker, which holds
        // only the "全部推客" entry.
        if (twitterList == null)
            return;
        ArrayList<String> twitterListOption = new ArrayList<>();
        if (twitterList.getList() != null) {
            for (int i = 0; i < twitterList.getList().size(); i++) {
                twitters.add(twitterList.getList().get(i));
                // An entry with an empty nick is labelled with its memberId, so no option is shown
                // blank.
                if (CommonUtils.isNotEmpty(twitterList.getList().get(i).getNick())){
                    twitterListOption.add(twitterList.getList().get(i).getNick());
                }else {
                    twitterListOption.add(twitterList.getList().get(i).getMemberId());
                }
            }
        }

        // The unrestricted entry is added on every call, whatever the bean holds, and it goes last
        // in both lists.
        TslmTwitterListBean.TslmTwitterItemBean allTwitterBean = new TslmTwitterListBean.TslmTwitterItemBean();
        allTwitterBean.setNick("全部推客");
        allTwitterBean.setMemberId("");
        twitters.add(allTwitterBean);
        twitterListOption.add("全部推客");

        if (CollectionUtils.isEmpty(twitters)) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null && CollectionUtils.isNotEmpty(twitters)) {
                    // options1 indexes twitters directly. Choosing "全部推客" reports ("", "全部推客");
                    // any other choice reports the memberId with the nick, or with the memberId
                    // again when the nick is empty.
                    listener.onTwitterSelected(twitters.get(options1).getMemberId(),  CommonUtils.isNotEmpty(twitters.get(options1).getNick())?twitters.get(options1).getNick():twitters.get(options1).getMemberId());
                }
            }
        }).setSubmitText("确定").setCancelText("取消").setTextColorCenter(Color.parseColor("#2CB0F4")).setTextColorOut(activity.getResources().getColor(R.color.light_text_color))
                .setSubmitColor(activity.getResources().getColor(R.color.dark_text_color)).setCancelColor
                        (activity.getResources().getColor(R.color.light_text_color)).setTitleBgColor(Color.parseColor("#F3F3F3"))
                .isDialog(false)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).build();

        // Passing a single list gives a picker with one column.
        pvOptions.setPicker(twitterListOption);

        pvOptions.show();
    }


    /**
     * 设置推客选择回调
     *
     * @param listener
     */
    public void setOnTwitterSelectedListener(TslmTwitterPicker.OnTwitterSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * twitterId is the member id, empty for "全部推客"; twitterName is the label that was displayed.
     */
    public interface OnTwitterSelectedListener {
        void onTwitterSelected(String twitterId, String twitterName);
    }
}
