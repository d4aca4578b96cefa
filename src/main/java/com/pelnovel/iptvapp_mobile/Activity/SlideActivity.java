/*
 * Shows intro slides full-screen in portrait on first launch and goes straight to MainActivity on
 * later launches, using the "open" key in the private "fastopen" preferences as a first-run
 * marker.
 */
package com.pelnovel.iptvapp_mobile.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.slide.SlidePagerAdapter;

import com.pelnovel.iptvapp_mobile.R;

public class SlideActivity extends AppCompatActivity
{
    public static ViewPager slidePager;
    public SlidePagerAdapter slideAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //App-Intro Start
        slidePager = findViewById(R.id.viewpager);
        slideAdapter = new SlidePagerAdapter(this);
        slidePager.setAdapter(slideAdapter);
        // The key is absent only until the first run has stored it, so later launches start
        // MainActivity and finish this activity.
        if (getSharedPreferences("fastopen", MODE_PRIVATE).contains("open")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        // Runs on every launch, including the first, and commit writes synchronously, so the
        // marker is stored before the next start.
        SharedPreferences.Editor editor = getSharedPreferences("fastopen", MODE_PRIVATE).edit();
        editor.putString("open", "1");
        editor.commit();
    }


}
