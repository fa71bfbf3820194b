/*
 * Runs the catalog and checkout screen where an order is built for the customer held in newObj.
 * Products come from AppMrg and can be filtered by category, searched by text or by UPC (typed, or
 * sent by a Zebra scanner broadcast), sorted, and edited through ListProductAdapter, while a
 * sliding panel shows the running balance. Most state is static and shared with other screens:
 * listSearch and listBackup, currentOrder, the signature fields and the isSaved, isEdited and
 * reorder flags. Each onStart recomputes the balance and writes the order and its lines to Realm,
 * inserting a new order when currentOrder is null and rewriting its lines otherwise. The back
 * button offers save (status 1), approve (status 2, then a delayed sync) or delete, and each of
 * these ends in backAction, which picks the next screen from the static previous.
 */
package com.nortevik.saleslite.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kyanogen.signatureview.SignatureView;
import com.nortevik.saleslite.Activity.SignatureActivity;
import com.nortevik.saleslite.Adapter.CustomAdapterFilterCategory;
import com.nortevik.saleslite.Adapter.CustomAdapterFilterSort;
import com.nortevik.saleslite.Adapter.ListProductAdapter;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Logic.NewOrderSync;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.Model.Store_Customer;
import com.nortevik.saleslite.Model.Store_Item;
import com.nortevik.saleslite.Model.Store_OrderReq;
import com.nortevik.saleslite.Model.Store_OrderReqItem;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Request.ReqCallback;
import com.nortevik.saleslite.Utils.DateConvert;
import com.nortevik.saleslite.Utils.NumberConvert;
import com.nortevik.saleslite.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.saleslite.barcodeBroadcast.BarcodeResult;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.realm.RealmList;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance acts as the listener for the search box, its own button clicks, both spinners and
 * scanner results, so each of those callbacks lands in the methods below and shares the fields of
 * this fragment.
 */
public class CheckoutFragment extends Fragment implements SearchView.OnQueryTextListener,
        View.OnClickListener, CommonValue, AdapterView.OnItemSelectedListener, BarcodeResult {
    /**
     * Product list view; its adapter is built over listSearch and listBackup in onCreateView and
     * is reassigned when the sort spinner goes back to position 0.
     */
    public RecyclerView rv;
    /**
     * Set outside this class; when true, the next onStart copies quantities, totals and check
     * prices from listReorderProduct onto matching catalog items, then resets it to false so this
     * happens once.
     */
    public static boolean flag;
    /**
     * When true, onStart scrolls the list to AppMrg.offset; clearLocalData resets it to false.
     */
    public static boolean flagRv;
    /**
     * Last total passed to setTotalAmount; here it is only logged.
     */
    public static Double amount = 0.0;
    /**
     * Items shown by the adapter. It starts as the same list object as AppMrg.listItemProduct, the
     * sort spinner reorders it in place, and approve and delete clear it.
     */
    public static ArrayList<Store_Item> listSearch;
    /**
     * Starts as the very same list as listSearch and is swapped for a copy after the
     * CommonProducts merge or a reorder; setBalance and the recovery save read their totals from
     * it.
     */
    public static ArrayList<Store_Item> listBackup;
    public static TextView tvCheckoutAmount;
    View rootView;
    ListProductAdapter adapter;
    private SlidingUpPanelLayout mLayout;
    public static ImageView iconCart, iconSave, iconCart2, iconSign, iconApprove;
    public static TextView tvBarTitle;
    TextView actionBarTitle;
    Button btniconLine;
    public static TextView badgeCount;
    ArrayList<String> SpinnerValuesCategory = new ArrayList<>();
    ArrayList<Integer> flagSpinnerCategory = new ArrayList<>();
    Context mContext;
    /**
     * Customer the order belongs to. It must be set before this screen runs: setBalance logs its
     * credit line, insertData copies its account and addresses, and savedMethod stores the new
     * last order amount on it.
     */
    public static Store_Customer newObj;
    /**
     * Order being edited; null means none is stored yet, and saveOrUpdateOrderForRecover then
     * inserts one. Approve and delete set it back to null.
     */
    public static Store_OrderReq currentOrder;
    /**
     * True while a past order is being reopened; the signature then comes from currentOrder
     * instead of signtureBase64. savedMethod and the second branch of deleteOrderAction reset it
     * to false.
     */
    public static boolean reorder;
    /**
     * Lines of the reopened order, applied once in onStart when flag is true and cleared by
     * clearLocalData.
     */
    public static List<Store_OrderReqItem> listReorderProduct = new ArrayList<>();
    RelativeLayout bottomCustomBar, bottomCustBar2;
    LinearLayoutManager linearLayoutManager;
    ImageButton imageButtonLeft, imageButtonRight;
    ImageView imageCenter;
    /**
     * True while a category other than All is chosen; each change is followed by running the
     * adapter filter again with an empty query.
     */
    public static boolean isFilterCategory = false;
    /**
     * Static, so UPC mode survives the fragment being rebuilt; onCreateView tints the icon red
     * again when it is still true. In this mode a submitted query goes to searchUpc instead of the
     * text filter.
     */
    public static boolean isSearchUpc = false;
    /**
     * saveOrderAction and deleteOrderAction compare this and isSaved with == true, which unboxes
     * them, so both need a value before the back button is used.
     */
    public static Boolean isEdited;
    Spinner btnFilterCategory, btnSort;
    ProgressDialog progressdialog;
    public static Boolean isSaved;
    LayoutInflater inflaterInstance;
    private ImageView iconSearchUpc;
    public static TextView tvCategorySelected;
    TextView tvAmountBalance, tvQuantity, tvTotalLine, tvTotal,tvMessageSaved;
    /**
     * Lines last written to Realm by insertData, updateOrder or the recovery save.
     */
    List<Store_OrderReqItem> detailListOrder = new ArrayList<>();

    ImageButton imbCartIcon, imbSignatureIcon, imbMemo, imbApproveIcon;
    /**
     * Sum of the line totals, refreshed by setBalance and by the recovery save; approving, saving
     * and the back button all act only when this or qtyLine is positive.
     */
    Double totalAmount = 0.0;
    /**
     * Number of lines with a positive quantity, not the number of units: two items of qty 3 and 1
     * give qtyLine 2.
     */
    Integer qtyLine = 0;
    /**
     * Memo text; loaded from currentOrder when the memo dialog opens and written to the order by
     * insertData.
     */
    String noteOrder = "";
    boolean flagDialogSave = true;
    boolean flagDialogBack = true;
    /**
     * The spinner callbacks return early until the user has touched the spinner, so selections
     * made while building the view, or by setSelection in the delayed category restore, change no
     * filter state.
     */
    boolean flagFilterTouched = false;
    boolean flagSortTouched = false;

    /**
     * Sort labels and their icons, in the order onItemSelected expects: 0 clear, 1 name, 2 code, 3
     * category.
     */
    String[] SpinnerValuesSort;
    int flagsSpinnerSort[];

    /**
     * Signature bitmap kept while no saved order exists; handed to SignatureActivity as the old
     * signature when the signature icon is tapped.
     */
    public static Bitmap bmpSignature;
    /**
     * Base64 signature set by setSignature; insertData stores it on a new order unless reorder is
     * true.
     */
    public static String signtureBase64 = null;
    /**
     * Key that backAction switches on: "pending", "home", "newOrder" or "customerDetail"; any
     * other value opens no screen.
     */
    public static String previous;
    /**
     * Either "EXPANDED" or "COLLAPSED", read by setSlideView on each onStart; a Java switch on a
     * null String throws NullPointerException, so it must be set before this screen starts.
     */
    public static String slidePosition;

    SearchView searchView;
    ArrayAdapter adapterOptions;
    private SignatureView signatureView;

    /**
     * Amount shown in the collapsed panel; onStart shows it again, so it survives recreation of
     * the view.
     */
    public static Double checkOutValue = 0.0;
    /**
     * Order that approveAction's timer sends; insertData also points it at each new order, and the
     * timer sets it back to null after use.
     */
    public static Store_OrderReq orderToSync;
    /**
     * Created only when the Zebra scanner is enabled; openScan and closeScan do nothing while it
     * is null.
     */
    BarcodeBroadcast barcodeBroadcast;

    /**
     * Arguments are attached only when a bundle is given; the fragment itself reads no arguments.
     */
    public static CheckoutFragment newInstance(Bundle bundle) {
        CheckoutFragment fragment = new CheckoutFragment();
        if(bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Loads the catalog, builds the category spinner, search, sort spinner and action bar,
        // merges CommonProducts, wires the list, then calls init so onStart can use the views it
        // finds.
        inflaterInstance = inflater;
        this.rootView = inflater.inflate(R.layout.fragment_checkout, container, false);
        this.mContext = getActivity();

        // The product list is reloaded into AppMrg first; listSearch and listBackup then refer to
        // that same list object until one of them is replaced by a copy.
        AppMrg.setAllProducts();
        listSearch = AppMrg.listItemProduct;
        listBackup = listSearch;

        ArrayList<String> categoryList = new ArrayList<>();
        // One pass gathers each item's category for the spinner and rebuilds its alternative UPC
        // list.
        for (int i = 0; i < listSearch.size(); i++){
            Store_Item prod = listSearch.get(i);
            categoryList.add(prod.getCategory());

            prod.altUPCCodes = new ArrayList<>();
            // upcCode2 holds alternative codes separated by '|'; the pipe is escaped because split
            // takes a regex. For example "111|222" becomes ["111", "222"], and an empty value
            // leaves an empty list.
            if (prod.getUpcCode2().length() > 0){
                prod.altUPCCodes = new ArrayList<String>(Arrays.asList(prod.getUpcCode2().split("\\|")));
            }
        }

        Store_Config currentScanner = AppMrg.getSpecificConfig("currentScanner");
        // Zebra scanning is on only when the currentScanner config exists and its value contains
        // "ZebraScan".
        AppMrg.sharedAppMrg().enabledZebraScanner = currentScanner != null && currentScanner.getValue().contains("ZebraScan");

        //Remove duplicates
        Set<String> set = new HashSet<>();
        // Passing through a HashSet drops duplicate categories but loses their order, which is why
        // a sort follows.
        set.addAll(categoryList);
        categoryList.clear();
        categoryList.addAll(set);

        // Case-insensitive order, so "apple" sorts before "Banana" although plain compareTo would
        // put the upper-case letter first.
        Collections.sort(categoryList, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return a.toLowerCase().compareTo(b.toLowerCase());
            }
        });

        flagSpinnerCategory.add(R.drawable.categories_icon);
        // "All" is inserted at index 0 after sorting, so spinner position 0 always means no
        // category filter and later positions match categoryList.
        categoryList.add(0, getString(R.string.all));
        SpinnerValuesCategory = categoryList;
        CustomAdapterFilterCategory customAdapter = new CustomAdapterFilterCategory(mContext, flagSpinnerCategory, SpinnerValuesCategory);

        btnFilterCategory = rootView.findViewById(R.id.btnFilterCategory);
        btnFilterCategory.setAdapter(customAdapter);
        btnFilterCategory.setOnItemSelectedListener(this);
        // Marks that the user has interacted with the spinner and drops search focus; returning
        // false lets the spinner still open normally.
        btnFilterCategory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                flagFilterTouched = true;
                searchView.clearFocus();
                return false;
            }
        });

        searchView = rootView.findViewById(R.id.edtSearch);

        adapter = new ListProductAdapter(mContext, listSearch, listBackup);

        tvCategorySelected = rootView.findViewById(R.id.categorySelected);


        // A category chosen on an earlier visit is restored 1000 ms later through a Handler on the
        // main thread: filter state, label and red icon are set directly, and setSelection only
        // moves the spinner, because onItemSelected ignores it while flagFilterTouched is false.
        if(!AppMrg.selectedCategory.equals("") && !AppMrg.selectedCategory.equals(getString(R.string.all))){
            new Handler().postDelayed(() -> {
                isFilterCategory = true;

                adapter.getFilter().filter("");
                adapter.notifyDataSetChanged();

                ImageView iconCat = btnFilterCategory.findViewById(R.id.imageViewItem);
                tvCategorySelected.setText(AppMrg.selectedCategory);
                iconCat.setColorFilter(ContextCompat.getColor(mContext, R.color.red));

                // Indexes here match spinner positions because categoryList already includes "All"
                // at 0.
                for (int i = 0; i < categoryList.size(); i++){
                    if(AppMrg.selectedCategory.equals(categoryList.get(i))){
                        btnFilterCategory.setSelection(i);
                        break;
                    }
                }

            }, 1000);
        }
        Log.i("Totalamount", "Inicio amount: "+amount);

        ((AppCompatActivity) getActivity()).getSupportActionBar().show();

        // The root view takes focus so its key listener below receives the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        // Consume the back key so it does not leave the checkout
        rootView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                    }
                    return false;
                }
            });


        // Replaces the action bar with a custom layout; its left button is routed to onClick under
        // action_bar_back, which opens the save, approve or delete choices.
        ActionBar actionbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(false);
        actionbar.setCustomView(R.layout.custom_actionbar);
        actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        View view = actionbar.getCustomView();
        actionBarTitle = view.findViewById(R.id.actionBar_title);
        imageButtonLeft = view.findViewById(R.id.action_bar_back);
        imageCenter = view.findViewById(R.id.imageTitle);
        imageButtonRight = view.findViewById(R.id.action_bar_item);
        imageCenter.setVisibility(View.VISIBLE);
        imageButtonRight.setVisibility(View.GONE);
        imageButtonLeft.setImageResource(R.drawable.arrow_back);
        imageButtonLeft.setMaxHeight(40);
        imageButtonLeft.setMaxWidth(35);

        imageButtonLeft.setOnClickListener(this);

        // Both arrays are parallel and index for index match the sort branches in onItemSelected.
        flagsSpinnerSort = new int[]{R.drawable.icon_sort2, R.drawable.icon_codeitem, R.drawable.icon_codeitem, R.drawable.icon_groupitem};

        SpinnerValuesSort = new String[]{getString(R.string.clear), getString(R.string.name), getString(R.string.code),
                getString(R.string.category)};

        CustomAdapterFilterSort customAdapterFilter = new CustomAdapterFilterSort(mContext, flagsSpinnerSort, SpinnerValuesSort);

        btnFilterCategory = rootView.findViewById(R.id.btnFilterCategory);


        iconSearchUpc = rootView.findViewById(R.id.searchUpc);
        // Toggles UPC mode. On: red icon, then either the scanner receiver is registered or the
        // search box is opened for typing. Off: receiver unregistered or query and filter cleared,
        // icon black. Returning false lets the touch continue.
        iconSearchUpc.setOnTouchListener((v, event) -> {
            if(!isSearchUpc){
                iconSearchUpc.setColorFilter(ContextCompat.getColor(mContext, R.color.red));
                isSearchUpc = true;
                if(AppMrg.sharedAppMrg().enabledZebraScanner) openScan();
                else {
                    searchView.setIconified(false);
                    searchView.requestFocus();
                }

            }else{

                if(AppMrg.sharedAppMrg().enabledZebraScanner) closeScan();
                else {
                    searchView.clearFocus();
                    searchView.setQuery("", true);
                    adapter.getFilter().filter("");
                }

                iconSearchUpc.setColorFilter(ContextCompat.getColor(mContext, R.color.black));
                isSearchUpc = false;
            }

            return false;
        });

        // With the Zebra scanner on, UPC mode starts on and the receiver is registered straight
        // away.
        if(AppMrg.sharedAppMrg().enabledZebraScanner){
            barcodeBroadcast = new BarcodeBroadcast();
            openScan();
            iconSearchUpc.setColorFilter(ContextCompat.getColor(mContext, R.color.red));
            isSearchUpc = true;
        }

        if(isSearchUpc) iconSearchUpc.setColorFilter(ContextCompat.getColor(mContext, R.color.red));

        btnSort = rootView.findViewById(R.id.btnSortNewOrder);
        btnSort.setOnItemSelectedListener(this);
        btnSort.setAdapter(customAdapterFilter);
        btnSort.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                flagSortTouched = true;
                searchView.clearFocus();
                return false;
            }
        });

        // Items in CommonProducts replace catalog items with the same itemId, so their entered
        // quantities show up; listBackup then becomes a separate copy of the merged list.
        if(AppMrg.CommonProducts.size() > 0){

            for(int a = 0; a < AppMrg.CommonProducts.size(); a++){
                Store_Item ir = AppMrg.CommonProducts.get(a);

                for (int a2 = 0; a2 < listSearch.size(); a2++){
                    if(listSearch.get(a2).getItemId().equals(ir.getItemId())){
                        listSearch.set(a2, ir);
                    }
                }
            }
            listBackup = new ArrayList<>(listSearch);
        }

        // Only a config value of exactly "true" turns auto-add on; nothing here turns it off
        // again.
        Store_Config upcAutoAddOne = AppMrg.getSpecificConfig("UPCAutoAddOne");
        if(upcAutoAddOne.getValue() != null){
            if (upcAutoAddOne.getValue().equals("true")) AppMrg.upcAutoAddOne = true;
        }

        badgeCount = rootView.findViewById(R.id.countProds);
        // Badge shows the number of catalog items, not of order lines.
        badgeCount.setText(String.valueOf(listSearch.size()));


        rv = rootView.findViewById(R.id.rv_newOrder);
        rv.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        rv.setItemViewCacheSize(20);
        rv.setDrawingCacheEnabled(true);
        // The adapter is attached after the layout manager and divider are set up, then told its
        // data is fresh.
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Clears the stored sort so changeSortAction matches none of its names until a sort is
        // chosen again.
        AppMrg.currentSort = "";
        init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scanner receiver is registered on resume and unregistered on pause, so broadcasts
        // reach this screen only while it is in front.
        if(AppMrg.sharedAppMrg().enabledZebraScanner) openScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(AppMrg.sharedAppMrg().enabledZebraScanner) closeScan();
    }

    /**
     * Registers this fragment as the BarcodeResult target; scanned codes arrive in
     * getBarcodeBroadcast.
     */
    public void openScan() {
        if (barcodeBroadcast != null) {
            barcodeBroadcast.registerReceiverZebraScanner(requireContext(),this);
        }
    }

    public void closeScan() {
        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
        }
    }


    ScrollView mScrollableView;

    private void init() {
        // Finds the panel, totals and icon views; it runs at the end of onCreateView because
        // onStart, event and setBalance use these views.
        mScrollableView = rootView.findViewById(R.id.scrollView);

        actionBarTitle.setText(getString(R.string.catalog));
        actionBarTitle.setAllCaps(true);

        // Create our Progress dialog
        progressdialog = new ProgressDialog(mContext);
        progressdialog.setMessage(getString(R.string.progressDialog));

        mLayout = rootView.findViewById(R.id.sliding_layout);
        // The panel arrow is looked up in rootView, apart from the action bar button of the same
        // id held in imageButtonLeft.
        rowIcon = rootView.findViewById(R.id.action_bar_back);
        bottomCustomBar = rootView.findViewById(R.id.customBar);
        bottomCustBar2 = rootView.findViewById(R.id.bottomCustomBar2);
        tvCheckoutAmount = rootView.findViewById(R.id.checkoutAmount);

        iconCart = rootView.findViewById(R.id.iconCart);
        iconSave = rootView.findViewById(R.id.memoIcon);
        iconSign = rootView.findViewById(R.id.signatureIcon);
        iconApprove = rootView.findViewById(R.id.icon_approve);
        iconCart2 = rootView.findViewById(R.id.yourCartIcon);

        tvBarTitle = rootView.findViewById(R.id.customBar_title);
        btniconLine = rootView.findViewById(R.id.iconLine);

        tvAmountBalance = rootView.findViewById(R.id.txt_amountBalance);
        tvQuantity = rootView.findViewById(R.id.txt_quantity);
        tvTotalLine = rootView.findViewById(R.id.txt_totalLine);
        tvTotal = rootView.findViewById(R.id.txt_total);
        tvMessageSaved = rootView.findViewById(R.id.txt_message);
        imbCartIcon = rootView.findViewById(R.id.yourCartIcon);
        imbSignatureIcon = rootView.findViewById(R.id.signatureIcon);
        imbMemo = rootView.findViewById(R.id.memoIcon);
        imbApproveIcon = rootView.findViewById(R.id.icon_approve);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the soft keyboard when the screen starts.
        InputMethodManager inputManager = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputManager != null)
            inputManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);

        // Shows the stored checkout value again after the view is rebuilt.
        tvCheckoutAmount.setText(NumberConvert.currencyFormat(checkOutValue));

        // Refreshes the product image setting into AppMrg.imgeProduct before the list is drawn.
        Store_Config imageProduct = AppMrg.updateSpecificConfig("imageConfig");
        AppMrg.imgeProduct = imageProduct.getValue();

        if (flagRv) setOffset(AppMrg.offset);

        // Maps the screen size name to an index: "Large" 0, "Normal" 1, "Small" 2, "XLarge" 3,
        // anything else -1. Only 1 and 2 narrow the list's margins; the others keep the layout
        // values.
        int sizeSelected = -1;
        switch (AppMrg.sizeScreen){
            case "Large":
                sizeSelected = 0;
                break;
            case "Normal":
                sizeSelected = 1;
                break;
            case "Small":
                sizeSelected = 2;
                break;
            case "XLarge":
                sizeSelected = 3;
                break;
            default: break;
        }

        switch (sizeSelected){
            case 2: //Small
                setSmallScreen(rv);
                break;
            case 1:
                setSmallScreen(rv);
                break;
        }

        // Reopened order: for each catalog item with a matching itemId the quantity, line total
        // and check price are copied. For example qty 3 at unit price 2.50 sets the item total to
        // 7.50.
        if (flag) {
            if (listReorderProduct.isEmpty() == false && listReorderProduct != null) {
                for (int i = 0; i < listSearch.size(); i++) {
                    for (int l = 0; l < listReorderProduct.size(); l++) {
                        Store_OrderReqItem uxObj = listReorderProduct.get(l);
                        Integer salesQty = 0;
                        Double unitaryPrice = 0.0;
                        Integer chkPrice = 0;

                        if (listSearch.get(i).getItemId().equals(listReorderProduct.get(l).getItemId())) {
                            salesQty = uxObj.getQuantity();
                            listSearch.get(i).setCantProduct(salesQty);
                            unitaryPrice = salesQty * uxObj.getUnitPrice();
                            listSearch.get(i).setTotalAmount(unitaryPrice);
                            chkPrice = uxObj.getChkPrice();
                            listSearch.get(i).setChkPrice(chkPrice);
                        }
                    }
                }
            }
            // After the reorder copy, listBackup becomes its own copy of listSearch so setBalance
            // sees the filled quantities.
            listBackup = new ArrayList<>(listSearch);
            flag = false;
        }

        // The search box is set up again on each start: always expanded, with this fragment as its
        // query listener.
        searchView = rootView.findViewById(R.id.edtSearch);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.search));
        searchView.setOnQueryTextListener(this);
        // Flags combine to plain text input with the email-address variation.
        searchView.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);

        imbCartIcon.setOnClickListener(this);
        imbSignatureIcon.setOnClickListener(this);
        imbMemo.setOnClickListener(this);
        imbApproveIcon.setOnClickListener(this);
        // Totals are computed before event so setSlideView and the panel callbacks can rely on
        // qtyLine.
        setBalance();
        event();

        // Saves the order on each start, so a new order row exists from the moment the screen
        // opens and can be recovered later.
        saveOrUpdateOrderForRecover();
    }

    private void setSmallScreen(RecyclerView recyclerView){
        // Margins and padding are set in raw pixels on the existing layout params; the cast
        // expects the parent to give MarginLayoutParams.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        p.setMargins(10, 5, 10, 0);
        recyclerView.setLayoutParams(p);
        recyclerView.setPadding(5, 5, 5, 5);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void event() {
        // Sets the initial panel state from slidePosition, then listens for panel changes.
        setSlideView(slidePosition);
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("Slide", "onPanelSlide, offset " + slideOffset);

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i("Slide", "onPanelStateChanged " + newState);
                // Totals are refreshed on each state change so the enabled state of the icons
                // below follows the current qtyLine.
                setBalance();

                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    rowIcon.setImageResource(R.drawable.ic_arrow_down_24dp);
                    rowIcon.setColorFilter(requireActivity().getResources().getColor(R.color.black));
                    setBalance();
                    searchView.clearFocus();
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    tvCheckoutAmount.setVisibility(View.GONE);
                    iconCart.setImageResource(R.drawable.elementos_10);
                    iconCart.setColorFilter(requireActivity().getResources().getColor(R.color.black));
                    tvBarTitle.setText(getString(R.string.cartTitle));

                    // Two fixed tints: the first for disabled icons, the second for enabled ones.
                    int unableColor = Color.parseColor("#C2BEBE");
                    int ableColor = Color.parseColor("#FFC34A");

                    // With at least one line the memo, signature, approve and cart icons become
                    // clickable and tinted; with none they are disabled, so those actions cannot
                    // be used on an empty cart.
                    if(qtyLine > 0){
                        btniconLine.setVisibility(View.VISIBLE);
                        iconSave.setClickable(true);
                        iconSave.setColorFilter(ableColor);

                        iconSign.setClickable(true);
                        iconSign.setColorFilter(ableColor);

                        iconApprove.setClickable(true);
                        iconApprove.setColorFilter(ableColor);

                        iconCart2.setClickable(true);
                        iconCart2.setColorFilter(ableColor);

                        bottomCustBar2.setEnabled(true);
                        bottomCustBar2.setClickable(true);
                    }else{
                        bottomCustBar2.setEnabled(false);
                        bottomCustBar2.setClickable(false);

                        iconSave.setClickable(false);
                        iconSave.setColorFilter(unableColor);

                        iconSign.setClickable(false);
                        iconSign.setColorFilter(unableColor);

                        iconApprove.setClickable(false);
                        iconApprove.setColorFilter(unableColor);

                        iconCart2.setClickable(false);
                        iconCart2.setColorFilter(unableColor);
                    }
                }
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    rowIcon.setImageResource(R.drawable.ic_arrow_up_24dp);
                    rowIcon.setColorFilter(requireActivity().getResources().getColor(R.color.black));
                    btniconLine.setVisibility(View.GONE);
                    tvCheckoutAmount.setVisibility(View.VISIBLE);

                    iconCart.setImageResource(R.drawable.cout1_10);
                    iconCart.setColorFilter(requireActivity().getResources().getColor(R.color.black));
                    tvBarTitle.setText(getString(R.string.checkOut));

                }
                // An anchored panel is forced down again, leaving only the expanded and collapsed
                // states in use.
                if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }
        });

        // Tapping the faded area over the content collapses the panel.
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        mScrollableView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Stops the sliding panel from taking the scroll view's gestures, so the cart
                // contents can scroll; returning false keeps normal touch handling.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        tvMessageSaved.setVisibility(View.GONE);
    }

    /**
     * Applies the sort name stored in AppMrg.currentSort to listSearch in place: "Clear" by
     * itemId, "Product Name", "Code" or "Category". These comparisons are case-sensitive, and the
     * names must match those set in onItemSelected. An empty name leaves the order as it is.
     */
    public void changeSortAction() {

        if (adapter == null) {
            adapter = new ListProductAdapter(mContext, listSearch, listBackup);
        }
        if (AppMrg.currentSort.equals("Clear")) {
            Collections.sort(listSearch, new Comparator<Store_Item>() {
                public int compare(Store_Item o1, Store_Item o2) {
                    return o1.getItemId().compareTo(o2.getItemId());
                }
            });
            adapter.notifyDataSetChanged();
        }
        if (AppMrg.currentSort.equals("Product Name")) {
            Collections.sort(listSearch, new Comparator<Store_Item>() {
                public int compare(Store_Item o1, Store_Item o2) {
                    return o1.getName().compareTo(o2.getName());
                }
            });
            adapter.notifyDataSetChanged();
        }

        if (AppMrg.currentSort.equals("Code")) {
            Collections.sort(listSearch, new Comparator<Store_Item>() {
                public int compare(Store_Item o1, Store_Item o2) {
                    return o1.getCode().compareTo(o2.getCode());
                }
            });
            adapter.notifyDataSetChanged();
        }

        if (AppMrg.currentSort.equals("Category")) {
            Collections.sort(listSearch, new Comparator<Store_Item>() {
                public int compare(Store_Item o1, Store_Item o2) {
                    return o1.getCategory().compareTo(o2.getCategory());
                }
            });
            adapter.notifyDataSetChanged();
        }

        if (badgeCount != null) {
            badgeCount.setText(String.valueOf(listSearch.size()));
        }


    }

    /**
     * Puts the panel into the given state and sets the arrow, cart icon, title and amount label to
     * match; any value other than the two named ones changes nothing.
     */
    private void setSlideView(String slidePos){

        switch (slidePos) {

            case "EXPANDED":
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

                rowIcon.setImageResource(R.drawable.ic_arrow_down_24dp);
                rowIcon.setColorFilter(requireActivity().getResources().getColor(R.color.black));
                tvCheckoutAmount.setVisibility(View.GONE);
                iconCart.setImageResource(R.drawable.elementos_10);
                iconCart.setColorFilter(requireActivity().getResources().getColor(R.color.black));
                tvBarTitle.setText(getString(R.string.cartTitle));

                if(qtyLine > 0){
                    btniconLine.setVisibility(View.VISIBLE);
                }
                break;
            case "COLLAPSED":

                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

                rowIcon.setImageResource(R.drawable.row_up);
                iconCart.setColorFilter(requireActivity().getResources().getColor(R.color.black));
                btniconLine.setVisibility(View.GONE);
                tvCheckoutAmount.setVisibility(View.VISIBLE);

                iconCart.setImageResource(R.drawable.cout1_10);
                iconCart.setColorFilter(requireActivity().getResources().getColor(R.color.black));
                tvBarTitle.setText(getString(R.string.checkOut));
                break;
        }

    }

    /**
     * In UPC mode the submitted text is looked up as a code and the box is emptied for the next
     * scan; otherwise it filters the list. Returning false lets the SearchView do its default
     * submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if(isSearchUpc){
            searchUpc(query);
            searchView.setQuery("", false);
        }else{
            adapter.getFilter().filter(query);
        }
        return false;
    }

    /**
     * Live filtering happens only in text mode; in UPC mode typing waits for submit.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (!isSearchUpc) {
            adapter.getFilter().filter(newText);
        }
        return true;
    }

    /**
     * Puts the action bar title back to normal and stops the scanner receiver when the fragment
     * leaves.
     */
    @Override
    public void onDetach() {
        System.out.println("Fragment detached  ");
        super.onDetach();
        imageCenter.setVisibility(View.GONE);
        actionBarTitle.setAllCaps(false);
        closeScan();
    }

    /**
     * Resets the shared statics for the memo, the current order, signatures, the reorder lines and
     * the scroll flag, so the next checkout starts empty.
     */
    private void clearLocalData() {
        adapter.notifyDataSetChanged();

        noteOrder = "";
        currentOrder = null;
        bmpSignature = null;
        SignatureActivity.oldSignature = null;
        signtureBase64 = null;
        listReorderProduct.clear();
        flagRv = false;
    }

    private void approveAction(){
        // Only a non-empty cart is approved; otherwise a toast says the order is empty.
        if(totalAmount > 0 || qtyLine > 0){

            // The order is captured for the sync timer before savedMethod runs.
            orderToSync = currentOrder;
            progressdialog.show();
            progressdialog.setCanceledOnTouchOutside(false);
            progressdialog.setCancelable(false);

            flagDialogSave = true;
            // Saves with status 2. The callback runs before savedMethod returns, so the progress
            // dialog is dismissed in the same call, then the list and shared state are cleared and
            // the previous screen is loaded.
            savedMethod(msg -> {
                Log.i("Message", "Message: " + msg.getData().get("message"));
                isSaved = true;
                isEdited = false;

                if (progressdialog != null) {
                    if (progressdialog.isShowing()) {
                        progressdialog.dismiss();
                    }
                }
                signtureBase64 = null;
                currentOrder = null;
                listSearch.clear();
                clearLocalData();

                AppMrg.sharedAppMrg().syncInProgress = true;

                backAction();
                return false;
            }, 2);

        }else{
            Toast.makeText(mContext, getString(R.string.orderEmpty), Toast.LENGTH_SHORT).show();
        }

        // This timer is scheduled on both branches. After 700 ms it sends the order that
        // orderToSync holds at that moment, as stored (read back by its id, so an approved order
        // goes with status 2 and its totals), then clears it.
        AppMrg.setTimeout(() -> {
            if(orderToSync != null){
                List<Store_OrderReq> listGeneral = new ArrayList<>();
                listGeneral.add(0, AppMrg.sharedAppMrg().commonDataHandler.getSpecificOrderReq(orderToSync.getOrderReqId()));
                NewOrderSync.SyncMethodOrder(listGeneral, getActivity(), getFragmentManager());
            }
            orderToSync = null;
        }, 700);
    }


    /**
     * Saves with status 1 when the order was saved before and edited since, or when it was never
     * saved and has lines. A saved and unedited order is not written again here, since the
     * recovery save already stored it. Each case then goes back after 500 and clears the shared
     * state.
     */
    private void saveOrderAction(){
        if (isSaved == true && isEdited == true) {
            flagDialogBack = true;
            if(totalAmount > 0 || qtyLine > 0){
                savedMethod(msg -> {
                    Log.i("BackPress", "Message: " + msg.getData().get("message"));
                    return false;
                }, 1);
            }
        }else{
            if(isSaved == false && qtyLine > 0){
                flagDialogBack = true;
                if(totalAmount > 0 || qtyLine > 0){
                    savedMethod(msg -> {
                        Log.i("BackPress", "Message: " + msg.getData().get("message"));
                        return false;
                    }, 1);

                    currentOrder = null;
                    listSearch.clear();
                    clearLocalData();
                }
            }
        }

        AppMrg.setTimeout(this::backAction, 500);
        // clearLocalData and the CommonProducts reset run at once, before the delayed backAction.
        clearLocalData();
        AppMrg.CommonProducts.clear();
    }

    private void saveWithNoBack(){
        savedMethod(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Log.i("BackPress", "Message: " + msg.getData().get("message"));
                return false;
            }
        }, 1);
    }

    /**
     * Removes the stored order and goes back; both branches use currentOrder's id, so it must be
     * set, which onStart's recovery save ensures. Only the second branch also resets reorder.
     */
    private void deleteOrderAction(){
        if (isSaved == true && isEdited == true) {
            AppMrg.removeOrderReq(currentOrder.getOrderReqId());
            flagDialogBack = true;
            backAction();
            // The fragment change is committed before currentOrder is cleared, and a
            // FragmentTransaction commit runs later, so the clearing finishes before the next
            // screen starts.
            currentOrder = null;
            listSearch.clear();
            clearLocalData();
        }else{
            flagDialogBack = true;
            AppMrg.removeOrderReq(currentOrder.getOrderReqId());
            backAction();
            currentOrder = null;
            reorder = false;
            listSearch.clear();
            clearLocalData();
        }
        AppMrg.CommonProducts.clear();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.action_bar_back:
                // Totals are refreshed first so the choice between the options dialog and the
                // silent delete uses current values.
                setBalance();

                // A cart with lines or an amount gets the save, approve or delete dialog; an empty
                // one is deleted without asking, which removes the order row the recovery save
                // created.
                if(qtyLine > 0 || totalAmount > 0){
                    backOptions();
                }else{
                    deleteOrderAction();
                }

                break;

            case R.id.icon_approve:
                // Approval asks for confirmation; approveAction runs only on Yes, and Cancel
                // simply closes the dialog.
                if(totalAmount > 0 || qtyLine > 0){
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);

                    String title = "Approve order";
                    builder.setTitle(title);
                    builder.setCancelable(false);
                    builder.setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() { // define the 'Cancel' button

                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            approveAction();

                        }
                    });

                    TextView myMsg = new TextView(mContext);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        myMsg.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    }
                    myMsg.setTextColor(Color.BLUE);
                    myMsg.setPadding(0, 15, 0, 0);
                    myMsg.setText(getString(R.string.approveOrderDialog));
                    myMsg.setTextColor(Color.BLACK);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        myMsg.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        myMsg.setGravity(Gravity.CENTER);
                    }
                    builder.setCustomTitle(myMsg);

                    builder.show();
                }else{
                    Toast.makeText(mContext, getString(R.string.orderEmpty), Toast.LENGTH_SHORT).show();
                }

                break;

            //Memo button
            case R.id.memoIcon:
                showSaveMemo();
                break;

            case R.id.signatureIcon:
                // Prepares SignatureActivity.oldSignature, then opens the signature screen.
                Intent activityIntent;
                Store_OrderReq obj = new Store_OrderReq();

                if (currentOrder != null) {
                    Log.i("canvas", "entro: " + currentOrder.getOrderReqId());
                    // For a stored order the signature is read from the stored copy, not from
                    // currentOrder.
                    obj = AppMrg.sharedAppMrg().commonDataHandler.getSpecificOrderReq(currentOrder.getOrderReqId());

                    Bitmap bitmapOr;

                    // SignatureActivity's New and Clear leave "" on the order: no signature.
                    if (obj.getSignature() != null && !obj.getSignature().isEmpty()) {
                        Log.i("canvas", "order signatures is not null");
                        String signature = obj.getSignature();

                        // The stored signature is Base64 text; it is decoded to bytes and then to
                        // a bitmap.
                        byte[] decodedString2 = Base64.decode(signature, Base64.NO_WRAP | Base64.CRLF);
                        bitmapOr = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
                        Matrix matrix = new Matrix();
                        // The decoded signature is turned 90 degrees counter-clockwise before
                        // being shown again; any failure here is only printed and leaves the old
                        // signature unset.
                        matrix.postRotate(-90);

                        try {
                            bitmapOr = Bitmap.createScaledBitmap(bitmapOr, bitmapOr.getWidth(), bitmapOr.getHeight(), true);
                            bitmapOr = Bitmap.createBitmap(bitmapOr, 0, 0, bitmapOr.getWidth(), bitmapOr.getHeight(), matrix, true);

                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            bitmapOr.compress(Bitmap.CompressFormat.PNG, 70, bytes);

                            SignatureActivity.oldSignature = bitmapOr;
                        } catch (Exception e) {
                            System.out.println("ERROR ROTATE SIGNATURE   " + e);
                        }

                    } else {
                        Log.i("canvas", "order signatures is null");
                        SignatureActivity.oldSignature = null;
                    }

                    // For a reopened order that has a signature, the bitmap kept in bmpSignature
                    // takes the place of the decoded one.
                    if (reorder) {
                        if (currentOrder.getSignature() != null) {
                            Log.i("canvas", "reorder canvas: " + bmpSignature);
                            SignatureActivity.oldSignature = bmpSignature;
                        }
                    }

                } else {
                    Log.i("canvas", "canvas: " + bmpSignature);
                    //si tiene alguna firma
                    if (bmpSignature != null) {
                        SignatureActivity.oldSignature = bmpSignature;
                    } else {
                        SignatureActivity.oldSignature = null;
                    }
                }

                // The activity class comes from the instance kept in AppMrg, not from a fixed
                // class.
                activityIntent = new Intent(getActivity(), AppMrg.sharedAppMrg().commonSignatureActivity.getClass());
                getActivity().startActivity(activityIntent);

                break;

            case R.id.yourCartIcon:

                // The cart screen receives the adapter's full list, not the filtered one, so
                // hidden items with quantities still show.
                CartDetailFragment.productList = adapter.getListBackup();
                loadFragment(AppMrg.sharedAppMrg().commonCartDetailFragment);
                break;
        }
    }

    private void backOptions(){
        // Option positions 0 to 3 are save, approve, delete and cancel; the click handler below
        // uses the same order.
        String[] options = new String[]{getString(R.string.saveForLater), getString(R.string.approveOrder), getString(R.string.deleteOrder), getString(R.string.cancel)};

        TextView titleOption = new TextView(mContext);
        titleOption.setText("Sales Lite");
        titleOption.setGravity(Gravity.CENTER);
        titleOption.setTextColor(Color.BLACK);
        titleOption.setTextSize(20);
        titleOption.setPadding(0, 20, 0, 0);


        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), android.R.style.Theme_DeviceDefault_Light_Dialog_Alert));
        builder.setCustomTitle(titleOption);
        builder.setCancelable(false);
        // Dialog text is 18 on Android N and later, 15 before.
        final int sizeFont;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sizeFont = 18;
        }else{
            sizeFont = 15;
        }

        adapterOptions = new ArrayAdapter<String>(getActivity().getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, options)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                TextView tv = (TextView) super.getView(position, convertView, parent);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                tv.setPadding(0, 15, 0, 0);

                // The delete option, at position 2, is red; the others are blue.
                if(position == 2) tv.setTextColor(Color.RED);
                else tv.setTextColor(Color.BLUE);

                return tv;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);

                return view;
            }
        };

        builder.setAdapter(adapterOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                // Position 0 saves and goes back; positions 1 and 2 open a confirmation dialog
                // first; position 3 only closes the list.
                if(position == 0){
                    saveOrderAction();
                }

                if(position == 1){
                    dialogInterface.dismiss();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);

                    String title = "Approve order";
                    builder.setTitle(title);
                    builder.setCancelable(false);
                    builder.setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() { // define the 'Cancel' button

                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            approveAction();

                        }
                    });

                    TextView myMsg = new TextView(mContext);
                    myMsg.setTextSize(sizeFont);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        myMsg.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    }
                    myMsg.setTextColor(Color.BLUE);
                    myMsg.setPadding(0, 15, 0, 0);
                    myMsg.setText(getString(R.string.approveOrderDialog));
                    myMsg.setTextColor(Color.BLACK);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        myMsg.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        myMsg.setGravity(Gravity.CENTER);
                    }
                    builder.setCustomTitle(myMsg);

                    builder.show();
                }

                if(position == 2){
                    dialogInterface.dismiss();

                    AlertDialog.Builder customBuilder = new AlertDialog.Builder(mContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);

                    TextView myMsg = new TextView(mContext);
                    myMsg.setTextSize(sizeFont);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        myMsg.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    }
                    myMsg.setTextColor(Color.BLUE);
                    myMsg.setPadding(0, 15, 0, 0);
                    myMsg.setText(getString(R.string.deleteOrderDialog));
                    myMsg.setTextColor(Color.BLACK);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        myMsg.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        myMsg.setGravity(Gravity.CENTER);
                    }
                    customBuilder.setCustomTitle(myMsg);

                    customBuilder.setCancelable(false);

                    customBuilder.setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() { // define the 'Cancel' button

                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    customBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            deleteOrderAction();

                        }
                    });
                    customBuilder.show();

                }


                if(position == 3){
                    dialogInterface.dismiss();
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showSaveMemo(){

        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_memo);

        final EditText EdtMemo = dialog.findViewById(R.id.text_dialog);

        if(currentOrder != null){
            noteOrder = currentOrder.getMemo();
        }

        EdtMemo.setText(noteOrder);
        Button btnDialog = dialog.findViewById(R.id.btn_dialog);

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is kept in noteOrder, set on currentOrder inside a transaction on the
                // shared Realm, and the order is then written again through the recovery save.
                noteOrder= EdtMemo.getText().toString();

                if(currentOrder != null){
                    AppMrg.sharedAppMrg().commonDataHandler.realm.beginTransaction();
                    currentOrder.setMemo(noteOrder);
                    AppMrg.sharedAppMrg().commonDataHandler.realm.commitTransaction();
                }

                saveOrUpdateOrderForRecover();

                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Recomputes totals, stores the customer's last order amount, then updates the stored order
     * with the given status (1 save, 2 approve). updateOrder needs currentOrder to be set. The
     * callback is called directly with a bundle holding message = true, so it runs before this
     * method returns.
     */
    private void savedMethod(Handler.Callback callback, Integer statusId) {

        setBalance();
        newObj.setLastOrderAmount(totalAmount);
        AppMrg.baseInsertDataHandlerObject(newObj);
        updateOrder(statusId);

        // The saved label shows weekday, day, month, year and 24-hour time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm");
        String now = dateFormat.format(Calendar.getInstance().getTime()).toString();

        tvMessageSaved.setText(getText(R.string.saveDate) + ": " + now);
        tvMessageSaved.setVisibility(View.VISIBLE);

        Message msgHandler = new Message();
        Bundle bundle = new Bundle();
        bundle.putBoolean("message", true);
        msgHandler.setData(bundle);

        // After any save the order is no longer treated as a reorder.
        reorder = false;

        callback.handleMessage(msgHandler);

    }
    /**
     * Loads the screen named by previous and clears CommonProducts; a switch on a null previous
     * throws NullPointerException.
     */
    private void backAction(){

        switch (previous){

            case "pending":
                loadFragment(PendingOrdersFragment.newInstance(new Bundle()));
                break;

            case "home":
                loadFragment(HomeFragment.newInstance(new Bundle()));
                break;

            case "newOrder":
                loadFragment(NewOrderFragment.newInstance(new Bundle()));
                break;

            case "customerDetail":
                loadFragment(CustomerFragment.newInstance(new Bundle()));
                break;
        }

        AppMrg.CommonProducts.clear();
    }

    /**
     * Replaces the container and adds the change to the back stack, so the system back button can
     * return here.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    /**
     * Stores the total in the static fields and the panel label. When LiteShowPrice is "false" the
     * label shows zero while checkOutValue keeps the real total.
     */
    public void setTotalAmount(Double total) {
        Store_Config showPrice = AppMrg.getSpecificConfig("LiteShowPrice");

        this.checkOutValue = total;
        tvCheckoutAmount.setText(NumberConvert.currencyFormat(total));
        amount = total;

        if(showPrice.getValue().equals("false")){
            tvCheckoutAmount.setText(NumberConvert.currencyFormat(0.0));
        }else{
            tvCheckoutAmount.setText(NumberConvert.currencyFormat(checkOutValue));
        }

        // In UPC mode an adapter is created if none exists yet.
        if(isSearchUpc && adapter == null){
            adapter = new ListProductAdapter(mContext, listSearch, listBackup);
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Sums listBackup, so items hidden by filters still count. Only items with a non-null total,
     * total at least 0 and quantity above 0 count. Example: A qty 2 total 10.00, B qty 1 total
     * 4.50, C qty 0 gives amount 14.50, quantity 3 and 2 lines.
     */
    private void setBalance(){
        Store_Config showPrice = AppMrg.getSpecificConfig("LiteShowPrice");

        Double amountTemp = 0.0;
        int quantityTemp = 0, totalLine = 0;

        Log.i("Totalamount", "Totalamount B: "+totalAmount);

        for (int i = 0; i < listBackup.size(); i++) {
            if (listBackup.get(i).getTotalAmount() != null && listBackup.get(i).getCantProduct() != null) {
                if (listBackup.get(i).getTotalAmount() >= 0 && listBackup.get(i).getCantProduct() > 0) {
                    amountTemp = amountTemp + listBackup.get(i).getTotalAmount();
                    quantityTemp = quantityTemp + listBackup.get(i).getCantProduct();
                    totalLine = totalLine + 1;
                }
            }
        }

        Log.i("Totalamount", "total: "+amountTemp);

        // When prices are hidden the totals are made INVISIBLE, which keeps their layout space.
        if(showPrice.getValue().equals("false")){
            tvTotal.setVisibility(View.INVISIBLE);
            tvAmountBalance.setVisibility(View.INVISIBLE);
        }else{
            tvTotal.setVisibility(View.VISIBLE);
            tvAmountBalance.setVisibility(View.VISIBLE);
        }

        tvAmountBalance.setText(NumberConvert.currencyFormat(amountTemp));
        tvTotal.setText(NumberConvert.currencyFormat(amountTemp));
        tvQuantity.setText(String.valueOf(quantityTemp));
        tvTotalLine.setText(String.valueOf(totalLine));
        btniconLine.setText(String.valueOf(totalLine));

        // These fields are the ones approve, save and the back button check, so they must follow
        // the on-screen totals.
        totalAmount = amountTemp;
        qtyLine = totalLine;

        Log.i("credit", "credit: "+newObj.getCreditLine());
    }

    /**
     * Builds a new stored order for the current customer with the given status, makes it
     * currentOrder and orderToSync, then stores its lines and the order.
     */
    private void insertData(Integer statusOrder) {

        Log.i("Totalamount", "Totalamount: "+totalAmount);
        Log.i("Totalamount", "amount: "+amount);

        List<Store_Item> list = new ArrayList<>(adapter.getListBackup());

        Date date = DateConvert.getTodayDate();
        Integer accountId = this.newObj.getAccountId();
        Store_OrderReq objRecord = new Store_OrderReq();
        RealmList<Store_OrderReqItem> realmList = new RealmList<Store_OrderReqItem>();

        // The next free order id comes from the data handler; a result of 0 or less becomes 1, and
        // the same id is used as the local order id.
        int orderReqId = AppMrg.sharedAppMrg().commonDataHandler.nextId(Store_OrderReq.class, "orderReqId");
        if(orderReqId <= 0){
            orderReqId = 1;
        }

        objRecord.setOrderReqId(orderReqId);
        objRecord.setOrderCentralId(0);
        objRecord.setOrderTypeId(1);
        objRecord.setStatusId(statusOrder);
        objRecord.setAccountId(accountId);
        objRecord.setContacId(this.newObj.getPrimaryContactId());
        objRecord.setDistributorId(1);
        objRecord.setCompanyName(this.newObj.getName());
        objRecord.setContactName(this.newObj.getContactName());
        objRecord.setBillTo(this.newObj.getBillAddress());
        objRecord.setShipTo(this.newObj.getShipAddress());
        // Ship date is one day after today.
        objRecord.setShipDate(addDaystoDate(date, 1));
        objRecord.setOrderReqDate(date);
        objRecord.setTotalAmount(totalAmount);
        objRecord.setInsertDateTime(date);
        objRecord.setModifyDateTime(date);
        objRecord.setMemo(noteOrder);
        objRecord.setLocalOrderId(orderReqId);
        objRecord.setSavedStatus(0);

        // A reopened order keeps currentOrder's signature; a new one takes the last signature from
        // setSignature, which may be null.
        if (reorder) {
            objRecord.setSignature(currentOrder.getSignature());
        } else {
            objRecord.setSignature(signtureBase64);
        }

        objRecord.setLocalOrderId(orderReqId);
        currentOrder = objRecord;
        orderToSync = objRecord;

        Log.i("orderReqId", "currentOrder: "+currentOrder);
        Log.i("orderReqId", "orderReqId: "+orderReqId);

        int count = 0;
        // Lines are built from the adapter's full list with the same filter as setBalance. Line
        // numbers start at 1, and each line id is the nextId value plus its index: if nextId gives
        // 40 each time, three lines get 40, 41 and 42.
        for (int a = 0; a < list.size(); a++) {

            if (list.get(a).getTotalAmount() != null && list.get(a).getCantProduct() != null) {
                if (list.get(a).getTotalAmount() >= 0 && list.get(a).getCantProduct() > 0) {

                    Store_OrderReqItem objRec = new Store_OrderReqItem();
                    Integer idPUX = AppMrg.sharedAppMrg().commonDataHandler.nextId(Store_OrderReqItem.class, "orderReqItemXrefId");
                    objRec.setOrderReqItemXrefId(idPUX+count);
                    objRec.setOrderReqId(orderReqId);
                    objRec.setItemLineNumber(count + 1);
                    objRec.setCode(list.get(a).getCode());
                    objRec.setUpcCode(list.get(a).getUpcCode());
                    objRec.setName(list.get(a).getName());
                    objRec.setItemId(list.get(a).getItemId());
                    objRec.setQuantity(list.get(a).getCantProduct());
                    objRec.setUnitPrice(list.get(a).getListPrice());
                    objRec.setOrigPrice(list.get(a).getListPrice());
                    objRec.setPackSize(list.get(a).getPackSize());
                    // The category stored on a line is the item's category id as text, not its
                    // category name.
                    objRec.setCategory(list.get(a).getItemCategoryId().toString());
                    objRec.setChkPrice(list.get(a).getChkPrice());

                    realmList.add(objRec);
                    count++;
                }
            }
        }

        // Lines are stored only when there are any, while the order itself is always stored.
        if(realmList.size() > 0){
            detailListOrder = new ArrayList<>(realmList);
            AppMrg.baseInsertDataHandlerRecords(realmList);
        }

        AppMrg.baseInsertDataHandlerObject(objRecord);
    }

    /**
     * Reads the stored order by currentOrder's id, sets total, dates, status and saved status,
     * removes its old lines and writes new ones from the adapter's full list; it returns true in
     * every case.
     */
    private boolean updateOrder(Integer statusOrder) {
        Date currentDate = Calendar.getInstance().getTime();
        Log.i("orderReqId", "OrderReqId" + currentOrder.getOrderReqId());

        Store_OrderReq order = AppMrg.sharedAppMrg().commonDataHandler.getSpecificOrderReq(currentOrder.getOrderReqId());
        order.setTotalAmount(totalAmount);
        order.setModifyDateTime(currentDate);
        order.setOrderReqDate(currentDate);
        order.setStatusId(statusOrder);
        // The memo dialog writes the memo on currentOrder too, and it stays there when a new
        // checkout screen (after the cart, or for a reopened order) starts with an empty noteOrder.
        order.setMemo(currentOrder.getMemo());
        order.setSavedStatus(statusOrder);

        // A null signature on currentOrder leaves the stored one in place.
        if (currentOrder.getSignature() != null) {
            order.setSignature(currentOrder.getSignature());
        }

        // Old lines are removed before new ones are inserted, so items whose quantity went back to
        // zero disappear from the stored order.
        AppMrg.removeItems(currentOrder.getOrderReqId());

        int count = 0;

        List<Store_Item> listSaved = new ArrayList<>(adapter.getListBackup());
        RealmList<Store_OrderReqItem> realmList = new RealmList<>();

        for (int a = 0; a < listSaved.size(); a++) {

            if (listSaved.get(a).getTotalAmount() != null && listSaved.get(a).getCantProduct() != null) {
                if (listSaved.get(a).getTotalAmount() >= 0 && listSaved.get(a).getCantProduct() > 0) {

                    Store_OrderReqItem objRec = new Store_OrderReqItem();
                    Integer idPUX = AppMrg.sharedAppMrg().commonDataHandler.nextId(Store_OrderReqItem.class, "orderReqItemXrefId");
                    objRec.setOrderReqItemXrefId(idPUX+count);
                    objRec.setOrderReqId(currentOrder.getOrderReqId());
                    objRec.setItemLineNumber(count + 1);
                    objRec.setCode(listSaved.get(a).getCode());
                    objRec.setUpcCode(listSaved.get(a).getUpcCode());
                    objRec.setName(listSaved.get(a).getName());
                    objRec.setItemId(listSaved.get(a).getItemId());
                    objRec.setQuantity(listSaved.get(a).getCantProduct());
                    objRec.setUnitPrice(listSaved.get(a).getListPrice());
                    objRec.setOrigPrice(listSaved.get(a).getListPrice());
                    objRec.setCategory(listSaved.get(a).getItemCategoryId().toString());
                    objRec.setPackSize(listSaved.get(a).getPackSize());
                    objRec.setChkPrice(listSaved.get(a).getChkPrice());

                    realmList.add(objRec);
                    Log.i("orderReqId", "product item: " + objRec.getName());
                    count++;
                }
            }
        }

        AppMrg.baseInsertDataHandlerRecords(realmList);

        detailListOrder = new ArrayList<>(realmList);
        AppMrg.baseInsertDataHandlerObject(order);
        return true;
    }

    /**
     * Called with the new Base64 signature. For a saved order it refreshes the stored dates, then
     * replaces the stored row with it. For a reorder it writes the signature on currentOrder and
     * saves through the fragment instance kept in AppMrg. isSaved is unboxed here and needs a
     * value.
     */
    public static void setSignature(String signedBase64){
        Date currentDate = Calendar.getInstance().getTime();
        signtureBase64 = signedBase64;

        if(isSaved){
            Log.i("canvas", "OrderReqId Sig: " + currentOrder.getOrderReqId());

            Store_OrderReq orderReqByID = AppMrg.sharedAppMrg().commonDataHandler.getSpecificOrderReq(currentOrder.getOrderReqId());
            orderReqByID.setModifyDateTime(currentDate);
            orderReqByID.setOrderReqDate(currentDate);
            currentOrder = orderReqByID;
            AppMrg.sharedAppMrg().commonDataHandler.removeOldOrderReq(currentOrder.getOrderReqId());
            AppMrg.baseInsertDataHandlerObject(orderReqByID);
        }

        if(reorder){
            Log.i("canvas", "OrderReqId Reorder Sig: " + currentOrder.getOrderReqId());
            AppMrg.sharedAppMrg().commonDataHandler.realm.beginTransaction();
            currentOrder.setSignature(signedBase64);
            AppMrg.sharedAppMrg().commonDataHandler.realm.commitTransaction();

            AppMrg.sharedAppMrg().commonCheckoutFragment.saveOrUpdateOrderForRecover();
        }
    }

    private JSONObject makeJsonObject(Store_OrderReq objOrder, List<Store_OrderReqItem> listItem) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        for (int a = 0; a < listItem.size(); a++) {
            JSONObject jsonItem = new JSONObject();
            Store_OrderReqItem item = listItem.get(a);

            Log.i("syncIcon", "list: " + item.toString());

            try {
                jsonItem.put("orderReqId", item.getOrderReqId());
                jsonItem.put("lastPrice", item.getUnitPrice());
                jsonItem.put("itemId", item.getItemId());
                jsonItem.put("code", item.getCode());
                jsonItem.put("minOrderQty", 0);
                jsonItem.put("syncFlag", 0);
                jsonItem.put("miscAmount", 0);
                jsonItem.put("discount", 0);
                jsonItem.put("warehouseId", 0);
                jsonItem.put("orderReqItemXrefId", item.getOrderReqItemXrefId());
                jsonItem.put("miscPrice1", 0);
                jsonItem.put("upcCode", item.getUpcCode());
                jsonItem.put("name", item.getName());
                jsonItem.put("misc", "");
                jsonItem.put("miscPrice2", 0);
                jsonItem.put("tax1Amount", 0);
                jsonItem.put("packSize", item.getPackSize());
                jsonItem.put("qty", item.getQuantity());
                jsonItem.put("tax2Amount", 0);
                jsonItem.put("isVoid", false);
                jsonItem.put("parentId", 0);
                jsonItem.put("itemLineNumber", item.getItemLineNumber());
                jsonItem.put("unitTypeId", 0);
                jsonItem.put("unitPrice", item.getUnitPrice());
                jsonItem.put("miscId", 0);
                jsonItem.put("itemStatusId", 0);
                jsonItem.put("origPrice", item.getOrigPrice());

            } catch (JSONException e) {
                e.printStackTrace();
                Log.i("syncIcon", "JSONException: " + e);
            }

            jsonArray.put(jsonItem);
        }

        try {

            jsonObject.put("distributorId", objOrder.getDistributorId());
            jsonObject.put("insertDateTime", convertDatetoString(objOrder.getInsertDateTime()));
            jsonObject.put("orderId", 0);
            jsonObject.put("contactId", objOrder.getContacId());
            jsonObject.put("toPrint", "");
            jsonObject.put("userDeviceId", 0);
            jsonObject.put("misc2Id", 0);
            jsonObject.put("accontStartEndTimeId", 0);
            jsonObject.put("accountId", objOrder.getAccountId());
            jsonObject.put("paymentAmount", objOrder.getTotalAmount());
            jsonObject.put("billTo", objOrder.getBillTo());
            jsonObject.put("isVoid", false);
            jsonObject.put("modifyDateTime", convertDatetoString(objOrder.getModifyDateTime()));
            jsonObject.put("miscTxt", "");
            jsonObject.put("detail", jsonArray);
            jsonObject.put("taxAmount", 0);
            jsonObject.put("orderReqId", objOrder.getOrderReqId());
            jsonObject.put("email", "");
            jsonObject.put("customerPo", "");
            jsonObject.put("shipDate", convertDatetoString(objOrder.getShipDate()));
            jsonObject.put("minOrderQty", 0);
            jsonObject.put("invoiceId", 0);
            jsonObject.put("statusId", objOrder.getStatusId());
            jsonObject.put("orderTypeId", objOrder.getOrderTypeId());
            jsonObject.put("miscId", 0);
            jsonObject.put("orderReqDate", convertDatetoString(objOrder.getOrderReqDate()));
            jsonObject.put("paymentId", 0);
            jsonObject.put("refNumber", "");
            jsonObject.put("totalAmount", objOrder.getTotalAmount());
            jsonObject.put("discountAmount", 0);
            jsonObject.put("fax", "");
            jsonObject.put("accountMisc1", "");
            jsonObject.put("contactName", objOrder.getContactName());
            jsonObject.put("memo", objOrder.getMemo());
            jsonObject.put("companyName", objOrder.getCompanyName());
            jsonObject.put("shipTo", objOrder.getShipTo());
            jsonObject.put("syncFlag", false);

            if (objOrder.getSignature() != null) {
                jsonObject.put("signature", objOrder.getSignature());
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("jsonObject", "JSONException: " + e);
        }


        return jsonObject;
    }


    /**
     * Adds whole days through Calendar so month and year rolls are handled: one day after the 31st
     * of a month is the 1st of the next. A count of zero returns the same Date object.
     */
    private Date addDaystoDate(Date date, int days) {
        Date updated_Date;
        if (days == 0) {
            return date;
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_YEAR, days);
            updated_Date = cal.getTime();
        }
        return updated_Date;
    }

    private String convertDatetoString(Date n) {

        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        return dt.format(n);
    }

    ImageButton rowIcon;

    private void doSyncButtonAction(ReqCallback callback) {
        try {

            Map<String, String> headers = new HashMap<>();
            headers.put("content-type", "application/json; charset=UTF-8");
            headers.put("Authorization", "basic " + AppMrg.token);

            Log.i("CONNECTION", "Token present: " + (AppMrg.token != null));
            Log.i("orderReqId", "ORDER REQUEST ID: " + currentOrder.getOrderReqId());

            List<Store_OrderReqItem> list;
            list = new ArrayList<>(detailListOrder);
            Log.i("syncIcon", "list: " + list);
            Log.i("orderReqId", "list: " + list.size());

            JSONObject jsonObject = makeJsonObject(currentOrder, list);

            Log.i("syncIcon", "JSONObject: " + jsonObject.toString());

            if (AppMrg.sharedAppMrg().validateToken() == false) {
                Log.i("syncIcon", "TOKEN INVALIDO");
                Intent mainIntent = new Intent(mContext, AppMrg.sharedAppMrg().commonLoginActivity.getClass());
                mContext.startActivity(mainIntent);
            }

            AppMrg.performNewOrderRequest(jsonObject, callback, headers);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void customDialog(int failure) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.custom_error_dialog);
        dialog.setTitle(getString(R.string.nortevik));

        TextView text = dialog.findViewById(R.id.txt_message);

        switch (failure) {
            case _error_server:
                text.setText(getString(R.string.error_server));
                break;

            case _error_token:
                text.setText(getString(R.string.error_token));
                break;
        }

        Button dialogButton = dialog.findViewById(R.id.customDialogOk);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                LoginFragment.backView = "checkout";
                Bundle args = new Bundle();
                loadFragment(LoginFragment.newInstance(args));
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Jumps the list to the given adapter position without animation.
     */
    public void setOffset(int offset) {
        rv.scrollToPosition(offset);
    }

    /**
     * Handles both spinners, told apart by the parent's id; each returns early until its spinner
     * has been touched.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int itemPos, long id) {
        ImageView categoryIcon;
        searchView.clearFocus();

        if (parent.getId() == R.id.btnFilterCategory) {
            if(!flagFilterTouched) {
                return;
            } else {
                categoryIcon = btnFilterCategory.findViewById(R.id.imageViewItem);
            }

            // Position 0 ("All") turns the category filter off, clears the label and search text,
            // and shows every item again.
            if(itemPos == 0){
                isFilterCategory = false;
                AppMrg.selectedCategory = getString(R.string.all);
                searchView.setQuery("", false);
                categoryIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.black));
                tvCategorySelected.setText("");

                adapter.getFilter().filter("");
                adapter.notifyDataSetChanged();
            }else{
                isFilterCategory = true;

                // The category name is read from the selected row's text, stored in
                // AppMrg.selectedCategory, and the list is filtered again with an empty query.
                TextView categoryTv = view.findViewById(R.id.textViewItem);
                AppMrg.selectedCategory = categoryTv.getText().toString();
                searchView.setQuery("", false);


                adapter.getFilter().filter("");
                adapter.notifyDataSetChanged();


                categoryIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.red));
                tvCategorySelected.setText(AppMrg.selectedCategory);
            }
        }else if (parent.getId() == R.id.btnSortNewOrder){
            if(!flagSortTouched) return;

            // Sorts listSearch in place and records the sort name that changeSortAction uses
            // later. Position 0 also sets the adapter on the list again; positions 1 to 3 only
            // notify it.
            if (itemPos == 0) {
                Collections.sort(listSearch, new Comparator<Store_Item>() {
                    @Override
                    public int compare(Store_Item o1, Store_Item o2) {
                        return o1.getItemId().compareTo(o2.getItemId());
                    }
                });
                AppMrg.currentSort = "Clear";
                rv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            if (itemPos == 1) {
                Collections.sort(listSearch, new Comparator<Store_Item>() {
                    @Override
                    public int compare(Store_Item o1, Store_Item o2) {
                        return (o1.getName().compareTo(o2.getName()));
                    }
                });

                AppMrg.currentSort = "Product Name";
                adapter.notifyDataSetChanged();
            }

            if (itemPos == 2) {
                Collections.sort(listSearch, new Comparator<Store_Item>() {
                    @Override
                    public int compare(Store_Item o1, Store_Item o2) {
                        return (o1.getCode().compareTo(o2.getCode()));
                    }
                });

                AppMrg.currentSort = "Code";
                adapter.notifyDataSetChanged();
            }

            if (itemPos == 3) {
                Collections.sort(listSearch, new Comparator<Store_Item>() {
                    @Override
                    public int compare(Store_Item o1, Store_Item o2) {
                        return (o1.getCategory().compareTo(o2.getCategory()));
                    }
                });

                AppMrg.currentSort = "Category";
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Inserts a new order with status 1 when none exists, otherwise rewrites the lines of the
     * current one; other screens reach it through the instance in AppMrg.
     */
    public void saveOrUpdateOrderForRecover() {
        if (currentOrder == null) {
            insertData(1);
        } else {
            insertOrUpdateOrderForRecover();
        }
    }

    /**
     * Rewrites currentOrder's lines from listBackup and recomputes totalAmount and qtyLine the
     * same way as setBalance. Example: totals 6.00 and 3.00 with quantities above 0 give
     * totalAmount 9.00 and qtyLine 2.
     */
    private void insertOrUpdateOrderForRecover() {

        Log.i("orderReqId", "OrderReqId" + currentOrder.getOrderReqId());

        Store_OrderReq order = currentOrder;
        AppMrg.removeItems(currentOrder.getOrderReqId());
        int count = 0;

        List<Store_Item> listSaved = listBackup;

        Log.i("orderReqId", "DETAIL SIZE: " + listSaved.size());
        RealmList<Store_OrderReqItem> realmList = new RealmList<Store_OrderReqItem>();

        totalAmount = 0.0;
        qtyLine = 0;

        for (int a = 0; a < listSaved.size(); a++) {

            if (listSaved.get(a).getTotalAmount() != null && listSaved.get(a).getCantProduct() != null) {
                if (listSaved.get(a).getTotalAmount() >= 0 && listSaved.get(a).getCantProduct() > 0) {

                    Store_OrderReqItem objRec = new Store_OrderReqItem();
                    Integer idPUX = AppMrg.sharedAppMrg().commonDataHandler.nextId(Store_OrderReqItem.class, "orderReqItemXrefId");
                    objRec.setOrderReqItemXrefId(idPUX+count);
                    objRec.setOrderReqId(currentOrder.getOrderReqId());
                    objRec.setItemLineNumber(count + 1);
                    objRec.setCode(listSaved.get(a).getCode());
                    objRec.setUpcCode(listSaved.get(a).getUpcCode());
                    objRec.setName(listSaved.get(a).getName());
                    objRec.setItemId(listSaved.get(a).getItemId());
                    objRec.setQuantity(listSaved.get(a).getCantProduct());
                    objRec.setUnitPrice(listSaved.get(a).getListPrice());
                    objRec.setOrigPrice(listSaved.get(a).getListPrice());
                    objRec.setCategory(listSaved.get(a).getItemCategoryId().toString());
                    objRec.setPackSize(listSaved.get(a).getPackSize());
                    objRec.setChkPrice(listSaved.get(a).getChkPrice());

                    totalAmount = totalAmount + listBackup.get(a).getTotalAmount();
                    qtyLine = qtyLine + 1;

                    realmList.add(objRec);
                    Log.i("orderReqId", "product item: " + objRec.getName());
                    count++;
                }
            }
        }

        // The new total is set on the order inside a transaction on the shared Realm before the
        // lines and the order are stored.
        AppMrg.sharedAppMrg().commonDataHandler.realm.beginTransaction();
        order.setTotalAmount(totalAmount);
        AppMrg.sharedAppMrg().commonDataHandler.realm.commitTransaction();

        AppMrg.baseInsertDataHandlerRecords(realmList);

        detailListOrder = new ArrayList<>(realmList);
        AppMrg.baseInsertDataHandlerObject(order);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * An empty code plays the failure sound and stops at once.
     */
    private void searchUpc(String cod){
        if(cod.isEmpty()){
            AppMrg.sharedAppMrg().PlaySoundS(false, requireContext());
            return;
        }

        //Busca el objeto por su UPC
        boolean srcOk = false;
        String str1 = cod.toLowerCase();
        // Characters in this class are removed from both codes before comparing.
        String regex = "[!@#$%^&*(),.?\":{}|/_<>-]";

        for (int a = 0; a < adapter.getListBackup().size(); a++){
            Store_Item prod = adapter.getListBackup().get(a);
            String str2 = prod.getUpcCode().toLowerCase();
            String str1R = str1.trim().replaceAll(regex, "");

            // The scanned text is lower-cased, trimmed and stripped of those characters, then
            // compared with the item's UPC treated the same way, or looked up unchanged in the
            // alternative codes. Example: "0123-4567 " matches a UPC "0123.4567".
            if (str1R.equals(str2.trim().replaceAll(regex, "")) || prod.altUPCCodes.contains(str1R)) {
                srcOk = true;

                // With auto-add on, the first matching item gains one unit and its total is
                // recomputed from the list price, for example qty 2 at 3.00 becomes qty 3 with
                // total 9.00; the order is then saved. Otherwise the item's quantity keypad is
                // opened.
                if(AppMrg.upcAutoAddOne){
                    int amount = prod.getCantProduct() != null ? prod.getCantProduct() : 0;
                    prod.setTotalAmount(Double.valueOf(amount+1)*prod.getListPrice());
                    prod.setCantProduct(amount+1);
                    adapter.notifyItemChanged(a);
                    adapter.countTotalAmount(prod);
                    isEdited = true;
                    saveOrUpdateOrderForRecover();
                }else{
                    adapter.callExternalKeyPad(prod);
                }

                // Only the first match is used; the scroll is posted so it runs after the list has
                // handled the change.
                int pos = a;
                rv.post(() -> rv.scrollToPosition(pos));
                break;
            }
        }
        // The sound reports whether any item matched.
        AppMrg.sharedAppMrg().PlaySoundS(srcOk, requireContext());
    }



    /**
     * Scanner codes take the same path as a typed UPC submit, without touching the search box.
     */
    @Override
    public void getBarcodeBroadcast(String barcodeString) {
        searchUpc(barcodeString);
    }
}
