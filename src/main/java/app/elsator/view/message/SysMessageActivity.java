/*
 * Shows the store's system messages in a pull-to-refresh list, loaded 20 per page from the support
 * API, and lets the user open one, delete one or clear them all. onDataPrepare keeps the parsed
 * page in analysis, and the title's clear button checks it before offering the dialog. Taps and
 * long presses subtract one from the list position to skip the header row. A long press stores the
 * adjusted index in deletePosition, which the delete callback reads later. showCleanDialog passes
 * its confirmation to doNetCleanMsg with mode 0 for all messages or 1 for one.
 */
package app.elsator.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.result.ApplyUpdateResult;
import app.elsator.model.message.SysMessageListModel;
import app.elsator.model.javabean.message.SysMessageBean;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.feedback.RequestErrorHandler;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONObject;

/**
 * 系统消息列表
 */
public class SysMessageActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener {

	/**
	 * Kept as a field so the dialog's own click handler can dismiss it; each showCleanDialog call
	 * replaces it.
	 */
	private BaseDialog dialog = null; // 删除对话框
	private RelativeLayout emptyLayout;

	private TextView cleanAll;

	/**
	 * Model index with the header already subtracted, written on long press and read only when a
	 * single-message delete succeeds; a second long press before that response changes which item
	 * gets removed.
	 */
	private int deletePosition;

	private static final String TAG = "SysMessageActivity";

	/**
	 * Last parsed page; null before the first load and again after clearing all, which makes the
	 * clear button do nothing.
	 */
	private SysMessageListModel analysis = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.activity_sys_message, R.layout.title_default);
	}

	@Override
	public void initView() {
		super.initView();
		emptyLayout = findViewById(R.id.custom_empty_view);
		((TextView) findViewById(R.id.textNoneData)).setText("系统消息空空如也~");
		((ImageView) findViewById(R.id.empty_iv)).setBackgroundResource(R.drawable.img_default);
		((TextView) findViewById(R.id.title_tv)).setText("系统消息");

		findViewById(R.id.back_iv).setOnClickListener(this);
		cleanAll = findViewById(R.id.title_right_tv);
		cleanAll.setOnClickListener(this);
		cleanAll.setText("清空");
		cleanAll.setVisibility(View.VISIBLE);

		initAdapter();

		pullToRefreshAdapterViewBase.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 点击的是底部视图时不处理
				if (position > adapter.getModels().size()) {
					return;
				}
				// 列表带有头部视图，位置需减一
				SysMessageBean model;
				// With one header row, tapping list row 3 reads model index 2; a position of size
				// + 1 or more is the footer and has already returned.
				model = (SysMessageBean) adapter.getModels().get(position - 1);
				if (model != null) {
					// 点击进入详细页
					Intent intent = new Intent(SysMessageActivity.this, MessageDetailActivity.class);
					intent.putExtra("messageId", model.getMessageId());
					// Request code 111 is matched in onActivityResult, which marks the opened
					// message as read in the list.
					startActivityForResult(intent, 111, false);
				}

			}
		});

		// 长按删除
		pullToRefreshAdapterViewBase.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				List models = adapter.getModels();
				// Same header offset as the tap handler; this adjusted index is what
				// deletePosition keeps for doNetCleanMsg.
				position--;
				SysMessageBean model = (SysMessageBean) models.get(position);
				if (model != null) {
					deletePosition = position;
					showCleanDialog(model.getMessageId(), 1);
					// Returning true consumes the long press, so Android does not also deliver an
					// item click.
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public View onGetView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused; the item layout is inflated only when there is none.
			convertView = LayoutInflater.from(this).inflate(R.layout.item_sys_message, null);
		}

		ImageView iv = ViewFinder.find(convertView, R.id.sys_message_iv);
		TextView tv = ViewFinder.find(convertView, R.id.sys_message_content_tv);
		TextView timeTV = ViewFinder.find(convertView, R.id.sys_message_time_tv);

		SysMessageBean bean = (SysMessageBean) adapter.getModels().get(position);

		if (bean != null) {
			if (!CommonUtils.isEmpty(bean.getTitle())) {
				// A type of 1 (feedback) replaces the title with fixed reply text; any other type
				// shows the title itself.
				int type = Integer.parseInt(bean.getType());
				if (type == 1) {// 反馈
					tv.setText("您反馈的意见有回复");
				} else {
					tv.setText(bean.getTitle());
				}
			} else {
				tv.setText("");
			}
			if (!CommonUtils.isEmpty(bean.getCreated())) {// 创建时间
				timeTV.setText(bean.getCreated());
			} else {
				timeTV.setText("");
			}

			// The icon is set only when a type is present: messageType "0" gets the default image,
			// otherwise readStatus "0" gets the feedback icon and any other status the plain
			// feedback icon.
			if (!CommonUtils.isEmpty(bean.getType())) {
				if (bean.getMessageType().equals("0")) {
					iv.setBackgroundResource(R.drawable.img_default);
				} else {
					if (bean.getReadStatus().equals("0")) {
						iv.setBackgroundResource(R.drawable.img_feedback);
					} else {
						iv.setBackgroundResource(R.drawable.img_feedback_default);
					}
				}
			}
		}
		return convertView;
	}

	/** 接口获取数据 **/
	@Override
	protected void onDataPrepare(final boolean isRefresh) {
		// Asks for page indexPage at 20 items for the current store; on success the messages, the
		// total and isRefresh go to the base class's executeOnLoadDataSuccess.
		SjSupportApi.getInstance().getStoreMessages(SellerConfig.customer.getStoreId(), this.indexPage, 20,
				new ApiRequest(this) {

					@Override
					public void onResult(JSONObject json) {
						ErrorLogger.debug(TAG, json.toString());
						analysis = new SysMessageListModel(json);
						if (analysis.isSuccess()) {
							executeOnLoadDataSuccess(analysis.getMessages(), analysis.getTotal(), isRefresh);
						} else {
							// An unsuccessful result still ends the refresh state, as the network
							// error path does.
							pullToRefreshAdapterViewBase.onRefreshComplete();
						}
					}

					@Override
					public void onError(VolleyError error) {
						pullToRefreshAdapterViewBase.onRefreshComplete();
						RequestErrorHandler.handle(SysMessageActivity.this);
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_iv:
			// The back key sends the same result code 0x01, so the caller sees one result
			// whichever way the user leaves.
			setResult(0x01);
			finishAnimation();
			break;
		case R.id.title_right_tv:
			// Clearing is offered only after a loaded page reported a total above zero; mode 0
			// sends "0" in place of a message id.
			if (analysis != null && analysis.getTotal() > 0) {
				showCleanDialog("0", 0);
			}
			break;
		default:
			break;
		}
	}

	/** 清空信息对话框 **/
	private void showCleanDialog(final String messageId, final int mode) {
		dialog = new BaseDialog(this, R.layout.dialog_common, R.style.dialog_common) {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.dialog_confirm_btn:
					// The dialog closes right after the request is sent; the outcome is handled in
					// the request callback.
					doNetCleanMsg(messageId, mode);
					dialog.dismiss();
					break;
				case R.id.dialog_cancel_btn:
					dialog.dismiss();
					break;
				default:
					break;
				}
			}

			@Override
			public void initView() {
				super.initView();
				((TextView) findViewById(R.id.dialog_message_tv)).setText("确定要删除消息吗?");
				((Button) findViewById(R.id.dialog_confirm_btn)).setOnClickListener(this);
				((Button) findViewById(R.id.dialog_cancel_btn)).setOnClickListener(this);
			}
		};
		dialog.init();
		dialog.show();
	}

	/** 当mode等于:0为不指定messageId,删除所有系统消息，1为根据指定messageId删除消息 **/
	private void doNetCleanMsg(final String messageId, final int mode) {
		SjSupportApi.getInstance().deleteStoreMessage(SellerConfig.customer.getStoreId(), messageId,
				new ApiRequest(this) {
					@Override
					public void onResult(JSONObject json) {
						ErrorLogger.debug(TAG, json.toString());
						ApplyUpdateResult result = new ApplyUpdateResult(json);
						if (result.isSuccess()) {
							// Mode 0 empties the local list and resets analysis, so the clear
							// button stays inactive until another page loads.
							if (mode == 0) {
								adapter.getModels().clear();
								analysis = null;
								emptyLayout.setVisibility(View.VISIBLE);
							} else {
								// Removes the model found at the index saved on long press, then
								// shows the empty layout once none remain.
								SysMessageBean message = (SysMessageBean) adapter.getModels().get(deletePosition);
								adapter.getModels().remove(message);
								adapter.notifyDataSetChanged();
								if (adapter.getModels().size() == 0) {
									emptyLayout.setVisibility(View.VISIBLE);
								}
							}
							// This notify also covers the clear-all branch, which does not notify
							// on its own.
							adapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onError(VolleyError error) {
						RequestErrorHandler.handle(SysMessageActivity.this);
					}
				});
	}

	/** 按下返回键 **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Mirrors the title's back arrow: same result code and exit animation.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			setResult(0x01);
			finishAnimation();
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Asks the API to cancel requests made with this activity so their callbacks stop after it
		// is destroyed.
		SjSupportApi.getInstance().cancelRequests(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Both requests read the store id from SellerConfig.customer, so it is reloaded here when
		// it is null.
		if (SellerConfig.customer == null) {
			SellerConfig.loadCustomer(this);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 111) {
			// Every model whose id matches the returned messageId gets its read flag set to "1"
			// before the list redraws.
			String messageId = data.getStringExtra("messageId");
			List models = adapter.getModels();
			for (int i = 0; i < models.size(); i++) {
				SysMessageBean bean = (SysMessageBean) models.get(i);
				if (messageId.equals(bean.getMessageId())) {
					bean.setReaded("1");
					ErrorLogger.error(TAG, "onActivityResult:" + messageId.equals(bean.getMessageId()));
				}
			}
			adapter.notifyDataSetChanged();
		}

	}
}
