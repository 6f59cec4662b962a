// Stand-in for the Flutter embedding (not served on Maven Central): method calls are carried as
// objects, not encoded into byte buffers.
package io.flutter.plugin.common;

public interface BinaryMessenger {
  void send(String channel, MethodCall call, MethodChannel.Result result);

  void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
