// Stand-in for the Umeng common SDK (not served on Maven Central): keeps what preInit was given;
// nothing is reported anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
  public static Context preInitContext;
  public static String appKey;
  public static String channel;

  public static void preInit(Context context, String appkey, String channel) {
    preInitContext = context;
    UMConfigure.appKey = appkey;
    UMConfigure.channel = channel;
  }
}
