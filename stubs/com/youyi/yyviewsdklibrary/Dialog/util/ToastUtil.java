package com.youyi.yyviewsdklibrary.Dialog.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the toast helper of the yyviewsdklibrary view library, which can't be had here:
 * a plain Toast with the Context that the app sets once at its start.
 */
public class ToastUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static void warning(String text) {
        Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show();
    }
}
