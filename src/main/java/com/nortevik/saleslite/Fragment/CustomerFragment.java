package com.nortevik.saleslite.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Model.Store_Customer;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.databinding.FragmentCustomerBinding;

/**
 * The synced customers with search. A tap opens the customer's detail.
 */
public class CustomerFragment extends Fragment implements SearchView.OnQueryTextListener {

    FragmentCustomerBinding binding;
    Context mContext;
    NewOrderFragment.CustomerAdapter adapter;

    public CustomerFragment() {
    }

    public static CustomerFragment newInstance(Bundle bundle) {
        CustomerFragment fragment = new CustomerFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCustomerBinding.inflate(inflater, container, false);
        mContext = getActivity();

        NewOrderFragment.setActionBar((AppCompatActivity) getActivity(), R.string.customers, v -> backAction());

        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                backAction();
                return true;
            }
            return false;
        });

        if (AppMrg.listItemCustomer == null || AppMrg.listItemCustomer.isEmpty()) {
            AppMrg.setAllCustomer();
        }

        adapter = new NewOrderFragment.CustomerAdapter(mContext, this::openDetail);
        binding.rvNewOrder.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvNewOrder.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        binding.rvNewOrder.setAdapter(adapter);

        binding.edtSearch.setIconifiedByDefault(false);
        binding.edtSearch.setQueryHint(getString(R.string.search));
        binding.edtSearch.setOnQueryTextListener(this);
        showCustomers("");

        return binding.getRoot();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        showCustomers(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        showCustomers(newText);
        return true;
    }

    private void showCustomers(String text) {
        adapter.setList(NewOrderFragment.searchCustomers(text));
        binding.txtInfoText.setText(R.string.noResults);
        binding.txtInfoText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void openDetail(Store_Customer customer) {
        // The detail screen reads these statics before it is created.
        DetailCustomerFragment.newObj = customer;
        DetailCustomerFragment.backFragment = "customer";
        DetailCustomerFragment.showHistory = false;

        loadFragment(DetailCustomerFragment.newInstance(new Bundle()));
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
}
