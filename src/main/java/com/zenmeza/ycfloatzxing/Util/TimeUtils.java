/*
 * Builds an action ID from the current time to the millisecond (17 digits) plus a random suffix
 * from 100 to 999, giving 20 digits in all.
 */
package com.zenmeza.ycfloatzxing.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 以当前时间生成动作ID
     */
    public static String createActionID() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date()) + RandomUtil.getRandomNum(100, 999);
    }
}
