/*
 * Shows a scrollable list of chapter page images with native ads mixed in, and closes itself if
 * the user confirms an offline notice. onCreate sets the layout, checks connectivity with
 * isConnected and shows the buildDialog notice when offline, then fills a list of image entries.
 * The list adapter is only attached once the Mobile Ads SDK reports that it has initialized, when
 * adsload wraps it in the native-ad adapter. The mRecyclerView and itemsAdapter fields carry state
 * from onCreate into that later callback.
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

public class Chapter17 extends AppCompatActivity {

    /**
     * Both fields are assigned in onCreate before ad initialization starts, because adsload reads
     * them later from inside the initialization callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before findViewById runs below, so it is set here whether
        // or not the device is online.
        setContentView(R.layout.chapter_main);

        if (!isConnected(Chapter17.this)) { //returns true if internet available
            // The dialog only sits over the activity; onCreate keeps running and still builds the
            // list and starts ad initialization behind it.
            buildDialog(Chapter17.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Four page images are added first, then six identical entries labelled blank, so the list
        // holds ten rows in the order added.
        ArrayList<SubjectData> dataSet = new ArrayList<>();
        //Start Chapter 17
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-i4U_srOdlLM/Xj27E1fU36I/AAAAAAAATVw/ZgXhloECKmsKlkz_EERIHwC_GHwCo9JdACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_60.jpg", "60Abr"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-GiqvKG9_ms8/Xj27FvV8-1I/AAAAAAAATV0/j3FxwRlFaCYUeFfOjX2SE2ypY4tbS96dgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_61.jpg", "61Abr"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-2DbDCBKG6oU/Xj27F-Al2_I/AAAAAAAATV4/CkzqqJX10rg_OoIAB6R3Kpo5WLuuV9-wwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_62.jpg", "62Abr"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-loAju6BqhPw/Xj27GFYtY8I/AAAAAAAATV8/CdnaBHxJqFEDe9Zaok4EGjqfbKMWkuBzACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_63.jpg", "63Abr"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        //End Chapter 17
        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter is created here but not yet attached, so until adsload runs the RecyclerView
        // has no adapter and shows no rows.
        itemsAdapter = new ItemsAdapter(this, dataSet);
        // Initialization is asynchronous; the listener runs when the SDK reports back, and only
        // then is the list wired up.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each mediation adapter's name, description and latency is written to the debug
                // log under the MyApp tag; this loop does not change what is displayed.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // adsload is called only from here, so the list appears after ad initialization
                // completes rather than directly from onCreate.
                adsload();
            }

        });

    }

    /**
     * Wraps itemsAdapter in the native-ad adapter, using the ad unit id from resources and the
     * medium style, and installs it with a vertical LinearLayoutManager. It depends on onCreate
     * having already set both fields. It makes a second initialize call with an empty listener,
     * and the wiring after it does not wait for that call.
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
     * Returns true only when an active network exists and is connected or connecting, and the
     * mobile or Wi-Fi network also reports connected or connecting. A connecting state counts as
     * connected. With no network, getActiveNetworkInfo gives null and the result is false. An
     * active network on some other transport with neither mobile nor Wi-Fi up also gives false.
     */
    public boolean isConnected(Context context) {
        boolean result = false;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
            // These lookups by type return null when the device lacks that kind of network, which
            // is why each is null-checked below.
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
     * Builds the offline notice without showing it; the caller calls show(). The title is a fixed
     * string and the message comes from the R.string.text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Tapping Ok ends this activity with finish(). The dialog is left cancelable, so
        // dismissing it another way, such as with the back key, keeps the activity open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }

}
