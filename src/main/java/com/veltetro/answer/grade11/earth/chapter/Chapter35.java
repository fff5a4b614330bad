/*
 * Displays a fixed list of chapter page entries in a RecyclerView, inserting native ads only after
 * the Mobile Ads SDK has completed initialization. onCreate sets the layout, checks for a
 * connection and shows a dialog whose button ends the activity when there is none, then fills the
 * data list and items adapter. It then starts SDK initialization. The completion listener logs
 * each mediation adapter's status and calls adsload, which wraps the items adapter in the ad
 * adapter and attaches it with a vertical layout manager. Field assignment precedes
 * initialization, so adsload finds both fields ready.
 */
package com.veltetro.answer.grade11.earth.chapter;

import android.content.Context;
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

public class Chapter35 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    /**
     * Assigned once in onCreate and only consumed by adsload as the content source for the ad
     * adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // Showing the dialog does not return from onCreate, so the list and ads are still prepared
        // while offline.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Thirteen entries in display order: seven page images, then six identical entries
        // labelled "blank".
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-mkrTU1MRcaM/Xj26r19UVkI/AAAAAAAATR0/uv-FAad_YhEhlhZDx9OBgQ3-7r2rsp5tQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_122.jpg", "122Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-0DKBT6i2j0c/Xj26sPz-qlI/AAAAAAAATR8/2h02CFgPu_o1zCM8UQIxviBzJyFFGZzMgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_123.jpg", "123Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-lcwzV-lzXjI/Xj26tBZbGNI/AAAAAAAATSA/vBcvWcClu1wz_cMO9gIGDazUcfXfZCGXQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_124.jpg", "124Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-WLvgGfSlYY4/Xj26teqgC6I/AAAAAAAATSE/FE_7LRhu5VUNJbybVI0S7MipFq-Dk17jgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_125.jpg", "125Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/--0XrsrgdvG0/Xj26tlialDI/AAAAAAAATSI/AJJA-3JgEGgh7tLWLSiGMo9D_0DfIjpSACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_126.jpg", "126Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-W72m7AhiKlQ/Xj26t8C4G8I/AAAAAAAATSM/WZmecUya5lcqHX2gU0GfXcGw9wlLKfLngCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_127.jpg", "127Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-GhLtpc2CifI/Xj26uqRyrUI/AAAAAAAATSQ/XpXhVEkhIN4P54cKtC27QnRSlqZ8PrCVACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B15.04.49_128.jpg", "128Abr"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Must run before MobileAds.initialize because the completion callback reaches adsload,
        // which uses both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,data);

        // Before this listener is called the list has no adapter or layout manager and shows
        // nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // One debug line per mediation adapter, giving its name, description and
                    // integer latency.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });
    }

    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit ID is taken from a string resource, while "medium" and the interval 2 are
        // handed to the builder as given, with the items adapter as content.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter,"medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Rows are laid out only once a layout manager is set, so the list becomes visible after
        // this line.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Requires both an active network that is connected or connecting and a Wi-Fi or mobile
     * network that is connected or connecting. If the active network is some other type and Wi-Fi
     * and mobile are both down, the result is false. A null NetworkInfo for an absent type counts
     * as not connected.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else return false;
    }

    /**
     * Only configures the dialog and leaves showing it to the caller. The message comes from the
     * text string resource, and pressing "Ok" calls finish on this activity.
     */
    public AlertDialog.Builder buildDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", (dialog, which) -> finish());
        return builder;
    }
}
