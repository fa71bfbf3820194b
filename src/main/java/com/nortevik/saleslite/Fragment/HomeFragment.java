/*
 * Implements the app's home menu, which sends the user to orders, customers, pending orders,
 * settings or sync. onCreateView locks non-tablets to portrait, hides the action bar, then runs
 * event and init: event loads language and font-size settings into AppMrg, and init wires the
 * menu, checks the token and fills the counters. On start, an empty token redirects to login;
 * otherwise the first unsaved order reopens in checkout. On resume, orders with status 2 are sent
 * for sync after a 2000 ms delay unless a sync is already flagged.
 */
package com.nortevik.saleslite.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.nortevik.saleslite.Activity.HomeActivity;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Logic.NewOrderSync;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.Model.Store_Customer;
import com.nortevik.saleslite.Model.Store_OrderReq;
import com.nortevik.saleslite.Model.Store_OrderReqItem;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends Fragment {
    FragmentHomeBinding binding;
    Context context;
    /**
     * Holds the trimmed "lastLogin" value shown as the user name.
     */
    String currentUser;


    public HomeFragment() {
    }

    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the host activity as the context that onCreateView and loadActivity use later.
        context = super.getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);


        if (!AppMrg.sharedAppMrg().isTablet)
            Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        android.view.inputmethod.InputMethodManager inputMethodManager = (android.view.inputmethod.InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        ((HomeActivity) getActivity()).getSupportActionBar().hide();

        // event must run before init so that language and font size are set before the menu is
        // built.
        event();

        init();

        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();


        // An empty token sends the user to login and skips both the header text and the
        // unsaved-order check.
        if (AppMrg.token.equals("")) {
            loadLoginFragment();
        } else {

            // The sync date and user name are filled in only when this lookup is non-null.
            // "lastLogin" is then read without its own null check.
            if (AppMrg.updateSpecificConfig("lastSyncDate") != null) {
                Store_Config lastSync = AppMrg.getSpecificConfig("lastSyncDate");
                binding.txtFecha.setText(getString(R.string.lastSync) + ": " + lastSync.getValue());
                currentUser = AppMrg.getSpecificConfig("lastLogin").getValue().trim();
                binding.txtUserName.setText(currentUser);
            }

            // Can navigate straight into checkout, so home may be shown only briefly.
            checkUnsavedOrders();

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears any category filter left over from a previous product browse.
        AppMrg.selectedCategory = "";

        if (!AppMrg.sharedAppMrg().syncInProgress) {

            // Sync after 2 segundos
            AppMrg.setTimeout(() -> {
                // The list is copied before the size check and the sync call.
                List<Store_OrderReq> listPending = new ArrayList<>(AppMrg.getOrdersByStatus(2));
                if (listPending.size() > 0) {

                    synchronizeMethod(listPending);
                }
            }, 2000);
        }
        AppMrg.sharedAppMrg().syncInProgress = false;
    }

    /**
     * Resumes only the first unsaved order: it loads that order's items and sets the checkout
     * statics to reopen it as an unsaved, unedited reorder whose return target is home.
     */
    private void checkUnsavedOrders() {

        if (AppMrg.getUnsavedOrder().size() > 0) {
            Store_OrderReq orderUnsaved = AppMrg.getUnsavedOrder().get(0);
            ArrayList<Store_OrderReqItem> products = new ArrayList<>(AppMrg.getProductsFromOrderHistory(orderUnsaved.getOrderReqId()));

            CheckoutFragment.currentOrder = orderUnsaved;
            CheckoutFragment.listReorderProduct = products;

            CheckoutFragment.slidePosition = "COLLAPSED";
            CheckoutFragment.previous = "home";
            CheckoutFragment.newObj = AppMrg.getSpecificCustomer(orderUnsaved.getAccountId());
            CheckoutFragment.isSaved = false;
            CheckoutFragment.flag = true;
            CheckoutFragment.reorder = true;
            CheckoutFragment.isEdited = false;

            Bundle argsc = new Bundle();
            CheckoutFragment frc = CheckoutFragment.newInstance(argsc);
            loadFragment(frc);
        }
    }

    private void loadLoginFragment() {
        // Tells the login screen to return to home after it finishes.
        LoginFragment.backView = "home";
        Bundle args = new Bundle();
        Fragment fr = LoginFragment.newInstance(args);
        loadFragment(fr);
    }

    /**
     * Shows a centered session-error message. The Ok button only closes the dialog, and touches
     * outside it do not cancel it.
     */
    private void SessionExpiredDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final TextView txtMessage = new TextView(getActivity());
        txtMessage.setText(R.string.error_token_sync);
        txtMessage.setGravity(Gravity.CENTER);
        builder.setView(txtMessage);
        builder.setTitle(getActivity().getString(R.string.nortevik))
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        Dialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void event() {

        binding.getRoot().getRootView().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes the back key's down event on this screen so back does not leave the
                // home menu. Other keys, and the up event, pass through.
                return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        Store_Config langConfig = AppMrg.getSpecificConfig("languageConfig");
        // Assumes both config rows exist; a missing row fails here, before init runs.
        AppMrg.language = langConfig.getValue();

        Store_Config fontSConfig = AppMrg.getSpecificConfig("fonsizeConfig");
        AppMrg.fontSize = fontSConfig.getValue();
    }

    /**
     * Returns the default display's height in pixels, widened to double.
     */
    private static double getScreenResolution(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.heightPixels;
    }

    private void init() {

        Store_Config userConfig = AppMrg.getSpecificConfig("UserAccountId");
        if (userConfig != null) {
            Log.i("DATE", "UserAccountId: " + userConfig.getValue());
            // Integer.valueOf throws NumberFormatException unless the stored value is decimal
            // integer text.
            AppMrg.userAccountId = Integer.valueOf(userConfig.getValue());
        }

        binding.btnSetting.setOnClickListener(v -> {
            Bundle args = new Bundle();
            SettingFragment fragment = SettingFragment.newInstance(args);
            loadFragment(fragment);
        });

        binding.btnSync.setOnClickListener(v -> {
            // Opens the activity whose class matches the instance held in commonTabActivity.
            loadActivity(AppMrg.sharedAppMrg().commonTabActivity.getClass());
        });

        binding.newOrderOptionHome.setOnClickListener(v -> {
            // Non-config roles pick a customer on the new-order screen. The config role goes
            // straight to checkout for its own account customer, with all products loaded first.
            if (AppMrg.idRole == null || !AppMrg.idRole.equals(CommonValue._idUserRol_config)) {
                Bundle args = new Bundle();
                NewOrderFragment fragment = NewOrderFragment.newInstance(args);
                loadFragment(fragment);
            } else {

                Store_Customer customer = AppMrg.getSpecificCustomer(AppMrg.userAccountId);

                CheckoutFragment.newObj = customer;
                CheckoutFragment.previous = "home";
                CheckoutFragment.isSaved = false;
                CheckoutFragment.slidePosition = "COLLAPSED";
                AppMrg.setAllProducts();

                Bundle args = new Bundle();
                CheckoutFragment fragment = CheckoutFragment.newInstance(args);
                loadFragment(fragment);
            }
        });

        binding.customersOptionHome.setOnClickListener(v -> {

            Bundle args = new Bundle();
            CustomerFragment fragment = CustomerFragment.newInstance(args);
            loadFragment(fragment);
        });

        binding.historyOptionHome.setOnClickListener(v -> {

            Store_Customer objCustomer = AppMrg.getSpecificCustomer(AppMrg.userAccountId);

            // Opens the detail screen for the user's own customer with history requested, so it
            // jumps to order history when that customer has orders.
            DetailCustomerFragment.newObj = objCustomer;
            DetailCustomerFragment.backFragment = "home";
            DetailCustomerFragment.showHistory = true;

            Bundle args = new Bundle();
            DetailCustomerFragment fragment = DetailCustomerFragment.newInstance(args);
            loadFragment(fragment);
        });

        binding.pendingOptionHome.setOnClickListener(v -> {
            Bundle args = new Bundle();
            PendingOrdersFragment fragment = PendingOrdersFragment.newInstance(args);
            loadFragment(fragment);
        });

        // Both options start hidden. Only history is shown again, and only for the config role;
        // customers stays hidden here.
        binding.historyOptionHome.setVisibility(View.GONE);
        binding.customersOptionHome.setVisibility(View.GONE);


        // An invalid token starts the login activity and removes this fragment.
        if (!AppMrg.sharedAppMrg().validateToken()) {
            loadActivity(AppMrg.sharedAppMrg().commonLoginActivity.getClass());
            getFragmentManager().beginTransaction().remove(this).commit();
        }

        AppMrg.setCustomerSize();
        // The full customer list is loaded only when the cached list is null or empty.
        if (AppMrg.listItemCustomer == null || AppMrg.listItemCustomer.isEmpty()) {
            AppMrg.setAllCustomer();
        }

        binding.tvCountNewOrdCust.setText(String.valueOf(AppMrg.customerSize));
        binding.tvCountPending.setText(String.valueOf(AppMrg.countPendingOrders()));

        if (AppMrg.idRole != null && AppMrg.idRole.equals(CommonValue._idUserRol_config)) {
            binding.historyOptionHome.setVisibility(View.VISIBLE);
        }


        AppMrg.countApprovedOrders();


    }

    private void synchronizeMethod(List<Store_OrderReq> list) {
        // Passes the activity and fragment manager so the sync helper can show results or
        // navigate.
        NewOrderSync.SyncMethodOrder(list, getActivity(), getFragmentManager());
    }

    private void loadActivity(Class toOpen){
        Intent intent = new Intent(context, toOpen);
        startActivity(intent);
    }

    /**
     * Unlike the detail screen, there is no progress dialog to dismiss here. Each call replaces
     * the shared container and adds a back-stack entry.
     */
    private void loadFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
