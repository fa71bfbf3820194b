/*
 * Robolectric tests that drive the settings screen of a signed-in Home activity with view clicks,
 * then check both what the screen shows and the config values AppMrg has stored. Each test starts
 * from Host.signIn, and the private helpers do the rest: they open settings or checkout, press the
 * action bar's back view, pick entries from the latest dialog, broadcast scans and read TextViews
 * inside fragment_container. Every helper that clicks then calls Host.settle, so the work the
 * click starts has run before the next assertion. The tests cover language, font size, thumbnails,
 * the scanner switch, About, log out and dropping local data.
 */
package com.nortevik.saleslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Utils.NumberConvert;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings and About, reached from Home's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void languageRowShowsTenantAndSwitchesToSpanish() {
        Activity home = openSettings(Host.signIn("demo", "demo123"));
        // The demo account is expected to show tenant 1001, and the language row starts on
        // English.
        assertEquals("1001", text(home, R.id.tv_numTenant));
        assertEquals("English", text(home, R.id.tv_languageConfi));

        // The language row opens a list dialog, and choose(1) picks its second entry, which the
        // next assertion expects to be stored as "es".
        home.findViewById(R.id.tv_languageConfi).performClick();
        choose(1);
        assertEquals("es", AppMrg.getSpecificConfig("languageConfig").getValue());
        // From here the activity that Host.settle returns is used instead of home, because the
        // checks after the language change are made against that returned screen.
        Activity screen = Host.settle(500);
        assertTrue(Host.visibleTexts(screen.getWindow().getDecorView()).contains("Nuevo pedido"));

        // Settings is opened again on the new screen, so the language row and the Log out label
        // can be read in Spanish.
        openSettings(screen);
        assertEquals("Español", text(screen, R.id.tv_languageConfi));
        assertTrue(Host.visibleTexts(screen.findViewById(R.id.fragment_container)).contains("Cerrar sesión"));
    }

    @Test
    public void fontSizeLargeScalesText() {
        Activity home = openSettings(Host.signIn("demo", "demo123"));
        assertEquals("Medium", text(home, R.id.tv_fontSizeConfi));

        // choose(2) picks the third size entry, which is expected to be stored as "large" and to
        // give a font scale of 1.5 on the settled screen.
        home.findViewById(R.id.tv_fontSizeConfi).performClick();
        choose(2);
        assertEquals("large", AppMrg.getSpecificConfig("fonsizeConfig").getValue());
        Activity screen = Host.settle(500);
        assertEquals(1.5f, screen.getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void thumbnailsShowOnlyWhenTurnedOn() {
        Activity home = openCheckout(Host.signIn("demo", "demo123"));
        // Thumbnails are hidden by default, so the first catalog row's image is GONE.
        assertEquals(View.GONE, row(home, 0).findViewById(R.id.image).getVisibility());
        // The two back presses undo the two steps openCheckout took, which returns to Home, where
        // the settings button is.
        back(home);
        back(home);

        openSettings(home);
        // One click on the toggle turns thumbnails on and stores "show" under imageConfig.
        home.findViewById(R.id.togglebutton).performClick();
        assertEquals("show", AppMrg.getSpecificConfig("imageConfig").getValue());
        back(home);
        openCheckout(home);
        assertEquals(View.VISIBLE, row(home, 0).findViewById(R.id.image).getVisibility());
    }

    @Test
    public void zebraSwitchDecidesWhetherCheckoutHearsTheScanner() {
        Activity home = openSettings(Host.signIn("demo", "demo123"));
        // Two clicks leave the switch off, as the check for an empty currentScanner shows.
        home.findViewById(R.id.switchZebraScan).performClick();
        home.findViewById(R.id.switchZebraScan).performClick();
        assertEquals("", AppMrg.getSpecificConfig("currentScanner").getValue());
        back(home);
        openCheckout(home);
        // With no scanner set, checkout ignores the broadcast and its amount stays at the
        // formatted zero.
        scan("041303001011");
        assertEquals(NumberConvert.currencyFormat(0.0), text(home, R.id.checkoutAmount));
        back(home);
        back(home);

        openSettings(home);
        // A single click turns the switch on and stores "ZebraScan", after which the same
        // broadcast adds an item and the amount becomes 3.49.
        home.findViewById(R.id.switchZebraScan).performClick();
        assertEquals("ZebraScan", AppMrg.getSpecificConfig("currentScanner").getValue());
        back(home);
        openCheckout(home);
        scan("041303001011");
        assertEquals(NumberConvert.currencyFormat(3.49), text(home, R.id.checkoutAmount));
    }

    @Test
    public void aboutShowsAppAndCompanyAndGoesBack() {
        Activity home = openSettings(Host.signIn("demo", "demo123"));
        home.findViewById(R.id.tv_about).performClick();
        Host.settle(300);
        List<String> about = Host.visibleTexts(home.findViewById(R.id.fragment_container));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(about.toString(), about.contains(BuildConfig.VERSION_NAME));
        assertTrue(about.toString(), about.contains(Build.MODEL));
        assertTrue(about.toString(), about.contains("Android " + Build.VERSION.RELEASE));
        assertTrue(about.toString(), about.contains("1001"));
        assertTrue(about.toString(), about.contains(CommonValue._web_config));
        assertTrue(about.toString(), about.contains(CommonValue._email_config));
        assertTrue(about.toString(), about.stream().anyMatch(t -> t.startsWith("Copyright \u00a9 " + year)));

        // Back from About returns to settings, where Log out is visible, and btnInfo opens About
        // again.
        back(home);
        assertTrue(home.findViewById(R.id.btn_LogOut).isShown());
        home.findViewById(R.id.btnInfo).performClick();
        Host.settle(300);
        assertTrue(home.findViewById(R.id.txt_copyRight).isShown());
    }

    @Test
    public void logOutKeepsDataForTheSameUserAndOffersWipeToAnother() {
        Activity home = openCheckout(Host.signIn("demo", "demo123"));
        row(home, 0).findViewById(R.id.btnPlus).performClick();
        // Backing out of the catalog with an item in the cart opens a platform list dialog. The
        // next line picks its first entry, and after the longer settle and one more back, Home
        // counts one pending order.
        back(home);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Host.settle(900);
        back(home);
        assertEquals("1", text(home, R.id.tvCountPending));

        logOut(home);
        // After logging out, a fresh launch opens Login and not Home.
        assertEquals("LoginActivity", Host.launch().getClass().getSimpleName());
        Host.typeLogin(Host.current(), "demo", "demo123");
        Host.until(() -> Host.current().getClass().getSimpleName().equals("HomeActivity"), 20000);
        home = Host.settle(500);
        // Signing in again as the same user keeps the pending order.
        assertEquals("1", text(home, R.id.tvCountPending));

        logOut(home);
        // A different user signing in gets a dialog with the changeUser message before anything is
        // removed.
        Host.typeLogin(Host.current(), "store7", "store123");
        Host.settle(300);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(home.getString(R.string.changeUser), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void dropAsksThenDeletesLocalDataAndStartsOver() {
        Activity home = openSettings(Host.signIn("demo", "demo123"));
        home.findViewById(R.id.btn_Drop).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the request, and lastLogin is still stored.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNotNull(AppMrg.getSpecificConfig("lastLogin"));

        home.findViewById(R.id.btn_Drop).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.until(() -> Host.current().getClass().getSimpleName().equals("LoginActivity"), 20000);
        assertNull(AppMrg.getSpecificConfig("lastLogin"));
        assertTrue(AppMrg.getAllCustomer().isEmpty());
    }

    /**
     * Returns the activity it was given, so calls can be chained on it.
     */
    private static Activity openSettings(Activity home) {
        home.findViewById(R.id.btnSetting).performClick();
        Host.settle(300);
        return home;
    }

    private static void logOut(Activity home) {
        openSettings(home).findViewById(R.id.btn_LogOut).performClick();
        Host.settle(500);
        // Log out is expected to land on LoginActivity at once.
        assertEquals("LoginActivity", Host.current().getClass().getSimpleName());
    }

    /** Home, New order, the first customer: ends on the catalog with its rows laid out. */
    private static Activity openCheckout(Activity home) {
        home.findViewById(R.id.newOrderOptionHome).performClick();
        Host.settle(300);
        // The same rv_newOrder id first holds the customer list, where row 0 is the first
        // customer. After that it holds the catalog.
        row(home, 0).performClick();
        Host.settle(500);
        return home;
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_newOrder);
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        // Measuring and laying out the list at a fixed 1080 by 1920 creates them. A position that
        // still does not fit stays null, and reading itemView then throws a NullPointerException.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void back(Activity screen) {
        ((AppCompatActivity) screen).getSupportActionBar().getCustomView().findViewById(R.id.action_bar_back).performClick();
        Host.settle(300);
    }

    /** Lets the app's delayed tasks (AppMrg.setTimeout) come due: Host.settle runs only due ones. */

    private static void choose(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    private static void scan(String upc) {
        // Sends the scan action with the code under the data extra, in the form checkout listens
        // for.
        Host.context().sendBroadcast(new Intent(CommonValue._scan_action).putExtra(CommonValue._string_data, upc));
        Host.settle(300);
    }

    private static String text(Activity screen, int id) {
        // Searches only inside fragment_container, and the cast fails if the id is not a TextView.
        return ((TextView) screen.findViewById(R.id.fragment_container).findViewById(id)).getText().toString();
    }
}
