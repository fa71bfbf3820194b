/*
 * Shows the synced customers through NewOrderFragment's shared helpers; only the tap handler and
 * the back target differ from the new-order screen. A tap fills DetailCustomerFragment's statics
 * and opens it, and back returns to HomeFragment.
 */
package com.nortevik.saleslite.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortevik.saleslite.Model.Store_Customer;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.databinding.FragmentCustomerBinding;

/**
 * The synced customers with search. A tap opens the customer's detail.
 */
public class CustomerFragment extends Fragment {

    FragmentCustomerBinding binding;
    Context mContext;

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

        NewOrderFragment.setActionBar((AppCompatActivity) getActivity(), binding.getRoot(), R.string.customers, this::backAction);


        // The shared list loads customers on first use, filters them on every search change and
        // calls openDetail with the tapped customer.
        NewOrderFragment.showCustomerList(mContext, binding.rvNewOrder, binding.edtSearch, binding.txtInfoText, this::openDetail);

        return binding.getRoot();
    }

    private void openDetail(Store_Customer customer) {
        // The detail screen reads these statics before it is created.
        DetailCustomerFragment.newObj = customer;
        // "customer" tells the detail screen where its back leads; showHistory false keeps it on
        // the detail instead of moving on to the order history.
        DetailCustomerFragment.backFragment = "customer";
        DetailCustomerFragment.showHistory = false;

        loadFragment(DetailCustomerFragment.newInstance(new Bundle()));
    }

    private void backAction() {
        loadFragment(HomeFragment.newInstance(new Bundle()));
    }

    /**
     * Each screen change replaces fragment_container and is pushed onto the back stack.
     */
    private void loadFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
