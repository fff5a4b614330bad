/*
 * Shows three labelled images followed by padding entries in a RecyclerView, with native ads added
 * by a wrapping adapter. onCreate checks connectivity and shows a dialog that closes the screen
 * when neither mobile nor Wi-Fi is up. It then builds the list and starts Mobile Ads
 * initialization. The completion callback calls adsload, which wraps itemsAdapter and attaches it,
 * so both fields must be assigned before initialize runs.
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

public class Chapter29 extends AppCompatActivity {
    /**
     * Assigned in onCreate but given its adapter only later, inside adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Unwrapped adapter over the image list, passed to the ad wrapper rather than to the
     * RecyclerView.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // Showing the dialog does not halt setup. The rest of onCreate still runs, and the
        // activity ends only when Ok is pressed.
        if (!isConnected(Chapter29.this)) buildDialog(Chapter29.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Display order follows insertion: the three labelled images, then six "blank" entries.
        final List<SubjectData> subjectDataList = new ArrayList<>();

        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-XuvnpCaKnvc/Xj26lrB40PI/AAAAAAAATQs/44TFMQXd5WQfcFoODgcZbU2jnrjnlwTNQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_106.jpg", "106Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-qxAeHcyUVpk/Xj26mMTOJnI/AAAAAAAATQw/O3OlCn9cHgUPsOL2pUzWDi1MiuwCu6d6ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_107.jpg", "107Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-QJ4pTq7gMWg/Xj26mQj2XuI/AAAAAAAATQ0/p729Vhs1W5EfxU1y7mErNIAqFI8OogiEQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_108.jpg", "108Abr"));

        // Every padding entry repeats the same image URL with the label "blank".
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Both assignments come before initialize because its callback reaches them via adsload.
        // Reordering could leave adsload reading null.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        // Nothing is attached to the RecyclerView until this completion callback runs, so the list
        // stays empty while initialization is pending.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each mediation adapter's class name, description and latency under the
                // "MyApp" tag.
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
     * Called from the first initialization callback. It builds an AdmobNativeAdAdapter around
     * itemsAdapter using the native ad unit ID resource, "medium" and an ad item interval of 2,
     * then sets it and a LinearLayoutManager on the RecyclerView.
     */
    private void adsload() {

        MobileAds.initialize(Chapter29.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter29.this));

    }

    /**
     * A null active network, or one neither connected nor connecting, gives false at once.
     * Otherwise the result depends on the mobile and Wi-Fi entries, so an active link of any other
     * type alone still yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // A connected or connecting mobile network returns true without looking at Wi-Fi.
                if (null != mobile && mobile.isConnectedOrConnecting()) {
                    return true;
                } else{
                    // Null-safe: a device reporting no Wi-Fi entry gives false here rather than
                    // throwing.
                    return null != wifi && wifi.isConnectedOrConnecting();
                }
            } else return false;
        } else return false;
    }

    /**
     * Builds the offline dialog with a fixed title and the message from R.string.text, and leaves
     * showing it to the caller.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));


        // Pressing Ok calls finish() on this activity.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
