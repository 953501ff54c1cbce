package app.elsator.view.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;

public class ProductMessageActivity extends BaseAbsActivity<PullToRefreshListView> {

    @Bind(R.id.empty_iv)
    ImageView emptyIv;
    @Bind(R.id.textNoneData)
    TextView textNoneData;
    @Bind(R.id.ibt_back)
    ImageButton ibtBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.pull_to_refresh_adapter_view)
    PullToRefreshListView pullToRefreshAdapterView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_product_message,
                R.layout.title_default2);

    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("商品消息");
        initAdapter();

    }

    @Override
    public void initData() {
        super.initData();


    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_product_message,
                    null);
            new ViewHolder(convertView);
        }
        return convertView;

    }

    @Override
    protected void onDataPrepare(boolean isRefresh) {

    }


    static class ViewHolder {
        @Bind(R.id.item_product_msg_iv)
        ImageView itemProductMsgIv;
        @Bind(R.id.item_product_msg_time_tv)
        TextView itemProductMsgTimeTv;
        @Bind(R.id.item_product_msg_type_tv)
        TextView itemProductMsgTypeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
