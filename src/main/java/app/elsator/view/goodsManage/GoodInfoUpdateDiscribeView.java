/*
 * A compound view that shows a goods description module's title and its first content entry, and
 * opens the description editor when tapped. setData stores the bean, fills the title, falling back
 * to 商品卖点, and fills the hint, then posts that content in a ContentEvent. Taps do nothing until
 * setData has stored a bean, because mBean starts null.
 */
package app.elsator.view.goodsManage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.event.ContentEvent;
import app.elsator.model.javabean.goodsManage.EditItemDetailBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import org.greenrobot.eventbus.EventBus;

public class GoodInfoUpdateDiscribeView extends FrameLayout{

    @Bind(R.id.tv_goods_info_discribe_title)
    TextView tvGoodsInfoDiscribeTitle;
    @Bind(R.id.tv_goods_info_discribe_hint)
    TextView tvGoodsInfoDiscribeHint;

    private EditItemDetailBean mBean;

    public GoodInfoUpdateDiscribeView(@NonNull Context context) {
        this(context, null);
    }

    public GoodInfoUpdateDiscribeView(@NonNull Context context, @Nullable AttributeSet attrs){
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The layout is inflated into this view and the fields are bound
     * before the click listener is set, because the listener reads the hint's text.
     */
    public GoodInfoUpdateDiscribeView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_goods_info_update_discribe, this);
        ButterKnife.bind(this, this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBean != null){
                    // Editing is enabled only when getIsEnableModify parses to 1. The hint's
                    // current text is passed to the editor as the starting content.
                    ActivityNavigator.openGoodsDescribeUpdate(context, NumberUtils.toInt(mBean.getIsEnableModify()) == 1, tvGoodsInfoDiscribeHint.getText().toString());
                }

            }
        });
    }

    /**
     * The bean is dereferenced at once, so it must not be null. When the module list is empty, the
     * hint keeps its earlier text and no event is posted.
     */
    public void setData(EditItemDetailBean mBean) {
        this.mBean = mBean;
        CommonUtils.setText(tvGoodsInfoDiscribeTitle, CommonUtils.isEmpty(mBean.getModularTypeTitle()) ? "商品卖点" : mBean.getModularTypeTitle());
        if(!CollectionUtils.isEmpty(mBean.getModularDataList())){
            CommonUtils.setText(tvGoodsInfoDiscribeHint, mBean.getModularDataList().get(0).getContent());

            // The post is not sticky, so only subscribers registered at this moment receive the
            // content.
            EventBus.getDefault().post(new ContentEvent().setContent(mBean.getModularDataList().get(0).getContent()));
        }

    }
}
