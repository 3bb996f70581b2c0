package com.youyi.yyviewsdklibrary.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the title bar of the yyviewsdklibrary view library, which can't be had here:
 * a back button, the activity's label as the title and a menu button, each reported to the listener.
 */
public class TitleBarView extends LinearLayout {
    private onItemClickListener mListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView back = addItem(context, "返回", 0);
        TextView title = addItem(context, context instanceof Activity ? ((Activity) context).getTitle() : "", 1);
        TextView menu = addItem(context, "菜单", 0);
        back.setOnClickListener(v -> mListener.onBackClick(v));
        title.setOnClickListener(v -> mListener.onTitleClick(v));
        menu.setOnClickListener(v -> mListener.onMenuClick(v));
    }

    private TextView addItem(Context context, CharSequence text, int weight) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setPadding(30, 30, 30, 30);
        addView(item, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return item;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }
}
