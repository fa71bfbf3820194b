/*
 * Tests of taking an order, driven through the app's screens as a person would use them. Each test
 * signs in from a fresh install, through openCheckout or Host.signIn, and then moves through the
 * screens with the tap, back and pick helpers; each helper clicks and then lets Host.settle run
 * the main looper, so the next assert sees the result. Orders are checked by status: 1 after "Save
 * for later", 2 once approved and waiting, and 3 once the server has taken them. Host.server
 * records each order body it receives in orders(), and failNext forces the status of its next
 * reply. Tests note the size of orders() before sending and read the new order at that index.
 */
package com.nortevik.saleslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.ImageDecoder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.saleslite.Activity.HomeActivity;
import com.nortevik.saleslite.Fragment.CartDetailFragment;
import com.nortevik.saleslite.Fragment.CheckoutFragment;
import com.nortevik.saleslite.Fragment.HomeFragment;
import com.nortevik.saleslite.Fragment.ImageProductFragment;
import com.nortevik.saleslite.Fragment.LoginFragment;
import com.nortevik.saleslite.Fragment.NewOrderFragment;
import com.nortevik.saleslite.Fragment.PendingOrdersFragment;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.Model.Store_Item;
import com.nortevik.saleslite.Model.Store_OrderReq;
import com.nortevik.saleslite.Utils.NumberConvert;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Taking an order: the catalog, scanning, the cart, memo and signature, approving and sending. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /** The screens keep their state in statics; a new process starts without it. */
    @Before
    public void newProcess() {
        // These statics outlive a test in the same JVM. Without the reset, a checkout could reuse
        // the last test's order or open with the scan or category mode left on.
        CheckoutFragment.currentOrder = null;
        CheckoutFragment.isSearchUpc = false;
        CheckoutFragment.isFilterCategory = false;
        AppMrg.upcAutoAddOne = false;
        AppMrg.CommonProducts.clear();
    }

    @Test
    public void catalogShowsEveryItemAndCountsTheOrder() {
        // Customer row 0 is Corner Market, as the sent order in approvedOrderIsSentToTheServer
        // shows.
        openCheckout(0);
        // The rows are compared by index with the synced items, so the catalog must list the items
        // in the same order as getAllStoreItemRecords.
        List<Store_Item> synced = AppMrg.getAllStoreItemRecords();
        assertEquals(6, list().getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            Store_Item item = synced.get(i);
            assertEquals(List.of(item.getName(), item.getCode(), money(item.getListPrice())),
                    List.of(text(row(i), R.id.txt_pName), text(row(i), R.id.txt_pCode), text(row(i), R.id.txt_UPrice)));
        }

        // Two taps on plus and one on less leave 1 unit, so the line amount is 1 × 3.49.
        plus(0);
        plus(0);
        tap(row(0).findViewById(R.id.btnLess));
        assertEquals("1", text(row(0), R.id.txt_numItem));
        assertEquals(money(3.49), text(row(0), R.id.txt_pAmount));

        // Tapping the quantity opens a keypad dialog whose view is an EditText; the typed 4
        // replaces the quantity instead of adding to it.
        tap(row(1).findViewById(R.id.txt_numItem));
        AlertDialog keypad = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(keypad).getView()).setText("4");
        yes();
        assertEquals("4", text(row(1), R.id.txt_numItem));
        // The total covers both lines: 3.49 + 4 × 2.99 = 15.45.
        assertEquals(money(3.49 + 4 * 2.99), text(R.id.checkoutAmount));
    }

    @Test
    public void catalogSearchesFiltersAndSorts() {
        openCheckout(0);
        ((SearchView) view(R.id.edtSearch)).setQuery("JUICE", false);
        Host.until(() -> list().getAdapter().getItemCount() == 1, 5000);
        assertEquals("Orange Juice 64 oz", text(row(0), R.id.txt_pName));
        ((SearchView) view(R.id.edtSearch)).setQuery("", false);
        Host.until(() -> list().getAdapter().getItemCount() == 6, 5000);

        // Category position 1 is Bakery, and position 0 brings back all six items.
        pick(R.id.btnFilterCategory, 1);
        assertEquals("Bakery", text(R.id.categorySelected));
        assertEquals(List.of("Sourdough Bread", "Butter Croissant"), column(R.id.txt_pName));
        pick(R.id.btnFilterCategory, 0);
        assertEquals(6, list().getAdapter().getItemCount());

        // Sort positions: 1 orders by name (Butter Croissant first), 2 by code, 3 by category, and
        // 0 returns to the synced order, where MLK-001 comes first.
        pick(R.id.btnSortNewOrder, 1);
        assertEquals("Butter Croissant", column(R.id.txt_pName).get(0));
        pick(R.id.btnSortNewOrder, 2);
        assertEquals(List.of("BRD-003", "BRD-006", "CHS-002", "JCE-004", "MLK-001", "WTR-005"), column(R.id.txt_pCode));
        pick(R.id.btnSortNewOrder, 3);
        assertEquals(List.of("Bakery", "Bakery", "Beverages", "Beverages", "Dairy", "Dairy"), column(R.id.txt_catImage));
        pick(R.id.btnSortNewOrder, 0);
        assertEquals("MLK-001", column(R.id.txt_pCode).get(0));

        // Prices hidden and only items in stock: the sourdough (none in stock) goes.
        back();
        // The settings are written straight into storage while the catalog is closed; reopening
        // the customer's catalog picks them up.
        store("LiteShowPrice", "false");
        store("LiteShowInStockOnly", "true");
        tap(row(0));
        // Six items less the sourdough, which has no stock, leaves five.
        assertEquals(5, list().getAdapter().getItemCount());
        assertTrue(!column(R.id.txt_pName).contains("Sourdough Bread"));
        // Hidden prices are INVISIBLE rather than GONE, so the row keeps its layout.
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.txt_UPrice).getVisibility());
    }

    @Test
    public void scanFindsTheItemByUpcOrAlternate() {
        // Every MediaPlayer that is created is collected, so sound() can find the scan and alert
        // players by their raw resource.
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        Host.signIn("demo", "demo123");
        // With UPCAutoAddOne off, a matched code asks for a quantity instead of adding one.
        store("UPCAutoAddOne", "false");
        tap(view(R.id.newOrderOptionHome));
        tap(row(0));

        // Typed in scan mode: the code is looked up and the quantity asked.
        touch(view(R.id.searchUpc));
        ((SearchView) view(R.id.edtSearch)).setQuery("041303004046", true);
        Host.settle(50);
        // The quantity dialog is titled with the matched item's name.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Orange Juice 64 oz", shadowOf(ask).getTitle().toString());
        ((EditText) shadowOf(ask).getView()).setText("3");
        yes();
        // The juice is row 3 of the catalog, and it now holds the 3 typed into the dialog.
        assertEquals("3", text(row(3), R.id.txt_numItem));
        assertEquals(ShadowMediaPlayer.State.STARTED, sound(sounds, R.raw.scan).getState());

        // The scanner's broadcasts, with one added per match: an alternate code, the main one.
        deleteOrder();
        // With auto-add on, each match adds one unit without asking. The ZebraScan setting makes
        // the screen take the broadcasts that scan() sends.
        store("UPCAutoAddOne", "true");
        store("currentScanner", "ZebraScan");
        tap(row(0));
        // Both codes resolve to the row-1 item at 2.99, one as its alternate code and one as its
        // main code, so that item reaches 2 units and 5.98.
        scan("041303002042");
        scan("041303002028");
        assertEquals("2", text(row(1), R.id.txt_numItem));
        assertEquals(money(2 * 2.99), text(R.id.checkoutAmount));

        // No match: the alert sounds and nothing is added.
        assertEquals(ShadowMediaPlayer.State.PREPARED, sound(sounds, R.raw.alert).getState());
        // The alert player is created PREPARED and starts only when a code matches nothing; the
        // total stays at 5.98.
        scan("999999999999");
        assertEquals(ShadowMediaPlayer.State.STARTED, sound(sounds, R.raw.alert).getState());
        assertEquals(money(2 * 2.99), text(R.id.checkoutAmount));
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void itemImageShowsAndBackKeepsThePlace() {
        Host.signIn("demo", "demo123");
        // Turning images on here makes the catalog show item pictures. The wait below holds until
        // the Thumb copy of p4 has been written.
        store("imageConfig", "show");
        File image = new File(Host.context().getFilesDir(), "Catalog/p4.png");
        Host.until(() -> new File(Host.context().getFilesDir(), "Thumb/p4.png").exists(), 10000);
        tap(view(R.id.newOrderOptionHome));
        tap(row(0));

        View juice = row(3);
        LinearLayoutManager rows = (LinearLayoutManager) list().getLayoutManager();
        // Reaching row 3 scrolled the list, so the first visible position is above zero; it must
        // be the same after coming back.
        int place = rows.findFirstVisibleItemPosition();
        assertTrue(place > 0);
        tap(juice.findViewById(R.id.imgProduct));
        assertTrue(Host.screen() instanceof ImageProductFragment);
        assertEquals("Orange Juice 64 oz", text(R.id.txt_nameProduct));
        assertEquals(money(3.99), text(R.id.txt_price));
        Bitmap shown = ((BitmapDrawable) ((ImageView) view(R.id.imageProduct)).getDrawable()).getBitmap();
        Bitmap file = BitmapFactory.decodeFile(image.getPath());
        // The image screen shows the full picture from Catalog, so its size must equal the file's
        // size and not the thumbnail's.
        assertEquals(List.of(file.getWidth(), file.getHeight()), List.of(shown.getWidth(), shown.getHeight()));

        tap(view(R.id.action_bar_back));
        assertTrue(Host.screen() instanceof CheckoutFragment);
        assertEquals(place, ((LinearLayoutManager) list().getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void cartShowsTheLinesAndChangesThem() {
        openCheckout(0);
        plus(0);
        plus(0);
        plus(2);
        expandPanel();
        // Milk is added twice at 3.49 and the bread once at 4.25: 3 units on 2 lines, for 2 × 3.49
        // + 4.25 = 11.23.
        assertEquals(List.of("3", "2", money(2 * 3.49 + 4.25)), summary());

        tap(view(R.id.yourCartIcon));
        assertTrue(Host.screen() instanceof CartDetailFragment);
        RecyclerView lines = view(R.id.rv_cartDetail);
        View milk = lines.findViewHolderForAdapterPosition(0).itemView;
        View bread = lines.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(List.of("Whole Milk 1 gal", "2"), List.of(text(milk, R.id.txt_pName), text(milk, R.id.txt_numItem)));
        assertEquals(List.of("Sourdough Bread", "1"), List.of(text(bread, R.id.txt_pName), text(bread, R.id.txt_numItem)));
        // Plus raises the milk to 3. Less takes the bread to 0, which removes its line and leaves
        // one line.
        tap(milk.findViewById(R.id.btnPlus));
        tap(bread.findViewById(R.id.btnLess));
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("3", text(lines.findViewHolderForAdapterPosition(0).itemView, R.id.txt_numItem));

        back();
        assertTrue(Host.screen() instanceof CheckoutFragment);
        // Back in the catalog, the panel shows 3 units on 1 line, for 3 × 3.49 = 10.47, and the
        // milk row agrees with the cart.
        assertEquals(List.of("3", "1", money(3 * 3.49)), summary());
        assertEquals("3", text(row(0), R.id.txt_numItem));
    }

    @Test
    public void memoAndSignatureAreKeptOnTheOrder() {
        openCheckout(0);
        plus(0);
        expandPanel();
        memo("Leave at the back door");
        // order() reads the stored record, so this proves the memo was saved and not only shown.
        assertEquals("Leave at the back door", order().getMemo());

        tap(view(R.id.signatureIcon));
        sign();
        // The signature pad is its own activity, so its buttons are found on Host.current() and
        // not on the fragment.
        tap(Host.current().findViewById(R.id.btnDone));
        assertEquals("Signature saved", ShadowToast.getTextOfLatestToast());
        // The signature is stored as a Base64 PNG, and bytes 1 to 3 of any PNG file spell "PNG".
        byte[] png = java.util.Base64.getDecoder().decode(order().getSignature());
        assertEquals("PNG", new String(png, 1, 3));

        // Shown again; New removes it.
        tap(view(R.id.signatureIcon));
        Activity pad = Host.current();
        // When a signature is saved, the pad opens showing its image in rl_signature instead of
        // the drawing view.
        assertEquals(View.VISIBLE, pad.findViewById(R.id.rl_signature).getVisibility());
        assertTrue(((ImageView) pad.findViewById(R.id.imgSign)).getDrawable() != null);
        tap(pad.findViewById(R.id.btnNew));
        pad.onBackPressed();
        Host.settle(200);
        assertEquals("", order().getSignature());

        // A cleared drawing is not kept.
        tap(view(R.id.signatureIcon));
        pad = Host.current();
        // With no saved signature, the pad opens on the drawing view.
        assertEquals(View.VISIBLE, pad.findViewById(R.id.signature_view).getVisibility());
        sign();
        tap(pad.findViewById(R.id.btnClear));
        assertEquals("Signature cleared", ShadowToast.getTextOfLatestToast());
        tap(pad.findViewById(R.id.btnDone));
        assertEquals("", order().getSignature());
    }

    @Test
    public void approvedOrderIsSentToTheServer() {
        openCheckout(0);
        // The count is taken before sending, so the new order is the entry at that index.
        int before = Host.server.orders().size();
        plus(0);
        plus(0);
        // Two milks and one 2.99 item make 2 detail lines, worth 2 × 3.49 + 2.99 = 9.97.
        plus(1);
        expandPanel();
        tap(view(R.id.icon_approve));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Approve this order and send it?", ((TextView) shadowOf(ask).getCustomTitleView()).getText().toString());
        yes();
        assertTrue(Host.screen() instanceof NewOrderFragment);
        // Approving returns to New order, and the order waits in status 2 until it has been sent.
        assertEquals(1, AppMrg.getOrdersByStatus(2).size());

        // Sending starts a short while after approval; status 3 means the server accepted the
        // order.
        Host.settle(800);
        Host.until(() -> AppMrg.getOrdersByStatus(3).size() == 1, 10000);
        JSONObject sent = Host.server.orders().get(before);
        assertEquals(List.of("Corner Market", 2), List.of(sent.optString("companyName"), sent.optInt("statusId")));
        assertEquals(2, sent.optJSONArray("detail").length());
        assertEquals(2 * 3.49 + 2.99, sent.optDouble("totalAmount"), 0.001);
        Store_OrderReq done = AppMrg.getOrdersByStatus(3).get(0);
        // The server's central id is stored on the order and is also the last message in the log.
        assertTrue(done.getOrderCentralId() > 0);
        assertEquals(String.valueOf(done.getOrderCentralId()), AppMrg.listLog.get(AppMrg.listLog.size() - 1).message);
        // HomeActivity.lineSync is a static view, so its title can be read after the sync bar has
        // shown.
        assertEquals("Order sent", text(HomeActivity.lineSync, R.id.Sync_Title));
    }

    @Test
    public void sendingFailsWithEachError() {
        // An emptied cart cannot be approved.
        openCheckout(0);
        // One item added and then removed in the cart leaves an order with no lines.
        plus(0);
        expandPanel();
        tap(view(R.id.yourCartIcon));
        tap(((RecyclerView) view(R.id.rv_cartDetail)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnLess));
        back();
        tap(view(R.id.icon_approve));
        assertEquals("The order is empty", ShadowToast.getTextOfLatestToast());
        // Back leaves the emptied order, and with it the checkout, returning to New order for the
        // orders that follow.
        back();

        // A 500 reply keeps the order in status 2 and shows the "sent again later" message.
        Host.server.failNext(500);
        assertEquals("The order could not be sent. It will be sent again later.", approveAndSend());
        assertEquals(1, AppMrg.getOrdersByStatus(2).size());

        // A 201 without the ids: both orders wait, and the bar leaves.
        Host.server.failNext(201);
        // A 201 with no ids in the reply sends neither waiting order; the test waits until the
        // sync bar has been removed from its parent.
        approveAnother();
        Host.until(() -> HomeActivity.lineSync.getParent() == null, 10000);
        assertEquals(2, AppMrg.getOrdersByStatus(2).size());
        Host.server.failNext(0);

        String server = System.getProperty("saleslite.server");
        // The network is reported without VALIDATED, and the server address points at port 1, so
        // even an attempt to connect fails.
        Host.online(false);
        System.setProperty("saleslite.server", "127.0.0.1:1");
        try {
            assertEquals("No internet connection. The order will be sent when the connection is back.", approveAndSend());
        } finally {
            System.setProperty("saleslite.server", server);
            Host.online(true);
        }

        // A 401 reply ends the session and brings up the login screen, which is checked after the
        // dialog is dismissed.
        Host.server.failNext(401);
        try {
            assertEquals("Your session has expired. Sign in again to send your orders.", approveAndSend());
        } finally {
            Host.server.failNext(0);
        }
        assertTrue(Host.screen() instanceof LoginFragment);
    }

    @Test
    public void backSavesForLaterOrDeletes() {
        // Customer row 1 is Green Valley Grocers. Back on an order with an item offers options,
        // and item 0 is "Save for later".
        openCheckout(1);
        plus(0);
        back();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Save for later", shadowOf(options).getAdapter().getItem(0));
        shadowOf(options).clickOnItem(0);
        Host.settle(600);
        assertTrue(Host.screen() instanceof NewOrderFragment);
        Store_OrderReq saved = AppMrg.getOrdersByStatus(1).get(0);
        // A saved order takes status 1 and savedStatus 1.
        assertEquals(List.of("Green Valley Grocers", 1), List.of(saved.getCompanyName(), saved.getSavedStatus()));

        back();
        // Home counts the saved order as pending. It is opened from that list, and deleteOrder
        // removes it.
        assertEquals("1", text(R.id.tvCountPending));
        tap(view(R.id.pendingOptionHome));
        tap(row(0));
        assertEquals("1", text(row(0), R.id.txt_numItem));
        deleteOrder();
        assertTrue(Host.screen() instanceof PendingOrdersFragment);
        // Deleting the order returns to the pending list, which is now empty.
        assertEquals(0, AppMrg.getPendingOrders2().size());
    }

    @Test
    public void homeReopensTheUnsavedOrderAndLaterSendsApprovedOnes() {
        openCheckout(2);
        int before = Host.server.orders().size();
        plus(0);
        plus(0);
        expandPanel();
        memo("Call first");
        // Launching a new MainActivity stands for the app starting again. It opens straight onto
        // the unsaved order's checkout, with its 2 units kept.
        Host.launch(); // the app started again
        assertTrue(Host.screen() instanceof CheckoutFragment);
        assertEquals("2", text(row(0), R.id.txt_numItem));

        Host.server.failNext(500);
        expandPanel();
        tap(view(R.id.icon_approve));
        yes();
        // An order approved from the reopened checkout returns to Home, not to New order.
        assertTrue(Host.screen() instanceof HomeFragment);
        Host.settle(800);
        Host.until(() -> errorShown() != null, 10000);
        tap(errorShown().findViewById(R.id.customDialogOk));
        Host.server.failNext(0);
        // The forced 500 means the server received nothing.
        assertEquals(before, Host.server.orders().size());

        // Home shown again sends the approved order two seconds later.
        tap(view(R.id.btnSetting));
        // Settings and back show Home again, and Home sends approved orders 2 seconds after it
        // shows, so the test settles for 2.1 seconds.
        back();
        Host.settle(2100);
        Host.until(() -> AppMrg.getOrdersByStatus(3).size() == 1, 10000);
        JSONObject sent = Host.server.orders().get(before);
        // The memo typed before the restart is sent with the order.
        assertEquals(List.of("Harbor Deli", "Call first"), List.of(sent.optString("companyName"), sent.optString("memo")));
    }

    /** Robolectric's ImageDecoder stand-in lacks the file form that Android 12+ calls (setImageURI). */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source src) {
            // The file descriptor is read as a stream with an 8192-byte buffer and handed to the
            // stream form that ShadowImageDecoder already handles.
            return nCreate(new FileInputStream(fd), new byte[8192], animated, src);
        }
    }

    // --- helpers: a person's taps on the app's own screens ---

    /** Signs in and opens the catalog for the customer in that row of New order. */
    private static void openCheckout(int customer) {
        Host.signIn("demo", "demo123");
        Host.settle(2100); // Home sends approved orders 2 s after it shows; a person takes longer to pick
        // The customer is chosen by row index in New order's list, which shows the customers in a
        // fixed order.
        tap(view(R.id.newOrderOptionHome));
        tap(row(customer));
    }


    /**
     * The return type is inferred at the call site, so a view of the wrong type fails with
     * ClassCastException there.
     */
    private static <T extends View> T view(int id) {
        return Host.screen().requireView().findViewById(id);
    }

    private static String text(int id) {
        return text(Host.screen().requireView(), id);
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private static String money(double value) {
        // The app's own formatter gives the expected strings, so they match whatever currency
        // format it uses.
        return NumberConvert.currencyFormat(value);
    }

    private static void tap(View v) {
        v.performClick();
        Host.settle(50);
    }

    private static void plus(int row) {
        tap(row(row).findViewById(R.id.btnPlus));
    }

    /** Yes (or OK) on the newest alert. */
    private static void yes() {
        // This uses the latest alert dialog; an alert shown after the one meant would get the
        // click instead.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** A finger put down on the view (its touch listener sees it). */
    private static void touch(View v) {
        // Only a down event at (1, 1) is sent, with no up, so touch listeners react but no click
        // follows.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /** The action bar's back arrow. */
    private static void back() {
        tap(((AppCompatActivity) Host.current()).getSupportActionBar().getCustomView().findViewById(R.id.action_bar_back));
    }

    /** Touches a spinner and picks a position in it. */
    private static void pick(int spinner, int position) {
        Spinner s = view(spinner);
        // The touch comes before the selection, in the order a person's choice would bring them;
        // passing false turns off the animation.
        touch(s);
        s.setSelection(position, false);
        Host.settle(50);
    }

    /** The screen's list: customers, catalog or pending orders. */
    private static RecyclerView list() {
        return view(R.id.rv_newOrder);
    }

    /** Row i of the list, scrolled into view. */
    private static View row(int i) {
        // Scrolling and then idling the main looper lays the row out; before that, a row off
        // screen has no view holder and this would throw.
        list().scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return list().findViewHolderForAdapterPosition(i).itemView;
    }

    private static List<String> column(int id) {
        List<String> out = new ArrayList<>();
        // Each row is scrolled into view in turn, so lists longer than the screen are read in
        // full.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) out.add(text(row(i), id));
        return out;
    }

    /** In New order: opens the first customer, adds one item, approves; the error dialog's text. */
    private static String approveAndSend() {
        approveAnother();
        // Sending happens after approval, so the test waits for the error dialog, reads its
        // message and then dismisses it with OK.
        Host.until(() -> errorShown() != null, 10000);
        Dialog error = errorShown();
        String message = ((TextView) error.findViewById(R.id.txt_message)).getText().toString();
        tap(error.findViewById(R.id.customDialogOk));
        return message;
    }

    /** From the customers, an order of one item for the first, approved and on its way. */
    private static void approveAnother() {
        // Row 0 of New order is the first customer; the settle afterwards gives the send time to
        // start.
        tap(row(0));
        plus(0);
        expandPanel();
        tap(view(R.id.icon_approve));
        yes();
        Host.settle(800);
    }

    /** The sending error dialog, once it shows. */
    private static Dialog errorShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog that has customDialogOk counts, so progress dialogs and alerts
        // return null.
        return d != null && d.isShowing() && d.findViewById(R.id.customDialogOk) != null ? d : null;
    }

    private static void memo(String text) {
        tap(view(R.id.memoIcon));
        // The memo dialog is the latest dialog once the icon has been tapped; its button stores
        // the text.
        Dialog memo = ShadowDialog.getLatestDialog();
        ((EditText) memo.findViewById(R.id.text_dialog)).setText(text);
        tap(memo.findViewById(R.id.btn_dialog));
    }

    /** Taps the panel's bar and lets it slide open. */
    private static void expandPanel() {
        tap(view(R.id.customBar));
        // The 900 ms settle lets the panel's slide finish, since Host draws frames while settling.
        Host.settle(900);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, ((SlidingUpPanelLayout) view(R.id.sliding_layout)).getPanelState());
    }

    /** The panel's units, lines and total. */
    private static List<String> summary() {
        View panel = Host.screen().requireView();
        return List.of(text(panel, R.id.txt_quantity), text(panel, R.id.txt_totalLine), text(panel, R.id.txt_total));
    }

    /** The order being taken, as stored. */
    private static Store_OrderReq order() {
        // This looks the order up in storage by currentOrder's id, so a checkout must be open, and
        // the checks see what was saved.
        return AppMrg.sharedAppMrg().commonDataHandler.getSpecificOrderReq(CheckoutFragment.currentOrder.getOrderReqId());
    }

    /** A stroke across the signature pad. */
    private static void sign() {
        View pad = Host.current().findViewById(R.id.signature_view);
        // Down, move and up at 0, 10 and 20 ms make a single stroke from (10, 10) to (120, 30).
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 30, 0));
    }

    /** Back, then "Delete order" and yes. */
    private static void deleteOrder() {
        back();
        // Item 2 of the back options is "Delete order", and yes confirms it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        yes();
    }

    /** What the scanner sends for a read code. */
    private static void scan(String code) {
        // The code travels in the broadcast's extra under the scan action, as the scanner sends
        // it.
        Host.context().sendBroadcast(new Intent(CommonValue._scan_action).putExtra(CommonValue._string_data, code));
        Host.settle(50);
    }

    private static ShadowMediaPlayer sound(List<ShadowMediaPlayer> created, int raw) {
        // This takes the first player created with that raw resource; if there is none, get()
        // throws NoSuchElementException.
        return created.stream().filter(s -> s.getSourceResId() == raw).findFirst().get();
    }

    private static void store(String config, String value) {
        // The setting is written straight into storage without going through the settings screen.
        AppMrg.baseInsertDataHandlerObject(new Store_Config(config, value, true));
    }
}
