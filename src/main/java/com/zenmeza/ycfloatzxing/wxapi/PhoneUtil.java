/*
 * Reads this app's versionCode and versionName from its own PackageInfo through MyApp's static
 * context. It falls back to 0 and an empty string when the lookup throws NameNotFoundException.
 */
package com.zenmeza.ycfloatzxing.wxapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenmeza.ycfloatzxing.AD.MyApp;

/**
 * 本APP的版本信息
 */
public class PhoneUtil {

    public static int getAPPVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getAPPVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    /**
     * Needs MyApp.onCreate to have run first, because the context comes from MyApp.getContext().
     */
    private static PackageInfo getPackageInfo() {
        Context context = MyApp.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
