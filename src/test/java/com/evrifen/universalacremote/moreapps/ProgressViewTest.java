/*
 * Checks ProgressView's dot animation by drawing it on a Canvas that only records drawCircle
 * calls, and by moving the main looper's clock in 300 ms steps between draws. Dots are numbered in
 * the order they are drawn, and each test reads which one is white after each step, around stop(),
 * start() and detaching.
 */
package com.evrifen.universalacremote.moreapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressViewTest {

    /** Draws the view and tells which dot is white, or -1 if none. */
    private int whiteDot(ProgressView view) {
        // One-element arrays let the anonymous Canvas change these counters.
        int[] white = {-1};
        int[] dot = {0};
        view.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (paint.getColor() == Color.WHITE) {
                    // If several circles were white, the last one drawn wins.
                    white[0] = dot[0];
                }
                dot[0]++;
            }
        });
        return white[0];
    }

    private void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void whiteDotBouncesEndToEndEvery300MsUntilStopped() {
        ProgressView view = new ProgressView(RuntimeEnvironment.getApplication());
        view.setDotsCount(3);
        // Runs whatever is already due, so dot 0 is white before any time passes.
        shadowOf(Looper.getMainLooper()).idle();
        // With three dots the white one goes 0, 1, 2 and back, one step per 300 ms tick.
        int[] expected = {0, 1, 2, 1, 0, 1};
        for (int index : expected) {
            assertEquals(index, whiteDot(view));
            tick();
        }
        view.stop();
        int stopped = whiteDot(view);
        tick();
        assertEquals(stopped, whiteDot(view));
        view.start();
        shadowOf(Looper.getMainLooper()).idle();
        // start() begins again from dot 0, not from where it stopped.
        assertEquals(0, whiteDot(view));
    }

    @Test
    public void detachingStopsTheDotsAndAttachingAgainRestartsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        ProgressView view = new ProgressView(activity);
        parent.addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        parent.removeView(view);
        // Once removed, the view must not advance even when 300 ms pass.
        tick();
        assertEquals(0, whiteDot(view));
        parent.addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, whiteDot(view));
        tick();
        assertEquals(1, whiteDot(view));
    }
}
