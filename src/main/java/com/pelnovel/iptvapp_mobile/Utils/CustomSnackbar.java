package com.pelnovel.iptvapp_mobile.Utils;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a short message in a snackbar at the bottom of the given layout.
 */
public class CustomSnackbar {

    public static void show(Context context, View layout, String message) {
        Snackbar.make(layout, message, Snackbar.LENGTH_SHORT).show();
    }
}
