/*
 * Shows the brand names in a list, lets the user pick one, then opens RenameActivity to name the
 * AC. The pick is kept in the static fields selectedAc and listposition before RenameActivity
 * starts, because its onCreate reads selectedAc. When that screen returns, its data is passed on
 * to this screen's caller and this screen closes.
 */
package com.evrifen.universalacremote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

public class SelectAc extends AppCompatActivity {
    ListView listView;
    private ImageView iv_back;
    public static String selectedAc;
    /**
     * Index into brands of the last pick; e.g. position 9 is "LG".
     */
    public static int listposition;
    String[] brands = new String[]{
            "BPL",
            "BenQ",
            "BlueStar",
            "Carrier",
            "Citizen",
            "Daikin",
            "Electrolux",
            "Haier",
            "Hitachi",
            "LG",
            "Lloyd",
            "Mitsubishi",
            "O-General",
            "Onida",
            "Panasonic",
            "Philips",
            "Samsung",
            "Sansui",
            "Sharp",
            "Sony",
            "Toshiba",
            "Videocon",
            "Voltas",
            "Whirlpool"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectac);

        CustomList adapter = new
                CustomList(SelectAc.this, brands);

        listView = findViewById(R.id.list);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new SelectBackListener());

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AcItemClickListener());
    }

    class SelectBackListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    /**
     * Defers to the default back handling, which finishes with no result set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request, including a cancel, is passed up as RESULT_OK, with the
        // returned data when there is any.
        if (requestCode == 1001) {
           if (data !=null ){
               setResult(RESULT_OK,data);
           }else {
               setResult(RESULT_OK);
           }
           finish();
        }
    }

    class AcItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Written before startActivityForResult so RenameActivity sees this brand when it
            // starts.
            listposition = position;
            selectedAc = brands[position];
            Intent intent = new Intent(SelectAc.this, RenameActivity.class);
            startActivityForResult(intent, 1001);
        }
    }
}
