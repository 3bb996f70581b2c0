/*
 * Runs one bound action. doAction turns BindBean.getZxingType() into a ZxingEnum and refuses with
 * a toast when the OS level is below the action's minimum or its required package is missing.
 * Otherwise it builds an intent for that action and starts it. Scanner actions open another app
 * directly, and every other action goes to ZxingPhotoActivity with the enum name as its extra.
 */
package com.zenmeza.ycfloatzxing.BaseZxing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycfloatzxing.Activity.ZxingPhotoActivity;
import com.zenmeza.ycfloatzxing.Bean.SQL.BindBean;

/**
 * 执行绑定的动作
 */
public class ZxingUtils {
    private static final ZxingUtils sInstance = new ZxingUtils();

    public static ZxingUtils getInstance() {
        return sInstance;
    }

    public void doAction(Context context, BindBean bindBean) {
        ZxingEnum zxingEnum = ZxingEnum.valueOf(bindBean.getZxingType());
        // The action's minimum from getAndroidOS() is compared with Build.VERSION.SDK_INT, so a
        // device below that API level gets only the warning.
        if (Build.VERSION.SDK_INT < zxingEnum.getAndroidOS()) {
            ToastUtil.warning("当前系统版本过低，不支持该动作");
            return;
        }
        String packName = zxingEnum.getLimitPackName();
        // A null or empty package name means no other app is needed, so the install check is
        // skipped.
        if (!TextUtils.isEmpty(packName) && !isInstalled(context, packName)) {
            ToastUtil.warning("请先安装" + zxingEnum.getLimitAPPName());
            return;
        }
        Intent intent;
        switch (zxingEnum) {
            case WxZxing:
                intent = new Intent(Intent.ACTION_MAIN);
                intent.setComponent(new ComponentName(packName, "com.tencent.mm.ui.LauncherUI"));
                intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case ZfbZxing:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipayqr://platformapi/startapp?saId=10000007"));
                intent.setPackage(packName);
                break;
            case JDZxing:
            case MtZxing:
            case TbZxing:
            case BBZxing:
            case FSZxing:
            case YsfZxing:
                //没有已知的扫一扫入口，直接打开APP
                intent = context.getPackageManager().getLaunchIntentForPackage(packName);
                break;
            default:
                //拍照类动作
                intent = new Intent(context, ZxingPhotoActivity.class);
                intent.putExtra(ZxingPhotoActivity.EXTRA_ZXING, zxingEnum.name());
                break;
        }
        // The context may be the application rather than an Activity, and starting an activity
        // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which is mapped to false.
     */
    private boolean isInstalled(Context context, String packName) {
        try {
            context.getPackageManager().getPackageInfo(packName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
