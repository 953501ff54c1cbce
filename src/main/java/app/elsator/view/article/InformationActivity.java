/*
 * Shows a pull-to-refresh list of store information items and serves as the InformationView for
 * InformationPresenter. A refresh or load-more calls onDataPrepare, which records the direction
 * and asks the presenter to load. Results come back through showInformationList and go to the base
 * class with that direction; errors are shown as a toast and end the refresh. onGetView binds each
 * row, picking the badge, colors and visible fields from the item's type code. A row click opens a
 * web page for the item's id, and on destroy pending API requests are cancelled and the presenter
 * is detached.
 */
package app.elsator.view.article;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.article.presenter.InformationPresenter;
import app.elsator.core.App;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.article.InformationBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.image.ImageUrlUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * 门店资讯列表
 */

public class InformationActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener, InformationView {


    private InformationPresenter presenter;

    /**
     * Holds the direction of the request in flight so the asynchronous result is passed back with
     * it; each new request overwrites it.
     */
    private boolean isDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Supplies both the content layout and the default title bar layout to the base class.
        super.onCreate(savedInstanceState, R.layout.activity_information, R.layout.title_default);

    }


    @Override
    public void initView() {
        super.initView();
        initTitle();
        initAdapter();

        getPullToRefreshAdapterViewBase().setOnItemClickListener(itemClickListener);
        presenter = new InformationPresenter(this);
        presenter.setView(this);
    }

    private void initTitle() {
        findViewById(R.id.back_iv).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_tv)).setText("门店资讯");
    }


    @Override
    protected void onDataPrepare(boolean isDown) {
        this.isDown = isDown;
        presenter.loadInformation(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv){
            finishAnimation();
        }
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated only when no recycled row is supplied; found views are then updated in
            // place.
            convertView = LayoutInflater.from(this).inflate(R.layout.item_information, null);
        }
        InformationBean bean = (InformationBean) getAdapter().getItem(position);

        TextView tvTiitle = ViewFinder.find(convertView, R.id.item_information_title_tv);
        TextView tvTime = ViewFinder.find(convertView, R.id.item_information_date_tv);
        TextView tvType = ViewFinder.find(convertView, R.id.item_information_type_tv);
        ImageView ivLogo = ViewFinder.find(convertView, R.id.item_information_logo_iv);
        View vDotted = ViewFinder.find(convertView, R.id.item_information_dotted_v);
        TextView tvSubTitle = ViewFinder.find(convertView, R.id.item_information_subtitle_tv);
        TextView tVStoreName = ViewFinder.find(convertView, R.id.item_information_name_tv);
        TextView tvActivityTime = ViewFinder.find(convertView, R.id.item_information_activity_date_tv);
        ImageView ivHasVideo = ViewFinder.find(convertView, R.id.iv_has_video);
        // A picture URL shows the logo and hides the dotted placeholder, and an empty one does the
        // reverse.
        if (!CommonUtils.isEmpty(bean.getPicUrl())) {
            vDotted.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
        } else {
            vDotted.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
        }

        //是否有视频
        if (NumberUtils.toInt(bean.getIsHasVideo())==1){
            //有视频
            ivHasVideo.setVisibility(View.VISIBLE);
        }else {
            //没有视频
            ivHasVideo.setVisibility(View.GONE);
        }

        // Requests a sized variant of the picture with width argument 800 and shows
        // list_loading_goods2 while it loads; this runs even when the URL is empty.
        String photoUrl = ImageUrlUtils.getSizedUrl(App.getContext(), bean.getPicUrl(), 800);
        ImageLoader2.getInstance().displayImage(photoUrl, R.drawable.list_loading_goods2, ivLogo);

        // Branches on the label from getInformationType, so all three row layouts depend on that
        // mapping staying in step.
        if (getInformationType(bean.getItemWikipediaType()).equals("知识")) {
            //隐藏 活动时间 TextView
            setTvType(bean, tvType, R.drawable.shape_information_knowledge, "#ff923b", tvTime);

            tvSubTitle.setVisibility(View.VISIBLE);
            CommonUtils.setText(tvSubTitle, bean.getSummary());
            tvActivityTime.setVisibility(View.GONE);
            tVStoreName.setVisibility(View.GONE);

        } else if (getInformationType(bean.getItemWikipediaType()).equals("活动")) {
            //显示 活动时间 TextView
            tVStoreName.setVisibility(View.VISIBLE);
            setTvType(bean, tvType, R.drawable.shape_information_activity, "#f25d56", tvTime);

            // The store name list is appended to the prefix as returned by the bean.
            String storeNames="活动门店："+bean.getStoreNameList();
            CommonUtils.setText(tVStoreName, storeNames);

            // The activity period stays hidden unless both times are present and longer than 11
            // characters; each is then cut to its first 11 characters.
            tvActivityTime.setVisibility(View.GONE);
            if (!CommonUtils.isEmpty(bean.getActiveStartTime()) && !CommonUtils.isEmpty(bean.getActiveEndTime())) {
                if (bean.getActiveStartTime().length() > 11 && bean.getActiveEndTime().length() > 11) {
                    tvActivityTime.setVisibility(View.VISIBLE);
                    tvActivityTime.setText("活动时间：" + bean.getActiveStartTime().substring(0, 11) + " 至 " + bean.getActiveEndTime().substring(0, 11));
                }
            }
        } else {
            //隐藏 活动时间 TextView
            tvSubTitle.setVisibility(View.VISIBLE);
            setTvType(bean, tvType, R.drawable.shape_information_special, "#2fadfc", tvTime);

            CommonUtils.setText(tvSubTitle, bean.getSummary());
            tvActivityTime.setVisibility(View.GONE);
            tVStoreName.setVisibility(View.GONE);
        }

        CommonUtils.setText(tvTiitle, bean.getTitle());
        return convertView;
    }

    /**
     * Common badge setup for every row type: background drawable, text color parsed from a hex
     * string, the mapped type label, and the created time. A created time longer than 11
     * characters is cut to 11 and each '-' becomes '.', and a shorter one is shown unchanged.
     */
    private void setTvType(InformationBean bean, TextView tvType, int textBackDraw, String textColor, TextView tvTime) {
        String time = bean.getCreated();
        if (!CommonUtils.isEmpty(time)){
            if (time.length()> 11){
                //纠正时间格式
                time = time.substring(0,11).replaceAll("-",".");
            }
        }
        tvType.setBackgroundResource(textBackDraw);
        tvType.setTextColor(Color.parseColor(textColor));
        CommonUtils.setText(tvType, getInformationType(bean.getItemWikipediaType()));
        CommonUtils.setText(tvTime, time);
    }

    //咨询类型
    private String getInformationType(String type) {
        // guiderKnowledge maps to 知识, easyActivity and guiderActivity both map to 活动, and any
        // other code maps to 专题.
        return type.equals("guiderKnowledge") ? "知识" : (type.equals("easyActivity") || type.equals("guiderActivity")) ? "活动" : "专题";
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消api请求
        SjSupportApi.getInstance().cancelRequests(this);
        // Runs after the request cancel above, so no remaining request for this activity is left
        // pending when the view is detached.
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the shared customer whenever it is null on resume.
        if (SellerConfig.customer == null) {
            //个人信息为空，重新去读
            SellerConfig.loadCustomer(this);
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked position is shifted down by one before the adapter lookup, so clicked
            // row 1 maps to adapter item 0.
            InformationBean bean = (InformationBean) getAdapter().getItem(position - 1);
            // The id string is parsed as an int and passed with the fixed argument 2 and the
            // item's title.
            ActivityNavigator.openWebPageByType(InformationActivity.this, Integer.parseInt(bean.getItemWikipediaId()), 2, bean.getTitle());
        }
    };

    @Override
    public void showInformationList(List<InformationBean> datum, int totalCount) {
        // Uses the isDown stored by onDataPrepare so the base class knows which kind of load this
        // page answers.
        executeOnLoadDataSuccess(datum, totalCount, isDown);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(getApplicationContext(), message);
        // Ends the pull-to-refresh spinner, since no data will arrive for this request.
        getPullToRefreshAdapterViewBase().onRefreshComplete();
    }
}
