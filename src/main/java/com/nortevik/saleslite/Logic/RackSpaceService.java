/*
 * On each start command, reads the image store's credentials and container from Store_Config and
 * authenticates once. It then fetches every Store_cFile in turn. Each file is streamed to disk,
 * decoded and scaled into a thumbnail. A non-2xx auth answer ends the run, a non-200 file is
 * skipped, and any IOException ends the whole loop. The worker thread calls stopSelf with its own
 * startId when it finishes.
 */
package com.nortevik.saleslite.Logic;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.util.Log;

import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.Model.Store_cFile;
import com.nortevik.saleslite.Request.Vhttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Downloads the catalog images from the image store in a background thread: each Store_cFile to
 * filesDir/Catalog/NAME and a copy 100 px wide to filesDir/Thumb/NAME. Stops itself when done.
 */
public class RackSpaceService extends Service implements CommonValue {

    /**
     * Thumbnails are scaled to this width with the height chosen to keep the aspect ratio.
     */
    private static final int THUMB_WIDTH = 100;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand runs on the main thread, where network calls are not allowed, so the work
        // moves to a new thread.
        new Thread(() -> {
            try {
                downloadImages();
            } catch (IOException e) {
                Log.i("RackSpaceService", "Error: " + e);
            }
            // stopSelf(startId) stops only if no later start arrived, so a restart requested
            // during a download keeps the service running.
            stopSelf(startId);
        }).start();
        // NOT_STICKY: if the process is killed, the service is not restarted until something
        // starts it again.
        return START_NOT_STICKY;
    }

    private void downloadImages() throws IOException {
        AppMrg.rackSpaceApi = configValue("rackSpaceApi");
        AppMrg.rackSpaceApiKey = configValue("rackSpaceApiKey");
        AppMrg.containerName = configValue("containerName");

        // The stored user and key go out as headers; the answer's headers carry the token and the
        // storage base URL used below.
        HttpURLConnection auth = (HttpURLConnection) new URL(Vhttp.resolve(COUNTRY_US_AUTH_SERVER)).openConnection();
        auth.setRequestProperty("X-Auth-User", AppMrg.rackSpaceApi);
        auth.setRequestProperty("X-Auth-Key", AppMrg.rackSpaceApiKey);
        // Integer division accepts any 2xx: 204 / 100 is 2, while 401 / 100 is 4.
        if (auth.getResponseCode() / 100 != 2) {
            Log.i("RackSpaceService", "auth: " + auth.getResponseCode());
            return;
        }
        AppMrg.rackSpaceToken = auth.getHeaderField("X-Auth-Token");
        String storageUrl = auth.getHeaderField("X-Storage-Url");
        auth.disconnect();

        // mkdirs creates each folder if it is missing and does nothing if it is present.
        File catalogDir = new File(getFilesDir() + cFILE);
        File thumbDir = new File(getFilesDir() + cThumb);
        catalogDir.mkdirs();
        thumbDir.mkdirs();

        List<Store_cFile> files = AppMrg.getAllcFileRecords();
        for (Store_cFile cFile : files) {
            String name = cFile.getNameFile();
            // Each request goes to storageUrl/containerName/name and carries the token from the
            // auth answer.
            HttpURLConnection get = (HttpURLConnection) new URL(Vhttp.resolve(storageUrl + "/" + AppMrg.containerName + "/" + name)).openConnection();
            get.setRequestProperty("X-Auth-Token", AppMrg.rackSpaceToken);
            if (get.getResponseCode() != _success_request) {
                Log.i("RackSpaceService", name + ": " + get.getResponseCode());
                continue;
            }
            File image = new File(catalogDir, name);
            // Copies 8 KB at a time; try-with-resources closes both streams even when a read or
            // write fails.
            try (InputStream in = get.getInputStream(); OutputStream out = new FileOutputStream(image)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            get.disconnect();

            Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
            // Multiplying before dividing keeps the ratio in integer math: an 800x600 image gives
            // 600 * 100 / 800 = 75.
            int height = bitmap.getHeight() * THUMB_WIDTH / bitmap.getWidth();
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_WIDTH, height, true);
            try (OutputStream out = new FileOutputStream(new File(thumbDir, name))) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                thumb.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Gives null for a missing row instead of throwing.
     */
    private static String configValue(String name) {
        Store_Config config = AppMrg.getSpecificConfig(name);
        return config == null ? null : config.getValue();
    }
}
