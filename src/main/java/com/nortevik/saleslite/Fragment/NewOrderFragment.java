/*
 * Lets the user pick the customer for a new order, and holds the static helpers that the other
 * list screens share. setActionBar installs the custom bar and routes both its arrow and the
 * hardware back key to one Runnable. showCustomerList wires a CustomerAdapter to a SearchView and
 * refreshes the rows through searchCustomers on each query change. A tap calls the given
 * OnCustomerClick; on this screen that is openCheckout, which resets CheckoutFragment's statics
 * before the checkout is built.
 */
package com.nortevik.saleslite.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Model.Store_Customer;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Utils.NumberConvert;
import com.nortevik.saleslite.databinding.CustomActionbarBinding;
import com.nortevik.saleslite.databinding.FragmentNewOrderBinding;
import com.nortevik.saleslite.databinding.ItemCustomerlistBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the customer of a new order: the synced customers, narrowed by the search box. A tap
 * opens the checkout for that customer.
 */
public class NewOrderFragment extends Fragment {

    FragmentNewOrderBinding binding;
    Context mContext;

    public NewOrderFragment() {
    }

    public static NewOrderFragment newInstance(Bundle bundle) {
        NewOrderFragment fragment = new NewOrderFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewOrderBinding.inflate(inflater, container, false);
        mContext = getActivity();

        setActionBar((AppCompatActivity) getActivity(), binding.getRoot(), R.string.newOrder, this::backAction);


        // Taps go to openCheckout, so the customer is chosen before any checkout state is set.
        showCustomerList(mContext, binding.rvNewOrder, binding.edtSearch, binding.txtInfoText, this::openCheckout);

        return binding.getRoot();
    }

    private void openCheckout(Store_Customer customer) {
        // Checkout state is passed through static fields, set before newInstance.
        CheckoutFragment.newObj = customer;
        // Unlike reopen, which sets flag true and copies the order's stored total, a new order
        // starts with flag false and a zero total.
        CheckoutFragment.slidePosition = "COLLAPSED";
        CheckoutFragment.previous = "newOrder";
        CheckoutFragment.isSaved = false;
        CheckoutFragment.flag = false;
        CheckoutFragment.checkOutValue = 0.0;
        // Called before newInstance, so whatever it sets up in AppMrg is in place when the
        // checkout is built.
        AppMrg.setAllProducts();

        loadFragment(CheckoutFragment.newInstance(new Bundle()));
    }

    private void backAction() {
        loadFragment(HomeFragment.newInstance(new Bundle()));
    }

    private void loadFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Shows the custom action bar with a title and a back arrow (the right item stays hidden); the
     * arrow and the back key both run back.
     */
    static void setActionBar(AppCompatActivity activity, View root, int title, Runnable back) {
        // The activity must have a support action bar, since it is used without a check.
        ActionBar actionbar = activity.getSupportActionBar();
        actionbar.show();
        actionbar.setDisplayHomeAsUpEnabled(false);
        actionbar.setCustomView(R.layout.custom_actionbar);
        // DISPLAY_SHOW_CUSTOM as the only option turns off the default title and home icon,
        // leaving just the custom layout.
        actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // Binding to the view just set gives access to the bar's title, back and item views; the
        // item is hidden because these screens use only the title and back.
        CustomActionbarBinding bar = CustomActionbarBinding.bind(actionbar.getCustomView());
        bar.actionBarTitle.setText(title);
        bar.actionBarBack.setImageResource(R.drawable.arrow_back);
        bar.actionBarBack.setOnClickListener(v -> back.run());
        bar.actionBarItem.setVisibility(View.GONE);
        // The same Runnable handles the key, so the arrow and the back key leave by one path.
        onBackKey(root, back);
    }

    /**
     * The back key on the screen's root view runs back.
     */
    static void onBackKey(View root, Runnable back) {
        // The root must be focusable and focused to receive key events; without this the listener
        // never sees the back key.
        root.setFocusableInTouchMode(true);
        root.requestFocus();
        root.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of back is consumed; the key-up of back and every other key return
            // false and go on as usual.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                back.run();
                return true;
            }
            return false;
        });
    }

    /**
     * Fills the list with the synced customers and narrows it with the search box; info says when
     * nothing matches. CustomerFragment shows its list the same way.
     */
    static void showCustomerList(Context context, RecyclerView list, SearchView search, TextView info, OnCustomerClick onClick) {
        // Customers are loaded once into AppMrg.listItemCustomer and reused afterwards; a null or
        // empty list triggers setAllCustomer.
        if (AppMrg.listItemCustomer == null || AppMrg.listItemCustomer.isEmpty()) {
            AppMrg.setAllCustomer();
        }

        CustomerAdapter adapter = new CustomerAdapter(context, onClick);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        list.setAdapter(adapter);
        // The info text is always noResults; only its visibility changes with the search.
        info.setText(R.string.noResults);

        // Submit reuses the change handler and returns false, so the SearchView keeps its default
        // submit handling.
        SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onQueryTextChange(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change builds a new filtered list and swaps it into the adapter; the info
                // line shows only when nothing matches.
                adapter.setList(searchCustomers(newText));
                info.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                return true;
            }
        };
        search.setIconifiedByDefault(false);
        search.setQueryHint(context.getString(R.string.search));
        search.setOnQueryTextListener(listener);
        // Running the listener with an empty query fills the list with every customer at start,
        // since any name contains "".
        listener.onQueryTextChange("");
    }

    /**
     * The synced customers whose name or code contains the text, ignoring case.
     */
    private static List<Store_Customer> searchCustomers(String text) {
        // Example: " Ana " becomes "ana" and matches "Banana Shop"; the code check compares the
        // account number's digits with the text, so "12" matches 3120. Name and account id must
        // not be null.
        String query = text.trim().toLowerCase();
        List<Store_Customer> result = new ArrayList<>();
        for (Store_Customer customer : AppMrg.listItemCustomer) {
            if (customer.getName().toLowerCase().contains(query) || customer.getAccountId().toString().contains(query)) {
                result.add(customer);
            }
        }
        return result;
    }

    /**
     * Called with the tapped row's customer; each screen supplies its own action.
     */
    interface OnCustomerClick {
        void onClick(Store_Customer customer);
    }

    /**
     * Customer rows on item_customerlist; also used by CustomerFragment.
     */
    static class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.ViewHolder> {
        Context context;
        List<Store_Customer> list = new ArrayList<>();
        OnCustomerClick listener;

        CustomerAdapter(Context context, OnCustomerClick listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Replaces the list instead of editing it, then redraws all rows.
         */
        void setList(List<Store_Customer> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemCustomerlistBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Store_Customer customer = list.get(position);
            holder.binding.txtCCode.setText(customer.getAccountId().toString());
            holder.binding.txtCName.setText(customer.getName());
            holder.binding.txtCAddress.setText(customer.getShipAddress());
            holder.binding.txtOrdDateTime.setText(customer.getContactName());
            holder.binding.txtCAmount.setText(NumberConvert.currencyFormat(customer.getLastOrderAmount()));
            // The listener is set on every bind, so a recycled row calls it with the customer it
            // shows now.
            holder.binding.getRoot().setOnClickListener(v -> listener.onClick(customer));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ItemCustomerlistBinding binding;

            ViewHolder(ItemCustomerlistBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
