/*
 * Lets the user add a title, a linked goods item and a publish channel to a recorded MP4, then
 * uploads the video and submits it. onCreateMvp reads the video path from the intent and, once
 * permissions are granted, grabs a cover frame and prefetches the channel list. The presenter
 * answers through the VideoPublishView callbacks below. Publishing runs from the publish button
 * through showSaveDialog and the uploader's result listener to submitVideo, then
 * loadShortVideoDetail, and ends with a sticky event that opens the play screen. Tapping the cover
 * plays a preview overlay, which back, pause and playback completion all close.
 */
package app.elsator.view.shortvideo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.event.ShortVideoEvent;
import app.elsator.model.javabean.goodsManage.GoodsManageBean;
import app.elsator.model.javabean.shortvideo.ShortVideoBean;
import app.elsator.model.javabean.shortvideo.VideoPublishChannelBean;
import app.elsator.view.shortvideo.videoplay.ShortVideoPlayActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.dalrovex.pldroidplayer.PlayerHelper;
import com.dalrovex.pldroidshortvideo.VideoSetConfig;
import com.dalrovex.pldroidshortvideo.event.CoverEvent;
import com.dalrovex.pldroidshortvideo.bean.ShortVideoSetBean;
import com.dalrovex.pldroidshortvideo.dialog.CustomProgressDialog;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.dialog.BaseConfirmDialog;
import com.sylarix.androidframe.file.FileHelper;
import com.sylarix.androidframe.permission.PermissionConstants;
import com.sylarix.androidframe.permission.callback.PermissionCallback;
import com.sylarix.androidframe.utils.emoji.EmojiFilter;
import com.sylarix.androidframe.utils.log.LogUtils;
import com.sylarix.module.common.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShortVideoPublishActivity extends LdySBaseMvpActivity<VideoPublishContract.VideoPublishView, ShortVideoPresenter> implements VideoPublishContract.VideoPublishView {
    /**
     * Request code passed to the goods picker and matched again in onActivityResult.
     */
    private static final int Request_AddGoods = 1;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.input_et)
    EditText mInputEt;
    @Bind(R.id.cover_iv)
    ImageView mCoverIv;
    @Bind(R.id.goods_title_tv)
    TextView mGoodsTitleTv;
    @Bind(R.id.change_goods_tv)
    TextView mChangeGoodsTv;
    @Bind(R.id.channel_tv)
    TextView mChannelTv;
    @Bind(R.id.publish_btn)
    Button mPublishBtn;
    @Bind(R.id.video_texture_group)
    FrameLayout mVideoTextureGroup;
    @Bind(R.id.video_texture_view)
    PLVideoTextureView mPLVideoTextureView;
    private PLMediaFile mPLMediaFile;
    private CustomProgressDialog mSaveDialog;
    private VideoPublishChannelDialog mChannelDialog;
    private BaseConfirmDialog mQuitDialog;
    /**
     * Permits an automatic token reload followed by a resubmit. getShortVideoSettingFinish clears
     * it right after the automatic re-click, so later failures show an error instead of reloading
     * again.
     */
    private boolean mNeedRetry = true;
    /**
     * The video file to upload and the current cover image. The cover starts as the path passed in
     * the intent, and getImagePathFromAlbum replaces it.
     */
    private String mMp4path = "", mCoverPicPath = "";
    /**
     * Position of the cover frame in milliseconds. It is 1 when the intent does not carry it.
     */
    private long mCoverTimeMs;
    /**
     * Kept as strings because submitVideo takes them that way. Both are filled once from the media
     * file in onCreateMvp.
     */
    private String mShortVideoWidth = "", mShortVideoHeight = "";
    /**
     * Null until the first channel load returns. onViewClicked uses its emptiness to choose
     * between fetching the list and showing the cached dialog.
     */
    private List<VideoPublishChannelBean> mChannelList;
    /**
     * Set only from the goods picker result. While it is null, getItemIdsJson sends an empty
     * string.
     */
    private GoodsManageBean mSelectedGoods;
    // 发布目标，由频道弹窗选择
    private String mPublishTarget;
    private PLShortVideoUploader mVideoUploadManager;
    /**
     * One shared instance, so that startPLVideo and stopCurVideoView can cancel a pending delayed
     * start with removeCallbacks.
     */
    private final Runnable mStartVideoRunnable = new Runnable() {
        @Override
        public void run() {
            mPLVideoTextureView.setVideoPath(mMp4path);
            mPLVideoTextureView.start();
        }
    };

    @NonNull
    @Override
    public ShortVideoPresenter createPresenter() {
        return new ShortVideoPresenter(mContext);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // Everything below needs the video path, so the screen closes at once when the intent
        // lacks it.
        if (!initIntent()) {
            finish();
            return;
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFF8F8F8));
        // The media file is opened before the views are set up, because its dimensions and frames
        // feed both the submission and the cover grab.
        mPLMediaFile = new PLMediaFile(mMp4path);
        mShortVideoWidth = String.valueOf(mPLMediaFile.getVideoWidth());
        mShortVideoHeight = String.valueOf(mPLMediaFile.getVideoHeight());
        initView();
        initVideoUploadManager();
        initPLVideoTextureView();
        // Cover extraction and the channel prefetch wait for storage, camera and microphone
        // access. Denial closes the screen.
        requestPermission(new PermissionCallback() {
            @Override
            public void onPermissionSuccessful() {
                saveCoverFrame(mCoverPicPath, mCoverTimeMs);
                // Passing false only caches the channel list. The dialog stays hidden until the
                // user taps the channel row.
                getPresenter().loadPublishTargets(false);
            }

            @Override
            public void onPermissionFailure() {
                finish();
            }
        }, PermissionConstants.STORAGE, PermissionConstants.CAMERA, PermissionConstants.MICROPHONE);
    }

    private boolean initIntent() {
        mMp4path = getIntent().getStringExtra("MP4_PATH");
        mCoverPicPath = getIntent().getStringExtra("videoCoverPicPath");
        mCoverTimeMs = getIntent().getLongExtra("videoCoverPicTime", 1L);
        // Only the video path is checked. A missing cover path is caught later, when the user
        // presses publish.
        return !CommonUtils.isEmpty(mMp4path);
    }

    private void initView() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "发布");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBack();
            }
        });
        // The publish button starts disabled, because the title is empty.
        changePublishBtnStatus(false);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only while the trimmed title is non-empty. For example, a
                // title of "  " keeps it disabled.
                String trim = s.toString().trim();
                changePublishBtnStatus(!CommonUtils.isEmpty(trim));
            }
        });
        mChannelDialog = new VideoPublishChannelDialog(mContext, new VideoPublishChannelDialog.ChannelCallback() {
            @Override
            public void onChannelsChanged(String targetType, String targetName) {
                // The type is kept for submission and the display name is shown in the row. Until
                // a channel is picked, mPublishTarget stays null.
                mPublishTarget = targetType;
                mChannelTv.setText(targetName);
            }
        });
    }

    private void onClickBack() {
        // Back closes the preview first if it is showing. Otherwise it leaves at once when no
        // title was typed, and asks for confirmation when one was.
        if (mVideoTextureGroup.getVisibility() == View.VISIBLE) {
            stopCurVideoView();
        } else if (CommonUtils.isEmpty(mInputEt.getText().toString().trim())) {
            finishAnimation();
        } else {
            showQuitDialog();
        }
    }

    private void saveCoverFrame(String coverPath, long current) {
        showRequestLoading();
        // Takes the frame at mCoverTimeMs at the video's full resolution and hands it to the
        // presenter. It then deletes the file at coverPath, the path passed in the intent.
        PLVideoFrame frame = mPLMediaFile.getVideoFrameByTime(current, true,
                mPLMediaFile.getVideoWidth(), mPLMediaFile.getVideoHeight());
        getPresenter().saveCover(frame);
        if (!CommonUtils.isEmpty(coverPath))
            FileHelper.deleteFile(coverPath);
    }

    private void changePublishBtnStatus(boolean visibility) {
        // Returns early when the state is unchanged, so the background is restyled only on a real
        // change.
        if (mPublishBtn.isEnabled() == visibility) return;
        mPublishBtn.setEnabled(visibility);
        ViewStyler.getInstance().applyColorPair(mPublishBtn, SizeUtils.dp2px(5f)
                , visibility ? R.color.color_23B4F3 : R.color.color_BBBBBB);
    }

    private void initVideoUploadManager() {
        PLUploadSetting setting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(mContext, setting);
        mVideoUploadManager.setUploadProgressListener(new PLUploadProgressListener() {
            @Override
            public void onUploadProgress(String filePath, final double percent) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mSaveDialog != null && mSaveDialog.isShowing()) {
                            // The uploader gives a fraction, which is scaled to a whole
                            // percentage. For example, 0.375 becomes 37, and 1 closes the dialog.
                            mSaveDialog.setProgress((int) (percent * 100));

                            if (1 == percent) {
                                if (mSaveDialog.isShowing()) {
                                    mSaveDialog.dismiss();
                                }
                            }
                        }
                    }
                });
            }
        });

        mVideoUploadManager.setUploadResultListener(new PLUploadResultListener() {
            @Override
            public void onUploadVideoSuccess(JSONObject jsonObject) {
                try {
                    String videoKey = jsonObject.getString("key");
                    // The stored object key is joined to the configured domain. For example, key
                    // "abc" becomes "<domain>/abc".
                    final String videoUrl = VideoSetConfig.getInstance().getDomainUrl() + "/" + videoKey;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mSaveDialog.isShowing()) mSaveDialog.dismiss();
                            String title = mInputEt.getText().toString();
                            // The upload only stores the file. The post itself is created here,
                            // from the cover, the URL, the raw title, the dimensions, the goods
                            // JSON and the channel.
                            getPresenter().submitVideo(mCoverPicPath, videoUrl, title, mShortVideoWidth,
                                    mShortVideoHeight, getItemIdsJson(), mPublishTarget);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mSaveDialog.isShowing()) mSaveDialog.dismiss();
                }
            }

            @Override
            public void onUploadVideoFailed(final int statusCode, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Status -2 closes the dialog silently, with no retry and no toast.
                        if (statusCode == -2) {
                            if (mSaveDialog.isShowing()) mSaveDialog.dismiss();
                            return;
                        }
                        // While a retry is still allowed, any other failure reloads the settings
                        // with auto-submit. getShortVideoSettingFinish then presses publish again.
                        if (mNeedRetry) {////重新获取token发布
                            getPresenter().loadSettings(true);
                        } else {
                            if (mSaveDialog.isShowing()) mSaveDialog.dismiss();
                            showToast("上传失败, statusCode = " + statusCode + " error = " + error);
                            ErrorLogger.log("RequestApi", "上传失败, statusCode = " + statusCode + " error = " + error);
                        }
                    }
                });
            }
        });
    }

    private String getItemIdsJson() {
        // The JSON has the shape {"itemIds":[{"itemId":<local id>}]}. With no goods selected, or
        // on a JSON error, the result is an empty string.
        if (mSelectedGoods != null) {
            try {
                JSONObject object = new JSONObject();
                JSONArray array = new JSONArray();
                JSONObject itemobj = new JSONObject();
                itemobj.put("itemId", mSelectedGoods.getLocalItemId());
                array.put(itemobj);
                object.put("itemIds", array);
                return object.toString().trim();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private void initPLVideoTextureView() {
        PlayerHelper.PlayerOptions options = new PlayerHelper.PlayerOptions();
        options.setLogLevel(2).setPrepareTimeout(5)
                .setReadCacheTimeout(30000);
        PlayerHelper.setOptions(mPLVideoTextureView, options);
        mPLVideoTextureView.setLooping(false);
        mPLVideoTextureView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // Info codes are only logged here and never change playback.
                switch (what) {
                    case 1:
                        LogUtils.log("what = 未知消息");
                        break;
                    case 3:
                        LogUtils.log("what = 第一帧视频已成功渲染");
                        break;
                    case 200:
                        LogUtils.log("what = 连接成功");
                        break;
                    case 340:
                        LogUtils.log("what = 读取到 metadata 信息");
                        break;
                    case 565:
                        LogUtils.log("what = 上一次 seekTo 操作尚未完成");
                        break;
                    case 802:
                        LogUtils.log("what = 硬解失败，自动切换软解");
                        break;
                    case 1345:
                        LogUtils.log("what = 离线缓存的部分播放完成");
                        break;
                    case 8088:
                        LogUtils.log("what = loop 中的一次播放完成");
                        break;
                    case 701:
                        LogUtils.log("what = 开始缓冲");
                        break;
                    case 702:
                        LogUtils.log("what = 停止缓冲");
                        break;
                    default:
                        break;
                }
            }
        });
        mPLVideoTextureView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int errorCode) {
                // Returns false only for -3. Every other code returns true after, at most, a log
                // line and a toast.
                switch (errorCode) {
                    case -1:
                        LogUtils.log("errorCode = 未知错误");
                        ToastUtil.show(mContext, "播放视频失败，请尝试重新进入页面");
                        break;
                    case -2:
                        LogUtils.log("errorCode = 播放器打开失败");
                        break;
                    case -3:
                        LogUtils.log("errorCode = 网络异常");
                        return false;
                    case -2003:
                        ToastUtil.show(mContext, "播放视频失败，请尝试重新进入页面");
                        break;
                    case -2008:
                        LogUtils.log("errorCode = 播放器已被销毁");
                        ToastUtil.show(mContext, "播放视频失败，请尝试重新进入页面");
                        break;
                    case -4410:
                        LogUtils.log("errorCode = AudioTrack 初始化失败");
                        ToastUtil.show(mContext, "初始化失败，无法播放视频");
                        break;
                    case -9527:
                        LogUtils.log("errorCode = 需要升级");
                        ToastUtil.show(mContext, "需要升级，无法播放视频");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        mPLVideoTextureView.setOnVideoSizeChangedListener(new PLOnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                // Fits the video inside its parent while keeping its aspect ratio. The ratios are
                // compared by cross-multiplying so no division happens before the branch. For a
                // 1080x1920 parent and a 1280x720 video, 720*1080=777600 is less than
                // 1920*1280=2457600, so the size becomes 1080 wide and 777600/1280=607 high. A
                // 720x1280 video ties, at 1382400 each, and fills 1080x1920.
                FrameLayout mVideoSizeLayout = (FrameLayout) mPLVideoTextureView.getParent();
                int vs_width = mVideoSizeLayout.getWidth();
                int vs_height = mVideoSizeLayout.getHeight();
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mPLVideoTextureView.getLayoutParams();
                int set_height = height * vs_width;
                int limit_height = vs_height * width;
                if (set_height < limit_height) {
                    lp.width = vs_width;
                    lp.height = set_height / width;
                } else {
                    lp.height = vs_height;
                    lp.width = limit_height / height;
                }
                // Centering puts the leftover space evenly on both sides.
                lp.gravity = Gravity.CENTER;
                mPLVideoTextureView.setLayoutParams(lp);
            }
        });
        mPLVideoTextureView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                // The preview runs once, because looping is off, and it closes itself at the end.
                stopCurVideoView();
            }
        });
    }

    private void startPLVideo() {
        if (mPLVideoTextureView == null) return;
        mVideoTextureGroup.setVisibility(View.VISIBLE);
        // Removing any pending start before posting a new one means repeated taps schedule one
        // start, 500 ms after the last tap.
        mPLVideoTextureView.removeCallbacks(mStartVideoRunnable);
        mPLVideoTextureView.postDelayed(mStartVideoRunnable, 500);
    }

    private void stopCurVideoView() {
        // The overlay is hidden before the null check, so it always disappears even when there is
        // no player view.
        mVideoTextureGroup.setVisibility(View.GONE);
        if (mPLVideoTextureView == null) return;
        // Cancels a start that was posted but has not run yet, so the preview cannot reappear
        // after it was closed.
        mPLVideoTextureView.removeCallbacks(mStartVideoRunnable);
        resetConfig();
        mPLVideoTextureView.stopPlayback();
    }

    private void resetConfig() {
        if (mPLVideoTextureView == null) return;
        mPLVideoTextureView.setRotation(0);
        mPLVideoTextureView.setMirror(false);
    }

    private void showSaveDialog() {
        // The dialog is built once and reused. Cancelling it cancels the upload in progress.
        if (mSaveDialog == null) {
            mSaveDialog = new CustomProgressDialog(mContext);
            mSaveDialog.setMessage("上传中...");
            mSaveDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    mVideoUploadManager.cancelUpload();
                }
            });
        }
        if (!mSaveDialog.isShowing()) {
            mSaveDialog.show();
        }
    }

    private void showQuitDialog() {
        // The quit dialog is built once, with a centered prompt as its content. Confirm closes the
        // dialog and finishes the screen, and cancel only closes the dialog.
        if (mQuitDialog == null) {
            mQuitDialog = new BaseConfirmDialog(this);
            mQuitDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mQuitDialog.dismiss();
                }
            });
            mQuitDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mQuitDialog.dismiss();
                    finishAnimation();
                }
            });
            TextView tv = new TextView(this);
            tv.setTextSize(15);
            tv.setTextColor(getResources().getColor(R.color.dark_text_color));
            tv.setText("是否退出编辑？");
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(92)));
            mQuitDialog.setBaseDialogContentView(tv);
        }
        if (!mQuitDialog.isShowing()) {
            mQuitDialog.show();
        }
    }

    @OnClick({R.id.publish_btn, R.id.goods_ll, R.id.channel_ll, R.id.cover_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_btn:
                // The checks run in order: the cover path is set, the cover file exists, and the
                // title is non-empty. The first check that fails shows its toast and stops.
                if (CommonUtils.isEmpty(mCoverPicPath)) {
                    showToast("请添加封面!");
                    return;
                }
                if(!FileUtils.isFile(mCoverPicPath)){
                    showToast("封面图异常!");
                    return;
                }
                String title = mInputEt.getText().toString();
                if (CommonUtils.isEmpty(title)) {
                    showToast("为视频写下心得吧");
                    return;
                }
                String filterInput = EmojiFilter.filter(mInputEt.getText().toString());
                // Uploads only when emoji filtering removed nothing. For example, a 6-character
                // title with one 2-char emoji filters to 4 characters. The text is then replaced
                // with the filtered version, the cursor moves to the end, and the user must tap
                // publish again.
                if (!CommonUtils.isEmpty(filterInput) && filterInput.length() == title.length()) {
                    uploadVideo();
                } else {
                    showToast("暂不支持Emoji表情，已进行过滤");
                    mInputEt.setText(filterInput);
                    mInputEt.setSelection(filterInput.length());
                }
                break;
            case R.id.cover_iv:
                startPLVideo();
                break;
            case R.id.goods_ll:
                ActivityNavigator.openVideoGoodsAdd(this, mSelectedGoods, Request_AddGoods);
                break;
            case R.id.channel_ll:
                // Fetches the list and shows the dialog on first use, or when the prefetch came
                // back empty. Otherwise it reuses the cached list.
                if (CollectionUtils.isEmpty(mChannelList)) {////只获取一次
                    getPresenter().loadPublishTargets(true);
                } else {
                    mChannelDialog.show();
                }
                break;
        }
    }

    private void uploadVideo() {
        // The progress dialog shows before the token check, so the missing-token path must close
        // it or leave it for the retry.
        showSaveDialog();
        if (CommonUtils.isEmpty(VideoSetConfig.getInstance().getUploadToken())) {
            showToast("获取不到Token,请重新尝试");
            // With retry allowed, the settings reload with auto-submit and the dialog stays up.
            // Without retry, the dialog closes.
            if (mNeedRetry) {
                getPresenter().loadSettings(true);
            } else if (mSaveDialog.isShowing()) {
                mSaveDialog.dismiss();
            }
            return;
        }
        mVideoUploadManager.startUpload(mMp4path, VideoSetConfig.getInstance().getUploadToken());
    }

    @Override
    public void getImagePathFromAlbum(String path) {
        mCoverPicPath = path;
        ImageLoader2.getInstance()
                .display(mCoverPicPath, R.drawable.list_loading_goods2, mCoverIv);
        getPresenter().loadSettings(false);
    }

    @Override
    public void getShortVideoSettingFinish(ShortVideoSetBean data, boolean needAutoSubmit) {
        if (needAutoSubmit) {
            // performClick runs the whole publish path again with the refreshed settings.
            // mNeedRetry is cleared only after it returns.
            mPublishBtn.performClick();
            mNeedRetry = false;
        }
    }

    @Override
    public void getPublishTargetLisResult(List<VideoPublishChannelBean> data, boolean needTargetDialog) {
        // The list is cached even when the dialog is not shown, so later taps on the channel row
        // reuse it.
        mChannelList = data;
        mChannelDialog.setData(data);
        if (needTargetDialog)
            mChannelDialog.show();
    }

    @Override
    public void submitShortVideoFinish(String videoId) {
        showToast("发布成功");
        // The event is posted and the local cover file is deleted before the new video's detail is
        // fetched for the play screen.
        EventBus.getDefault().post(new CoverEvent());
        FileHelper.deleteFile(mCoverPicPath);
        getPresenter().loadShortVideoDetail(videoId);
    }

    @Override
    public void getBusinessShortVideoDetail(ShortVideoBean bean) {
        // The new video is wrapped in a one-item list with route 3 and a publish flag. It is
        // posted sticky, because the play screen is only started afterwards and must still receive
        // it.
        List<ShortVideoBean> beanList = new ArrayList<>();
        beanList.add(bean);
        ShortVideoEvent event = new ShortVideoEvent();
        event.setShortVideoList(beanList);
        event.setRoute(3);
        event.setFromPublish(true);
        EventBus.getDefault().postSticky(event);
        startActivity(new Intent(mContext, ShortVideoPlayActivity.class));
        finish();
    }

    @Override
    public void onError() {
        // Any error reported by the presenter closes the screen.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked. A null intent or a missing "goods" extra keeps the
        // previous selection.
        if (requestCode == Request_AddGoods) {
            if (data == null) return;
            GoodsManageBean bean = (GoodsManageBean) data.getSerializableExtra("goods");
            if (bean == null) return;
            mSelectedGoods = bean;
            mGoodsTitleTv.setText(bean.getTitle());
            mChangeGoodsTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_short_video_publish;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check makes holding back trigger onClickBack only once. false is
        // returned in all cases.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onClickBack();
        }
        return false;
    }

    @Override
    protected void onPause() {
        // Leaving the screen stops the preview and cancels any pending start.
        if (mVideoTextureGroup.getVisibility() == View.VISIBLE) {
            stopCurVideoView();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The channel dialog is destroyed before the activity and the reference is dropped.
        if (mChannelDialog != null) {
            mChannelDialog.destroy();
            mChannelDialog = null;
        }
        super.onDestroy();
    }
}
