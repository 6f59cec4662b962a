// Stand-in for the Flutter embedding (not served on Maven Central). Platform-to-Dart calls go to the
// Dart side that a run or a test installs with setDartSide; Dart-to-platform calls (dartInvoke) go
// to the handler the platform code set on that channel.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
  /** What the Dart program would answer: called for every platform-to-Dart method call. */
  public interface DartSide {
    void onMethodCall(String channel, MethodCall call, MethodChannel.Result result);
  }

  private static DartSide dartSide;
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

  public static void setDartSide(DartSide side) {
    dartSide = side;
  }

  public BinaryMessenger getBinaryMessenger() {
    return this;
  }

  @Override
  public void send(String channel, MethodCall call, MethodChannel.Result result) {
    // Like the engine, a reply callback that throws is logged, not raised into the app.
    MethodChannel.Result guarded = new MethodChannel.Result() {
      @Override
      public void success(Object value) {
        guard(() -> result.success(value));
      }

      @Override
      public void error(String errorCode, String errorMessage, Object errorDetails) {
        guard(() -> result.error(errorCode, errorMessage, errorDetails));
      }

      @Override
      public void notImplemented() {
        guard(result::notImplemented);
      }
    };
    if (dartSide == null) {
      guarded.notImplemented();
    } else {
      dartSide.onMethodCall(channel, call, guarded);
    }
  }

  private static void guard(Runnable reply) {
    try {
      reply.run();
    } catch (RuntimeException e) {
      Log.e("DartExecutor", "Uncaught exception in a reply handler", e);
    }
  }

  @Override
  public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  /** The Dart side calls a platform method; false when nothing listens on the channel. */
  public boolean dartInvoke(String channel, MethodCall call, MethodChannel.Result result) {
    MethodChannel.MethodCallHandler handler = handlers.get(channel);
    if (handler == null) {
      return false;
    }
    handler.onMethodCall(call, result);
    return true;
  }
}
