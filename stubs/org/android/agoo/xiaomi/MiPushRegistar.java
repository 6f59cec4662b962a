// Stand-in for the agoo vendor push channel (not served on Maven Central): keeps what it was
// registered with; no push service is reached.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
  public static Context registered;
  public static String appId;
  public static String appKey;

  public static void register(Context context, String id, String key, boolean isMiui) {
    registered = context;
    appId = id;
    appKey = key;
  }
}
