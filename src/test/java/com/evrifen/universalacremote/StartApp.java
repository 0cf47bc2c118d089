/*
 * Finds the launcher activity from the manifest's launch intent and builds it through create,
 * start, resume and visible. It then prints the text of every visible TextView in its window, each
 * indented two spaces. The other tests call giveClickClip before building RemoteActivity so its
 * click sound can play.
 */
package com.evrifen.universalacremote;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app as Android does, with Robolectric as the host, and prints what its first screen
 * shows. Run it with `mvn -q test -Dtest=StartApp`; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The host's part: Robolectric's MediaPlayer plays only clips it has been told about. */
    static void giveClickClip() {
        // The click sound's resource URI is registered as a 100 ms clip with no preparation delay;
        // the tests' 200 ms waits depend on that length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://com.evrifen.universalacremote/" + R.raw.remotescner),
                new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void start() throws Exception {
        giveClickClip();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evrifen.universalacremote");
        // The class comes from the manifest at run time, so the printout follows whatever launcher
        // it names.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println(launcher.getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    private void print(View view) {
        // A hidden view skips its whole subtree, so a visible TextView inside a hidden layout is
        // not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
