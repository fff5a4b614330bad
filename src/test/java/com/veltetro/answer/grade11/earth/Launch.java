package com.veltetro.answer.grade11.earth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import pageserver.PageImageServer;

/** Runs the app as Android would: the manifest's launcher activity, a tap, the chapter it starts. */
final class Launch {

    private Launch() {
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Activity launcher() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static ListView chapterList(Activity launcher) {
        return (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps the launcher's row at position and returns the intent that the tap started. */
    static Intent tap(Activity launcher, int position) {
        ListView list = chapterList(launcher);
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        return shadowOf(launcher).getNextStartedActivity();
    }

    /**
     * Installs the page-image stand-in, serving the folder pagesDir, as Picasso's singleton. Picasso
     * keeps its singleton across tests in one class loader, so an earlier one is dropped first.
     */
    static void servePages(String pagesDir) throws ReflectiveOperationException {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        System.setProperty("pages.dir", pagesDir);
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .addRequestHandler(new PageImageServer()).build());
    }

    /** What each row of a chapter's list shows, in order: a page's label and its image, or an ad's headline. */
    static List<String> rows(Activity chapter) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = chapter.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (row instanceof ImageView) {
                ImageView image = (ImageView) row;
                rows.add("page " + image.getContentDescription()
                        + (image.getDrawable() != null ? ", image arrived" : ", image missing"));
            } else {
                rows.add("ad " + ((TextView) row.findViewById(R.id.ad_headline)).getText());
            }
        }
        return rows;
    }

    /** Gives Picasso's threads about 1.5 s, and its batched deliveries 3 s of the main looper's clock. */
    static void waitForImages() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }
}
