package app.elsator.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.message.SysMessageDetailBean;
import app.elsator.model.message.SysMessageDetailModel;
import app.elsator.view.RealBaseActivity;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.androidframe.utils.log.LogUtils;

import org.json.JSONObject;

public class MessageDetailActivity extends RealBaseActivity implements View.OnClickListener{
	private static final String TAG = "MessageDetailActivity";
	private String messageId;
	private TextView replyTimeView;//系统消息时间
	private TextView replyContentView;// 回复内容
	private TextView feedBackContentView;// 反馈内容
	private TextView replyTitleView;



	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState,R.layout.activity_message_detail,R.layout.title_default);
		
	}


	@Override
	public void initView() {
		super.initView();
		messageId = getIntent().getStringExtra("messageId");
		((TextView)findViewById(R.id.title_tv)).setText("消息详情");
		replyTimeView = this.findViewById(R.id.message_detail_reply_time_tv);
		replyContentView = this.findViewById(R.id.message_detail_reply_content_tv);
		feedBackContentView = this.findViewById(R.id.message_detail_my_feedback_tv);
		replyTitleView = this.findViewById(R.id.message_detail_reply_tv);
		findViewById(R.id.back_iv).setOnClickListener(this);
		
	}
	
	@Override
	public void initData() {
		super.initData();
		SjSupportApi.getInstance().getStoreMessageDetail(messageId ,new ApiRequest(this) {

			@Override
			public void onResult(JSONObject response) {
				LogUtils.log(TAG, response.toString());
				SysMessageDetailModel model = new SysMessageDetailModel(response);
				if (model.isSuccess()) {
					SysMessageDetailBean bean = model.getDetail();
					if(!CommonUtils.isEmpty(bean.getCreated()))
						replyTimeView.setText(bean.getCreated());
					if(!CommonUtils.isEmpty(bean.getContent()))
						replyContentView.setText(bean.getContent());
					if(!CommonUtils.isEmpty(bean.getAdviseWord())){
						feedBackContentView.setText(bean.getAdviseWord());
					}else{
						feedBackContentView.setText("");
					}
					if(!CommonUtils.isEmpty(bean.getTitle())){
						//软件意见反馈消息处理
						if(Integer.parseInt(bean.getType())==1 ){
							replyTitleView.setText("您反馈的意见有回复");
						}else{
							replyTitleView.setText(bean.getTitle());
						}
						
					}
				}
			}

			@Override
			public void onError(VolleyError error) {
				ToastUtil.showError(MessageDetailActivity.this);
			}
				
			});
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_iv:
			Intent intent = new Intent();
			intent.putExtra("messageId", messageId);
			setResult(112, intent);
			finishAnimation();
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.putExtra("messageId", messageId);
			setResult(112, intent);
			finishAnimation();
		   }
		   return false;
	}
	
}
