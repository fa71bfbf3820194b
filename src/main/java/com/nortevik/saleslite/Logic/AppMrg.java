/*
 * Keeps one process-wide AppMrg instance plus many static fields that screens read and write
 * directly, such as product and customer lists, session token, server URLs and display settings.
 * Outgoing network calls are built here as Vhttp requests (path, method, headers, body, callback)
 * and run on AsyncTask's thread pool, so each callback arrives asynchronously. Database access
 * goes through the singleton's DataHandler; initRealm hands it a Context, and every bridge method
 * reaches it through sharedAppMrg. clear() releases the sound players and drops the instance, so
 * the next sharedAppMrg call builds a new DataHandler that has not received setRealm until
 * initRealm runs again.
 */
package com.nortevik.saleslite.Logic;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.nortevik.saleslite.Activity.DetailsActivity;
import com.nortevik.saleslite.Activity.HomeActivity;
import com.nortevik.saleslite.Activity.LogActivity;
import com.nortevik.saleslite.Activity.LoginActivity;
import com.nortevik.saleslite.Activity.SignatureActivity;
import com.nortevik.saleslite.Activity.SyncActivity;
import com.nortevik.saleslite.Activity.TabActivity;
import com.nortevik.saleslite.Fragment.AboutFragment;
import com.nortevik.saleslite.Fragment.CartDetailFragment;
import com.nortevik.saleslite.Fragment.CheckoutFragment;
import com.nortevik.saleslite.Fragment.CustomerFragment;
import com.nortevik.saleslite.Fragment.DetailCustomerFragment;
import com.nortevik.saleslite.Fragment.HomeFragment;
import com.nortevik.saleslite.Fragment.LoginFragment;
import com.nortevik.saleslite.Fragment.NewOrderFragment;
import com.nortevik.saleslite.Fragment.OrderHistoryFragment;
import com.nortevik.saleslite.Fragment.PendingFragment;
import com.nortevik.saleslite.Fragment.PendingOrdersFragment;
import com.nortevik.saleslite.Fragment.SettingFragment;
import com.nortevik.saleslite.Fragment.SignatureFragment;
import com.nortevik.saleslite.Fragment.SyncFragment;
import com.nortevik.saleslite.MainActivity;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.Model.Store_Customer;
import com.nortevik.saleslite.Model.Store_Item;
import com.nortevik.saleslite.Model.Store_OrderReq;
import com.nortevik.saleslite.Model.Store_OrderReqItem;
import com.nortevik.saleslite.Model.Store_cFile;
import com.nortevik.saleslite.Model.Struct_ItemCustomer;
import com.nortevik.saleslite.Model.Struct_ItemLog;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Request.ReqCallback;
import com.nortevik.saleslite.Request.Vhttp;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class AppMrg implements CommonValue {
    public static String currentSort;
    /**
     * Shared product list that any screen can read or replace; it is separate from
     * listItemProduct, which setAllProducts rebuilds.
     */
    public static ArrayList<Store_Item> CommonProducts = new ArrayList<>();
    public static String sizeScreen;
    public static String language = "";
    public static String fontSize = "";
    public static String imgeProduct = "";
    public static String startDate = "";
    /**
     * Read elsewhere as a setting; nothing in this class changes it after its default of false.
     */
    public static boolean upcAutoAddOne = false;
    public static int offset = 0;
    public static ArrayList<Store_Item> listItemProduct = new ArrayList<>();
    /**
     * Filled by setAllCustomer with a detached copy of the stored customer records.
     */
    public static List<Store_Customer> listItemCustomer;
    /**
     * Static holder for pending orders; this class declares it but never assigns it.
     */
    public static List<Store_OrderReq> listPendingOrders;
    public static List CategoriesData = new ArrayList();
    public static Integer customerSize;
    /**
     * Static holders for the signed-in user's account id and role; this class never assigns them.
     */
    public static Integer userAccountId;
    public static String idRole;
    public static List<Struct_ItemCustomer> list = new ArrayList<>();
    public static List<Struct_ItemLog> listLog = new ArrayList<>();
    // RACKSPACE VARIABLES
    public static String AppURL;
    public static String WebserviceURL;
    public static String rackSpaceToken;
    public static String rackSpaceApi;
    public static String rackSpaceApiKey;
    public static String containerName;
    public static String lastSyncDate;
    public static String serverResponseDate;
    // END RACKSPACE VARIABLES
    public static boolean loginRequired = false;
    /**
     * Session token, loaded by validateUser from the "commonToken" config and sent as the
     * Authorization header by the sync*Directly methods.
     */
    public static String token;
    public static boolean isFirstStart = true;
    public static String selectedCategory = "";

    /**
     * Created lazily by sharedAppMrg and set back to null by clear().
     */
    private static AppMrg commonAppMrg;
    /**
     * Per-instance flags, so their values reset to false when clear() drops the instance and a new
     * one is built.
     */
    public boolean enabledZebraScanner = false;
    public boolean syncInProgress = false;
    public boolean isTablet = false;
    /**
     * Screen objects built with plain constructors in sharedAppMrg and reused by other code
     * through these fields until clear() runs.
     */
    public LoginActivity commonLoginActivity;
    public HomeActivity commonHomeActivity;
    public MainActivity commonMainActivity;
    public DataHandler commonDataHandler;
    public HomeFragment commonHomeFragment;
    public NewOrderFragment commonNewOrderFragment;
    public CheckoutFragment commonCheckoutFragment;
    public CustomerFragment commonCustomerFragment;
    public CartDetailFragment commonCartDetailFragment;
    public OrderHistoryFragment commonOrderHistoryFragment;
    public DetailCustomerFragment commonDetailFragment;
    public LogActivity commonLogActiviy;
    public SyncActivity commonSyncActivity;
    public SettingFragment commonSettingFragment;
    public PendingOrdersFragment commonPendingOrdersFragment;
    public AboutFragment commonAboutFragment;
    public SyncFragment commonSyncFragment;
    public TabActivity commonTabActivity;
    public PendingFragment commonPendingFragment;
    public LoginFragment commonLoginFragment;
    public SignatureFragment commonSignatureFragment;
    public SignatureActivity commonSignatureActivity;
    public DetailsActivity commonDetailsActivity;
    /**
     * Players created lazily by PlaySoundS on first use and released by clear().
     */
    MediaPlayer mpSuccess;
    MediaPlayer mpFailure;

    /**
     * Private so that instances come only from sharedAppMrg.
     */
    private AppMrg() {
    }

    /**
     * Builds the instance on first call, together with its DataHandler and one object for each
     * activity and fragment field; later calls return that same instance until clear() resets it.
     */
    public static AppMrg sharedAppMrg() {
        if (commonAppMrg == null) {
            commonAppMrg = new AppMrg();
            commonAppMrg.commonLoginActivity = new LoginActivity();
            commonAppMrg.commonSyncActivity = new SyncActivity();
            commonAppMrg.commonHomeActivity = new HomeActivity();
            commonAppMrg.commonMainActivity = new MainActivity();
            commonAppMrg.commonDataHandler  = new DataHandler();
            commonAppMrg.commonHomeFragment = new HomeFragment();
            commonAppMrg.commonNewOrderFragment = new NewOrderFragment();
            commonAppMrg.commonCustomerFragment = new CustomerFragment();
            commonAppMrg.commonSettingFragment = new SettingFragment();
            commonAppMrg.commonSyncFragment = new SyncFragment();
            commonAppMrg.commonDetailFragment = new DetailCustomerFragment();
            commonAppMrg.commonCartDetailFragment = new CartDetailFragment();
            commonAppMrg.commonCheckoutFragment = new CheckoutFragment();
            commonAppMrg.commonPendingOrdersFragment = new PendingOrdersFragment();
            commonAppMrg.commonAboutFragment = new AboutFragment();
            commonAppMrg.commonOrderHistoryFragment = new OrderHistoryFragment();
            commonAppMrg.commonPendingFragment = new PendingFragment();
            commonAppMrg.commonSignatureFragment = new SignatureFragment();
            commonAppMrg.commonLoginFragment = new LoginFragment();
            commonAppMrg.commonTabActivity = new TabActivity();
            commonAppMrg.commonLogActiviy = new LogActivity();
            commonAppMrg.commonSignatureActivity = new SignatureActivity();
            commonAppMrg.commonDetailsActivity = new DetailsActivity();
        }
        return commonAppMrg;
    }

    /**
     * Releases whichever players exist before dropping the instance; without the release their
     * native resources would stay held after the reference is gone.
     */
    public static void clear() {
        if (commonAppMrg != null && commonAppMrg.mpSuccess != null) commonAppMrg.mpSuccess.release();
        if (commonAppMrg != null && commonAppMrg.mpFailure != null) commonAppMrg.mpFailure.release();
        commonAppMrg = null;
    }

    public static void initRealm(Context context) {
        sharedAppMrg().commonDataHandler.setRealm(context);
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so the task runs on that
     * thread after interval milliseconds. The returned handle's invalidate removes the task if it
     * is still pending and has no effect once it has run.
     */
    public static TaskHandle setTimeout(final Runnable task, long interval) {
        final Handler h = new Handler();
        h.postDelayed(task, interval);
        return new TaskHandle() {
            @Override
            public void invalidate() {
                h.removeCallbacks(task);
            }
        };
    }

    /**
     * Returns true when a non-empty "lastLogin" config exists and, as a side effect, copies the
     * "commonToken" config value into the static token used by later requests. A missing or empty
     * login returns false and leaves token unchanged.
     */
    public static Boolean validateUser() {

        Store_Config currentUserLastLogin = AppMrg.getSpecificConfig("lastLogin");
        if (!(currentUserLastLogin == null || currentUserLastLogin.getValue().isEmpty())) {
            Store_Config currentUserToken = AppMrg.getSpecificConfig("commonToken");
            token = currentUserToken.getValue();
            return true;
        } else {
            return false;
        }
    }

    /**
     * On API 23 and above, the answer is whether the active network reports the validated
     * capability; with no active network the capabilities are null and the result stays false.
     * Older versions run a single ping and treat exit code 0 as online, while any exception leaves
     * the result false.
     */
    public static boolean isInternet(Context context) {

        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final ConnectivityManager connMgr = context.getSystemService(ConnectivityManager.class);
            final NetworkCapabilities capabilities = connMgr.getNetworkCapabilities(connMgr.getActiveNetwork());

            if (capabilities != null) {
                result = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        } else {
            try {
                Process ipProcess = Runtime.getRuntime().exec("ping -c 1 www.google.com");
                int exitValue = ipProcess.waitFor();
                result = exitValue == 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Replaces a null or empty argument with its built-in default, stores both values as
     * Store_Config rows named "AppURL" and "WebService" in one batch insert, then caches them in
     * the static fields. getURLServer later reads the "AppURL" row back by that same name.
     */
    public static void setURLServer(String urlApp, String urlWebservice) {
        if (urlApp == null || urlApp.isEmpty()) urlApp = "https://app.company.example";
        if (urlWebservice == null || urlWebservice.isEmpty()) {
            urlWebservice = "https://app.company.example/sqrlws/";
        }
        Store_Config url = new Store_Config();
        url.setName("AppURL");
        url.setValue(urlApp);
        Store_Config uWebservice = new Store_Config();
        uWebservice.setName("WebService");
        uWebservice.setValue(urlWebservice);
        RealmList<Store_Config> r = new RealmList<>();
        r.add(url);
        r.add(uWebservice);
        baseInsertDataHandlerRecords(r);
        AppURL = url.getValue();
        WebserviceURL = uWebservice.getValue();
    }

    /**
     * Uses the cached static value first. When the cache is empty it loads the stored "AppURL"
     * config, and it can still return null or empty if neither source has a value.
     */
    public static String getURLServer() {
        if (AppURL == null || AppURL.isEmpty()) {
            Store_Config appURL = AppMrg.getSpecificConfig("AppURL");
            if (appURL != null && appURL.getValue() != null && !appURL.getValue().isEmpty()) {
                AppURL = appURL.getValue();
            }
        }
        return AppURL;
    }

    //region => Serve Requests
    public static void performGetURLServerRequest(ReqCallback callback, String tenantId) {
        Vhttp request = new Vhttp();
        request.urlPath = String.format(Locale.getDefault(), "https://login.company.example/GetUrl.aspx?id=%s", tenantId);
        request.method = "GET";
        request.callback = callback;
        request.body = new JSONObject();
        request.isRequestURL = true;
        request.isWebServiceApi = false;
        request.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Uses a relative path, with the caller supplying every header; the JSON body is sent as
     * given.
     */
    public static void performLoginRequest(JSONObject body, ReqCallback callback, Map<String, String> headerList) {
        Log.i("CONNECTION", "AppMrg: login request");
        Vhttp request = new Vhttp();
        request.urlPath = "/api/Login";
        request.body = body;
        request.callback = callback;
        request.method = "POST";
        request.isWebServiceApi = false;
        request.headers.putAll(headerList);
        request.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches one page of a module: _top_Value from CommonValue is the page size, and offset
     * becomes $skip, so the caller pages forward by increasing offset, e.g. 0, then _top_Value,
     * then twice that. Only the four module names listed assign urlPath, and $count=true asks the
     * server to include the total count.
     */
    public static void performSyncProcessModules(ReqCallback callback, Map<String, String> headerList, String moduleName, Integer offset) {
        Vhttp apiRequest = new Vhttp();
        apiRequest.callback = callback;
        apiRequest.headers.putAll(headerList);
        apiRequest.method = "GET";
        apiRequest.isWebServiceApi = false;
        switch (moduleName) {
            case "Configurations":
                apiRequest.urlPath = "/odata/v1/config?$top=" + _top_Value + "&$skip=" + offset + "&$count=true";
                break;
            case "Catalog":
                apiRequest.urlPath = "/odata/v1/cFileImg?$top=" +  _top_Value + "&$skip=" + offset +  "&$count=true";
                break;
            case "Items":
                apiRequest.urlPath = "/odata/v1/item?$top=" + _top_Value + "&$skip=" + offset + "&$count=true";
                break;
            case "Customers":
                apiRequest.urlPath = "/odata/v1/account?$top=" + _top_Value + "&$skip=" + offset + "&$count=true";
                break;
        }
        apiRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Logs the full body but only the header keys, so header values are kept out of the log.
     */
    public static void performNewOrderRequest(JSONObject body, ReqCallback callback, Map<String, String> headerList) {
        Log.i("CONNECTION", "AppMrg: " + body);
        Log.i("CONNECTION", "hearderList: " + headerList.keySet());
        Vhttp request = new Vhttp();
        request.urlPath = "/odata/v1/order";
        request.headers.putAll(headerList);
        request.body = body;
        request.callback = callback;
        request.isWebServiceApi = false;
        request.method = "POST";
        request.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    //endregion

    //region => Old API

    private static String getLoginForOldApi() {
        Store_Config commonUser   = AppMrg.getSpecificConfig("lastLogin");
        Store_Config commonTenant = AppMrg.getSpecificConfig("tenantId");
        Store_Config commonPass = AppMrg.getSpecificConfig("pwEncripted");

        String userName       = "";
        String tenant         = "";
        String decodedPass    = "";

        if (commonUser != null && commonUser.getValue().length() > 0) {
            userName = commonUser.getValue();
        }
        if (commonTenant != null && commonTenant.getValue().length() > 0) {
            tenant = commonTenant.getValue();
        }
        if (commonPass != null && commonPass.getValue().length() > 0) {
            byte[] data = Base64.decode(commonPass.getValue(), Base64.DEFAULT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                decodedPass = new String(data, StandardCharsets.UTF_8);
            } else {
                try {
                    decodedPass = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return String.format(Locale.getDefault(), "id=%s&pw=%s&db=SQRL_%s", Uri.encode(userName), Uri.encode(decodedPass), tenant);
    }

    // Builds the stored procedure part of an old API query
    private static String getParamsOldApi(String method, String spGuid) {
        // For example, ("wpi_getCustomerHistory", "42") yields
        // "&spName=wpi_getCustomerHistory&params=42" followed by the fixed encoded suffix.
        return String.format(Locale.getDefault(), "&spName=%s&params=%s%s", method, spGuid, "%7C6%7C1");
    }


    /**
     * Requests the customer order history through the old web-service API. Contact, employee and
     * account ids come from stored configs, and any that are missing default to "0" so the query
     * is always complete.
     */
    public static void syncOrdersHistory(ReqCallback _callback) {
        Store_Config commonContact   = AppMrg.getSpecificConfig("contactId");
        Store_Config commonEmployee  = AppMrg.getSpecificConfig("employeeId");
        Store_Config commonAccountId = AppMrg.getSpecificConfig("UserAccountId");

        // set values by default
        if (commonEmployee == null) {
            commonEmployee = new Store_Config();
            commonEmployee.setName("employeeId");
            commonEmployee.setValue("0");
        } else if (commonEmployee.getValue().length() > 0 && commonEmployee.getValue().contains("<")) {
            commonEmployee.setValue("0");
        }
        if (commonContact == null) commonContact = new Store_Config("contactId", "0", true);
        if (commonAccountId == null) commonAccountId = new Store_Config("UserAccountId", "0", true);

        // The final path joins, in order: the table name, the login string, these fixed flags with
        // the contact and employee ids, and the stored-procedure parameters that carry the account
        // id. The sub-URL is sent with isWebServiceApi set to true, unlike the OData calls.
        String uriSpecifics = String.format(Locale.getDefault(), "&cContactId=%s&cEmployeeId=%s&spltid=1&v=112&isViasqlClassic=1&appId=1", commonContact.getValue(), commonEmployee.getValue());
        String uriSpCol    = getParamsOldApi("wpi_getCustomerHistory", String.format(Locale.getDefault(), "%s", commonAccountId.getValue()));
        String oldApiSubUrl = String.format(Locale.getDefault(), "table=%s&%s&%s%s", "wpi_getCustomerHistory", getLoginForOldApi(), uriSpecifics, uriSpCol);

        Vhttp apiRequest = new Vhttp();
        apiRequest.callback = _callback;
        apiRequest.isWebServiceApi = true;
        apiRequest.method = "GET";
        apiRequest.urlPath =  oldApiSubUrl;
        apiRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches a single page of up to 2000 items, with the skip fixed at 0. The StartDate header
     * carries the stored "lastSyncItems" value when it is non-empty, so only items changed since
     * then are requested; otherwise a fixed fallback date is sent. The Authorization header uses
     * the static token, which validateUser fills.
     */
    public static void syncItemsDirectly(ReqCallback callback) {
        Map<String, String> headerList = new HashMap<>();
        headerList.put("content-type", "application/json");
        headerList.put("Authorization", "basic " + AppMrg.token);
        Vhttp apiRequest = new Vhttp();
        apiRequest.isWebServiceApi = false;
        apiRequest.callback = callback;
        apiRequest.headers.putAll(headerList);
        apiRequest.method = "GET";
        apiRequest.urlPath = "/odata/v1/item?$top=" + "2000" + "&$skip=" + 0 + "&$count=" + true;
        Store_Config lastSyncItems = AppMrg.getSpecificConfig("lastSyncItems");
        String date = "Sun, 31 Dec 1899 18:00:59 GMT";
        if (lastSyncItems != null && lastSyncItems.getValue().length() > 0) {
            date =  lastSyncItems.getValue();
        }
        apiRequest.headers.put("StartDate", date);
        apiRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same shape as syncItemsDirectly, but for the config module. StartDate is always the fixed
     * fallback date, so every call asks for the whole config set, up to 2000 rows.
     */
    public static void syncConfigsDirectly(ReqCallback callback) {
        Map<String, String> headerList = new HashMap<>();
        headerList.put("content-type", "application/json");
        headerList.put("Authorization", "basic " + AppMrg.token);
        Vhttp apiRequest = new Vhttp();
        apiRequest.isWebServiceApi = false;
        apiRequest.callback = callback;
        apiRequest.headers.putAll(headerList);
        apiRequest.method = "GET";
        apiRequest.urlPath = "/odata/v1/config?$top=" + "2000" + "&$skip=" + 0 + "&$count=" + true;
        AppMrg.getSpecificConfig("lastSyncItems");
        String date = "Sun, 31 Dec 1899 18:00:59 GMT";
        apiRequest.headers.put("StartDate", date);
        apiRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Catalog file images use a larger single page of 5000 and always send the fixed fallback
     * StartDate.
     */
    public static void syncFilesDirectly(ReqCallback callback) {
        Map<String, String> headerList = new HashMap<>();
        headerList.put("content-type", "application/json");
        headerList.put("Authorization", "basic " + AppMrg.token);
        Vhttp apiRequest = new Vhttp();
        apiRequest.isWebServiceApi = false;
        apiRequest.callback = callback;
        apiRequest.headers.putAll(headerList);
        apiRequest.method = "GET";
        apiRequest.urlPath = "/odata/v1/cFileImg?$top=" + "5000" + "&$skip=" + 0 + "&$count=" + true;

        String date = "Sun, 31 Dec 1899 18:00:59 GMT";
        apiRequest.headers.put("StartDate", date);

        apiRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //endregion

    //region => Database Bridge

    public static void baseInsertDataHandlerRecords(RealmList r) {
        sharedAppMrg().commonDataHandler.baseInsertRecordsDirectly(r);
    }

    public static void baseInsertDataHandlerObject(RealmObject obj) {
        sharedAppMrg().commonDataHandler.baseInsertOneDirectly(obj);
    }

    public static Store_Config getSpecificConfig(String name) {
        return sharedAppMrg().commonDataHandler.getStoreConfigObject(name);
    }

    public static Store_Config updateSpecificConfig(String name) {
        return sharedAppMrg().commonDataHandler.changeStoreConfigObject(name);
    }

    public static Store_Item getSpecificItem(Integer itemId) { return sharedAppMrg().commonDataHandler.getStoreItemObject(itemId); }

    public static Store_Customer getSpecificCustomer(Integer customerId) { return sharedAppMrg().commonDataHandler.getStoreCustomerObject(customerId); }

    public static List<Store_Customer> getAllCustomer() {
        return sharedAppMrg().commonDataHandler.getAllStoreCustomerRecords();
    }

    public static void setAllCustomer() {
        // The ArrayList copy gives callers a separate list, so changes to listItemCustomer do not
        // alter the list that DataHandler returned.
        listItemCustomer = new ArrayList<>(sharedAppMrg().commonDataHandler.getAllStoreCustomerRecords2());
    }

    /**
     * Caches the count from DataHandler in the static customerSize.
     */
    public static void setCustomerSize() {customerSize = sharedAppMrg().commonDataHandler.getCustomerSize();}

    /**
     * Replaces listItemProduct. The in-stock query is chosen only when the "LiteShowInStockOnly"
     * config equals exactly "true" (case-sensitive); a missing config or any other value loads all
     * items.
     */
    public static void setAllProducts() {
        Store_Config onlyShowInStock = AppMrg.getSpecificConfig("LiteShowInStockOnly");
        if (onlyShowInStock != null && onlyShowInStock.getValue().equals("true"))
            listItemProduct = new ArrayList<>(sharedAppMrg().commonDataHandler.getAllStoreItemRecordsInstock());
        else
            listItemProduct = new ArrayList<>(sharedAppMrg().commonDataHandler.getAllStoreItemRecords2());
    }

    public static List<Store_Item> getAllStoreItemRecords() {
        return sharedAppMrg().commonDataHandler.getAllStoreItemRecords2();
    }

    public static void removeItems(Integer currentOrderId) {
        sharedAppMrg().commonDataHandler.removeOldOrderItem(currentOrderId);
    }

    public static void removeOrderReq(Integer currentOrderId) {
        sharedAppMrg().commonDataHandler.removeOldOrderReq(currentOrderId);
    }

    public static void updateOrderReq(Store_OrderReq order) {
        sharedAppMrg().commonDataHandler.updateOrderReq(order);
    }

    public static void updateOrderReqItems(List<Store_OrderReqItem> items) {
        sharedAppMrg().commonDataHandler.updateOrderReqItems(items);
    }

    public static List<Store_OrderReqItem> getSpecificOrderReqItems(Integer orderId) {
        return sharedAppMrg().commonDataHandler.getOrderItemsForSync(orderId);
    }

    public static List<Store_OrderReq> getPendingOrders() { return sharedAppMrg().commonDataHandler.getAllPendingOrderRecords(); }

    public static List<Store_OrderReq> getPendingOrders2() {
        return sharedAppMrg().commonDataHandler.getAllPendingOrders2();
    }

    public static Integer countPendingOrders() {
        return sharedAppMrg().commonDataHandler.countPendingOrderRecords();
    }

    public static Integer countApprovedOrders() {
        return sharedAppMrg().commonDataHandler.countApprovedOrderRecords();
    }

    public static List<Store_OrderReq> getOrdersFromCustomer(Integer customerId) {
        return sharedAppMrg().commonDataHandler.getAllOrdersFromCustomer(customerId);
    }

    public static List<Store_OrderReqItem> getProductsFromOrderHistory(Integer orderCentralId) {
        return sharedAppMrg().commonDataHandler.getOrderItemsForHistory(orderCentralId);
    }

    public static Integer countOrdersFromCustomer(Integer customerId) {
        return sharedAppMrg().commonDataHandler.countOrdersFromCustomer(customerId);
    }

    public static List<Store_OrderReq> getOrdersByStatus(Integer statusId) {
        return sharedAppMrg().commonDataHandler.getAllOrdesByStatus(statusId);
    }

    public static Store_OrderReq getLastOrderAmount(Integer orderId) {
        return sharedAppMrg().commonDataHandler.getLasTotalAmount(orderId);
    }

    public static List<Store_cFile> getAllcFileRecords() {
        return sharedAppMrg().commonDataHandler.getAllStorecFileRecords();
    }

    public static Store_cFile getcFileRecord(String item) {
        return sharedAppMrg().commonDataHandler.getcFileRecord(item);
    }

    public static List<Store_OrderReq> getUnsavedOrder() {
        return sharedAppMrg().commonDataHandler.getUnSavedOrder();
    }

    /**
     * Records that a local order was accepted centrally: it loads the order and its items by the
     * local id, sets status id 3, the current time, the local ids and the central id cSIOrderId.
     * It then copies the central id onto every item. Items are fetched by currentOrderId before
     * anything is saved, and the order is saved before its items.
     */
    public static void updateOrderData(Integer cSIOrderId, Integer currentOrderId) {
        Date date = Calendar.getInstance().getTime();

        Store_OrderReq order = sharedAppMrg().commonDataHandler.getSpecificOrderReq(currentOrderId);
        order.setOrderReqId(currentOrderId);
        order.setStatusId(3);
        order.setLocalOrderId(currentOrderId);
        order.setOrderReqDate(date);
        order.setOrderCentralId(cSIOrderId);

        List<Store_OrderReqItem> items = sharedAppMrg().commonDataHandler.getOrderItemsForSync(currentOrderId);
        RealmList<Store_OrderReqItem> itemsToUpdate = new RealmList<>();

        for(int f = 0; f < items.size(); f++) {
            items.get(f).setOrderReqId(currentOrderId);
            items.get(f).setOrderCentralId(cSIOrderId);
            itemsToUpdate.add(items.get(f));
        }
        updateOrderReq(order);
        updateOrderReqItems(itemsToUpdate);
    }

    /**
     * Returned by setTimeout so that callers can cancel a pending task.
     */
    public interface TaskHandle {
        void invalidate();
    }
    //endregion

    public Boolean validateToken() {
        String dateExpire = AppMrg.getSpecificConfig("expriresDate").getValue();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");
            Date dateExp = sdf.parse(dateExpire); //TokenDate

            Date datenow = new Date();
            String formattedDate = sdf.format(datenow);
            Date dateC = sdf.parse(formattedDate); //DateNow

            Log.i("DATE", "dateExpire: " + dateExpire);
            Boolean validToken = dateC.before(dateExp);

            if (validToken) {
                Log.i("DATE", "TOKEN VALIDO");
                return true;
            } else {
                Log.i("DATE", "TOKEN NO VALIDO");
                return false;}

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts the service class through an explicit Intent from the given Context.
     */
    public static void startService(Context context) {
        Intent serviceIntent = new Intent(context, RackSpaceService.class);
        context.startService(serviceIntent);
    }

    /**
     * Creates both players from raw resources on the first call, using that call's Context. If the
     * selected sound is already playing, the call returns without restarting it, so rapid repeated
     * scans do not overlap or cut the sound short.
     */
    public void PlaySoundS(Boolean isSuccess, Context context) {
        if (mpSuccess == null)
            mpSuccess = MediaPlayer.create(context, R.raw.scan);
        if (mpFailure == null)
            mpFailure = MediaPlayer.create(context, R.raw.alert);

        if(isSuccess) {
            if (mpSuccess.isPlaying())
                return;
            mpSuccess.start();
        } else {
            if (mpFailure.isPlaying())
                return;
            mpFailure.start();
        }
    }
}
