/*
 * A base RecyclerView adapter that owns its list of items. Subclasses supply createCell and bind.
 * onCreateViewHolder gives each cell a height of one third of the screen width, and
 * onBindViewHolder fills the cell and attaches a tap handler that reports the adapter and position
 * to onItemClickListener.
 */
package com.collage.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A grid adapter over items, three square cells to a row; a tap on a cell calls onItemClickListener. */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(ItemAdapter<?> adapter, int position);
    }

    public final Context context;
    public final List<T> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public ItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only appends to items and sends no change notification, so items added after the list is
     * shown need an explicit notify call before they appear.
     */
    public void add(T item) {
        items.add(item);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract View createCell();

    protected abstract void bind(View cell, T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = createCell();
        // The cell fills its column's width and is one third of the screen width tall. On a
        // 1080-pixel-wide screen that is 360 pixels, which keeps cells square in a three-column
        // grid.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().widthPixels / 3));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the cell.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, items.get(position));
        // The listener is read when the tap happens, not when the cell is bound, so it may be set
        // or replaced after the list is shown. getAdapterPosition reports the holder's current
        // position rather than the captured one, so taps stay correct after items move.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, holder.getAdapterPosition());
            }
        });
    }
}
