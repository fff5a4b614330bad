/*
 * Shows one chapter as a scrolling list built from image URLs with labels, interleaved with native
 * ads through a wrapping adapter. onCreate sets the layout, then uses isConnected to decide
 * whether to show the dialog from buildDialog. That dialog's Ok button ends the activity, but list
 * setup continues regardless. The entries and ItemsAdapter are prepared first, and then the Mobile
 * Ads SDK is initialized. Its completion callback calls adsload, which wraps itemsAdapter and
 * attaches the result to mRecyclerView, so both fields must be assigned before that callback can
 * fire.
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

public class Chapter21 extends AppCompatActivity {

    /**
     * Assigned in onCreate and read by adsload when the init callback runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Base adapter over the entries; adsload wraps it in the ad adapter rather than attaching it
     * itself.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the branch so the findViewById call below succeeds whether or not the device
        // is online.
        setContentView(R.layout.chapter_main);

        // The offline dialog does not halt onCreate; the entries and ad setup below are still
        // built behind it.
        if (!isConnected(Chapter21.this)) {
            AlertDialog.Builder builder = buildDialog(Chapter21.this);
            builder.show();
        }
        else {
            setContentView(R.layout.chapter_main);

        }

        // Five page entries followed by six identical "blank" entries, eleven items in all, handed
        // to ItemsAdapter in this order.
        ArrayList<SubjectData> data = new ArrayList<>();

        data.add(new SubjectData("https://1.bp.blogspot.com/-T2uvtpa11Lw/Xj27LUev9NI/AAAAAAAATWs/wMkGr24ftncqhfJpUxOngPgDW6HX3e-bACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_73.jpg", "73Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-_37qEVD_BvE/Xj27Lm6uFtI/AAAAAAAATWw/cCM0360piIEBeGwG16BfARHC55P3hFQtACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_74.jpg", "74Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-MoyIxX3HToA/Xj27MMwiXZI/AAAAAAAATW4/yosFejgOeuwXqqsAYeqfdIZITyK20WKEQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_75.jpg", "75Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-EAIXmj7wbTI/Xj27MJIK6hI/AAAAAAAATW0/41fpZNQ7tQ0esN3rjJtOD_pNWPAp7wpUQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_76.jpg", "76Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Qm4rxjWf4JI/Xj27Mh3QHbI/AAAAAAAATW8/lFp6m2Li5QMfrFPUi_o3BTJi9Ss3PrtgACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_77.jpg", "77Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);
        // Attaching the adapter waits for this callback, so the list is empty until SDK
        // initialization finishes and adsload runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // One debug line per adapter in the status map, giving its description and
                // latency.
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
     * Wraps itemsAdapter in the ad adapter with an ad interval of 2 and the "medium" style, and
     * attaches it to the RecyclerView.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Set up ad Adapter
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set up RecyclerView
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A layout manager is required in addition to the adapter before any rows appear;
        // LinearLayoutManager lays them out in a single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Gives true only when an active network exists and is connected or connecting, and the Wi-Fi
     * or mobile network also reports connected or connecting; in all other cases it gives false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()){
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // && groups before ||, so the test is (mobile up) || (wifi up). For example, an active
            // network of some other type with Wi-Fi and mobile both down returns false.
            if (mobile != null && mobile.isConnectedOrConnecting() || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        }
        else
            return false;
    }
    /**
     * Hands back the builder unshown so onCreate decides when to display it. The title is fixed
     * text, and the message is read from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Ok calls finish() and closes the chapter screen. Cancelable stays at the builder
        // default, so dismissing the dialog another way leaves the activity running with its list.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });

        return builder;
    }
}
