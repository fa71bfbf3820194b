/*
 * Picks and shows the first screen, records the device's screen size class on AppMrg, and loads
 * the stored role before any screen is built. The fragment field is read once in onCreate and then
 * cleared, so only the start that follows a caller setting it sees that screen. lineSync and
 * homeLayout are static so other code can show or hide the bar without a reference to this
 * activity. They point at the views of the latest onCreate and stay null until it has run, so
 * addLineSync and removeLineSync need onCreate first.
 */
package com.nortevik.saleslite.Activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortevik.saleslite.Fragment.CheckoutFragment;
import com.nortevik.saleslite.Fragment.HomeFragment;
import com.nortevik.saleslite.Fragment.LoginFragment;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.R;

/**
 * Hosts the screens in fragment_container. The first screen is named by the static fragment,
 * which is reset once used. lineSync is the floating bar NewOrderSync writes its result on.
 */
public class HomeActivity extends AppCompatActivity {

    public static String fragment = "";
    public static View lineSync;
    private static RelativeLayout homeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        homeLayout = findViewById(R.id.homeLayout);
        // The bar is inflated with homeLayout for its layout params but not attached, so nothing
        // shows until addLineSync adds it.
        lineSync = getLayoutInflater().inflate(R.layout.line_sync, homeLayout, false);

        // Runs before the first fragment is created, so AppMrg.sizeScreen and isTablet are already
        // set when any screen starts.
        setScreenSize();

        // With no stored idRole config, AppMrg.idRole keeps the value it already had.
        Store_Config role = AppMrg.getSpecificConfig("idRole");
        if (role != null) {
            AppMrg.idRole = role.getValue();
        }

        Fragment fr;
        Bundle args = new Bundle();
        // Any value other than "checkout" or "login", including the empty default, opens
        // HomeFragment.
        switch (fragment) {
            case "checkout":
                fr = CheckoutFragment.newInstance(args);
                break;
            case "login":
                fr = LoginFragment.newInstance(args);
                break;
            default:
                fr = HomeFragment.newInstance(args);
                break;
        }
        // Cleared so the next start of this activity opens home unless a caller names a screen
        // again.
        fragment = "";

        // replace swaps out whatever the container holds, and no back stack entry is added.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fr)
                .commit();
    }

    private void setScreenSize() {
        // The mask keeps only the size bits of screenLayout; NORMAL and UNDEFINED both fall to
        // "Normal".
        switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                AppMrg.sizeScreen = "Small";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                AppMrg.sizeScreen = "Large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                AppMrg.sizeScreen = "XLarge";
                break;
            default:
                AppMrg.sizeScreen = "Normal";
                break;
        }
        // Only Large and XLarge count as tablets; Small and Normal do not.
        AppMrg.sharedAppMrg().isTablet = AppMrg.sizeScreen.equals("Large") || AppMrg.sizeScreen.equals("XLarge");
    }

    public static void addLineSync() {
        // Visibility is set on every call, and the parent check stops a second addView of a view
        // that is still attached, which Android rejects.
        lineSync.setVisibility(View.VISIBLE);
        if (lineSync.getParent() == null) {
            homeLayout.addView(lineSync);
        }
    }

    /**
     * The bar keeps showing the last result for three seconds before it leaves the layout.
     */
    public static void removeLineSync() {
        // The delayed removal acts on the bar captured now; when it runs it checks the parent, so
        // a bar already detached is left alone.
        View bar = lineSync;
        AppMrg.setTimeout(() -> {
            if (bar.getParent() != null) {
                ((ViewGroup) bar.getParent()).removeView(bar);
            }
        }, 3000);
    }

    /**
     * Each screen handles the back key itself, so the activity ignores it.
     */
    @Override
    public void onBackPressed() {
        return;
    }
}
