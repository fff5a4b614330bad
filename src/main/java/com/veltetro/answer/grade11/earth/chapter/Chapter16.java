/*
 * Displays one chapter's page images in a RecyclerView, with native ads placed between entries.
 * onCreate sets the layout, warns through buildDialog when isConnected sees no Wi-Fi or mobile
 * connection, and prepares an ItemsAdapter over a fixed SubjectData list. Once Mobile Ads
 * initialization completes, the callback logs each adapter and calls adsload, which wraps the
 * ItemsAdapter in an AdmobNativeAdAdapter and sets it and a layout manager on the view. The list
 * stays empty until that callback fires, and Ok in the offline dialog finishes the activity.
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

public class Chapter16 extends AppCompatActivity {

    /**
     * Gets its adapter and layout manager only in adsload, so it shows nothing before the SDK
     * callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Set in onCreate before initialization begins, because adsload reads it to build the ad
     * adapter.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When offline, the dialog is shown but execution continues, so the list is still built
        // and ads are still set up.
        if (!isConnected(Chapter16.this)) buildDialog(Chapter16.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }


        // Display order follows insertion: five titled pages, then six rows sharing one image URL
        // and the title blank, eleven entries in total.
        ArrayList<SubjectData> subjectDataArrayList = new ArrayList<>();
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-k9Nfcqc_FU0/Xj27CpVGcOI/AAAAAAAATVY/IfkxO_sikvgNR7jwKf6K0GvUm5F851CkwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_56.jpg", "56Abr"));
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





        // Looked up after setContentView, since the search covers only the layout currently set.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataArrayList);
        // Attaching the list depends on this callback, which fires after the SDK has started its
        // ad network adapters.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each adapter class gets one debug line under the tag MyApp with its description
                // and latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Placed after the loop so the logging finishes before the list is attached; this
                // is the only call to adsload.
                adsload();

            }
        });
    }
    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter built from the native ad unit id string
     * resource and the medium template, then sets it and a vertical LinearLayoutManager on
     * mRecyclerView; it needs both fields already assigned.
     */
    private void adsload() {

        // The listener is empty, so the setup below runs straight away rather than waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

// If you want a fixed interval between your list items and your ads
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
     * True only when an active network is connected or connecting and Wi-Fi or mobile is as well;
     * no active network, or an active link with both Wi-Fi and mobile down, yields false.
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
     * Returns the configured builder unshown: a fixed title, the message from the text string
     * resource, and an Ok button.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok is the only button, and it closes the activity.
                finish();
            }
        });

        return builder;
    }
}
