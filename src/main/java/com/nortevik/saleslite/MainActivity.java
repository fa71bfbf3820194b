/*
 * Launch screen: it opens Realm, applies the stored language and font size, waits about two
 * seconds on a background task, then opens the login or home screen. A newUser extra goes straight
 * to login. Stored SyncDone and lastLogin configs with a valid user go to home after the server
 * URLs are refreshed. When either config is missing, all Realm data is erased and login opens.
 * Shared settings and caches live in static AppMrg fields.
 */
package com.nortevik.saleslite;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.Utils.LanguageHelper;

import io.realm.Realm;

import java.util.Locale;

import org.json.JSONException;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        AppMrg.initRealm(getApplicationContext());

        AppMrg.isFirstStart = true;
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        new mySyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class mySyncTask extends AsyncTask<Void, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(Void... arg0) {

            // Ten steps of 200 ms each, about two seconds in all. Cancellation is checked after
            // each step, and the published progress of 10 to 100 is ignored by onProgressUpdate.
            for (int i = 1; i <= 10; i++) {
                longTask();
                publishProgress(i * 10);
                if (isCancelled())
                    break;
            }

            return true;
        }

        @Override
        protected void onPreExecute() {

            // onPreExecute runs on the main thread before the delay starts, so language and font
            // scale are applied before any screen is opened.
            Configuration config = new Configuration();

            if (AppMrg.getSpecificConfig("languageConfig") != null) {
                AppMrg.language = AppMrg.getSpecificConfig("languageConfig").getValue();
                // A stored code other than "es" or "en" leaves config.locale unset but still
                // reaches updateConfiguration and LanguageHelper with that code.
                switch (AppMrg.language) {
                    case "es":
                        config.locale = new Locale("es");
                        break;
                    case "en":
                        config.locale = new Locale("en");
                        break;
                }

                getResources().updateConfiguration(config, null);
                LanguageHelper.setAppLocale(AppMrg.language, MainActivity.this);
            }

            if (AppMrg.getSpecificConfig("fonsizeConfig") != null) {
                AppMrg.fontSize = AppMrg.getSpecificConfig("fonsizeConfig").getValue();

                // small, medium and large map to font scales 1.0, 1.2 and 1.5; any other value
                // leaves the scale unchanged.
                switch (AppMrg.fontSize) {
                    case "small":
                        changeTextSize(1.0);
                        break;
                    case "medium":
                        changeTextSize(1.2);
                        break;
                    case "large":
                        changeTextSize(1.5);
                        break;
                }
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {

            String newUser = getIntent().getStringExtra("newUser");
            String newPw = getIntent().getStringExtra("newPw");

            // A newUser extra skips every stored-config check and hands the user and password to
            // the login screen.
            if (newUser != null) {
                loadActivity(AppMrg.sharedAppMrg().commonLoginActivity.getClass(), newUser, newPw);
            } else {

                Store_Config syncCfg = AppMrg.getSpecificConfig("SyncDone");
                Store_Config lastLoginCfg = AppMrg.getSpecificConfig("lastLogin");

                // Both configs must exist. If either is missing, the else branch wipes the
                // database before login.
                if (syncCfg != null && lastLoginCfg != null) {

                    // Home needs a valid user and SyncDone equal to "true"; the customer cache is
                    // filled only when it is null or empty.
                    if (AppMrg.validateUser() && syncCfg.getValue().equals("true")) {

                        if(AppMrg.listItemCustomer == null || AppMrg.listItemCustomer.isEmpty()){
                            AppMrg.setAllCustomer();
                        }

                        requestURLServer(lastLoginCfg.getValue());

                    } else {

                        loadActivity(AppMrg.sharedAppMrg().commonLoginActivity.getClass(), "", "");
                    }
                }
                else{
                    // deleteAll runs inside a transaction, and the instance is closed after the
                    // commit.
                    Realm realmMain = Realm.getDefaultInstance();
                    realmMain.beginTransaction();
                    realmMain.deleteAll();
                    realmMain.commitTransaction();
                    realmMain.close();

                    loadActivity(AppMrg.sharedAppMrg().commonLoginActivity.getClass(), "", "");
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        /**
         * username is the stored lastLogin value. Offline, home opens with the URL from
         * getURLServer. Online, home opens with the URLs of an HTTP 200 with both AppURL and
         * WebService present; other codes or a JSONException open it with the stored URL too.
         */
        private void requestURLServer(String username) {

            if (AppMrg.isInternet(MainActivity.this)) {
                 AppMrg.performGetURLServerRequest((url, headers, jsonObject, code, errorText) -> {

                     // getString throws JSONException when AppURL or WebService is missing, which
                     // falls through to the stored-URL path below.
                     if (code == CommonValue._success_request) {
                         try {
                             System.out.println(jsonObject.toString());

                             AppMrg.setURLServer(jsonObject.getString("AppURL"),
                                     jsonObject.getString("WebService"));

                             loadActivity(AppMrg.sharedAppMrg().commonHomeActivity.getClass(), "", "");
                             // Returning here keeps the fallback below from starting home a second
                             // time.
                             return;

                         } catch (JSONException e) {
                             e.printStackTrace();
                         }
                     }
                     AppMrg.getURLServer();
                     loadActivity(AppMrg.sharedAppMrg().commonHomeActivity.getClass(), "", "");

                }, username);
            } else {
                AppMrg.getURLServer();
                loadActivity(AppMrg.sharedAppMrg().commonHomeActivity.getClass(), "", "");
            }
        }
    }

    /**
     * An empty user means no credential extras are added. The current activity finishes before the
     * next one starts, so back won't return to it.
     */
    private void loadActivity(Class controller, String user, String pw) {

        Intent homeIntent = new Intent(getApplicationContext(), controller);

        if (user.length() > 0) {
            homeIntent.putExtra("newUser", user);
            homeIntent.putExtra("newPw", pw);
        }

        finish();
        startActivity(homeIntent);
    }

    /**
     * Sets the font scale and recomputes scaledDensity as fontScale times density, so density 2.0
     * with scale 1.5 gives 3.0. It then applies both to the base context's resources.
     */
    private void changeTextSize(double fontScale) {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) fontScale; // Scale of your font

        //below one is also needed, get metrics and set with configuration above
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;

        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Sleeps 200 ms and swallows an interruption, so the loop just moves to its next step.
     */
    private void longTask() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
        }
    }
}
