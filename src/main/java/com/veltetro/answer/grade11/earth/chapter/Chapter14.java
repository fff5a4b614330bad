/*
 * Shows one chapter as a scrollable list of image pages with native ads mixed in. onCreate sets
 * the layout, shows a dialog when isConnected finds no Wi-Fi or mobile link, and builds a fixed
 * list of SubjectData entries for an ItemsAdapter. When the Mobile Ads SDK reports that
 * initialization has finished, its callback calls adsload, which wraps that adapter in an
 * AdmobNativeAdAdapter and attaches it to the RecyclerView. The list therefore appears only after
 * that callback. Pressing Ok in the offline dialog closes the activity.
 */
package com.veltetro.answer.grade11.earth.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.answer.grade11.earth.R;
import com.veltetro.answer.grade11.earth.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter14 extends AppCompatActivity {

    /**
     * Looked up in onCreate, but it gets an adapter and a layout manager only in adsload, so it
     * stays empty until the SDK callback fires.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate before ads initialization starts, because adsload wraps this instance
     * and would pass null if it ran earlier.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The offline branch only shows a dialog and does not return, so the list and ad setup
        // below run whether or not a connection was found.
        if (!isConnected(Chapter14.this)) buildDialog(Chapter14.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }


        // Insertion order is display order: six titled pages come first, then six more rows that
        // share one image URL and the title blank.
        ArrayList<SubjectData> subjectDataArrayList = new ArrayList<>();
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-kQ-a9_6HNSs/Xj27AfKDChI/AAAAAAAATVA/9LU5uuiY9Zk_Fu7uXLugJ9VLFMlrv_YbQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_50.jpg", "50Abr"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-zJINWORCWWg/Xj27AmcUCaI/AAAAAAAATVE/8tqOAbHvasI3lg_QOn0avNelPubeti4OgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_51.jpg","51Abr"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-WluN3rIXNRg/Xj27BKljn2I/AAAAAAAATVI/0xA3SR0YzDcDcywtRuFOk6e1HPel1aLZwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_52.jpg","52Abr"));
        subjectDataArrayList.add( new SubjectData("https://1.bp.blogspot.com/-Yqk83NBEVsE/Xj27BSSrlFI/AAAAAAAATVQ/LZu_lAGMMds6zDcjEp_ZmDrSbXX440_3QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_53.jpg","53Abr"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-Ef4XMkDHPI8/Xj27BW427_I/AAAAAAAATVM/yLibskfOix8KyBV6JlQ1i9cZQy0TL4JogCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_54.jpg","54Abr"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-CUoprxf5tRU/Xj27CCBfUwI/AAAAAAAATVU/Ry_VFbUZ8x87IVE-J8PV_0hWHpSdSmNHwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_55.jpg","55Abr"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        // Must come after setContentView, because the lookup searches the layout that is currently
        // set.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataArrayList);
        // The listener runs once the SDK has finished starting its ad network adapters; only then
        // is adsload called, so attaching the list depends on this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per adapter class under the tag MyApp, giving its
                // description and latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Called after the loop, so every adapter status is logged before the list is
                // attached.
                adsload();

            }
        });
    }

    /**
     * Builds the ad-wrapping adapter from the native ad unit id in string resources, the existing
     * itemsAdapter and the template name medium, then sets it and a vertical LinearLayoutManager
     * on the RecyclerView; it relies on both fields being set in onCreate.
     */
    private void adsload() {

        // This listener is empty, so the code below does not wait for it and runs at once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

// Wrap the list adapter so a native ad appears every 2 items
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                        .adItemInterval(2)
                        .build();

// Setting the Adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);

// Setting the layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network is connected or connecting and, in addition, the
     * Wi-Fi or mobile network is connected or connecting; for example, an active link of another
     * type while Wi-Fi and mobile are both down gives false, and so does no active network at all.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to call show; the title
     * is a fixed string and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok ends the activity, and the dialog offers no other button.
                finish();
            }
        });

        return builder;
    }


}
