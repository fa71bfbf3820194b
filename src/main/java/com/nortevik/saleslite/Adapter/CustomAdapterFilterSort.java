/*
 * Spinner adapter that pairs two parallel arrays by index. names sets the row count, so flags must
 * be at least as long, or binding a row past its end throws.
 */
package com.nortevik.saleslite.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortevik.saleslite.databinding.CustomSpinnerItemsBinding;

/**
 * The sort spinner: row i shows icon flags[i] and name names[i]. The closed spinner shows only the
 * chosen row's icon.
 */
public class CustomAdapterFilterSort extends BaseAdapter {

    Context mContext;
    int[] flags;
    String[] names;

    public CustomAdapterFilterSort(Context context, int[] flags, String[] names) {
        this.mContext = context;
        this.flags = flags;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // The selected item is the row's name; ids are the positions.
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a new row on every call; convertView is not reused.
        CustomSpinnerItemsBinding binding = CustomSpinnerItemsBinding.inflate(LayoutInflater.from(mContext), parent, false);
        binding.imageViewItem.setImageResource(flags[position]);
        binding.textViewItem.setText(names[position]);
        // The text is still set though hidden, so a caller reading the closed row's text view gets
        // the chosen name.
        binding.textViewItem.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        CustomSpinnerItemsBinding binding = CustomSpinnerItemsBinding.inflate(LayoutInflater.from(mContext), parent, false);
        binding.imageViewItem.setImageResource(flags[position]);
        binding.textViewItem.setText(names[position]);
        return binding.getRoot();
    }
}
