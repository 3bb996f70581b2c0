package com.zenmeza.ycfloatzxing.Activity;

import android.app.Activity;

/**
 * 界面基类
 */
public class BaseActivity extends Activity {
}
