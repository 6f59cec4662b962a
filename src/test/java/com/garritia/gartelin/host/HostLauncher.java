package com.garritia.gartelin.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.umeng_common_sdk.UmengCommonSdkPlugin;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the Flutter host program under Robolectric (README): the stand-in's Dart side answers
 * getPrivacyConsent with -Dconsent=true|false, then this prints what the program registered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class HostLauncher {

  @Test
  public void run() {
    // parseBoolean reads anything other than a case-insensitive "true" as false, including an
    // unset property.
    boolean consent = Boolean.parseBoolean(System.getProperty("consent", "false"));
    DartExecutor.setDartSide((channel, call, result) -> {
      if (call.method.equals("getPrivacyConsent")) {
        result.success(consent);
      } else {
        result.notImplemented();
      }
    });
    Robolectric.buildActivity(MainActivity.class).setup();
    // Idling runs the replies queued on the main looper, so registrations triggered by consent
    // happen before the fields are printed.
    shadowOf(Looper.getMainLooper()).idle();

    System.out.println("consent given:        " + consent);
    System.out.println("Umeng preInit:        " + (UMConfigure.preInitContext != null) + " (channel " + UMConfigure.channel + ")");
    System.out.println("HuaWei push:          " + (HuaWeiRegister.registered != null));
    System.out.println("Xiaomi push:          " + (MiPushRegistar.registered != null));
    System.out.println("Vivo push:            " + (VivoRegister.registered != null));
    System.out.println("Honor push:           " + (HonorRegister.registered != null));
    System.out.println("Umeng plugin context: " + (UmengCommonSdkPlugin.context != null));
  }
}
