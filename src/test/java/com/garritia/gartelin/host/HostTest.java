package com.garritia.gartelin.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.umeng_common_sdk.UmengCommonSdkPlugin;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class HostTest {

  /**
   * Clears the registrar fields before each test, so any value found afterwards is one this test
   * set.
   */
  @Before
  public void reset() {
    HuaWeiRegister.registered = null;
    MiPushRegistar.registered = null;
    VivoRegister.registered = null;
    HonorRegister.registered = null;
    UmengCommonSdkPlugin.context = null;
  }

  private MainActivity start(Object consentReply) {
    DartExecutor.setDartSide((channel, call, result) -> {
      // Only this channel and method get the chosen reply. Anything else gets notImplemented, as
      // the host would see from a Dart side that lacks it.
      if (channel.equals("com.look.privacy") && call.method.equals("getPrivacyConsent")) {
        result.success(consentReply);
      } else {
        result.notImplemented();
      }
    });
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static boolean anyRegistered() {
    return HuaWeiRegister.registered != null || MiPushRegistar.registered != null
        || VivoRegister.registered != null || HonorRegister.registered != null
        || UmengCommonSdkPlugin.context != null;
  }

  @Test
  public void consentGivenRegistersTheFourVendorChannelsAndHandsTheActivityToUmeng() {
    // With consent true, all four vendor registrars and the Umeng plugin receive this activity,
    // while Umeng pre-init gets the application.
    MainActivity activity = start(true);
    assertSame(activity, HuaWeiRegister.registered);
    assertSame(activity, MiPushRegistar.registered);
    assertSame(activity, VivoRegister.registered);
    assertSame(activity, HonorRegister.registered);
    assertSame(activity, UmengCommonSdkPlugin.context);
    assertSame(RuntimeEnvironment.getApplication(), UMConfigure.preInitContext);
  }

  @Test
  public void consentRefusedOrNullRegistersNone() {
    start(false);
    assertFalse(anyRegistered());
    // A null reply is treated like false: in neither case does anything register.
    start(null);
    assertFalse(anyRegistered());
  }

  @Test
  public void laterConsentFromDartRegistersAndAnswersOtherMethodsAreNotImplemented() {
    MainActivity activity = start(false);
    DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
    String[] answer = new String[1];
    MethodChannel.Result result = new MethodChannel.Result() {
      @Override public void success(Object o) { answer[0] = "success:" + o; }
      @Override public void error(String c, String m, Object d) { answer[0] = "error"; }
      @Override public void notImplemented() { answer[0] = "notImplemented"; }
    };

    // An unknown method on the privacy channel is still handled and answered notImplemented, and
    // nothing registers.
    assertTrue(dart.dartInvoke("com.look.privacy", new MethodCall("somethingElse", null), result));
    assertEquals("notImplemented", answer[0]);
    assertFalse(anyRegistered());

    // Consent reported later from Dart is answered with success and null, and it registers with
    // the activity that was started without consent.
    dart.dartInvoke("com.look.privacy", new MethodCall("notifyPrivacyConsent", null), result);
    assertEquals("success:null", answer[0]);
    assertSame(activity, HuaWeiRegister.registered);
    assertSame(activity, HonorRegister.registered);
    assertSame(activity, UmengCommonSdkPlugin.context);
  }
}
