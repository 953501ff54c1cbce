/*
 * Shows one customer's activity sign-up, read from the launching Intent, and lets the user confirm
 * that customer's check-in. onCreate sets the immersive title bar, then the toolbar, then fills
 * the views from an ActivityCheckInfoBean. The sign-up status drives both the labels and whether
 * the button can be pressed. Pressing it sends the activity id and code to the server through an
 * Observable, and the screen closes whatever the outcome.
 */
package app.elsator.view.tslm;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.model.javabean.tslm.ActivityCheckInfoBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class ActivitySignUpActivity extends LdySBaseActivity {
	@Bind(R.id.toolbar_title)
	TextView toolbarTitle;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.iv_sign_up)
	ImageView ivSignUp;
	@Bind(R.id.tv_sign_up_name)
	TextView tvSignUpName;
	@Bind(R.id.tv_sing_up_num)
	TextView tvSingUpNum;
	@Bind(R.id.tv_sign_up_title)
	TextView tvSignUpTitle;
	@Bind(R.id.tv_sign_up_address)
	TextView tvSignUpAddress;
	@Bind(R.id.tv_sign_up_time)
	TextView tvSignUpTime;
	@Bind(R.id.tv_sign_up_contact)
	TextView tvSignUpContact;
	@Bind(R.id.tv_sign_up_state)
	TextView tvSignUpState;
	@Bind(R.id.btn_sign_up)
	Button btnSignUp;
	/**
	 * Set once in initData from the Intent, then read again by the click handler and the check-in
	 * request.
	 */
	private ActivityCheckInfoBean model;


	@Override
	protected int setLayoutResId() {
		return R.layout.activity_sign_up_activity;
	}

	@Override
	public void setImmersion() {
		getImmersion().titleBar(toolbar, true);
	}

	@Override
	protected void onCreate() {
		setImmersion();
		initToolbar();
		initData();
	}

	private void initData() {
		// Reads the bean stored under the key codeInfo by whoever started this screen; every view
		// filled below takes its text from it.
		model = (ActivityCheckInfoBean) getIntent().getSerializableExtra("codeInfo");
		ImageLoader2.getInstance().displayImage(model.getAvatarUrl(), R.drawable.img_default_customer, this.ivSignUp);
		CommonUtils.setText(tvSignUpName, "姓名：" + model.getName());
		CommonUtils.setText(tvSingUpNum, "名额：" + model.getPeopleNum() + "人");
		CommonUtils.setText(tvSignUpTitle,  model.getActivityName());
		CommonUtils.setText(tvSignUpAddress, "活动地点：" + model.getActivityAddress());
		CommonUtils.setText(tvSignUpTime, "报名时间：" + model.getSignUpTime());
		CommonUtils.setText(tvSignUpContact, "联系电话：" + model.getPhone());
		// Only a status that parses to 2 shows the joined label; every other value shows the
		// not-joined label.
		CommonUtils.setText(tvSignUpState, String.format("参加状态：%s",
				NumberUtils.toInt(model.getSignUpStatus()) == 2 ? "已参加" : "未参加"));
		// 0: not started, 1: check-in available, 2: checked in, other: ended
		btnSignUp.setText(NumberUtils.toInt(model.getSignUpStatus()) == 0 ? "活动未开始" :
					  NumberUtils.toInt(model.getSignUpStatus()) == 1 ? "确认签到" :
					  NumberUtils.toInt(model.getSignUpStatus()) == 2 ? "已签到"    : "活动已结束");
		// Status 1 is the only case that gets the blue background and an enabled button, so the
		// check-in request can only start from that state. For example, status 2 gives the
		// checked-in label on a grey, disabled button.
		btnSignUp.setBackgroundResource(NumberUtils.toInt(model.getSignUpStatus()) == 1 ? R.drawable.bg_radius2_solid_2cb0f4 : R.drawable.bg_corner_2_solid_ccc);
		btnSignUp.setEnabled(NumberUtils.toInt(model.getSignUpStatus()) == 1);
	}

	private void initToolbar() {
		toolbarTitle.setText("顾客签到");
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@OnClick(R.id.btn_sign_up)
	public void onClick(View view) {
    switch (view.getId()) {
			// The null check stops a click that comes before initData has set model from reaching
			// the request, which reads model's id and code.
			case R.id.btn_sign_up:
				if (model == null) {
					return;
				}
				submitTslmActivityCheckIn();
				break;
		}
	}

	private void submitTslmActivityCheckIn() {

		// Wraps the callback-based API call in an Observable. A successful response emits its
		// result string and then completes. Any error code becomes an empty Throwable, so the
		// subscriber below sees only success or failure.
		Observable.unsafeCreate(new Observable.OnSubscribe() {
			@Override
			public void call(Object o) {
				checkIn((Subscriber<? super String>) o);
			}

			public void checkIn(final Subscriber<? super String> subscriber){
				SjSupportApi.getInstance().submitActivityCheckIn(model.getActivityId(), model.getActivityCode(),
						new HttpCallback(ActivitySignUpActivity.this, true, true) {
							@Override
							public void onSuccess(ApiResponse apiResponse) throws Exception {
								subscriber.onNext(apiResponse.getResult());
								subscriber.onCompleted();
							}

							@Override
							public void onError(int code) {
								subscriber.onError(new Throwable());
							}
						});
			}
		}).compose(RxTransformers.bindActivityWithLoadingFlag(this,
				this, false))
				.subscribe(new RequestSubscriber<String>(this) {
					@Override
					public void onSuccess(String s) {
						showToast("签到成功!");
						finish();
					}
					@Override
					public void onFailure(Throwable e) {
						finish();
					}
		});
	}

}
