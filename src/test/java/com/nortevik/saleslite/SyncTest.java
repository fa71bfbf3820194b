/*
 * Checks the first sync after login on a fresh install. On success, the sync screen must end on
 * its last module, every config, item, customer and catalog record of data.json must be stored,
 * and each catalog image must be downloaded with a thumbnail written. On failure, a dropped
 * connection, a 401 and a 500 must each lead back to login with their own toast. The expected
 * values are read from the same data.json the test server answers from, so editing that file needs
 * no change here.
 */
package com.nortevik.saleslite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.DataHandler;
import com.nortevik.saleslite.Model.Store_Item;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The first sync after login, and the product images it starts. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    /**
     * A path relative to the working directory, the project's root.
     */
    private static final File SERVER = new File("stubs/companyserver");

    @Before
    public void setUp() {
        Host.freshInstall();
    }

    @Test
    public void firstSyncStoresEveryModuleFetchesImagesAndOpensHome() throws Exception {
        Host.typeLogin(Host.launch(), "demo", "demo123");
        // The sync activity is kept after Home opens so its final views can still be read.
        Host.until(() -> Host.current().getClass().getSimpleName().equals("SyncActivity"), 10000);
        Activity sync = Host.current();
        Host.until(() -> Host.current().getClass().getSimpleName().equals("HomeActivity"), 20000);

        // The last module's page is on the screen when the sync ends.
        ProgressBar bar = sync.findViewById(R.id.progressBar);
        assertEquals("Customers", ((TextView) sync.findViewById(R.id.txtModule)).getText().toString());
        // Three modules in all, and the bar has reached its maximum.
        assertEquals("3 / 3", ((TextView) sync.findViewById(R.id.txtProcess)).getText().toString());
        assertEquals(3, bar.getProgress());
        assertEquals(3, bar.getMax());

        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(SERVER, "data.json").toPath())));
        DataHandler db = AppMrg.sharedAppMrg().commonDataHandler;
        JSONArray config = data.getJSONArray("config");
        for (int i = 0; i < config.length(); i++) {
            assertEquals(config.getJSONObject(i).getString("value"), AppMrg.getSpecificConfig(config.getJSONObject(i).getString("name")).getValue());
        }
        // idRole is not in data.json's config; the server adds it from the signed-in user's role.
        assertEquals("3", AppMrg.getSpecificConfig("idRole").getValue());
        assertEquals(data.getJSONArray("items").length(), db.getAllStoreItemRecords2().size());
        assertEquals(data.getJSONArray("customers").length(), db.getAllStoreCustomerRecords2().size());
        JSONArray catalog = data.getJSONArray("catalog");
        assertEquals(catalog.length(), AppMrg.getAllcFileRecords().size());
        for (int i = 0; i < catalog.length(); i++) {
            // Each catalog entry's file name becomes the image name of the item it names.
            Store_Item item = AppMrg.getSpecificItem(catalog.getJSONObject(i).getInt("itemId"));
            assertEquals(catalog.getJSONObject(i).getString("nameFile"), item.getImageName());
        }
        assertEquals("true", AppMrg.getSpecificConfig("SyncDone").getValue());
        assertNotNull(AppMrg.getSpecificConfig("lastSyncDate").getValue());
        assertNotNull(AppMrg.getSpecificConfig("lastSyncItems").getValue());
        assertNotNull(AppMrg.getSpecificConfig("lastSyncCustomer").getValue());
        assertNotNull(AppMrg.getSpecificConfig("lastSyncFiles").getValue());

        // RackSpaceService, started by the sync, downloads each image and writes a small copy.
        for (int i = 0; i < catalog.length(); i++) {
            String name = catalog.getJSONObject(i).getString("nameFile");
            File image = new File(sync.getFilesDir(), "Catalog/" + name);
            File thumb = new File(sync.getFilesDir(), "Thumb/" + name);
            // The images are fetched in the background, so each test waits for the thumbnail
            // before comparing the full image byte for byte with the server's file.
            Host.until(() -> thumb.length() > 0, 10000);
            assertArrayEquals(Files.readAllBytes(new File(SERVER, "images/" + name).toPath()), Files.readAllBytes(image.toPath()));
        }
    }

    @Test
    public void noConnection401And500GoBackToLogin() throws InterruptedException {
        Host.typeLogin(Host.launch(), "demo", "demo123");
        String server = System.getProperty("saleslite.server");
        try {
            // The connection drops once the login has answered, before the sync asks for data.
            long end = System.currentTimeMillis() + 10000;
            // Idling the main looper lets queued main-thread work run while polling until the
            // login has set a token.
            while (AppMrg.token == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Nothing listens on port 1, so the sync's data request fails to connect. The finally
            // block restores the address so the later steps and tests reach the server.
            System.setProperty("saleslite.server", "127.0.0.1:1");
            expectBackAtLogin(R.string.error_offLine);
        } finally {
            System.setProperty("saleslite.server", server);
        }

        // The forced code applies only to /odata/v1 requests, so the login itself succeeds and the
        // sync's first data request gets the 401.
        Host.server.failNext(401);
        Host.typeLogin(Host.current(), "demo", "demo123");
        expectBackAtLogin(R.string.error_token);

        Host.server.failNext(500);
        Host.typeLogin(Host.current(), "demo", "demo123");
        expectBackAtLogin(R.string.error_server);
    }

    @After
    public void tearDown() {
        // Without this, the 500 set last would make every later test's data requests fail.
        Host.server.failNext(0);
    }

    private static void expectBackAtLogin(int message) {
        String text = Host.context().getString(message);
        Host.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Checks that the login screen is the one showing after the toast.
        assertEquals("LoginActivity", Host.settle(300).getClass().getSimpleName());
    }
}
