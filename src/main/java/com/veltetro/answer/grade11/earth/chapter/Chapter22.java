/*
 * Shows one chapter's answer pages as a vertical scrolling list of remote images, with native ads
 * mixed in. onCreate checks connectivity first and shows a dialog when offline, but it builds the
 * list either way. Ad SDK start-up decides when the list appears: adsload runs only from the first
 * MobileAds.initialize completion callback. That method wraps the item adapter in the ad adapter
 * and attaches both the adapter and a layout manager to the RecyclerView. The two fields are
 * assigned in onCreate before that callback can run, and adsload reads them there.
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
 * Holds the RecyclerView and the plain item adapter so that adsload, which runs later from an
 * asynchronous callback, can reach the objects onCreate created.
 */
public class Chapter22 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout before the connectivity check so the dialog has a window behind it;
        // the online branch below sets the same layout again.
        setContentView(R.layout.chapter_main);

        // An offline result only shows the dialog; execution continues, so the list and ad set-up
        // below still run whether or not a network is present.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }


        // Insertion order is display order: nine page images labelled 78Abr through 86Abr, then
        // six "blank" entries that all use one placeholder image, 15 items in total.
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-xfmdWGIhRn0/Xj27NYe0UHI/AAAAAAAATXA/ejxaMClttOEb3nkas7yX-2131ZPnbbqugCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_78.jpg", "78Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-mwNbGr7K60w/Xj27NvAzHgI/AAAAAAAATXE/E0uxwYXTd58YgBfTov6jKMdAaiuG7mJkQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_79.jpg", "79Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-3Ivmt0pvbyw/Xj27OQajkqI/AAAAAAAATXQ/2JmE0l3GroMquyhI73luEPr0qgpWK06ogCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_80.jpg", "80Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-aObu6WIKl6M/Xj27OY11C5I/AAAAAAAATXM/t59knGtv3VIKL_JjuON1Q5CaA1_EB91-ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_81.jpg", "81Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-wPpCUactZyI/Xj27OrIrT5I/AAAAAAAATXU/ycmMn7kYfDwqFSW49O5BdQazJX1c2e-egCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_82.jpg", "82Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-gd49vFykydM/Xj27Pxk0pEI/AAAAAAAATXY/guxI3Qin2foKh8wGeF42iwt008rtP3yMwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_83.jpg", "83Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-XXQyOGxuL_4/Xj27QNZ0Y9I/AAAAAAAATXc/41-reZ0cIAUZiZ7mEbPnHyDjuoD8O8AUQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_84.jpg", "84Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-goNoHaUGMKk/Xj27Qhq6LUI/AAAAAAAATXg/xvRk_ssmG3osqNAhrqK7FYu5_N8WrzZHgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_85.jpg", "85Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-IHIqXYllGJM/Xj27Q0FYfUI/AAAAAAAATXk/V4n7kMTg2D4OlfVw1TRrZ0LYSZKnTiJEgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_86.jpg", "86Abr"));
        // The trailing placeholder rows share a single image URL and the label "blank"; they add
        // length to the end of the list rather than content.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Must follow setContentView, because findViewById searches the current layout and would
        // return null before inflation.
        mRecyclerView = findViewById(R.id.recycler_view);
        // This adapter is not attached directly; adsload wraps it in the ad adapter, which becomes
        // the RecyclerView's adapter.
        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        // Initialization is asynchronous, so onCreate returns before the list has an adapter or
        // layout manager; everything visible in the list waits for this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs one debug line per mediation adapter with its reported description and
                // start-up latency, for example "Adapter name: X, Description: Y, Latency: 12".
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Runs only after initialization completes, so ad loading inside the wrapper
                // adapter starts with the SDK ready.
                adsload();
            }
        });
    }

    /**
     * Builds the ad-wrapping adapter around itemsAdapter and attaches it; it depends on onCreate
     * having already assigned both fields.
     */
    private void adsload() {
        // A second initialize call with an empty listener; nothing in this class waits on its
        // result.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Configures the wrapper with the native ad unit ID from string resources, the "medium" ad
        // layout name and an item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Until a LayoutManager is set, the RecyclerView lays out no rows, so the list stays empty
        // until this line runs.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when there is an active network that is connected or connecting, and the
     * Wi-Fi or mobile network is also connected or connecting.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnectedOrConnecting()) {
            // Example: if the active network is of another type, such as Ethernet, and neither
            // Wi-Fi nor mobile is connecting, the method returns false even though a network is
            // up.
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns an unshown builder; the caller decides when to call show().
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a fixed literal string, and the body text comes from the R.string.text
        // resource.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // Tapping Ok closes this activity with finish(); dismissing the dialog any other way
        // leaves the activity open with the list still loading.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }

}
