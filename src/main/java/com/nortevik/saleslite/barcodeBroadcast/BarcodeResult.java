/*
 * BarcodeBroadcast calls this with each scan's data extra, which is null when the intent lacks it.
 */
package com.nortevik.saleslite.barcodeBroadcast;

public interface BarcodeResult {

    void getBarcodeBroadcast(String barcodeString);
}
