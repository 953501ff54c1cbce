/*
 * Lets the user pick a time range of the video whose path arrives in the MP4_PATH extra, then
 * trims that range and passes the result to CoverPickerLauncher. Setup reads duration and size
 * through PLMediaFile, starts a looping VideoView preview and, once the frame strip has a width,
 * asks CoverFrameLoader for SLICE_COUNT evenly spaced thumbnails. Their arrival places the two
 * drag handles on the strip ends, enables touch and shows the next button. Dragging moves a handle
 * and its masks. Releasing turns the handle centers into mSelectedBeginMs and mSelectedEndMs and
 * restarts playback. The next button trims in ACCURATE mode, optionally transcodes, then launches
 * the cover picker.
 */
package com.dalrovex.pldroidshortvideo.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.FileUtils;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.dalrovex.pldroidshortvideo.CachePaths;
import com.dalrovex.pldroidshortvideo.CoverPickerLauncher;
import com.dalrovex.pldroidshortvideo.ErrorMessages;
import com.dalrovex.pldroidshortvideo.R;
import com.dalrovex.pldroidshortvideo.VideoSetConfig;
import com.dalrovex.pldroidshortvideo.event.CoverEvent;
import com.dalrovex.pldroidshortvideo.bean.CoverFrameBean;
import com.dalrovex.pldroidshortvideo.dialog.CustomProgressDialog;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.permission.PermissionConstants;
import com.sylarix.androidframe.permission.PermissionRequester;
import com.sylarix.androidframe.permission.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择视频裁剪
 */
public class ShortVideoTrimActivity extends AppCompatActivity implements View.OnClickListener, CoverFrameLoader.FrameCallback {

	/**
	 * Width-to-height ratio 9:16 = 0.5625, so each thumbnail is taller than it is wide.
	 */
	private final static float W_H = 9f / 16f;

	private final static float COVER_FRAME_W_DP = 72;
	/**
	 * 72 / 0.5625 gives 128.
	 */
	private final static float COVER_FRAME_H_DP = COVER_FRAME_W_DP / W_H;

	/**
	 * The strip width is split into this many equal slices and the duration into this many equal
	 * timestamps.
	 */
	private final static int SLICE_COUNT = 8;

	private VideoView mPreview;
	private LinearLayout mVideoFrameList;
	private Toolbar mToolbar;
	private TextView mNextTv;
	private TextView mDuration;
	private TextView mRange;

	private ImageView mHandlerLeft;
	private ImageView mHandlerRight;
	//上下两个遮罩
	private ImageView mHandlerImageTop;
	private ImageView mHandlerImageBottom;

	/**
	 * Measured on first layout and 0 until then; clamping and mask math offset by half of each, so
	 * a handle's center marks the cut point.
	 */
	private int mHandlerLeftWidth;
	private int mHandlerRightWidth;

	private String mMp4path = "";
	private CoverFrameLoader mPrenster;
	private CustomProgressDialog mProcessingDialog;

	/**
	 * Stays false until thumbnails are added, so handle touches are swallowed before the strip and
	 * mSlicesTotalLength exist.
	 */
	private boolean mIsCanTouch = false;

	private int mSliceWidth;
	private int mSliceHeight;

	//可操作的总共长度
	private int mSlicesTotalLength;

	private PLShortVideoTrimmer mShortVideoTrimmer;
	private PLMediaFile mMediaFile;

	/**
	 * Screen width, used to turn a mask's right edge into a rightMargin.
	 */
	private int mWidthPixels;

	/**
	 * Source video size, used by videoTranscoder to keep the aspect ratio.
	 */
	private int mVideoWidth;
	private int mVideoHeight;

	private Context mContext;
    private PLShortVideoTranscoder mShortVideoTranscoder;
    //是否重新转码
    private boolean mIsTranscoder = true;
	/**
	 * Read from EXTRA_IS_FROM_LIVE_TASK and forwarded unchanged to the cover picker.
	 */
	private boolean mIsLiveTaskDetail;

	/**
	 * Selected range in ms; begin starts at 0 and end at the full duration, so before any drag the
	 * whole video is selected.
	 */
	private long mSelectedBeginMs = 0;
	private long mSelectedEndMs = 0;

	private long mDurationMs = 0;

	/**
	 * Created on the main thread, so the range poll posted here runs where the VideoView may be
	 * touched.
	 */
	private Handler mHandler = new Handler();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//　隐藏状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Without a path nothing can be trimmed, so the activity finishes before inflating the
		// layout or registering with the bus.
		mMp4path = getIntent().getStringExtra("MP4_PATH");
		if(CommonUtils.isEmpty(mMp4path)){
			finish();
			return;
		}
		this.mContext = this;
		setContentView(R.layout.activity_short_video_trim);
		// Registered so onEvent can close this screen; unregistered in onDestroy.
		EventBus.getDefault().register(this);
		// 是否来自直播任务
		if (getIntent() != null) {
			mIsLiveTaskDetail = getIntent().getBooleanExtra("EXTRA_IS_FROM_LIVE_TASK", false);
		}
		// initViews must run first because init writes to mDuration and mPreview.
		initViews();
		init();
		// Only denial has an effect here, finishing the activity with a toast.
		new PermissionRequester.Builder(this).setCallback(new PermissionCallback() {

			@Override
			public void onPermissionSuccessful() {

			}

			@Override
			public void onPermissionFailure() {
				finish();
				ToastUtil.showFailCenter(mContext, "权限请求失败");

			}
		}).build().request(PermissionConstants.CAMERA, PermissionConstants.MICROPHONE, PermissionConstants.STORAGE);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CoverEvent event) {
		// Type 0 closes this screen; other types are ignored.
		if (event.getType() == 0) {
			finish();
		}
	}

	/**
	 * Creates the loader lazily with this activity as its FrameCallback, so getCoverFrameFinish
	 * receives the thumbnails.
	 */
	private CoverFrameLoader getPresenter() {
		if (mPrenster == null) {
			mPrenster = new CoverFrameLoader(this);
		}
		return mPrenster;
	}

	private void initViews() {
		mPreview = findViewById(R.id.preview);
		mToolbar = findViewById(R.id.toolbar);
		mNextTv = findViewById(R.id.next_tv);
		mDuration = findViewById(R.id.duration);
		mRange = findViewById(R.id.range);
		mVideoFrameList = findViewById(R.id.video_frame_list);
		mHandlerLeft = findViewById(R.id.handler_left);
		mHandlerImageTop = findViewById(R.id.handler_image_top);
		mHandlerRight = findViewById(R.id.handler_right);
		mHandlerImageBottom = findViewById(R.id.handler_image_bottom);

		// Hidden until thumbnails arrive in getCoverFrameFinish, so onDone cannot run before the
		// strip is built.
		mNextTv.setVisibility(View.GONE);

		mNextTv.setOnClickListener(this);
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


	}

    private void init() {
        mWidthPixels = ScreenUtils.getScreenWidth();

		// 截取短视频
		mShortVideoTrimmer = new PLShortVideoTrimmer(this, mMp4path, CachePaths.TRIM_FILE_PATH);

		mMediaFile = new PLMediaFile(mMp4path);
		mVideoWidth = mMediaFile.getVideoWidth();
		mVideoHeight = mMediaFile.getVideoHeight();
		mSelectedEndMs = mDurationMs = mMediaFile.getDurationMs();
		mDuration.setText("时长: " + formatTime(mDurationMs));

		mPreview.setVideoPath(mMp4path);
		// When playback reaches the file's end, play restarts at the selected begin, so the
		// preview loops.
		mPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				play();
			}
		});
		initVideoFrameList();
	}

	/**
	 * Minutes are the whole-minute count and seconds the remainder: 125000 ms gives 2 and 125 -
	 * 120 = 5, shown as 02:05; minutes are not capped, so 3700000 ms shows 61:40.
	 */
	private String formatTime(long durationMs) {
		return String.format(Locale.CHINA, "%02d:%02d",
				TimeUnit.MILLISECONDS.toMinutes(durationMs),
				TimeUnit.MILLISECONDS.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(
						TimeUnit.MILLISECONDS.toMinutes(durationMs))
		);
	}

	private void initVideoFrameList() {
		updateRangeText();

		mHandlerLeft.setOnTouchListener(new View.OnTouchListener() {

			// Recomputed on every move, so nothing carries over between gestures.
			float oldX;
			float newX;
			float leftX;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (!mIsCanTouch) {
					return true;
				}

				switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:
						break;

					case MotionEvent.ACTION_MOVE:
						// event.getX is relative to the handle, so adding the handle's current x
						// gives the finger's x in the parent, proposed as the handle's new left
						// edge.
						oldX = v.getX();
						newX = event.getX();
						leftX = oldX + newX;

						updateHandlerLeftPosition(oldX, leftX);

						break;

					case MotionEvent.ACTION_UP:

						// Range and playback are recomputed only on release, not on every move.
						calculateRange();
						break;

					default:
						break;
				}
				return true;
			}
		});

		mHandlerRight.setOnTouchListener(new View.OnTouchListener() {

			float oldX;
			float newX;
			float rightX;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (!mIsCanTouch) {
					return true;
				}

				switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:
						break;

					case MotionEvent.ACTION_MOVE:

						oldX = v.getX();
						newX = event.getX();
						rightX = oldX + newX;

						updateHandlerRightPosition(oldX, rightX);

						break;

					case MotionEvent.ACTION_UP:

						calculateRange();

						break;

					default:
						break;
				}
				return true;
			}
		});

		// Widths are known only after layout, so each listener reads once and removes itself to
		// skip later layout passes.
		mHandlerLeft.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				mHandlerLeft.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				mHandlerLeftWidth = mHandlerLeft.getWidth();
			}
		});

		mHandlerRight.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				mHandlerRight.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				mHandlerRightWidth = mHandlerRight.getWidth();
			}
		});

		mVideoFrameList.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				mVideoFrameList.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				// Integer division drops the remainder: a 1001 px strip gives 125 px slices and a
				// 1000 px total, which calculateRange treats as the full duration.
				mSliceWidth = mVideoFrameList.getWidth() / SLICE_COUNT;
				// With 125 px slices, 125 / 0.5625 = 222.2, truncated to 222 px.
				mSliceHeight = (int) (mSliceWidth / W_H);
				mSlicesTotalLength = mSliceWidth * SLICE_COUNT;

				ArrayList<Long> ts = new ArrayList<>();
				for (int i = 0; i < SLICE_COUNT; i++) {
					// Timestamps start at 0 and step by duration / SLICE_COUNT; for 16000 ms they
					// are 0, 2000 up to 14000, one step short of the end.
					ts.add((long) (mDurationMs * (i * 1.0f / SLICE_COUNT)));
				}
				getPresenter().loadCoverFrames(mMediaFile, ts, true, mSliceWidth, mSliceHeight);
			}
		});
	}

	/**
	 * Clamps the proposed x so the handle's center stays at or right of the strip start and its
	 * right edge stays left of the right handle, then respans both masks between the handle
	 * centers.
	 */
	private void updateHandlerLeftPosition(float oldX, float leftX) {

		//在左手柄滑动的时候，确定横坐标的区间。确保不能在两边的手柄外面滑动，
		int frameLeftEdge = (int) mVideoFrameList.getX();
		int frameRightEdge = frameLeftEdge + mVideoFrameList.getWidth();
		//偏移width的一半，把手柄放在合适的位置
		int handlerLeftPosition = leftX > frameLeftEdge - mHandlerLeftWidth / 2 ?
				(int) leftX : frameLeftEdge - mHandlerLeftWidth / 2;

		//当计算后的位置超出了最右边的有效区间，就重置reset最右边
		if (leftX + mHandlerLeftWidth >= mHandlerRight.getX()) {
			// Touching or crossing the right handle pins this one flush against it: right handle
			// at x 600 with width 40 gives 560.
			handlerLeftPosition = (int) (mHandlerRight.getX() - mHandlerLeftWidth);
		} else if (leftX <= frameLeftEdge - mHandlerLeftWidth / 2) {
			handlerLeftPosition = frameLeftEdge - mHandlerLeftWidth / 2;
		}

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHandlerLeft.getLayoutParams();
		// Positioning through leftMargin works because initHandlerUI cleared the ALIGN_PARENT_LEFT
		// rule.
		lp.leftMargin = handlerLeftPosition;
		mHandlerLeft.setLayoutParams(lp);

		//向左侧滑动时上下遮罩的位置更新
		//通过leftMargin和rightMargin来控制遮罩的位置。
		RelativeLayout.LayoutParams marginlp = (RelativeLayout.LayoutParams) mHandlerImageTop.getLayoutParams();
		marginlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// The mask's left edge uses oldX, the handle position before this move, so it trails by
		// one move event; its right edge sits at the right handle's center.
		marginlp.leftMargin = (int) (oldX + mHandlerLeftWidth / 2);
		marginlp.rightMargin = (int) (mWidthPixels - mHandlerRight.getX() - mHandlerRightWidth / 2);
		mHandlerImageTop.setLayoutParams(marginlp);

		RelativeLayout.LayoutParams marginlpBottom = (RelativeLayout.LayoutParams) mHandlerImageBottom.getLayoutParams();
		marginlpBottom.width = ViewGroup.LayoutParams.MATCH_PARENT;
		marginlpBottom.leftMargin = (int) (oldX + mHandlerLeftWidth / 2);
		marginlpBottom.rightMargin = (int) (mWidthPixels - mHandlerRight.getX() - mHandlerRightWidth / 2);
		mHandlerImageBottom.setLayoutParams(marginlpBottom);
	}

	/**
	 * Mirror of updateHandlerLeftPosition: the center may not pass the strip's right end and the
	 * left edge may not enter the left handle, then the masks are respanned.
	 */
	private void updateHandlerRightPosition(float oldX, float rightX) {
		int frameLeftEdge = (int) mVideoFrameList.getX();
		int frameRightEdge = frameLeftEdge + mVideoFrameList.getWidth();
		int handlerRightPosition = rightX < frameRightEdge - mHandlerRightWidth / 2 ?
				(int) rightX : frameRightEdge - mHandlerRightWidth / 2;

		if (rightX <= mHandlerLeft.getX() + mHandlerLeft.getWidth()) {
			// Overlap pins this handle's left edge to the left handle's right edge.
			handlerRightPosition = (int) (mHandlerLeft.getX() + mHandlerLeft.getWidth());
		} else if (rightX >= frameRightEdge - mHandlerRightWidth / 2) {
			handlerRightPosition = frameRightEdge - mHandlerRightWidth / 2;
		}
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHandlerRight.getLayoutParams();
		lp.leftMargin = handlerRightPosition;
		mHandlerRight.setLayoutParams(lp);

		RelativeLayout.LayoutParams marginlp = (RelativeLayout.LayoutParams) mHandlerImageTop.getLayoutParams();
		marginlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		marginlp.leftMargin = (int) (mHandlerLeft.getX() + mHandlerLeftWidth / 2);
		// Right margin is measured from the screen width, again from the pre-move x.
		marginlp.rightMargin = (int) (mWidthPixels - oldX - mHandlerRightWidth / 2);
		mHandlerImageTop.setLayoutParams(marginlp);

		RelativeLayout.LayoutParams marginlpBottom = (RelativeLayout.LayoutParams) mHandlerImageBottom.getLayoutParams();
		marginlpBottom.width = ViewGroup.LayoutParams.MATCH_PARENT;
		marginlpBottom.leftMargin = (int) (mHandlerLeft.getX() + mHandlerLeftWidth / 2);
		marginlpBottom.rightMargin = (int) (mWidthPixels - oldX - mHandlerRightWidth / 2);
		mHandlerImageBottom.setLayoutParams(marginlpBottom);
	}

	/**
	 * Maps each handle's center to a fraction of the strip, then to a time in the video.
	 */
	private void calculateRange() {
		//计算界限并标识出选择的区间
		float leftPercent = (mHandlerLeft.getX() + mHandlerLeft.getWidth() / 2 - mVideoFrameList.getX()) * 1.0f / mSlicesTotalLength;
		// Strip at x 40 with a 1000 px total and right handle at x 520, width 40: center 540, (540
		// - 40) / 1000 = 0.5, so a 16000 ms video ends the range at 8000 ms.
		float rightPercent = (mHandlerRight.getX() + mHandlerRight.getWidth() / 2 - mVideoFrameList.getX()) * 1.0f / mSlicesTotalLength;

		// Keeps both times within 0 and mDurationMs when a center sits past a strip end.
		leftPercent = clamp(leftPercent);
		rightPercent = clamp(rightPercent);

		mSelectedBeginMs = (long) (mDurationMs * leftPercent);
		mSelectedEndMs = (long) (mDurationMs * rightPercent);

		updateRangeText();

		//根据选取的区域进行轮播
		play();
	}

	/**
	 * Runs on release, on completion and from onResume; each call seeks to the range start and
	 * restarts the poll.
	 */
	private void play() {
		if (mPreview != null) {
			mPreview.seekTo((int) mSelectedBeginMs);
			mPreview.start();

			startTrackPlayProgress();
		}
	}

	private void startTrackPlayProgress() {
		// Clearing first keeps a single poll loop alive after repeated play calls.
		stopTrackPlayProgress();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Polled every 100 ms, so playback can pass the range end by up to one interval
				// before jumping back.
				if (mPreview.getCurrentPosition() >= mSelectedEndMs) {
					mPreview.seekTo((int) mSelectedBeginMs);
				}
				mHandler.postDelayed(this, 100);
			}
		}, 100);
	}

	private void stopTrackPlayProgress() {
		// A null token removes every pending callback and message on mHandler, which in this class
		// carries only the poll.
		mHandler.removeCallbacksAndMessages(null);
	}

	//显示选择的时间段
	private void updateRangeText() {
		// 0 to 8000 ms shows 8.0 s.
		float duration = (mSelectedEndMs - mSelectedBeginMs) / 1000F;
		mRange.setText(String.format("剪裁时长: %.1f s", duration));
	}

	private float clamp(float val) {
		float ret = val;
		ret = ret < 0f ? 0f : ret;
		ret = ret > 1f ? 1f : ret;
		return ret;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.next_tv) {
			onDone();
		}
	}

	private void onDone() {

		// Range length must lie between the configured min and max; the message uses integer
		// division, so a 2500 ms limit reads as 2 seconds.
		if (mSelectedEndMs - mSelectedBeginMs < VideoSetConfig.getInstance().getMinDurationMs()) {
			ToastUtil.showFailCenter(this, String.format("时间太短,至少需要%d秒", VideoSetConfig.getInstance().getMinDurationMs() / 1000));
			return;
		}
		if (mSelectedEndMs - mSelectedBeginMs > VideoSetConfig.getInstance().getMaxDurationMs()) {
			ToastUtil.showFailCenter(this, String.format("时间太长,最多%d秒", VideoSetConfig.getInstance().getMaxDurationMs() / 1000));
			return;
		}

		// Shown before trimming starts, so cancelling it can abort the trim.
		showProcessingDialog();
		PLShortVideoTrimmer.TRIM_MODE mode = PLShortVideoTrimmer.TRIM_MODE.ACCURATE;
		mShortVideoTrimmer.trim(mSelectedBeginMs, mSelectedEndMs, mode, new PLVideoSaveListener() {
			@Override
			public void onSaveVideoSuccess(final String path) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// With transcoding disabled the trimmed file goes straight to the cover
						// picker; otherwise it is transcoded unless it already is the transcode
						// output path, and the else branch announces it to the media scanner
						// first.
						if(!VideoSetConfig.getInstance().isEnabled()){
							mProcessingDialog.dismiss();
							CoverPickerLauncher.launch(mContext, path, mIsLiveTaskDetail);
						}else{
							if(mIsTranscoder && !CachePaths.TRANSCODE_FILE_PATH.equals(path)){
								videoTranscoder(path);
							}else{
								mProcessingDialog.dismiss();
								sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
										Uri.fromFile(FileUtils.getFileByPath(path))));
								CoverPickerLauncher.launch(mContext, path, mIsLiveTaskDetail);
							}
						}

					}
				});
			}

			@Override
			public void onSaveVideoFailed(final int errorCode) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mProcessingDialog.dismiss();
						ErrorMessages.showErrorWithPrefix(mContext, "保存失败: ", errorCode);
					}
				});

			}

			@Override
			public void onSaveVideoCanceled() {
				mProcessingDialog.dismiss();
			}

			@Override
			public void onProgressUpdate(final float progress) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Trimming fills the first half of the bar: progress 0.6 gives 30, capped
						// at 50; with transcoding off there is no second half, so 30 becomes 60.
						int result = (int) (progress * 100 * 0.5);
						if (result > 50)
							result = 50;
						if(!VideoSetConfig.getInstance().isEnabled()){
							result *= 2;
						}
						mProcessingDialog.setProgress(result);
					}
				});
			}
		});
	}

	private void showProcessingDialog() {
		if (mProcessingDialog == null) {
			// Created once and reused for later attempts.
			mProcessingDialog = new CustomProgressDialog(this);
		}
		// Set on each call because videoTranscoder later replaces it with one that cancels the
		// transcode.
		mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					mShortVideoTrimmer.cancelTrim();
				}
			});
		mProcessingDialog.show();
	}

    /**
     * Transcodes the trimmed file to the configured width and bitrate while the dialog from the
     * trim step stays up.
     */
    private void videoTranscoder(String path) {
        mShortVideoTranscoder = new PLShortVideoTranscoder(this, path, CachePaths.TRANSCODE_FILE_PATH);
        int mDstVideoWidth = VideoSetConfig.getInstance().getVideoWidth();
        int mDstVideoHeight;
        if(mVideoWidth > 0 && mVideoHeight > 0){
            // Height keeps the source aspect ratio: 1080x1920 with target width 540 gives 1920 *
            // 540 / 1080 = 960; without a known source size the configured height is used.
            mDstVideoHeight = (mVideoHeight * mDstVideoWidth) / mVideoWidth;
        }else{
            mDstVideoHeight = VideoSetConfig.getInstance().getVideoHeight();
        }
        int mDstVideoBitrate = VideoSetConfig.getInstance().getBitRate();

        boolean result = mShortVideoTranscoder.transcode(mDstVideoWidth, mDstVideoHeight, mDstVideoBitrate,new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProcessingDialog.dismiss();
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(FileUtils.getFileByPath(path))));
                        CoverPickerLauncher.launch(mContext, path, mIsLiveTaskDetail);
                    }
                });
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProcessingDialog.dismiss();
                        ErrorMessages.showErrorWithPrefix(mContext, "转码失败: ", errorCode);
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProcessingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onProgressUpdate(final float progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Transcoding fills the second half: progress 0.6 gives 30 + 50 = 80,
                        // capped at 100.
                        int result = (int) (progress * 100 * 0.5);
                        //50, 100
                        result = result + 50;
                        if (result > 100)
                            result = 100;
                        mProcessingDialog.setProgress(result);
                    }
                });
            }
        });

        // Cancel is rerouted to the transcoder only when transcode returned true; on false the
        // dialog is dismissed and a toast ends the flow.
        if (result) {
            mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mShortVideoTranscoder.cancelTranscode();
                }
            });
            // The dialog normally stays visible from the trim step; this reshows it only if it was
            // dismissed.
            if (!mProcessingDialog.isShowing()) {
                mProcessingDialog.show();
            }

        } else {
        	mProcessingDialog.dismiss();
        	ToastUtil.showFailCenter(this, "转码初始化失败！");
        }
    }

	/**
	 * Loader callback with the thumbnails; building the strip enables dragging, and the visible
	 * next button makes trimming possible.
	 */
	@Override
	public void getCoverFrameFinish(ArrayList<CoverFrameBean> list) {
		// 添加前各个图片
		addCoverFrame(list);
		// 显示下一步按钮
		mNextTv.setVisibility(View.VISIBLE);
	}

	/**
	 * 添加各个默认封面图片
	 * <p>
	 * 添加到视频流尾部
	 */
	private void addCoverFrame(ArrayList<CoverFrameBean> list) {
		for (CoverFrameBean bean : list) {
			PLVideoFrame frame = bean.getPLVideoFrame();
			// Beans without a frame add no view.
			if (frame == null) {
				continue;
			}
			View frameView = LayoutInflater.from(this).inflate(R.layout.frame_trim_item, null);
			int rotation = frame.getRotation();

			ImageView imageView = frameView.findViewById(R.id.thumbnail);
			imageView.setImageBitmap(frame.toBitmap());
			// The thumbnail view is turned by the frame's rotation value.
			imageView.setRotation(rotation);
			imageView.setLayoutParams((FrameLayout.LayoutParams) imageView.getLayoutParams());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					mSliceWidth, mSliceHeight);
			// Each thumbnail takes the slice size computed on layout.
			mVideoFrameList.addView(frameView, lp);
		}
		// Handles are placed only once the strip has its size and thumbnails; touch is enabled
		// last.
		initHandlerUI();

		mIsCanTouch = true;
	}

	/**
	 * Centers each handle on one end of the strip and spans both masks across it.
	 */
	private void initHandlerUI() {
		int frameLeftEdge = (int) mVideoFrameList.getX();
		int frameRightEdge = frameLeftEdge + mVideoFrameList.getWidth();

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHandlerLeft.getLayoutParams();
		// A value of 0 clears the ALIGN_PARENT_LEFT rule, so the leftMargin below decides the
		// position.
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
		lp.leftMargin = frameLeftEdge - mHandlerLeftWidth / 2;
		mHandlerLeft.setLayoutParams(lp);

		lp = (RelativeLayout.LayoutParams) mHandlerRight.getLayoutParams();
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
		// The right handle is also placed by leftMargin, with its center on the strip's right end.
		lp.leftMargin = frameRightEdge - mHandlerRightWidth / 2;
		mHandlerRight.setLayoutParams(lp);

		RelativeLayout.LayoutParams marginlp = (RelativeLayout.LayoutParams) mHandlerImageTop.getLayoutParams();
		marginlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		marginlp.leftMargin = frameLeftEdge;
		// Right margin is the distance from the strip's right end to the screen edge.
		marginlp.rightMargin = mWidthPixels - frameRightEdge;
		mHandlerImageTop.setLayoutParams(marginlp);

		RelativeLayout.LayoutParams marginlpBottom = (RelativeLayout.LayoutParams) mHandlerImageBottom.getLayoutParams();
		marginlpBottom.width = ViewGroup.LayoutParams.MATCH_PARENT;
		marginlpBottom.leftMargin = frameLeftEdge;
		marginlpBottom.rightMargin = mWidthPixels - frameRightEdge;
		mHandlerImageBottom.setLayoutParams(marginlpBottom);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the preview from the range start whenever the screen returns.
		play();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the range poll while paused; onResume starts a new one through play.
		stopTrackPlayProgress();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null checks cover the early finish in onCreate, where these objects were never created.
		if (mShortVideoTrimmer != null) {
			mShortVideoTrimmer.destroy();
		}
		if (mMediaFile != null) {
			mMediaFile.release();
		}
		if (mPrenster != null) {
			mPrenster.detach();
			mPrenster = null;
		}
		EventBus.getDefault().unregister(this);
	}
}
