/*
 * Shows one chapter as a list of page images with native ads inserted between rows. onCreate sets
 * the layout, shows a dialog when isConnected finds neither Wi-Fi nor mobile connected, and fills
 * an ItemsAdapter from a fixed list of SubjectData. The Mobile Ads initialization callback logs
 * each ad adapter's status and then calls adsload, which wraps the ItemsAdapter in an
 * AdmobNativeAdAdapter and gives it to the RecyclerView. Until that callback runs, the list has no
 * adapter. The dialog's Ok button finishes the activity.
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

public class Chapter15 extends AppCompatActivity {

    /**
     * Found in onCreate but configured only in adsload, after the SDK callback has fired.
     */
    private RecyclerView mRecyclerView;
    /**
     * Must be assigned before adsload runs, since adsload wraps this instance in the ad adapter.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The dialog is shown without returning, so the rest of onCreate, including ad setup,
        // still runs when offline.
        if (!isConnected(Chapter15.this)) buildDialog(Chapter15.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }


        // Rows are shown in this order: five titled pages, then six rows that share one image URL
        // and the title blank, eleven rows in all.
        ArrayList<SubjectData> subjectDataArrayList = new ArrayList<>();
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-k9Nfcqc_FU0/Xj27CpVGcOI/AAAAAAAATVY/IfkxO_sikvgNR7jwKf6K0GvUm5F851CkwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_56.jpg","56Abr"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-BP8WbO_TceI/Xj27C0w4XoI/AAAAAAAATVc/319W20nzm-Yuhp7wTQbOD-wkRj1Fn2XeACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_57.jpg","57Abr"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-9OeaZJNWCjI/Xj27DO-d9XI/AAAAAAAATVg/rCqOzM99hZkCMLHpx_38exPQh0eGXeO8wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_58.jpg","58Abr"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-NiQBnWSjbmc/Xj27DTsvzXI/AAAAAAAATVk/CWwvsMptVcwIphgNXEwdBlThtDqpnPVaACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_59.jpg","59Abr"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-dZS2KILgafk/Xj27E6tvqvI/AAAAAAAATVs/GbhTGTW1tJAb6uc3IIurBar80zeXeUkNwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_60%2Bcopy.jpg","60aAbr"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));





        // Resolved against the layout set above; the view must exist in chapter_main for adsload
        // to work.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataArrayList);
        // Attaching the list waits for this callback, which fires once the SDK has started its ad
        // network adapters.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each adapter class with its description and latency under the debug tag
                // MyApp.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Runs after all statuses are logged, and this is the only place adsload is
                // called.
                adsload();

            }
        });
    }
    /**
     * Builds an AdmobNativeAdAdapter from the native ad unit id string resource, the chapter's
     * itemsAdapter and the medium template, then sets it and a vertical LinearLayoutManager on
     * mRecyclerView; both fields must already be set.
     */
    private void adsload() {

        // The completion listener here does nothing, so the adapter setup below proceeds at once
        // without waiting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


// Wrap the list adapter so a native ad appears every 2 items
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                        .adItemInterval(2)
                        .build();

// Setting the Adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);

// Setting the layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Gives true only if an active network is connected or connecting and the Wi-Fi or mobile
     * network also is; with no active network, or with an active link while both Wi-Fi and mobile
     * are down, it gives false.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Prepares but does not show the offline dialog: a fixed title, the message from the text
     * string resource, and a single Ok button.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog has no other button, so Ok closes this chapter screen.
                finish();
            }
        });

        return builder;
    }
}
