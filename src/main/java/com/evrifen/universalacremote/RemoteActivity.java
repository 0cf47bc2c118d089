/*
 * Drives an on-screen air conditioner remote: each button press moves a string-coded state field
 * to its next value and updates the matching display views or shows a toast. Most presses then
 * give a short vibration and a click sound, but only when the settings flags allow it and the
 * display is switched on. The settings screen is opened for a result with request code 1005, and
 * its answer either renames the remote or closes this screen and passes code 1005 up to the
 * caller. Two interstitial ads are started in onCreate. The feedback flags are read from static
 * settings fields in every onResume.
 */
package com.evrifen.universalacremote;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class RemoteActivity extends AppCompatActivity implements View.OnClickListener{
    private Vibrator vibe;
    private ImageView iv_back, modeImg, speedImg, directionImg, swingImg,auto_icon,c_icon;
    private TextView tempText, modeText, speedText, directionText, swingText, topAcText,
            textView1, textView2, textView3, textView4, textView5, settingBtn,
            off_btn, mode_btn, speed_btn,tempUp_btn, tempDown_btn, sleep_btn,
            temp_btn, direction_btn, swing_btn, timer_btn, more_btn;
    private LinearLayout ll_sleep, ll_dialogTop;
    private RelativeLayout rl_displayView;
    private FrameLayout fl_adplaceholder;
    /**
     * Click sound player, created in onCreate and released in onDestroy.
     */
    MediaPlayer clickPlayer;
    /**
     * Last temperature read from or written to tempText by the temperature buttons, starting as
     * the layout's value. Example: pick Heating, which shows 20, then press up once; this stores
     * 21, so the next switch to Cooling shows 21.
     */
    private int setTextTemp;
    /**
     * Each of these holds the current step of one button's cycle as a digit string. A value that
     * no branch of that button matches leaves its display unchanged.
     */
    private String directionBtnId = "0", modeBtnId = "0",offbtnID="0", sleepBtnID = "0";
    /**
     * Name returned by the settings screen; when non-empty it is handed back to the caller on back
     * press.
     */
    private String finalname;
    /**
     * soundID and vibeID are "1" when that feedback is enabled and "0" when it is not; onResume
     * sets them from the settings flags.
     */
    private String soundID = "1", speedBtnID = "0", swingBtnID = "0", timerBtnID = "0",
            vibeID = "1";
    /**
     * Facebook interstitial, shown as soon as it loads. The Google one below is shown only from
     * the settings button and reloaded after each close.
     */
    InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd mInterstitialAdMob;
    /**
     * Handles the settings screen started with request code 1005. A result code of 1005 is relayed
     * unchanged, with its intent when there is one, and this screen finishes, so the caller
     * receives the same code. RESULT_OK with data carries a new name under "finalname", which is
     * stored in HomeActivity.textForRemote, kept for onBackPressed and shown in the title.
     * RESULT_OK without data, or any other code, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode==1005 && requestCode==1005){
            if(intent!=null){
                setResult(1005,intent);
            }else{
                setResult(1005);
            }
            finish();
        }
        else if (resultCode==RESULT_OK && requestCode==1005){
            if (intent!=null){
                finalname=intent.getStringExtra("finalname");
                HomeActivity.textForRemote=finalname;
                topAcText.setText(""+finalname);
            }
        }
    }

    /**
     * Dispatches every click registered in onCreate by view id. Each cycle button advances its
     * state field, refreshes its views and then runs the shared feedback check. Back, settings and
     * more open or close screens without that feedback. Ids with no case, such as temp_btn, fall
     * through the switch and do nothing.
     */
    @Override
    public void onClick(View v) {
         Dialog dialog;
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.off_btn:

                // Toggles the display panel: "0" means on and shown, "1" means off and hidden.
                if (offbtnID.equals("0")){
                    rl_displayView.setVisibility(View.GONE);
                    off_btn.setText("On");
                    offbtnID="1";
                } else  if (offbtnID.equals("1")){
                    rl_displayView.setVisibility(View.VISIBLE);
                    off_btn.setText("Off");
                    offbtnID="0";
                }
                // Feedback check used after each press. The first test is implied by the second,
                // so it fires only when vibeID is "1" and the display is on. The toggle above has
                // already run at this point, so turning the display off gives no feedback and
                // turning it back on does.
                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")){
                    vibe.vibrate(100);
                }
                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0"))
                {
                    clickPlayer.start();
                }
                break;

            case R.id.mode_btn:
                // Each press moves to the next mode: from "0" to Heating, "1" to Auto, "2" to Fan,
                // "3" to the dehumidifying icon and "4" to Cooling. Heating and Fan write fixed
                // temperatures, 20 and 24, without touching setTextTemp. Auto and dehumidifying
                // hide the temperature views.
                if (modeBtnId.equals("0")){
                    auto_icon.setVisibility(View.GONE);
                    tempText.setVisibility(View.VISIBLE);
                    c_icon.setVisibility(View.VISIBLE);
                    modeImg.setVisibility(View.VISIBLE);
                    modeText.setVisibility(View.VISIBLE);
                    modeImg.setImageResource(R.drawable.hrating_btn);
                    modeText.setText("Heating");
                    tempText.setText("20");
                    modeBtnId="1";
                }
                 else if (modeBtnId.equals("1")){
                    auto_icon.setVisibility(View.VISIBLE);
                    auto_icon.setImageResource(R.drawable.auto_icon);
                    speedImg.setImageResource(R.drawable.auto_text);
                    speedText.setText("Speed\nAuto");
                    tempText.setVisibility(View.GONE);
                    c_icon.setVisibility(View.GONE);
                    modeImg.setVisibility(View.GONE);
                    modeText.setVisibility(View.GONE);
                    modeBtnId="2";
                     // Speed is forced to Auto in this mode. "5" matches no speed branch, so speed
                     // presses leave the display as it is until the next mode press resets the
                     // value.
                     speedBtnID="5";
                }else if (modeBtnId.equals("2")){
                     // Leaving Auto puts speed back to its first step. The speed views still show
                     // Auto, and the next speed press goes to the first fixed speed.
                     speedBtnID="0";
                     auto_icon.setVisibility(View.GONE);
                    tempText.setVisibility(View.VISIBLE);
                    c_icon.setVisibility(View.VISIBLE);
                    modeImg.setVisibility(View.VISIBLE);
                    modeText.setVisibility(View.VISIBLE);
                    modeImg.setImageResource(R.drawable.fan_icon);
                    modeText.setText("Fan");
                    tempText.setText("24");
                    modeBtnId="3";
                }
                 else if (modeBtnId.equals("3")){
                    auto_icon.setVisibility(View.VISIBLE);
                    auto_icon.setImageResource(R.drawable.dehumidifying);
                    tempText.setVisibility(View.GONE);
                    c_icon.setVisibility(View.GONE);
                    modeImg.setVisibility(View.GONE);
                    modeText.setVisibility(View.GONE);
                    modeBtnId="4";
                } else if (modeBtnId.equals("4")){
                     auto_icon.setVisibility(View.GONE);
                     tempText.setVisibility(View.VISIBLE);
                     c_icon.setVisibility(View.VISIBLE);
                    modeImg.setVisibility(View.VISIBLE);
                    modeText.setVisibility(View.VISIBLE);
                    modeImg.setImageResource(R.drawable.cooling_btn);
                    modeText.setText("Cooling");
                    // Restores the last temperature, kept within 16..30 by the temperature presses.
                    // Before any press it is the layout's first value.
                    tempText.setText(Integer.toString(setTextTemp));
                    modeBtnId="0";
                }

                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")){
                    vibe.vibrate(100);
                }

                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0"))
                {
                    clickPlayer.start();
                }

                break;
            case R.id.speed_btn:
                // Speed cycle from "0", which shows Auto, through steps 1, 2 and 3 and back to
                // "0". The stored value names the step now on screen.
                if (speedBtnID.equals("0")){
                    speedBtnID="1";
                    speedImg.setImageResource(R.drawable.speed1);
                    speedText.setText("Speed\nLaw");
                }else  if (speedBtnID.equals("1")){
                    speedBtnID="2";
                    speedImg.setImageResource(R.drawable.spped2);
                    speedText.setText("Speed\nNormal");
                }else  if (speedBtnID.equals("2")){
                    speedBtnID="3";
                    speedImg.setImageResource(R.drawable.speed3);
                    speedText.setText("Speed\nHigh");
                }else  if (speedBtnID.equals("3")){
                    speedBtnID="0";
                    speedImg.setImageResource(R.drawable.auto_text);
                    speedText.setText("Speed\nAuto");
                }

                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")){
                    vibe.vibrate(100);
                }

                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0"))
                {
                    clickPlayer.start();
                }
                break;

            case R.id.tempUp_btn:
                // Reads the shown text rather than setTextTemp, so a temperature written by a mode
                // change is counted. This also runs while the temperature views are hidden. The
                // text must parse as an integer.
                setTextTemp = Integer.parseInt(tempText.getText().toString());

                // Values below 16 are lifted before the step, so "10" becomes 17.
                if (setTextTemp<16){
                    setTextTemp=16;
                }
                setTextTemp=setTextTemp+1;
                Log.e("min",""+setTextTemp);
                // 30 is the ceiling. Example: "30" gives 31, which is brought back to 30, stored in
                // setTextTemp and shown.
                if (setTextTemp>30){
                    setTextTemp=30;
                    tempText.setText("30");
                }
                // After the cap above this holds in every case, so the final value is always
                // written.
                if(setTextTemp<31){
                    tempText.setText(Integer.toString(setTextTemp));
                }

                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")){
                    vibe.vibrate(100);
                }

                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0"))
                {
                    clickPlayer.start();
                }
                break;
            case R.id.tempDown_btn:
                // Reads the shown text, as the up button does.
                setTextTemp = Integer.parseInt(tempText.getText().toString());

                // Mirror of tempUp with a floor of 16. Example: "16" gives 15, which is brought back
                // to 16, stored and shown. "35" is capped to 30, then shows 29.
                if (setTextTemp>30){
                    setTextTemp=30;
                }
                setTextTemp=setTextTemp-1;
                Log.e("min",""+setTextTemp);
                // Results from 16 to 29 are shown here; anything below 16 is replaced by 16 just
                // after.
                if (setTextTemp>15){
                    tempText.setText(Integer.toString(setTextTemp));
                }
                if (setTextTemp<16){
                    setTextTemp=16;
                    tempText.setText("16");
                }

                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")){
                    vibe.vibrate(100);
                }

                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0"))
                {
                    clickPlayer.start();
                }
                break;
            case R.id.timer_btn:

                // The timer state only toggles a toast; nothing else in the class reads
                // timerBtnID.
                if (timerBtnID.equals("0")){
                    Toast.makeText(RemoteActivity.this, "Timer On", Toast.LENGTH_SHORT).show();
                    timerBtnID="1";
                }else if (timerBtnID.equals("1")){
                    Toast.makeText(RemoteActivity.this, "Timer Off", Toast.LENGTH_SHORT).show();
                    timerBtnID="0";
                }

                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")){
                    vibe.vibrate(100);
                }

                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0"))
                {
                    clickPlayer.start();
                }
                break;
            case R.id.settingBtn:
                // onActivityResult checks for request code 1005. The Google interstitial, if
                // already loaded, is shown right after the settings screen starts. An ad that has
                // not loaded yet is skipped with no retry.
                Intent i=new Intent(RemoteActivity.this,SettingsActivity.class);
                startActivityForResult(i,1005);
                ShowGoogleInterstitial();
                break;
            case R.id.sleep_btn:
                // Sleep toggles only the visibility of ll_sleep.
                if (sleepBtnID.equals("0")){
                    sleepBtnID="1";
                    ll_sleep.setVisibility(View.VISIBLE);
                }else if (sleepBtnID.equals("1")){
                    sleepBtnID="0";
                    ll_sleep.setVisibility(View.GONE);
                }

                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")){
                    vibe.vibrate(100);
                }

                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0"))
                {
                    clickPlayer.start();
                }
                break;
            case R.id.more_btn:
                 // A new dialog is built on every press, and the textView fields are rebound to
                 // its views each time, so they refer to the latest dialog. Its window fills the
                 // screen with a transparent background and no dimming, and tapping ll_dialogTop
                 // closes it.
                 dialog =new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.activity_more_functions);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ll_dialogTop=dialog.findViewById(R.id.ll_dialogTop);
                textView1 =dialog.findViewById(R.id.textView1);
               textView2 =dialog.findViewById(R.id.textView2);
                 textView3 =dialog.findViewById(R.id.textView3);
               textView4 =dialog.findViewById(R.id.textView4);
               textView5 =dialog.findViewById(R.id.textView5);
                 fl_adplaceholder=dialog.findViewById(R.id.fl_adplaceholder);
                 Window window = dialog.getWindow();
                  window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                  window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                 window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ll_dialogTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });
                // The first four items show a toast and run the same feedback check as the main
                // buttons; they set no state.
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(RemoteActivity.this, "Turbo on", Toast.LENGTH_SHORT).show();
                        if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")){
                            vibe.vibrate(100);
                        }

                        if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0"))
                        {
                            clickPlayer.start();
                        }
                    }
                });
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(RemoteActivity.this, "Echo on", Toast.LENGTH_SHORT).show();
                        if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")){
                            vibe.vibrate(100);
                        }

                        if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0"))
                        {
                            clickPlayer.start();
                        }
                    }
                });
                textView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(RemoteActivity.this, "Lr_Wind_mode on", Toast.LENGTH_SHORT).show();
                        if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")){
                            vibe.vibrate(100);
                        }

                        if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0"))
                        {
                            clickPlayer.start();
                        }
                    }
                });
                textView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(RemoteActivity.this, "comfort on", Toast.LENGTH_SHORT).show();
                        if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")){
                            vibe.vibrate(100);
                        }

                        if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0"))
                        {
                            clickPlayer.start();
                        }
                    }
                });
                // This item shows its toast without vibration or sound.
                textView5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(RemoteActivity.this, "cleaning on", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.show();

                break;

            case R.id.direction_btn:
                // Direction cycle: "0" to Middle, "1" to Down, "2" to Up and back to "0". It keeps
                // cycling while swing mode hides the direction views.
                if (directionBtnId.equals("0")){
                    directionImg.setImageResource(R.drawable.direction1);
                    directionText.setText("Direction\nMiddle");
                    directionBtnId="1";
                }else if(directionBtnId.equals("1")){
                    directionImg.setImageResource(R.drawable.direction3);
                    directionText.setText("Direction\nDown");
                    directionBtnId="2";
                }else if(directionBtnId.equals("2")){
                    directionImg.setImageResource(R.drawable.direction2);
                    directionText.setText("Direction\nUp");
                    directionBtnId="0";
                }

                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")){
                    vibe.vibrate(100);
                }

                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0"))
                {
                    clickPlayer.start();
                }
                break;
            case R.id.swing_btn:
                // Swing toggle: Fixed shows the direction views and Swinging hides them, so the
                // direction display is visible only while Fixed is shown.
                if (swingBtnID.equals("0")){
                    swingBtnID="1";
                    swingImg.setImageResource(R.drawable.fixed);
                    directionImg.setVisibility(View.VISIBLE);
                    directionText.setVisibility(View.VISIBLE);
                    swingText.setText("Fixed");
                }else if (swingBtnID.equals("1")){
                    swingImg.setImageResource(R.drawable.swining);
                    directionImg.setVisibility(View.GONE);
                    directionText.setVisibility(View.GONE);
                    swingText.setText("Swinging");
                    swingBtnID="0";
                }

                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")){
                    vibe.vibrate(100);
                }

                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0"))
                {
                    clickPlayer.start();
                }
        }
    }

    /**
     * Sets up ads, full screen, the click sound and all views, and registers this activity as the
     * listener of each button. The ads start first, so the Facebook interstitial can appear over
     * this screen as soon as it loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote);
        LoadFBInterstitial();
        // createAdmobFullAd must assign mInterstitialAdMob before loadAdmobAd runs, because
        // loadAdmobAd dereferences that field.
        mInterstitialAdMob=createAdmobFullAd();
        loadAdmobAd();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // clickPlayer is the one player shared by all click sounds. Starting it again mid-playback
        // does not restart the clip from the beginning.
        clickPlayer= MediaPlayer.create(RemoteActivity.this,R.raw.remotescner);
        iv_back=findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        settingBtn=findViewById(R.id.settingBtn);
        settingBtn.setOnClickListener(this);
        topAcText=findViewById(R.id.topAcText);
        // The title comes from the shared name, which onActivityResult also updates.
        topAcText.setText(HomeActivity.textForRemote);
        tempText=findViewById(R.id.tempText);
        // Seeds setTextTemp from the layout. The layout text must be a whole number or parsing
        // throws.
        setTextTemp=Integer.parseInt(tempText.getText().toString());
        modeImg=findViewById(R.id.modeImg);
        modeText=findViewById(R.id.modeText);
        speedImg=findViewById(R.id.speedImg);
        speedText=findViewById(R.id.speedText);
        directionImg=findViewById(R.id.directionImg);
        directionText=findViewById(R.id.directionText);
        swingImg=findViewById(R.id.swingImg);
        swingText=findViewById(R.id.swingText);
        off_btn=findViewById(R.id.off_btn);
        off_btn.setOnClickListener(this);
        mode_btn=findViewById(R.id.mode_btn);
        mode_btn.setOnClickListener(this);
        speed_btn=findViewById(R.id.speed_btn);
        speed_btn.setOnClickListener(this);
        direction_btn=findViewById(R.id.direction_btn);
        direction_btn.setOnClickListener(this);
        swing_btn=findViewById(R.id.swing_btn);
        swing_btn.setOnClickListener(this);
        tempDown_btn=findViewById(R.id.tempDown_btn);
        tempDown_btn.setOnClickListener(this);
        temp_btn=findViewById(R.id.temp_btn);
        temp_btn.setOnClickListener(this);
        tempUp_btn=findViewById(R.id.tempUp_btn);
        tempUp_btn.setOnClickListener(this);
        timer_btn=findViewById(R.id.timer_btn);
        timer_btn.setOnClickListener(this);
        sleep_btn=findViewById(R.id.sleep_btn);
        sleep_btn.setOnClickListener(this);
        more_btn=findViewById(R.id.more_btn);
        more_btn.setOnClickListener(this);
        // The views below get no listener; onClick only changes how they look.
        rl_displayView=findViewById(R.id.rl_displayView);
        auto_icon=findViewById(R.id.auto_icon);
        c_icon=findViewById(R.id.c_icon);
        ll_sleep=findViewById(R.id.ll_sleep);
        // The vibrator is looked up last. Clicks that pass the feedback check use it.
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


    }

    /**
     * Builds the Google interstitial without loading it.
     */
    private com.google.android.gms.ads.InterstitialAd createAdmobFullAd() {
        final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Reloads on close so a later settings press finds a fresh ad. The other callbacks only
        // defer to the base class.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        return interstitialAd;
    }
    /**
     * Requires mInterstitialAdMob to be non-null, so it may only be called after createAdmobFullAd.
     */
    private void loadAdmobAd() {

        // Builds a default request with no extra options.
        AdRequest adRequest=new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }

    /**
     * Shows the Google ad only when it exists and has finished loading; otherwise the press goes
     * on with no ad.
     */
    private void ShowGoogleInterstitial() {
        if (mInterstitialAdMob!=null) {
            if (mInterstitialAdMob.isLoaded()) {
                mInterstitialAdMob.show();
            }
        }
    }

    /**
     * Creates the Facebook interstitial, stores it in the field the listener refers to, and starts
     * loading it in the background.
     */
    private void LoadFBInterstitial() {
        interstitialAd= new InterstitialAd(this,getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            // Shows the ad the moment it loads, so it appears on its own shortly after this screen
            // opens. Errors and the other events are ignored.
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Hands a non-empty finalname back with RESULT_OK. Otherwise it finishes without setting a
     * result, so the caller gets the default cancelled result.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(finalname)){
            Intent i=new Intent();
            i.putExtra("finalname",finalname);
            setResult(Activity.RESULT_OK,i);
        }
        finish();

    }

    /**
     * Runs each time the screen returns, including after settings closes, so changed switches
     * apply at once. The settings flags are inverted: "1" there turns feedback off here and "0"
     * turns it on. Any other value keeps the current setting.
     */
    @Override
    protected void onResume() {
        if (SettingsActivity.vibrateBtnID.equals("1")){
            vibeID="0";
        }else if (SettingsActivity.vibrateBtnID.equals("0")){
            vibeID="1";
        }

        if (SettingsActivity.soundBtnID.equals("1")){
            soundID="0";
        }else if (SettingsActivity.soundBtnID.equals("0")){
            soundID="1";
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Frees the click player created in onCreate.
        clickPlayer.release();
        super.onDestroy();
    }
}
