/*
 * Sets the connectivity that each chapter sees when it starts and checks its prompt. With no
 * active network, or with only ethernet active while wifi and mobile are down, every chapter must
 * show a dialog with the expected title and the app's text string over an already filled list.
 * Back must dismiss that dialog and leave the chapter open, and the positive button must finish a
 * freshly opened copy. With wifi or mobile connected, no dialog may appear.
 */
package com.veltetro.answer.grade11.earth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class OfflinePromptTest {

    /**
     * Compared verbatim with the text of the dialog's title view.
     */
    private static final String TITLE = "សូមមេត្តាជួយបើក អ៊ីនធឺណិត";

    @Before
    public void setUp() throws ReflectiveOperationException {
        Launch.servePages(".");
    }

    private static NetworkInfo network(int type, boolean connected) {
        // Builds a NetworkInfo whose detailed and coarse states agree, so a check on either one
        // gets the same answer.
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /** Only the given transport is up (none when type is -1); it is also the active network. */
    private static void connect(int type) {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // Wifi and mobile are both set on every call and are connected only when named, so no
        // state carries over from the previous case.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, type == ConnectivityManager.TYPE_WIFI));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, type == ConnectivityManager.TYPE_MOBILE));
        // Passing -1 leaves no active network, so getActiveNetworkInfo reports null.
        connectivity.setActiveNetworkInfo(type == -1 ? null : network(type, true));
    }

    /** Opens every chapter through the launcher; each rests on its own connectivity check. */
    @Test
    public void offlineChaptersPromptAndOnlineChaptersDoNot() throws Exception {
        Activity launcher = Launch.launcher();
        int chapters = Launch.chapterList(launcher).getCount();
        // Ethernet counts as offline here: it is active and connected, but wifi and mobile are
        // both down.
        for (int offline : new int[] {-1, ConnectivityManager.TYPE_ETHERNET}) {
            for (int i = 0; i < chapters; i++) {
                // Set before each start because the prompt is decided while the chapter starts.
                connect(offline);
                Activity chapter = Launch.start(Launch.tap(launcher, i));
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                String name = chapter.getClass().getSimpleName() + " with network " + offline;
                assertTrue(name, dialog.isShowing());
                assertEquals(name, TITLE, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
                assertEquals(name, chapter.getString(R.string.text), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
                // The list is still built under the dialog.
                assertTrue(name, ((RecyclerView) chapter.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);

                // Back dismisses the dialog, and the chapter must stay open afterwards.
                dialog.onBackPressed();
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(name, dialog.isShowing());
                assertFalse(name, chapter.isFinishing());

                // A second copy is opened because the first one's dialog is already gone. Its
                // positive button must finish the activity.
                Activity again = Launch.start(Launch.tap(launcher, i));
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(name, again.isFinishing());
                // Clears the latest dialog so that the next chapter's check, and the online loop's
                // assertNull, see only dialogs shown after this point.
                ShadowDialog.reset();
            }
        }
        for (int online : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            for (int i = 0; i < chapters; i++) {
                connect(online);
                Activity chapter = Launch.start(Launch.tap(launcher, i));
                // A null result means no chapter has shown a dialog since the last reset.
                assertNull(chapter.getClass().getSimpleName() + " with network " + online, ShadowDialog.getLatestDialog());
            }
        }
    }
}
