package com.bumptech.glide.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

@RequiresApi(26)
final class FirstFrameWaiter implements FrameWaiter {
	public volatile boolean isFirstFrameSet;
	/**
	 * Weak keys let an activity be garbage collected even if it never draws a frame.
	 */
	public final Set<Activity> pendingActivities = Collections.newSetFromMap(new WeakHashMap());

	public FirstFrameWaiter() {
	}

	public static void removeListener(View decorView, ViewTreeObserver.OnDrawListener drawListener) {
		decorView.getViewTreeObserver().removeOnDrawListener(drawListener);
	}

	@Override
	public void registerSelf(Activity activity) {
		// Once isFirstFrameSet is set, calls return at once; add() returning false keeps a second
		// listener off an activity already waiting.
		if (this.isFirstFrameSet || !this.pendingActivities.add(activity)) {
			return;
		}
		final View decorView = activity.getWindow().getDecorView();
		// On the first drawn frame, post to the main thread and detach this listener.
		final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
			@Override
			public void onDraw() {
				// Inside the Runnable, this is the Runnable, so the listener is captured here for
				// removal.
				final ViewTreeObserver.OnDrawListener drawListener = this;
				Util.postOnUiThread(new Runnable() {
					@Override
					public void run() {
						HardwareConfigState.getInstance().unblockHardwareBitmaps();
						FirstFrameWaiter.this.isFirstFrameSet = true;
						FirstFrameWaiter.removeListener(decorView, drawListener);
						FirstFrameWaiter.this.pendingActivities.clear();
					}
				});
			}
		};
		decorView.getViewTreeObserver().addOnDrawListener(drawListener);
	}
}
