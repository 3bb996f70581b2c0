package com.zenmeza.ycfloatzxing.wxapi;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the billing service, which is not rebuilt: everyone is unpaid, unless a test's own
 * call to setVip says otherwise, and nothing is sold.
 */
public class YYPaySDK {
    private static boolean sVip = false;

    public static boolean getVip(Context context) {
        return sVip;
    }

    public static void setVip(boolean vip) {
        sVip = vip;
    }

    public static void checkVIP(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
