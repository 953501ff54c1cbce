// Stand-in for the maker's Umeng push wrapper. There is no push channel here: it keeps the
// registration, aliases, message listeners and click handler, and onMessageArrived /
// onNotificationClicked are where a delivered message enters the app.
package moncity.umengcenter.push;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PushAliasManager {
    private static final PushAliasManager INSTANCE = new PushAliasManager();

    private final List<UmengMessageListener> listeners = new ArrayList<>();
    private final Map<String, Set<String>> aliases = new HashMap<>();
    private Context context;
    private UmengNotificationClickHandler clickHandler;
    private boolean registered;

    public static PushAliasManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void register(Context context) {
        this.context = context.getApplicationContext();
        registered = true;
    }

    /** Push statistics are resumed by the SDK when the app returns; the stand-in keeps none. */
    public void resume() {
    }

    public void addMessageListener(UmengMessageListener listener) {
        listeners.add(listener);
    }

    /** The stand-in has no background state of its own, so taps are handled either way. */
    public void setClickHandler(UmengNotificationClickHandler handler, boolean handleInForeground) {
        clickHandler = handler;
    }

    public void addAlias(String alias, String aliasType) {
        Set<String> set = aliases.get(aliasType);
        if (set == null) {
            set = new HashSet<>();
            aliases.put(aliasType, set);
        }
        set.add(alias);
    }

    /** Replaces every alias of this type with the given one. */
    public void setAlias(String alias, String aliasType) {
        aliases.remove(aliasType);
        addAlias(alias, aliasType);
    }

    public void clearAlias() {
        aliases.clear();
    }

    /** Messages reach the listeners only after register. */
    public void onMessageArrived(UMessage msg) {
        if (!registered) {
            return;
        }
        for (UmengMessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessage(msg);
        }
    }

    public void onNotificationClicked(UMessage msg) {
        if (clickHandler != null) {
            clickHandler.handleMessage(context, msg);
        }
    }
}
