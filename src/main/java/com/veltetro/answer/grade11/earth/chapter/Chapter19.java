/*
 * Shows a scrollable list of chapter page images with native ads mixed in, and closes itself if
 * the user confirms an offline notice. onCreate sets the layout, checks connectivity with
 * isConnected and shows the buildDialog notice when offline, then builds the list entries. The
 * adapter is attached only after the Mobile Ads SDK reports that it has initialized, when adsload
 * wraps it in the native-ad adapter. The two fields carry state from onCreate into that later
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

public class Chapter19 extends AppCompatActivity {

    /**
     * These are assigned in onCreate before ad initialization starts, because adsload reads them
     * later from the initialization callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById below, so it is applied here whatever the
        // connection state.
        setContentView(R.layout.chapter_main);

        if (!isConnected(Chapter19.this)) { //returns true if internet available
            // The dialog does not halt onCreate; the list entries and ad initialization are still
            // prepared behind it.
            buildDialog(Chapter19.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Three page images are added, then six identical entries labelled blank, for nine rows in
        // insertion order.
        ArrayList<SubjectData> dataSet = new ArrayList<>();
        //Start Chapter 19
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-yZjgGg2bxgM/Xj27IHXMRYI/AAAAAAAATWM/zIXNnoVliNsHKfAcd-a2K6_E8v8CqYYlACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_66.jpg", "66Abr"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-1ZqtZwEJ658/Xj27IvnwpTI/AAAAAAAATWQ/hVHwcczFxEYvLsr5HLK_CAOuySn374YyQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_67.jpg", "67Abr"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-3XL_BalYzYg/Xj27I6Zz4xI/AAAAAAAATWU/QhHVUTdEZRkSTfX9QhB0UOeF7finyvUEgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_68.jpg", "68Abr"));

        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataSet.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        //End Chapter 19
        mRecyclerView = findViewById(R.id.recycler_view);
        // Not attached yet; until adsload runs, the RecyclerView has no adapter and displays no
        // rows.
        itemsAdapter = new ItemsAdapter(this, dataSet);
        // The listener fires asynchronously once the SDK finishes initializing, and only then is
        // the list connected.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each mediation adapter's name, description and latency goes to the debug log
                // under the MyApp tag; nothing shown changes.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Reached only from this callback, so the list appears after ad initialization
                // rather than straight from onCreate.
                adsload();
            }

        });

    }

    /**
     * Wraps itemsAdapter in the native-ad adapter, using the ad unit id from resources and the
     * medium style, and installs it with a vertical LinearLayoutManager. It relies on onCreate
     * having set both fields first. The initialize call inside has an empty listener, and the
     * wiring does not wait for it.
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
     * Returns true only when an active network is connected or connecting and the mobile or Wi-Fi
     * network also reports connected or connecting. Connecting counts as connected. With no
     * network at all, getActiveNetworkInfo is null and the result is false. An active network on
     * some other transport, with neither mobile nor Wi-Fi up, also gives false.
     */
    public boolean isConnected(Context context) {
        boolean result = false;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
            // Looking up a network type the device lacks returns null, which the checks below
            // guard against.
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
     * Builds the offline notice without showing it; the caller shows it. The title is fixed text
     * and the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Ok closes this activity through finish(). The dialog remains cancelable, so dismissing
        // it another way, such as with the back key, leaves the activity running.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }


}
