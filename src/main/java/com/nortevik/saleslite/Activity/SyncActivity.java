/*
 * Downloads the modules one after another and in pages, using the server's total count to decide
 * when a module is finished. currentModule and offset are the shared cursor: requestModule reads
 * them, the response callback advances offset, and nextModule moves to the next module and resets
 * offset. Each page is requested only from the callback of the page before it, so there is never
 * more than one request at a time. The token error, status 0 and any other non-success status each
 * return to login with their own message.
 */
package com.nortevik.saleslite.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.Model.Store_Customer;
import com.nortevik.saleslite.Model.Store_Item;
import com.nortevik.saleslite.Model.Store_cFile;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Utils.DateConvert;
import com.nortevik.saleslite.databinding.ActivitySyncBinding;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * First sync after login. Downloads each module page by page, stores the records, links the
 * catalog images to their items, then starts the image download and opens home.
 */
public class SyncActivity extends AppCompatActivity implements CommonValue {

    ActivitySyncBinding binding;
    /**
     * The order here is the download order; each module is fully paged before the next one starts.
     */
    String[] modules = {_configRequest, _cFiledRequest, _itemRequest, _customerRequest};
    /**
     * Index into modules of the module now downloading.
     */
    int currentModule = 0;
    /**
     * Start of the next page; raised by _top_Value after each answer and reset to 0 by nextModule.
     */
    Integer offset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySyncBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The chain starts at modules[0] with offset 0.
        requestModule();
    }

    @Override
    public void onBackPressed() {
        // The back key never leaves this screen; the only exits are syncDone and backToLogin.
        return;
    }

    private void requestModule() {
        String module = modules[currentModule];
        binding.txtModule.setText(module);

        Map<String, String> headers = new HashMap<>();
        headers.put(_header_contenType, _header_contenType_value);
        // The token from AppMrg is sent after the word "basic".
        headers.put(_header_authorization, "basic " + AppMrg.token);

        // Asks for the module's page that starts at offset; the callback then decides whether to
        // fetch another page, move on, or go back to login.
        AppMrg.performSyncProcessModules((status, headersRes, responseBody, statusCode, reqKey) -> {
            switch (statusCode) {
                case _success_request:
                    try {
                        // The total number of records the module holds on the server, not the size
                        // of this page.
                        int count = responseBody.getInt("@odata.count");
                        storeRecords(module, responseBody.getJSONArray("value"));
                        // offset moves by the full page size, not by the number of records
                        // received. With a page size of 100 and a count of 250, the offsets run
                        // 100, 200, 300; the third answer shows 250 / 250, and 300 is not below
                        // 250, so the next module starts.
                        offset += _top_Value;

                        // min keeps the last page from showing more than the total.
                        int done = Math.min(offset, count);
                        binding.progressBar.setMax(count);
                        binding.progressBar.setProgress(done);
                        binding.txtProcess.setText(done + " / " + count);

                        if (offset < count) {
                            requestModule();
                        } else {
                            nextModule();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i("CONNECTION", "JSONException error: " + e.getMessage());
                    }
                    break;
                case _error_token:
                    backToLogin(R.string.error_token);
                    break;
                // A status of 0 is reported as being offline.
                case 0:
                    backToLogin(R.string.error_offLine);
                    break;
                // Any other status, for example 500, is reported as a server error.
                default:
                    backToLogin(R.string.error_server);
                    break;
            }
        }, headers, module, offset);
    }

    private void nextModule() {
        currentModule++;
        offset = 0;
        if (currentModule < modules.length) {
            requestModule();
        } else {
            syncDone();
        }
    }

    /**
     * Stores one answer's records of the module (CommonValue's names); SyncFragment's refresh uses
     * it too.
     */
    public static void storeRecords(String module, JSONArray values) throws JSONException {
        // The list is raw so that one list can hold whichever model type the module names. A
        // module name outside the four cases adds nothing, and the empty list is still passed to
        // the insert.
        RealmList records = new RealmList<>();

        for (int i = 0; i < values.length(); i++) {
            // A missing field makes getString, getInt and the other getters throw, which aborts
            // the whole answer, because nothing is inserted until the loop ends.
            JSONObject r = values.getJSONObject(i);
            switch (module) {
                case _configRequest:
                    records.add(new Store_Config(r.getString("name"), r.getString("value"), r.getBoolean("syncFlag")));
                    break;
                case _cFiledRequest:
                    Store_cFile file = new Store_cFile();
                    file.setNameFile(r.getString("nameFile"));
                    file.setItemId(r.getInt("itemId"));
                    records.add(file);
                    break;
                case _itemRequest:
                    Store_Item item = new Store_Item();
                    item.setItemId(r.getInt("itemId"));
                    item.setName(r.getString("name"));
                    item.setCode(r.getString("code"));
                    item.setUpcCode(r.getString("upcCode"));
                    item.setUpcCode2(r.getString("upcCode2"));
                    item.setCategory(r.getString("category"));
                    item.setItemCategoryId(r.getInt("itemCategoryId"));
                    item.setListPrice(r.getDouble("listPrice"));
                    item.setPackSize(r.getDouble("packSize"));
                    item.setInStock(r.getDouble("inStock"));
                    item.setChkPrice(r.getInt("chkPrice"));
                    records.add(item);
                    break;
                case _customerRequest:
                    Store_Customer customer = new Store_Customer();
                    customer.setAccountId(r.getInt("accountId"));
                    customer.setName(r.getString("name"));
                    customer.setContactName(r.getString("contactName"));
                    customer.setPrimaryContactId(r.getInt("primaryContactId"));
                    customer.setBillAddress(r.getString("billAddress"));
                    customer.setShipAddress(r.getString("shipAddress"));
                    customer.setCreditLine(r.getDouble("creditLine"));
                    customer.setAccountTerm(r.getString("accountTerm"));
                    customer.setPhone(r.getString("phone"));
                    customer.setAltPhone(r.getString("altPhone"));
                    customer.setEmail(r.getString("email"));
                    customer.setLastOrderAmount(r.getDouble("lastOrderAmount"));
                    records.add(customer);
                    break;
            }
        }

        // One insert per answer, made after every record in it has been parsed.
        AppMrg.baseInsertDataHandlerRecords(records);
    }

    private void syncDone() {
        // The catalog comes before the items, so the images are linked once every item is stored.
        List<Store_cFile> files = AppMrg.getAllcFileRecords();
        for (int i = 0; i < files.size(); i++) {
            AppMrg.sharedAppMrg().commonDataHandler.setImageNameItem(files.get(i).getItemId(), files.get(i).getNameFile());
        }

        // These flags are stored only after every module has finished. The three lastSync entries
        // share AppMrg.serverResponseDate, while lastSyncDate holds the device's own date.
        RealmList<Store_Config> configs = new RealmList<>();
        configs.add(new Store_Config("SyncDone", "true", true));
        configs.add(new Store_Config("lastSyncDate", DateConvert.mediumFormat(DateConvert.getTodayDate()).toString(), true));
        configs.add(new Store_Config(__config_lastSync_items, AppMrg.serverResponseDate, true));
        configs.add(new Store_Config(__config_lastSync_customer, AppMrg.serverResponseDate, true));
        configs.add(new Store_Config(__config_lastSync_files, AppMrg.serverResponseDate, true));
        AppMrg.baseInsertDataHandlerRecords(configs);

        AppMrg.setAllCustomer();

        AppMrg.startService(this);

        // Opening home is the last step, and loadActivity finishes this screen so it is not on the
        // back stack.
        loadActivity(AppMrg.sharedAppMrg().commonHomeActivity.getClass());
    }

    private void backToLogin(int message) {
        Toast.makeText(SyncActivity.this, getString(message), Toast.LENGTH_SHORT).show();
        loadActivity(AppMrg.sharedAppMrg().commonLoginActivity.getClass());
    }

    private void loadActivity(Class activity) {
        // Applies to both home and login: the target is started and this screen is finished.
        Intent intent = new Intent(getApplicationContext(), activity);
        startActivity(intent);
        finish();
    }
}
