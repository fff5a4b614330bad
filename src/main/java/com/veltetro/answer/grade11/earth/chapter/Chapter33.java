/*
 * Shows a fixed list of chapter page entries in a RecyclerView, with native ads mixed in once the
 * Mobile Ads SDK reports that initialization has finished. onCreate sets the layout and checks
 * connectivity, showing a dialog whose button closes the activity when offline. It then builds the
 * list data and adapter and starts SDK initialization. The completion callback logs each mediation
 * adapter's status and calls adsload, which wraps the items adapter in the ad adapter and attaches
 * it with a vertical layout manager.
 */
package com.veltetro.answer.grade11.earth.chapter;

import android.content.Context;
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

public class Chapter33 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    /**
     * Built in onCreate but never attached directly; adsload wraps it in the ad adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // When offline the dialog is shown but onCreate keeps going, so the list and ad setup
        // below still run behind it.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Ten entries in display order: four page images, then six identical entries labelled
        // "blank".
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-ftm4c7-rqLE/Xj26oBBIwJI/AAAAAAAATRM/DSOdDTmFgVg6fuqTpKyomfzr1w1CNZxpQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_113.jpg", "113Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-m3Z22x0YJnQ/Xj26oXjVNEI/AAAAAAAATRQ/MWYomh7Sm7ciwok8oy7w0_srL4NhMwtJwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_114.jpg", "114Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-QszBuVcSf0g/Xj26ooGi5hI/AAAAAAAATRU/aws9BsI__sIRxH9T3iQfmwY9-C_op36-wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_115.jpg", "115Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-qhIwOOTNaLQ/Xj26pbK3SWI/AAAAAAAATRY/BR2rLPeifYIRL8hxEprdn0HS52tOz8wzQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_116%2Bcopy.jpg", "116aAbr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Both fields must be set before MobileAds.initialize, because its completion callback
        // calls adsload, which reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,data);

        // Until this listener fires the RecyclerView has neither adapter nor layout manager, so
        // the screen shows no rows.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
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

    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit ID comes from a string resource, and "medium" and 2 are passed unchanged to
        // the builder alongside the items adapter as content source.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter,"medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when an active network exists and is connected or connecting, and the Wi-Fi or
     * mobile network is also connected or connecting. For example, an active network of another
     * type with Wi-Fi and mobile both down gives false. getNetworkInfo returns null for a type the
     * device lacks, which the null checks cover.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else return false;
    }

    /**
     * Returns the builder unshown, so the caller must call show(). The message comes from the text
     * string resource, and "Ok" finishes this activity.
     */
    public AlertDialog.Builder buildDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", (dialog, which) -> finish());
        return builder;
    }
}
