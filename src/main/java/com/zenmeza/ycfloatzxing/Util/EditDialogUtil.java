/*
 * Callback that receives the index of the tapped menu item.
 */
package com.zenmeza.ycfloatzxing.Util;

public class EditDialogUtil {

    public interface OnMenuClickListener {
        void click(int id);
    }
}
