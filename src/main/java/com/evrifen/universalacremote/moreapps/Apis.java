/*
 * Static values shared by the more-apps code: service base address, identifiers, API key, a shared
 * MoreHolder list and two link strings.
 */
package com.evrifen.universalacremote.moreapps;

import java.util.ArrayList;

public class Apis {
    public static String Host = "http://api.example/diversity/service/app_link/";

    public static String GLOB_ID = "YOUR_APP_ID";
    public static String DEVICE_ID = "";
    public static String APIKEY = "YOUR_API_KEY";
    public static ArrayList<MoreHolder> apps_list = new ArrayList<>();
    public static String PRIVACY_POLICY = "";
    public static String MORE_APPS = "";
}
