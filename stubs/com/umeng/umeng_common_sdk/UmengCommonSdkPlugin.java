// Stand-in for Umeng's Flutter plugin (not served on Maven Central): keeps the context it was handed.
package com.umeng.umeng_common_sdk;

import android.content.Context;

public class UmengCommonSdkPlugin {
  public static Context context;

  public static void setContext(Context ctx) {
    context = ctx;
  }
}
