/*
 * Shows one chapter as a scrolling list of image entries with native ads mixed in, and warns first
 * when neither Wi-Fi nor mobile data is up. onCreate builds the item list and a plain
 * ItemsAdapter, then starts the Mobile Ads SDK. Only when the SDK's completion callback fires does
 * adsload wrap that adapter in an AdmobNativeAdAdapter and attach it to the RecyclerView, so the
 * list stays empty until then. The offline dialog does not stop this setup; its button closes the
 * activity.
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

public class Chapter4 extends AppCompatActivity {
    /**
     * Looked up in onCreate and read later in adsload, so adsload relies on onCreate having
     * assigned it first.
     */
    private RecyclerView mRecyclerView;
    /**
     * Content-only adapter; it reaches the RecyclerView only wrapped inside the ad adapter built
     * in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline check only shows a dialog; the rest of onCreate still runs, so the list and
        // ad setup go ahead without a network.
        if (!isConnected(Chapter4.this)) buildDialog(Chapter4.this).show();
        else {
            // Inflating the same layout again replaces the view tree set just above; findViewById
            // below reads whichever tree was set last.
            setContentView(R.layout.chapter_main);
        }

        ArrayList<SubjectData> arrayList = new ArrayList<>();
        // Each entry pairs an image URL with a short label, and list order is display order: three
        // real entries here, then six padding entries, nine in all.
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-Xi6a58uzW4U/Xj26iwUuqwI/AAAAAAAATQI/zTQgBJQ7KYYiz5ShqGTBpNd_Yfvs1UJAwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_10.jpg","10Abr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-Tz1_hTCsMUU/Xj26m_juiPI/AAAAAAAATQ8/xcTu1Fu9LgkDf5v1rGXv_xvYAI3iaqR5ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_11.jpg","11Abr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-dxz95OmANuk/Xj26qr38hyI/AAAAAAAATRs/pigh6dKxlM40DgZQL8eTUP78OLkJvXxRQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_12.jpg","12Abr"));
        // The blank entries share one image and label, and count toward the item total like any
        // other entry.
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,arrayList);

        // The list gets its adapter only inside this callback, so content and ads appear together
        // once the SDK reports ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                // Logs one debug line per adapter with its description and latency; an empty map
                // skips straight to adsload.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus adapterStatus = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });



    }

    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Wraps itemsAdapter so content rows are interleaved with native ad rows, using the ad
        // unit ID from resources and the medium ad layout.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2) // The number of content items before each ad item
                .build();



        mRecyclerView.setAdapter(adapter);
        // A RecyclerView lays out nothing without a layout manager; setting it in the same call as
        // the adapter gives the first layout pass both.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network exists and Wi-Fi or mobile is connected or still
     * connecting; connecting already counts as online.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no default network, which yields false.
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        if (networkInfo !=null && networkInfo.isConnectedOrConnecting()){
            NetworkInfo wifi=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // && binds tighter than ||, so this reads as mobile up or Wi-Fi up; an active network
            // of another type with both down gives false.
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting())||wifi!=null && wifi.isConnectedOrConnecting()) return true;
            else return false;
        }else return false;
    }


    /**
     * Builds but does not show the offline dialog; the caller calls show().
     */
    public AlertDialog.Builder buildDialog(Context c){
        AlertDialog.Builder builder=new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this chapter screen; dismissing the dialog any other way leaves the
                // activity open.
                finish();
            }
        });
        return builder;
    }
}
