/*
 * Single-layout RecyclerView adapter that subclasses finish by writing convert. Every row is
 * inflated from layoutId and wrapped in a BaseRecyclerHolder, and onBindViewHolder hands that
 * holder and its position to convert. The items list is never null after the constructor or
 * setData, because a null argument becomes an empty list. setData swaps the list and calls
 * notifyDataSetChanged so the visible rows bind again.
 */
package com.d.chongkk.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter: every row is inflated from layoutId and filled by convert(holder, position).
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<T> items;
    protected int layoutId;
    protected LayoutInflater inflater;

    public BaseRecyclerViewAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        // The list passed in is kept by reference, not copied, so changing it outside without
        // notifying leaves the rows out of date.
        this.items = items == null ? new ArrayList<T>() : items;
        this.inflater = LayoutInflater.from(context);
    }

    public BaseRecyclerViewAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    /**
     * Replaces the rows and redraws the list.
     */
    public void setData(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout root's size params are applied.
        View view = inflater.inflate(layoutId, parent, false);
        return new BaseRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds only while onCreateViewHolder is not overridden to return a different
        // holder type.
        convert((BaseRecyclerHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    protected abstract void convert(BaseRecyclerHolder holder, int position);
}
