package com.zenmeza.ycfloatzxing.OCR;

import android.graphics.Bitmap;

/**
 * Stand-in for the OCR and page-correction engine, which is not rebuilt: it recognises no text
 * and leaves the page as it is.
 */
public class OCRSDK {

    public static String recognize(Bitmap bitmap) {
        return "";
    }

    public static Bitmap correct(Bitmap bitmap) {
        return bitmap;
    }
}
