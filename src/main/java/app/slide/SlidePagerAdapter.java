/*
 * Builds the four onboarding pages shown in SlideActivity's pager. Each position inflates a fresh
 * slide_raw layout and fills its text, progress dots and button visibility from a switch on that
 * position. The next and previous arrows move the static SlideActivity.slidePager by one page from
 * the position the view was built for. The start button on the last page opens MainActivity and
 * finishes the hosting activity. Each page view is its own key object, added to the container on
 * creation and removed on destruction.
 */
package app.slide;

import android.app.Activity;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.Activity.SlideActivity;
import com.pelnovel.iptvapp_mobile.R;

public class SlidePagerAdapter extends PagerAdapter {
    /**
     * Context used for inflating, loading the animation and strings, and starting MainActivity.
     */
    public Context context;

    public SlidePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Matches the four cases 0 to 3 handled in instantiateItem.
        return 4;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // A page's key object is the inflated view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(
        ViewGroup container,
        final int position
    ) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.slide_raw, container, false);
        Button stBtn = itemView.findViewById(R.id.start);
        ImageView img = itemView.findViewById(R.id.img);
        TextView txt = itemView.findViewById(R.id.title);
        TextView dtl = itemView.findViewById(R.id.dtl);
        ImageView dot1 = itemView.findViewById(R.id.dot1);
        ImageView dot2 = itemView.findViewById(R.id.dot2);
        ImageView dot3 = itemView.findViewById(R.id.dot3);
        Button nxtBtn = itemView.findViewById(R.id.next);
        ImageView pry = itemView.findViewById(R.id.preview);
        ImageView dott4 = itemView.findViewById(R.id.dot4);
        // Animation
        Animation zoomin = AnimationUtils.loadAnimation(context, R.anim.zoom_in);

        img.setAnimation(zoomin);
        txt.setAnimation(zoomin);
        dtl.setAnimation(zoomin);
        dot1.setAnimation(zoomin);
        dot2.setAnimation(zoomin);
        dot3.setAnimation(zoomin);
        dott4.setAnimation(zoomin);
        nxtBtn.setAnimation(zoomin);
        pry.setAnimation(zoomin);
        stBtn.setAnimation(zoomin);
        //start button click
        stBtn.setOnClickListener(new View.OnClickListener() {

        // handling on button click
        public void onClick(View v) {
            // The click context is cast to AppCompatActivity; a view hosted in any other context type throws
            // ClassCastException here.
            Activity act = (AppCompatActivity) v.getContext();
            // The Intent is started from the adapter's context, not act; FLAG_ACTIVITY_NEW_TASK
            // lets that start succeed when the context is not an Activity.
            Intent i = new Intent(context, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            // The fade transition and finish are applied to the clicked view's activity, so the
            // slides close once MainActivity is launched.
            act.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            act.finish();

        }
    });
        //next button click
        nxtBtn.setOnClickListener(new View.OnClickListener() {

        // handling on button click
        public void onClick(View v) {
            // position is captured from instantiateItem, so the target is the page after the one this view was
            // built for; on the last page the button is hidden.
            int item = (position+1);
            SlideActivity.slidePager.setCurrentItem(item);

        }
    });
        //previous button click
        pry.setOnClickListener(new View.OnClickListener() {

        // handling on button click
        public void onClick(View v) {
            // Only reachable from pages 1 and 2, since pages 0 and 3 hide this arrow, so the
            // target never drops below 0.
            int item = (position-1);
            SlideActivity.slidePager.setCurrentItem(item);

        }
    });

        // Page n checks dots 1 to n+1, so position 2 gives three checked dots and an unchecked
        // dot4; page 0 hides both the previous arrow and the start button.
        switch(position){
            case 0:
                pry.setVisibility(View.GONE);
                stBtn.setVisibility(View.GONE);
                dot1.setImageResource(R.drawable.checkdot);
                dot2.setImageResource(R.drawable.uncheckdot);
                dot3.setImageResource(R.drawable.uncheckdot);
                dott4.setImageResource(R.drawable.uncheckdot);

                txt.setText("Welcome");
                dtl.setText("Welcome to the Iptv Mobile app. Click arrow on the right side to go ahead");

                break;
            // Page 1 leaves the next arrow at its layout default; each page inflates its own view,
            // so visibility set on another page does not carry over.
            case 1:
                pry.setVisibility(View.VISIBLE);
                stBtn.setVisibility(View.GONE);

                dot1.setImageResource(R.drawable.checkdot);
                dot2.setImageResource(R.drawable.checkdot);
                dot3.setImageResource(R.drawable.uncheckdot);
                dott4.setImageResource(R.drawable.uncheckdot);
                txt.setText("App feature");
                dtl.setText("This is the best app to play m3u Playlist. Playlist can be added and deleted ");


                break;
            case 2:
                nxtBtn.setVisibility(View.VISIBLE);
                pry.setVisibility(View.VISIBLE);
                stBtn.setVisibility(View.GONE);
                dot1.setImageResource(R.drawable.checkdot);
                dot2.setImageResource(R.drawable.checkdot);
                dot3.setImageResource(R.drawable.checkdot);
                dott4.setImageResource(R.drawable.uncheckdot);

                txt.setText("How to use");
                dtl.setText("Open the app and submit your m3u Playlist by clicking the toolber add icon");

                break;
            // The last page hides both arrows and shows only the start button, so next never
            // targets position 4.
            case 3:
                nxtBtn.setVisibility(View.GONE);
                pry.setVisibility(View.GONE);
                stBtn.setVisibility(View.VISIBLE);
                dot1.setImageResource(R.drawable.checkdot);
                dot2.setImageResource(R.drawable.checkdot);
                dot3.setImageResource(R.drawable.checkdot);
                dott4.setImageResource(R.drawable.checkdot);

                txt.setText("Copyright Disclaimer");
                dtl.setText(context.getString(R.string.copyright));

                break;
        }

        // The view is added before being returned because isViewFromObject matches pages by this
        // same view object.
        container.addView(itemView);
        return itemView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem for a page leaving the pager's window.
        container.removeView((View) object);
    }

}
