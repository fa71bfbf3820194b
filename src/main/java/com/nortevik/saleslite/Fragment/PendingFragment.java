/*
 * Shows the approved orders (status 2) as cards and reloads them from AppMrg each time the page
 * resumes. Send checks the token and hands that one order to NewOrderSync with this fragment's
 * child manager. The page then reloads when the sync bar's text next changes. Edit prepares
 * CheckoutFragment through PendingOrdersFragment.reopen and asks TabActivity to open checkout in
 * home; delete asks first, then removes the lines and the order. Login screens attached while
 * sending are caught in onAttachFragment and shown in HomeActivity instead.
 */
package com.nortevik.saleslite.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.saleslite.Activity.TabActivity;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Logic.NewOrderSync;
import com.nortevik.saleslite.Model.Store_OrderReq;
import com.nortevik.saleslite.Model.Store_OrderReqItem;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Utils.NumberConvert;
import com.nortevik.saleslite.databinding.CardviewPendingOrderBinding;
import com.nortevik.saleslite.databinding.FragmentPendingBinding;
import com.nortevik.saleslite.databinding.ItemOrderlistBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Sync tab's second page: approved orders (status 2) not yet sent. Each card sends, edits or
 * deletes its order and shows its lines on a tap.
 */
public class PendingFragment extends Fragment implements CommonValue {

    FragmentPendingBinding binding;
    Context mContext;
    /**
     * Replaced on each load, never edited in place; the adapter reads whichever list the field
     * holds.
     */
    List<Store_OrderReq> orderList = new ArrayList<>();

    public PendingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPendingBinding.inflate(inflater, container, false);
        mContext = getActivity();

        // NewOrderSync opens the login screen in the fragment_container of the manager it is
        // given; this page gives it its own, and onAttachFragment moves that login to HomeActivity.
        FrameLayout loginContainer = new FrameLayout(mContext);
        loginContainer.setId(R.id.fragment_container);
        // Added to the root so the child manager finds a fragment_container inside this page's
        // view.
        binding.getRoot().addView(loginContainer);

        binding.rvPendignOrder.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter reads orderList by field, so loadOrders can swap the list and only notify.
        binding.rvPendignOrder.setAdapter(new PendingAdapter());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means the page shows the stored status 2 orders whenever it
        // comes back into view.
        loadOrders();
    }

    /**
     * A 401 while sending: NewOrderSync attaches its login screen here; it is shown in HomeActivity
     * instead, coming back to this tab.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Only LoginFragment is redirected; other children attach as usual, and backView _pending
        // brings login back to this page.
        if (childFragment instanceof LoginFragment) {
            LoginFragment.backView = _pending;
            ((TabActivity) getActivity()).openHome("login");
        }
    }

    private void loadOrders() {
        // Only status 2; the full list is read again on each call.
        orderList = AppMrg.getOrdersByStatus(2);
        binding.rvPendignOrder.getAdapter().notifyDataSetChanged();
    }

    private void sendOrder(Store_OrderReq order) {
        // The order is sent only while the token is valid; otherwise NewOrderSync sends nothing.
        if (!AppMrg.sharedAppMrg().validateToken()) {
            // With a token that fails validation, login opens in home at once and nothing is sent.
            LoginFragment.backView = _pending;
            ((TabActivity) getActivity()).openHome("login");
            return;
        }

        // A single-item list, so only this card's order is sent; the child manager is where a
        // login is placed on a 401.
        NewOrderSync.SyncMethodOrder(Collections.singletonList(order), mContext, getChildFragmentManager());

        // Every answer NewOrderSync handles ends on the sync bar's text; the list follows it.
        NewOrderSync.Text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself on its first change, so each send reloads once and
                // the watchers added by sends do not pile up.
                NewOrderSync.Text.removeTextChangedListener(this);
                loadOrders();
            }
        });
    }

    /**
     * Reopens the order in checkout in HomeActivity, set up the way HomeFragment reopens an
     * unsaved order.
     */
    private void editOrder(Store_OrderReq order) {
        // Passes _home as checkout's previous value, where the saved-orders screen passes
        // "pending".
        PendingOrdersFragment.reopen(order, _home);
        ((TabActivity) getActivity()).openHome(_checkoutFr);
    }

    private void deleteOrder(Store_OrderReq order) {
        // The order is removed only after yes, and a touch outside the dialog does not close it.
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.nortevik))
                .setMessage(getString(R.string.deleteOrderDialog))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    // The lines are removed before the order, both by the local request id, and
                    // the reload drops the card.
                    AppMrg.removeItems(order.getOrderReqId());
                    AppMrg.removeOrderReq(order.getOrderReqId());
                    loadOrders();
                })
                .setNegativeButton("No", (dialog, which) -> {
                })
                .show().setCanceledOnTouchOutside(false);
    }

    private class PendingAdapter extends RecyclerView.Adapter<PendingAdapter.Holder> {

        /**
         * One formatter per adapter: day, short month name, year and 24-hour time, with the month
         * name in the device's default locale.
         */
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, HH:mm");

        class Holder extends RecyclerView.ViewHolder {
            CardviewPendingOrderBinding card;

            Holder(CardviewPendingOrderBinding card) {
                super(card.getRoot());
                this.card = card;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(CardviewPendingOrderBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Store_OrderReq order = orderList.get(position);
            CardviewPendingOrderBinding card = holder.card;

            // The card shows the local request id.
            card.txtOrderCode.setText(String.valueOf(order.getOrderReqId()));
            card.textView3.setText(order.getCompanyName());
            card.txtAmount.setText(NumberConvert.currencyFormat(order.getTotalAmount()));
            card.txtOrderDateTime.setText(sdf.format(order.getOrderReqDate()));

            // Each bind starts with the lines hidden, so a recycled card never shows another
            // order's lines open; the lines are read from AppMrg on every bind.
            card.rvListOrder.setVisibility(View.GONE);
            card.rvListOrder.setLayoutManager(new LinearLayoutManager(mContext));
            card.rvListOrder.setAdapter(new LinesAdapter(AppMrg.getSpecificOrderReqItems(order.getOrderReqId())));

            // Each tap switches the nested list between visible and gone.
            card.tapToShowText.setOnClickListener(v ->
                    card.rvListOrder.setVisibility(card.rvListOrder.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            card.txtSend.setOnClickListener(v -> sendOrder(order));
            card.imbEdit.setOnClickListener(v -> editOrder(order));
            card.imbDelete.setOnClickListener(v -> deleteOrder(order));
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }
    }

    private class LinesAdapter extends RecyclerView.Adapter<LinesAdapter.Holder> {

        List<Store_OrderReqItem> lines;

        LinesAdapter(List<Store_OrderReqItem> lines) {
            this.lines = lines;
        }

        class Holder extends RecyclerView.ViewHolder {
            ItemOrderlistBinding line;

            Holder(ItemOrderlistBinding line) {
                super(line.getRoot());
                this.line = line;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemOrderlistBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Store_OrderReqItem item = lines.get(position);
            holder.line.txtQuantity.setText(String.valueOf(item.getQuantity()));
            holder.line.txtItemProductName.setText(item.getName());
            // The line's amount is unit price times quantity: 4 at 2.50 gives 10.0 before
            // currencyFormat.
            holder.line.txtProductPrice.setText(NumberConvert.currencyFormat(item.getUnitPrice() * item.getQuantity()));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }
    }
}
