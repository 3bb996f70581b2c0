/*
 * Robolectric tests for AddZxingActivity. Tapping a row binds its action and a second tap unbinds
 * it, and a non-member may hold four bindings while a member may hold more. The store keeps sort
 * order and remarks and refuses a duplicate bind_id, and title bar items 0 and 2 close the screen.
 */
package com.zenmeza.ycfloatzxing;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.zenmeza.ycfloatzxing.Activity.AddZxingActivity;
import com.zenmeza.ycfloatzxing.BaseZxing.ZxingEnum;
import com.zenmeza.ycfloatzxing.Bean.SQL.BindBean;
import com.zenmeza.ycfloatzxing.Bean.SQL.BindBeanSqlUtil;
import com.zenmeza.ycfloatzxing.Util.ImgUtil;
import com.zenmeza.ycfloatzxing.wxapi.YYPaySDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AddZxingActivityTest extends AppTestCase {

    private static AddZxingActivity start() {
        return Robolectric.buildActivity(AddZxingActivity.class).setup().get();
    }

    /**
     * A row counts as bound only when the checked view is visible and the unchecked view is gone.
     */
    private static boolean checked(View row) {
        return row.findViewById(R.id.id_checked).getVisibility() == View.VISIBLE
                && row.findViewById(R.id.id_unchecked).getVisibility() == View.GONE;
    }

    @Test
    public void tapBindsAnActionAndTapAgainUnbindsIt() {
        AddZxingActivity add = start();
        // Rows are looked up by ZxingEnum ordinal, because the test expects the add screen to list
        // actions in enum order.
        View row = row(add, ZxingEnum.Zxing_SAO.ordinal());
        assertFalse(checked(row));
        row.performClick();
        assertTrue(checked(row));
        assertTrue(checked(row(add, ZxingEnum.Zxing_SAO.ordinal())));
        BindBean bean = BindBeanSqlUtil.getInstance().searchByID("Zxing_SAO");
        assertEquals("通用二维码扫描", bean.getBindName());
        // The stored icon must decode back to a bitmap 48 pixels wide.
        assertEquals(48, ImgUtil.stringToBitMap(bean.getBindIcon()).getWidth());
        row.performClick();
        assertFalse(checked(row));
        assertNull(BindBeanSqlUtil.getInstance().searchByID("Zxing_SAO"));
    }

    @Test
    public void aNonMemberBindsFourActionsAtMostAndAMemberMore() {
        // Stores the first three enum actions with sort_num 0, 1 and 2. The tap on row 3 then
        // makes the fourth binding, which a non-member is allowed, and row 4 would make the fifth.
        for (int i = 0; i < 3; i++) {
            bind(ZxingEnum.values()[i], i, "");
        }
        AddZxingActivity add = start();
        View fourth = row(add, 3);
        fourth.performClick();
        assertTrue(checked(fourth));
        View fifth = row(add, 4);
        fifth.performClick();
        assertFalse(checked(fifth));
        assertEquals("非会员最多只能添加绑定4个动作哦！", ShadowToast.getTextOfLatestToast());
        // With membership turned on, the same tap on row 4 succeeds.
        YYPaySDK.setVip(true);
        fifth.performClick();
        assertTrue(checked(fifth));
        assertEquals("TBBuy", BindBeanSqlUtil.getInstance().searchAll().get(4).getBindID());
    }

    @Test
    public void storeKeepsTheOrderAndRemarkAndRefusesADuplicate() {
        // The actions are inserted out of sort order, so the assertions show that searchAll orders
        // by sort_num rather than by insertion.
        bind(ZxingEnum.TBBuy, 2, "");
        bind(ZxingEnum.OCRCamera, 0, "拍照");
        BindBean scan = bind(ZxingEnum.Scan, 1, "");
        List<BindBean> all = BindBeanSqlUtil.getInstance().searchAll();
        assertEquals("OCRCamera", all.get(0).getBindID());
        assertEquals("拍照", all.get(0).getMValueBean().getRemark());
        assertEquals("Scan", all.get(1).getZxingType());
        assertEquals("TBBuy", all.get(2).getBindID());
        // Adding a bean whose bind_id is already stored must be refused.
        assertFalse(BindBeanSqlUtil.getInstance().add(scan));
    }

    @Test
    public void backAndMenuCloseTheScreen() {
        // Each title bar item is clicked on a fresh activity, because the first click finishes the
        // screen.
        for (int item : new int[]{0, 2}) {
            AddZxingActivity add = start();
            ((ViewGroup) add.findViewById(R.id.id_title_bar)).getChildAt(item).performClick();
            assertTrue(add.isFinishing());
        }
    }
}
