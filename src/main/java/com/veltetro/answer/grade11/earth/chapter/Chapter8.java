/*
 * Lists one chapter's page images with native ads mixed in, and offers to close the screen when no
 * usable network is found. onCreate checks the connection, fills the SubjectData list and
 * ItemsAdapter, then starts Mobile Ads initialization. Only when that callback fires does adsload
 * wrap the adapter in AdmobNativeAdAdapter and attach it, so the list is empty until then.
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

public class Chapter8 extends AppCompatActivity {

    /**
     * Assigned in onCreate before initialization starts and read in adsload, which runs only from
     * the ads callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter rows; it reaches the screen only as the inner adapter of the ad wrapper
     * built in adsload.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // An offline device still gets the list built and ads initialized; the dialog only offers
        // to end the activity through its Ok button.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Entries pair an image URL with a label in display order; here five page images are
        // labelled 29Abr to 33Abr.
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();

        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-gNFBhwgisZ8/Xj2620KoquI/AAAAAAAATTc/soUa1SvmtcEMujaCFcIMN7bes6kwTWLJACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_29.jpg","29Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-rdeWJPQvtTE/Xj263TWt04I/AAAAAAAATTk/183llDFDzLUfU1zjL-VMxbozMk6Xch3OwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_30.jpg","30Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-8blOK2J7K2Q/Xj263x2QIDI/AAAAAAAATTo/n-N6S-TBnmsuXz8PCRLjaHPmPf-fLyZwgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_31.jpg","31Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-QYE2NrO6hYg/Xj264EBbJtI/AAAAAAAATTs/doaJp01fGKM-1ckbdO_prgrBUbkCKBD7QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_32.jpg","32Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-lHk74nmUi9g/Xj264dsXDVI/AAAAAAAATTw/0IAnZIZzdvQfiZEpBMQQGfys7mhPwm40ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_33.jpg","33Abr"));
        // This and the next five entries repeat one image with the label blank, so the list holds
        // eleven rows, six of them identical at the end.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,subjectDataList);
        // Attaching happens only inside this callback, so if initialization never completes the
        // list stays empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per mediation adapter with its description and latency;
                // nothing shown on screen depends on it.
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
        // A vertical LinearLayoutManager is needed for the RecyclerView to lay out any rows at
        // all.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * True only if an active network is connected or connecting and either the Wi-Fi or the mobile
     * entry also reports connected or connecting; for example an active connected Wi-Fi link gives
     * true, while no active network gives false at once.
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
     * Hands back the builder unshown; the title is a fixed literal, the message comes from the
     * text string resource, and the single Ok button calls finish on this activity.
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
