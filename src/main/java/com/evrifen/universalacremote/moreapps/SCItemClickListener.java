/*
 * Callback that receives the link string of a clicked item.
 */
package com.evrifen.universalacremote.moreapps;

public interface SCItemClickListener {
    void onSCItemClick(String link);
}
