/*
 * Binds a list of page entries to RecyclerView rows, each row being a single ImageView.
 * onBindViewHolder reads the entry at the row's position, sets its label as the content
 * description and hands its URL to Picasso. The row count is simply the list's size.
 */
package com.veltetro.answer.grade11.earth.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.veltetro.answer.grade11.earth.R;

import java.util.List;

/**
 * One row per page, in list order: the page image loaded from its URL, with the label as its
 * content description.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

    private final Context context;
    /**
     * Kept as given, and read again on every count and bind, so changes to the list appear only
     * after the adapter is notified.
     */
    private final List<SubjectData> data;

    public ItemsAdapter(Context context, List<SubjectData> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_page must be an ImageView, because the holder keeps it as its only
        // view.
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubjectData subjectData = data.get(position);
        // Set before the load starts, so the label is present even when the image never arrives.
        holder.image.setContentDescription(subjectData.label);
        // Picasso loads asynchronously and drops an earlier pending request for the same view, so
        // a recycled row shows its new page.
        Picasso.get().load(subjectData.imageUrl).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
