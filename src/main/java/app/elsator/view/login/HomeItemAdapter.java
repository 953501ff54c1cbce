/*
 * Binds OperateHomeBean items into item_main_new list rows, filling each row with its title, an
 * image loaded by URL and a count badge that only some item types show.
 */
package app.elsator.view.login;

import android.widget.ImageView;

import app.elsator.R;
import app.elsator.model.javabean.login.OperateHomeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;

public class HomeItemAdapter extends BaseQuickAdapter<OperateHomeBean.ItemBean, BaseViewHolder> {

    public HomeItemAdapter() {
        super(R.layout.item_main_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateHomeBean.ItemBean item) {
        helper.setText(R.id.tv_item_main_store,item.title);
        // The badge is visible only for type 2 or 17 with a positive num. For example, type 5 with
        // num 3 stays hidden, though its text is still set below.
        helper.setVisible(R.id.tv_msg_num,((2 == item.type|| 17 == item.type)&&item.num > 0));
        // Only type 17 caps the text. For example, num 150 shows "99+" for type 17, while type 2
        // with num 150 shows "150".
        if (17 == item.type) {
            helper.setText(R.id.tv_msg_num,item.num > 99 ? "99+" : String.valueOf(item.num));
        } else {
            helper.setText(R.id.tv_msg_num,String.valueOf(item.num));
        }
        ImageView imageView = helper.getView(R.id.iv_item_main_store);
        ImageLoader2.getInstance().display(item.picUrl,imageView);

    }
}
