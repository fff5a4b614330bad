/*
 * Displays a chapter as a list of image entries with native ad rows inserted between them.
 * onCreate first tests for a Wi-Fi or mobile connection and, if there is none, shows a dialog
 * whose button closes the screen; setup continues either way. It then builds the item list,
 * creates an ItemsAdapter in a field and starts the Mobile Ads SDK. When the SDK calls back,
 * adsload wraps the stored adapter and attaches it with a vertical layout manager, so the list
 * stays empty before that point. isConnected and buildDialog are small helpers used only by
 * onCreate.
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

public class Chapter6 extends AppCompatActivity {

    /**
     * Found in onCreate and filled in adsload; it carries no adapter until the ads callback runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Plain content adapter kept so adsload can wrap it; the RecyclerView never holds it directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog returns immediately, so the code below still runs when offline.
        if (!isConnected(Chapter6.this)) buildDialog(Chapter6.this).show();
        else {
            // Sets the same layout a second time, replacing the view tree from the first call
            // before any views are looked up.
            setContentView(R.layout.chapter_main);
        }

        ArrayList<SubjectData> arrayList = new ArrayList<>();
        // Seven real entries, each an image URL and its label, appear first in insertion order.
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-aUNARR8Ls78/Xj26xzPlW4I/AAAAAAAATSs/4wC-Z65eDvszuaaoc9MMbfNi0khVIfScgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_18.jpg","18Abr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-C5UpCTW8y2o/Xj26x3DkfxI/AAAAAAAATSw/Ekzy8umyNEoAoogwOrhlAVw3nQuJA9CZACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_19.jpg","19Abr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-8l9IKTgv0WE/Xj26zfJi5xI/AAAAAAAATS8/pBJYEC-V0ys4Vdppfi2qttzJa7mWZw7GACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_20.jpg","20Abr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-l9ZTgjU5EvE/Xj26zcINpoI/AAAAAAAATS4/EIf_xmuyyMYW1ZDI8E89xfCyGtyXt3rSACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_21.jpg","21Abr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-teBYMPwCfWE/Xj26zjAMn5I/AAAAAAAATTA/M5fCWpNQIWcAsINCwPEYU7ixvJMYrBY3gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_22.jpg","22Abr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/--5K1klnt6GA/Xj2609_SNOI/AAAAAAAATTI/UhddWRhqG3syKCOHX6nlre1-0JpLrEDMQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_23.jpg","23Abr"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-gJQLg_se7Fw/Xj2604A6b2I/AAAAAAAATTE/wRRWH41VrdgHzG0jsM29uF5FatUIAEoGQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_24.jpg","24Abr"));
        // Six identical padding entries follow, making thirteen items in total; the adapter treats
        // them as ordinary content.
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Valid only after the final setContentView, since the earlier view tree has been
        // replaced.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Both fields are set before MobileAds.initialize below, so the callback's call to adsload
        // finds them assigned.
        itemsAdapter = new ItemsAdapter(this,arrayList);

        // The adapter is attached only from this callback, so content and ads show up together
        // once the SDK reports ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                // Writes one debug line per adapter with its description and latency; if the map
                // is empty, the loop does nothing and adsload still runs.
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
     * Called from the initialization callback; it attaches the adapter and layout manager
     * together.
     */
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Wraps itemsAdapter using the native ad unit ID from resources and the medium ad layout,
        // producing a combined list of content and ad rows.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2) // The number of content items before each ad item
                .build();



        mRecyclerView.setAdapter(adapter);
        // A RecyclerView lays out nothing until it has a layout manager; this vertical one gives a
        // single scrolling column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only if an active network exists and Wi-Fi or mobile is connected or connecting; any
     * other network type alone counts as offline.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no default network, which leads to false.
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        if (networkInfo !=null && networkInfo.isConnectedOrConnecting()){
            NetworkInfo wifi=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // With && binding tighter than ||, this is mobile up or Wi-Fi up; for example, mobile
            // connecting and Wi-Fi null still returns true.
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting())||wifi!=null && wifi.isConnectedOrConnecting()) return true;
            else return false;
        }else return false;
    }


    /**
     * Configures the offline dialog and returns the builder; the caller decides when to show it.
     */
    public AlertDialog.Builder buildDialog(Context c){
        AlertDialog.Builder builder=new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishes this activity; cancelling the dialog instead leaves the screen open
                // with the list still loading.
                finish();
            }
        });
        return builder;
    }

}
