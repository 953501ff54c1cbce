/*
 * Shows a delivery's address entries as a vertical list inside a card. The constructor inflates
 * the layout into this view, binds the list and card, and starts hidden. setData shows the view
 * with a fresh adapter when it gets a non-empty list and hides it for a null or empty one.
 */
package app.elsator.view.order.dada;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.elsator.R;
import app.elsator.model.javabean.order.DaDaDeliveryDetailAddressBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.List;

/**
 * 达达配送详情 -- 地址信息
 */
public class DadaDeliveryDetailAddressInfoView extends FrameLayout {
    @Bind(R.id.rcv_dada_delivery_detail_address)
    RecyclerView rcvDadaDeliveryDetailAddress;
    @Bind(R.id.cv_dada_delivery_detail)
    CardView cvDadaDeliveryDetail;

    /**
     * Kept so that setData can build layout managers after construction.
     */
    private Context mContext;

    public DadaDeliveryDetailAddressInfoView(@NonNull Context context) {
        this(context, null);
    }

    public DadaDeliveryDetailAddressInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DadaDeliveryDetailAddressInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View rootView = inflate(context, R.layout.layout_dada_delivery_address_info_view, this);
        ButterKnife.bind(this,rootView);
        // Starts hidden so the panel takes no space until setData receives at least one address.
        setVisibility(GONE);
        initView();

    }

    private void initView(){
        rcvDadaDeliveryDetailAddress.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void setData(List<DaDaDeliveryDetailAddressBean> beanList){
        if(CollectionUtils.isEmpty(beanList)){
            setVisibility(View.GONE);
        }else{
            setVisibility(VISIBLE);

            // Each call installs a new layout manager and adapter, so earlier rows are replaced
            // rather than appended to.
            rcvDadaDeliveryDetailAddress.setLayoutManager(new LinearLayoutManager(mContext));
            DadaAddressAdapter adapter = new DadaAddressAdapter();
            rcvDadaDeliveryDetailAddress.setAdapter(adapter);
            adapter.setNewData(beanList);
        }
    }

}
