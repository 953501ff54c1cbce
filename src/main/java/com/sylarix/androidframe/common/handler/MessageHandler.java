package com.sylarix.androidframe.common.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler on the main thread, optionally handing its messages to a callback.
 */
public class MessageHandler extends Handler {

    public MessageHandler() {
        super(Looper.getMainLooper());
    }

    public MessageHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public void send(Message message) {
        sendMessage(message);
    }

    /** Sends an empty message with the given what after delayMillis. */
    public void sendDelayed(int what, long delayMillis) {
        sendEmptyMessageDelayed(what, delayMillis);
    }
}
