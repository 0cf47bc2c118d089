/*
 * Adapts a String array to a list, one row per string, in Android's built-in single-line text
 * layout.
 */
package com.evrifen.universalacremote;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * Shows each item of a String array as one row of text.
 */
public class CustomList extends ArrayAdapter<String> {

    public CustomList(Activity context, String[] items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
