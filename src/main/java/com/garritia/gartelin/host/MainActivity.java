/*
 * Registers vendor push services only after the Flutter side reports privacy consent. When the
 * engine is configured, a task posted to the main looper opens a method channel, asks Dart for
 * getPrivacyConsent and runs initializeSDK if the answer is true. The same channel also handles a
 * notifyPrivacyConsent call from Dart, which runs the same registration, so consent given later
 * still takes effect.
 */
package com.garritia.gartelin.host;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.umeng.umeng_common_sdk.UmengCommonSdkPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class MainActivity extends FlutterActivity {

  /**
   * Must match the channel name used on the Dart side; the consent query and the consent
   * notification both travel over it.
   */
  private static final String CHANNEL = "com.look.privacy";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    super.configureFlutterEngine(flutterEngine);

    Log.e("MainActivity", "configureFlutterEngine ");

    // 主动向flutter侧获取一遍隐私数据
    new Handler(getMainLooper() /*UI线程*/).post(new Runnable() {
      @Override
      public void run() {
        // 获取隐私数据回调
        MethodChannel mc = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL);
        // The reply comes back asynchronously; error and notImplemented only log, so registration
        // then waits for a later notifyPrivacyConsent call.
        mc.invokeMethod("getPrivacyConsent", null, new MethodChannel.Result() {
          @Override
          public void success(Object result) {
            boolean isAgree = (Boolean) result;
            Log.e("MainActivity", "用户是否同意过隐私 " + isAgree);
            if (isAgree) {
              initializeSDK();

            }
          }

          @Override
          public void error(String errorCode, String errorMessage, Object errorDetails) {
            Log.e("MainActivity", "MethodChannel  errorMessage " + errorMessage + " , errorDetails " + errorDetails);

          }

          @Override
          public void notImplemented() {
            Log.e("MainActivity", "MethodChannel  notImplemented ");

          }
        });

        // 监听flutter层主动通知调用 initializeSDK()
        mc.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
          @Override
          public void onMethodCall(MethodCall call, MethodChannel.Result result) {
            Log.e("MainActivity", "Flutter层主动告知同意隐私政策 ");
            // Other method names get notImplemented so the Dart caller receives a defined answer.
            if (call.method.equals("notifyPrivacyConsent")) {
              initializeSDK();
              // Replying after initializeSDK means the Dart call completes only once registration
              // has been attempted.
              result.success(null);

            } else {
              result.notImplemented();
            }
          }
        });


      }
    });
  }


  /**
   * Each vendor registration sits in its own try block so an exception from one still lets the
   * others and the Umeng context hand-off run.
   */
  private void initializeSDK() {
    Log.e("MainActivity", "初始化push sdk ");

    try {
      HuaWeiRegister.register(this);
    } catch ( Exception e ) {
      e.printStackTrace();
    }
    // Register MiPush
    try {
      MiPushRegistar.register(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY", false);
    } catch ( Exception e ) {
      e.printStackTrace();
    }

    // Register Vivo
    try{
      VivoRegister.register(this);
    } catch ( Exception e ){
      e.printStackTrace();
    }

    // Register Honor
    try {
      HonorRegister.register(this);
    }catch (Exception e){
      e.printStackTrace();
    }

    // pass context to flutter plugin
    UmengCommonSdkPlugin.setContext(this);
  }

}
