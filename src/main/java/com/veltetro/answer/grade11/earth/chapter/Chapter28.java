/*
 * Shows a fixed list of labelled images in a RecyclerView, with native ads mixed in by a wrapping
 * adapter. onCreate sets the layout, checks for a mobile or Wi-Fi link and shows a closing dialog
 * if none is up, builds the image list, then starts Mobile Ads initialization. Only when that
 * initialization reports completion does adsload wrap the list adapter and attach it to the
 * RecyclerView. Both fields are written in onCreate before initialize is called, because the
 * completion callback reads them through adsload.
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
import java.util.List;
import java.util.Map;

public class Chapter28 extends AppCompatActivity {
    /**
     * Found in onCreate; stays without an adapter until adsload runs from the ad initialization
     * callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Plain list adapter over the image entries; adsload wraps it rather than attaching it
     * directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // The dialog does not stop onCreate: the list is still built and ad initialization still
        // starts behind it, and only the dialog's Ok button closes the screen.
        if (!isConnected(Chapter28.this)) buildDialog(Chapter28.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Entries are shown in insertion order, so the five labelled images come first and then
        // six entries labelled "blank".
        final List<SubjectData> subjectDataList = new ArrayList<>();

        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-NCTM8wuqTyE/Xj26kOJsEmI/AAAAAAAATQY/cXrkksc3lA84BsxaKAcdI5_weMTtty2jwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_101.jpg", "101Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-nbfV4iazA0U/Xj26kVWlrcI/AAAAAAAATQc/BHeraojRJPMhGtglVdcpIYZ8iktYA6_4wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_102.jpg", "102Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-077pRWQfzGQ/Xj26ksN3vLI/AAAAAAAATQg/MBZF3wYQNBAUK6Lg1vq6bQui8LckiVjZQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_103.jpg", "103Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-qSb-UwQei1Q/Xj26lIYsH6I/AAAAAAAATQk/8wjtYPYJ9d0PCvQ5QKD6XwXDGp17eVaDQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_104.jpg", "104Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-UkFjaG_rNPg/Xj26lA2jqpI/AAAAAAAATQo/Xww3Hij3k4oNR_pmdamrp64QNod-lUzSwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_105.jpg", "105Abr"));

        // The six "blank" entries all use the same image URL and pad the end of the list.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Must run before MobileAds.initialize below, since the completion callback calls adsload,
        // which reads both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        // The list becomes visible only once this callback fires. Until then the RecyclerView has
        // no adapter and shows nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per mediation adapter, giving its class name, description
                // and reported latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }


        });
    }

    /**
     * Runs on the initialization callback. It wraps itemsAdapter in an AdmobNativeAdAdapter built
     * from the native ad unit ID string resource, the "medium" option and an ad item interval of
     * 2, then attaches the wrapper and a vertical linear layout.
     */
    private void adsload() {

        MobileAds.initialize(Chapter28.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager the RecyclerView lays out no rows, even once an adapter is set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter28.this));

    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * mobile or Wi-Fi network is also connected or connecting. For example, an active link whose
     * mobile and Wi-Fi entries are both down or null gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Mobile is checked first and wins outright. Wi-Fi is consulted only when mobile
                // is null or down.
                if (null != mobile && mobile.isConnectedOrConnecting()) {
                    return true;
                } else{
                    return null != wifi && wifi.isConnectedOrConnecting();
                }
            } else return false;
        } else return false;
    }

    /**
     * Returns the builder unshown, so the caller decides when to call show().
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));


        // Ok ends this activity through finish(), leaving the screen instead of retrying the
        // connection.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
