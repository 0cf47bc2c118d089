/*
 * Walks whole user flows through the real activities under Robolectric, starting from the
 * manifest's launcher intent. Each screen that a click opens is built with next() from the request
 * its parent made, and back() later hands the finished screen's result to that parent, innermost
 * screen first, as on a device. select and settings are fields because a middle screen built
 * inside a helper is needed again when results are passed back. Names go in through
 * SharedPreferences, and listed() reads them back from the adapter actually on screen.
 */
package com.evrifen.universalacremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {
    private SelectAc select;
    private SettingsActivity settings;

    @Before
    public void setUp() {
        // Registers the click clip, so RemoteActivity's clickPlayer can play under Robolectric.
        StartApp.giveClickClip();
        // Static state can outlast a test, so it is reset to "0" before each one.
        SettingsActivity.editRenameID = "0";
    }

    /** Starts the launcher activity that the manifest names, as Android does. */
    private HomeActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evrifen.universalacremote");
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible, as a real launch would.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** Starts the activity that `from` last started for a result. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Only peeks, so the request stays in place for back() to take and answer later.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result of the finished activity back to the one that started it. */
    private void back(Activity to, Activity finished) {
        assertTrue(finished.isFinishing());
        // receiveResult finds the request code from the intent, so onActivityResult gets the same
        // code the parent used.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private List<String> listed(HomeActivity home) {
        ListView list = home.findViewById(R.id.list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add((String) list.getAdapter().getItem(i));
        }
        return names;
    }

    private HomeActivity homeWith(String names) {
        RuntimeEnvironment.getApplication().getSharedPreferences("remotes", 0).edit()
                .putString("names", names).commit();
        return launch();
    }

    private RemoteActivity open(HomeActivity home, int position) {
        ListView list = home.findViewById(R.id.list);
        // A null row view is enough because HomeActivity's listener uses only the position.
        list.performItemClick(null, position, 0);
        return next(home, RemoteActivity.class);
    }

    /** Home -> Add Remote -> the brand at that position -> the naming screen. */
    private RenameActivity nameBrand(HomeActivity home, int position) {
        home.findViewById(R.id.addRemoteBtn).performClick();
        select = next(home, SelectAc.class);
        ((ListView) select.findViewById(R.id.list)).performItemClick(null, position, 0);
        // The brand order in SelectAc's list decides what each position names.
        return next(select, RenameActivity.class);
    }

    /** Remote -> Settings -> Rename, in edit mode. */
    private RenameActivity editName(RemoteActivity remote) {
        remote.findViewById(R.id.settingBtn).performClick();
        settings = next(remote, SettingsActivity.class);
        settings.findViewById(R.id.editTextBtn).performClick();
        return next(settings, RenameActivity.class);
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherOpensHomeWithNoRemotes() {
        HomeActivity home = launch();
        assertTrue(home.findViewById(R.id.addRemoteBtn).isShown());
        assertEquals(Arrays.asList(), listed(home));
    }

    @Test
    public void addingARemoteListsItAndKeepsItForTheNextStart() {
        HomeActivity home = launch();
        RenameActivity rename = nameBrand(home, 9);
        assertEquals("LG AC", text(rename, R.id.editAcNeme));
        // The textView2 shortcut puts a room before the brand, giving "Living Room LG AC".
        rename.findViewById(R.id.textView2).performClick();
        rename.findViewById(R.id.okBtn).performClick();
        // Results go back innermost first: the naming screen answers SelectAc, which then answers
        // home.
        back(select, rename);
        back(home, select);
        assertEquals(Arrays.asList("Living Room LG AC"), listed(home));
        // A second launch reads only SharedPreferences, so this shows the name was saved, not just
        // listed.
        assertEquals(Arrays.asList("Living Room LG AC"), listed(launch()));
    }

    @Test
    public void emptyNameToastsAndBackingOutAddsNothing() {
        HomeActivity home = launch();
        RenameActivity rename = nameBrand(home, 0);
        ((EditText) rename.findViewById(R.id.editAcNeme)).setText("");
        rename.findViewById(R.id.okBtn).performClick();
        assertEquals("Enter the AC name", ShadowToast.getTextOfLatestToast());
        // An empty name keeps the naming screen open instead of returning a result.
        assertFalse(rename.isFinishing());
        rename.onBackPressed();
        back(select, rename);
        back(home, select);
        // Leaving SelectAc itself with its back arrow must also add nothing.
        home.findViewById(R.id.addRemoteBtn).performClick();
        select = next(home, SelectAc.class);
        select.findViewById(R.id.iv_back).performClick();
        back(home, select);
        assertEquals(Arrays.asList(), listed(home));
    }

    @Test
    public void openingARemoteShowsItsNameAsTitle() {
        RemoteActivity remote = open(homeWith("LG AC\nSony AC"), 1);
        assertEquals("Sony AC", text(remote, R.id.topAcText));
    }

    @Test
    public void renameThroughSettingsChangesTheNameOnHome() {
        HomeActivity home = homeWith("LG AC");
        RemoteActivity remote = open(home, 0);
        RenameActivity rename = editName(remote);
        // Edit mode hides the OK button; saveBtn and cancelBtn end it instead.
        assertEquals(View.GONE, rename.findViewById(R.id.okBtn).getVisibility());
        assertEquals("LG AC", text(rename, R.id.editAcNeme));
        ((EditText) rename.findViewById(R.id.editAcNeme)).setText("Office LG AC");
        rename.findViewById(R.id.saveBtn).performClick();
        back(settings, rename);
        settings.findViewById(R.id.iv_back).performClick();
        back(remote, settings);
        assertEquals("Office LG AC", text(remote, R.id.topAcText));
        rename = editName(remote);
        assertEquals("Office LG AC", text(rename, R.id.editAcNeme));
        // Cancelling must keep the name saved before it.
        rename.findViewById(R.id.cancelBtn).performClick();
        back(settings, rename);
        settings.findViewById(R.id.iv_back).performClick();
        back(remote, settings);
        remote.findViewById(R.id.iv_back).performClick();
        back(home, remote);
        // Home takes the rename from the result chain and writes it at the opened row.
        assertEquals(Arrays.asList("Office LG AC"), listed(home));
    }

    @Test
    public void renamingAOneWordNameTakesItAsTheBrand() {
        RemoteActivity remote = open(homeWith("Daikin"), 0);
        RenameActivity rename = editName(remote);
        rename.findViewById(R.id.textView3).performClick();
        // "Daikin" has no space, so the whole name is taken as the brand and textView3 gives "Bed
        // Room" + "Daikin" + " AC".
        assertEquals("Bed Room Daikin AC", text(rename, R.id.editAcNeme));
    }

    @Test
    public void deleteThroughSettingsRemovesTheRemoteFromHome() {
        HomeActivity home = homeWith("LG AC\nSony AC");
        RemoteActivity remote = open(home, 1);
        remote.findViewById(R.id.settingBtn).performClick();
        settings = next(remote, SettingsActivity.class);
        settings.findViewById(R.id.deleteTextBtn).performClick();
        // Deleting finishes settings at once; RemoteActivity then returns 1005 to home, which
        // drops row 1.
        back(remote, settings);
        back(home, remote);
        assertEquals(Arrays.asList("LG AC"), listed(home));
        assertEquals(Arrays.asList("LG AC"), listed(launch()));
    }
}
