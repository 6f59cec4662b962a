// Stand-in for the agoo vendor push channel (not served on Maven Central): keeps the context it
// was registered with; no push service is reached.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
  public static Context registered;

  public static void register(Context context) {
    registered = context;
  }
}
