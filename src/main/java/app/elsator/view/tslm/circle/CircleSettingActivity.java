/*
 * Circle settings screen that shows one circle's data, read as a CircleBean from the launching
 * intent, and lets its manager edit the ad picture, the ad link, join auditing, post visibility
 * and who may comment. Each edit changes the single mBean and sends the whole bean to the
 * presenter's saveCircleAd. The ad picture follows a chain of steps: chooseImage opens the picker,
 * onActivityResult crops the chosen image, the presenter compresses it, and submitAdPicSuccess
 * stores the returned URL and saves. Recruiting an admin asks the presenter for a share link, and
 * getSharelinkSuccess then shares it as a poster. The explanation and choice dialogs are created
 * on first use and reused after that.
 */
package app.elsator.view.tslm.circle;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.SharePlatforms;
import app.elsator.helper.ViewStyler;
import app.elsator.model.javabean.tslm.CircleBean;
import app.elsator.view.customView.TwoChoiceBottomDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.crop.CropHelper;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.crop.CropInfo;
import com.sylarix.androidframe.customView.dialog.TipsConfirmDialog;
import com.sylarix.androidframe.permission.PermissionConstants;
import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.callback.PermissionCallback;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.view.switchview.OnToggleListener;
import com.sylarix.androidframe.view.switchview.WeChatSwitchBtn;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.List;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.SharePoster;

public class CircleSettingActivity extends LdySBaseMvpActivity<CircleAdContract.CircleAdView, CircleAdPresenter>
	implements CircleAdContract.CircleAdView {
	/**
	 * These request codes let onActivityResult tell apart the results of the picker, link
	 * selection, circle info editing and cropping.
	 */
	private static final int REQUEST_MATISSE = 17;
	private static final int REQUEST_LINK = 18;
	private static final int REQUEST_INFO = 19;
	private static final int REQUEST_CROP = 20;
	@Bind(R.id.circle_logo_iv) ImageView mCircleLogoIv;
	@Bind(R.id.circle_name_tv) TextView mCircleNameTv;
	@Bind(R.id.post_num_tv) TextView mPostNumTv;
	@Bind(R.id.member_num_tv) TextView mMemberNumTv;
	@Bind(R.id.content_tv) TextView mContentTv;
	@Bind(R.id.ad_pic_iv) ImageView mAdPicIv;
	@Bind(R.id.ad_link_title_tv) TextView mAdLinkTitleTv;
	@Bind(R.id.admin_name_tv) TextView mAdminNameTv;
	@Bind(R.id.clear_iv) ImageView mClearIv;
	@Bind(R.id.admin_title_tv) TextView mAdminTitleTv;
	@Bind(R.id.ad_pic_title_tv) TextView mAdPicTitleTv;
	@Bind(R.id.audit_question_iv) ImageView mAuditQuestionIv;
	@Bind(R.id.show_type_question_iv) ImageView mShowTypeIv;
	@Bind(R.id.audit_switch_btn) WeChatSwitchBtn mAuditSwitchBtn;
	@Bind(R.id.show_type_tv) TextView mShowTypeTv;
	@Bind(R.id.comment_tv) TextView mCommentTv;
	@Bind(R.id.comment_question_iv) ImageView mCommentQuestionIv;
	@Bind(R.id.toolbar) Toolbar mToolbar;
	/**
	 * The one working copy of the circle's settings. Every change is written here first, and the
	 * entire bean is then saved.
	 */
	private CircleBean mBean;
	private TipsConfirmDialog mAuditExplainDialog;
	private TipsConfirmDialog mShowTypeExplainDialog;
	private TipsConfirmDialog mCommentExplainDialog;
	private TwoChoiceBottomDialog mShowTypeChoiceDialog;
	private TwoChoiceBottomDialog mCommentChoiceDialog;
	/**
	 * Set by the picker result before cropping starts, and read again when the crop result comes
	 * back.
	 */
	private CropInfo mCropInfo;

	@Override
	@NonNull
	public CircleAdPresenter createPresenter() {
		return new CircleAdPresenter(mContext);
	}

	@Override
	public void setImmersion() {
		getImmersion().titleBar(mToolbar, true);
	}

	/**
	 * The circle bean must be read from the intent before initViews, because everything that
	 * initViews renders comes from it.
	 */
	@Override
	protected void onCreateMvp() {
		getWindow().setBackgroundDrawable(new ColorDrawable(0xFFF8F8F8));
		mBean = (CircleBean) getIntent().getSerializableExtra("data");
		setImmersion();
		setU1cityBaseToolBar(mToolbar, SellerConfig.getTslmCircleAlias() + "设置");
		initViews();
	}

	/**
	 * Renders all of mBean into the views. It also runs again when the circle info screen returns
	 * an updated bean.
	 */
	private void initViews() {
		ImageLoader2.getInstance().displayImage(mBean.getLogo(), R.drawable.list_loading_goods, this.mCircleLogoIv, 7);
		mCircleNameTv.setText(mBean.getCircleName());
		SpanUtils mSpanUtils = new SpanUtils()
			.append("帖子");
		int topicNum = mBean.getTopicNum();
		// Counts from ten thousand up are shown in units of ten thousand, rounded half-up to one decimal
		if (topicNum >= 10000) {
			// For example, 12345 posts gives 1.2345, which is shown as 1.2.
			mSpanUtils.append(String.valueOf(
				NumberUtils.round(topicNum / 10000.0, 1, 4)));
		} else {
			mSpanUtils.append(String.valueOf(topicNum));
		}
		// SpanUtils applies a style to the text appended last, so only the number is coloured and
		// the label keeps its default colour.
		mSpanUtils.setForegroundColor(ResourceUtils.getColor(R.color.dark_text_color));
		mPostNumTv.setText(mSpanUtils.create());
		// A fresh builder is needed because create() has already produced the first text.
		mSpanUtils = new SpanUtils().append("成员");
		int memberNum = mBean.getMemberNum();
		if (memberNum >= 10000) {
			mSpanUtils.append(String.valueOf(
				NumberUtils.round(memberNum / 10000.0, 1, 4)));
		} else {
			mSpanUtils.append(String.valueOf(memberNum));
		}
		mSpanUtils.setForegroundColor(ResourceUtils.getColor(R.color.dark_text_color));
		mMemberNumTv.setText(mSpanUtils.create());
		// The profile, link title and admin name are written only when they are non-empty.
		// Otherwise the layout's own text stays in place.
		if (!CommonUtils.isEmpty(mBean.getCircleProfile())) {
			mContentTv.setText("简介：" + mBean.getCircleProfile());
		}
		showAdPic();
		ViewStyler.getInstance().applyStyle(mAdPicIv, R.color.color_F8F8F8, R.color.color_ECECEC,
			7);
		if (!CommonUtils.isEmpty(mBean.getLinkTitle())) {
			mAdLinkTitleTv.setText(mBean.getLinkTitle());
		}
		mAdminTitleTv.setText(SellerConfig.getTslmAdminName());
		if (!CommonUtils.isEmpty(mBean.getAdminName())) {
			mAdminNameTv.setText(mBean.getAdminName());
			mAdminNameTv.setTextColor(ResourceUtils.getColor(R.color.light_text_color));
		}
		mAuditQuestionIv.setColorFilter(ResourceUtils.getColor(R.color.color_23B4F3));
		mAuditSwitchBtn.setChecked(mBean.isJoinNeedAudit());
		// The guard skips saving when the switch already matches the bean. A later setChecked made
		// during re-rendering therefore causes no extra save.
		mAuditSwitchBtn.setOnToggleListener(new OnToggleListener() {
			@Override
			public void onToggle(boolean on) {
				if (on == mBean.isJoinNeedAudit()) {
					return;
				}
				// The bean stores the audit flag as the string "1" or "0".
				mBean.setIsJoinNeedAudit(on ? "1" : "0");
				getPresenter().saveCircleAd(mBean);
			}
		});
		mShowTypeIv.setColorFilter(ResourceUtils.getColor(R.color.color_23B4F3));
		// A show type of "0" means visible to all users. Any other value is shown as members only.
		mShowTypeTv.setText("0".equals(mBean.getShowType()) ? "所有用户可见" : "仅加入用户可见");
		mCommentQuestionIv.setColorFilter(ResourceUtils.getColor(R.color.color_23B4F3));
		mCommentTv.setText("0".equals(mBean.getTopicCommentType()) ? "所有用户" : "仅加入用户");
	}

	/**
	 * Switches the ad picture area between two states. With no URL it hides the clear button and
	 * shows a camera placeholder. With a URL it shows the image, the clear button and a hint that
	 * tapping the image replaces it.
	 */
	private void showAdPic() {
		if (CommonUtils.isEmpty(mBean.getAdPicUrl())) {
			mClearIv.setVisibility(View.GONE);
			mAdPicTitleTv.setText("广告图设置");
			mAdPicIv.setImageResource(R.drawable.ic_circle_carmera);
		} else {
			mClearIv.setVisibility(View.VISIBLE);
			mAdPicTitleTv.setText(new SpanUtils().append("广告图设置")
				.append("(点击图片可更换)")
				.setForegroundColor(ResourceUtils.getColor(R.color.light_text_color))
				.create());
			ImageLoader2.getInstance()
				.displayImage(mBean.getAdPicUrl(), R.drawable.list_loading_goods, this.mAdPicIv, 7);
		}

	}

	/**
	 * Handles every click wired by the binder, choosing the action by view id.
	 */
	@OnClick({R.id.show_llyt, R.id.ad_pic_iv, R.id.ad_link_ll, R.id.admin_ll, R.id.clear_iv,
		R.id.audit_question_iv, R.id.show_type_question_iv, R.id.comment_question_iv,
		R.id.circle_info_cl, R.id.comment_llyt})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.circle_info_cl:
				ActivityNavigator.openCircleCreate(this, mBean, REQUEST_INFO);
				break;
			case R.id.admin_ll:
				// Recruiting is blocked while the platform review is pending (status 0) or after
				// it was rejected (status 2). Any other status goes on to request a share link.
				int auditStatus = mBean.getAuditStatus();
				if (auditStatus == 0) {
					showToast("平台审核中，暂不能招募");
					return;
				}
				if (auditStatus == 2) {
					showToast("平台审核不通过，不能招募");
					return;
				}
				getPresenter().getShareLink(mBean.getCircleId());
				break;
			case R.id.ad_pic_iv:
				chooseImage();
				break;
			// Clearing the picture empties the URL, redraws the placeholder and saves at once.
			case R.id.clear_iv:
				mBean.setAdPicUrl("");
				showAdPic();
				getPresenter().saveCircleAd(mBean);
				break;
			case R.id.ad_link_ll:
				ActivityNavigator.openAdLinksSelect(this, mBean, REQUEST_LINK);
				break;
			case R.id.audit_question_iv:
				showAuditExplainDialog();
				break;
			case R.id.show_type_question_iv:
				showShowTypeExplainDialog();
				break;
			case R.id.comment_question_iv:
				showCommentExplainDialog();
				break;
			case R.id.show_llyt:
				showSetShowTypeDialog();
				break;
			case R.id.comment_llyt:
				showSetCommentDialog();
				break;
		}
	}

	@Override
	protected int setLayoutResId() {
		return R.layout.activity_circle_setting;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * Does nothing when the link is empty, and shows a toast when no share platform is available.
	 * Otherwise it builds a poster that invites people to become this circle's admin and links to
	 * the given URL.
	 */
	private void shareCircleAdmin(String link) {
		if (CommonUtils.isEmpty(link)) {
			return;
		}
		Platform[] platforms = SharePlatforms.getDefaultPlatforms();
		if (platforms.length == 0) {
			showToast("无可使用分享方式");
			return;
		}

		SharePoster poster = new SharePoster();
		poster.setTitle("邀你成为" + mBean.getCircleName() + SellerConfig.getTslmAdminName());
		poster.setContent(SellerConfig.customer.getStoreName());
		poster.setImageUrl(mBean.getLogo());
		poster.setTargetUrl(link);
		ShareManager.getInstance()
			.share(mContext, poster, platforms, null, null);
	}

	/**
	 * Asks for camera and storage permission. Once granted, it opens a single-image picker that
	 * can also take a photo through the given file provider authority. The result arrives in
	 * onActivityResult as REQUEST_MATISSE.
	 */
	private void chooseImage() {
		PermissionRequester.Builder builder = new PermissionRequester.Builder(this);
		builder.setCallback(new PermissionCallback() {
			@Override
			public void onPermissionSuccessful() {
				Matisse.from(CircleSettingActivity.this)
					.choose(MimeType.ofImage())
					.theme(R.style.Matisse_Dracula)
					.countable(false)
					.maxSelectable(1)
					.thumbnailScale(0.85f)
					.imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
					.capture(true)
					.captureStrategy(
						new CaptureStrategy(true, "app.elsator.updateProvider"))
					.forResult(REQUEST_MATISSE);
			}

			@Override
			public void onPermissionFailure() {
				showToast("权限请求失败");
			}
		}).build().request(PermissionConstants.CAMERA, PermissionConstants.STORAGE);
	}

	/**
	 * An empty URL from the upload is ignored. Otherwise the URL is stored, the picture area is
	 * redrawn and the bean is saved.
	 */
	@Override
	public void submitAdPicSuccess(String url) {
		if (CommonUtils.isEmpty(url)) {
			return;
		}
		mBean.setAdPicUrl(url);
		showAdPic();
		getPresenter().saveCircleAd(mBean);
	}

	@Override
	public void getSharelinkSuccess(String link) {
		shareCircleAdmin(link);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each result code continues its own flow. For the ad picture the order is
		// REQUEST_MATISSE, then REQUEST_CROP, then compressPic on the presenter.
		switch (requestCode) {
			// Relies on mCropInfo having been set by the REQUEST_MATISSE branch before the crop
			// started.
			case REQUEST_CROP:
				// Falls back to the uncropped image when cropping was cancelled
				String picUrl = PathUtils
					.getPath(mContext, resultCode == RESULT_OK ? mCropInfo.getOutputUri() : mCropInfo.getSourceUri());
				getPresenter().compressPic(picUrl);
				break;
			case REQUEST_INFO:
				// The returned bean replaces mBean completely, and the whole screen is rendered
				// again from it.
				if (resultCode == RESULT_OK && null != data) {
					CircleBean circleBean = (CircleBean) data.getSerializableExtra("data");
					if (circleBean != null) {
						mBean = circleBean;
						initViews();
					}
				}
				break;
			case REQUEST_LINK:
				if (resultCode == RESULT_OK && null != data) {
					// A missing link type becomes 0. The type is stored in the bean as its string
					// form, for example "0".
					int linkType = data.getIntExtra("linkType", 0);
					String linkValue = data.getStringExtra("linkValue");
					String linkTitle = data.getStringExtra("linkTitle");
					mBean.setLinkType(String.valueOf(linkType));
					mBean.setLinkValue(linkValue);
					mBean.setLinkTitle(linkTitle);
					mAdLinkTitleTv.setText(linkTitle);
					getPresenter().saveCircleAd(mBean);
				}
				break;
			case REQUEST_MATISSE:
				if (resultCode == RESULT_OK) {
					// Only the first selected image is used, which matches the picker's limit of
					// one selection.
					List<Uri> result = Matisse.obtainResult(data);
					if (!CollectionUtils.isEmpty(result)) {
						mCropInfo = new CropInfo();
						mCropInfo.setSourceUri(result.get(0));
						Uri destUri = mCropInfo.createOutputUri(mContext);
						// If no output location can be created, a toast is shown and no crop is
						// started.
						if (destUri == null) {
							showToast("外部存储无法使用");
							return;
						}
						mCropInfo.setOutputUri(destUri);
						// The 75:23 aspect ratio matches the 750 by 230 output exactly: each side
						// is ten times the ratio.
						mCropInfo.setAspectX(75);
						mCropInfo.setAspectY(23);
						mCropInfo.setOutputX(750);
						mCropInfo.setOutputY(230);
						CropHelper.startCrop(this, mCropInfo, REQUEST_CROP);
					}
				}
				break;
			default:
				break;

		}
	}

	/**
	 * The explanation dialog is built once, with its text and a confirm button that dismisses it,
	 * and is shown again on later taps.
	 */
	private void showAuditExplainDialog() {
		if (mAuditExplainDialog == null) {
			mAuditExplainDialog = new TipsConfirmDialog(mContext);
			mAuditExplainDialog.setText(
				"开启审核后，新用户需管理员审核通过才能正式加入" + SellerConfig.getTslmCircleAlias());
			TextView mConfirm = mAuditExplainDialog.getConfirmBtn();
			mConfirm.setText("我知道了");
			mConfirm.setTextColor(ResourceUtils.getColor(R.color.color_23B4F3));
			mConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mAuditExplainDialog.dismiss();
				}
			});
		}
		mAuditExplainDialog.show();
	}

	private void showShowTypeExplainDialog() {
		if (mShowTypeExplainDialog == null) {
			mShowTypeExplainDialog = new TipsConfirmDialog(mContext);
			mShowTypeExplainDialog.setText("选择仅加入用户可见，则用户必须先加入才能查看帖子");
			TextView mConfirm = mShowTypeExplainDialog.getConfirmBtn();
			mConfirm.setText("我知道了");
			mConfirm.setTextColor(ResourceUtils.getColor(R.color.color_23B4F3));
			mConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mShowTypeExplainDialog.dismiss();
				}
			});
		}
		mShowTypeExplainDialog.show();
	}

	/**
	 * The dialog is created once, but its labels and listener are set again on each show. The
	 * value passed to onSelect is compared directly with the stored show type code. Picking the
	 * current value saves nothing.
	 */
	private void showSetShowTypeDialog() {
		if (mShowTypeChoiceDialog == null) {
			mShowTypeChoiceDialog = new TwoChoiceBottomDialog(this);
		}
		mShowTypeChoiceDialog.setData("所有用户可见", "仅加入用户可见");
		mShowTypeChoiceDialog.setOnSelectListener(
			new TwoChoiceBottomDialog.OnSelectListener() {
				@Override
				public void onSelect(String select) {
					if (select.equals(mBean.getShowType())) {
						return;
					}
					mShowTypeTv.setText("0".equals(select) ? "所有用户可见" : "仅加入用户可见");
					mBean.setShowType(select);
					getPresenter().saveCircleAd(mBean);
				}
			});
		mShowTypeChoiceDialog.show();
	}

	private void showCommentExplainDialog() {
		if (mCommentExplainDialog == null) {
			mCommentExplainDialog = new TipsConfirmDialog(mContext);
			mCommentExplainDialog.setText("选择仅加入用户，则用户必须先加入才能评论帖子");
			TextView mConfirm = mCommentExplainDialog.getConfirmBtn();
			mConfirm.setText("我知道了");
			mConfirm.setTextColor(ResourceUtils.getColor(R.color.color_23B4F3));
			mConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mCommentExplainDialog.dismiss();
				}
			});
		}
		mCommentExplainDialog.show();
	}

	/**
	 * Works the same way as the show type choice, but for the topic comment type, where "0" is
	 * shown as all users.
	 */
	private void showSetCommentDialog() {
		if (mCommentChoiceDialog == null) {
			mCommentChoiceDialog = new TwoChoiceBottomDialog(this);
		}
		mCommentChoiceDialog.setData("所有用户", "仅加入用户");
		mCommentChoiceDialog.setOnSelectListener(
			new TwoChoiceBottomDialog.OnSelectListener() {
				@Override
				public void onSelect(String select) {
					if (select.equals(mBean.getTopicCommentType())) {
						return;
					}
					mCommentTv.setText("0".equals(select) ? "所有用户" : "仅加入用户");
					mBean.setTopicCommentType(select);
					getPresenter().saveCircleAd(mBean);
				}
			});
		mCommentChoiceDialog.show();
	}

	/**
	 * Dismisses any of the three explanation dialogs that is still showing as the activity is
	 * destroyed, then drops the references to them.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mAuditExplainDialog != null) {
			if (mAuditExplainDialog.isShowing()) {
				mAuditExplainDialog.dismiss();
			}
			mAuditExplainDialog = null;
		}
		if (mShowTypeExplainDialog != null) {
			if (mShowTypeExplainDialog.isShowing()) {
				mShowTypeExplainDialog.dismiss();
			}
			mShowTypeExplainDialog = null;
		}
		if (mCommentExplainDialog != null) {
			if (mCommentExplainDialog.isShowing()) {
				mCommentExplainDialog.dismiss();
			}
			mCommentExplainDialog = null;
		}
	}
}
