// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not on Maven Central): billing answers unpaid — without an Alipay wallet the payment is cancelled (6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** 与真实 SDK 相同的结果码：4000 订单参数有误，6001 用户中途取消；从不返回 9000 */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || !orderInfo.contains("biz_content=") || !orderInfo.contains("sign=")) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单参数错误");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
