/*
 * Settings screen with two on/off toggles, a rename entry and a delete entry, whose state lives in
 * static "0"/"1" strings that outlast each screen. Rename sets editRenameID before opening
 * RenameActivity, which reads and clears it. The name it returns is kept in finalname and handed
 * to this screen's caller only when leaving by back. Delete instead ends the screen with result
 * code 1005 and no data.
 */
package com.evrifen.universalacremote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SettingsActivity extends AppCompatActivity{
    private ImageView iv_back;
    private ImageView vibrateBtn;
    private ImageView soundBtn;
    private TextView editTextBtn;
    private TextView deleteTextBtn;
    private String finalname;

    /**
     * A flag of "0" shows the toggle_on image and "1" shows toggle_off.
     */
    public static String vibrateBtnID="0";
    public static String soundBtnID="0";
    public static String editRenameID="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        iv_back=findViewById(R.id.iv_back);
        vibrateBtn=findViewById(R.id.vibrateBtn);
        soundBtn=findViewById(R.id.soundBtn);
        editTextBtn=findViewById(R.id.editTextBtn);
        deleteTextBtn=findViewById(R.id.deleteTextBtn);

        // Restores each image from its flag; a value other than "0" or "1" leaves the layout's
        // image.
        if(vibrateBtnID.equals("1")){
            vibrateBtn.setImageResource(R.drawable.toggle_off);
        }else if(vibrateBtnID.equals("0")){
            vibrateBtn.setImageResource(R.drawable.toggle_on);
        }

        if(soundBtnID.equals("1")){
            soundBtn.setImageResource(R.drawable.toggle_off);
        }else if(soundBtnID.equals("0")){
            soundBtn.setImageResource(R.drawable.toggle_on);
        }

        iv_back.setOnClickListener(new SettingsBackListener());
        vibrateBtn.setOnClickListener(new VibrateToggleListener());
        soundBtn.setOnClickListener(new SoundToggleListener());
        editTextBtn.setOnClickListener(new RenameClickListener());
        deleteTextBtn.setOnClickListener(new DeleteClickListener());

    }

    class SettingsBackListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            onBackPressed();

        }
    }

    class VibrateToggleListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // Flag and image change together so a reopened screen shows the same state.
            if(vibrateBtnID.equals("0")){
                vibrateBtn.setImageResource(R.drawable.toggle_off);
                vibrateBtnID="1";
            }else if(vibrateBtnID.equals("1")){
                vibrateBtn.setImageResource(R.drawable.toggle_on);
                vibrateBtnID="0";
            }
        }
    }

    class SoundToggleListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            if(soundBtnID.equals("0")){
                soundBtn.setImageResource(R.drawable.toggle_off);
                soundBtnID="1";
            }else if(soundBtnID.equals("1")){
                soundBtn.setImageResource(R.drawable.toggle_on);
                soundBtnID="0";
            }
        }
    }

    class RenameClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // Must be set before the start call, since RenameActivity reads it in onCreate.
            editRenameID="1";
            Intent intent = new Intent(SettingsActivity.this, RenameActivity.class);
            startActivityForResult(intent, 1002);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled rename leaves finalname unchanged, so an earlier name from this same visit
        // is still returned.
        if(resultCode == RESULT_OK){
            if(requestCode == 1002){
                if(data !=null)
                    finalname = data.getStringExtra("finalname");
            }
        }
    }

    class DeleteClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // Finishes directly, skipping onBackPressed, so a pending finalname is not sent back.
            setResult(1005);
            SettingsActivity.this.finish();
        }
    }

    @Override
    public void onBackPressed() {
      // Both the back arrow and the system back key end here; with no rename done no result is
      // set, so the caller gets RESULT_CANCELED.
      if(!TextUtils.isEmpty(finalname)){
          Intent intent = new Intent();
          intent.putExtra("finalname",finalname);
          setResult(RESULT_OK,intent);
      }
        finish();
    }
}
