/*
 * Displays one chapter as a scrolling list of page images, each given as an image URL and a label,
 * with native ads inserted by a wrapping adapter. onCreate checks connectivity first; if there is
 * none, a dialog appears whose Ok button finishes the activity, while the list is still prepared.
 * itemsAdapter is created in onCreate, but the RecyclerView receives an adapter only in adsload,
 * which runs from the Mobile Ads initialization callback. Until that callback fires, no adapter is
 * attached and the view shows no rows.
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

public class Chapter26 extends AppCompatActivity {
    /**
     * Found in onCreate; adsload later sets its adapter and layout manager.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain page adapter; it reaches the screen only after adsload wraps it in the ad adapter.
     */
    private ItemsAdapter itemsAdapter;


    /**
     * Sets the layout, checks the network, fills the page list and starts ad initialization, whose
     * callback attaches the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        //check connectivity to internet
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Rows appear in the order added; this chapter has 9 entries: three pages, then six
        // identical "blank" ones.
        ArrayList<SubjectData> subjectData = new ArrayList<>();

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-5WB_kLNrwb0/Xj27V6idapI/AAAAAAAATYQ/VLmIGw5px6IQ8QxWNXHjPDEB0mMsMir5gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_95.jpg", "95Abr"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-imA0e3TRtJE/Xj27WUSsYLI/AAAAAAAATYU/G_6GixkL588d6mTGCRjSUIn9paHPsKFewCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_96.jpg", "96Abr"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-tB8Niw_NoQo/Xj27Wzpm1RI/AAAAAAAATYY/iBicaT0ENiIr9ANBYGbNcRIHmCZCVdm_ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_97%2Bcopy.jpg", "97aAbr"));
        // From here on every entry uses the same image URL and the label "blank".
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Looked up after the layout is set; adsload reads it, so it must be assigned before
        // initialization completes.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // adsload is called only inside this listener, so attaching the list waits for the SDK to
        // report that initialization has finished.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs, for each mediation adapter in the status map, its class name, description
                // and latency under the tag "MyApp".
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
     * Builds the ad-wrapping adapter around itemsAdapter and attaches it; it runs from the
     * initialization callback, after onCreate has set both fields.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit id is read from the Native_Advanced_ID string resource; the wrapper is also
        // configured with the "medium" style and an item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A LinearLayoutManager with default settings stacks the rows in one vertical scrolling
        // column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //------------------ check connectivity to internet ---------------------------------------------------

    public boolean isConnected(Context context) {

        // Gives true only if an active network is connected or connecting and either the Wi-Fi or
        // the mobile network is too; a missing active network, or neither of those two types up,
        // gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null)
        {
            if(activeNetInfo.isConnectedOrConnecting()){
                // Either lookup may return null when that network type is absent, hence the null
                // checks in the test below.
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if ((mobInfo != null && mobInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) return true;
                else return false;
            }else return false ;
        } else
            return false;
    }

    //------------------ alert to connect internet ---------------------------------------------------

    public AlertDialog.Builder buildDialog(Context c) {

        // The builder is returned unshown; onCreate calls show() on it only when isConnected
        // returned false.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a fixed Unicode-escaped string; the message comes from the text string
        // resource.
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ok closes this activity.
                finish();
            }
        });

        return builder;
    }


}
