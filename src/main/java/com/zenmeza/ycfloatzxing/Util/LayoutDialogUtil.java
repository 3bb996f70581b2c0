/*
 * Builds a bottom-anchored menu dialog in code, with one TextView per MenuBean showing its icon
 * and name in a vertical layout. A tap closes the dialog and reports the item's index to the
 * listener.
 */
package com.zenmeza.ycfloatzxing.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 底部菜单弹窗
 */
public class LayoutDialogUtil {
    private static final LayoutDialogUtil sInstance = new LayoutDialogUtil();

    public static LayoutDialogUtil getInstance() {
        return sInstance;
    }

    /**
     * 每一项显示图标和名称，点击后关闭弹窗并返回点击的位置；cancelOnTouchOutside：点击外部是否关闭
     */
    public void buttomMenuDialog(Context context, List<MenuBean> menus, final EditDialogUtil.OnMenuClickListener listener, boolean cancelOnTouchOutside) {
        final Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Each item captures its own final index, so the listener receives 0 for the first
        // MenuBean, 1 for the second, and so on.
        for (int i = 0; i < menus.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(menus.get(i).name);
            // An image of 0 leaves the item without an icon; the padding values are raw pixels,
            // not dp.
            item.setCompoundDrawablesWithIntrinsicBounds(menus.get(i).image, 0, 0, 0);
            item.setCompoundDrawablePadding(30);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(40, 30, 40, 30);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                listener.click(position);
            });
            layout.addView(item);
        }
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Gravity BOTTOM combined with a MATCH_PARENT width lays the menu across the bottom of the
        // screen, with a height that wraps the items.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public static class MenuBean {
        private final int image;
        private final String name;

        public MenuBean(int image, String name) {
            this.image = image;
            this.name = name;
        }
    }
}
