package com.nortevik.saleslite.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.saleslite.Fragment.CheckoutFragment;
import com.nortevik.saleslite.Fragment.ImageProductFragment;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.Model.Store_Item;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Utils.NumberConvert;
import com.nortevik.saleslite.databinding.ItemProductlistBinding;

import java.util.ArrayList;

/**
 * The catalog rows of CheckoutFragment on item_productlist. list is what shows and the filter
 * replaces it; listBackup holds every item of the order, and totals and saves read it. Both hold
 * the same item objects, so a quantity changed on a filtered row is kept.
 */
public class ListProductAdapter extends RecyclerView.Adapter<ListProductAdapter.ViewHolder>
        implements Filterable, CommonValue {

    Context mContext;
    ArrayList<Store_Item> list;
    ArrayList<Store_Item> listBackup;

    public ListProductAdapter(Context context, ArrayList<Store_Item> list, ArrayList<Store_Item> backup) {
        this.mContext = context;
        this.list = list;
        this.listBackup = backup;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemProductlistBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Store_Item item = list.get(position);
        ItemProductlistBinding binding = holder.binding;

        binding.txtPName.setText(item.getName());
        binding.txtPCode.setText(item.getCode());
        binding.txtCatImage.setText(item.getCategory());
        binding.txtNumItem.setText(String.valueOf(quantityOf(item)));
        binding.txtUPrice.setText(NumberConvert.currencyFormat(item.getListPrice()));
        binding.txtPAmount.setText(NumberConvert.currencyFormat(item.getTotalAmount() != null ? item.getTotalAmount() : 0.0));

        // Same rule as ImageProductFragment: prices hide while LiteShowPrice is "false", unless
        // the item's ChkPrice is set.
        Store_Config showPrice = AppMrg.getSpecificConfig("LiteShowPrice");
        if (showPrice.getValue().equals("false") && (item.getChkPrice() == null || item.getChkPrice() == 0)) {
            binding.txtUPrice.setVisibility(View.INVISIBLE);
            binding.txtPAmount.setVisibility(View.INVISIBLE);
        } else {
            binding.txtUPrice.setVisibility(View.VISIBLE);
            binding.txtPAmount.setVisibility(View.VISIBLE);
        }

        // Thumbnails come from the files RackSpaceService downloaded, e.g. "<filesDir>/Thumb/p1.png".
        if (_show_image.equals(AppMrg.imgeProduct)) {
            binding.image.setVisibility(View.VISIBLE);
            String path = mContext.getFilesDir().toString() + cThumb + "/" + item.getImageName();
            binding.imgProduct.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            binding.image.setVisibility(View.GONE);
        }

        binding.btnPlus.setOnClickListener(v -> changeQuantity(item, quantityOf(item) + 1));
        binding.btnLess.setOnClickListener(v -> {
            if (quantityOf(item) > 0) {
                changeQuantity(item, quantityOf(item) - 1);
            }
        });
        binding.txtNumItem.setOnClickListener(v -> callExternalKeyPad(item));
        binding.imgProduct.setOnClickListener(v -> openImage(item, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public ArrayList<Store_Item> getListBackup() {
        return listBackup;
    }

    /**
     * Keeps the changed item in AppMrg.CommonProducts, so its quantity comes back when the checkout
     * screen is built again, and shows the order total: the sum of the lines with a quantity.
     */
    public void countTotalAmount(Store_Item item) {
        if (!AppMrg.CommonProducts.contains(item)) {
            AppMrg.CommonProducts.add(item);
        }

        Double total = 0.0;
        for (Store_Item prod : listBackup) {
            if (prod.getTotalAmount() != null && prod.getCantProduct() != null && prod.getCantProduct() > 0) {
                total = total + prod.getTotalAmount();
            }
        }
        AppMrg.sharedAppMrg().commonCheckoutFragment.setTotalAmount(total);
    }

    /**
     * Asks the quantity of one item; OK with an empty field changes nothing.
     */
    public void callExternalKeyPad(Store_Item item) {
        final EditText edtQuantity = new EditText(mContext);
        edtQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtQuantity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        builder.setTitle(item.getName());
        builder.setView(edtQuantity);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            String text = edtQuantity.getText().toString();
            if (!text.isEmpty()) {
                changeQuantity(item, Integer.parseInt(text));
            }
        });
        builder.show();
    }

    private int quantityOf(Store_Item item) {
        return item.getCantProduct() != null ? item.getCantProduct() : 0;
    }

    private void changeQuantity(Store_Item item, int quantity) {
        // The line total is quantity times list price: 3 at 2.50 gives 7.50.
        item.setCantProduct(quantity);
        item.setTotalAmount(quantity * item.getListPrice());
        notifyDataSetChanged();
        countTotalAmount(item);
        CheckoutFragment.isEdited = true;
    }

    /**
     * Shows the item's image over the catalog. ImageProductFragment removes itself by its tag, and
     * the catalog scrolls back to AppMrg.offset.
     */
    private void openImage(Store_Item item, int position) {
        AppMrg.offset = position;
        ImageProductFragment.productItem = item;
        ImageProductFragment.backFragment = _checkoutFr;

        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, ImageProductFragment.newInstance(new Bundle()), "ImgFragment")
                .commit();
    }

    /**
     * Text matches name, code or UPC, ignoring case; while CheckoutFragment.isFilterCategory only
     * items of AppMrg.selectedCategory pass. No text and no category shows listBackup itself.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint.toString().toLowerCase().trim();
                ArrayList<Store_Item> filtered;

                if (text.isEmpty() && !CheckoutFragment.isFilterCategory) {
                    filtered = listBackup;
                } else {
                    filtered = new ArrayList<>();
                    for (Store_Item item : listBackup) {
                        if (CheckoutFragment.isFilterCategory && !item.getCategory().equals(AppMrg.selectedCategory)) {
                            continue;
                        }
                        if (item.getName().toLowerCase().contains(text)
                                || item.getCode().toLowerCase().contains(text)
                                || item.getUpcCode().toLowerCase().contains(text)) {
                            filtered.add(item);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                list = (ArrayList<Store_Item>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemProductlistBinding binding;

        public ViewHolder(ItemProductlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
