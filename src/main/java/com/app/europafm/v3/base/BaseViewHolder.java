/*
 * Base RecyclerView holder: subclasses fill their item view from one item in set, which
 * BaseAdapter calls on every bind.
 */
package com.app.europafm.v3.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(final View itemView) {
        super(itemView);

    }

    public abstract void set(final T item);
}
