/*
 * Checks the launcher's row labels against the expected chapter numbers. It then taps each row and
 * checks that the started intent names the matching ChapterN class and that the opened chapter
 * fills its page list. Page URLs are answered from the working folder through Launch.servePages.
 */
package com.veltetro.answer.grade11.earth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        Launch.servePages(".");
    }

    @Test
    public void listsTheChaptersInOrderAndATapOpensThatChapter() throws Exception {
        Activity launcher = Launch.launcher();
        ListView list = Launch.chapterList(launcher);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            labels.add((String) list.getItemAtPosition(i));
        }
        // The labels follow the order of CHAPTERS, and the numbering has gaps.
        assertEquals(Arrays.asList("2", "3", "4", "5", "6", "7", "8", "9", "11", "12", "13", "14", "15", "16",
                "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "33", "34", "35"), labels);

        for (int i = 0; i < labels.size(); i++) {
            Intent intent = Launch.tap(launcher, i);
            // The expected class name is rebuilt from the row label, so each tap must open the
            // chapter that its row names.
            assertEquals(getClass().getPackage().getName() + ".chapter.Chapter" + labels.get(i),
                    intent.getComponent().getClassName());
            Activity chapter = Launch.start(intent);
            RecyclerView pages = chapter.findViewById(R.id.recycler_view);
            // Only the item count is checked here; the test does not wait for images.
            assertTrue(labels.get(i), pages.getAdapter().getItemCount() > 0);
        }
    }
}
