/*
 * Shows one customer's details and routes from them to order history, checkout or back to a list.
 * The customer, the back target and whether to open history at once come from the static fields
 * newObj, backFragment and showHistory, which the caller sets before creating the fragment.
 * onCreateView binds the views and the back key, and onStart builds the action bar and fills the
 * fields. Every navigation goes through loadFragment, which replaces the shared fragment container
 * and adds the step to the back stack.
 */
package com.nortevik.saleslite.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortevik.saleslite.Activity.HomeActivity;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Model.Store_Customer;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Utils.NumberConvert;

public class DetailCustomerFragment extends Fragment implements View.OnClickListener {

    View rootView;

    TextView tvCustomerName, tvCode, tvContact, tvTerms, tvCreditLine, tvAddress, tvLastOrderAmount, tvPhone, tvAltPhone, tvEmail;
    TextView actionBarTitle;
    ImageButton imageButtonRight, imageButtonLeft, cartICon;
    Context mContext;
    ProgressDialog progressDialog;
    RelativeLayout bottomCustomBar;
    LinearLayout container;
    /**
     * Set by the caller before newInstance; onCreate, init and onStart all read it, so a null
     * value fails as soon as the fragment is created.
     */
    public static Store_Customer newObj;
    /**
     * When true, onStart opens the order history right after building the action bar.
     */
    public static boolean showHistory;
    /**
     * Back target for the action bar button: onClick handles only "home" and "customer", and any
     * other value leaves the screen in place.
     */
    public static String backFragment;

    public static DetailCustomerFragment newInstance(Bundle bundle) {
        DetailCustomerFragment fragment = new DetailCustomerFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dereferences newObj, so the caller must assign it before the fragment reaches onCreate.
        Log.i("detalle", "obj: " + newObj.getAccountId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_detail_customer, container, false);

        mContext = this.rootView.getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);

        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // The hardware back key ignores backFragment and chooses by role instead: a null role or
        // any role other than the config role goes to the customer list, and the config role goes
        // to home. Returning true on the down event consumes it, so the default back-stack pop
        // does not also run.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (AppMrg.idRole == null || !AppMrg.idRole.equals(CommonValue._idUserRol_config)) {
                        Bundle args = new Bundle();
                        CustomerFragment fr = CustomerFragment.newInstance(args);

                        loadFragment(fr);
                    } else {
                        Bundle args = new Bundle();
                        HomeFragment fr = HomeFragment.newInstance(args);

                        loadFragment(fr);
                    }


                    return true;
                } else {
                    return false;
                }
            }
        });

        // init needs rootView assigned above, because every view lookup goes through it.
        init();
        return rootView;
    }

    /**
     * Binds the detail views and creates a progress dialog that the checkout click shows and
     * loadFragment dismisses.
     */
    private void init() {

        Log.i("LasAmount", "LasAmount: " + AppMrg.sharedAppMrg().commonDataHandler.getLasTotalAmount(newObj.getAccountId()));
        Log.i("LasAmount", "LasAmount: " + AppMrg.getLastOrderAmount(newObj.getAccountId()));

        tvCode = rootView.findViewById(R.id.textCode);
        tvCustomerName = rootView.findViewById(R.id.textName);
        tvContact = rootView.findViewById(R.id.tv_contact);
        tvTerms = rootView.findViewById(R.id.tv_terms);
        tvCreditLine = rootView.findViewById(R.id.tv_creditLine);
        tvLastOrderAmount = rootView.findViewById(R.id.tv_orderAmount);
        tvPhone = rootView.findViewById(R.id.tv_phoneValue);
        tvAltPhone = rootView.findViewById(R.id.tv_altPhoneValue);
        tvEmail = rootView.findViewById(R.id.tv_emailValue);
        tvAddress = rootView.findViewById(R.id.tv_address);
        cartICon = rootView.findViewById(R.id.iconCart);
        cartICon.setColorFilter(Color.WHITE);
        container = rootView.findViewById(R.id.containerDetail);
        bottomCustomBar = rootView.findViewById(R.id.customBar);
        bottomCustomBar.setOnClickListener(this);

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.progressDialog));
    }

    @SuppressLint("RestrictedApi")
    private void event() {
        // The order count is an Integer, so the size > 0 test below unboxes it.
        Integer size = AppMrg.countOrdersFromCustomer(newObj.getAccountId());
        Log.i("countOrder", "size: " + size);

        ActionBar mActionBar = ((HomeActivity) getActivity()).getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(false);
        mActionBar.setCustomView(R.layout.custom_actionbar);
        View view = mActionBar.getCustomView();
        actionBarTitle = view.findViewById(R.id.actionBar_title);
        imageButtonLeft = view.findViewById(R.id.action_bar_back);
        imageButtonRight = view.findViewById(R.id.action_bar_item);
        imageButtonLeft.setOnClickListener(this);
        imageButtonLeft.setImageResource(R.drawable.elementos_05);
        actionBarTitle.setText(R.string.detail);

        if (size > 0) {
            imageButtonRight.setOnClickListener(this);
            imageButtonRight.setVisibility(View.VISIBLE);
            imageButtonRight.setImageResource(R.drawable.ic_action_history);
            TextView itemWord = view.findViewById(R.id.action_bar_item_word);
            itemWord.setText(R.string.history);
            itemWord.setVisibility(View.VISIBLE);
        } else {
            imageButtonRight.setVisibility(View.GONE);
        }

        // performClick reaches onClick only when size > 0 attached this fragment's listener above.
        // With no orders, the request to open history does nothing.
        if (showHistory) {
            imageButtonRight.performClick();
        }
    }

    /**
     * Maps the literal text "null" to an empty string, so a stored "null" shows a blank field. For
     * example, "null" becomes "" and "Main St" stays "Main St".
     */
    private String valiteText(String text) {
        if (text.equals("null")) {
            return "";
        } else {
            return text;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // event runs on every start, so the action bar is reconfigured each time the fragment
        // returns to the foreground.
        event();

        tvCode.setText(valiteText(newObj.getAccountId().toString()));
        tvCustomerName.setText(valiteText(newObj.getName()));
        tvContact.setText(valiteText(newObj.getContactName()));
        tvTerms.setText(valiteText(newObj.getAccountTerm()));
        tvCreditLine.setText(NumberConvert.currencyFormat(newObj.getCreditLine()));
        tvPhone.setText(valiteText(newObj.getPhone()));
        tvAltPhone.setText(valiteText(newObj.getAltPhone()));
        tvEmail.setText(valiteText(newObj.getEmail()));
        tvAddress.setText(valiteText(newObj.getShipAddress()));

        // The last-order lookup can return null, and the amount is shown only when it is positive.
        // A null result, 0 or a negative total all display the currency format of 0.0.
        if(AppMrg.getLastOrderAmount(newObj.getAccountId()) != null && AppMrg.getLastOrderAmount(newObj.getAccountId()).getTotalAmount() > 0) {
            tvLastOrderAmount.setText(NumberConvert.currencyFormat(AppMrg.getLastOrderAmount(newObj.getAccountId()).getTotalAmount()));
        }else{
            tvLastOrderAmount.setText(NumberConvert.currencyFormat(0.0));
        }


        String size = AppMrg.sizeScreen;
        // Only "Normal" and "Small" shrink the margins. "XLarge", "Large" and any unmatched value
        // keep the layout's own margins.
        switch (size) {
            case "XLarge":

                break;
            case "Large":

                break;
            case "Normal":
                setSmallScreen(container);
                setSmallBottombar(bottomCustomBar);
                break;

            case "Small":
                setSmallScreen(container);
                setSmallBottombar(bottomCustomBar);
                break;
        }
    }

    /**
     * The cast assumes the container's parent uses margin-aware layout params. Margins become
     * 10,5,10,0 px and the padding 5 px on every side.
     */
    private void setSmallScreen(LinearLayout container) {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        layoutParams.setMargins(10, 5, 10, 0);
        container.setLayoutParams(layoutParams);
        container.setPadding(5, 5, 5, 5);
    }

    /**
     * Removes all margins from the bottom bar on smaller screens.
     */
    private void setSmallBottombar(RelativeLayout parent) {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        parent.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.action_bar_back) {
            switch (backFragment) {
                case "home":
                    Bundle argsh = new Bundle();
                    HomeFragment fr = HomeFragment.newInstance(argsh);
                    loadFragment(fr);

                    break;
                case "customer":
                    Bundle args = new Bundle();
                    CustomerFragment fragment = CustomerFragment.newInstance(args);
                    loadFragment(fragment);

                    break;
            }
        } else if (id == R.id.action_bar_item) {
            // Passes the customer to the history screen through its static field before creating
            // it.
            OrderHistoryFragment.currentCustomer = newObj;

            Bundle args = new Bundle();
            OrderHistoryFragment fragment = OrderHistoryFragment.newInstance(args);
            loadFragment(fragment);
        } else if (id == R.id.customBar) {
            progressDialog.show();

            // Prepares the checkout screen's static state for a new order for this customer:
            // collapsed panel, return target "customerDetail", not saved, and flag off. It also
            // loads the full product list before the screen is created.
            CheckoutFragment.newObj = newObj;
            CheckoutFragment.slidePosition = "COLLAPSED";
            CheckoutFragment.previous = "customerDetail";
            CheckoutFragment.isSaved = false;
            CheckoutFragment.flag = false;
            AppMrg.setAllProducts();

            Bundle argsc = new Bundle();
            CheckoutFragment frc = CheckoutFragment.newInstance(argsc);
            loadFragment(frc);
        }

    }

    /**
     * Closes the progress dialog if the checkout click left it open, so it does not outlive this
     * fragment's view.
     */
    private void loadFragment(Fragment fragment) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }


}
