/*
 * Presents one chapter's answer pages as image entries in a RecyclerView, with native ads inserted
 * by a wrapping adapter. onCreate sets the layout, checks connectivity with isConnected and, when
 * no Wi-Fi or mobile network is up, shows the buildDialog prompt whose Ok button finishes the
 * activity. It then fills an ItemsAdapter with the page entries and keeps it and the RecyclerView
 * in fields. The Mobile Ads SDK's completion callback calls adsload, which wraps that adapter and
 * attaches it to the list; that is the only place the list receives an adapter, so the screen
 * shows no rows before initialization completes.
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

public class Chapter13 extends AppCompatActivity{


    /**
     * Created in onCreate before ads are initialized, so it is ready when adsload, triggered by
     * the SDK callback, passes it to the wrapper.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Shared with adsload, which runs outside onCreate and is the only place this view receives
     * its adapter and layout manager.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // A missing connection only triggers the dialog; onCreate goes on to build the list and
        // start ad initialization, and the activity ends only when Ok is pressed.
        if (!isConnected(Chapter13.this)) buildDialog(Chapter13.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Eleven entries in display order: five page images labelled 45Abr to 49Abr, followed by
        // six entries sharing one blank image and the label blank.
        ArrayList<SubjectData> list = new ArrayList<>();

        list.add(new  SubjectData("https://1.bp.blogspot.com/-ztNlYIT2Mzw/Xj26-YQndDI/AAAAAAAATUo/dolRNaykxksHPkRjvES-HCt_qBBRkFwPwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_45.jpg","45Abr"));
        list.add(new  SubjectData("https://1.bp.blogspot.com/-mBNx-kWzyf4/Xj26-kdq2HI/AAAAAAAATUs/Lujz9_Tx9FgYZ9muYUBzr-f1BM9azUlJgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_46.jpg","46Abr"));
        list.add(new  SubjectData("https://1.bp.blogspot.com/-ifyDNLReQsg/Xj26-y3sOxI/AAAAAAAATUw/Fk0jKZitjgEk4jMsZTxloA2jixG6DiwMwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_47.jpg","47Abr"));
        list.add(new  SubjectData("https://1.bp.blogspot.com/-IZ21khfhNmI/Xj26_fm-z-I/AAAAAAAATU0/lAJxWrUum90N2i5OPsYkMx80Kc7pzjJjQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_48.jpg","48Abr"));
        list.add(new  SubjectData("https://1.bp.blogspot.com/-VEGnPJ32tTk/Xj26_vfMvhI/AAAAAAAATU4/ljFxIdFujykZX-E6buwgNhCgQKFOUu6nQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_49.jpg","49Abr"));

        // All six blank entries use the same URL and label, so they add trailing rows of the same
        // blank image after the pages.
        list.add(new  SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new  SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new  SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        list.add(new  SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new  SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new  SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter is only built here; the RecyclerView receives the wrapper from adsload
        // rather than this adapter directly.
        itemsAdapter = new ItemsAdapter(this, list);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Iterates the status map once per key, logging its description and latency under
                // the MyApp tag; adsload is called after the loop whatever the statuses are.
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
     * Entered only from the completion callback, so the first initialization has already finished;
     * it requests initialization again with an empty listener, then builds the wrapper from the ad
     * unit string resource, itemsAdapter, the "medium" string and an interval of 2.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // Setting the Adapter with AdMob native ad Adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Rows are laid out only once a layout manager is set, so the list appears after this
        // line, whichever order the adapter and layout manager are set in.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only if an active network exists and is connected or connecting, and at least
     * one of the Wi-Fi and mobile networks is connected or connecting. Worked cases: no active
     * network gives false; an active network with Wi-Fi up gives true; an active network where
     * neither Wi-Fi nor mobile reports a connection gives false.
     */
    public boolean isConnected(Context context) {
        boolean connected = false;
        boolean Wifi = false;
        boolean Mobile = false;
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo yields null when there is no default network; the null test keeps
        // that case on the false branch.
        NetworkInfo netInfo = connec.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
                Mobile = true;
            }
            if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
                Wifi = true;
            }
            // Both flags lead to true; checking Wi-Fi first matters only for which branch is taken
            // when both are set.
            if (Wifi) {
                connected = true;
            } else if (Mobile) {
                connected = true;
            } else {
                connected = false;
            }

        } else {
            connected = false;
        }
        return connected;

    }

    /**
     * Returns the builder without showing it, so onCreate controls when it appears; the message
     * text is read from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Finishing the activity is all the button does; the dialog stays cancelable by
                // default, so closing it without Ok leaves the screen running.
                Chapter13.this.finish();
            }
        });

        return builder;
    }
}
