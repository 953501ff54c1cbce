/*
 * Multi-type RecyclerView adapter for donate modules. It starts with an empty list, registers
 * DonateAdProvider, DonateVideoAdapter and DonateSpaceAdapter, and picks each row's provider by
 * the item type that resolveItemType returns. When a row detaches from the window, it may post a
 * ModuleStopEvent before the usual detach handling runs.
 */
package app.elsator.view.commission.donate;

import android.support.v7.widget.RecyclerView;

import app.elsator.model.event.ModuleStopEvent;
import app.elsator.model.javabean.commission.donate.BaseDataBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class DonateModuleAdapter<T extends BaseDataBean>
        extends MultipleItemRvAdapter {

    public DonateModuleAdapter() {
        super(new ArrayList<T>());
        // Must run in the constructor; without it the providers registered in registerItemProvider
        // are never set up.
        finishInitialize();
    }

    @Override
    protected int getViewType(Object item) {
        return resolveItemType((T) item);
    }
    /**
     * 默认使用item类型作为返回数据源
     * 子类可根据具体实现覆写此方法处理
     *
     * @param item 数据源对象
     * @return item类型标识码
     */
    protected int resolveItemType(T item) {
        return item.getItemType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new DonateAdProvider());
        mProviderDelegate.registerProvider(new DonateVideoAdapter());
        mProviderDelegate.registerProvider(new DonateSpaceAdapter());
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        handleViewDetached(((BaseViewHolder) holder));
    }

    public void handleViewDetached(BaseViewHolder holder) {
        // Only rows of view type 2000 whose associated object is false post a stop event; the
        // associated object must be a Boolean, since it is unboxed here.
        if(2000 == holder.getItemViewType()){
            if(!(boolean) holder.getAssociatedObject()){
                ModuleStopEvent event = new ModuleStopEvent(null,false,false);
                EventBus.getDefault().post(event);
            }
        }
        // super runs for every holder, after any event has been posted.
        super.onViewDetachedFromWindow(holder);
    }
}
