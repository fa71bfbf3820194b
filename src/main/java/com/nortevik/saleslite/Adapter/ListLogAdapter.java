/*
 * RecyclerView adapter that shows each log entry's type, message and sync date. It keeps the
 * caller's list by reference, so the row count and contents follow whatever that list holds; after
 * changing the list, the caller must notify the adapter.
 */
package com.nortevik.saleslite.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.saleslite.Model.Struct_ItemLog;
import com.nortevik.saleslite.databinding.ItemLogBinding;

import java.util.List;

/**
 * The sync log rows on item_log: type, message and date of each entry.
 */
public class ListLogAdapter extends RecyclerView.Adapter<ListLogAdapter.ViewHolder> {

    Context mContext;
    List<Struct_ItemLog> list;

    public ListLogAdapter(Context context, List<Struct_ItemLog> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params, without attaching, as RecyclerView
        // requires.
        return new ViewHolder(ItemLogBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The three texts are read straight from the entry's fields, with no formatting.
        Struct_ItemLog item = list.get(position);
        holder.binding.txtType.setText(item.type);
        holder.binding.txtMessage.setText(item.message);
        holder.binding.txtDateSync.setText(item.dateSync);
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list each time, so it matches the list's current size.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemLogBinding binding;

        public ViewHolder(ItemLogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
