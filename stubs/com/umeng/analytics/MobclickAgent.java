// Stand-in for Umeng's analytics agent MobclickAgent (not served on Maven Central): keeps what it was
// given (events with their properties, pages started and ended, the signed-in profile); nothing is
// reported anywhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
  /** One onEvent call: its id and properties (null when given none). */
  public static final class Event {
    public final String id;
    public final Map<String, String> properties;

    Event(String id, Map<String, String> properties) {
      this.id = id;
      this.properties = properties;
    }
  }

  public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
  public static final List<String> pagesStarted = Collections.synchronizedList(new ArrayList<>());
  public static final List<String> pagesEnded = Collections.synchronizedList(new ArrayList<>());
  public static volatile String profileId;

  public static void onEvent(Context context, String eventId) {
    events.add(new Event(eventId, null));
  }

  public static void onEvent(Context context, String eventId, Map<String, String> properties) {
    events.add(new Event(eventId, properties));
  }

  public static void onPageStart(String pageName) {
    pagesStarted.add(pageName);
  }

  public static void onPageEnd(String pageName) {
    pagesEnded.add(pageName);
  }

  public static void onProfileSignIn(String id) {
    profileId = id;
  }

  public static void onProfileSignOff() {
    profileId = null;
  }
}
