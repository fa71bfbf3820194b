/*
 * Lets the user draw a signature for the checkout order, or keep or replace one already captured.
 * Static fields here and on CheckoutFragment carry the state between screens. oldSignature decides
 * at start whether the saved image or the drawing pad is shown, and signed records whether the pad
 * was touched. Done stores a rotated PNG as Base64 on CheckoutFragment and the current Realm
 * order, then triggers the recovery save. Each start, and each configuration change delivered
 * here, reapplies language and font scale from the stored config.
 */
package com.nortevik.saleslite.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kyanogen.signatureview.SignatureView;
import com.nortevik.saleslite.Fragment.CheckoutFragment;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.RackSpaceService;
import com.nortevik.saleslite.R;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public class SignatureActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * When this is non-null, the screen opens in review mode showing this bitmap, with New and OK
     * enabled.
     */
    public static Bitmap oldSignature;
    /**
     * Set by any touch on the pad, even one that draws nothing. Done uses it to decide between
     * saving and just closing.
     */
    public static boolean signed = false;
    public static String signature;
    private SignatureView signatureView;
    TextView btnClear,btnDone, btnNew, btnOk, signV, sign;
    ProgressDialog progressdialog;
    ImageView imgSign;
    RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        init();
    }

    private void init() {

        signatureView = findViewById(R.id.signature_view);
        btnClear = findViewById(R.id.btnClear);
        btnDone = findViewById(R.id.btnDone);
        sign = findViewById(R.id.textView2);
        btnClear.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        relativeLayout = findViewById(R.id.rl_signature);
        imgSign = findViewById(R.id.imgSign);
        btnNew = findViewById(R.id.btnNew);
        btnOk = findViewById(R.id.btnok);
        signV = findViewById(R.id.textView);
        btnNew.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        // The review buttons stay disabled unless a previous signature is shown below.
        btnOk.setClickable(false);
        btnNew.setClickable(false);

        if(oldSignature != null){
            imgSign.setImageBitmap(oldSignature);
            relativeLayout.setVisibility(View.VISIBLE);
            btnNew.setClickable(true);
            btnOk.setClickable(true);
            signatureView.setVisibility(View.GONE);
            btnDone.setVisibility(View.GONE);
            btnClear.setVisibility(View.GONE);
            sign.setVisibility(View.GONE);
        }

        progressdialog = new ProgressDialog(this);
        progressdialog.setMessage(getString(R.string.progressDialog));
        // Returning false lets the pad still receive the touch and draw the stroke.
        signatureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                signed= true;
                return false;
            }
        });

    }

    /**
     * Back marks the checkout panel as expanded and opens a new home activity on the checkout
     * fragment, instead of returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        CheckoutFragment.slidePosition = "EXPANDED";
        HomeActivity.fragment= "checkout";
        startActivity(new Intent(this, AppMrg.sharedAppMrg().commonHomeActivity.getClass()));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // New discards the previous signature: it switches back to the drawing pad and clears
            // the bitmap and Base64 string on CheckoutFragment. It also blanks the order's stored
            // signature.
            case R.id.btnNew:
                signed= false;
                relativeLayout.setVisibility(View.GONE);
                btnNew.setClickable(false);
                btnOk.setClickable(false);
                sign.setVisibility(View.VISIBLE);
                btnDone.setClickable(true);
                btnClear.setClickable(true);
                signatureView.setVisibility(View.VISIBLE);
                btnClear.setVisibility(View.VISIBLE);
                btnDone.setVisibility(View.VISIBLE);
                CheckoutFragment.bmpSignature = null;
                CheckoutFragment.setSignature(null);

                if(CheckoutFragment.currentOrder != null){
                    // Realm-managed objects can only be changed inside a write transaction, so
                    // each signature write is wrapped in begin and commit.
                    AppMrg.sharedAppMrg().commonDataHandler.realm.beginTransaction();
                    CheckoutFragment.currentOrder.setSignature("");
                    AppMrg.sharedAppMrg().commonDataHandler.realm.commitTransaction();
                }
                break;

            // OK keeps the existing signature unchanged and closes the screen.
            case R.id.btnok:
                CheckoutFragment.slidePosition = "EXPANDED";
                finish();
                break;
            case R.id.btnDone:
                if(signed){

                    progressdialog.show();
                    progressdialog.setCanceledOnTouchOutside(false);
                    progressdialog.setCancelable(false);
                    Bitmap bitmap= signatureView.getSignatureBitmap();

                    Log.i("Sign64", "bitmap: " + bitmap.toString());
                    String signatureTemp = "";
                    try {
                        Matrix matrix = new Matrix();
                        // postRotate(90) turns the image 90 degrees clockwise. With the filter
                        // flag true, the pixels are smoothed during the transform.
                        matrix.postRotate(90);
                        // Create a new Bitmap that represents the 90° rotation of the original bitmap
                        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so Android ignores the quality value of 70 here.
                        rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);

                        // NO_PADDING drops trailing '=' and NO_WRAP avoids line breaks, giving one
                        // continuous string.
                        signatureTemp = Base64.encodeToString(baos.toByteArray(), Base64.NO_PADDING | Base64.NO_WRAP);

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {

                        // The finally block runs even if encoding threw. In that case the empty
                        // string in signatureTemp is what gets stored.
                        Toast.makeText(this, getString(R.string.signatureSaved), Toast.LENGTH_SHORT).show();

                        CheckoutFragment.setSignature(signatureTemp);
                        CheckoutFragment.slidePosition = "EXPANDED";
                        // A fresh bitmap is read from the pad, so the fragment keeps the unrotated
                        // image while the Base64 string holds the rotated one.
                        CheckoutFragment.bmpSignature = signatureView.getSignatureBitmap();
                        CheckoutFragment.flagRv = false;


                        if(CheckoutFragment.currentOrder != null){
                            AppMrg.sharedAppMrg().commonDataHandler.realm.beginTransaction();
                            CheckoutFragment.currentOrder.setSignature(signatureTemp);
                            AppMrg.sharedAppMrg().commonDataHandler.realm.commitTransaction();
                        }

                        AppMrg.sharedAppMrg().commonCheckoutFragment.saveOrUpdateOrderForRecover();
                        finish();

                        if (progressdialog.isShowing()) {
                            progressdialog.dismiss();
                        }
                    }
                }
                else{
                    // If the pad was never touched, Done just closes without changing any stored
                    // signature.
                    CheckoutFragment.slidePosition = "EXPANDED";
                    CheckoutFragment.flagRv = false;
                    finish();
                    return;
                }
                break;
            case R.id.btnClear:
                // Clear empties the pad and drops the signature from CheckoutFragment and the
                // current order, but keeps the drawing screen open.
                signed=false;
                signatureView.clearCanvas();
                CheckoutFragment.setSignature(null);
                CheckoutFragment.bmpSignature = null;

                if(CheckoutFragment.currentOrder != null){
                    AppMrg.sharedAppMrg().commonDataHandler.realm.beginTransaction();
                    CheckoutFragment.currentOrder.setSignature("");
                    AppMrg.sharedAppMrg().commonDataHandler.realm.commitTransaction();
                }

                Toast.makeText(this, R.string.clearView, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setConfigs();
    }

    /**
     * Reads languageConfig and fonsizeConfig and applies them to this activity's resources. Only
     * "en" and "es" set a locale; any other language leaves the locale unset on the fresh
     * Configuration.
     */
    public void setConfigs(){
        Configuration configuration = new Configuration();

        //region Language
        if(AppMrg.getSpecificConfig("languageConfig") != null){
            AppMrg.language = AppMrg.getSpecificConfig("languageConfig").getValue();
        }
        //endregion

        //region Config Laguage
        switch (AppMrg.language){
            case "en":
                configuration.locale = new Locale("en");
                break;
            case "es":
                configuration.locale = new Locale("es");
                break;
            default:
                break;
        }
        getResources().updateConfiguration(configuration,null);
        //endregion

        //region Change Font Style
        if(AppMrg.getSpecificConfig("fonsizeConfig") != null){
            AppMrg.fontSize= AppMrg.getSpecificConfig("fonsizeConfig").getValue();
            // The scale is 1.0 for small, 1.2 for medium and 1.5 for large. An unknown value
            // leaves the font scale unchanged.
            switch (AppMrg.fontSize){
                case "small":
                    changeTextSize(1.0);
                    break;
                case "medium":
                    changeTextSize(1.2);
                    break;
                case "large":
                    changeTextSize(1.5);
                    break;
                default:
                    break;
            }
        }
        //endregion
    }

    /**
     * Scaled density is font scale times screen density. Example: medium (1.2) on a density of 2.0
     * gives 2.4, so 10sp text is drawn 24 pixels tall.
     */
    private void changeTextSize(double scale){
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) scale;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    @Override
    protected void onDestroy() {
        Log.i("VALUESKIP", "SignatureActivity fue destruida");
        // RackSpaceService is stopped whenever this screen is destroyed.
        stopService(new Intent(getBaseContext(), RackSpaceService.class));
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Settings are reapplied each time the screen becomes visible, so changes to the stored
        // config take effect on return.
        setConfigs();
    }
}
