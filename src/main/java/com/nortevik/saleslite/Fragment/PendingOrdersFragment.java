/*
 * Lists the orders saved for later with a search box, and owns reopen, the static setup that the
 * Sync tab's pending page also uses to reopen an order in checkout. onCreateView reloads
 * AppMrg.listPendingOrders and sets this fragment as the SearchView's listener. It then calls
 * showOrders with an empty query so every order shows first. showOrders rebuilds listPending from
 * that list, and PendingAdapter reads it by position. A tap runs reopen with "pending" as previous
 * and loads CheckoutFragment.
 */
package com.nortevik.saleslite.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Model.Store_OrderReq;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Utils.DateConvert;
import com.nortevik.saleslite.Utils.NumberConvert;
import com.nortevik.saleslite.databinding.FragmentPendingOrdersBinding;
import com.nortevik.saleslite.databinding.ItemPendigOrderlistBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders saved for later (status 1), narrowed by the search box. A tap reopens the order in
 * the checkout with its lines and memo.
 */
public class PendingOrdersFragment extends Fragment implements SearchView.OnQueryTextListener {

    FragmentPendingOrdersBinding binding;
    Context mContext;
    PendingAdapter adapter;
    /**
     * Rebuilt by each showOrders call; the adapter reads the field, so a new list needs only a
     * notify.
     */
    List<Store_OrderReq> listPending = new ArrayList<>();

    public PendingOrdersFragment() {
    }

    public static PendingOrdersFragment newInstance(Bundle bundle) {
        PendingOrdersFragment fragment = new PendingOrdersFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPendingOrdersBinding.inflate(inflater, container, false);
        mContext = getActivity();

        NewOrderFragment.setActionBar((AppCompatActivity) getActivity(), binding.getRoot(), R.string.pendingOrders, this::backAction);


        // Refreshed from getPendingOrders2 on each view creation and kept in AppMrg; showOrders
        // filters this list.
        AppMrg.listPendingOrders = AppMrg.getPendingOrders2();

        adapter = new PendingAdapter();
        binding.rvNewOrder.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvNewOrder.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        binding.rvNewOrder.setAdapter(adapter);

        binding.edtSearchPend.setIconifiedByDefault(false);
        binding.edtSearchPend.setQueryHint(getString(R.string.search));
        binding.edtSearchPend.setOnQueryTextListener(this);
        // An empty query matches every order, so the full list shows on opening.
        showOrders("");

        return binding.getRoot();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        showOrders(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        showOrders(newText);
        return true;
    }

    /**
     * Keeps the orders whose customer name or number contains the text, ignoring case.
     */
    private void showOrders(String text) {
        // Example: "ac" matches "Acme Ltd" by name, and "12" matches order 3125 by its id's
        // digits; company name and request id must not be null.
        String query = text.trim().toLowerCase();
        listPending = new ArrayList<>();
        for (Store_OrderReq order : AppMrg.listPendingOrders) {
            if (order.getCompanyName().toLowerCase().contains(query) || order.getOrderReqId().toString().contains(query)) {
                listPending.add(order);
            }
        }
        adapter.notifyDataSetChanged();

        // The no-results text shows only when the filter leaves nothing.
        binding.txtInfoText.setText(R.string.noResults);
        binding.txtInfoText.setVisibility(listPending.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * reopen must run before newInstance, since the checkout reads its statics when it is built.
     */
    private void openOrder(Store_OrderReq order) {
        reopen(order, "pending");
        loadFragment(CheckoutFragment.newInstance(new Bundle()));
    }

    /**
     * Sets the checkout statics for an order reopened with its lines, as home does for an unsaved
     * order; the Sync tab's pending page reopens its orders the same way.
     */
    static void reopen(Store_OrderReq order, String previous) {
        CheckoutFragment.currentOrder = order;
        // Copied into a new list, so the checkout holds its own list of the order's products.
        CheckoutFragment.listReorderProduct = new ArrayList<>(AppMrg.getProductsFromOrderHistory(order.getOrderReqId()));

        CheckoutFragment.slidePosition = "COLLAPSED";
        CheckoutFragment.previous = previous;
        // The customer is looked up again by the order's account id instead of being kept on the
        // order.
        CheckoutFragment.newObj = AppMrg.getSpecificCustomer(order.getAccountId());
        CheckoutFragment.isSaved = false;
        // Where a new order sets flag false and a zero total, a reopened one sets flag and reorder
        // true, isEdited false and the order's stored total.
        CheckoutFragment.flag = true;
        CheckoutFragment.reorder = true;
        CheckoutFragment.isEdited = false;
        CheckoutFragment.checkOutValue = order.getTotalAmount();
    }

    private void backAction() {
        loadFragment(HomeFragment.newInstance(new Bundle()));
    }

    /**
     * Replaces fragment_container and keeps this screen on the back stack.
     */
    private void loadFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    class PendingAdapter extends RecyclerView.Adapter<PendingAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemPendigOrderlistBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Store_OrderReq order = listPending.get(position);
            holder.binding.txtCNamePending.setText(order.getCompanyName());
            holder.binding.txtOrderCodePend.setText(order.getOrderReqId().toString());
            holder.binding.txtCAmountOrder.setText(NumberConvert.currencyFormat(order.getTotalAmount()));
            holder.binding.txtOrdDateTimePend.setText(DateConvert.mediumFormat(order.getOrderReqDate()));
            holder.binding.txtCAddressPend.setText(order.getShipTo());
            // Each row's tap reopens the order bound to that row.
            holder.binding.getRoot().setOnClickListener(v -> openOrder(order));
        }

        @Override
        public int getItemCount() {
            return listPending.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemPendigOrderlistBinding binding;

            ViewHolder(ItemPendigOrderlistBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
