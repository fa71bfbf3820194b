package com.nortevik.saleslite.Logic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class ImageConvert {

    /** Decodes a Base64 image (e.g. a signature saved as PNG Base64) into a Bitmap. */
    public static Bitmap convert(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
