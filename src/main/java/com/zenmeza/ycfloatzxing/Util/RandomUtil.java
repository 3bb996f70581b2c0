/*
 * Returns a uniform random int between two inclusive bounds.
 */
package com.zenmeza.ycfloatzxing.Util;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();

    /**
     * 从min到max（都包含）中随机取一个数
     */
    public static int getRandomNum(int min, int max) {
        // For (100, 999), nextInt(900) plus 100 spans 100 to 999.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
