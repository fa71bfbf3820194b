/*
 * Lists the saved orders of one customer and opens each in a details activity. onCreateView hides
 * the activity's action bar and wires its own back button and the back key to backAction. It loads
 * the orders for currentCustomer's account once into listOrders, which HistoryAdapter reads by
 * position. A tap hands the order and context to DetailsActivity through statics and starts it.
 * Back rebuilds DetailCustomerFragment for the same customer.
 */
package com.nortevik.saleslite.Fragment;

import android.content.Context;
import android.content.Intent;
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

import com.nortevik.saleslite.Activity.DetailsActivity;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Model.Store_Customer;
import com.nortevik.saleslite.Model.Store_OrderReq;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Utils.DateConvert;
import com.nortevik.saleslite.Utils.NumberConvert;
import com.nortevik.saleslite.databinding.FragmentOrderHistoryBinding;
import com.nortevik.saleslite.databinding.ItemPendingOrderBinding;

import java.util.List;

/**
 * The orders of currentCustomer. A tap shows the order in DetailsActivity.
 */
public class OrderHistoryFragment extends Fragment {

    /**
     * Must be set before this fragment is created.
     */
    public static Store_Customer currentCustomer;

    FragmentOrderHistoryBinding binding;
    Context mContext;
    /**
     * Filled once in onCreateView; the list does not change while the screen is shown.
     */
    List<Store_OrderReq> listOrders;

    public OrderHistoryFragment() {
    }

    public static OrderHistoryFragment newInstance(Bundle bundle) {
        OrderHistoryFragment fragment = new OrderHistoryFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderHistoryBinding.inflate(inflater, container, false);
        mContext = getActivity();

        // The screen has its own bar.
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        // The arrow and the back key share backAction.
        NewOrderFragment.onBackKey(binding.getRoot(), this::backAction);
        binding.actionBarBack.setOnClickListener(v -> backAction());
        // currentCustomer is read without a check, so it must be set before the view is created.
        binding.customBarTitle.setText(currentCustomer.getName());

        // Looked up once by the customer's account id.
        listOrders = AppMrg.getOrdersFromCustomer(currentCustomer.getAccountId());

        binding.rvOrderHistory.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvOrderHistory.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        binding.rvOrderHistory.setAdapter(new HistoryAdapter());

        return binding.getRoot();
    }

    private void openOrder(Store_OrderReq order) {
        // DetailsActivity reads its order and context from statics, so both are set before
        // startActivity.
        DetailsActivity.currentOrder = order;
        DetailsActivity.context = mContext;
        // The activity class is taken from the instance held in commonDetailsActivity, so that
        // instance's class is the one started.
        startActivity(new Intent(mContext, AppMrg.sharedAppMrg().commonDetailsActivity.getClass()));
    }

    /**
     * Back to the customer's detail; showHistory is cleared so it does not jump here again.
     */
    private void backAction() {
        // Set before newInstance because DetailCustomerFragment reads newObj and showHistory when
        // it is built.
        DetailCustomerFragment.newObj = currentCustomer;
        DetailCustomerFragment.showHistory = false;
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, DetailCustomerFragment.newInstance(new Bundle()))
                .addToBackStack(null)
                .commit();
    }

    class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemPendingOrderBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Store_OrderReq order = listOrders.get(position);
            // The server's number once the order is sent, the local one before.
            Integer number = order.getOrderCentralId() > 0 ? order.getOrderCentralId() : order.getOrderReqId();
            holder.binding.txtOrderCode.setText(number.toString());
            holder.binding.txtOrdName.setText(order.getCompanyName());
            holder.binding.txtCustomerCode.setText(order.getAccountId().toString());
            holder.binding.txtOrdAmount.setText(NumberConvert.currencyFormat(order.getTotalAmount()));
            // Dates go through DateConvert.mediumFormat, as in the saved-orders list.
            holder.binding.txtOrdDateTime.setText(DateConvert.mediumFormat(order.getOrderReqDate()));
            holder.binding.getRoot().setOnClickListener(v -> openOrder(order));
        }

        @Override
        public int getItemCount() {
            return listOrders.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemPendingOrderBinding binding;

            ViewHolder(ItemPendingOrderBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
