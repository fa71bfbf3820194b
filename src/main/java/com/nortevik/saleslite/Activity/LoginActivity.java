/*
 * Collects a user name and password, checks that both are filled, then signs in in two steps: it
 * first asks the server for the tenant's app and web-service URLs, then posts the credentials with
 * device details to the login endpoint. On a successful reply, the token is Base64-decoded as
 * JSON, and its fields plus default settings are stored as config records before the sync screen
 * opens. If the typed name differs from the stored "lastLogin", a confirmation dialog wipes local
 * data and cached images and starts the main activity with the credentials in "newUser"/"newPw"
 * extras. When this screen is opened with those extras, it fills the fields and signs in at once.
 */
package com.nortevik.saleslite.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.saleslite.BuildConfig;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Logic.RackSpaceService;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Request.ReqCallback;
import com.nortevik.saleslite.Utils.DateConvert;
import com.nortevik.saleslite.Utils.InputEditText;
import com.nortevik.saleslite.databinding.ActivityLoginBinding;

import io.realm.RealmList;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity  implements CommonValue {

    ActivityLoginBinding binding;
    /**
     * One spinner is shared by both requests. It is shown before the URL request and dismissed or
     * cancelled by whichever step ends the flow.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Portrait is forced, so the screen keeps one layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        init();
    }

    private void init() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        binding.txtCopyRight.setText("Copyright \u00a9 "+year+" "+getString(R.string.copyRigth));
        int colorFilter = Color.parseColor("#C5C8D2");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progressDialog));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        binding.edtName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The same emoji filter is applied to both fields, so emoji cannot be typed into either
        // credential.
        binding.edtName.setFilters(new InputFilter[]{InputEditText.getEditTextFilterEmoji()});
        binding.edtPassword.setFilters(new InputFilter[]{InputEditText.getEditTextFilterEmoji()});
        binding.edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    doSend();
                    handle = true;
                }
                return handle;
            }
        });
        binding.edtName.setBackgroundResource(R.drawable.edit_bottom_line);
        binding.iconUser.setColorFilter(colorFilter);
        // Focus only changes styling: the green underline and icon tint mark the active field, and
        // the grey filter returns when focus leaves.
        binding.edtName.setOnFocusChangeListener((view, focused) -> {

            if (focused) {
                binding.edtName.setBackgroundResource(R.drawable.edit_bottom_line_green);
                binding.iconUser.setColorFilter(getResources().getColor(R.color.mainGreenNortevik));
            } else {
                binding.edtName.setBackgroundResource(R.drawable.edit_bottom_line);
                binding.iconUser.setColorFilter(colorFilter);
            }

        });

        binding.edtPassword.setOnFocusChangeListener((view, focused) -> {

            if (focused) {
                binding.edtPassword.setBackgroundResource(R.drawable.edit_bottom_line_green);
                binding.iconPw.setColorFilter(getResources().getColor(R.color.mainGreenNortevik));
            } else {
                binding.edtPassword.setBackgroundResource(R.drawable.edit_bottom_line);
                binding.iconPw.setColorFilter(colorFilter);
            }

        });

        // Only ACTION_DOWN is handled, so one Enter press submits once rather than on both key
        // down and key up. Returning true consumes the key.
        binding.edtPassword.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == EditorInfo.IME_ACTION_DONE)) {
                doSend();
                return true;
            }

            return false;
        });

        // Done and unspecified actions both submit. Unspecified is the same value as IME_NULL,
        // which Android reports for Enter. Returning false leaves the event to default handling.
        binding.edtPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_UNSPECIFIED == actionId) {
                doSend();
            }

            return false;
        });
        // Tapping the login layout submits with whatever is typed.
        binding.loginLayout.setOnClickListener((view)-> doSend());
        // These extras are present only when this screen is opened after a user switch. A null
        // password extra becomes empty text, so validation then stops the automatic submit.
        String intentU = getIntent().getStringExtra("newUser");
        String intentPw = getIntent().getStringExtra("newPw");
        if(intentU != null){
            binding.edtName.setText(intentU);
            binding.edtPassword.setText(intentPw);
            doSend();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed, so the login screen cannot be left without signing in.
        return;
    }

    /**
     * The flow only continues if both fields pass validation. The keyboard is hidden so it does
     * not cover the spinner or dialogs.
     */
    private void doSend(){
        if (validarCredenciales(binding.edtName, binding.edtPassword)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.loginLayout.getWindowToken(), 0);


                // Both names are compared after trimming. Example: stored "user1" and typed "
                // user1 " match, so the login proceeds; typed "user2" opens the switch-user dialog
                // instead. With no stored lastLogin, any name proceeds.
                if(AppMrg.getSpecificConfig("lastLogin") != null){
                    if(AppMrg.updateSpecificConfig("lastLogin").getValue().trim().equals(binding.edtName.getText().toString().trim())){
                        progressDialog.show();
                        requestURLServer(binding.edtName.getText().toString());
                    }else {
                        showChangeUser();
                    }
                }else {
                    progressDialog.show();
                    requestURLServer(binding.edtName.getText().toString());
                }

        }
    }

    /**
     * The typed user name is sent as the tenant name. A success reply must contain "AppURL" and
     * "WebService"; those URLs are stored before the login request, which depends on them. A
     * missing key or any other status just cancels the spinner, with no message.
     */
    private void requestURLServer(String tenantName){
        AppMrg.performGetURLServerRequest(((requestName, headers, responseBody, statusCode, error) -> {
            switch (statusCode){
                case _success_request:
                    try {
                        System.out.println(responseBody.toString());
                        AppMrg.setURLServer(responseBody.getString("AppURL"), responseBody.getString("WebService"));
                        respondRequestLogin();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.cancel();
                    }

                    break;
                default:
                    progressDialog.cancel();
                    break;
            }
        }), tenantName);
    }

    /**
     * Yes clears the Realm data and startDate, stops RackSpaceService, and deletes the Catalog and
     * Thumb folders under the files directory. It then resets AppMrg and relaunches the main
     * activity with the typed credentials, so the new user signs in on clean storage.
     */
    private void showChangeUser(){
        AlertDialog alert = new AlertDialog.Builder(this).setTitle(getString(R.string.nortevik)).setMessage(getString(R.string.changeUser)).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AppMrg.sharedAppMrg().commonDataHandler.deleteRealm();
                AppMrg.startDate = "";
                stopService(new Intent(getBaseContext(), RackSpaceService.class));
                {
                    String cacheDirectory = getBaseContext().getFilesDir().toString();
                    String path = cacheDirectory + "/Catalog";
                    File file = new File(path);
                    if(file.exists()){
                        // Only direct children are deleted before the folder itself is removed.
                        for (File image : file.listFiles()) image.delete();
                        file.delete();
                    }
                }

                {
                    String cacheDirectory = getBaseContext().getFilesDir().toString();
                    String path = cacheDirectory + "/Thumb";
                    File file = new File(path);
                    if(file.exists()){
                        for (File image : file.listFiles()) image.delete();
                        file.delete();
                    }
                }

                // Shared state is reset before the main activity class is read from
                // sharedAppMrg(). This screen finishes, so it does not stay on the back stack.
                AppMrg.clear();
                AppMrg.sharedAppMrg();
                Intent intent = new Intent(getBaseContext(), AppMrg.sharedAppMrg().commonMainActivity.getClass());
                intent.putExtra("newUser", binding.edtName.getText().toString());
                intent.putExtra("newPw", binding.edtPassword.getText().toString());
                startActivity(intent);
                finish();



            }
        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    // No only closes the dialog, leaving the typed values and stored data as they
                    // are.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();
        // Touches outside are ignored, so the user must pick Yes or No.
        alert.setCanceledOnTouchOutside(false);
    }

    /**
     * Builds the JSON login body from the trimmed credentials and device details, then hands it to
     * AppMrg with the callback. The version sent is the numeric version code, not the version
     * name.
     */
    private void doLoginButtonAction(ReqCallback completionBlock) {

        String  deviceID, deviceOS, deviceOSVersion, installationId, deviceName;
        String appVersion;

        deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        deviceOS = "ANDROID " + Build.VERSION.RELEASE;
        deviceName = Build.MODEL;
        deviceOSVersion = Build.VERSION.RELEASE;
        appVersion = String.valueOf(BuildConfig.VERSION_CODE);

        // The device ID gets a fixed suffix. Example: an ANDROID_ID of "abc123" gives "abc123-1".
        installationId  = deviceID +"-" + 1;

        JSONObject params = new JSONObject();

        String user = binding.edtName.getText().toString();
        String pw = binding.edtPassword.getText().toString();

        try {

            params.put("user", user.trim());
            params.put("password", pw.trim());
            params.put("deviceId",deviceID);
            params.put("deviceOS", deviceOS);
            params.put("deviceName", deviceName);
            params.put("deviceOSVersion", deviceOSVersion);
            params.put("installationId",installationId);
            params.put("appVersion",appVersion);
            Map<String, String> headers = new HashMap<String, String>();
            // The body is JSON, so the request is labelled with that content type.
            headers.put("content-type", "application/json");

            AppMrg.performLoginRequest(params, completionBlock, headers);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The next activity is started without finishing this one.
     */
    private void loadActivity(Class activity) {

        Intent intent = new Intent(getApplicationContext(), activity);
        startActivity(intent);
    }

    /**
     * The name is checked first, so at most one field shows an error at a time. TextUtils.isEmpty
     * only checks length, so text made only of spaces passes.
     */
    private Boolean validarCredenciales(EditText txtUserName, EditText txtPassword){
        Boolean result = false;

        if(TextUtils.isEmpty(txtUserName.getText())){
            txtUserName.setError(getString(R.string.errorUserName));
        }else if (TextUtils.isEmpty(txtPassword.getText())) {
            txtPassword.setError(getString(R.string.errorPassword));
        }else {
            result = true;
        }

        return result;
    }

    /**
     * Only the password is cleared; the user name stays for the next attempt.
     */
    private void clearEdit(){
        binding.edtPassword.setText("");
    }

    /**
     * Builds every config record for the signed-in user and inserts them in one call. The token
     * must be Base64 of a JSON object with expriresOn, tenantId, userId and installationId. If
     * parsing fails, the four records added before the try are still inserted, but the rest are
     * not.
     */
    private void setConfigData(String userName, String token){
        RealmList<Store_Config> configs = new RealmList<>();

        configs.add(new Store_Config("lastLogin", userName, true));
        configs.add(new Store_Config("commonToken", token, true));
        // lastSyncDate starts at today's date in medium format, and startDate starts empty.
        configs.add(new Store_Config("lastSyncDate", DateConvert.mediumFormat(DateConvert.getTodayDate()).toString(), true));
        configs.add(new Store_Config("startDate", "", true));

        byte[] byte64 = Base64.decode(token, Base64.DEFAULT);
        try {
            String decoded = new String(byte64, "UTF-8");
            JSONObject decodeToken = new JSONObject(decoded);

            configs.add(new Store_Config("expriresDate", decodeToken.getString("expriresOn"), true));
            configs.add(new Store_Config("tenantId", decodeToken.getString("tenantId"), true));
            configs.add(new Store_Config("contactId", decodeToken.getString("tenantId"), true));
            configs.add(new Store_Config("userId", decodeToken.getString("userId"), true));

            String pw = binding.edtPassword.getText().toString();
            // Both branches Base64-encode the UTF-8 bytes and give the same result; the SDK check
            // only chooses where the charset comes from. DEFAULT flags add a line break to the
            // encoded string.
            String pwCript = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? Base64.encodeToString(pw.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT) : Base64.encodeToString(pw.getBytes("UTF-8"), Base64.DEFAULT);
            configs.add(new Store_Config("pwEncripted", pwCript, true));
            configs.add(new Store_Config("installationId", decodeToken.getString("installationId"), true));
            // Image, font size and language settings are set to defaults on each successful login.
            // SignatureActivity reads fonsizeConfig and languageConfig from these records.
            configs.add(new Store_Config("imageConfig","noshow", true));
            configs.add(new Store_Config("fonsizeConfig","medium", true));
            configs.add(new Store_Config("languageConfig","en", true));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        AppMrg.baseInsertDataHandlerRecords(configs);
    }

    @Override
    protected void onDestroy() {
        Log.i("VALUESKIP", "LogingActivity fue destruida");
        // RackSpaceService is stopped whenever this screen is destroyed.
        stopService(new Intent(getBaseContext(), RackSpaceService.class));
        super.onDestroy();
    }

    /**
     * Handles the login reply. The spinner is dismissed first so it never outlives the request. A
     * null body becomes an empty object, so reading "token" throws and shows the credential error
     * instead of crashing.
     */
    private void respondRequestLogin(){
        doLoginButtonAction(new ReqCallback() {
            @Override
            public void onResponse(String requestName, Map<String, String> requestHeaders, JSONObject responseBody, int statusCode, String error) {
                if(progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                JSONObject json = new JSONObject();
                if(responseBody != null){
                    json = responseBody;
                }

                // A status of 0 is treated as no connection and shows the offline dialog. Statuses
                // other than the three listed show nothing.
                if(statusCode != 0){
                    switch (statusCode) {
                        case _success_request:
                            try {

                                // An empty token does nothing except clear the password. A missing
                                // "token" key throws and shows the credential error.
                                if (!json.getString("token").isEmpty()) {
                                    Log.i("FINISHEDLOG", "token received");
                                    AppMrg.token = json.getString("token");

                                    String userName = binding.edtName.getText().toString();


                                    // setConfigData reads the password field, so it must run
                                    // before clearEdit below empties it.
                                    setConfigData(userName, json.getString("token"));

                                    loadActivity(AppMrg.sharedAppMrg().commonSyncActivity.getClass());
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(LoginActivity.this, getString(R.string.error_credential), Toast.LENGTH_SHORT).show();
                                Log.i("CONNECTION", "JSONException error: " + e.getMessage());
                            }
                            // The password is cleared after every success-status reply, whether or
                            // not a token was found.
                            clearEdit();
                            break;
                        case _error_server:
                            Toast.makeText(LoginActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                            break;
                        case _error_token:
                            Toast.makeText(LoginActivity.this, getString(R.string.error_credential), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }else{
                    AlertDialog alert = new AlertDialog.Builder(LoginActivity.this).setTitle(getString(R.string.nortevik)).setMessage(getString(R.string.error_offLine)).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).show();
                    alert.setCanceledOnTouchOutside(false);
                }
            }
        });
    }
}
