/*
 * Robolectric tests that drive the real screens through the Host helper: sign in, tap, let timers
 * run, and check what the views show. A test starts at Home, and placeOrder, through the catalog
 * and back dialog, leaves the app on Home again. State outlives a single screen through
 * Host.server and static fields such as CheckoutFragment.previous and
 * DetailsActivity.currentOrder, and the @After method resets the server's queued failure. Every
 * tap and search waits a fixed time, so posted work and delayed returns finish before the next
 * check.
 */
package com.nortevik.saleslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.saleslite.Activity.DetailsActivity;
import com.nortevik.saleslite.Activity.HomeActivity;
import com.nortevik.saleslite.Fragment.CheckoutFragment;
import com.nortevik.saleslite.Fragment.CustomerFragment;
import com.nortevik.saleslite.Fragment.DetailCustomerFragment;
import com.nortevik.saleslite.Fragment.HomeFragment;
import com.nortevik.saleslite.Fragment.NewOrderFragment;
import com.nortevik.saleslite.Fragment.OrderHistoryFragment;
import com.nortevik.saleslite.Fragment.PendingOrdersFragment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Pending orders, customers, customer detail, order history and the completed order. */
@RunWith(RobolectricTestRunner.class)
public class CustomerOrdersTest {

    @Test
    public void pendingOrdersListSearchReopenAndSaveAgain() {
        Host.signIn("demo", "demo123");
        // Both are saved for later, not approved; the first gets two units and a memo, so it is
        // also signed.
        placeOrder("Corner Market", 2, "Leave at back door", false);
        placeOrder("Harbor Deli", 1, null, false);

        tap(find(R.id.pendingOptionHome));
        assertTrue(shown() instanceof PendingOrdersFragment);
        RecyclerView rv = (RecyclerView) find(R.id.rv_newOrder);
        // One row per pending order, so exactly the two just saved.
        assertEquals(2, rv.getAdapter().getItemCount());
        List<String> row = Host.visibleTexts(row(rv, 0));
        // Two units at $3.49 give the $6.98 shown.
        assertTrue(row.toString(), row.containsAll(List.of("Corner Market", "1", "$6.98")));
        // The row's time uses the list's pattern and must lie within ten minutes of now.
        assertToday(((TextView) row(rv, 0).findViewById(R.id.txt_ordDateTimePend)).getText(), "MMM dd, yyyy HH:mm");

        // "harbor" finds "Harbor Deli", so the filter ignores case.
        search(R.id.edtSearchPend, "harbor");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(Host.visibleTexts(row(rv, 0)).contains("Harbor Deli"));
        search(R.id.edtSearchPend, "zzz");
        assertEquals(0, rv.getAdapter().getItemCount());
        assertShows(R.id.txtInfoText, R.string.noResults);
        // Clearing the query brings back both rows, and row 0 is again the two-unit order.
        search(R.id.edtSearchPend, "");

        // Reopened with its lines; one more unit, saved again: the same order, no new one.
        tap(row(rv, 0));
        assertTrue(shown() instanceof CheckoutFragment);
        assertEquals("pending", CheckoutFragment.previous);
        assertEquals("2", catalogQuantity(0));
        tap(row((RecyclerView) find(R.id.rv_newOrder), 0).findViewById(R.id.btnPlus));
        // Option 0 saves for later again.
        backOption(0);
        assertTrue(shown() instanceof PendingOrdersFragment);
        rv = (RecyclerView) find(R.id.rv_newOrder);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Three units at $3.49 give $10.47.
        assertTrue(Host.visibleTexts(row(rv, 0)).containsAll(List.of("Corner Market", "1", "$10.47")));

        // The memo survived the second save.
        tap(row(rv, 0));
        tap(find(R.id.memoIcon));
        assertEquals("Leave at back door", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog)).getText().toString());
        // Closes the memo dialog before going back.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog));
        backOption(0);
    }

    @Test
    public void customersListSearchAndOpenDetail() {
        Host.signIn("store7", "store123");
        // Role 7 reaches the customer list through its own account: detail, new order, back.
        tap(find(R.id.historyOptionHome));
        tap(find(R.id.customBar));
        tap(bar(R.id.action_bar_back));
        assertTrue(shown() instanceof CustomerFragment);

        RecyclerView rv = (RecyclerView) find(R.id.rv_newOrder);
        // The seeded data gives three customers.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(Host.visibleTexts(row(rv, 0)).containsAll(List.of("Corner Market", "1", "Ana Ruiz")));
        search(R.id.edtSearch, "zzz");
        assertShows(R.id.txtInfoText, R.string.noResults);
        search(R.id.edtSearch, "deli");
        assertEquals(1, rv.getAdapter().getItemCount());

        // Row 0 of the filtered list is the one match, Harbor Deli.
        tap(row(rv, 0));
        assertTrue(shown() instanceof DetailCustomerFragment);
        assertEquals("customer", DetailCustomerFragment.backFragment);
        assertShows(R.id.textName, "Harbor Deli");
        // Opened from the customer list the action item is hidden; opened from history, as in the
        // next test, it is visible.
        assertEquals(View.GONE, bar(R.id.action_bar_item).getVisibility());
        tap(bar(R.id.action_bar_back));
        assertTrue(shown() instanceof CustomerFragment);
    }

    @Test
    public void customerDetailShowsCustomerLastApprovedOrderAndStartsOrder() {
        Host.signIn("store7", "store123");
        // The server turns the order away, so it stays approved (status 2), not sent.
        Host.server.failNext(500);
        // A null customer orders for the signed-in user's own account.
        placeOrder(null, 2, null, true);
        tap(find(R.id.historyOptionHome));
        // With orders the history shows first; its back leads to the detail.
        assertTrue(shown() instanceof OrderHistoryFragment);
        tap(find(R.id.action_bar_back));
        assertTrue(shown() instanceof DetailCustomerFragment);

        assertShows(R.id.textCode, "2");
        assertShows(R.id.textName, "Green Valley Grocers");
        assertShows(R.id.tv_contact, "Tom Baker");
        assertShows(R.id.tv_terms, "Net 15");
        assertShows(R.id.tv_creditLine, "$12,000.00");
        assertShows(R.id.tv_phoneValue, "555-0201");
        assertShows(R.id.tv_altPhoneValue, "");
        assertShows(R.id.tv_emailValue, "tom@greenvalley.example");
        assertShows(R.id.tv_address, "42 Oak Ave, Riverton");
        // The last approved order is the two units at $3.49.
        assertShows(R.id.tv_orderAmount, "$6.98");
        assertEquals(View.VISIBLE, bar(R.id.action_bar_item).getVisibility());

        tap(find(R.id.customBar));
        assertTrue(shown() instanceof CheckoutFragment);
        assertEquals("customerDetail", CheckoutFragment.previous);
        // The new order belongs to the account shown as code "2".
        assertEquals(Integer.valueOf(2), CheckoutFragment.newObj.getAccountId());
        tap(bar(R.id.action_bar_back));
    }

    @Test
    public void orderHistoryOpensTheCompletedOrder() {
        Host.signIn("store7", "store123");
        // A memo is given, so the order is signed, which the signature checks below rely on.
        placeOrder(null, 2, "Ring twice", true);
        // The test expects the server's id to be 5000 plus the number of orders it has received,
        // e.g. "5001" after one order.
        String serverId = String.valueOf(5000 + Host.server.orders().size());

        tap(find(R.id.historyOptionHome));
        assertTrue(shown() instanceof OrderHistoryFragment);
        RecyclerView rv = (RecyclerView) find(R.id.rv_orderHistory);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(Host.visibleTexts(row(rv, 0)).containsAll(List.of(serverId, "Green Valley Grocers", "$6.98")));

        tap(row(rv, 0));
        // The completed order opens in its own activity, so find reads that activity's views.
        assertTrue(Host.current() instanceof DetailsActivity);
        assertShows(R.id.orderLabel, serverId);
        // The detail screen uses a different date pattern from the lists.
        assertToday(((TextView) Host.current().findViewById(R.id.DateLabel)).getText(), "dd MMM yyyy, HH:mm");
        assertShows(R.id.customerLabel, "Green Valley Grocers");
        assertShows(R.id.memoOrderValue, "Ring twice");
        List<String> table = Host.visibleTexts(Host.current().findViewById(R.id.smallChkTable));
        assertTrue(table.toString(), table.containsAll(List.of("2", "Whole Milk 1 gal", "$0.873", "$6.98")));
        assertShows(R.id.totalValueChk, "$6.98");
        // The stroke drawn in sign() must show as the signature image.
        assertNotNull(((ImageView) find(R.id.signDetail)).getDrawable());
        assertEquals(View.VISIBLE, find(R.id.lineSignature).getVisibility());

        tap(Host.current().findViewById(R.id.backDetail));
        assertTrue(shown() instanceof OrderHistoryFragment);

        // Restored after the process was restarted, with no order to show: the screen closes.
        DetailsActivity.currentOrder = null;
        // The screen finishes during setup when there is no order to show.
        assertTrue(Robolectric.buildActivity(DetailsActivity.class).setup().get().isFinishing());
    }

    @Test
    public void roleSevenOrdersAndLooksUpItsOwnAccount() {
        Host.signIn("store7", "store123");
        assertEquals(View.VISIBLE, find(R.id.historyOptionHome).getVisibility());
        // This user has no customer picker, so the new order goes straight to checkout for account
        // 2.
        tap(find(R.id.newOrderOptionHome));
        assertTrue(shown() instanceof CheckoutFragment);
        assertEquals(Integer.valueOf(2), CheckoutFragment.newObj.getAccountId());
        tap(bar(R.id.action_bar_back));
        assertTrue(shown() instanceof HomeFragment);

        tap(find(R.id.historyOptionHome));
        // With no orders yet, history opens the account's detail; with orders it opens the list
        // first, as shown above.
        assertTrue(shown() instanceof DetailCustomerFragment);
        assertShows(R.id.textName, "Green Valley Grocers");
    }

    @After
    public void serverAnswersAgain() {
        // failNext(0) lets the server answer normally again, so a queued failure cannot carry into
        // another test.
        Host.server.failNext(0);
    }

    // --- helpers ---

    /**
     * From Home: a new order (for customer, or the user's own account when null), plus on the
     * first item qty times, the memo, then approve (and wait until sent or kept) or save for
     * later; ends on Home.
     */
    private static void placeOrder(String customer, int qty, String memo, boolean approve) {
        tap(find(R.id.newOrderOptionHome));
        // Only users who pick a customer see this list; the role-7 user goes straight to checkout.
        if (shown() instanceof NewOrderFragment) {
            RecyclerView customers = (RecyclerView) find(R.id.rv_newOrder);
            // Taps the first row that shows the name; with no match nothing is tapped and the
            // check below fails.
            for (int i = 0; i < customers.getAdapter().getItemCount(); i++) {
                if (Host.visibleTexts(row(customers, i)).contains(customer)) {
                    tap(row(customers, i));
                    break;
                }
            }
        }
        assertTrue(shown() instanceof CheckoutFragment);
        for (int i = 0; i < qty; i++) {
            // Each tap adds one unit of the first catalog row.
            tap(row((RecyclerView) find(R.id.rv_newOrder), 0).findViewById(R.id.btnPlus));
        }
        if (memo != null) {
            tap(find(R.id.memoIcon));
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog)).setText(memo);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog));
            sign();
        }
        // Option 1 approves and option 0 saves for later.
        backOption(approve ? 1 : 0);
        if (approve) {
            tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
            // Settles 1100 ms so the approval starts; the wait below then allows up to 10000 ms
            // for the sync bar to show a title.
            Host.settle(1100);
            // Sent, or turned away: the sync bar tells.
            Host.until(() -> ((TextView) HomeActivity.lineSync.findViewById(R.id.Sync_Title)).length() > 0, 10000);
        }
        // After approval the screen can stay off Home, so the action bar's back returns there.
        if (!(shown() instanceof HomeFragment)) {
            tap(bar(R.id.action_bar_back));
        }
        assertTrue(String.valueOf(shown()), shown() instanceof HomeFragment);
    }

    /** Draws a stroke on the signature screen and keeps it. */
    private static void sign() {
        tap(find(R.id.signatureIcon));
        View pad = Host.current().findViewById(R.id.signature_view);
        long t = SystemClock.uptimeMillis();
        // Down at (10,10), move to (60,40) and up draw one stroke; all three events share one
        // timestamp.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 40, 0));
        // Done keeps the drawn signature on the order.
        tap(Host.current().findViewById(R.id.btnDone));
    }

    /** The back button's options: 0 save for later (and the delayed return), 1 approve. */
    private static void backOption(int option) {
        tap(bar(R.id.action_bar_back));
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        // clickOnItem picks the option by list index, then 900 ms pass so the delayed return can
        // run.
        shadowOf(options).clickOnItem(option);
        Host.settle(900);
    }

    private static String catalogQuantity(int i) {
        // Reads the quantity shown on catalog row i.
        return ((TextView) row((RecyclerView) find(R.id.rv_newOrder), i).findViewById(R.id.txt_numItem)).getText().toString();
    }

    private static AppCompatActivity screen() {
        return (AppCompatActivity) Host.current();
    }

    private static Fragment shown() {
        // The fragment now in fragment_container of the current activity.
        return screen().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A view of the screen's content (not its action bar). */
    private static View find(int id) {
        // DetailsActivity has no fragment container here, so its own views are searched; the same
        // holds when no fragment is shown.
        Fragment f = Host.current() instanceof DetailsActivity ? null : shown();
        return f != null ? f.getView().findViewById(id) : Host.current().findViewById(id);
    }

    private static View bar(int id) {
        // Controls sit in the action bar's custom view, not in the content.
        return screen().getSupportActionBar().getCustomView().findViewById(id);
    }

    private static View row(RecyclerView rv, int i) {
        // findViewHolderForAdapterPosition is null for a row that is not laid out, which fails
        // here.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void tap(View v) {
        // performClick, then 300 ms so the work the click posts can run.
        v.performClick();
        Host.settle(300);
    }

    private static void search(int id, String text) {
        ((SearchView) find(id)).setQuery(text, false);
        Host.settle(200);
    }

    /** Lets the app's timers due within ms run. */

    private static void assertShows(int id, String text) {
        assertEquals(text, ((TextView) find(id)).getText().toString());
    }

    private static void assertShows(int id, int string) {
        assertShows(id, Host.context().getString(string));
        // A resource-string check also requires that the view is visible.
        assertEquals(View.VISIBLE, find(id).getVisibility());
    }

    private static void assertToday(CharSequence shown, String pattern) {
        try {
            // Parses with the device locale, as the app formats with it.
            long at = new SimpleDateFormat(pattern, Locale.getDefault()).parse(shown.toString()).getTime();
            // Allows a ten-minute (600,000 ms) gap between the shown time and now.
            assertTrue(shown.toString(), Math.abs(System.currentTimeMillis() - at) < 10 * 60_000);
        } catch (java.text.ParseException e) {
            // A text that does not match the pattern fails the test and shows that text.
            throw new AssertionError(shown.toString(), e);
        }
    }
}
