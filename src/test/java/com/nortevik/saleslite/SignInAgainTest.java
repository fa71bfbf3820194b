/*
 * Robolectric tests for signing in again on a LoginFragment hosted inside Home. The session is
 * ended in one of three ways: a 401 from the test server's order API, a past expiry date found
 * while Home is in the background, or setting HomeActivity.fragment to "login" before Host.launch.
 * signInAgain then checks the prefilled user, types the password and taps login. The tests check
 * which fragment comes back, that the token is refreshed, that the waiting order gets sent, or
 * that another user's sign-in wipes old data. Host.server.failNext(0) clears an injected failure,
 * and tearDown calls it again so a failure cannot carry into later tests.
 */
package com.nortevik.saleslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nortevik.saleslite.Activity.HomeActivity;
import com.nortevik.saleslite.Fragment.CheckoutFragment;
import com.nortevik.saleslite.Fragment.HomeFragment;
import com.nortevik.saleslite.Fragment.LoginFragment;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.Model.Store_OrderReq;

import java.io.File;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Signing in again on LoginFragment, inside Home, when the session has run out. */
@RunWith(RobolectricTestRunner.class)
public class SignInAgainTest {

    @Test
    public void orderApi401OpensLoginFragmentAndARightPasswordGoesBackHome() {
        FragmentActivity home = (FragmentActivity) Host.signIn("demo", "demo123");
        // The old token and the server's order count are kept so the new token and the one extra
        // order can be checked later.
        String oldToken = AppMrg.token;
        int sent = Host.server.orders().size();
        approvedOrder();

        // Home sends approved orders two seconds after it shows; the order API answers 401.
        Host.server.failNext(401);
        // Advancing the main looper's clock by two seconds lets Home's delayed send run, and it
        // meets the 401.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.until(() -> shown(home) instanceof LoginFragment, 10000);
        // The failure is cleared so that the sign-in that follows succeeds.
        Host.server.failNext(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.error_token_sync), ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        // The token error dialog has to be dismissed through its own OK view before the login form
        // is used.
        dialog.findViewById(R.id.customDialogOk).performClick();

        signInAgain(home, "demo", "demo123");
        Host.until(() -> shown(home) instanceof HomeFragment, 10000);
        assertNotEquals(oldToken, AppMrg.token);
        // The refreshed token is also stored under commonToken.
        assertEquals(AppMrg.token, AppMrg.getSpecificConfig("commonToken").getValue());

        // The new token works: Home sends the waiting order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // One order more than before shows that the waiting order went through with the new token.
        Host.until(() -> Host.server.orders().size() == sent + 1, 10000);
    }

    @Test
    public void aRightPasswordGoesBackToCheckoutWhenBackViewNamesIt() {
        // Role 7: Home's new order opens checkout for the user's own account.
        Host.signIn("store7", "store123").findViewById(R.id.newOrderOptionHome).performClick();
        // No screen of this issue names checkout; LoginFragment is opened as the Sync tab opens it.
        LoginFragment.backView = "checkout";
        // Both static fields are set before Host.launch so the new Home opens LoginFragment, which
        // then returns to checkout.
        HomeActivity.fragment = "login";
        FragmentActivity home = (FragmentActivity) Host.launch();
        assertEquals("LoginFragment", shown(home).getClass().getSimpleName());

        signInAgain(home, "store7", "store123");
        Host.until(() -> shown(home) instanceof CheckoutFragment, 10000);
    }

    @Test
    public void anExpiredTokenFoundInTheBackgroundOpensLoginFragmentAndEndsTheBar() {
        FragmentActivity home = (FragmentActivity) Host.signIn("demo", "demo123");
        approvedOrder();
        // A date long past is stored under the expriresDate key, so the token counts as expired on
        // the next send.
        AppMrg.baseInsertDataHandlerObject(new Store_Config("expriresDate", "2000-01-01T00:00:00.0000000+0000", true));

        // Home sends two seconds after it shows; by then it is in the background.
        Host.controller().pause().saveInstanceState(new Bundle()).stop();
        // The delayed send runs while Home is stopped, and Home is resumed afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.controller().start().resume();
        Host.until(() -> shown(home) instanceof LoginFragment, 10000);
        // The sync bar counts as ended once lineSync has no parent.
        Host.until(() -> HomeActivity.lineSync.getParent() == null, 10000);
        // The order is still in status 2, so nothing was sent with the expired token.
        assertEquals(1, AppMrg.getOrdersByStatus(2).size());
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialogOk).performClick();
    }

    @Test
    public void anotherUserWipesTheLastUsersImagesAndStartsOverAsThatUser() throws Exception {
        Host.signIn("demo", "demo123");
        // An empty file under Catalog stands for the last user's images, so its removal can be
        // checked.
        File oldImage = new File(Host.context().getFilesDir(), "Catalog/old.png");
        oldImage.getParentFile().mkdirs();
        oldImage.createNewFile();
        HomeActivity.fragment = "login";
        FragmentActivity home = (FragmentActivity) Host.launch();
        ((EditText) shown(home).getView().findViewById(R.id.edtName)).setText("store7");
        // signInAgain only passes because edtName was set to store7 just before it.
        signInAgain(home, "store7", "store123");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Starting over opens a new HomeActivity, so the wait is for a Home instance other than
        // home.
        Host.until(() -> Host.current() instanceof HomeActivity && Host.current() != home, 20000);
        assertEquals("store7", AppMrg.getSpecificConfig("lastLogin").getValue());
        assertFalse(oldImage.exists());
    }

    @After
    public void tearDown() {
        // Clears any failure a test left on the server.
        Host.server.failNext(0);
    }

    /** LoginFragment shows the stored user; the password is typed and sent. */
    private static void signInAgain(FragmentActivity home, String user, String password) {
        View login = shown(home).getView();
        // LoginFragment is expected to prefill the user name, and a different name fails here.
        assertEquals(user, ((EditText) login.findViewById(R.id.edtName)).getText().toString());
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.loginLayout).performClick();
    }

    private static Fragment shown(FragmentActivity home) {
        // Returns whatever fragment fragment_container currently holds, or null if it holds none.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** An order approved on this device, waiting to be sent. */
    private static void approvedOrder() {
        Store_OrderReq order = new Store_OrderReq();
        order.setOrderReqId(1);
        // Status 2 is the status getOrdersByStatus(2) looks up elsewhere to find this order still
        // waiting.
        order.setStatusId(2);
        order.setSavedStatus(1);
        order.setAccountId(1);
        // The total is 6.98, and every date is set to the current time.
        order.setTotalAmount(6.98);
        order.setOrderReqDate(new Date());
        order.setShipDate(new Date());
        order.setInsertDateTime(new Date());
        order.setModifyDateTime(new Date());
        AppMrg.updateOrderReq(order);
    }
}
