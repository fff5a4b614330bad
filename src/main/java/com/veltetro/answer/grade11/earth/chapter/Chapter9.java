/*
 * Presents one chapter's page images in a RecyclerView with native ads mixed in, and offers to
 * close the screen when no usable network is found. onCreate checks the connection, fills the
 * SubjectData list and ItemsAdapter, then starts Mobile Ads initialization. The adapter is wrapped
 * and attached only in adsload, called from the initialization callback, so no rows appear before
 * that callback.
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

public class Chapter9 extends AppCompatActivity {

    /**
     * Set in onCreate before initialization starts and used in adsload, which the ads callback
     * alone calls.
     */
    private RecyclerView mRecyclerView;
    /**
     * Never attached directly; adsload passes it as the inner adapter of the ad wrapper.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Offline, the dialog appears but setup still runs to the end; the activity closes only
        // when the user taps Ok.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Each entry is an image URL plus a label, in display order; five pages here are labelled
        // 34Abr to 37Abr and then 38aAbr.
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();

        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-DGavhJ1VGkA/Xj264nQuJnI/AAAAAAAATT0/KgsmW1NASZ8JCV5wpR6Np2PwsjYnBW1fACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_34.jpg","34Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-zUTVYyshX5U/Xj265Fi1iOI/AAAAAAAATT4/Sq-eL1E2GF8KmQeTCvb2gYHXViENyN4IQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_35.jpg","35Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-tpvyGUVkVBU/Xj265f6ZJDI/AAAAAAAATT8/jtkM4VsPWVYuebxQsSX6TMT4iaQ5Aeq1gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_36.jpg","36Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-CK4KyjozPz0/Xj265o3aEvI/AAAAAAAATUA/x0fLWkBLoXkOj-u5h4SB_hdDW-rPa7r7QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_37.jpg","37Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-t8pHYMJB0tQ/Xj266Rc50fI/AAAAAAAATUE/fAq3O4SlAdcu6W3vifYWQDAfBzW9wPOLwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_38%2Bcopy.jpg","38aAbr"));
        // This and the next five entries reuse one image with the label blank, so the list holds
        // eleven rows, the last six identical.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,subjectDataList);
        // Attaching waits for this callback, so a failed or stalled initialization leaves the list
        // empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each mediation adapter's description and latency at debug level; display
                // does not depend on it.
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
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Wraps itemsAdapter with the ad unit id from the Native_Advanced_ID string resource, the
        // layout name medium and an interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder
                        .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // The vertical LinearLayoutManager is needed for any row to be laid out.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Gives true only when an active network is connected or connecting and the Wi-Fi or mobile
     * entry also reports connected or connecting; an active link of another type with both of
     * those down gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting())
                    || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else return false;
    }
    /**
     * Returns the builder for the caller to show; the title is a fixed literal, the message comes
     * from the text string resource, and Ok finishes this activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                finish();

            }
        });

        return builder;

    }
}
