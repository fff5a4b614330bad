/*
 * Interleaves native ad rows with the rows of a wrapped RecyclerView adapter. Each position is
 * classed as ad or content by isAdPosition, and a content position is mapped back to the wrapped
 * adapter's index before that adapter is asked for its view type or binding. Ad rows inflate the
 * layout named at build time and start a new ad load every time they are bound. Instances come
 * only from Builder.with(...).adItemInterval(n).build(), and n must be positive because the counts
 * divide by it.
 */
package com.veltetro.answer.grade11.earth.ad_recyvlerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.answer.grade11.earth.R;

/**
 * Wraps a content adapter and puts one native ad row after every adItemInterval content rows.
 * Content rows are created and bound by the wrapped adapter at their position among its items.
 */
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Kept apart from the view types of the wrapped adapter.
    private static final int TYPE_AD = 0x7ad;

    private final String adUnitId;
    private final RecyclerView.Adapter adapter;
    private final String layoutName;
    /**
     * Content rows per ad. An ad follows every full run of this many rows, including the last run
     * when the count divides evenly.
     */
    private final int interval;

    private AdmobNativeAdAdapter(Builder builder) {
        adUnitId = builder.adUnitId;
        adapter = builder.adapter;
        layoutName = builder.layoutName;
        interval = builder.interval;
    }

    boolean isAdPosition(int position) {
        // Every (interval + 1)th position is an ad. With interval 2, positions 2, 5 and 8 are ads.
        return (position + 1) % (interval + 1) == 0;
    }

    int convertAdPosition2OrgPosition(int position) {
        // Subtracts the ads placed before this position. With interval 2, position 4 has 5 / 3 = 1
        // ad before it and maps to content index 3.
        return position - (position + 1) / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // Adds one row per full run of content. Five rows at interval 2 give 5 + 2 = 7, while four
        // rows give 4 + 2 = 6 with the ad last.
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAdPosition(position) ? TYPE_AD : adapter.getItemViewType(convertAdPosition2OrgPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        Context context = parent.getContext();
        // The layout is looked up by name at run time. getIdentifier returns 0 for an unknown
        // name, and inflating 0 throws.
        int layout = context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
        return new AdViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isAdPosition(position)) {
            adapter.onBindViewHolder(holder, convertAdPosition2OrgPosition(position));
            return;
        }
        // Ad positions get TYPE_AD from getItemViewType, so this holder came from the AdViewHolder
        // branch of onCreateViewHolder.
        AdViewHolder adHolder = (AdViewHolder) holder;
        // Each bind sends a new request, including a rebind after scrolling. The headline and the
        // ad are set only when the loader calls back.
        new AdLoader.Builder(holder.itemView.getContext(), adUnitId)
                .forNativeAd(nativeAd -> {
                    adHolder.headline.setText(nativeAd.getHeadline());
                    adHolder.adView.setNativeAd(nativeAd);
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        final NativeAdView adView;
        final TextView headline;

        AdViewHolder(View itemView) {
            super(itemView);
            // The ad layout's root must be a NativeAdView that contains a view with id
            // ad_headline.
            adView = (NativeAdView) itemView;
            headline = itemView.findViewById(R.id.ad_headline);
        }
    }

    public static class Builder {
        private final String adUnitId;
        private final RecyclerView.Adapter adapter;
        private final String layoutName;
        /**
         * Stays 0 until adItemInterval is called.
         */
        private int interval;

        private Builder(String adUnitId, RecyclerView.Adapter adapter, String layoutName) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
            this.layoutName = layoutName;
        }

        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String layoutName) {
            return new Builder(adUnitId, adapter, layoutName);
        }

        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(this);
        }
    }
}
