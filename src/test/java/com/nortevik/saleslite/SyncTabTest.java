/*
 * Drives the Sync tab under Robolectric while signed in against the test server. One test
 * refreshes and checks that stale local items and configs are overwritten and that Home shows the
 * new sync date. One test stores approved orders straight through AppMrg, then checks the pending
 * list's show, delete, send and edit actions. The other two check the log of what a refresh
 * fetched and the return to login when the server answers 401. Each test reaches the tab from Home
 * through openSyncTab, and statics such as AppMrg's log and LoginFragment.backView outlive a test,
 * hence the log clearing before each one.
 */
package com.nortevik.saleslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Fragment.CheckoutFragment;
import com.nortevik.saleslite.Fragment.LoginFragment;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.Model.Store_Customer;
import com.nortevik.saleslite.Model.Store_Item;
import com.nortevik.saleslite.Model.Store_OrderReq;
import com.nortevik.saleslite.Model.Store_OrderReqItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The Sync tab (TabActivity): refresh, approved orders waiting to be sent, the log. */
@RunWith(RobolectricTestRunner.class)
public class SyncTabTest {

    /** A new process starts with an empty log; the tests share one JVM and its statics. */
    @Before
    public void emptyLog() {
        AppMrg.listLog.clear();
    }

    @After
    public void serverAnswers() {
        // A test that calls failNext(401) would otherwise leave the server refusing requests for
        // whichever test runs next, since the code holds until set back to 0.
        Host.server.failNext(0);
    }

    @Test
    public void refreshFetchesTheDataAgainAndHomeShowsTheDate() {
        Activity home = Host.signIn("demo", "demo123");
        // Local data gone stale since the first sync.
        Store_Item stale = new Store_Item();
        stale.setItemId(1);
        stale.setName("Old milk");
        // Item 1 and the three configs get values that differ from the server's, so each assertion
        // below passes only if the refresh overwrote these rows rather than keeping them.
        AppMrg.baseInsertDataHandlerObject(stale);
        AppMrg.baseInsertDataHandlerObject(new Store_Config("LiteShowPrice", "false", true));
        AppMrg.baseInsertDataHandlerObject(new Store_Config("lastSyncItems", "before", true));
        AppMrg.baseInsertDataHandlerObject(new Store_Config("lastSyncDate", "01 Jan 2000", true));

        Activity tab = openSyncTab(home);
        refresh(tab);

        Store_Item milk = AppMrg.getSpecificItem(1);
        assertEquals("Whole Milk 1 gal", milk.getName());
        assertEquals(3.49, milk.getListPrice(), 0.001);
        assertEquals("p1.png", milk.getImageName());
        assertEquals("true", AppMrg.getSpecificConfig("LiteShowPrice").getValue());
        // The seeded "before" is replaced by a timestamp string ending in " GMT".
        assertTrue(AppMrg.getSpecificConfig("lastSyncItems").getValue().endsWith(" GMT"));
        String date = AppMrg.getSpecificConfig("lastSyncDate").getValue();
        // The exact date text is not predicted; it only has to differ from the seeded value, and
        // it is reused below to check Home's label.
        assertNotEquals("01 Jan 2000", date);

        // The action bar's back returns to Home, which shows the new date.
        actionBar(tab).findViewById(R.id.action_bar_back).performClick();
        Activity back = Host.settle(500);
        assertEquals("HomeActivity", back.getClass().getSimpleName());
        // Home's label is the lastSync string, then ": ", then the stored lastSyncDate value.
        assertEquals(back.getString(R.string.lastSync) + ": " + date, ((TextView) back.findViewById(R.id.txtFecha)).getText().toString());
    }

    @Test
    public void approvedOrdersWaitToBeSentEditedOrDeleted() throws Exception {
        // The orders are stored only after Home's send on showing has run, so they stay at status
        // 2 for the tab to list.
        Activity home = homeAfterItsSend();
        // Order 901 for customer 1 has item 1 ×2 and item 4 ×1. At item 1's 3.49 the first line is
        // $6.98, and the card's $10.97 asserted below is the stored sum of both lines.
        storeOrder(901, 2, 1, 1, 2, 4, 1);
        storeOrder(902, 2, 3, 6, 10);
        storeOrder(903, 2, 2, 2, 3);
        // Order 904 has status 1, so the pending list counts 3 and leaves it out; only the status
        // 2 orders 901 to 903 wait to be sent.
        storeOrder(904, 1, 1, 1, 1);
        Activity tab = openSyncTab(home);
        RecyclerView list = pendingPage(tab);
        assertEquals(3, list.getAdapter().getItemCount());
        View card = row(list, 0);
        List<String> texts = Host.visibleTexts(card);
        assertTrue(texts.toString(), texts.containsAll(List.of("901", "Corner Market", "$10.97")));
        // The card shows the first status-2 order's date in the "dd MMM yyyy, HH:mm" pattern.
        assertTrue(texts.toString(), texts.contains(new SimpleDateFormat("dd MMM yyyy, HH:mm").format(AppMrg.getOrdersByStatus(2).get(0).getOrderReqDate())));

        // The lines show on a tap.
        card.findViewById(R.id.tapToShowText).performClick();
        Host.settle(300);
        RecyclerView lines = card.findViewById(R.id.rv_listOrder);
        // Order 901's two lines; the first is quantity 2 × 3.49 = $6.98.
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals(List.of("2", "Whole Milk 1 gal", "$6.98"), Host.visibleTexts(row(lines, 0)));

        // Delete asks, then removes the order and its lines.
        row(list, 1).findViewById(R.id.imb_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(300);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(AppMrg.getSpecificOrderReqItems(902).isEmpty());

        // Send: the server receives it and it leaves the list.
        int sent = Host.server.orders().size();
        row(list, 0).findViewById(R.id.txt_Send).performClick();
        // With 902 deleted and 901 sent, only 903 should remain, so the wait ends at a count of 1.
        Host.until(() -> list.getAdapter().getItemCount() == 1, 10000);
        assertEquals(sent + 1, Host.server.orders().size());
        assertEquals(901, Host.server.orders().get(sent).getInt("orderReqId"));
        // At least one stored order now has status 3, so sending changes an order's status rather
        // than deleting it.
        assertEquals(3, (int) AppMrg.getOrdersByStatus(3).get(0).getStatusId());

        // Edit reopens the order in checkout.
        row(list, 0).findViewById(R.id.imb_edit).performClick();
        Host.until(() -> Host.screen() instanceof CheckoutFragment, 20000);
        Activity checkout = Host.settle(300);
        // Row 0 is now order 903, item 2 ×3, and checkout shows its $8.97 total.
        assertTrue(Host.visibleTexts(checkout.getWindow().getDecorView()).contains("$8.97"));
    }

    @Test
    public void logListsWhatTheRefreshFetched() {
        Activity tab = openSyncTab(Host.signIn("demo", "demo123"));
        refresh(tab);

        actionBar(tab).findViewById(R.id.action_bar_item).performClick();
        Activity log = Host.settle(500);
        assertEquals("LogActivity", log.getClass().getSimpleName());
        RecyclerView list = log.findViewById(R.id.rv_Log);
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> config = Host.visibleTexts(row(list, 0));
        // Each log row starts with the module name and its record count, followed by a time ending
        // in " GMT".
        assertEquals(List.of("Configurations", "8"), config.subList(0, 2));
        assertTrue(config.get(2).endsWith(" GMT"));
        assertEquals(List.of("Items", "6"), Host.visibleTexts(row(list, 1)).subList(0, 2));
        assertEquals(List.of("Catalog", "4"), Host.visibleTexts(row(list, 2)).subList(0, 2));

        actionBar(log).findViewById(R.id.action_bar_back).performClick();
        assertEquals("TabActivity", Host.settle(500).getClass().getSimpleName());
    }

    @Test
    public void expiredSessionSignsInAgainAndReturnsToTheTab() {
        Activity home = homeAfterItsSend();
        storeOrder(901, 2, 1, 1, 2);
        // Set before the tab opens, so the refresh's data request is refused.
        Host.server.failNext(401);
        Activity tab = openSyncTab(home);

        // Refresh refused: login in Home, back to the tab once signed in.
        tab.findViewById(R.id.btn_sync).performClick();
        Host.until(() -> Host.screen() instanceof LoginFragment, 10000);
        assertEquals(tab.getString(R.string.error_token_sync), ShadowToast.getTextOfLatestToast());
        // backView records which page to return to once signed in again.
        assertEquals("sync", LoginFragment.backView);
        tab = signInAgain(Host.current());

        // Sending refused: the same from the pending page.
        Host.server.failNext(401);
        row(pendingPage(tab), 0).findViewById(R.id.txt_Send).performClick();
        Host.until(() -> Host.screen() instanceof LoginFragment, 10000);
        assertEquals("pending", LoginFragment.backView);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals(tab.getString(R.string.error_token_sync), ((TextView) error.findViewById(R.id.txt_message)).getText().toString());
        error.findViewById(R.id.customDialogOk).performClick();
        signInAgain(Host.current());
        // The refused send leaves the order stored with status 2.
        assertEquals(1, AppMrg.getOrdersByStatus(2).size());
    }

    /** Signed in, on Home once it has sent the approved orders it found (none) on showing. */
    private static Activity homeAfterItsSend() {
        Host.signIn("demo", "demo123");
        return Host.settle(2100);
    }

    private static Activity signInAgain(Activity home) {
        // The code holds for every later data request until reset, so it is cleared before the
        // login whose follow-up requests must succeed.
        Host.server.failNext(0);
        ((EditText) home.findViewById(R.id.edtPassword)).setText("demo123");
        home.findViewById(R.id.loginLayout).performClick();
        Host.until(() -> Host.current().getClass().getSimpleName().equals("TabActivity"), 10000);
        return Host.settle(300);
    }

    private static void refresh(Activity tab) {
        tab.findViewById(R.id.btn_sync).performClick();
        // Waits up to 20 seconds for the toast that announces the end of the refresh.
        Host.until(() -> tab.getString(R.string.tab_syncDone).equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    /** An order of the customer with (item, quantity) pairs as its lines. */
    private static void storeOrder(int id, int status, int customer, int... itemQty) {
        Store_Customer c = AppMrg.getSpecificCustomer(customer);
        List<Store_OrderReqItem> lines = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < itemQty.length; i += 2) {
            Store_Item item = AppMrg.getSpecificItem(itemQty[i]);
            Store_OrderReqItem line = new Store_OrderReqItem();
            // i steps by two, so order 901's lines get ids 9010 and 9012 and line numbers 1 and 2.
            line.setOrderReqItemXrefId(id * 10 + i);
            line.setOrderReqId(id);
            line.setItemLineNumber(i / 2 + 1);
            line.setItemId(item.getItemId());
            line.setCode(item.getCode());
            line.setUpcCode(item.getUpcCode());
            line.setName(item.getName());
            line.setQuantity(itemQty[i + 1]);
            line.setUnitPrice(item.getListPrice());
            line.setOrigPrice(item.getListPrice());
            line.setPackSize(item.getPackSize());
            line.setCategory(String.valueOf(item.getItemCategoryId()));
            line.setChkPrice(item.getChkPrice());
            lines.add(line);
            // The order total is the sum of list price × quantity over the lines, which the cards
            // and checkout display.
            total += item.getListPrice() * itemQty[i + 1];
        }
        Date now = new Date();
        Store_OrderReq order = new Store_OrderReq();
        order.setOrderReqId(id);
        order.setLocalOrderId(id);
        order.setOrderCentralId(0);
        order.setOrderTypeId(1);
        order.setStatusId(status);
        order.setSavedStatus(status);
        order.setAccountId(customer);
        order.setContacId(c.getPrimaryContactId());
        order.setDistributorId(1);
        order.setCompanyName(c.getName());
        order.setContactName(c.getContactName());
        order.setBillTo(c.getBillAddress());
        order.setShipTo(c.getShipAddress());
        order.setOrderReqDate(now);
        order.setShipDate(now);
        order.setInsertDateTime(now);
        order.setModifyDateTime(now);
        order.setTotalAmount(total);
        order.setMemo("");
        AppMrg.updateOrderReqItems(lines);
        AppMrg.updateOrderReq(order);
    }

    private static View row(RecyclerView list, int position) {
        // Without a measure and layout the RecyclerView has bound no rows, and
        // findViewHolderForAdapterPosition gives null. The width is fixed at 1080 and the height
        // is capped at 4000, so a row laid out beyond that height would also give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the tab of the orders waiting to be sent. */
    private static RecyclerView pendingPage(Activity tab) {
        ((ViewGroup) ((ViewGroup) tab.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1).performClick();
        Host.settle(300);
        // The view id is used as it is spelled in the layout.
        return tab.findViewById(R.id.rv_pendignOrder);
    }


    private static Activity openSyncTab(Activity home) {
        // Opens the tab from Home's sync button and checks that the tab screen is the one now
        // showing.
        home.findViewById(R.id.btnSync).performClick();
        Activity tab = Host.settle(500);
        assertEquals("TabActivity", tab.getClass().getSimpleName());
        return tab;
    }

    private static android.view.View actionBar(Activity screen) {
        // The back and item buttons live in the support action bar's custom view, not in the
        // activity layout.
        return ((AppCompatActivity) screen).getSupportActionBar().getCustomView();
    }
}
