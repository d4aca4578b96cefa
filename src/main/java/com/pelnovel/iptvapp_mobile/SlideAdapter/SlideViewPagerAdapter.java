/*
 * Builds the four pages of an intro slider: each page inflates the same slide_raw layout, and
 * instantiateItem fills in its title, text, dot indicators and button visibility by position. The
 * next and previous buttons move the pager through the static SlideActivity.viewPager. The start
 * button, shown on the last page, opens MainActivity and finishes the slider activity. Each page
 * view is also returned as its pager key, so isViewFromObject and destroyItem work on that same
 * view.
 */
package com.pelnovel.iptvapp_mobile.SlideAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.Activity.SlideActivity;
import com.pelnovel.iptvapp_mobile.R;

public class SlideViewPagerAdapter extends PagerAdapter {
    /**
     * Used to inflate pages, load the animation, read strings and start MainActivity; the start
     * button casts the clicked view's context to AppCompatActivity, so pages need to be inflated
     * under such an activity.
     */
    Context context;

    public SlideViewPagerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final LayoutInflater inflater=LayoutInflater.from(context);
        final View view=inflater.inflate(R.layout.slide_raw,container,false);


        final Button start=view.findViewById(R.id.start);
        ImageView img=view.findViewById(R.id.img);
        TextView title=view.findViewById(R.id.title);
        TextView dtl=view.findViewById(R.id.dtl);
        ImageView d1=view.findViewById(R.id.dot1);
        ImageView d2=view.findViewById(R.id.dot2);
        ImageView d3=view.findViewById(R.id.dot3);
        final Button next=view.findViewById(R.id.next);
        final ImageView preview=view.findViewById(R.id.preview);
        ImageView d4=view.findViewById(R.id.dot4);
        // One Animation instance is attached to every view on the page, so all of them zoom in
        // together rather than on separate timelines.
        Animation animation= AnimationUtils.loadAnimation(context,R.anim.zoom_in);
        img.setAnimation(animation);
        title.setAnimation(animation);
        dtl.setAnimation(animation);
        d1.setAnimation(animation);
        d2.setAnimation(animation);
        d3.setAnimation(animation);
        d4.setAnimation(animation);
        next.setAnimation(animation);
        preview.setAnimation(animation);
        start.setAnimation(animation);
        // Launches MainActivity in a new task, applies the fade transition, and finishes the
        // slider so Back does not return to it; overridePendingTransition has to follow
        // startActivity to apply to that launch.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context currentContext = v.getContext();
                AppCompatActivity activity = (AppCompatActivity)currentContext;
                Intent mainintent=new Intent(context,MainActivity.class);
                mainintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainintent);
                activity.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                activity.finish();

            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the page this view was built for, captured at instantiation; the
                // last page hides this button, so it never asks for a page past 3.
                SlideActivity.viewPager.setCurrentItem(position+1);

            }
        });
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 hides this button, so it never requests page -1.
                SlideActivity.viewPager.setCurrentItem(position-1);

            }
        });

        // Per-page text, navigation buttons and dot indicators
        switch (position) {
           // The number of checked dots equals position + 1; for example, page 2 fills dots 1 to 3
           // as a progress indicator.
           case 0:
                // On the first page preview and start are hidden, while next keeps the visibility
                // declared in slide_raw.
                preview.setVisibility(View.GONE);
                start.setVisibility(View.GONE);
                d1.setImageResource(R.drawable.checkdot);
                d2.setImageResource(R.drawable.uncheckdot);
                d3.setImageResource(R.drawable.uncheckdot);
                d4.setImageResource(R.drawable.uncheckdot);
                title.setText("Welcome");
                dtl.setText("Welcome to the Iptv Mobile app. Click arrow on the right side to go ahead");

               break;
            case 1:
               preview.setVisibility(View.VISIBLE);
               start.setVisibility(View.GONE);
               d1.setImageResource(R.drawable.checkdot);
               d2.setImageResource(R.drawable.checkdot);
               d3.setImageResource(R.drawable.uncheckdot);
               d4.setImageResource(R.drawable.uncheckdot);
               title.setText("App feature");
               dtl.setText("This is the best app to play m3u Playlist. Playlist can be added and deleted ");
               break;
               // next is made visible explicitly here, whereas pages 0 and 1 leave it at the
               // layout's setting.
               case 2:
               preview.setVisibility(View.VISIBLE);
               next.setVisibility(View.VISIBLE);
               start.setVisibility(View.GONE);
               d1.setImageResource(R.drawable.checkdot);
               d2.setImageResource(R.drawable.checkdot);
               d3.setImageResource(R.drawable.checkdot);
               d4.setImageResource(R.drawable.uncheckdot);
               title.setText("How to use");
               dtl.setText("Open the app and submit your m3u Playlist by clicking the toolber add icon");
               break;
           // Only the last page swaps both arrows for the start button, and its text comes from a
           // string resource rather than a literal.
           case 3:
               preview.setVisibility(View.GONE);
               next.setVisibility(View.GONE);
               start.setVisibility(View.VISIBLE);
               d1.setImageResource(R.drawable.checkdot);
               d2.setImageResource(R.drawable.checkdot);
               d3.setImageResource(R.drawable.checkdot);
               d4.setImageResource(R.drawable.checkdot);
               title.setText("Copyright Disclaimer");
               dtl.setText(context.getString(R.string.copyright));
               break;

        }
        // The pager expects instantiateItem to add the view to the container itself; returning the
        // same view makes it the page key.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // Must match the cases 0 to 3 handled in instantiateItem; a larger count would produce
        // pages showing only layout defaults.
        return 4;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view==object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added, using the key that is that view.
        container.removeView((View)object);
    }
}
