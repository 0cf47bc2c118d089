package com.evrifen.universalacremote.moreapps;

/**
 * One entry of Apis.apps_list.
 */
public class MoreHolder {
}
