/*
 * Generic RecyclerView adapter that copies the given items into its own list and asks subclasses
 * for a layout id and a holder for each view type. It inflates that layout and binds each position
 * by handing the matching item to the holder's set method.
 */
package com.app.europafm.v3.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    protected final List<T> mData         = new ArrayList<>();

    /**
     * A null list leaves the adapter empty, since only a non-null list is added to mData.
     */
    public BaseAdapter(final List<T> data) {

        if (data != null) {
            mData.addAll(data);
        }
    }

    public abstract BaseViewHolder<T> createViewHolder(final ViewGroup parent, final View view, final int viewType);

    public abstract int getLayoutResource(final int viewType);

    @Override
    public BaseViewHolder<T> onCreateViewHolder(final ViewGroup parent, final int viewType) {

        int layout = getLayoutResource(viewType);
        View view = null;
        // A layout id of 0 skips inflation, so createViewHolder then receives a null view and must
        // build its own item view.
        if (layout != 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        return createViewHolder(parent, view, viewType);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<T> holder, final int position) {
        holder.set(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
