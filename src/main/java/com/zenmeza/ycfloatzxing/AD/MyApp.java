/*
 * Stores the application Context in a static field at onCreate for static callers such as
 * BindBeanSqlUtil and PhoneUtil, and initializes ToastUtil.
 */
package com.zenmeza.ycfloatzxing.AD;

import android.app.Application;
import android.content.Context;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class MyApp extends Application {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        ToastUtil.init(this);
    }
}
