/*
 * Runs the app's first screens under Robolectric with native graphics and saves each as a PNG.
 * start resolves the launcher activity and walks the slide pager through currentPage. It then
 * builds the activity that the Start button asks for. save idles the main looper, clears view
 * animations and draws the decor view into a bitmap before writing the file.
 */
package com.pelnovel.iptvapp_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.pelnovel.iptvapp_mobile.Activity.SlideActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches the app from its manifest's launcher activity as on a first launch,
 * goes through the intro slides to Start and the main screen, and saves a PNG of each screen under
 * target/screens. Not a test: only `mvn -Pstart test` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The launcher is looked up by intent, so the manifest decides which activity opens; if
        // none is declared, resolveActivity gives null and the next line fails.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, launcher.activityInfo.name);
        // setup runs create, start and resume, so the decor view has a size before save draws it.
        Activity slides = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Four pages are saved; Next is clicked after each of the first three, which leaves the
        // fourth page, the one holding Start, current.
        for (int page = 1; page <= 4; page++) {
            save(slides, "slide" + page);
            if (page < 4) {
                currentPage().findViewById(R.id.next).performClick();
            }
        }
        currentPage().findViewById(R.id.start).performClick();
        // The Start click only records the intent; it is taken here and its target is built by
        // class name.
        Intent main = shadowOf(slides).getNextStartedActivity();
        Activity mainActivity = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        save(mainActivity, "main");
    }

    /**
     * Picks the attached child whose left edge equals the current index times the pager width:
     * with width W, index 2 sits at 2W. The adapter check holds when the adapter uses the page
     * views themselves as its objects.
     */
    private static View currentPage() {
        idle();
        int current = SlideActivity.slidePager.getCurrentItem();
        for (int i = 0; i < SlideActivity.slidePager.getChildCount(); i++) {
            View page = SlideActivity.slidePager.getChildAt(i);
            if (SlideActivity.slidePager.getAdapter().isViewFromObject(page, page) && page.getLeft() == current * SlideActivity.slidePager.getWidth()) {
                return page;
            }
        }
        throw new IllegalStateException("no page " + current);
    }

    private static void idle() {
        // Fifty steps of 20 ms move the looper clock on by 1 s, so page scrolls and posted work
        // settle.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void clearAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clearAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the whole window is captured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        idle();
        // a direct draw doesn't advance the views' entrance animations: show where they end
        clearAnimations(root);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START saved " + dir + "/" + name + ".png " + root.getWidth() + "x" + root.getHeight());
    }
}
