/*
 * Immutable row of the bind_bean table that describes one bound action. The fields are
 * package-private, so BindBeanSqlUtil in the same package reads them directly when inserting,
 * while the getters serve other callers.
 */
package com.zenmeza.ycfloatzxing.Bean.SQL;

/**
 * 绑定的动作
 */
public class BindBean {
    /**
     * Null for a bean not yet stored; add() never writes it, so the database assigns it.
     */
    final Long id;
    final String bindID;
    final String bindName;
    final String bindIcon;
    final String zxingType;//动作枚举的名称
    /**
     * Rows are returned ordered by this value, lowest first.
     */
    final int sortNum;
    final String actionID;
    final int versionCode;
    final String versionName;
    final ValueBean mValueBean;

    public BindBean(Long id, String bindID, String bindName, String bindIcon, String zxingType, int sortNum,
                    String actionID, int versionCode, String versionName, ValueBean valueBean) {
        this.id = id;
        this.bindID = bindID;
        this.bindName = bindName;
        this.bindIcon = bindIcon;
        this.zxingType = zxingType;
        this.sortNum = sortNum;
        this.actionID = actionID;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.mValueBean = valueBean;
    }

    public String getBindID() {
        return bindID;
    }

    public String getBindName() {
        return bindName;
    }

    public String getBindIcon() {
        return bindIcon;
    }

    public String getZxingType() {
        return zxingType;
    }

    public ValueBean getMValueBean() {
        return mValueBean;
    }
}
