/*
 * Fixed catalogue of actions. Each entry carries a display name, a description, an icon resource,
 * two flags, a minimum Android API level, a detail flag, and the display name and package of
 * another app it relies on. Every entry here sets isAs, isVip and hasDetail to false and uses API
 * level 26. The setters change the shared enum constant itself, so a change is visible to every
 * user of that constant for the rest of the process.
 */
package com.zenmeza.ycfloatzxing.BaseZxing;

import com.zenmeza.ycfloatzxing.R;

/**
 * 动作枚举：动作名称、动作说明、动作图标、是否需要选择、是否是vip功能、支持系统版本、是否有详情、限制的APP名称和包名
 */
public enum ZxingEnum {
    /**
     * The OCR and document-scan entries leave both app fields empty, meaning no other app is
     * needed.
     */
    OCRCamera("拍照取字", "可以通过拍照直接提取文字内容",
            R.drawable.ocr_camera, false, false, 26, false, "", ""),
    OCRPhoto("图片取字", "可以直接图片图片文字内容",
            R.drawable.ocr_photo, false, false, 26, false, "", ""),
    Scan("文档扫描", "可以直接扫描文档，支持矫正",
            R.drawable.z_scan, false, false, 26, false, "", ""),
    /**
     * Entries that hand off to another app give its display name and package name. Several entries
     * share the same package.
     */
    JDBuy("扫描购物(京东)", "拍照后，直接打开京东APP搜索商品信息（需要安装京东app）",
            R.drawable.b_jd, false, false, 26, false, "京东", "com.jingdong.app.mall"),
    TBBuy("扫描购物(淘宝)", "拍照后，直接打开淘宝APP搜索商品信息（需要安装淘宝app）",
            R.drawable.b_tb, false, false, 26, false, "淘宝", "com.taobao.taobao"),
    WxSend("扫描收藏(微信)", "拍照后，直接将图片添加到微信收藏",
            R.drawable.z_ws, false, false, 26, false, "微信", "com.tencent.mm"),
    WxZxing("微信扫一扫", "快速打开微信扫一扫",
            R.drawable.z_wx, false, false, 26, false, "微信", "com.tencent.mm"),
    ZfbZxing("支付宝扫一扫", "快速打开支付宝扫一扫",
            R.drawable.z_zfb, false, false, 26, false, "支付宝", "com.eg.android.AlipayGphone"),
    JDZxing("京东扫一扫", "快速打开京东扫一扫",
            R.drawable.z_jd, false, false, 26, false, "京东", "com.jingdong.app.mall"),
    MtZxing("美团扫一扫", "快速打开美团扫一扫",
            R.drawable.z_mt, false, false, 26, false, "美团", "com.sankuai.meituan"),
    TbZxing("淘宝扫一扫", "快速打开淘宝扫一扫",
            R.drawable.z_tb, false, false, 26, false, "淘宝", "com.taobao.taobao"),
    BBZxing("B站扫一扫", "快速打开B站扫一扫",
            R.drawable.z_bi, false, false, 26, false, "哔哩哔哩", "v.danmaku.bili"),
    FSZxing("飞书扫一扫", "快速打开飞书扫一扫",
            R.drawable.z_fs, false, false, 26, false, "飞书", "com.ss.android.lark"),
    YsfZxing("云闪付扫一扫", "快速打开云闪付扫一扫",
            R.drawable.z_ysf, false, false, 26, false, "云闪付", "com.unionpay"),
    /**
     * The generic QR scan leaves both app fields empty, like the OCR entries.
     */
    Zxing_SAO("通用二维码扫描", "通过扫描识别二维码内容，支持分享和复制，",
            R.drawable.z_zxing, false, false, 26, false, "", "");
    private String actionName;//动作名称
    private String actionRemark;//动作说明
    private int actionImg;//动作的图标
    private boolean isAs;//是否需要选择
    private boolean isVip;//是否是vip
    /**
     * API level, not a marketing version number; every entry uses 26.
     */
    private int AndroidOS;//最低支持的安卓版本
    private boolean hasDetail;//是否有详情

    /**
     * Display name of the app the action depends on; an empty string means none.
     */
    private String limitAPPName;
    /**
     * Package name of that app; it is empty exactly when limitAPPName is empty in every entry
     * above.
     */
    private String limitPackName;

    /**
     * The argument order must match the order of values in each constant above, because several
     * neighbouring parameters share a type and a swap would still compile.
     */
    ZxingEnum(String actionName, String actionRemark,
              int actionImg, boolean isAs, boolean isVip,
              int AndroidOS, boolean hasDetail, String limitAPPName, String limitPackName) {
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.actionImg = actionImg;
        this.isAs = isAs;
        this.isVip = isVip;
        this.AndroidOS = AndroidOS;
        this.hasDetail = hasDetail;
        this.limitAPPName = limitAPPName;
        this.limitPackName = limitPackName;
    }

    public String getActionName() {
        return actionName;
    }

    /**
     * Like every setter here, this rewrites the single enum instance, not a copy.
     */
    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public int getActionImg() {
        return actionImg;
    }

    public void setActionImg(int actionImg) {
        this.actionImg = actionImg;
    }

    public boolean isAs() {
        return isAs;
    }

    public void setAs(boolean as) {
        isAs = as;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getAndroidOS() {
        return AndroidOS;
    }

    public void setAndroidOS(int androidOS) {
        AndroidOS = androidOS;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public String getLimitAPPName() {
        return limitAPPName;
    }

    public void setLimitAPPName(String limitAPPName) {
        this.limitAPPName = limitAPPName;
    }

    public String getLimitPackName() {
        return limitPackName;
    }

    public void setLimitPackName(String limitPackName) {
        this.limitPackName = limitPackName;
    }
}
