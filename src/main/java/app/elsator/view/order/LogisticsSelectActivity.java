/*
 * Lets the user pick a courier from a list grouped by first letter and returns the chosen entry to
 * the caller. onCreate sets up the toolbar and views and then starts the fetch. The fetch wraps
 * the callback-based API call in an Observable that runs through a loading transformer tied to
 * this activity. The result is post-processed before it reaches the adapter: each entry gets a
 * first letter, the list is sorted, and a fixed "other" entry is appended. Touching the letter bar
 * scrolls to the first matching group, and tapping a row finishes the screen with RESULT_OK and
 * the chosen bean.
 */
package app.elsator.view.order;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.helper.ViewStyler;
import app.elsator.model.javabean.order.ExpressNameBean;
import app.elsator.util.PinyinComparator;

import butterknife.Bind;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.customView.alphabeticalList.AlphabeticalBar;
import com.sylarix.androidframe.customView.alphabeticalList.PinyinUtils;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class LogisticsSelectActivity extends LdySBaseActivity implements AlphabeticalBar.OnTouchingLetterChangedListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tips_tv)
    TextView mTipsTv;
    @Bind(R.id.logistics_rv)
    RecyclerView mLogisticsRv;
    @Bind(R.id.letter_tv)
    TextView mLetterTv;
    @Bind(R.id.letter_bar)
    AlphabeticalBar mLetterBar;

    /**
     * Starts with no data; getExpressListSuccess supplies the rows through setNewData, and
     * onLetterChanged reads them back for the letter search.
     */
    private ExpressNameAdapter mLogisticsAdapter;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        // Uses the @Bind fields directly, so they must already be bound when this method runs.
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "选择物流");
        initViews();
        getExpressNameList();
    }

    private void initViews(){
        SpanUtils szMemo = new SpanUtils();
        // Builds the tip as one spanned text, with only the quoted "other" option drawn in the
        // color_23B4F3 accent.
        szMemo.append("物流方式选择").append("“其他”").setForegroundColor(ResourceUtils.getColor(R.color.color_23B4F3)).append("时，可能无法获取物流动态信息");
        mTipsTv.setText(szMemo.create());
        ViewStyler.getInstance().applyColorPair(mLetterTv, SizeUtils.dp2px(5.0F), R.color.color_23B4F3);
        // This activity receives the bar's letter-touch and touch-end events.
        mLetterBar.setOnTouchingLetterChangedListener(this);
        mLogisticsRv.setLayoutManager(new LinearLayoutManager(mContext));
        mLogisticsAdapter = new ExpressNameAdapter(null);
        mLogisticsRv.setAdapter(mLogisticsAdapter);
        mLogisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean goes back under the "data" key; putExtra with an object compiles only
                // if ExpressNameBean is Serializable or Parcelable.
                ExpressNameBean nameBean = mLogisticsAdapter.getItem(position);
                Intent dataIntent = new Intent();
                dataIntent.putExtra("data", nameBean);
                setResult(RESULT_OK, dataIntent);
                finishAnimation();
            }
        });
    }

    private void getExpressNameList() {
        // Each subscription sends one request. On success the subscriber gets exactly one list
        // followed by completion, and an error code is passed on as a Throwable whose message is
        // that code.
        Observable.create(new Observable.OnSubscribe<List<ExpressNameBean>>(){
            @Override
            public void call(Subscriber<? super List<ExpressNameBean>> subscriber) {
                subscribeExpressList(subscriber);
            }

            public void subscribeExpressList(final Subscriber<? super List<ExpressNameBean>> subscriber){
                SjSupportApi.getInstance().getExpressNameList(new HttpCallback(mContext) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        List<ExpressNameBean> beanList = GsonHelper.getInstance().fromJsonList(response.getString("expressList"), ExpressNameBean.class);
                        subscriber.onNext(beanList);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int message) {
                        subscriber.onError(new Throwable(String.valueOf(message)));
                    }
                });
            }
        })
        .compose(RxTransformers.<List<ExpressNameBean>>bindActivityWithLoading(this,this))
        .subscribe(new RequestSubscriber<List<ExpressNameBean>>(this) {
            @Override
            public void onSuccess(List<ExpressNameBean> beanList) {
                // Results reach the adapter only through this method, so entries are always
                // lettered, sorted and given the trailing "other" row.
                getExpressListSuccess(beanList);
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    private void getExpressListSuccess(List<ExpressNameBean> beanList) {
        // A null response becomes an empty list, so the "other" row is still added and the screen
        // shows just that one choice.
        if (null == beanList) {
            beanList = new ArrayList<>();
        }

        if (!CollectionUtils.isEmpty(beanList)) {
            // names without letters are grouped under "#"
            for (ExpressNameBean bean : beanList) {
                // A name with no letters goes under "#". Any other name takes the upper-cased
                // first character of its pinyin, so a name whose pinyin starts with "y" is filed
                // under "Y".
                if (CommonUtils.isEmpty(PinyinUtils.getLetters(bean.getExpressName()))) {
                    bean.setFirstCharacter("#");
                } else {
                    bean.setFirstCharacter(PinyinUtils.toPinyin(bean.getExpressName()).substring(0, 1).toUpperCase());
                }
            }
        }
        // Lists of 0 or 1 entries are already in order, so the comparator is not run.
        if (beanList.size() > 1) {
            Collections.sort(beanList, new PinyinComparator());
        }

        // the "other" option is always appended last
        ExpressNameBean bean = new ExpressNameBean();
        bean.setExpressName("其他");
        bean.setExpressId("qt");
        bean.setFirstCharacter("#");
        beanList.add(bean);
        mLogisticsAdapter.setNewData(beanList);
    }

    private class ExpressNameAdapter extends BaseQuickAdapter<ExpressNameBean, BaseViewHolder> {

        public ExpressNameAdapter(@Nullable List<ExpressNameBean> data) {
            super(R.layout.item_logistics_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExpressNameBean item) {
            // A header is shown on the first row and on any row whose letter differs from the row
            // above. For rows with letters A, A, B, headers appear at positions 0 and 2 only.
            // setGone shows the divider together with the header and hides it with the header.
            int position = helper.getAdapterPosition();
            TextView letterTv = helper.getView(R.id.letter_title_tv);
            if (position != 0 && item.getFirstCharacter().equals(getItem(position - 1).getFirstCharacter())) {
                letterTv.setVisibility(View.GONE);
                helper.setGone(R.id.letter_divide_view, false);
            } else {
                letterTv.setText(item.getFirstCharacter());
                letterTv.setVisibility(View.VISIBLE);
                helper.setGone(R.id.letter_divide_view, true);
            }
            helper.setText(R.id.logistics_name_tv, item.getExpressName());
        }
    }

    @Override
    public void onLetterChanged(String s) {
        mLetterTv.setText(s);
        mLetterTv.setVisibility(View.VISIBLE);
        // Stays -1 when no entry has the touched letter, and then the list does not scroll.
        int position = -1;
        List<ExpressNameBean> data = mLogisticsAdapter.getData();
        if (!CollectionUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                // The search is linear and case-insensitive and stops at the first match, which is
                // the top of that letter's group because the list is sorted.
                if (s.equalsIgnoreCase(data.get(i).getFirstCharacter())) {
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                mLogisticsRv.scrollToPosition(position);
            }
        }
    }

    @Override
    public void onLetterChangeEnd() {
        // Hides the letter overlay that onLetterChanged showed once the touch on the bar ends.
        mLetterTv.setVisibility(View.GONE);
    }

    @Override
    protected int setLayoutResId() {
        // The layout that holds the five views bound by the generated binder.
        return R.layout.activity_logistics_select;
    }
}
