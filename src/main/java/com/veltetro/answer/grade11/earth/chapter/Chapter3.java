/*
 * Shows three labelled images plus padding entries in a RecyclerView, and adds native ads through
 * a wrapping adapter. onCreate sets the layout, and if neither a mobile nor a Wi-Fi link is
 * connected it shows a dialog whose button closes the screen. It then fills the list and starts
 * Mobile Ads initialization. adsload runs from the completion callback and is what finally
 * attaches the wrapped adapter, so the two fields must be set before initialize is called.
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
import java.util.List;
import java.util.Map;

public class Chapter3 extends AppCompatActivity {
    /**
     * Looked up in onCreate. It receives an adapter only once adsload runs after ad initialization
     * completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the image list. It is shown only through the ad-wrapping adapter built in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // Setup continues after the dialog appears, so the list is built and ads initialize even
        // offline until Ok is pressed.
        if (!isConnected(Chapter3.this)) buildDialog(Chapter3.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Rows appear in the order added: images labelled 7Abr, 8Abr and 9Abr, then six "blank"
        // entries.
        final List<SubjectData> subjectDataList = new ArrayList<>();

        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-nWxtdShi_qM/Xj27J5na0dI/AAAAAAAATWc/zzwcbNkqZDAWZ2uVMoBN-FMJsq3bJrLtACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_7.jpg", "7Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-aJjh7ARGNtk/Xj27NrUjc9I/AAAAAAAATXI/SyfIHB_NOYIsbddSBaGlqtghqyNvbDZMQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_8.jpg", "8Abr"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-sCcnv5mWJ_s/Xj27SHZBriI/AAAAAAAATXw/xajw9CXZ6nQ4L_p7JBiWyAbgFXE1wJ5WQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_9.jpg", "9Abr"));

        // The padding rows share one image URL and the label "blank".
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Assigned before initialize on purpose, because the completion callback calls adsload,
        // which dereferences both.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        // The RecyclerView stays adapter-less, and so blank, until this callback fires and calls
        // adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Emits one debug log line per mediation adapter with its name, description and
                // latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }


        });
    }

    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter configured with the native ad unit ID
     * resource, the "medium" option and an ad item interval of 2. It then sets the wrapper and a
     * vertical LinearLayoutManager on the RecyclerView.
     */
    private void adsload() {

        MobileAds.initialize(Chapter3.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter3.this));

    }

    /**
     * Needs an active network that is connected or connecting. After that, a mobile network in
     * that state returns true, and otherwise the Wi-Fi state decides. Missing entries count as not
     * connected.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Mobile takes priority, so Wi-Fi is read only as the fallback.
                if (null != mobile && mobile.isConnectedOrConnecting()) {
                    return true;
                } else{
                    return null != wifi && wifi.isConnectedOrConnecting();
                }
            } else return false;
        } else return false;
    }

    /**
     * Creates but does not show the offline prompt. Its message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));


        // The only button finishes this activity. There is no retry path.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
