/*
 * Shows a list of picture paths in two synced forms, a draggable horizontal thumbnail strip and a
 * full-width ViewPager, and lets the user reorder, delete and add pictures. mSelectedPaths holds
 * the paths and views holds one pager page per path; every change must keep both lists in the same
 * index order, and mCurIndex ties the pager page to the highlighted thumbnail. New pictures come
 * from the camera via PictureTaker or from the album via Phoenix and go to the presenter for
 * compression. compressPicSuccess then sends them to upload, and upLoadImageFinish appends each
 * finished path. On finish the current path list is posted on EventBus.
 */
package app.elsator.view.goodsManage;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.App;
import app.elsator.helper.ViewStyler;
import app.elsator.model.event.ContentEvent;
import app.elsator.model.javabean.goodsManage.EditItemDetailBean;

import butterknife.Bind;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.Component.pictureSaver.PicturePagerAdapter;
import com.sylarix.androidframe.Component.pictureTaker.PictureTakeDialog;
import com.sylarix.androidframe.Component.pictureTaker.PictureTaker;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.image.ImageUrlUtils;
import com.sylarix.androidframe.permission.PermissionConstants;
import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.callback.PermissionCallback;
import com.sylarix.androidframe.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class GoodPictureActivity extends LdySBaseMvpActivity<ImageUploadContract.ImageUploadView, GoodsPicPresenter> implements ViewPager.OnPageChangeListener, ImageUploadContract.ImageUploadView {
    public static final String ORI_URLS = "ori_urls";
    private static final int MAX_COUNT = 9;
    private static final int REQUEST_CODE_CHOOSE = 20;
    /**
     * Picture paths in display order; the thumbnail adapter is built on this list, and the pager
     * pages in views follow the same order.
     */
    private ArrayList<String> mSelectedPaths = new ArrayList<>();
    /**
     * One inflated pager page per entry of mSelectedPaths, at the same index.
     */
    private ArrayList<View> views = new ArrayList<>();
    @Bind(R.id.toolbar)
    Toolbar mToolBar;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.num_tv)
    TextView numTv;
    /**
     * Index of the page shown in the pager; PictureAdapter uses it to pick the highlighted
     * thumbnail, and checkNum uses it for the counter.
     */
    private int mCurIndex = 0;
    @Bind(R.id.pictureRv)
    RecyclerView mPictureRv;
    private PictureAdapter itemAdapter;
    /**
     * Screen width in pixels, used as both sides of the square size requested for pager images.
     */
    private int mWidthScreen = ScreenUtils.getScreenWidth();
    @Bind(R.id.ll_empty)
    View mLayoutEmpty;
    @Bind(R.id.delete_iv)
    ImageView mDeleteIv;
    @Bind(R.id.bottom_tip_tv)
    TextView mBottomTipTv;
    private PictureTaker mPictureTaker;
    /**
     * Set only when a camera picture is sent for compression, so upLoadImageFinish deletes the
     * camera's temp file just for that path.
     */
    private boolean isNeedDeleteTemp;
    private View footView;
    private PictureTakeDialog mPictureTakeDialog;
    private int mDragStartPos;
    private int mDragEndPos;
    private PicturePagerAdapter pageAdapter;

    @Override
    @NonNull
    public GoodsPicPresenter createPresenter() {
        return new GoodsPicPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_good_picture;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolBar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolBar, "查看图片");
        initPictureTaker();
        initView();
        initData();
    }

    /**
     * Builds the thumbnail strip with drag reordering through ItemTouchHelper. A thumbnail tap
     * only moves the pager, and the pager's page callback then updates the counter and highlight.
     */
    private void initView() {
        ViewStyler.getInstance().applyColorPair(numTv, SizeUtils.dp2px(2.0F), R.color.color_7A000000);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mPictureRv.setLayoutManager(manager);
        itemAdapter = new PictureAdapter();
        initFootView();
        ItemDragAndSwipeCallback dragAdapter = new ItemDragAndSwipeCallback(itemAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragAdapter);
        itemTouchHelper.attachToRecyclerView(mPictureRv);
        itemAdapter.enableDragItem(itemTouchHelper);
        itemAdapter.setOnItemDragListener(onItemDragListener);
        mPictureRv.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        mViewPager.addOnPageChangeListener(this);
        pageAdapter = new PicturePagerAdapter(mViewPager, views);
        mViewPager.setAdapter(pageAdapter);
        // throttleFirst keeps only the first tap in any one-second window, so a quick double tap
        // deletes one picture, not two.
        RxView.clicks(mDeleteIv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                deletePicture();
            }
        });
    }

    private OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            // Keeps the start position so onItemDragEnd can tell whether the item actually moved.
            mDragStartPos = pos;
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            mDragEndPos = pos;
            if (mDragStartPos == mDragEndPos) {
                LogUtils.e("没有发生移动");
                return;
            }

            LogUtils.e("起始位置" + mDragStartPos);
            LogUtils.e("终止位置" + mDragEndPos);

            // Redraws only the span the item crossed; for example, start 1 and end 4 refresh
            // positions 1 through 4, a count of 4.
            itemAdapter.notifyItemRangeChanged(Math.min(mDragStartPos, mDragEndPos), Math.abs(mDragEndPos - mDragStartPos) + 1);

            //刷新viewpager数据
            views.clear();
            // The pager pages are rebuilt from mSelectedPaths in its current order, so the pages
            // match the reordered thumbnails.
            for (int i = 0, size = mSelectedPaths.size(); i < size; i++) {
                addPageItem(mSelectedPaths.get(i));
            }
            pageAdapter.notifyDataSetChanged();
        }
    };

    private void initPictureTaker() {
        mPictureTaker = new PictureTaker(this, "");
        mPictureTaker.setCropEnabled(false);
        mPictureTaker.setOnPictureTakeListener(new PictureTaker.OnPictureTakeListener() {
            @Override
            public void onPictureTaked(String filePath) {
                // A picture with zero or unknown length is dropped, and its temp file is deleted
                // at once without being uploaded.
                long length = FileUtils.getFileLength(new File(filePath));
                if (length <= 0) {
                    mPictureTaker.deleteTempFile();
                    return;
                }
                isNeedDeleteTemp = true;
                // compressPics takes a list, so the single camera path is wrapped in one.
                List<String> paths = new ArrayList<>();
                paths.add(filePath);
                getPresenter().compressPics(paths);
            }
        });
    }

    private void initFootView() {
        footView = getLayoutInflater().inflate(R.layout.item_good_pic, null);
        ImageView ivPic = footView.findViewById(R.id.ivPic);
        ivPic.setImageResource(R.drawable.ic_add_good_pic);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureTakeDialog();
            }
        });
    }

    private void showPictureTakeDialog() {
        // The dialog is created once and reused on later taps of the add footer.
        if (mPictureTakeDialog == null) {
            mPictureTakeDialog = new PictureTakeDialog(this, mPictureTaker);
            mPictureTakeDialog.setCanceledOnTouchOutside(true);
            mPictureTakeDialog.setOnPictureTakerClickListener(new PictureTakeDialog.OnPictureTakerClickListener() {
                @Override
                public void onPickFromAlbum() {
                    // Caps the album pick at the remaining room; with 6 pictures already chosen,
                    // at most 3 can be picked.
                    goAlbum(MAX_COUNT - mSelectedPaths.size());
                }
            });
        }
        mPictureTakeDialog.show();
    }

    /**
     * Storage permission is requested first; the album opens only on success, and a failure just
     * shows a toast.
     */
    private void goAlbum(final int maxCount) {
        PermissionRequester.Builder builder = new PermissionRequester.Builder(GoodPictureActivity.this);
        builder.setCallback(new PermissionCallback() {
            @Override
            public void onPermissionSuccessful() {
                Phoenix.with()
                        .theme(PhoenixOption.THEME_DEFAULT)
                        .fileType(MimeType.ofImage())
                        .maxPickNumber(maxCount)     // 最大选择数量
                        .spanCount(4)                // 每行显示个数
                        .enablePreview(true)  // 是否开启预览
                        .enableCamera(false)  // 是否开启拍照
                        .enableCompress(false)  // 是否开启压缩
                        .enableClickSound(false) // 是否开启点击声音
                        .enableAnimation(false)
                        .start(GoodPictureActivity.this, 1, REQUEST_CODE_CHOOSE);
            }

            @Override
            public void onPermissionFailure() {
                showToast("权限请求失败！");
            }
        }).build().request(new String[][]{PermissionConstants.STORAGE});
    }

    private void initData() {
        // The key is the same literal as ORI_URLS.
        List<String> imgs = getIntent().getStringArrayListExtra("ori_urls");
        mSelectedPaths.clear();
        views.clear();
        // With an empty or absent extra, both lists stay empty and checkNum shows the empty state.
        if (CollectionUtils.isNotEmpty(imgs)) {
            mSelectedPaths.addAll(imgs);
            itemAdapter.setNewData(mSelectedPaths);

            for (int i = 0, size = mSelectedPaths.size(); i < size; i++) {
                addPageItem(mSelectedPaths.get(i));
            }
            pageAdapter.notifyDataSetChanged();
        }
        checkNum();
        if (CollectionUtils.isNotEmpty(imgs) && imgs.size() < MAX_COUNT) {
            // Opens on the last picture, but only when there are fewer than MAX_COUNT; for
            // example, 3 paths select page 2. With 9 or more, the pager stays on page 0.
            mViewPager.setCurrentItem(imgs.size() - 1);
        }
    }

    /**
     * Appends one page to views; the caller must call pageAdapter.notifyDataSetChanged afterwards.
     */
    private void addPageItem(String path) {
        View view = getLayoutInflater().inflate(R.layout.item_good_view_pager, null);
        ImageView ivGood = view.findViewById(R.id.ivGood);
        String url = ImageUrlUtils.getResizedUrl(App.getContext(), path, mWidthScreen, mWidthScreen, true);
        ImageLoader2.getInstance().display(url, R.drawable.list_loading_goods, ivGood);
        views.add(view);
    }

    /**
     * Refreshes the counter, the empty layout and the bottom tip from the list sizes, and shows
     * the add footer only while fewer than MAX_COUNT pictures are held.
     */
    private void checkNum() {
        if (mSelectedPaths.isEmpty()) {
            numTv.setText("0/0");
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mBottomTipTv.setText("最少上传一张商品图片");
        } else {
            // Counter is 1-based, for example index 2 of 5 pages shows "3/5".
            numTv.setText((mCurIndex + 1) + "/" + views.size());
            mLayoutEmpty.setVisibility(View.GONE);
            mBottomTipTv.setText("长按拖动即可调整展示顺序");
        }
        if (mSelectedPaths.size() >= MAX_COUNT) {
            itemAdapter.removeFooterView(footView);
        } else {
            // The footer-count check stops the same footer from being added twice on repeated
            // calls.
            if (itemAdapter.getFooterLayoutCount() == 0) {
                itemAdapter.addFooterView(footView, -1, LinearLayout.HORIZONTAL);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Updates the counter, then scrolls the strip only when the page really changed. Moving
     * forward targets one thumbnail past the new page so the next one shows; moving back targets
     * one before it, clamped at 0. For example, from 2 to 3 the target is 4; from 1 to 0 the
     * offset is -1, so the target is 0.
     */
    @Override
    public void onPageSelected(int arg0) {
        numTv.setText((arg0 + 1) + "/" + views.size());
        if (mCurIndex != arg0) {
            if (mCurIndex < arg0) {
                smoothMoveToPosition(mPictureRv, arg0 + 1);
            } else {
                int offset = arg0 - 1;
                smoothMoveToPosition(mPictureRv, offset <= 0 ? 0 : offset);
            }
            mCurIndex = arg0;
            // A full redraw lets convert move the highlight from the old thumbnail to the new one.
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * firstItem and lastItem are the layout positions of the first and last attached children.
     * Targets outside that range go through smoothScrollToPosition; a target inside it is scrolled
     * by the top offset of the matching child. For example, with firstItem 2 and target 4, that is
     * child index 2.
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    // 删除照片
    private void deletePicture() {
        if (CollectionUtils.isEmpty(mSelectedPaths)) {
            showToast("无可删除的照片！");
            return;
        }
        // The pager's current page picks what to delete, and the same index is removed from both
        // lists to keep them aligned.
        int index = mViewPager.getCurrentItem();
        if (index < mSelectedPaths.size()) {
            mSelectedPaths.remove(index);
            itemAdapter.notifyDataSetChanged();
            showToast("删除成功！");
        }
        if (index < views.size()) {
            views.remove(index);
            pageAdapter.notifyDataSetChanged();
            final int size = views.size();
            // Refreshes the counter only when a page still exists at that index. Deleting index 0
            // of 3 pages shows "1/2"; deleting the last page skips this call.
            if (index <= size - 1) {
                onPageSelected(index);
            }
        }
        checkNum();
    }

    @Override
    public void upLoadImageFinish(String filePath) {
        // Each finished upload is appended at the end of both lists.
        mSelectedPaths.add(filePath);
        addPageItem(filePath);
        itemAdapter.notifyDataSetChanged();
        pageAdapter.notifyDataSetChanged();
        // Called with the unchanged index, so it only rewrites the counter with the new page
        // count.
        onPageSelected(mCurIndex);
        checkNum();
        if (isNeedDeleteTemp) {
            mPictureTaker.deleteTempFile();
            isNeedDeleteTemp = false;
        }
    }

    @Override
    public void compressPicSuccess(List<String> pictures) {
        getPresenter().uploadPics(pictures);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to PictureTaker first, so camera results reach onPictureTaked.
        // Only REQUEST_CODE_CHOOSE is read here as an album pick.
        mPictureTaker.handleActivityResult(data, requestCode);
        if (REQUEST_CODE_CHOOSE == requestCode) {
            List<String> paths = new ArrayList<>();
            List<MediaEntity> entities = Phoenix.result(data);
            // An empty pick sends nothing to the presenter.
            if (CollectionUtils.isNotEmpty(entities)) {
                for (MediaEntity entity : entities) {
                    paths.add(entity.getLocalPath());
                }
                getPresenter().compressPics(paths);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posts the list after every finish, even when nothing changed, tagged with GOOD_PIC_TYPE
        // for whoever consumes the event.
        EventBus.getDefault().post(new ContentEvent().setPaths(mSelectedPaths).setType(EditItemDetailBean.GOOD_PIC_TYPE));
    }

    /**
     * Thumbnail adapter over mSelectedPaths; each item loads a 200 by 200 resized image.
     */
    class PictureAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

        PictureAdapter() {
            super(R.layout.item_good_pic, mSelectedPaths);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView iv = helper.getView(R.id.ivPic);
            String url = ImageUrlUtils.getResizedUrl(App.getContext(), item, 200, 200, true);
            ImageLoader2.getInstance().display(url, R.drawable.list_loading_goods, iv);
            // Highlights the thumbnail whose adapter position equals mCurIndex; all others get a
            // transparent background.
            if (mCurIndex == helper.getAdapterPosition()) {
                helper.setBackgroundColor(R.id.root_rl, ContextCompat.getColor(GoodPictureActivity.this, R.color.color_23B4F3));
            } else {
                helper.setBackgroundColor(R.id.root_rl, Color.TRANSPARENT);
            }
        }
    }
}
