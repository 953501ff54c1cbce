/*
 * Shows a merchant's store details fetched from the server and opens other screens to edit the
 * introduction and tags. onCreate starts getTslmStoreInfo, which wraps the callback-based API call
 * in an Observable. A successful result reaches setDataToView, which fills the text views, draws
 * up to three tag chips and keeps the bean in mBean. onViewClicked reads mBean to launch the
 * introduction or tag screen with a request code. onActivityResult then either patches the profile
 * locally or fetches the whole record again.
 */
package app.elsator.view.tslm;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.javabean.tslm.TslmStoreInfoBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public class TslmStoreInfoActivity extends LdySBaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Request codes tell onActivityResult which child screen returned; the two values must stay
     * distinct.
     */
    private static final int REQUEST_INTRODUTION = 1;

    private static final int REQUEST_TAG = 2;

    @Bind(R.id.store_logo_iv)
    ImageView mStoreLogoIv;
    @Bind(R.id.store_name_tv)
    TextView mStoreNameTv;
    @Bind(R.id.brand_tv)
    TextView mBrandTv;
    @Bind(R.id.category_tv)
    TextView mCategoryTv;
    @Bind(R.id.create_date_tv)
    TextView mCreateDateTv;
    @Bind(R.id.profile_tv)
    TextView mProfileTv;
    @Bind(R.id.tag_ll)
    LinearLayout mTagLl;
    /**
     * Last loaded record. It is null until the first successful fetch, so taps before then only
     * show a failure toast.
     */
    private TslmStoreInfoBean mBean;

    /**
     * Limits only the chips drawn on this screen; the tag screen still receives every tag name.
     */
    private static final int Max_Tag = 3;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tslm_store_info;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "商家资料");
        // The fetch starts on creation, and the views keep their layout defaults until it returns.
        getTslmStoreInfo();
    }

    private void getTslmStoreInfo() {
        // Bridges the callback API to Rx. On success the result JSON is parsed into a bean,
        // emitted and completed. On error the integer code becomes the message of a Throwable.
        Observable<TslmStoreInfoBean> observable = Observable.create(new Observable.OnSubscribe<TslmStoreInfoBean>() {
            @Override
            public void call(final Subscriber<? super TslmStoreInfoBean> subscriber) {
                SjSupportApi.getInstance().getTslmStoreInfo(new HttpCallback(mContext, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        TslmStoreInfoBean bean = GsonHelper.getInstance().fromJson(response.getResult(), TslmStoreInfoBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }
                });
            }
        });

        // A failed request leaves mBean and the views as they were, since onFailure does nothing.
        observable.compose(RxTransformers.<TslmStoreInfoBean>bindActivityWithLoading(this, this))
                .subscribe(new RequestSubscriber<TslmStoreInfoBean>(this) {
                    @Override
                    public void onSuccess(TslmStoreInfoBean bean) {
                        setDataToView(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * A null bean is ignored, so mBean keeps any earlier value.
     */
    private void setDataToView(TslmStoreInfoBean bean) {
        if (bean == null) {
            return;
        }
        mBean = bean;
        ImageLoader2.getInstance().displayImage(bean.getStoreLogo(), R.drawable.ic_default, mStoreLogoIv);
        mStoreNameTv.setText(bean.getStoreName());
        mBrandTv.setText(bean.getTmallShopName());
        mCategoryTv.setText(bean.getCategoryName());
        mCreateDateTv.setText(bean.getCreateDate());
        mProfileTv.setText(bean.getStoreProfile());
        // A null or empty list hides the tag row. Otherwise old chips are removed first, so a
        // refetch after a tag edit does not add duplicates.
        ArrayList<TslmStoreInfoBean.StoreTagBean> tagList = bean.getTagList();
        if (CollectionUtils.isEmpty(tagList)) {
            mTagLl.setVisibility(View.GONE);
        } else {
            mTagLl.setVisibility(View.VISIBLE);
            mTagLl.removeAllViews();
            // at most three tags are shown
            int j = tagList.size() > Max_Tag ? Max_Tag : tagList.size();
            // With five tags j is 3 and chips are drawn for indices 0 to 2; with two tags j is 2.
            for (int i = 0; i < j; i++) {
                TslmStoreInfoBean.StoreTagBean tagBean = tagList.get(i);
                mTagLl.addView(getTagView(tagBean.getTagName(), i));
            }
        }
    }

    /**
     * Builds one chip with wrap-content width, 24dp height, 8dp side padding and 12sp centred
     * text. Only chips after the first get a 9dp left margin, so space appears between chips but
     * not before the first.
     */
    private View getTagView(String tagName, int i) {
        TextView tv = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(24));
        if (i > 0) {
            layoutParams.setMargins(SizeUtils.dp2px(9), 0, 0, 0);
        }
        tv.setLayoutParams(layoutParams);
        tv.setPadding(SizeUtils.dp2px(8), 0, SizeUtils.dp2px(8), 0);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ResourceUtils.getColor(R.color.color_23B4F3));
        tv.setTextSize(12);
        tv.setText(tagName);
        ViewStyler.getInstance().applyStyle(tv, R.color.white, R.color.color_23B4F3, 12);
        return tv;
    }

    @OnClick({R.id.profile_rl, R.id.tag_cl})
    public void onViewClicked(View view) {
        if (mBean == null) {
            showToast("商家资料获取失败");
            return;
        }
        switch (view.getId()) {
            case R.id.profile_rl:
                ActivityNavigator.openTslmStoreIntroduction(this, mBean.getStoreProfile(), REQUEST_INTRODUTION);
                break;
            case R.id.tag_cl:
                // Copies every tag name, not just the first three, into a plain string list. The
                // list is empty when there are no tags.
                ArrayList<String> list = new ArrayList<>();
                ArrayList<TslmStoreInfoBean.StoreTagBean> tagList = mBean.getTagList();
                if (!CollectionUtils.isEmpty(tagList)) {
                    for (int i = 0; i < tagList.size(); i++) {
                        list.add(tagList.get(i).getTagName());
                    }
                }
                ActivityNavigator.openTslmStoreTagSelect(this, list, REQUEST_TAG);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An introduction result updates the bean and the text view directly from the returned
        // "storeProfile" extra, with no refetch. The profile text is set even when mBean is null.
        if (requestCode == REQUEST_INTRODUTION && resultCode == Activity.RESULT_OK) {
            String info = data.getStringExtra("storeProfile");
            if (mBean != null) {
                mBean.setStoreProfile(info);
            }
            mProfileTv.setText(info);
        } else if (requestCode == REQUEST_TAG && resultCode == Activity.RESULT_OK) {
            // A tag result does not read the returned intent; the whole record is fetched again so
            // the chips reflect the change.
            getTslmStoreInfo();
        }
    }
}
