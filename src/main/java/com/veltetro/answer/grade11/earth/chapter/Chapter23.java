/*
 * Shows the answer pages for another chapter as a vertical list of remote images, with native ads
 * placed between the rows. Start-up follows a fixed order: set the layout, check the network and
 * warn if offline, build the items, then start the ad SDK. The RecyclerView and the item adapter
 * are stored in fields, because adsload reads them later from the SDK's completion callback. That
 * callback is the only place where the RecyclerView gets its adapter and layout manager.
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

/**
 * Fields link the synchronous part of onCreate to the deferred adsload call that runs when the ad
 * SDK reports completion.
 */
public class Chapter23 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout up front; the online branch below sets it again, while the offline
        // branch keeps this first inflation.
        setContentView(R.layout.chapter_main);

        // The warning dialog does not stop onCreate, so the list and ads are still prepared when
        // no network is found.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }


        // The list has three page images labelled 87Abr to 89Abr, then six identical "blank"
        // placeholder rows, nine items in all, shown in insertion order.
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-uj96CQ3apew/Xj27RCAJMGI/AAAAAAAATXo/ta3vMcZt8M85LUYQ-WnDzCLU4YYbdhesgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_87.jpg", "87Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-AbDm8kYa-4Y/Xj27RxnvybI/AAAAAAAATXs/cbVWbWuzOKcilX2hmfmcz-83A4lij-2NgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_88.jpg", "88Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-cMBGen_Qb-A/Xj27SI8gQ9I/AAAAAAAATX0/RiY7lXHMosgKKa-o_lYVJnV1YfwsjRIhwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_89.jpg", "89Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Runs after setContentView so the view lookup finds the RecyclerView in the inflated
        // layout.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        // The completion callback is the sole path to adsload, so the list shows nothing until the
        // SDK finishes initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes each mediation adapter's name, description and latency to the debug log
                // under the "MyApp" tag.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // By this point mRecyclerView and itemsAdapter were both assigned earlier in
                // onCreate, which adsload relies on.
                adsload();
            }
        });
    }

    /**
     * Wraps the chapter's item adapter in the native ad adapter and attaches it to the list
     * together with a vertical layout manager.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Takes the ad unit ID from string resources, uses the "medium" template and an ad item
        // interval of 2, and wraps itemsAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // The RecyclerView draws no rows without a LayoutManager, so this call is what makes the
        // items visible.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Checks both that the active network is up and that the Wi-Fi or mobile network is connected
     * or connecting; a null active network gives false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if(info != null && info.isConnectedOrConnecting())
        {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if((mobile!=null && mobile.isConnectedOrConnecting()) || (wifi!=null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        }
        else
            return false;
    }
    /**
     * Builds an unshown dialog whose Ok button ends the activity; onCreate shows it only when
     * isConnected is false.
     */
    public AlertDialog.Builder buildDialog(Context c)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish() closes this chapter screen and returns to the previous activity in the
                // back stack.
                finish();
            }
        });
        return builder;
    }

}
