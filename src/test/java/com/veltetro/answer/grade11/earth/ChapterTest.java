/*
 * Opens the launcher's first row with Robolectric and checks the chapter screen's rows: page
 * labels in order, which page images load, and where the ad rows fall. setUp writes three small
 * images into a temporary folder that Launch.servePages makes the source for page URLs, so a page
 * whose URL names another file shows no image. The very tall screen qualifier lets every row be
 * laid out, so that Launch.rows finds a holder at each position.
 */
package com.veltetro.answer.grade11.earth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** The first chapter on the launcher, Chapter2: four pages, then six blank ones. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h20000dp")
public class ChapterTest {

    @Rule
    public TemporaryFolder pages = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        for (String name : new String[] {"New+Doc+2020-02-03+15.04.49_3.jpg", "New+Doc+2020-02-03+15.04.49_5.jpg", "blank.png"}) {
            // ImageIO takes a format name, which is picked here from the file's suffix.
            ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), name.endsWith("png") ? "png" : "jpg",
                    new File(pages.getRoot(), name));
        }
        Launch.servePages(pages.getRoot().getPath());
    }

    private static List<String> openFirstChapter() throws Exception {
        Activity chapter = Launch.start(Launch.tap(Launch.launcher(), 0));
        Launch.waitForImages();
        return Launch.rows(chapter);
    }

    @Test
    public void showsThePagesInOrderWithTheImagesThatTheServerHolds() throws Exception {
        List<String> pageRows = new ArrayList<>();
        // Keeps only page rows, so the check covers page order and image outcome without the ads.
        for (String row : openFirstChapter()) {
            if (row.startsWith("page ")) {
                pageRows.add(row);
            }
        }
        String blank = "page blank, image arrived";
        assertEquals(Arrays.asList("page 3Abr, image arrived", "page 4Abr, image missing", "page 5Abr, image arrived",
                "page 6Abr, image missing", blank, blank, blank, blank, blank, blank), pageRows);
    }

    @Test
    public void putsANativeAdAfterEveryTwoPages() throws Exception {
        List<String> rows = openFirstChapter();
        // Ten pages at one ad per two pages give 10 + 5 = 15 rows, with ads at positions 2, 5, 8,
        // 11 and 14.
        assertEquals(15, rows.size());
        String adUnit = RuntimeEnvironment.getApplication().getString(R.string.Native_Advanced_ID);
        for (int i = 0; i < rows.size(); i++) {
            // A row must be an ad that names the configured unit id exactly when i + 1 is a
            // multiple of 3.
            assertEquals(rows.get(i), (i + 1) % 3 == 0, rows.get(i).startsWith("ad ") && rows.get(i).contains(adUnit));
        }
    }
}
