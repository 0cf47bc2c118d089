/*
 * Keeps remotes as the one list behind both the screen and storage. onCreate splits the stored
 * string into it, and every return from a child screen lets onActivityResult edit it, save it
 * joined by newlines and set a fresh adapter. openedPosition carries the tapped row from the click
 * to that later result, so the result knows which entry to delete or rename.
 */
package com.evrifen.universalacremote;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Launcher screen. Lists the saved remotes, adds one through SelectAc and opens one in
 * RemoteActivity. The names are kept in SharedPreferences, one per line.
 */
public class HomeActivity extends AppCompatActivity {
    ListView listView;
    private TextView addRemoteBtn;
    private SharedPreferences preferences;
    private ArrayList<String> remotes = new ArrayList<>();
    private int openedPosition;
    /**
     * Static so that RemoteActivity and RenameActivity can read the name of the remote opened here.
     */
    public static String textForRemote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        preferences = getSharedPreferences("remotes", MODE_PRIVATE);
        String saved = preferences.getString("names", "");
        // An empty string would split into one empty name, so nothing is added when no names are
        // saved.
        if (!saved.isEmpty()) {
            remotes.addAll(Arrays.asList(saved.split("\n")));
        }

        listView = findViewById(R.id.list);
        addRemoteBtn = findViewById(R.id.addRemoteBtn);
        addRemoteBtn.setOnClickListener(new AddRemoteListener());
        listView.setOnItemClickListener(new RemoteItemClickListener());
        // The adapter gets a new array copied from remotes, so later edits to the list appear only
        // when a new adapter is set, as at the end of onActivityResult.
        listView.setAdapter(new CustomList(HomeActivity.this, remotes.toArray(new String[0])));
    }

    class AddRemoteListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startActivityForResult(new Intent(HomeActivity.this, SelectAc.class), 1003);
        }
    }

    class RemoteItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Set before starting RemoteActivity, because its onCreate reads textForRemote.
            openedPosition = position;
            textForRemote = remotes.get(position);
            startActivityForResult(new Intent(HomeActivity.this, RemoteActivity.class), 1004);
        }
    }

    /**
     * 1003 is SelectAc: RESULT_OK with "finalname" adds a remote. 1004 is RemoteActivity: 1005
     * deletes the opened remote and RESULT_OK with "finalname" renames it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the child set no result intent; name then stays null, which leaves
        // only the delete branch able to act.
        String name = data == null ? null : data.getStringExtra("finalname");
        // Delete needs no name and is tested first; with remotes ["LG AC", "Sony AC"] and row 1
        // opened, 1005 leaves ["LG AC"].
        if (requestCode == 1004 && resultCode == 1005) {
            remotes.remove(openedPosition);
        } else if (resultCode == RESULT_OK && name != null) {
            if (requestCode == 1003) {
                remotes.add(name);
            } else if (requestCode == 1004) {
                remotes.set(openedPosition, name);
            }
        }
        // Runs on every return, even one that changed nothing; apply() writes to disk in the
        // background, while reads in this process see the new value at once.
        preferences.edit().putString("names", TextUtils.join("\n", remotes)).apply();
        listView.setAdapter(new CustomList(HomeActivity.this, remotes.toArray(new String[0])));
    }
}
