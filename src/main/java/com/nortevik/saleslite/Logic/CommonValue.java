/*
 * Holds the app's shared constants: database file name and schema version, HTTP status codes and
 * header names, query field names, configuration keys and status strings. Fields of an interface
 * are implicitly public static final, so classes that implement it, such as DataHandler and
 * NewOrderSync, read them without qualification.
 */
package com.nortevik.saleslite.Logic;

import android.graphics.Color;

public interface CommonValue {

    /**
     * Both paging values end up as 1000, because the next line copies this one when the interface
     * is initialised; changing this line changes both.
     */
    Integer _skip_Value  = 1000;
    Integer _top_Value  =  _skip_Value;

    int whiteLiteValue = Color.parseColor("#14FFFFFF");
    String DATE_FORMAT_ORDER = "yyyy-MM-dd'T'HH:mm:ss";

    String DB_NAME = "salesDB.realm";
    String _font_size_small = "small";
    String _font_size_medium = "medium";
    String _font_size_large = "large";
    String _no_show_image = "noshow";
    String _show_image = "show";

    String _orders = "orders";
    String _cartDetail = "cartDetail";
    String _customerD = "customerDetail";

    String _login = "Login";
    String _home = "home";
    String _checkoutFr = "checkout";
    String _syncFr = "sync";
    String _pending = "pending";

    /**
     * Status codes compared with the statusCode handed to NewOrderSync's callback; 401 and 500
     * below also serve there as switch case labels.
     */
    int _success_request = 200;
    String _flag_Initial_date = "Sun, 31 Dec 1899 18:00:59 GMT";

    String _configRequest  = "Configurations";
    String _itemRequest = "Items";
    String _customerRequest = "Customers";

    String cFILE = "/Catalog";
    String cThumb = "/Thumb";

    String _string_data = "com.symbol.datawedge.data_string";
    String _scan_action = "nortevik.scan";
    String _web_config = "http://www.shop.example/";
    String _email_config = "info@shop.example";
    /**
     * DataHandler passes these field names to equalTo, so each must spell a model field exactly or
     * the query fails at runtime.
     */
    String _pk_name_config = "name";
    String _col_syncFlag_config = "syncFlag";
    String _col_value_config = "value";
    String _pk_itemId_item = "itemId";
    String _pk_accountId_customer = "accountId";

    String __Config_saved_history = "savedHistory";
    /** IDs saved in configuration table */
    String __config_serverResponseDate = "ServerResponseDate";
    String __config_userAccId = "UserAccountId";
    String __config_contactId = "contactId";
    String __config_employeeId = "employeeId";
    String __config_lastSync_items = "lastSyncItems";
    String __config_lastSync_customer = "lastSyncCustomer";
    String __config_lastSync_files = "lastSyncFiles";

    /**
     * Passed to schemaVersion in DataHandler.setRealm; raising it makes Realm run Migration when
     * it opens a file stored under a lower version.
     */
    long DB_VERSION = 2;

    /**
     * These int constants have literal initialisers, so they are compile-time constants and can be
     * switch labels; the Integer fields above could not.
     */
    int _error_token = 401;
    int _error_server = 500;
    String _cEmma = "emma";
    String _cGonzalo = "gonzalo";
    String _cLucio = "lucio";
    String _errorSyncOrder = "Sync error";
    String _method_get = "GET";
    String _method_post = "POST";
    String _idUserRol_config = "7";
    String _header_startDate = "StartDate";
    String _header_authorization = "Authorization";
    String _header_contenType = "content-type";
    String _header_contenType_value = "application/json";
    String _cFiledRequest = "Catalog";
    /**
     * Compared with equals against the status string the order callback receives, so spelling and
     * case must match exactly; fail is the status SyncAction reports when the token check fails.
     */
    String success = "SUCESS";
    String _newOrder = "newOrder";
    /**
     * HTTP 201 Created: SyncMethodOrder takes this answer as an accepted order.
     */
    int _new_order_created = 201;
    String fail = "FAIL";
    String DATE_FORMAT_HISTORY3 = "yyyy-MM-dd'T'HH:mm:ss.SS";
    /** regions available in rackspace */
    public static final String COUNTRY_US_AUTH_SERVER = "https://auth.api.rackspacecloud.com/v1.0";
    public static final String REGION_RS = "dfw1";
}
