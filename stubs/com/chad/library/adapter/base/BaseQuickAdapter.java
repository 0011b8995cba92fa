// Stands in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (the served 3.x/4.x have no
// setEmptyView(int, ViewGroup)): its data and an empty view shown as the only row while there is no data.
// The callers only take adapters of this type (the project has no subclass); item rows are a subclass's.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> data = new ArrayList<>();
    private int emptyLayoutResId;

    public List<T> getData() {
        return data;
    }

    /** The layout shown as the only row while the data is empty. */
    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.isEmpty() && emptyLayoutResId != 0 ? 1 : data.size();
    }

    /** The empty view's row; a subclass makes and binds its item rows. */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Whatever the viewType, the empty layout is inflated, with the RecyclerView as parent and
        // setEmptyView's viewGroup never used; the library inflates into that viewGroup.
        View view = LayoutInflater.from(parent.getContext()).inflate(emptyLayoutResId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
