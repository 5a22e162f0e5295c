/*
 * Keeps its own list of items and leaves the views to subclasses: RecyclerView's
 * onCreateViewHolder calls onCreateItemView and then the View-taking onCreateViewHolder with that
 * view, and each bind hands the whole list with the position to onBindItem.
 */
package com.midebex.beauty.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over data items: subclasses make the item view, its holder, and bind an item.
 */
public abstract class MBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    private final List<T> data = new ArrayList<>();

    public MBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items into the adapter's own list, so later adds or removes on the caller's list
     * are not seen; null leaves it empty, and every row is redrawn.
     */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(View itemView, int viewType);

    public abstract View onCreateItemView(ViewGroup parent, int viewType);

    public abstract void onBindItem(RecyclerView.ViewHolder holder, int pos, List<T> data);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(onCreateItemView(parent, viewType), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItem(holder, position, data);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
