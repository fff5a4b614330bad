/*
 * Shows a scrollable list of chapter page images with native ads mixed in, and closes itself if
 * the user confirms an offline notice. onCreate sets the layout, checks connectivity with
 * isConnected and shows the buildDialog notice when offline, then builds the list entries. The
 * adapter is only attached once the Mobile Ads SDK reports that it has initialized, when adsload
 * wraps it in the native-ad adapter. The two fields pass state from onCreate into that later
 * callback.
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

public class Chapter18 extends AppCompatActivity {

    /**
     * Both fields are set in onCreate before ad initialization begins, because adsload reads them
     * from the initialization callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before findViewById below, so it is set here regardless of
        // connectivity.
        setContentView(R.layout.chapter_main);

        if (!isConnected(Chapter18.this)) { //returns true if internet available
            // Showing the dialog does not stop onCreate; the list and ad initialization are still
            // set up behind it.
            buildDialog(Chapter18.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Three page images come first, then six identical entries labelled blank, giving nine
        // rows in the order added.
        ArrayList<SubjectData> dataSet = new ArrayList<>();
        //Start Chapter 18
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-hGYNwhVn3WY/Xj27G-tTPJI/AAAAAAAATWA/j2IQH2LVzc4hQ-1R8wVj5_RAWwgbuBqUACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_64.jpg", "64Abr"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-AFC0TPjSguA/Xj27GzuntLI/AAAAAAAATWE/kpOwttJ9wgkJBWSBfa4l75z-2q3UuwKOACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_65.jpg", "65Abr"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-iQ1PCw128z8/Xj27HKlQjrI/AAAAAAAATWI/DJ6kp99msQ4XhbTPiVgBFG2BPpTj302tACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_66%2Bcopy.jpg", "66aAbr"));

        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        //End Chapter 18
        mRecyclerView = findViewById(R.id.recycler_view);
        // Created here but not attached; the RecyclerView stays without an adapter, and so shows
        // no rows, until adsload runs.
        itemsAdapter = new ItemsAdapter(this, dataSet);
        // The listener runs asynchronously when the SDK finishes initializing, and the list is
        // wired up only at that point.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each mediation adapter's name, description and latency under the MyApp tag;
                // this does not affect the display.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // adsload runs only from this callback, so the list appears only after ad
                // initialization completes.
                adsload();
            }

        });

    }

    /**
     * Wraps itemsAdapter in the native-ad adapter, using the ad unit id from resources and the
     * medium style, then installs it with a vertical LinearLayoutManager. It needs both fields
     * already set by onCreate. The extra initialize call here has an empty listener and nothing
     * waits for it.
     */
    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Instantiate an AdmobNativeAdAdapter
        final AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Use your custom ad adapter in place of the regular one
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Layout Managers:
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only if an active network exists and is connected or connecting, and the mobile or
     * Wi-Fi network also reports connected or connecting. Connecting counts as connected. With no
     * network, getActiveNetworkInfo returns null, so the result is false. An active network on
     * another transport, with neither mobile nor Wi-Fi up, also yields false.
     */
    public boolean isConnected(Context context) {
        boolean result = false;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
            // A type lookup returns null when the device has no network of that kind, hence the
            // null checks that follow.
            NetworkInfo mobNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobNetInfo != null && mobNetInfo.isConnectedOrConnecting()) || (wifiNetInfo != null && wifiNetInfo.isConnectedOrConnecting())) {
                result = true;
            } else {
                result = false;
            }

        } else {
            result = false;
        }

        return result;

    }

    /**
     * Builds the offline notice but leaves showing it to the caller. The title is a fixed string
     * and the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Ok calls finish() to close this activity. Since the dialog stays cancelable, dismissing
        // it by other means, such as the back key, leaves the activity open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }


}
