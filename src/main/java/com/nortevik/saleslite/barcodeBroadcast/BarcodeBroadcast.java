package com.nortevik.saleslite.barcodeBroadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.nortevik.saleslite.Logic.CommonValue;

/**
 * Receives the scanner's CommonValue._scan_action broadcasts and hands their _string_data extra to
 * the registered BarcodeResult. The screen registers and unregisters it on resume, pause, the scan
 * toggle and detach, so a second register or unregister in a row does nothing.
 */
public class BarcodeBroadcast extends BroadcastReceiver {

    private BarcodeResult barcodeResult;
    private boolean registered = false;

    public void registerReceiverZebraScanner(Context context, BarcodeResult result) {
        barcodeResult = result;
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter(CommonValue._scan_action);
        // The scanner app is another package, so the receiver is exported (Android 13+ asks).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        registered = true;
    }

    public void unregisterReceiverZebraScanner(Context context) {
        if (!registered) {
            return;
        }
        context.unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        barcodeResult.getBarcodeBroadcast(intent.getStringExtra(CommonValue._string_data));
    }
}
