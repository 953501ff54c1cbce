/*
 * Shared base for the company form sections, built on a LinearLayout. Its constructor inflates the
 * subclass's layout into itself, binds the annotated views with ButterKnife, then calls initViews,
 * so a subclass supplies only a layout id, its click wiring and a validity check. Subclasses
 * report photo requests through PictureTakeListener using one of the TYPE constants. They open
 * option pickers attached to the hosting Activity's content frame through getOptionPickView.
 */
package app.elsator.view.commission.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sylarix.androidframe.common.toast.ToastUtil;

public abstract class BaseCompanyView extends LinearLayout {

    public static final int TYPE_BUSINESS_LICENSE = 1;          //营业执照
    public static final int TYPE_ID_CARD_FRONT = 2;             //法人身份证正面
    /**
     * Evaluates to 3, one past the front side, so each of the three photo kinds has its own code.
     */
    public static final int TYPE_ID_CARD_BACK = TYPE_ID_CARD_FRONT + 1;              //法人身份证背面


    /**
     * Stays null until setOnPictureTakeListener is called, so subclasses check for null before
     * firing it.
     */
    protected PictureTakeListener onPictureTakeListener;
    private Context mContext;


    public BaseCompanyView(Context context) {
        this(context, null);
    }

    public BaseCompanyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCompanyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;

        // The order is inflate, then bind, then initViews, because binding needs the inflated
        // views and initViews needs the bound fields. This runs inside the superclass constructor,
        // so a subclass's field initializers have not run yet when initViews is called. A bound
        // field given an initializer would be overwritten after binding.
        LayoutInflater.from(context).inflate(setLayoutResId(), this, true);

        ButterKnife.bind(this, this);

        initViews(context);
    }

    /**
     * Sets layout resource id.
     *
     * @return the layout resource id
     */
    public abstract int setLayoutResId();


    /**
     * Init views.
     *
     * @param context the context
     */
    public abstract void initViews(Context context);


    public abstract boolean isDataValid();


    protected ViewGroup getDecorView() {
        Context context = getContext();

        if (context instanceof Activity) {
            // Returns the Activity's content frame so pickers are attached inside it. For any
            // other context, such as an application context, null is returned.
            return (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        } else {
            return null;
        }
    }

    public OptionsPickerView getOptionPickView(OnOptionsSelectListener listener) {
        // Builds a new picker on each call; callers keep the result and reuse it.
        return new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getContext(), listener)
                .isDialog(false).setDecorView(getDecorView()).build();
    }


    /**
     * 设置图片拍照结果监听器
     *
     * @param listener
     */
    public void setOnPictureTakeListener(PictureTakeListener listener) {
        this.onPictureTakeListener = listener;
    }


    public interface PictureTakeListener {
        void onPictureTake(int type);
    }

    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }
}
