/*
 * Service that shows a video in a small draggable overlay window, playing the URL passed in the
 * start intent's "link" extra. Each start first tears down any window and player still showing,
 * then inflates the popup layout, adds it at the top left, configures and builds a player, binds
 * it to the view and loads the stream. The window, view, player and r object live in static
 * fields, so a later start, the close button and onDestroy all reach the same instances. Touch
 * handlers move the window, and the close button removes it.
 */
package com.pelnovel.iptvapp_mobile.FloatingVideo;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import c.f.a.a.h2;
import c.f.a.a.k4.r;
import c.f.a.a.x1;

import app.MediaUtils;
import app.floating.ui.FloatingPlayerListener;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelnovel.iptvapp_mobile.R;

public class FloatingService extends Service {

    /**
     * Static, so every start and every listener works on one shared window and player. Each start
     * replaces them.
     */
    public static WindowManager windowManager;
    public static View floatingView;
    public static PlayerView playerView;
    public static h2 player;
    public static r trackSelector;
    /**
     * Read from the "link" extra on each start; it is null if the extra is missing.
     */
    public String streamUrl;

    public SpinKitView loadingView;

    public FloatingService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it only works through start requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With a null intent nothing is set up, and only the default start mode is returned.
        if (intent!=null){

            streamUrl=intent.getStringExtra("link");
            // If a window from an earlier start is still showing with a player, that window is
            // removed and the old player is let go first, so only one overlay exists. The fields
            // are nulled so the new ones below take their place.
            if ( windowManager != null && floatingView.isShown() ) {
                if (player != null){
                    windowManager.removeView(floatingView);
                    floatingView = null;
                    windowManager=null;
                    player.h(false);
                    player.a();
                    player = null;

                }
            }

            // Inflated with no parent, because the window manager, not a view group, hosts it.
            floatingView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.videopopup,null);

            int LAYOUT_FLAG;
            // From Android 8.0 overlay windows must use TYPE_APPLICATION_OVERLAY; older versions
            // use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
            }

            // WRAP_CONTENT sizes the window from the layout. FLAG_NOT_FOCUSABLE leaves key input
            // and focus with the app behind the overlay.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT ,
                    LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSPARENT
            );

            // Specify the floatingView position
            params.gravity = Gravity.TOP | Gravity.LEFT;        //Initially view will be added to top-left corner
            // Offsets in pixels from the top-left corner, because of the gravity set above.
            params.x = 200;
            params.y = 200;

            // Fetched again on each start, since both teardown paths set the field to null.
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

            // finally show the floatingView
            windowManager.addView(floatingView, params);

            //Exoplayer intialisation

            trackSelector = new r(this);

            // add formats to play rtsp,mpd,m3u8,etc
            /** Update video and audio formats */
            r.d_2.a_2 builder = trackSelector.a().a();
            builder.M = true;
            builder.n();
            builder.w = true;
            // Each MIME type string is passed to both o and p, one pair per format.
            builder.o("application/x-mpegURL");
            builder.p("application/x-mpegURL");
            builder.o("application/x-rtsp");
            builder.p("application/x-rtsp");
            builder.o("application/vnd.ms-sstr+xml");
            builder.p("application/vnd.ms-sstr+xml");
            builder.o("application/dash+xml");
            builder.p("application/dash+xml");
            builder.o("application/webm");
            builder.p("application/webm");
            builder.o("application/mp4");
            builder.p("application/mp4");
            builder.n();
            trackSelector.f(builder.b());



            h2.b_2 playerBuilder = new h2.b_2(this);

            // The player must be built with this track selector so the track settings above
            // apply.
            playerBuilder.b(trackSelector);


            // Stored in the static field so the close listener and onDestroy can reach this player
            // later.
            player=playerBuilder.a();

            // Both views are looked up in the newly inflated popup, not in any earlier one.
            playerView = floatingView.findViewById(R.id.exoPlayerView);

            loadingView = floatingView.findViewById(R.id.spin_kit);
            //we are calling vieo player
            playerView.setPlayer(player);

            // Any exception while loading or starting the stream is printed and swallowed, so the
            // window stays on screen even if playback setup fails.
            try{
                player.stop();
                ((x1) player).h0();
                player.D(MediaUtils.mediaSource(streamUrl));
                player.h(true);
                player.e();
                player.h(true);
                player.g(1.0f);
                ((x1) player).i0();

                //attach the player event listener
                player.l(new FloatingPlayerListener(this));



            }catch (Exception e){
                e.printStackTrace();
            }






            //Drag and move floating view using user's touch action.
            floatingView.findViewById(R.id.videoplay).setOnTouchListener(new View.OnTouchListener() {
                // Drag state for one gesture: the window position and the raw touch point recorded
                // at ACTION_DOWN.
                public int initialX;
                public int initialY;
                public Float touchStartX;
                public Float touchStartY;
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch(event.getAction()) {

                        // Returning true on ACTION_DOWN claims the gesture, so the MOVE and UP
                        // events that follow are delivered here.
                        case MotionEvent.ACTION_DOWN:

                            //remember the initial position.
                            initialX = params.x;
                            initialY = params.y;

                            //get the touch location
                            touchStartX = event.getRawX();
                            touchStartY = event.getRawY();

                            return true;

                        case MotionEvent.ACTION_UP:
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            // Raw screen coordinates are used because they do not shift as the
                            // window moves. Example: window at x=200, finger down at rawX 500 and
                            // moved to rawX 560, so x = 200 + 60 = 260.
                            int x = initialX + (int) (event.getRawX() - touchStartX);
                            int y = initialY + (int) (event.getRawY() - touchStartY);

                            //Update the layout with new X & Y coordinate
                            params.x = x;
                            params.y = y;

                            // The same params object, now holding the new position, is applied to
                            // the window on every move event.
                            windowManager.updateViewLayout(floatingView, params);
                            return true;

                        default:
                            break;

                    }
                    // Other actions are not consumed.
                    return false;
                }
            });


            //closing the floatingView
            ImageView close = floatingView.findViewById(R.id.close);

            // floatingView is not cleared here. Because windowManager becomes null, the next start
            // skips its removal branch and simply inflates a new view.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing removes the window, pauses and releases the player, then drops the
                    // player reference.
                    if ( windowManager != null && floatingView.isShown() ) {
                        if (player != null){
                            windowManager.removeView(floatingView);
                            windowManager=null;
                            player.h(false);
                            player.a();
                            player = null;

                        }
                    }
                }
            });

        }

        // Returns the default start mode of Service.
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
         // The window is removed and the player released only if a player still exists; after
         // close both are already cleared.
         if (player!=null){

             // Both teardown paths clear player and windowManager together, so windowManager is
             // still set whenever this branch runs.
             windowManager.removeView(floatingView);
             player.a();

        }
    }


}
