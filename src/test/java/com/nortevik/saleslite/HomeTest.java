/*
 * Robolectric tests that drive the app through Home and New order by tapping views and reading
 * their text, starting from a fresh sign-in and sync done through Host.signIn. The private helpers
 * always look views up in the fragment held in fragment_container of the current activity, so they
 * see whichever screen the last tap or back arrow left showing. Every action helper ends with
 * Host.settle(50), which lets the click's posted work and any fragment change finish before the
 * next lookup. The counts and customer names asserted are those that the fresh sync loads.
 */
package com.nortevik.saleslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.saleslite.Fragment.CheckoutFragment;
import com.nortevik.saleslite.Fragment.HomeFragment;
import com.nortevik.saleslite.Fragment.NewOrderFragment;
import com.nortevik.saleslite.Fragment.PendingOrdersFragment;
import com.nortevik.saleslite.Fragment.SettingFragment;
import com.nortevik.saleslite.Logic.AppMrg;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home after the first sync, and choosing the customer of a new order. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTheSyncAndOpensEachScreen() {
        Host.signIn("demo", "demo123");
        // The date is read back from the stored config rather than written out, because the sync
        // stores a new one on each run.
        assertEquals("Last sync: " + AppMrg.getSpecificConfig("lastSyncDate").getValue(), text(R.id.txtFecha));
        assertEquals("demo", text(R.id.txtUserName));
        // Three agrees with the three customers that New order lists in the other test; a fresh
        // install has no pending orders, hence zero.
        assertEquals("3", text(R.id.tvCountNewOrdCust));
        assertEquals("0", text(R.id.tvCountPending));

        tap(R.id.newOrderOptionHome);
        assertTrue(Host.screen() instanceof NewOrderFragment);
        // Leaving each screen by the back arrow puts Home's views back into fragment_container, so
        // the next tap can find its option.
        back();
        tap(R.id.pendingOptionHome);
        assertTrue(Host.screen() instanceof PendingOrdersFragment);
        back();
        tap(R.id.btnSetting);
        assertTrue(Host.screen() instanceof SettingFragment);
        back();
        assertTrue(Host.screen() instanceof HomeFragment);
        // Sync opens a new activity instead of swapping the fragment, so the check is on the class
        // of Host.current() and not on Host.screen().
        tap(R.id.btnSync);
        assertEquals("TabActivity", Host.current().getClass().getSimpleName());
    }

    @Test
    public void newOrderSearchesTheCustomersAndOpensTheCatalog() {
        Host.signIn("demo", "demo123");
        tap(R.id.newOrderOptionHome);
        assertEquals(List.of("Corner Market", "Green Valley Grocers", "Harbor Deli"), names());

        // The lower-case "grocer" still matches "Grocers", so the filter ignores case and matches
        // part of a name.
        search("grocer");
        assertEquals(List.of("Green Valley Grocers"), names());
        search("nobody");
        assertEquals(List.of(), names());
        // The info text appears only when the filter leaves no rows.
        assertEquals(View.VISIBLE, Host.screen().requireView().findViewById(R.id.txtInfoText).getVisibility());
        assertEquals("No results", text(R.id.txtInfoText));
        // Clearing the query brings back all three rows, so position 2 is Harbor Deli again.
        search("");

        list().findViewHolderForAdapterPosition(2).itemView.performClick();
        Host.settle(50);
        assertTrue(Host.screen() instanceof CheckoutFragment);
        // Picking a customer creates an unsaved order for them, which the checkout screen then
        // shows.
        assertEquals("Harbor Deli", AppMrg.getUnsavedOrder().get(0).getCompanyName());
        back(); // an empty order goes without asking, back to where it came from
        assertTrue(Host.screen() instanceof NewOrderFragment);
        // Leaving the empty order removes it from the unsaved ones as well as from the screen.
        assertEquals(0, AppMrg.getUnsavedOrder().size());
    }


    /**
     * The view must be a TextView; any other view type throws ClassCastException here.
     */
    private static String text(int id) {
        return ((TextView) Host.screen().requireView().findViewById(id)).getText().toString();
    }

    /**
     * A click alone only posts work to the main looper; the settle runs that work.
     */
    private static void tap(int id) {
        Host.screen().requireView().findViewById(id).performClick();
        Host.settle(50);
    }

    /** The action bar's back arrow. */
    private static void back() {
        ((AppCompatActivity) Host.current()).getSupportActionBar().getCustomView().findViewById(R.id.action_bar_back).performClick();
        Host.settle(50);
    }

    /**
     * Passing false for submit means only the query-text listener sees the change.
     */
    private static void search(String text) {
        ((SearchView) Host.screen().requireView().findViewById(R.id.edtSearch)).setQuery(text, false);
        Host.settle(50);
    }

    private static RecyclerView list() {
        return Host.screen().requireView().findViewById(R.id.rv_newOrder);
    }

    /**
     * This reads a view holder for each adapter position, so it relies on every row being laid
     * out; a row off screen has no view holder.
     */
    private static List<String> names() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            View row = list().findViewHolderForAdapterPosition(i).itemView;
            out.add(((TextView) row.findViewById(R.id.txt_cName)).getText().toString());
        }
        return out;
    }
}
