package com.veltetro.answer.grade11.earth;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): launches the app, taps the chapter named by -Dchapter (default the
 * first row) and prints what the chapter screen shows. Pages come from the folder -Dpages.dir.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h20000dp")
public class Start {

    @Test
    public void run() throws Exception {
        Launch.servePages(System.getProperty("pages.dir", "."));
        Activity launcher = Launch.launcher();
        ListView list = Launch.chapterList(launcher);
        int row = 0;
        while (!list.getItemAtPosition(row).equals(System.getProperty("chapter", list.getItemAtPosition(0).toString()))) {
            row++;
        }
        Activity chapter = Launch.start(Launch.tap(launcher, row));
        Launch.waitForImages();

        System.out.println("Chapter " + list.getItemAtPosition(row) + " (" + chapter.getClass().getSimpleName() + ")");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText()
                    + " / " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        }
        for (String line : Launch.rows(chapter)) {
            System.out.println(line);
        }
    }
}
