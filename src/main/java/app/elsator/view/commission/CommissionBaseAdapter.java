/*
 * Base class for multi-type RecyclerView adapters over MultiItemEntity lists. The constructor
 * hands the data to BaseMultiItemQuickAdapter and then has the subclass register its item layouts
 * through registerItemTypes.
 */
package app.elsator.view.commission;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * des: BaseAdapter
 */
public abstract class CommissionBaseAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter {

    public static final int ITEM_TYPE_FIRST = 1;

    public static final int ITEM_TYPE_SECOND = 2;

    public CommissionBaseAdapter(List<T> data) {
        super(data);
        // This runs inside the subclass's super call, so subclass fields set in their declarations
        // are not yet assigned when registerItemTypes executes.
        registerItemTypes();
    }

    /**
     * 构造时调用，注册列表项类型
     */
    protected abstract void registerItemTypes();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Routes the plain ViewHolder overload to the BaseViewHolder one; the cast throws
     * ClassCastException for a holder of any other type.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        onViewAttachedToWindow((BaseViewHolder) holder);
    }
}
