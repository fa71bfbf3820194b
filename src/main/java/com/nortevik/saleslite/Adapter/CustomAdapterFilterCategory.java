package com.nortevik.saleslite.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortevik.saleslite.databinding.CustomSpinnerItemsBinding;

import java.util.ArrayList;

/**
 * The category spinner: one row per category name. The icon list holds a single icon, shown on
 * every row. The closed spinner shows only the icon; its text view still holds the selected name,
 * which CheckoutFragment reads.
 */
public class CustomAdapterFilterCategory extends BaseAdapter {

    Context mContext;
    ArrayList<Integer> flags;
    ArrayList<String> names;

    public CustomAdapterFilterCategory(Context context, ArrayList<Integer> flags, ArrayList<String> names) {
        this.mContext = context;
        this.flags = flags;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomSpinnerItemsBinding binding = CustomSpinnerItemsBinding.inflate(LayoutInflater.from(mContext), parent, false);
        binding.imageViewItem.setImageResource(flags.get(0));
        binding.textViewItem.setText(names.get(position));
        binding.textViewItem.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        CustomSpinnerItemsBinding binding = CustomSpinnerItemsBinding.inflate(LayoutInflater.from(mContext), parent, false);
        binding.imageViewItem.setImageResource(flags.get(0));
        binding.textViewItem.setText(names.get(position));
        return binding.getRoot();
    }
}
