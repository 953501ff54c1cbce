/*
 * Shows an item's pictures, taken from an EditItemDetailBean, as a banner pager with a dot
 * indicator, an edit label and an empty-state panel. setData decides which of these are visible.
 * It then copies each module's picture URL into two lists kept in the same order: banners feeds
 * the pager adapter, and picList is what onClick passes on. Tapping a banner page builds a media
 * list from banners and opens PreviewActivity at that page. Tapping the edit label or the empty
 * panel calls ActivityNavigator.openGoodPicture with picList, which stays empty until setData has
 * run.
 */
package app.elsator.view.goodsManage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.goodsManage.EditItemDetailBean;
import app.elsator.model.javabean.goodsManage.EdittItemDetailModularBean;
import app.elsator.view.customView.BannerPagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.rx.bus.ImagesObservable;
import com.guoxiaoxing.phoenix.picker.ui.picker.PreviewActivity;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodInfoUpdatePicView extends FrameLayout {
    @Bind(R.id.tv_goods_info_title)
    TextView tvGoodsInfoTitle;
    @Bind(R.id.tv_goods_info_edit)
    TextView tvGoodsInfoEdit;
    @Bind(R.id.vp_goods_info)
    BannerViewPager vpGoodsInfo;
    @Bind(R.id.indicator_goods_info)
    CirclePageIndicator indicatorGoodsInfo;
    @Bind(R.id.fl_goods_info_empty)
    FrameLayout flGoodsInfoEmpty;

    private Context mContext;
    /**
     * These are the picture models shown by the adapter. The list is cleared and refilled on each
     * setData call, and it is read again when a page is tapped, so the preview gets its contents
     * as they are at that moment.
     */
    private ArrayList<BaseModel> banners = new ArrayList<>();
    /**
     * Holds the same URLs as banners, in the same order, for onClick.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private BannerPagerAdapter bannerAdapter;
    private int mWidthScreen = ScreenUtils.getScreenWidth();

    public GoodInfoUpdatePicView(@NonNull Context context) {
        this(context, null);
    }

    public GoodInfoUpdatePicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodInfoUpdatePicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.layout_goods_info_update_pic, this);
        // Binding must come after inflate, because the binder looks up required views among this
        // view's children.
        ButterKnife.bind(this, this);
        initView();
    }

    private void initView() {
        vpGoodsInfo.setAutoRun(false);
    }

    public void setData(final EditItemDetailBean itemDetailBean) {
        // Falls back to the fixed default caption when the bean's title is empty.
        CommonUtils.setText(tvGoodsInfoTitle, CommonUtils.isEmpty(itemDetailBean.getModularTypeTitle()) ? "商品图片" : itemDetailBean.getModularTypeTitle());
        // The edit label shows only when isEnableModify parses to 1. Any other value hides it.
        tvGoodsInfoEdit.setVisibility(NumberUtils.toInt(itemDetailBean.getIsEnableModify()) == 1 ? VISIBLE : GONE);
        List<EdittItemDetailModularBean> modularDataList = itemDetailBean.getModularDataList();
        // With a null or empty list, the pager and indicator are hidden and the empty panel is
        // shown. With one picture, the pager shows but the indicator stays hidden. With three
        // pictures, the pager and indicator both show and the panel is hidden.
        vpGoodsInfo.setVisibility(CollectionUtils.isEmpty(modularDataList) ? GONE : VISIBLE);
        indicatorGoodsInfo.setVisibility(CollectionUtils.isEmpty(modularDataList) || modularDataList.size() == 1? GONE : VISIBLE);
        flGoodsInfoEmpty.setVisibility(CollectionUtils.isEmpty(modularDataList) ? VISIBLE : GONE);


        // A new adapter is built on every call and given the shared banners list, which is
        // refilled just below. The height is 331 dp converted to pixels.
        bannerAdapter = new BannerPagerAdapter(mContext, banners, DensityUtils.dp2px(mContext, 331.0F), ImageView.ScaleType.FIT_CENTER, 0, -1);
        banners.clear();
        picList.clear();
        // Putting the null check in the loop condition means a null list runs the loop zero times
        // instead of throwing.
        for (int i = 0; modularDataList != null && i < modularDataList.size(); i++) {
            picList.add(modularDataList.get(i).getPicUrl());
            EdittItemDetailModularBean updatePicModularBean = modularDataList.get(i);
            BaseModel baseModel = new BaseModel();
            baseModel.setPicUrl(updatePicModularBean.getPicUrl());
            banners.add(baseModel);
        }
        // The tapped page view must carry its index as an Integer under R.id.tag_position, because
        // the listener unboxes that tag directly.
        bannerAdapter.setData(banners, new OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag(R.id.tag_position);
                List<MediaEntity> mediaEntities = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    MediaEntity entity = new MediaEntity();
                    // Each URL goes into the local path exactly as it is, with no download or
                    // conversion.
                    entity.setLocalPath(banners.get(i).getPicUrl());
                    mediaEntities.add(entity);
                }
                // The list is saved in the shared ImagesObservable as well as being placed in the
                // bundle.
                ImagesObservable.getInstance().savePreviewMediaList(mediaEntities);
                Bundle bundle = new Bundle();
                PhoenixOption phoenixOption = new PhoenixOption();
                bundle.putParcelable("PHOENIX_OPTION", phoenixOption);
                bundle.putSerializable("KEY_PICK_LIST", (Serializable) mediaEntities);
                bundle.putInt("KEY_POSITION", position);
                bundle.putInt("", 257);
                mContext.startActivity(new Intent(mContext, PreviewActivity.class).putExtras(bundle));
            }
        });
        // The adapter is attached only after banners is filled, and the indicator is linked after
        // that so it can count the pages.
        vpGoodsInfo.setAdapter(bannerAdapter);

        indicatorGoodsInfo.setViewPager(vpGoodsInfo);
    }

    @OnClick({R.id.fl_goods_info_empty, R.id.tv_goods_info_edit})
    public void onClick(View view) {
        // Both ids lead to the same action.
        switch (view.getId()) {
            case R.id.fl_goods_info_empty:
            case R.id.tv_goods_info_edit:
                ActivityNavigator.openGoodPicture(mContext, picList);
                break;
        }
    }
}
