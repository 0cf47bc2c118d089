/*
 * Builds the AC name the caller will store, starting from the brand chosen in SelectAc and, in
 * edit mode, from HomeActivity.textForRemote. onCreate reads and clears the
 * SettingsActivity.editRenameID flag and fills the field. It then re-derives SelectAc.selectedAc
 * from that text, so the preset rows use the right brand. Each preset row rewrites the field as a
 * room prefix, that brand and " AC"; OK and Save hand the text back, and Cancel closes with no
 * result.
 */
package com.evrifen.universalacremote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Lets the user pick or type an AC name and returns it to the caller as extra "finalname" with
 * RESULT_OK. It opens in edit mode when SettingsActivity.editRenameID is "1", otherwise in pick
 * mode.
 */
public class RenameActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private TextView textView5;
    private TextView textView6;
    private Button okBtn;
    private Button saveBtn;
    private Button cancelBtn;
    private EditText editAcNeme;

    /**
     * Holds the last name confirmed with OK or Save; being static, it keeps that value after this
     * screen finishes.
     */
    public static String finalAcname;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename);

        editAcNeme = findViewById(R.id.editAcNeme);
        editAcNeme.setText(SelectAc.selectedAc + " AC");
        // Puts the cursor after the text so typing appends to the suggested name.
        editAcNeme.setSelection(editAcNeme.getText().length());

        textView1 = findViewById(R.id.textView1);
        // The six text views are preset name suggestions, all handled in onClick.
        textView1.setOnClickListener(this);

        textView2 = findViewById(R.id.textView2);
        textView2.setOnClickListener(this);

        textView3 = findViewById(R.id.textView3);
        textView3.setOnClickListener(this);

        textView4 = findViewById(R.id.textView4);
        textView4.setOnClickListener(this);

        textView5 = findViewById(R.id.textView5);
        textView5.setOnClickListener(this);

        textView6 = findViewById(R.id.textView6);
        textView6.setOnClickListener(this);

        okBtn = findViewById(R.id.okBtn);
        okBtn.setOnClickListener(this);

        saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);

        cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);


        if (SettingsActivity.editRenameID.equals("1")) {
            okBtn.setVisibility(View.GONE);
            saveBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            // Clears the flag so a later open from SelectAc comes up in pick mode unless
            // SettingsActivity sets it again.
            SettingsActivity.editRenameID = "0";
            // Replaces the brand pre-fill with the current remote's name.
            editAcNeme.setText(HomeActivity.textForRemote);
        } else {
            okBtn.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
        }

        // Reads the brand as the second-to-last space-separated word, e.g. "Living Room LG AC"
        // gives "LG". A one-word text is taken whole as the brand.
        String[] acName = editAcNeme.getText().toString().split(" ");
        // An empty field splits to one empty word, so selectedAc becomes an empty string and a
        // preset then reads like "Study  AC".
        SelectAc.selectedAc = acName[Math.max(acName.length - 2, 0)];
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView1:
                // The first row gives just the brand, e.g. "LG AC"; the rows below add a room,
                // e.g. "Bed Room LG AC".
                editAcNeme.setText(SelectAc.selectedAc + " AC");
                editAcNeme.setSelection(editAcNeme.getText().length());
                break;

            case R.id.textView2:
                editAcNeme.setText("Living Room" + " " + SelectAc.selectedAc + " AC");
                editAcNeme.setSelection(editAcNeme.getText().length());
                break;

            case R.id.textView3:
                editAcNeme.setText("Bed Room" + " " + SelectAc.selectedAc + " AC");
                editAcNeme.setSelection(editAcNeme.getText().length());
                break;

            case R.id.textView4:
                editAcNeme.setText("Study" + " " + SelectAc.selectedAc + " AC");
                editAcNeme.setSelection(editAcNeme.getText().length());
                break;

            case R.id.textView5:
                editAcNeme.setText("Dining Room" + " " + SelectAc.selectedAc + " AC");
                editAcNeme.setSelection(editAcNeme.getText().length());
                break;

            case R.id.textView6:
                editAcNeme.setText("Office" + " " + SelectAc.selectedAc + " AC");
                editAcNeme.setSelection(editAcNeme.getText().length());
                break;

            case R.id.okBtn:
                finalAcname = editAcNeme.getText().toString();
                // Both checks reject only the empty string, so text made of spaces passes. An
                // empty field shows a toast and keeps the screen open.
                if (!finalAcname.equals("") && !finalAcname.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("finalname", finalAcname);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(RenameActivity.this, "Enter the AC name", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.saveBtn:
                // Save, shown only in edit mode, returns the name the same way OK does.
                finalAcname = editAcNeme.getText().toString();
                if (!finalAcname.equals("") && !finalAcname.isEmpty()) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("finalname", finalAcname);
                    setResult(RESULT_OK, intent1);
                    finish();
                } else {
                    Toast.makeText(RenameActivity.this, "Enter the AC name", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.cancelBtn:
                // Finishes without setResult, so the caller gets RESULT_CANCELED and no data.
                finish();
                break;
        }
    }
}
