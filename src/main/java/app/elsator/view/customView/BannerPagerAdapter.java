/*
 * Supplies a banner ViewPager with one ImageView per BaseModel item, building every view up front
 * and loading each item's picture URL into its view when the pager asks for that page. The
 * constructors and setData store the item list and rebuild the view list through createImageViews,
 * and getCount follows that view list. Each view carries its index in the tag_position tag, which
 * instantiateItem refreshes and getItemPosition reads back. getItemPosition compares that index
 * with the BannerViewPager given to the three-argument constructor to choose which page to redraw.
 * A height passed to setHeight only reaches views built by a later createImageViews call.
 */
package app.elsator.view.customView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.elsator.R;
import app.elsator.core.App;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.Component.pictureSaver.PictureSaver;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.loader.ImageLoadHelper;
import com.sylarix.androidframe.customView.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    @SuppressWarnings("unused")
    private static final String TAG = "BannerAdapter";
    private Context context;
    private PictureSaver pictureSaver;
    private ImageLoadHelper imageLoader = new ImageLoadHelper();
    /**
     * Read once, when the adapter is created, and used as the target width when the picture URL is
     * scaled.
     */
    private int screenWidth = ScreenUtils.getScreenWidth();
    private int pageStyle = 0;
    private List<BaseModel> items = new ArrayList<>();
    /**
     * Index i of this list holds the view for items.get(i), and views are reused each time the
     * pager re-creates a page.
     */
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    private View.OnClickListener itemClickListener;

    private int height;

    private BannerViewPager viewPager;

    /**
     * 设置占位图
     */
    private int placeholderResId = -1;


    /**
     * A placeholderResId of -1 makes instantiateItem use list_loading_goods instead.
     */
    public BannerPagerAdapter(Context context, ArrayList<BaseModel> items, int height, ImageView.ScaleType scaleType, int pageStyle, int placeholderResId) {
        this.placeholderResId = placeholderResId;
        this.pageStyle = pageStyle;
        this.scaleType = scaleType;
        setup(context, items, height);
    }

    public BannerPagerAdapter(Context context, ArrayList<BaseModel> items, int height, ImageView.ScaleType scaleType, int pageStyle) {
        this.pageStyle = pageStyle;
        this.scaleType = scaleType;
        setup(context, items, height);
    }

    public BannerPagerAdapter(Context context, ArrayList<BaseModel> items, int height) {
        setup(context, items, height);
    }

    public BannerPagerAdapter(Context context, ArrayList<BaseModel> items) {
        // The default banner height is 150 dp converted to pixels for this context.
        this(context, items, DensityUtils.dpToPx(context, 150.0F));
    }

    public BannerPagerAdapter(Context context, int height) {
        this(context, new ArrayList<BaseModel>(), height);
    }

    //需要一个从外面传进来的viewPager对象
    public BannerPagerAdapter(Context context, int height, BannerViewPager viewPager) {
        this(context, new ArrayList<BaseModel>(), height);
        this.viewPager = viewPager;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Items, context and height must be assigned before createImageViews, because it reads all
     * three.
     */
    private void setup(Context context, ArrayList<BaseModel> items, int height) {
        this.items = items;
        this.context = context;
        this.height = height;
        createImageViews();
        onSetupComplete();
    }

    /**
     * 设置头部高度
     *
     * @param height
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * All views share one LayoutParams instance, and each view copies the listener current at
     * build time; a null or empty item list leaves no views, so getCount returns 0.
     */
    private void createImageViews() {
        imageViews.clear();
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.height = height;
        params.width = ViewPager.LayoutParams.MATCH_PARENT;
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(scaleType);
                imageView.setLayoutParams(params);
                imageView.setOnClickListener(itemClickListener);
                imageView.setTag(R.id.tag_position, i);
                imageViews.add(imageView);
            }
        }
    }

    public void setData(List<BaseModel> items, View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // The listener is stored before the rebuild because each new ImageView takes it at
        // creation.
        this.items = items;
        createImageViews();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageViews == null ? 0 : imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view is added only when it is not already a child, since the views are reused and
        // adding a view that already has a parent throws.
        if (container.indexOfChild(imageViews.get(position)) == -1) {
            container.addView(imageViews.get(position));
        }
        ImageView imageView = imageViews.get(position);
        String imgUrl = items.get(position).getPicUrl();
        //将需要下载的图片URL做缩放处理，达到节省内存空间的目的
        String url = ImageUrlUtils.getScaledUrl(App.getContext(), imgUrl, screenWidth, height, true);
        // Whatever the height, an unset placeholder (-1) becomes list_loading_goods, and that
        // value is kept for every later page.
        if (height == DensityUtils.dpToPx(context, 150.0F)) {
            if (placeholderResId == -1) {
                placeholderResId = R.drawable.list_loading_goods;
            }
        } else {
            if (placeholderResId == -1) {
                placeholderResId = R.drawable.list_loading_goods;
            }
        }
        ImageLoader2.getInstance().displayImage(url, placeholderResId, imageView);
        imageView.setTag(R.id.tag_position, position);
        return imageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The cached view is removed when the index is still valid; otherwise the child at that
        // index is removed, as when setData shrinks the list from 5 to 3 and page 4 is then
        // destroyed.
        if (imageViews.size() > position && imageViews.get(position) != null) {
            container.removeView(imageViews.get(position));
        } else {
            if (container.getChildAt(position) != null) {
                container.removeViewAt(position);
            }
        }
    }


    @Override
    public int getItemPosition(Object object) {
        // Only the page whose tag equals the pager's new current item reports POSITION_NONE, so
        // notifyDataSetChanged re-creates just that page. For example, with new current item 2,
        // only the view tagged 2 is rebuilt.
        int posi = (Integer) ((View) object).getTag(R.id.tag_position);
        if (viewPager.getNewCurrentItem() == posi) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }

    }

    /**
     * Empty hook, run as the last step of setup.
     */
    private void onSetupComplete() {
    }

}
