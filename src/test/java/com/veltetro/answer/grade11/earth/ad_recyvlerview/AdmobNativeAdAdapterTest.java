/*
 * Runs the ad adapter over a five-row content adapter with interval 2, doing the RecyclerView's
 * part by hand. For each position it asks the view type, creates a holder for that type and binds
 * it. It checks the total row count, which positions become ads, and that the content adapter is
 * bound once per content row with its own indices in order.
 */
package com.veltetro.answer.grade11.earth.ad_recyvlerview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeAdAdapterTest {

    /** Five content rows of view type 7, recording the positions it is asked to bind. */
    private static class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Positions passed to onBindViewHolder, in call order. Ad rows do not reach it, as the
         * final assertion checks.
         */
        final List<Integer> bound = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bound.add(position);
        }

        @Override
        public int getItemViewType(int position) {
            // A fixed type distinct from the ad type, so the loop can tell content rows from ads.
            return 7;
        }

        @Override
        public int getItemCount() {
            return 5;
        }
    }

    @Test
    public void adRowsFollowEachFullRunOfPagesAndPageRowsMapToTheirPages() {
        Pages pages = new Pages();
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with("unit", pages, "medium").adItemInterval(2).build();
        // Serves as the parent when the "medium" ad layout is inflated.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(parent.getContext()));

        // 5 pages, interval 2: page, page, ad, page, page, ad, page; no ad after the last, partial run.
        assertEquals(7, adapter.getItemCount());
        List<Integer> ads = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int type = adapter.getItemViewType(position);
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, type);
            adapter.onBindViewHolder(holder, position);
            if (type != 7) {
                ads.add(position);
            }
        }
        assertEquals(Arrays.asList(2, 5), ads);
        // Content positions 0, 1, 3, 4 and 6 map to 0 through 4. For example, position 6 has two
        // ads before it: 6 - 7 / 3 = 4.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), pages.bound);
    }
}
