/*
 * Wraps a single TextToSpeech engine for Chinese announcements behind a lazily created singleton.
 * init creates the engine only in the app's main process, or when the process name cannot be
 * found. The engine reports back through onInit, which records the status, and speak queues text
 * only after that status is SUCCESS. release shuts the engine down and clears it, and a later init
 * builds a new one.
 */
package app.elsator.util;

import android.app.ActivityManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;

import app.elsator.core.App;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.List;
import java.util.Locale;

public class TextToSpeechHelper implements TextToSpeech.OnInitListener {

    /**
     * Applied once, right after the engine is created.
     */
    private static final float defaultPitch = 1.4f;
    private static final float defaultSpeechRate = 1.2f;
    private static TextToSpeech tts;
    /**
     * Starts at -1, the same value as TextToSpeech.ERROR, so speak stays silent until onInit
     * reports success.
     */
    private int initStatus = -1;

    private TextToSpeechHelper() {
    }

    public static TextToSpeechHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Finds the name of the running process by matching its own pid; it returns null if the list
     * is unavailable or an exception occurs.
     */
    private String getProcessName(Context cxt) {
        try {
            ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            if (runningApps == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
                if (proInfo.pid == android.os.Process.myPid()) {
                    if (proInfo.processName != null) {
                        return proInfo.processName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void init() {
        String processName = getProcessName(App.getContext());
        /**
         * 只在主进程中初始化TTS
         */
        if (processName == null || processName.equals(App.getContext().getPackageName())) {
            // The static engine is created only once until release clears it.
            if (tts == null) {
                // 第二个参数是TTS引擎的初始化回调监听
                this.tts = new TextToSpeech(App.getContext(), this);
                tts.setPitch(defaultPitch);
                tts.setSpeechRate(defaultSpeechRate);
            }
        }
    }

    @Override
    public void onInit(int status) {
        initStatus = status;
        if (status == TextToSpeech.SUCCESS) {
            // 如果装载TTS引擎成功
            int result = tts.setLanguage(Locale.CHINA);
            // 设置发音语言
            if (result == TextToSpeech.LANG_MISSING_DATA) {
                initStatus = TextToSpeech.ERROR;
            } else if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
                ToastUtil.showTip(App.getContext(), "该手机默认语音引擎不支持中文语言播报");
                initStatus = TextToSpeech.ERROR;
            }
        } else {
            ToastUtil.showToast(App.getContext(), "初始化失败，请先安装语音引擎");
        }

    }

    public void speak(String content) {
        if (CommonUtils.isEmpty(content)) {
            return;
        }
        if (tts != null && initStatus == TextToSpeech.SUCCESS) {
            // QUEUE_ADD plays each call after any speech already queued, instead of cutting it
            // off.
            tts.speak(content, TextToSpeech.QUEUE_ADD, null);
        }
    }

    /**
     * Leaves initStatus unchanged; speak stays silent anyway because tts is null until the next
     * init.
     */
    public void release() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    /**
     * The holder class creates the instance only when getInstance first touches it, and the class
     * loader makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static TextToSpeechHelper instance = new TextToSpeechHelper();
    }
}
