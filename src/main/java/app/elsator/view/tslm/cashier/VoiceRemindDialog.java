/*
 * Shows a centered dialog that pages through three guide images and closes when the confirm text
 * is tapped. The constructor runs init, which sets up the window, inflates dialog_voice_remind and
 * binds the views. initViewPager then fills datas with one ImageView per image and hands them to
 * the inner ImagePagerAdapter. The adapter adds and removes those same view instances as pages
 * come and go, using each view as its own page key.
 */
package app.elsator.view.tslm.cashier;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.elsator.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceRemindDialog extends Dialog {

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    private Context mContext;

    /**
     * The page views are built once in initViewPager and shared with the adapter for the dialog's
     * lifetime.
     */
    private List<View> datas;

    public VoiceRemindDialog(@NonNull FragmentActivity context) {
        super(context, android.R.style.Theme_Dialog);
        this.mContext = context;
        datas = new ArrayList<>();
        init();
    }

    private void init() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_voice_remind, null);
        setContentView(contentView);
        getWindow().setGravity(Gravity.CENTER);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 82% of the screen, truncated to int. For example, on a 1080-pixel-wide screen
        // (int)(1080 × 0.82f) gives 885.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.82f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        // Binding must come after setContentView so the ids resolve, and before initViewPager,
        // which dereferences mViewPager.
        ButterKnife.bind(this);

        initViewPager();
    }

    private void initViewPager() {
        // The guide images are looked up by name: ic_remind_popupwindow1 to ic_remind_popupwindow3
        for (int i = 1; i < 4; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(ResourceUtils.getDrawableId(mContext, "ic_remind_popupwindow" + i));
            datas.add(imageView);
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(datas);
        mViewPager.setAdapter(adapter);
    }

    @OnClick(R.id.confirm_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm_tv) {
            dismiss();
        }
    }

    /**
     * The pages are the prebuilt views themselves, so the adapter never creates a view.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private List<View> images;

        public ImagePagerAdapter(List<View> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each image fills the page.
            container.addView(images.get(position), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Returning the view itself as the page key is what lets isViewFromObject match pages
            // by identity.
            return images.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // The base PagerAdapter returns POSITION_UNCHANGED, so a data-set change never moves
            // or drops existing pages.
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same instance that instantiateItem added, so the view is free to be
            // added again when the page comes back.
            container.removeView(images.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
