/*
 * Drives RemoteActivity on its own by setting the static remote name and feedback switches first,
 * then clicking its buttons by id. Each test reads back only visible text, visibility, toasts and
 * whether the vibrator and click clip are running. Robolectric's main looper moves time only when
 * told to, so the tests advance it wherever a vibration or clip must end before the next check.
 */
package com.evrifen.universalacremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteActivityTest {
    private ActivityController<RemoteActivity> controller;
    private RemoteActivity remote;
    private Vibrator vibrator;

    @Before
    public void setUp() {
        StartApp.giveClickClip();
        // With both switches at "0", each click vibrates and plays the clip, as
        // clickFeedbackOnlyWhileTheDisplayIsOn checks.
        SettingsActivity.vibrateBtnID = "0";
        SettingsActivity.soundBtnID = "0";
        HomeActivity.textForRemote = "LG AC";
        // The controller is kept so settingsTogglesReachTheRemoteOnResume can pause and resume
        // this same activity.
        controller = Robolectric.buildActivity(RemoteActivity.class).setup();
        remote = controller.get();
        vibrator = (Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void click(int id) {
        remote.findViewById(id).performClick();
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            click(id);
        }
    }

    private String text(int id) {
        return ((TextView) remote.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return remote.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Whether the last click both vibrated and played the click sound; lets both end before the
     * next click.
     */
    private boolean feedbackGiven() {
        boolean vibrated = shadowOf(vibrator).isVibrating();
        boolean played = remote.clickPlayer.isPlaying();
        // 200 ms covers both the 100 ms vibration and the 100 ms clip registered by giveClickClip,
        // so nothing is still running at the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(vibrated, played);
        return vibrated;
    }

    @Test
    public void powerHidesAndShowsTheDisplay() {
        click(R.id.off_btn);
        assertFalse(shown(R.id.rl_displayView));
        assertEquals("On", text(R.id.off_btn));
        click(R.id.off_btn);
        assertTrue(shown(R.id.rl_displayView));
        assertEquals("Off", text(R.id.off_btn));
    }

    @Test
    public void modeCyclesAndCoolingRestoresTheLastTemperature() {
        // Cooling starts at 24, so one step up shows 25.
        click(R.id.tempUp_btn);
        assertEquals("25", text(R.id.tempText));
        // Mode cycles Cooling, Heating, auto, Fan, auto and back to Cooling; here Heating shows 20
        // and Fan 24, while returning to Cooling brings back the 25 set in Cooling.
        click(R.id.mode_btn);
        assertEquals("Heating", text(R.id.modeText));
        assertEquals("20", text(R.id.tempText));
        click(R.id.mode_btn);
        assertTrue(shown(R.id.auto_icon));
        assertFalse(shown(R.id.tempText));
        assertFalse(shown(R.id.modeText));
        click(R.id.mode_btn);
        assertEquals("Fan", text(R.id.modeText));
        assertEquals("24", text(R.id.tempText));
        click(R.id.mode_btn);
        assertTrue(shown(R.id.auto_icon));
        assertFalse(shown(R.id.tempText));
        click(R.id.mode_btn);
        assertEquals("Cooling", text(R.id.modeText));
        assertEquals("25", text(R.id.tempText));
        assertFalse(shown(R.id.auto_icon));
    }

    @Test
    public void coolingNeverRestoresATemperatureOutside16To30() {
        // Five presses run the whole mode cycle back to Cooling.
        click(R.id.mode_btn, 5);
        assertEquals("24", text(R.id.tempText));
        // 24 + 7 would be 31; the cap holds it at 30, which Cooling then restores.
        click(R.id.tempUp_btn, 7);
        click(R.id.mode_btn, 5);
        assertEquals("30", text(R.id.tempText));
        // 30 − 15 would be 15; the floor stops it at 16.
        click(R.id.tempDown_btn, 15);
        click(R.id.mode_btn, 5);
        assertEquals("16", text(R.id.tempText));
    }

    @Test
    public void fanSpeedCyclesAndIsInertInAutoMode() {
        String[] speeds = {"Speed\nLaw", "Speed\nNormal", "Speed\nHigh", "Speed\nAuto"};
        for (String speed : speeds) {
            click(R.id.speed_btn);
            assertEquals(speed, text(R.id.speedText));
        }
        click(R.id.speed_btn);
        // Two mode presses from Cooling reach auto mode, where the speed reads Auto and a press
        // leaves it unchanged.
        click(R.id.mode_btn);
        click(R.id.mode_btn);
        assertEquals("Speed\nAuto", text(R.id.speedText));
        click(R.id.speed_btn);
        assertEquals("Speed\nAuto", text(R.id.speedText));
        click(R.id.mode_btn);
        // Once in Fan mode, the next press gives Law, the first speed.
        click(R.id.speed_btn);
        assertEquals("Speed\nLaw", text(R.id.speedText));
    }

    @Test
    public void temperatureStaysWithin16And30() {
        // From 24, ten presses would reach 34; they stop at 30.
        click(R.id.tempUp_btn, 10);
        assertEquals("30", text(R.id.tempText));
        click(R.id.tempDown_btn);
        assertEquals("29", text(R.id.tempText));
        // 29 − 20 would be 9; the floor holds it at 16.
        click(R.id.tempDown_btn, 20);
        assertEquals("16", text(R.id.tempText));
        click(R.id.tempUp_btn);
        assertEquals("17", text(R.id.tempText));
    }

    @Test
    public void swingShowsDirectionOnlyWhenFixed() {
        assertFalse(shown(R.id.directionText));
        click(R.id.swing_btn);
        assertEquals("Fixed", text(R.id.swingText));
        assertTrue(shown(R.id.directionImg));
        assertTrue(shown(R.id.directionText));
        // The first press after fixing shows Middle, then the list wraps from Up back to Middle.
        String[] directions = {"Direction\nMiddle", "Direction\nDown", "Direction\nUp",
                "Direction\nMiddle"};
        for (String direction : directions) {
            click(R.id.direction_btn);
            assertEquals(direction, text(R.id.directionText));
        }
        click(R.id.swing_btn);
        assertEquals("Swinging", text(R.id.swingText));
        assertFalse(shown(R.id.directionImg));
        assertFalse(shown(R.id.directionText));
    }

    @Test
    public void timerToastsAndSleepShowsItsRow() {
        click(R.id.timer_btn);
        assertEquals("Timer On", ShadowToast.getTextOfLatestToast());
        click(R.id.timer_btn);
        assertEquals("Timer Off", ShadowToast.getTextOfLatestToast());
        click(R.id.sleep_btn);
        assertTrue(shown(R.id.ll_sleep));
        click(R.id.sleep_btn);
        assertFalse(shown(R.id.ll_sleep));
    }

    @Test
    public void moreFunctionsDialogToastsItsOptionsAndClosesFromTheTop() {
        click(R.id.more_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int[] options = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4};
        String[] toasts = {"Turbo on", "Echo on", "Lr_Wind_mode on", "comfort on"};
        for (int i = 0; i < options.length; i++) {
            dialog.findViewById(options[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // Each of the first four options vibrates and plays the clip.
            assertTrue(feedbackGiven());
        }
        dialog.findViewById(R.id.textView5).performClick();
        assertEquals("cleaning on", ShadowToast.getTextOfLatestToast());
        // Cleaning shows its toast but, unlike the other four, neither vibrates nor plays.
        assertFalse(feedbackGiven());
        dialog.findViewById(R.id.ll_dialogTop).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clickFeedbackOnlyWhileTheDisplayIsOn() {
        click(R.id.mode_btn);
        // One click vibrates for 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertTrue(feedbackGiven());
        // The click that turns the display off gives no feedback, nor does any click while it
        // stays off; the click that turns it back on does.
        click(R.id.off_btn);
        assertFalse(feedbackGiven());
        click(R.id.swing_btn);
        assertFalse(feedbackGiven());
        click(R.id.off_btn);
        assertTrue(feedbackGiven());
    }

    @Test
    public void settingsTogglesReachTheRemoteOnResume() {
        click(R.id.settingBtn);
        // Paused before settings is built, so the later resume() is what makes RemoteActivity read
        // the switches again.
        controller.pause();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(remote).getNextStartedActivityForResult().intent).setup().get();
        // One press turns vibration off while the clip still plays.
        settings.findViewById(R.id.vibrateBtn).performClick();
        controller.resume();
        click(R.id.mode_btn);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(remote.clickPlayer.isPlaying());
        controller.pause();
        settings.findViewById(R.id.vibrateBtn).performClick();
        settings.findViewById(R.id.soundBtn).performClick();
        controller.resume();
        click(R.id.mode_btn);
        assertTrue(shadowOf(vibrator).isVibrating());
        // Time has not moved since the first mode press, whose 100 ms clip would still count as
        // playing; 200 ms lets it end, so the last check sees sound off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        click(R.id.mode_btn);
        assertFalse(remote.clickPlayer.isPlaying());
    }
}
