// Stand-in for JPush's alias callback (JPush is a remote push service, not served for the phone here).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
