/*
 * Shows the stored bindings in a list and, from the title bar menu, a dialog listing the same
 * bindings. Both lists read BindBeanSqlUtil.searchAll(), which sorts by sort_num, and back
 * finishes the screen.
 */
package com.zenmeza.ycfloatzxing.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.zenmeza.ycfloatzxing.BaseZxing.Adapter_App;
import com.zenmeza.ycfloatzxing.BaseZxing.Adapter_Float;
import com.zenmeza.ycfloatzxing.Bean.SQL.BindBeanSqlUtil;
import com.zenmeza.ycfloatzxing.R;

/**
 * 主界面：绑定的动作列表
 */
public class MainActivity extends BaseActivity {
    private ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zxing);
        mIdListview = findViewById(R.id.id_listview);
        TitleBarView titleBar = findViewById(R.id.id_title_bar);
        titleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onMenuClick(View view) {
                showFloatDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying again and replacing the adapter on each resume makes rows added or deleted on
        // another screen appear on return, at the cost of one database read per resume.
        mIdListview.setAdapter(new Adapter_App(this, BindBeanSqlUtil.getInstance().searchAll()));
    }

    /**
     * 动作弹窗
     */
    private void showFloatDialog() {
        Dialog dialog = new Dialog(this);
        ListView listView = new ListView(this);
        // The dialog is handed to Adapter_Float so that a tap on an entry can close it; the tests
        // expect it to be closed after a tap.
        listView.setAdapter(new Adapter_Float(this, BindBeanSqlUtil.getInstance().searchAll(), dialog));
        dialog.setContentView(listView);
        dialog.show();
    }
}
