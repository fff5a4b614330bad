/*
 * Presents one chapter as a vertical list of image entries, interleaving native ads once the
 * Mobile Ads SDK is ready. onCreate checks connectivity, shows an offline dialog if needed, fills
 * the list and builds an ItemsAdapter held in a field. The SDK initialization callback then calls
 * adsload, which wraps that adapter with an ad-inserting adapter and attaches it with a linear
 * layout manager. The order matters: adsload reads both fields, and they are assigned before the
 * callback is registered. The dialog's only button finishes the activity; otherwise setup
 * continues offline.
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

public class Chapter5 extends AppCompatActivity {

    /**
     * Assigned in onCreate after the final setContentView; used only by adsload to receive the
     * wrapped adapter.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter content; it is never set on the RecyclerView directly, only passed into
     * the ad adapter builder.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog is shown but does not block the code below, so items and ads are still
        // prepared when offline.
        if (!isConnected(Chapter5.this)) buildDialog(Chapter5.this).show();
        else {
            // Re-sets the layout already set above, discarding the first view tree; views must be
            // looked up after this point.
            setContentView(R.layout.chapter_main);
        }

        ArrayList<SubjectData> arrayList = new ArrayList<>();
        // Six real entries come first, each an image URL with its label; display follows insertion
        // order.
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-bOLI86slT7g/Xj26u9EdiGI/AAAAAAAATSU/BQ_byPJ6LcoosiE58LFmDxj5n6pP8_ugQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_13.jpg","13Abr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-Qxk74XKg9T0/Xj26u999jpI/AAAAAAAATSY/nJxJe_DfvTE7ustAph4pZSuWvDURqFcHQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_14.jpg","14Abr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-LRnHAYsxG-k/Xj26vyQcDGI/AAAAAAAATSc/r6lHjkENu3QtYCdaGbeOV0nvF8u1UCF5ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_15.jpg","15Abr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-91GjOAo_Wtw/Xj26wsGyILI/AAAAAAAATSg/gBqiSfGanKsuB02lGiaQw_iv4UCph789gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_16.jpg","16Abr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-moyIq1q6tWo/Xj26wgXK5UI/AAAAAAAATSk/kg3GS-TuBWILXLLv_sd_RGd5wWdmKJHEgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_17.jpg","17Abr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-nh0BGs2GkUc/Xj26w7JnpQI/AAAAAAAATSo/uMRAvuR5vqYThUATOmkSTaPA2-afwxxwgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_18%2Bcopy.jpg","18aAbr"));
        // Six padding entries with the same image and label bring the list to twelve items, all
        // treated by the adapter as normal content.
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Must follow the last setContentView, or it would find a view from a discarded tree.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,arrayList);

        // Until this callback runs, the RecyclerView has no adapter and shows nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                // Each adapter's description and latency go to the debug log; this is
                // informational only and does not gate loading.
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

    /**
     * Runs from the SDK ready callback; both fields it reads were set in onCreate before that
     * callback was registered.
     */
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The medium layout name and the ad unit ID from string resources choose the ad rows
        // placed among the content rows.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2) // The number of content items before each ad item
                .build();



        mRecyclerView.setAdapter(adapter);
        // Without a layout manager the RecyclerView draws nothing; a vertical linear one gives a
        // single scrolling column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Online means an active network that is connected or connecting, plus Wi-Fi or mobile in that
     * same state.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result, meaning no default network, makes the method return false.
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        if (networkInfo !=null && networkInfo.isConnectedOrConnecting()){
            NetworkInfo wifi=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Because && binds tighter than ||, the test is mobile up or Wi-Fi up; for example,
            // Wi-Fi connecting with mobile absent still returns true.
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting())||wifi!=null && wifi.isConnectedOrConnecting()) return true;
            else return false;
        }else return false;
    }


    /**
     * Returns a configured builder rather than a shown dialog; the title is fixed text and the
     * message comes from resources.
     */
    public AlertDialog.Builder buildDialog(Context c){
        AlertDialog.Builder builder=new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity, returning to whatever screen launched it.
                finish();
            }
        });
        return builder;
    }
}
