/*
 * Groups public static final keys and values, where a String key names an entry and ints or
 * strings give its allowed values, for example fontSizeKey with levels 1 to 3. Because these are
 * compile-time constants, the compiler copies their values into each class that uses them.
 * Changing a value therefore takes effect only after every dependent class is recompiled.
 */
package com.welvivio.teachercert.view.common;

/**
 * 常量类
 */

public class AppConstants {

    // 推送
    public static final String pushAliasKey = "pushAlias";                  // 推送别名
    // 短信类型
    public static final String smsTypeKey = "smsType";                      // 常量-smsType
    public static final String smsRegisterType = "smsRegister";             // 短信值：注册
    public static final String smsForgetType = "smsForget";                 // 短信值：忘记密码


    public static final String classTypeKey = "classType";            // 班型

    public static final String subjectIdStoreKey = "key_subject_id";            // 科目Id
    public static final String subjectIdExtra = "subjectId";            // 科目Id

    // 字体
    public static final float scaleFactor = 0.70f;                          // 字体的倍率

    // 优惠券类型
    public static final String youHuiQTypeKey = "youHuiQType";
    public static final int youHuiQOne = 1;
    public static final int personZero = 0;

    public static final String fontSizeKey = "fontSize";                    // 字体大小
    public static final int fontSizeLevelOne = 1;
    public static final int fontSizeLevelTwo = 2;
    public static final int fontSizeLevelThree = 3;

    public static final String homeGuideKey = "homeGuide";                  // 首页引导
    public static final int homeGuideStepZero = 0;
    public static final int homeGuideStepOne = 1;
    public static final int homeGuideStepTwo = 2;

    public static final String youHuiQPriceKey = "youHuiQPrice";            // 优惠券金额
    public static final int youHuiQPriceZero = 0;
    public static final int youHuiQPriceOne = 1;

    public static final String orderIdKey = "orderId";                      // 订单Id
    public static final String youHuiQuanIdKey = "youHuiQuanId";            // 优惠券Id

    /**
     * Holds the same string that ResultDataBean.getIsShowRenShu returns when its field is null.
     */
    public static final String zeroValue = "0";

}
