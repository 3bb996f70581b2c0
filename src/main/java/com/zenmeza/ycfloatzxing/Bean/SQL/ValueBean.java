/*
 * Holds an optional remark for a bound action; it stays null when unset.
 */
package com.zenmeza.ycfloatzxing.Bean.SQL;

/**
 * 绑定动作的附加值：说明
 */
public class ValueBean {
    private String remark;

    public ValueBean() {
    }

    public ValueBean(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
