/*
 * Shows the editable detail rows of one goods item in a RecyclerView, with a different row layout
 * for each kind of detail. The constructor maps five EditItemDetailBean item types to layouts.
 * convert() finds the custom view inside the bound row and hands it the whole bean through
 * setData. The adapter starts with no rows, so nothing shows until data is supplied through the
 * base adapter's data methods.
 */
package app.elsator.view.goodsManage;

import android.content.Context;

import app.elsator.R;
import app.elsator.model.javabean.goodsManage.EditItemDetailBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class EditItemDetailAdapter extends BaseMultiItemQuickAdapter<EditItemDetailBean, BaseViewHolder> {

    public EditItemDetailAdapter(Context context) {
        // Starts from an empty list, so the adapter is usable before any bean exists.
        super(new ArrayList<>());
        // The inherited mContext is assigned from the argument, because the list-only super
        // constructor receives no context.
        mContext = context;
        // Types 1 to 5 must stay in step with the cases in convert(). Each layout must contain the
        // custom view id cast in the matching case.
        addItemType(EditItemDetailBean.GOOD_PIC_TYPE, R.layout.item_goods_info_update_pic_view);
        addItemType(EditItemDetailBean.GOOD_NAME_TYPE, R.layout.item_goods_info_update_title_view);
        addItemType(EditItemDetailBean.GOOD_DISCRIBE_TYPE, R.layout.item_goods_info_update_discribe_view);
        addItemType(EditItemDetailBean.GOOD_STATUS_TYPE, R.layout.item_goods_info_update_status_view);
        addItemType(EditItemDetailBean.GOOD_DISTRIBUTE_TYPE, R.layout.item_goods_info_update_distribute_view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EditItemDetailBean editItemDetailBean) {
        // The view type is the one the holder was created with, which the base adapter takes from
        // the bean's item type. An unmatched type reaches default and leaves the row unbound.
        switch (baseViewHolder.getItemViewType()) {
            case EditItemDetailBean.GOOD_PIC_TYPE:
                ((GoodInfoUpdatePicView)baseViewHolder.getView(R.id.goodInfoUpdatePicView)).setData(editItemDetailBean);
                break;
            case EditItemDetailBean.GOOD_NAME_TYPE:
                ((GoodInfoUpdateTitleView)baseViewHolder.getView(R.id.goodInfoUpdateTitleView)).setData(editItemDetailBean);
                break;
            case EditItemDetailBean.GOOD_DISCRIBE_TYPE:
                ((GoodInfoUpdateDiscribeView)baseViewHolder.getView(R.id.goodInfoUpdateDiscribeView)).setData(editItemDetailBean);
                break;
            case EditItemDetailBean.GOOD_STATUS_TYPE:
                ((GoodInfoUpdateStatusView)baseViewHolder.getView(R.id.goodInfoUpdateStatusView)).setData(editItemDetailBean);
                break;
            case EditItemDetailBean.GOOD_DISTRIBUTE_TYPE:
                ((GoodInfoUpdateDistributeView)baseViewHolder.getView(R.id.goodInfoUpdateDistributeView)).setData(editItemDetailBean);
                break;
            default:
                break;
        }
    }
}
