/*
 * Runs a chained download from btn_sync. The configuration callback stores its records and starts
 * the items request. The items step saves __config_lastSync_items and starts the catalog file
 * request. The files step relinks item images, saves lastSyncDate and restarts RackSpaceService.
 * Every step uses a callback built by answer, so any non-200 status ends the chain where it
 * happens. progressDialog is shared by all three steps: it is shown once per tap and dismissed at
 * the end, on an error status or on a JSON failure.
 */
package com.nortevik.saleslite.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.nortevik.saleslite.Activity.SyncActivity;
import com.nortevik.saleslite.Activity.TabActivity;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Logic.RackSpaceService;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.Model.Store_cFile;
import com.nortevik.saleslite.Model.Struct_ItemLog;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Request.ReqCallback;
import com.nortevik.saleslite.Utils.DateConvert;
import com.nortevik.saleslite.databinding.FragmentSyncBinding;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The Sync tab's first page: btn_sync downloads the configuration, the items changed since
 * lastSyncItems and the catalog files again, stores them and restarts the image download.
 */
public class SyncFragment extends Fragment implements CommonValue {

    FragmentSyncBinding binding;
    Context mContext;
    /**
     * Built once per view and reused by every step of a run.
     */
    ProgressDialog progressDialog;

    public SyncFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSyncBinding.inflate(inflater, container, false);
        mContext = getActivity();

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.progressDialog));
        // Touching outside cannot close it, so it stays up until a step dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);

        binding.btnSync.setOnClickListener(v -> {
            progressDialog.show();
            // Configs come first: the items request is sent only from the configs' 200 branch,
            // after their records are stored.
            AppMrg.syncConfigsDirectly(answer(_configRequest, values -> {
                SyncActivity.storeRecords(_configRequest, values);
                AppMrg.syncItemsDirectly(answer(_itemRequest, this::storeItems));
            }));
        });

        return binding.getRoot();
    }

    /**
     * A store step that may throw JSONException; answer catches it, so the chain stops there with
     * the dialog closed.
     */
    private interface Store {
        void records(JSONArray values) throws JSONException;
    }

    /**
     * A 200 hands the answer's records on; 401 opens the login in HomeActivity, coming back here;
     * 500 and no connection show their error.
     */
    private ReqCallback answer(String module, Store store) {
        // The same lambda shape serves each request, and module names that request in the log
        // entries. Only the 200 branch runs store.records and so continues the chain.
        return (status, headers, body, statusCode, reqKey) -> {
            switch (statusCode) {
                case _success_request:
                    try {
                        // The log entry is added only after records returns without an exception,
                        // and it holds the count of values as text, e.g. "12" for a 12-element
                        // array.
                        store.records(body.getJSONArray("value"));
                        AppMrg.listLog.add(new Struct_ItemLog(module, String.valueOf(body.getJSONArray("value").length()), AppMrg.serverResponseDate));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i("CONNECTION", "JSONException error: " + e.getMessage());
                        progressDialog.dismiss();
                    }
                    break;
                // The token was refused: the run ends, listLog records the code and module, and
                // the user is sent to sign in.
                case _error_token:
                    progressDialog.dismiss();
                    AppMrg.listLog.add(new Struct_ItemLog(_errorSyncOrder, _error_token + " " + module, AppMrg.serverResponseDate));
                    Toast.makeText(mContext, getString(R.string.error_token_sync), Toast.LENGTH_SHORT).show();
                    LoginFragment.backView = _syncFr;
                    ((TabActivity) getActivity()).openHome("login");
                    break;
                // Status 0 means no answer at all; unlike the other failures it is shown but not
                // added to listLog.
                case 0:
                    showError(R.string.error_offLine);
                    break;
                // Every other status, 500 included, is logged with its code and module, e.g. a 503
                // on the items step logs "503 " followed by _itemRequest.
                default:
                    AppMrg.listLog.add(new Struct_ItemLog(_errorSyncOrder, statusCode + " " + module, AppMrg.serverResponseDate));
                    showError(R.string.error_server);
                    break;
            }
        };
    }

    /**
     * Runs inside the items 200 branch; the catalog file request starts only after the items are
     * stored and the date saved.
     */
    private void storeItems(JSONArray values) throws JSONException {
        SyncActivity.storeRecords(_itemRequest, values);

        // The items answer's date is where the next refresh starts from.
        AppMrg.baseInsertDataHandlerObject(new Store_Config(__config_lastSync_items, AppMrg.serverResponseDate, true));

        AppMrg.syncFilesDirectly(answer(_cFiledRequest, this::storeFiles));
    }

    private void storeFiles(JSONArray values) throws JSONException {
        SyncActivity.storeRecords(_cFiledRequest, values);

        // Stored items lose their image name when replaced, so every catalog file is linked again.
        List<Store_cFile> allFiles = AppMrg.getAllcFileRecords();
        for (int i = 0; i < allFiles.size(); i++) {
            AppMrg.sharedAppMrg().commonDataHandler.setImageNameItem(allFiles.get(i).getItemId(), allFiles.get(i).getNameFile());
        }

        // lastSyncDate is today's device date in medium format, not the server date kept for
        // items.
        AppMrg.baseInsertDataHandlerObject(new Store_Config("lastSyncDate", DateConvert.mediumFormat(DateConvert.getTodayDate()).toString(), true));

        // Stopped and started again so onStartCommand runs with the refreshed Store_cFile rows.
        mContext.stopService(new Intent(mContext, RackSpaceService.class));
        AppMrg.startService(mContext);

        progressDialog.dismiss();
        Toast.makeText(mContext, getString(R.string.tab_syncDone), Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the shared dialog and shows message in a modal alert whose only button is OK.
     */
    private void showError(int message) {
        progressDialog.dismiss();
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.nortevik))
                .setMessage(getString(message))
                .setPositiveButton("OK", (dialog, which) -> {
                })
                .show().setCanceledOnTouchOutside(false);
    }
}
