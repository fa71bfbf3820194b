/*
 * Runs the login screen: it locks portrait, hides the action bar, swallows the back key and
 * pre-fills the user field with the last stored login. Pressing the login layout, or Done on the
 * password keyboard, validates both fields. If the user matches the stored one, requestURLServer
 * fetches the server URLs. respondRequestLogin then sends the credentials with device details,
 * stores the returned token and the config values derived from it, and navigates by the static
 * backView. A different user is first asked to confirm; changeUserAction then wipes local data and
 * restarts the main activity with the typed credentials.
 */
package com.nortevik.saleslite.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nortevik.saleslite.BuildConfig;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Logic.RackSpaceService;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Request.ReqCallback;
import com.nortevik.saleslite.Utils.DateConvert;
import com.nortevik.saleslite.Utils.InputEditText;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends Fragment implements CommonValue {

    View rootView;
    /**
     * EditText
     */
    public EditText edt_user, edt_pass;
    /**
     * Destination after a successful login, one of "checkout", "home", "sync" or "pending"; other
     * values keep the user here, and it must be non-null before backAction runs.
     */
    public static String backView;

    /**
     * Shown before the server URL request; cancelled there on failure, dismissed when the login
     * response arrives.
     */
    ProgressDialog progressDialog;

    /**
     * Button
     */
    RelativeLayout btnLogin;
    TextView tv_copyRighMessage;

    /**
     * Context
     */
    Context mContext;

    /**
     * Trimmed lastLogin value read in init; typed names are compared with it to choose between a
     * normal login and a user change.
     */
    String currentUser;


    public LoginFragment() {
    }

    public static LoginFragment newInstance(Bundle arguments) {
        LoginFragment fragment = new LoginFragment();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_login, container, false);
        mContext = rootView.getContext();

        // Locks the host activity to portrait; the setting lives on the activity, not on this
        // fragment.
        Objects.requireNonNull(getActivity())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        AppCompatActivity activity = (AppCompatActivity) getActivity();

        activity.getSupportActionBar().hide();

        rootView.setFocusableInTouchMode(true);

        rootView.requestFocus();

        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:


                            // Back is consumed with no action, so the hardware key cannot leave
                            // the login screen.
                            return true;
                    }
                }
                return false;
            }
        });


        init();

        return rootView;
    }


    private void requestURLServer(String userName) {
        // Login runs in two steps. The login request starts only after a 200 response has stored
        // AppURL and WebService. Any other status, or a 200 without them, just closes the progress
        // dialog.
        AppMrg.performGetURLServerRequest((req, headers, jsonObject, statusCode, description) -> {

            if (statusCode == _success_request) {

                try {
                    System.out.println(jsonObject.toString());
                    AppMrg.setURLServer(jsonObject.getString("AppURL"), jsonObject.getString("WebService"));
                    respondRequestLogin();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.cancel();
                }

            } else {
                progressDialog.cancel();
            }

        }, userName);

    }


    private void init() {


        btnLogin = rootView.findViewById(R.id.loginLayout);

        btnLogin.setOnClickListener(v -> {

            // The keyboard is closed before validation errors or any dialog appear.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(btnLogin.getWindowToken(), 0);

            if (validationCredenciales(edt_user, edt_pass)) {

                // Only the typed name is trimmed here, and currentUser was trimmed when read, so a
                // stored jdoe matches a typed "jdoe " but not "JDoe".
                if (currentUser.equals(edt_user.getText().toString().trim())) {

                    progressDialog.show();
                    // Touching outside must not close the progress dialog while the requests run.
                    progressDialog.setCanceledOnTouchOutside(false);

                    // The untrimmed field text goes to the URL lookup, while the login body later
                    // sends it trimmed.
                    requestURLServer(edt_user.getText().toString());


                } else {
                    // Switching user deletes local data, so it needs confirmation; No only closes
                    // the dialog and keeps everything.
                    new AlertDialog.Builder(mContext)
                            .setTitle(getString(R.string.nortevik))
                            .setMessage(getString(R.string.changeUser))
                            .setPositiveButton(getString(R.string.yes), (dialog, which) -> {

                                changeUserAction();
                            })
                            .setNegativeButton("No", (dialogInterface, i2) -> {

                            })
                            .show().setCanceledOnTouchOutside(false);
                }
            }

        });


        edt_user = rootView.findViewById(R.id.edtName);
        edt_pass = rootView.findViewById(R.id.edtPassword);
        tv_copyRighMessage = rootView.findViewById(R.id.txt_copyRight);


        // The email variation brings up an email keyboard, and both fields drop emoji through the
        // shared filter.
        edt_user.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        edt_user.setFilters(new InputFilter[]{InputEditText.getEditTextFilterEmoji()});

        edt_pass.setFilters(new InputFilter[]{InputEditText.getEditTextFilterEmoji()});

        // Created once here so both request steps share the same dialog.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.progressDialog));


        // Must run after edt_user is found; the stored last login is trimmed, kept for the user
        // comparison and used to prefill the field.
        currentUser = AppMrg.updateSpecificConfig("lastLogin").getValue().trim();
        edt_user.setText(currentUser);


        /**
         * escucha del botón listo del teclado
         */
        edt_pass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int id, KeyEvent event) {
                // Done on the password keyboard runs the same click handler as the button;
                // returning false lets the system still apply its default handling.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    btnLogin.callOnClick();
                }
                return false;
            }
        });

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void onStart() {
        super.onStart();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        tv_copyRighMessage.setText("Copyright © " + year + " " + getString(R.string.copyRigth));


    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    private void clearEdit() {
        edt_user.setText("");
        edt_pass.setText("");
    }


    /**
     * The user is checked first, so with both fields empty only the user field shows an error;
     * true only when both hold text, which may still be only spaces.
     */
    private Boolean validationCredenciales(EditText user, EditText pass) {

        if (TextUtils.isEmpty(user.getText())) {
            user.setError(getString(R.string.errorUserName));
            return false;

        } else if (TextUtils.isEmpty(pass.getText())) {
            pass.setError(getString(R.string.errorPassword));
            return false;
        } else {
            return true;
        }

    }


    private void doLoginButtonAction(final ReqCallback callback) {

        // installationId is the ANDROID_ID with "-1" appended, and appVersion is the build's
        // version code as a string.
        String android_id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

        String platform = "ANDROID " + Build.VERSION.RELEASE;
        String deviceName = Build.MODEL;
        String deviceOSVersion = Build.VERSION.RELEASE;
        String installationID = android_id + "-1";
        String version = String.valueOf(BuildConfig.VERSION_CODE);

        JSONObject params = new JSONObject();

        String userName = edt_user.getText().toString();
        String pass = edt_pass.getText().toString();

        // User and password are trimmed in the body; if building the JSON fails, the exception is
        // printed and no request is sent, so the callback does not run.
        try {

            params.put("user", userName.trim());
            params.put("password", pass.trim());
            params.put("deviceId", android_id);
            params.put("deviceOS", platform);
            params.put("deviceName", deviceName);
            params.put("deviceOSVersion", deviceOSVersion);
            params.put("installationId", installationID);
            params.put("appVersion", version);


            Map<String, String> headers = new HashMap<>();
            // Marks the body as JSON for the login request.
            headers.put("content-type", "application/json");

            AppMrg.performLoginRequest(params, callback, headers);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Collects config records in modelList and writes them with one call at the end. Token,
     * lastLogin and lastSyncDate are always included. The token is then Base64-decoded as UTF-8
     * JSON, and its expriresOn, tenantId, userId and installationId fields are copied into
     * configs.
     */
    private void setConfigData(String userName, String token) {

        RealmList<Store_Config> modelList = new RealmList<>();

        /**
         * token
         */
        Store_Config tokenConfig = AppMrg.updateSpecificConfig("commonToken");
        tokenConfig.setValue(token);

        /**
         * last login
         */
        Store_Config lastLogin = AppMrg.updateSpecificConfig("lastLogin");
        // Stores the untrimmed field text, while the next visit trims it when reading.
        lastLogin.setValue(userName);

        modelList.add(tokenConfig);
        modelList.add(lastLogin);


        /**
         * First Sync
         */
        Store_Config lastSync = AppMrg.updateSpecificConfig("lastSyncDate");

        // lastSyncDate starts as today's date in medium format.
        String textDateToday = DateConvert.mediumFormat(DateConvert.getTodayDate()).toString();

        lastSync.setValue(textDateToday);

        modelList.add(lastSync);



        byte[] data = Base64.decode(token, Base64.DEFAULT);
        String text = null;
        JSONObject jObject = null;

        // If parsing fails part way, the configs added before the failure stay in the list and are
        // still written below; later ones are skipped.
        try {


            text = new String(data, "UTF-8");
            jObject = new JSONObject(text);


            Store_Config config = AppMrg.updateSpecificConfig("expriresDate");

            config.setValue(jObject.getString("expriresOn"));
            modelList.add(config);

            Store_Config config2 = AppMrg.updateSpecificConfig("tenantId");
            config2.setValue(jObject.getString("tenantId"));
            modelList.add(config2);


            Store_Config config3 = AppMrg.updateSpecificConfig("userId");
            config3.setValue(jObject.getString("userId"));
            modelList.add(config3);

            Store_Config config4 = AppMrg.updateSpecificConfig("installationId");
            config4.setValue(jObject.getString("installationId"));
            modelList.add(config4);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppMrg.baseInsertDataHandlerRecords(modelList);


    }

    private void backAction() {

        // checkout and home replace the container with a fresh fragment on the back stack; sync
        // and pending start the tab activity class without finishing this one.
        switch (backView) {
            case "checkout":

                Bundle checkoutArgmnt = new Bundle();
                loadFragment(AppMrg.sharedAppMrg().commonCheckoutFragment.newInstance(checkoutArgmnt));
                break;

            case "home":


                Bundle home = new Bundle();
                loadFragment(AppMrg.sharedAppMrg().commonHomeFragment.newInstance(home));

                break;


            case "sync":

                Intent intent = new Intent(mContext, AppMrg.sharedAppMrg().commonTabActivity.getClass());
                mContext.startActivity(intent);


                break;


            case "pending":

                Intent intentPending = new Intent(mContext, AppMrg.sharedAppMrg().commonTabActivity.getClass());
                mContext.startActivity(intentPending);

                break;

        }

    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Order of the reset: Realm data deleted and start date cleared, background service stopped,
     * cached images removed, then AppMrg cleared before the main activity starts.
     */
    private void changeUserAction() {

        AppMrg.sharedAppMrg().commonDataHandler.deleteRealm();

        AppMrg.startDate = "";

        getActivity().stopService(new Intent(getActivity().getBaseContext(), RackSpaceService.class));// Stops the Service class
        String path = mContext.getFilesDir().toString() + "/Catalog";

        File imgCatalog = new File(path);
        if (imgCatalog.exists()) {
            // Files go first because File.delete only removes empty directories.
            for (File image : imgCatalog.listFiles()) image.delete();
            imgCatalog.delete();
        }

        path = mContext.getFilesDir().toString() + "/Thumb";

        imgCatalog = new File(path);
        if (imgCatalog.exists()) {
            for (File image : imgCatalog.listFiles()) image.delete();
            imgCatalog.delete();
        }

        AppMrg.clear();
        AppMrg.sharedAppMrg();

        Intent intent = new Intent(getActivity(), AppMrg.sharedAppMrg().commonMainActivity.getClass());
        // The typed name and password travel as extras, so the main activity receives the new
        // user's credentials.
        intent.putExtra("newUser", edt_user.getText().toString());
        intent.putExtra("newPw", edt_pass.getText().toString());

        mContext.startActivity(intent);
        // Finishing removes the login screen from the task once the main activity is started.
        getActivity().finish();


    }

    private void respondRequestLogin() {
        doLoginButtonAction((req, headers, jsonObject, statusCode, description) -> {

            // Closed first, so every status branch below runs without the dialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();

            }


            switch (statusCode) {
                // Status 0 is treated as no connection and shows the offline message.
                case 0:


                    new AlertDialog.Builder(mContext)
                            .setTitle(getString(R.string.nortevik))
                            .setMessage(getString(R.string.error_offLine))
                            .setPositiveButton("OK", (dialog, which) -> {

                            })
                            .show().setCanceledOnTouchOutside(false);


                    break;

                case _success_request:

                    Log.i("FINISHEDLOG", " jsonObject received: " + (jsonObject != null));


                    try {
                        // Only a non-empty token logs in; a missing token makes getString throw,
                        // and the message is shown in a toast. clearEdit below runs after this try
                        // in every case.
                        if (!jsonObject.getString("token").isEmpty()) {


                            /**
                             * Set token para los primeros Request, antes de guardar configData
                             *
                             */

                            AppMrg.token = jsonObject.getString("token");
                            AppMrg.loginRequired = false;

                            // Saves the session values before backAction leaves the screen.
                            setConfigData(edt_user.getText().toString(), jsonObject.getString("token"));

                            backAction();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.i("CONNECTION", "JSONException error: " + e);

                    }

                    clearEdit();
                    break;

                // Server and token errors share the credential message; any other status only
                // closes the dialog.
                case _error_server:
                case _error_token:

                    hideKeyboard();
                    Toast.makeText(mContext, getString(R.string.error_credential), Toast.LENGTH_SHORT).show();

                    break;

            }

        });

    }


    private void loadActivity(Class activity) {
        Intent intentLogin = new Intent(Realm.getApplicationContext(), activity);
        startActivity(intentLogin);
    }

    /**
     * Uses the root view's window token to close the keyboard wherever focus sits.
     */
    private void hideKeyboard() {

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

}
