// Stand-in for the maker's Umeng push wrapper: told about each arriving push message.
package moncity.umengcenter.push;

import com.umeng.message.entity.UMessage;

public interface UmengMessageListener {
    void onMessage(UMessage msg);
}
