/*
 * Callback that receives a chosen channel's stream link and name.
 */
package com.pelnovel.iptvapp_mobile.Adapter;

public  interface ClickToLink {
    public void linkpass(String link, String name);
}
