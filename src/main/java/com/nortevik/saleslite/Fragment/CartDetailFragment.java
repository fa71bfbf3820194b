/*
 * Lists the checkout's items that have units, one row each with plus and minus buttons.
 * onCreateView filters the static productList into lines, and CartAdapter binds its rows from
 * lines. Each button calls changeUnits, which edits the shared Store_Item and drops the row at
 * zero. It then rebinds and writes the new total into CheckoutFragment's statics. backAction
 * copies lines into AppMrg.CommonProducts and opens a fresh CheckoutFragment; productList must be
 * set before the view is created, since the filter loop reads it without a check.
 */
package com.nortevik.saleslite.Fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.Model.Store_Item;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Utils.NumberConvert;
import com.nortevik.saleslite.databinding.FragmentCartDetailBinding;
import com.nortevik.saleslite.databinding.ItemCartDetailBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart's lines. Plus and minus change a line's units and amount and the checkout total; back
 * carries the lines to a new checkout through AppMrg.CommonProducts.
 */
public class CartDetailFragment extends Fragment implements CommonValue {

    /**
     * The checkout's full item list, set before this screen is shown.
     */
    public static List<Store_Item> productList;

    FragmentCartDetailBinding binding;
    Context mContext;
    /**
     * Holds the same Store_Item objects as productList, not copies, so unit and amount changes
     * made here are also seen through productList.
     */
    List<Store_Item> lines = new ArrayList<>();
    CartAdapter adapter;

    public CartDetailFragment() {
    }

    public static CartDetailFragment newInstance(Bundle bundle) {
        CartDetailFragment fragment = new CartDetailFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCartDetailBinding.inflate(inflater, container, false);
        mContext = getActivity();

        // The bar's back arrow and the back key both call backAction, so either way the edited
        // lines go back to checkout.
        NewOrderFragment.setActionBar((AppCompatActivity) getActivity(), binding.getRoot(), R.string.cartTitle, this::backAction);


        // Rebuilt on each view creation; items whose count is null or not above zero are left out,
        // so an item with 0 units never gets a row.
        lines = new ArrayList<>();
        for (Store_Item item : productList) {
            if (item.getCantProduct() != null && item.getCantProduct() > 0) {
                lines.add(item);
            }
        }

        // The adapter keeps no list of its own and reads lines, so any edit to lines shows after a
        // notify.
        adapter = new CartAdapter();
        binding.rvCartDetail.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvCartDetail.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        binding.rvCartDetail.setAdapter(adapter);

        return binding.getRoot();
    }

    /**
     * Sets a line's units, dropping the line at zero, and updates the checkout total.
     */
    private void changeUnits(Store_Item item, int units) {
        // The amount is units times list price: 3 units at 2.50 make 7.50, and at 0 units it
        // becomes 0 before the row is dropped.
        item.setCantProduct(units);
        item.setTotalAmount(units * item.getListPrice());
        if (units == 0) {
            // The item leaves only lines; the same object stays in productList with a count of 0.
            lines.remove(item);
        }
        // A full refresh is used because a removal shifts the positions of every row below it.
        adapter.notifyDataSetChanged();

        // Sums only the remaining lines, e.g. 7.50 and 4.00 give 11.50; that total goes into both
        // checkOutValue and amount, and isEdited marks the cart as changed.
        Double total = 0.0;
        for (Store_Item line : lines) {
            total += line.getTotalAmount();
        }
        CheckoutFragment.checkOutValue = total;
        CheckoutFragment.amount = total;
        CheckoutFragment.isEdited = true;
    }

    private void backAction() {
        // The new checkout puts these lines in place of the catalog's copies.
        AppMrg.CommonProducts = new ArrayList<>(lines);
        // Set before newInstance, because the new CheckoutFragment reads this static when it is
        // built.
        CheckoutFragment.slidePosition = "EXPANDED";
        loadFragment(CheckoutFragment.newInstance(new Bundle()));
    }

    /**
     * Replaces whatever is in fragment_container and pushes the change onto the back stack.
     */
    private void loadFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Binds one row per entry of lines, in list order.
     */
    class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemCartDetailBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Store_Item item = lines.get(position);
            // Read on every bind, so a change to LiteShowPrice shows on the next rebind.
            Store_Config showPrice = AppMrg.getSpecificConfig("LiteShowPrice");

            holder.binding.txtPName.setText(item.getName());
            holder.binding.txtPCode.setText(item.getCode());
            holder.binding.txtCategory.setText(item.getCategory());
            holder.binding.txtNumItem.setText(String.valueOf(item.getCantProduct()));
            holder.binding.txtPAmount.setText(NumberConvert.currencyFormat(item.getTotalAmount()));
            // Prices stay hidden when LiteShowPrice is "false", unless the item asks for its price.
            if (showPrice.getValue().equals("false") && (item.getChkPrice() == null || item.getChkPrice() == 0)) {
                holder.binding.txtPAmount.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.txtPAmount.setVisibility(View.VISIBLE);
            }

            // The thumbnail is the item's file under the app's files directory plus cThumb; it is
            // loaded only when AppMrg.imgeProduct equals _show_image and the item names an image.
            if (_show_image.equals(AppMrg.imgeProduct) && item.getImageName() != null) {
                holder.binding.imgProduct.setImageURI(Uri.fromFile(new File(mContext.getFilesDir() + cThumb + "/" + item.getImageName())));
            }
            // ImageProductFragment reads its item and its return screen from statics; _cartDetail
            // tells it where back leads.
            holder.binding.imgProduct.setOnClickListener(v -> {
                ImageProductFragment.productItem = item;
                ImageProductFragment.backFragment = _cartDetail;
                loadFragment(ImageProductFragment.newInstance(new Bundle()));
            });

            // Each button passes changeUnits the count at the time of the tap, plus or minus one;
            // a minus on 1 gives 0 and removes the row.
            holder.binding.btnPlus.setOnClickListener(v -> changeUnits(item, item.getCantProduct() + 1));
            holder.binding.btnLess.setOnClickListener(v -> changeUnits(item, item.getCantProduct() - 1));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemCartDetailBinding binding;

            ViewHolder(ItemCartDetailBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
