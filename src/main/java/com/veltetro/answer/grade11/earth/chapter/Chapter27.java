/*
 * Presents one chapter as a vertical list of page images, each a URL paired with a short label,
 * with native ads placed among the rows by a wrapping adapter. onCreate first tests connectivity;
 * when it fails, a dialog is shown whose single button finishes the activity, and the list is
 * still prepared. The page adapter is made in onCreate, but the RecyclerView gets its adapter and
 * layout manager only in adsload, which is called from the Mobile Ads initialization callback. The
 * view therefore stays empty until the SDK reports completion. Both fields must be set before that
 * callback runs.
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

public class Chapter27 extends AppCompatActivity {
    /**
     * Found in onCreate and configured later in adsload with the ad wrapper and a layout manager.
     */
    private RecyclerView mRecyclerView;
    /**
     * The page adapter; it is never attached directly, only passed into the ad wrapper in adsload.
     */
    private ItemsAdapter itemsAdapter;


    /**
     * Sets the layout, checks the network, builds the pages, then starts ad initialization whose
     * callback attaches the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        //check connectivity to internet
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Rows appear in insertion order; this chapter has 11 entries: five pages, then six
        // identical "blank" entries.
        ArrayList<SubjectData> subjectData = new ArrayList<>();

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-YvBNWNyv4ag/Xj27W17Wc_I/AAAAAAAATYc/-CJsusu80CE8cfeUbrlEZ_5P0T8f4y49ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_97.jpg", "97Abr"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-hp3p8MBvDA4/Xj27XaZ6WCI/AAAAAAAATYg/Wpl1My21oZgeffpvHgJJX_KsUrQPYPbdQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_98.jpg", "98Abr"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-jPldlCkT--c/Xj27YIj4yKI/AAAAAAAATYk/AzbPKkwC_OYVpGcc1qqADuhastI5_hJwgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_99.jpg", "99Abr"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-yWMd6V8Pe10/Xj26jJVYEvI/AAAAAAAATQM/EeoNfSN5v6AojMu7crtbLEyRxY8R7JMiQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_100.jpg", "100Abr"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-o8pe8uHLMiY/Xj26j1vproI/AAAAAAAATQU/L1aHfB2sbY0mQYnhTRogQtuBTtWqTlbewCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_101%2Bcopy.jpg", "101aAbr"));
        // Every entry from here repeats one image URL with the label "blank".
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Looked up after setContentView so the id resolves; adsload reads it from the callback,
        // so it must already be assigned.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // The listener fires once the SDK has initialized; adsload is reached only through it, so
        // nothing is attached before then.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Prints a debug line under the tag "MyApp" for each mediation adapter, with its
                // class name, description and latency.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });
    }

    /**
     * Wraps itemsAdapter in the ad adapter and attaches it with a layout manager; it relies on
     * onCreate having set both fields before initialization completed.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit id comes from the Native_Advanced_ID string resource; the wrapper also
        // receives the "medium" style and an item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A default LinearLayoutManager arranges the rows as a single vertical scrolling list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //------------------ check connectivity to internet ---------------------------------------------------

    public boolean isConnected(Context context) {

        // Returns true only when there is an active network that is connected or connecting, and
        // Wi-Fi or mobile is connected or connecting. For example, with no active network the
        // result is false, with no further lookups.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null)
        {
            if(activeNetInfo.isConnectedOrConnecting()){
                // These lookups can return null for a network type the device does not have, so
                // both are null-checked below.
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if ((mobInfo != null && mobInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) return true;
                else return false;
            }else return false ;
        } else
            return false;
    }

    //------------------ alert to connect internet ---------------------------------------------------

    public AlertDialog.Builder buildDialog(Context c) {

        // Returns the configured builder without showing it; onCreate calls show() only when
        // isConnected is false.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a fixed Unicode-escaped string; the message text is read from the text
        // string resource.
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Choosing Ok finishes this activity.
                finish();
            }
        });

        return builder;
    }


}
