/*
 * Wraps a single Realm database instance and offers the app's reads and writes for configuration
 * rows, catalog items, customers, orders with their line items, and catalog files. setRealm must
 * run first, because every other method uses the realm field it fills. Reads either return live,
 * managed results tied to that instance and thread, or detached copies made by copyFromRealm that
 * can be edited freely and written back through the insertOrUpdate methods. Writes happen
 * synchronously, through executeTransaction or a manual begin and commit, or asynchronously
 * through baseInsertWithCallback. Order queries filter statusId 1 for pending orders and 2 for
 * approved ones.
 */
package com.nortevik.saleslite.Logic;

import android.content.Context;
import android.util.Log;

import com.nortevik.saleslite.Model.Migration;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.Model.Store_Customer;
import com.nortevik.saleslite.Model.Store_Item;
import com.nortevik.saleslite.Model.Store_OrderReq;
import com.nortevik.saleslite.Model.Store_OrderReqItem;
import com.nortevik.saleslite.Model.Store_cFile;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class DataHandler implements CommonValue{

    /** realm single instance */
    public Realm realm;

    /** Realm DB config and init */
    public void setRealm(Context context) {

        /** Init core instance */

        Realm.init(context);

        // The two allow flags let the synchronous queries and transactions in this class run on
        // the main thread; without them Realm rejects such calls there.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(CommonValue.DB_NAME)
                .schemaVersion(CommonValue.DB_VERSION)
                .migration(new Migration())
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .build();

        // After this, any Realm.getDefaultInstance() call elsewhere in the app opens the same file
        // with the same schema version and migration.
        Realm.setDefaultConfiguration(config);

        this.realm = Realm.getDefaultInstance();
    }

    /** Delete realm from application */
    public void deleteRealm() {
        try {

            // Realm deletes a file only when no instance of it is open, so the close must come
            // first; after this, setRealm must run again before any other method is used.
            this.realm.close();
            Realm.deleteRealm(realm.getConfiguration());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wraps the single object in a list so it can take the asynchronous path; the method returns
     * before the write is done.
     */
    public void baseInsertOneDirectly(RealmObject record){
        Log.i("DataHandler", "baseInsertOneDirectly");
        RealmList<RealmObject> realmList = new RealmList<>(record);
        baseInsertWithCallback(realmList);
    }

    public void baseInsertRecordsDirectly(RealmList records){
        baseInsertWithCallback(records);
    }

    /**
     * Generate a common insert query for Realm local DB
     */
    public void baseInsert(RealmList records ) {
        this.realm.beginTransaction() ;
        this.realm.copyToRealmOrUpdate(records);
        this.realm.commitTransaction();
    }

    public void baseInsertWithCallback( RealmList realmList ){
        // The transaction runs on a Realm background thread with its own instance, and this
        // instance sees the rows only later; a failure is only logged and the caller is never
        // told.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                // Rows whose primary key already exists are overwritten and the rest are inserted,
                // so the model classes passed here must declare a primary key.
                bgRealm.copyToRealmOrUpdate( realmList );
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Log.i("DataHandler", "onSuccess");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Log.i("DataHandler", "Error: " +  error);
            }
        });
    }

    // region START Config
    public RealmResults getAllStoreConfigRecords() {
        // The results are live: they update as the table changes and can only be used on this
        // thread while the realm stays open.
        RealmResults<Store_Config> result;
        result = realm.where( Store_Config.class).findAll();
        return result;
    }

    public Store_Config getStoreConfigObject(String configName){
        // findFirst yields null when no row has this name, and otherwise a managed object that can
        // only be changed inside a transaction.
        return realm.where(Store_Config.class).equalTo(_pk_name_config, configName).findFirst();
    }

    public Store_Config changeStoreConfigObject(String name){
        Store_Config result;
        result = realm.where(Store_Config.class).equalTo(_pk_name_config,name).findFirst();
        // The copy is detached, so a caller can edit it outside a transaction and save it back
        // through insertOrReplaceConfig; the lookup must find a row for this to work.
        return realm.copyFromRealm(result);
    }

    public void insertOrReplaceConfig (Store_Config conf){
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm db) {
                // insertOrUpdate matches rows on the primary key, so a configuration with an
                // existing name replaces that row.
                db.insertOrUpdate(conf);
            }
        });
    }
    // END  OF CONFIG OPERATIONS

    // region Item Object get operations
    public RealmResults getAllStoreItemRecords() {
        RealmResults<Store_Item> result;
        result = realm.where( Store_Item.class).findAll();

        return result;
    }

    public Store_Item getStoreItemObject(Integer sapId) {
        Store_Item result;
        result = realm.where(Store_Item.class).equalTo(_pk_itemId_item, sapId).findFirst();
        return result;
    }

    public List<Store_Item> getAllStoreItemRecords2() {
        RealmResults<Store_Item> result;
        result = realm.where( Store_Item.class).findAll();
        // Copies the whole table into memory as plain objects: a snapshot that does not follow
        // later changes.
        return realm.copyFromRealm(result);
    }

    public List<Store_Item> getAllStoreItemRecordsInstock() {
        RealmResults<Store_Item> result;
        result = realm.where( Store_Item.class)
                .greaterThan("inStock", 0.0).findAll();
        return realm.copyFromRealm(result);
    }
    // END  OF COMMONS OPERATION


    public List<Store_OrderReq> getAllPendingOrders2() {
        RealmResults<Store_OrderReq> result;
        result = realm.where( Store_OrderReq.class).equalTo("statusId", 1).findAll();
        return realm.copyFromRealm(result);
    }

    // region CUSTOMER OPERATIONS

    public List<Store_Customer> getAllStoreCustomerRecords() {
        RealmResults<Store_Customer> result;

        // The logged time spans only the findAll query, not the copyFromRealm below it.
        long start = System.currentTimeMillis();
        result = realm.where( Store_Customer.class).findAll();
        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;
        Log.i("REALM_EXEC", String.valueOf(timeElapsed));
        Log.i("REALM_EXEC", "exec -> getStoreItemObject");

        return realm.copyFromRealm(result);
    }

    public List<Store_Customer> getAllStoreCustomerRecords2() {
        RealmResults<Store_Customer> result;
        result = realm.where( Store_Customer.class).findAll();
        return realm.copyFromRealm(result);
    }

    public Integer getCustomerSize() {
        RealmResults<Store_Customer> result;
        result = realm.where( Store_Customer.class).findAll();
        return  result.size();
    }

    public Store_Customer getStoreCustomerObject(Integer accountId){

        Store_Customer result;
        result = realm.where(Store_Customer.class).equalTo(_pk_accountId_customer, accountId).findFirst();

        return realm.copyFromRealm(result);
    }

    // END  OF CUSTOMER OPERATION

    // region Order and Order Item Object get operations
    /**
     * Returns the next auto-increment value for the given primary key field
     * (1 when the table is empty).
     */
    public int nextId(final Class realmClass, final String idFieldName) {
        // A one-element array is used because the anonymous transaction class cannot assign to a
        // local variable of this method.
        final int[] id = new int[1];
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // max returns null on an empty table, which gives 1; otherwise the largest id plus
                // one, so 41 gives 42.
                Number currentIdNum = realm.where(realmClass).max(idFieldName);
                if (currentIdNum == null) {
                    id[0] = 1;
                } else {
                    id[0] = currentIdNum.intValue() + 1;
                }
            }
        });
        // The id is not reserved: calls made before a row with it is saved all return the same
        // value.
        return id[0];
    }

    public Store_OrderReq getSpecificHeaderBalance(Integer recordId) {
        // Returns the managed row, unlike getSpecificOrderReq below, which returns a detached copy
        // of the same query.
        return realm.where(Store_OrderReq.class).equalTo("orderReqId", recordId).findFirst();
    }

    public Store_OrderReq getSpecificOrderReq(Integer recordId) {
        Store_OrderReq result;
        result = realm.where(Store_OrderReq.class).equalTo("orderReqId", recordId).findFirst();
        return realm.copyFromRealm(result);
    }

    public RealmResults getAllHeaderBalance() {
        RealmResults<Store_OrderReq> result;
        result = realm.where( Store_OrderReq.class)
                .findAll();
        return result;
    }

    public List<Store_OrderReqItem> getOrderItemsForSync(Integer recordId) {
        RealmResults<Store_OrderReqItem> result;
        result = realm.where( Store_OrderReqItem.class).equalTo("orderReqId", recordId)
                .findAll();
        return realm.copyFromRealm(result);
    }

    public RealmResults getAllBodyBalance() {
        RealmResults<Store_OrderReqItem> result;
        result = realm.where( Store_OrderReqItem.class)
                .findAll();
        return result;
    }
    /**
     * This method will delete all the records from a specific table based on the orderReqId value
     */
    public void removeOldOrderItem(Integer orderReqId) {

        // The query runs outside the transaction and the deletion inside it; when no line has this
        // orderReqId the deletion does nothing.
        final RealmResults<Store_OrderReqItem> rows = realm.where(Store_OrderReqItem.class).equalTo("orderReqId", orderReqId).findAll();


        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(final Realm bgRealm) {

                rows.deleteAllFromRealm();

            }
        });
    }

    public boolean removeOrdersWithStatusId(Integer currenStatus) {

        // The flag turns true as soon as the transaction body runs, even when no order had that
        // status.
        final boolean[] result = {false};
        final RealmResults<Store_OrderReq> rows = realm.where(Store_OrderReq.class).equalTo("statusId", currenStatus ).findAll();

        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(final Realm bgRealm) {

                rows.deleteAllFromRealm();
                result[0] = true;

            }
        });

        return result[0];
    }


    public void removeOldOrderReq(Integer recordId) {

        final RealmResults<Store_OrderReq> rows = realm.where(Store_OrderReq.class).equalTo("orderReqId", recordId).findAll();

        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(final Realm bgRealm) {
                rows.deleteAllFromRealm();
            }
        });
    }

    public void updateOrderReq(Store_OrderReq orderHeader) {
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm db) {
                // Also accepts a detached header from getSpecificOrderReq, written back by its
                // primary key.
                db.insertOrUpdate(orderHeader);
            }
        });
    }

    public void updateOrderReqItems(List<Store_OrderReqItem> items) {
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm db) {
                // All items are written in one transaction, so either every item is saved or none
                // is.
                db.insertOrUpdate(items);
            }
        });
    }

    public List<Store_OrderReq> getUnSavedOrder(){
        // Returns the live results typed as a List, so the list tracks later changes to
        // savedStatus.
        return realm.where(Store_OrderReq.class).equalTo("savedStatus", 0).findAll();
    }

    public RealmResults getAllPendingOrderRecords() {
        RealmResults<Store_OrderReq> result;
        result = realm.where( Store_OrderReq.class).equalTo("statusId", 1).findAll();
        return result;
    }

    /**
     * Here you will select one or various register from a specific database table based on
     * specific criteria and the amount of records returned will be the value returned
     */
    public Integer countPendingOrderRecords(){
        RealmResults<Store_OrderReq> result;
        result =  realm.where( Store_OrderReq.class).equalTo("statusId", 1).findAll();
        return result.size();
    }

    /**
     * Here you will select one or various register from a specific database table based on
     * specific criteria and the amount of records returned will be the value returned
     */
    public Integer countApprovedOrderRecords(){
        RealmResults<Store_OrderReq> result;
        result =  realm.where( Store_OrderReq.class).equalTo("statusId", 2).findAll();
        return result.size();
    }


    public List<Store_OrderReq> getAllOrdesByStatus(Integer status) {
        RealmResults<Store_OrderReq> result;
        result = realm.where(Store_OrderReq.class).equalTo("statusId", status).findAll();
        return realm.copyFromRealm(result);
    }


    public RealmResults getAllOrdersFromCustomer(Integer customerId) {
        RealmResults<Store_OrderReq> result;
        result = realm.where(Store_OrderReq.class).equalTo("accountId", customerId).findAll();
        return result;
    }

    public List<Store_OrderReqItem> getOrderItemsForHistory(Integer recordId) {
        // Returns live results, whereas getOrderItemsForSync returns detached copies of the same
        // query.
        return  realm.where(Store_OrderReqItem.class).equalTo("orderReqId", recordId).findAll() ;
    }


    /**
     * Here you will select one or various register from a specific database table based on
     * specific criteria and the amount of records returned will be the value returned
     */
    public Integer countOrdersFromCustomer(Integer idCustomer){
        RealmResults<Store_OrderReq> result;
        result =  realm.where(Store_OrderReq.class).equalTo("accountId", idCustomer).findAll();
        return result.size();
    }

    /**
     * Returns the most recently modified approved order of the given customer
     */
    public Store_OrderReq getLasTotalAmount(Integer idCustomer) {
        RealmResults<Store_OrderReq> result;
        result = realm.where(Store_OrderReq.class).equalTo("accountId", idCustomer).equalTo("statusId", 2).findAll();
        // Among the customer's approved orders, sorting by modifyDateTime in descending order puts
        // the newest first, so of two orders changed at t1 and a later t2, the t2 order comes
        // back, as a managed object; null when there is none.
        return result.isEmpty() ? null : result.sort("modifyDateTime", Sort.DESCENDING).get(0);
    }
    // END  OF ORDER
    // region cFile OPERATIONS

   public List<Store_cFile> getAllStorecFileRecords() {
       RealmResults<Store_cFile> result;
       result = realm.where( Store_cFile.class).findAll();
       return realm.copyFromRealm(result);
   }

    public Store_cFile getcFileRecord(String CdicomImagenId) {
        // Looks the file up by nameFile; the result is managed, or null when no file has that
        // name.
        return realm.where(Store_cFile.class).equalTo("nameFile", CdicomImagenId).findFirst();
    }

    public void setImageNameItem(Integer itemId, String value) {
        // The item must exist; the setter changes the managed object directly, which needs the
        // open write transaction around it.
        Store_Item record = realm.where(Store_Item.class).equalTo("itemId", itemId).findFirst();
        realm.beginTransaction();
        record.setImageName(value);
        realm.commitTransaction();
    }

    // END  OF cFILES OPERATION
}
