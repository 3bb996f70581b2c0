/*
 * Shared base for the Robolectric tests, with resetState running before each test. bind writes a
 * binding straight into the store, and install fakes an installed package for ZxingUtils' check.
 * row and clickText drive list rows and dialog items.
 */
package com.zenmeza.ycfloatzxing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.zenmeza.ycfloatzxing.BaseZxing.ZxingEnum;
import com.zenmeza.ycfloatzxing.Bean.SQL.BindBean;
import com.zenmeza.ycfloatzxing.Bean.SQL.BindBeanSqlUtil;
import com.zenmeza.ycfloatzxing.Bean.SQL.ValueBean;
import com.zenmeza.ycfloatzxing.Util.ImgUtil;
import com.zenmeza.ycfloatzxing.wxapi.YYPaySDK;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** A fresh store and an unpaid user per test, and the helpers that click through the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Context context;

    @Before
    public void resetState() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // BindBeanSqlUtil caches its helper in a static field, so clearing that field by
        // reflection makes the next getInstance build a new helper from the current test's
        // application.
        Field instance = BindBeanSqlUtil.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        YYPaySDK.setVip(false);
    }

    protected static BindBean bind(ZxingEnum zxing, int sort, String remark) {
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // id is left null so the database assigns it. The enum name serves as both bind_id and
        // zxing_type, and the icon is a blank 4 by 4 bitmap.
        BindBean bean = new BindBean(null, zxing.name(), zxing.getActionName(), ImgUtil.bitmapToString(icon),
                zxing.name(), sort, "id" + sort, 1, "1.0", new ValueBean(remark));
        BindBeanSqlUtil.getInstance().add(bean);
        return bean;
    }

    protected void install(String packName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    protected static View row(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.id_listview);
        // Builds the row directly from the adapter with no recycled view, so it reflects the
        // current data even when the list has not been laid out.
        return list.getAdapter().getView(position, null, list);
    }

    protected static void clickText(Dialog dialog, String text) {
        // Idling the main looper first lets pending dialog work run before the search. Walking up
        // the parents finds the clickable container when the text sits in a child view, and
        // found.get(0) throws if no view shows the text.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
