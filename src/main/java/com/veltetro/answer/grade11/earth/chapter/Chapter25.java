/*
 * Shows one chapter as a vertical list of page images, each built from an image URL and a short
 * label, with native ads mixed in through a wrapping adapter. onCreate checks the network and,
 * when offline, shows a dialog whose only button closes the screen. The page list is built either
 * way. The list's adapter is created in onCreate but attached to the RecyclerView only inside
 * adsload, which runs from the Mobile Ads initialization callback, so the view stays empty until
 * that callback fires. Both fields are set in onCreate before initialization starts, and adsload
 * depends on that order.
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

public class Chapter25 extends AppCompatActivity {
    /**
     * Assigned in onCreate and read later by adsload, which gives it the ad adapter and a layout
     * manager.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page list; adsload passes it into the ad wrapper instead of attaching it directly,
     * so it is shown only through that wrapper.
     */
    private ItemsAdapter itemsAdapter;


    /**
     * Sets the layout, runs the connectivity check, builds the page list, then starts ad
     * initialization whose callback attaches the list.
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

        // Entries are shown in insertion order; this chapter has 10: four pages followed by six
        // identical "blank" entries.
        ArrayList<SubjectData> subjectData = new ArrayList<>();

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-_ItBNZ5_pe0/Xj27UDR64GI/AAAAAAAATYE/ns4YptQSyb8J1CStwMC8GuGNkMaTLpa-QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_92.jpg", "92Abr"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-FTsBvxvhxxI/Xj27UNkxeNI/AAAAAAAATYA/tFNn9kSd9XgGy26n0ptqJ--CuLxTlKm_wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_93.jpg", "93Abr"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-ViJ0StQCqEg/Xj27VISgehI/AAAAAAAATYI/akFJq8SAHLYh0jykoncPpPCx9oACJgouQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_94.jpg", "94Abr"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-EMQWP7_b6RA/Xj27Vh8LzrI/AAAAAAAATYM/xQUlHZUiiM09T9oD5IAZ54jXn9MlV2uTgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_95%2Bcopy.jpg", "95aAbr"));
        // This and the following entries repeat one image URL and the label "blank".
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Looked up after setContentView so the id resolves in the inflated layout; it must be
        // assigned before the callback below calls adsload.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // The listener runs once the SDK finishes initializing; adsload is called only from there,
        // so no adapter is attached before that point.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per mediation adapter under the tag "MyApp", giving its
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
     * Wraps itemsAdapter in the ad adapter and attaches it with a layout manager; because it runs
     * from the initialization callback, both fields must already be set.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit id comes from the Native_Advanced_ID string resource; the wrapper is also
        // given the "medium" style and an item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // The RecyclerView is given the wrapper, not itemsAdapter, so every row request goes
        // through the wrapper.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // With its default orientation, LinearLayoutManager lays the rows out in one vertical
        // scrolling column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //------------------ check connectivity to internet ---------------------------------------------------

    public boolean isConnected(Context context) {

        // Returns true only when an active network exists, it is connected or connecting, and
        // Wi-Fi or mobile is connected or connecting. For example, an active network with neither
        // Wi-Fi nor mobile up yields false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null)
        {
            if(activeNetInfo.isConnectedOrConnecting()){
                // getNetworkInfo can return null for a network type the device lacks, so each
                // result is null-checked before use.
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

        // Returns the configured builder, not a dialog, so the caller must call show(); onCreate
        // does so only when isConnected is false.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a fixed Unicode-escaped string; the body comes from the text string
        // resource.
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Pressing Ok ends this activity.
                finish();
            }
        });

        return builder;
    }


}
