/*
 * Bottom-sheet dialog for choosing a cargo type and a weight before a delivery is requested.
 * getData asks DadaCargoTypePresenter for the options, and getDadaCargoTypeInfoFinish fills the
 * labels, the type grid and the weight bounds, then sets the starting weight. Tapping a type marks
 * it as the only selected item, and rebinding the grid records it in mSelectItem. The plus and
 * minus buttons step currentLimit through setLimit, which keeps it inside the bounds. Pressing
 * confirm dismisses the dialog and hands the selected item and weight to the registered
 * OnSureClickListener.
 */
package app.elsator.view.order.dada;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ViewStyler;
import app.elsator.model.javabean.order.CargoTypeInfo;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.widget.BaseDialog;

/**
 * 达达选择物品类型对话框
 */
public class DdChooseDialog extends BaseDialog implements DadaCargoTypeView {
	private static final int REDUCE = 0;
	private static final int ADD = 1;
	private ImageView mReduceIv, mAddIv;
	private RecyclerView mClassifyRv;
	private RecyclerView mPriceRv;
	private TextView mTvNum;
	private CargoTypeAdapter mClassifyAdapter;
	private CargoTypeInfo.Item mSelectItem;
	/**
	 * The bounds start at 1 and 25 and are replaced by the values from the presenter response;
	 * setLimit clamps against whatever they currently hold.
	 */
	private int MIN_LIMIT = 1;
	private int MAX_LIMIT = 25;
	/**
	 * The current weight in kilograms, and the value sent to the listener on confirm.
	 */
	private int currentLimit = 1;
	private TextView tvTitle;
	private TextView tvCargoTypeTitle;
	private TextView tvCargoTypeSummary;
	private TextView tvCargoWeightTitle;
	private TextView tvCargoWeightSummary;
	private TextView tvCargoWeightWarning;
	private TextView tvMaxCargoWeightTitle;

	private DadaCargoTypePresenter ddChoosePresenter;

	private Context mContext;

	public DdChooseDialog(@NonNull Context context) {
		super(context, R.layout.dialog_dd_choose, R.style.dialog_full_bottom);
		mContext = context;
		init();
	}

	@Override
	public void initView() {
		tvTitle = findViewById(R.id.tv_title);
		tvCargoTypeTitle = findViewById(R.id.tv_cargo_type_title);
		tvCargoTypeSummary = findViewById(R.id.tv_cargo_type_summary);
		tvCargoWeightTitle = findViewById(R.id.tv_cargo_weight_title);
		tvCargoWeightSummary = findViewById(R.id.tv_cargo_weight_summary);
		tvCargoWeightWarning = findViewById(R.id.tv_cargo_weight_warning);
		tvMaxCargoWeightTitle = findViewById(R.id.tv_max_cargo_weight_title);
		mClassifyRv = findViewById(R.id.classify_rv);
		mTvNum = findViewById(R.id.tv_dialog_num);
		mPriceRv = findViewById(R.id.price_rv);
		mReduceIv = findViewById(R.id.iv_dialog_reduce);
		mAddIv = findViewById(R.id.iv_dialog_add);
		TextView sure = findViewById(R.id.sure_tv);
		mAddIv.setOnClickListener(this);
		mReduceIv.setOnClickListener(this);
		sure.setOnClickListener(this);
		findViewById(R.id.iv_close_dialog).setOnClickListener(this);

		final Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		}

		ViewStyler.getInstance()
				.applyColorPair(sure, SizeUtils.dp2px(20.0f), R.color.color_23B4F3);

		mClassifyRv.setLayoutManager(new GridLayoutManager(mContext, 3));
		mClassifyRv.setAdapter(mClassifyAdapter = new CargoTypeAdapter());
		mPriceRv.setLayoutManager(new GridLayoutManager(mContext, 3));
		// 初始化presenter
		ddChoosePresenter = new DadaCargoTypePresenter(this);

		// Item选择
		mClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// selectItem only changes the items' flags, so notifyDataSetChanged is needed to
				// restyle the grid and let convert update mSelectItem.
				mClassifyAdapter.selectItem(position);
				mClassifyAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 设置公斤
	 */
	private void setLimit(int num) {
		if (num <= MIN_LIMIT) {
			num = MIN_LIMIT;
		}
		if (num >= MAX_LIMIT) {
			num = MAX_LIMIT;
		}
		currentLimit = num;
		mTvNum.setText(num + "公斤");

		// 可用或者不可用
		mReduceIv.setEnabled(num > MIN_LIMIT);
		mAddIv.setEnabled(num < MAX_LIMIT);
	}

	/**
	 * Steps the stored value before clamping, so repeated taps at a bound leave it unchanged,
	 * since setLimit writes the clamped value back.
	 */
	private void checkNumValid(int flag) {
		switch (flag) {
			case REDUCE:
				currentLimit--;
				break;
			case ADD:
				currentLimit++;
			default:
		}
		setLimit(currentLimit);
	}

	@Override
	public void show() {
		// The dialog opens only for a live Activity context; with any other context, or while the
		// activity is finishing, show does nothing.
		if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
			super.show();
		}
	}

	public void getData(String orderId, String cargoType, String weight) {
		ddChoosePresenter.loadCargoTypeInfo(mContext, orderId, cargoType, weight);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_dialog_add:
				checkNumValid(ADD);
				break;
			case R.id.iv_dialog_reduce:
				checkNumValid(REDUCE);
				break;
			case R.id.sure_tv:
				// The dialog is dismissed before the listener runs. mSelectItem is still null if
				// no selected item has been bound yet.
				dismiss();
				if (onSureClickListener != null) {
					onSureClickListener.onSure(mSelectItem, currentLimit + "");
				}
				break;
			case R.id.iv_close_dialog:
				dismiss();
				break;
		}
	}

	@Override
	public void getDadaCargoTypeInfoFinish(CargoTypeInfo data) {
		if (data == null) {
			return;
		}
		tvTitle.setText(data.getTitle());
		tvCargoTypeTitle.setText(data.getCargoTypeTitle());
		tvCargoTypeSummary.setText("（" + data.getCargoTypeSummary() + "）");
		tvCargoWeightTitle.setText(data.getCargoWeightTitle());
		tvCargoWeightSummary.setText("（" + data.getCargoWeightSummary() + "）");
		tvMaxCargoWeightTitle.setText(data.getMaxCargoWeightTitle());
		tvCargoWeightWarning.setText(data.getCargoWeightWarning());

		mClassifyAdapter.setNewData(data.getCargoTypeList());
		// The literals 25 and 1 passed here match the fields' starting values. Both bounds are
		// updated before setLimit, so the starting weight is clamped against the response's
		// bounds.
		MAX_LIMIT = NumberUtils.parseInt(25, data.getMaxCargoWeight());
		MIN_LIMIT = NumberUtils.parseInt(1, data.getMinCargoWeight());

		// The cast drops any fraction, so a weight of "3.7" starts the counter at 3 kilograms
		// before clamping.
		setLimit((int) NumberUtils.parseDecimal(data.getCargoWeight()));
	}

	private class CargoTypeAdapter extends BaseQuickAdapter<CargoTypeInfo.Item, BaseViewHolder> {
		private CargoTypeAdapter() {
			super(R.layout.item_dd_choose, null);
		}

		/**
		 * Leaves exactly one item flagged "1" when p is in range; for p = 1 in a three-item list
		 * the flags become "0", "1", "0". An empty list is left untouched.
		 */
		private void selectItem(int p) {
			if (CollectionUtils.isEmpty(mData)) {
				return;
			}
			int size = mData.size();
			for (int i = 0; i < size; i++) {
				CargoTypeInfo.Item item = mData.get(i);
				item.setIsSelected(i == p ? "1" : "0");
			}
		}

		@Override
		protected void convert(BaseViewHolder h, CargoTypeInfo.Item item) {
			TextView nameTv = h.getView(R.id.tvName);
			nameTv.setText(item.getCargoName());
			h.getView(R.id.tvName);

			// mSelectItem follows the selection only when a selected item is bound, which is why a
			// click is followed by a full rebind.
			if (item.isSelected()) {
				ViewStyler.getInstance()
						.applyColorPair(nameTv, SizeUtils.dp2px(5.0f), R.color.color_23B4F3);
				nameTv.setTextColor(ContextCompat.getColor(DdChooseDialog.this.getContext(), R.color.white));
				mSelectItem = item;
			} else {
				ViewStyler.getInstance()
						.applyColorPair(nameTv, SizeUtils.dp2px(5.0f), R.color.color_F6F6F6);
				nameTv.setTextColor(ContextCompat.getColor(DdChooseDialog.this.getContext(), R.color.color_666666));
			}
		}
	}

	/**
	 * 确定
	 */
	public interface OnSureClickListener {
		void onSure(CargoTypeInfo.Item item, String num);
	}

	/**
	 * Stays null until setOnSureClickListener is called; confirming without a listener only
	 * dismisses the dialog.
	 */
	private OnSureClickListener onSureClickListener;

	public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
		this.onSureClickListener = onSureClickListener;
	}
}
