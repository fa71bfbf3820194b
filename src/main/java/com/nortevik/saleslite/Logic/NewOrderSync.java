/*
 * Sends locally stored orders to the server, one request per order, and shows the outcome on a
 * floating bar in HomeActivity. makeJsonObject turns an order header and its line items into the
 * request body; SyncAction adds the headers, checks the token and hands the body to AppMrg, or
 * answers the callback itself with a 401. SyncMethodOrder starts one SyncAction per order and
 * counts the callbacks, updating local data on acceptance and showing a dialog on errors, until
 * every order has answered and the bar is removed. The bar views, the dialog and the fragment
 * manager live in static fields shared by every call, so a second run overwrites the first run's
 * references.
 */
package com.nortevik.saleslite.Logic;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.saleslite.Activity.HomeActivity;
import com.nortevik.saleslite.FontStyle;
import com.nortevik.saleslite.Fragment.LoginFragment;
import com.nortevik.saleslite.Model.Store_OrderReq;
import com.nortevik.saleslite.Model.Store_OrderReqItem;
import com.nortevik.saleslite.Model.Struct_ItemLog;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Request.ReqCallback;
import com.nortevik.saleslite.Utils.DateConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewOrderSync implements CommonValue {

     private static View lineSync;
     public static RelativeLayout SyncBar;
     public static TextView Text;
     /**
      * One dialog for the whole class; it is reset to null on dismissal, so the next error builds
      * a fresh one.
      */
     private static Dialog mDialog;
     /**
      * Read once, when the class initialises, and used for strings and colours; the dialog itself
      * is built from the context passed in.
      */
     private static Context mContext = FontStyle.getContext();
     /**
      * Set by SyncMethodOrder and read by loadFragment, so the token-error dialog depends on a
      * sync having started first.
      */
     public static FragmentManager fragmentManager;

    /**
     * Builds the header object and nests the line items under detail, in list order; many fields
     * the server expects are sent as fixed zeros, empty strings or false.
     */
    public static JSONObject makeJsonObject(Store_OrderReq currentOrder,List<Store_OrderReqItem> currentOrderItem) throws JSONException {

        //Create JSON array to send
        JSONArray mReq = new JSONArray();
        for (int i = 0; i < currentOrderItem.size(); i++) {
            JSONObject detailItem = new JSONObject();
            Store_OrderReqItem detailItemRecord = currentOrderItem.get(i);

            // A JSONException on one line is logged and the partly filled item is still added to
            // the array.
            try {
                detailItem.put("orderReqId", detailItemRecord.getOrderReqId());
                detailItem.put("itemLineNumber", detailItemRecord.getItemLineNumber());
                detailItem.put("warehouseId", 0);
                detailItem.put("unitTypeId", 0);
                detailItem.put("itemId", detailItemRecord.getItemId());
                detailItem.put("itemStatusId", 0);
                detailItem.put("parentId", 0);
                detailItem.put("code", detailItemRecord.getCode());
                detailItem.put("upcCode", detailItemRecord.getUpcCode());
                detailItem.put("name", detailItemRecord.getName());
                detailItem.put("packSize", detailItemRecord.getPackSize());
                detailItem.put("qty", detailItemRecord.getQuantity());
                detailItem.put("minOrderQty", 0);
                detailItem.put("syncFlag", 0);
                detailItem.put("discount", 0);
                detailItem.put("unitPrice", detailItemRecord.getUnitPrice());
                // lastPrice carries the same unit price as unitPrice.
                detailItem.put("lastPrice",detailItemRecord.getUnitPrice());
                detailItem.put("origPrice", detailItemRecord.getOrigPrice());
                detailItem.put("tax1Amount", 0);
                detailItem.put("tax2Amount", 0);
                detailItem.put("miscId", 0);
                detailItem.put("miscAmount", 0);
                detailItem.put("misc", "");
                detailItem.put("orderReqItemXrefId", detailItemRecord.getOrderReqItemXrefId());
                detailItem.put("isVoid", false);
                detailItem.put("miscPrice1", 0);
                detailItem.put("miscPrice2", 0);

            } catch (JSONException e) {
                e.printStackTrace();
                Log.i("syncIcon", "JSONException: " + e);
            }


            mReq.put(detailItem);
        }

         JSONObject orderReqH = new JSONObject();

            try {
                orderReqH.put("orderReqId", currentOrder.getOrderReqId());
                orderReqH.put("orderId", 0);
                orderReqH.put("refNumber", "");
                orderReqH.put("statusId", currentOrder.getStatusId());
                orderReqH.put("orderReqDate",  DateConvert.largeFormat(currentOrder.getOrderReqDate()));
                orderReqH.put("accountId", currentOrder.getAccountId());
                orderReqH.put("accontStartEndTimeId", 0);
                orderReqH.put("contactId", currentOrder.getContacId());
                orderReqH.put("paymentId", 0);
                // paymentAmount and totalAmount both carry the order total.
                orderReqH.put("paymentAmount", currentOrder.getTotalAmount());
                orderReqH.put("totalAmount", currentOrder.getTotalAmount());
                orderReqH.put("companyName", currentOrder.getCompanyName());
                orderReqH.put("contactName", currentOrder.getContactName());
                orderReqH.put("email", "");
                orderReqH.put("memo", currentOrder.getMemo());
                orderReqH.put("distributorId", currentOrder.getDistributorId());

                orderReqH.put("syncFlag", false);
                orderReqH.put("orderTypeId", currentOrder.getOrderTypeId());
                orderReqH.put("misc2Id", 0);
                orderReqH.put("invoiceId", 0);
                orderReqH.put("userDeviceId", 0);
                orderReqH.put("customerPo", "");
                orderReqH.put("miscId", 0);
                orderReqH.put("miscTxt", "");
                orderReqH.put("taxAmount", 0);
                orderReqH.put("discountAmount", 0);
                orderReqH.put("minOrderQty", 0);
                orderReqH.put("fax", "" );
                orderReqH.put("accountMisc1", "" );
                orderReqH.put("toPrint", "");
                orderReqH.put("billTo", currentOrder.getBillTo() );
                orderReqH.put("shipTo", currentOrder.getShipTo());
                orderReqH.put("shipDate", DateConvert.largeFormat(currentOrder.getShipDate()));

                orderReqH.put("isVoid", false)  ;
                orderReqH.put("modifyDateTime",  DateConvert.largeFormat(currentOrder.getModifyDateTime()));
                orderReqH.put("insertDateTime", DateConvert.largeFormat(currentOrder.getInsertDateTime()));
                orderReqH.put("detail", mReq);

                // When there is no signature the key is left out of the body entirely.
                if (currentOrder.getSignature() != null) {
                    orderReqH.put("signature", currentOrder.getSignature());
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.i("jsonObject", "JSONException: " + e);
            }
        return orderReqH;
    }

    private static void SyncAction(Store_OrderReq order, final ReqCallback callback) {
        try {
            JSONObject preSyncJSON;

            Map<String, String> headers = new HashMap<>();
            // Content type is JSON with a UTF-8 charset, and the token goes in Authorization
            // behind the word basic.
            headers.put(_header_contenType, _header_contenType_value + "; charset=UTF-8");
            headers.put(_header_authorization, "basic " + AppMrg.token);
            Log.i("CONNECTION", "Token: " + AppMrg.token );

            // Line items are read fresh from the database as detached copies, keyed by the order's
            // local orderReqId.
            List<Store_OrderReqItem> items =  AppMrg.sharedAppMrg().commonDataHandler.getOrderItemsForSync (order.getOrderReqId());
            preSyncJSON = makeJsonObject(order,items);
            Log.i("syncIcon", "JSONObject: " + preSyncJSON.toString() );

            // With an invalid token no request is sent and the callback gets a 401, so
            // SyncMethodOrder's counter still counts every order.
            boolean validToken = AppMrg.sharedAppMrg().validateToken();


            if (validToken) {
                AppMrg.performNewOrderRequest(preSyncJSON, callback, headers);
            } else {
                Log.i("syncIcon", "TOKEN INVALIDO: " + AppMrg.token );
                // A fail status, empty headers, a null body and code 401 route this order to the
                // token-error case in SyncMethodOrder.
                callback.onResponse(fail, new HashMap<>(), null, _error_token, "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void customDialog(int newCase, Context context ) {

        // The first caller's context builds the dialog, and later calls reuse it until it is reset
        // to null.
        if (mDialog == null) {
            mDialog = new Dialog(context);
        }

        // While a dialog is showing, further errors show nothing, so within a batch the first
        // error's message is the one displayed.
        if (!mDialog.isShowing()) {
            mDialog.setContentView(R.layout.custom_error_dialog);
            mDialog.setTitle(mContext.getString(R.string.nortevik));

            TextView text = mDialog.findViewById(R.id.txt_message);

            // Case 0 is the offline message, 500 the server error and 401 the token error; any
            // other code shows nothing.
            switch (newCase) {
                case 0:

                    String message = mContext.getString(R.string.error_offLine_order);
                    text.setText(message);
                    Button dialogButton = mDialog.findViewById(R.id.customDialogOk);
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                    });
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.show();
                    break;


                case _error_server:

                    message = mContext.getString(R.string.error_sync_background);
                    text.setText(message);
                    dialogButton = mDialog.findViewById(R.id.customDialogOk);
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                    });
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.show();
                    break;

                case _error_token:


                    message = mContext.getString(R.string.error_token_sync);
                    text.setText(message);
                    dialogButton = mDialog.findViewById(R.id.customDialogOk);
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                    });

                    // Besides the message, a token error sends the user to the login screen and
                    // tells it to come back to home afterwards.
                    LoginFragment.backView = _home;
                    loadFragment( AppMrg.sharedAppMrg().commonLoginFragment );
                    mDialog.setCanceledOnTouchOutside(false);

                    mDialog.show();

                default:
                    break;

            }
        }


    }


    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    // SYNC ORDERS METHOD CALLER
    public static void SyncMethodOrder(List<Store_OrderReq> items, Context context, FragmentManager fragment ) {

        // data gathers the server ids of accepted orders, and counter counts the callbacks; both
        // are final arrays so the anonymous callback can change them.
        final List<String> data = new ArrayList<>();
        final int[] counter = {0};

        // floating sync bar
        HomeActivity.addLineSync();

        // The bar views are found only after addLineSync has run, and they are kept in static
        // fields for the callbacks.
        SyncBar = HomeActivity.lineSync.findViewById(R.id.syncBar);
        Text = HomeActivity.lineSync.findViewById(R.id.Sync_Title);
        fragmentManager = fragment;

        // Each order gets its own callback, and tmp is captured per iteration, so the error logs
        // name the right local order id.
        for (int i = 0; i < items.size(); i++) {
            Store_OrderReq tmp = items.get(i);
            SyncAction(tmp, new ReqCallback () {

                @Override
                public void onResponse(String status, Map<String, String> headersRes, JSONObject mResObj, int statusCode, String reqKey) {
                    // The counter grows first, for every status code including ones no case
                    // handles, so the removal check below sees every answer.
                    counter[0] += 1;

                    switch (statusCode) {
                        case _new_order_created:

                            String orderId = null, orderReqId = null;

                            // With a null body, both ids stay null and the order is not treated as
                            // accepted.
                            if( mResObj  != null) {
                                try {
                                     orderId = mResObj.getString("orderId");
                                     orderReqId = mResObj.getString("orderReqId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i("JSON_Error", "JSONException: " + e);
                                }
                            }
                            else{
                                Log.i("JSON_Error", "JSONException: " + mResObj);
                            }


                            Log.i("multiselect_list", "data result-->state: " +  status + " orderId: " +  orderId + " orderReqId: " + orderReqId + " jsonObject: "  +  mResObj);

                            // A 201 counts as accepted only when the status string also matches
                            // success and both ids came back; otherwise the order stays waiting.
                            if( status.equals(success) && orderId != null && orderReqId != null ) {

                                // Both ids arrive as strings: orderReqId is the local id and
                                // orderId the server's, and updateOrderData takes the server id
                                // first.
                                Integer idOrderLocal   = Integer.valueOf(orderReqId);
                                Integer idOrder   = Integer.valueOf(orderId);

                                data.add( orderId );
                                AppMrg.listLog.add(new Struct_ItemLog(_orders, orderId, AppMrg.serverResponseDate));
                                AppMrg.updateOrderData( idOrder, idOrderLocal );
                                SyncBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_emma));
                                Text.setText( mContext.getString(R.string.order_send_done) );

                                AppMrg.countApprovedOrders();

                            }

                            break;

                        case _error_token:

                            // Sets loginRequired and logs 401, the sync label and the local id;
                            // for order 17 the text reads 401, then the label, then 17.
                            AppMrg.loginRequired = true;
                            AppMrg.listLog.add(new Struct_ItemLog(_errorSyncOrder, _error_token + " " + mContext.getString(R.string.newOrderSync) +  tmp.getOrderReqId().toString(), AppMrg.serverResponseDate));
                            SyncBar.setBackgroundColor(ContextCompat.getColor(FontStyle.getContext(), R.color.red));
                            Text.setText( mContext.getString(R.string.error_token_sync) );
                            customDialog(_error_token,context);

                            break;

                        case _error_server:

                            AppMrg.listLog.add(new Struct_ItemLog(_errorSyncOrder, _error_server + " " + FontStyle.getContext().getString(R.string.newOrderSync) +  tmp.getOrderReqId().toString(), AppMrg.serverResponseDate));
                            SyncBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red));
                            Text.setText( mContext.getString(R.string.error_server) );
                            customDialog(_error_server,context);

                            break;

                        // Code 0 means no connection: it shows the offline message, and unlike 401
                        // and 500 it adds no log entry.
                        case 0:

                            Text.setText( mContext.getString(R.string.error_offLine) );
                            SyncBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red));
                            customDialog(0,context);

                            break;
                    }

                    // The bar is removed once every order has answered; with an empty list no
                    // callback fires, so the bar added above stays.
                    if (counter[0] == items.size()) {
                        HomeActivity.removeLineSync();
                    }

                }
            });
        }
    }

  private static void loadFragment(Fragment fragmentHome) {

        // Uses the manager saved by SyncMethodOrder, so it must be set before any token error
        // arrives.
        FragmentManager fm = fragmentManager;
        // create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace the FrameLayout with new Fragment
        fragmentTransaction.replace(R.id.fragment_container, fragmentHome);
        // Adding to the back stack lets Back return from the login screen to the screen that was
        // replaced.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss(); // save the changes, also when the screen is in the background
    }
}
