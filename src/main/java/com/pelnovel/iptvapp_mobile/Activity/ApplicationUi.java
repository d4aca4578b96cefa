/*
 * Forces the light theme across the app by turning off AppCompat night mode when the process
 * starts.
 */
package com.pelnovel.iptvapp_mobile.Activity;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

public class ApplicationUi extends Application
{
    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
