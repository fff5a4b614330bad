/*
 * Shows one chapter's page images in a scrolling list with native ads mixed in, and offers to
 * close the screen when no usable network is found. onCreate checks the connection, builds the
 * SubjectData list and ItemsAdapter, then starts Mobile Ads initialization. Only when that
 * callback fires does adsload wrap the adapter and attach it, so the list stays empty until then.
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

public class Chapter7 extends AppCompatActivity {

    /**
     * Found in onCreate and read only in adsload, so it must be assigned before the ads callback
     * can run.
     */
    private RecyclerView mRecyclerView;
    /**
     * Never set on the view itself; it serves only as the inner adapter of the ad wrapper built in
     * adsload.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When offline the dialog is shown but setup goes on: the list is still built and ads
        // still initialize, and only tapping Ok ends the activity.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Each entry pairs an image URL with a label, and list order is display order; this
        // chapter has four page images, labelled 25Abr to 28Abr.
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();

        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-cBe7m9p5Z04/Xj261cwJ1EI/AAAAAAAATTM/iR8nWuffcFQPQkg7_DmrExyDgWElJFiFACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_25.jpg","25Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-J2FeUQkDR9E/Xj261wbY8uI/AAAAAAAATTQ/TLxW1wkf_4AGcv_BvWRdWuG0CJ-1hKQ_ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_26.jpg","26Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-6XqOEKv3qEU/Xj262D5SFKI/AAAAAAAATTU/QY_lT4iV0EU3FLnj7kBDHJlEnH6hvAk4QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_27.jpg","27Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-JHGUKnM5tqA/Xj262TiA4sI/AAAAAAAATTY/5hfG2Me1zg477YcmGbzMtjlY0r7KYXuSwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_28.jpg","28Abr"));
        // This and the next five entries share one image and the label blank, giving ten rows in
        // all, the last six identical.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,subjectDataList);
        // The adapter is attached only inside this callback, so if initialization never completes
        // the list shows nothing.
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
                adsload();
            }
        });
    }
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Wraps itemsAdapter using the ad unit id from the Native_Advanced_ID string resource, the
        // layout name medium and an interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder
                        .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager the RecyclerView lays out no rows, so this must be set along
        // with the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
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
     * Returns the builder unshown so the caller decides when to show it; the title is a fixed
     * literal, the message comes from the text string resource, and Ok finishes this activity.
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
