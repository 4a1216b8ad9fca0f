/*
 * Shows the order being paid for and lets the user pay it through Alipay or WeChat Pay. initViews
 * reads the package name, price, order id and cover image from the launching Intent, and creates
 * the Alipay and order-status presenters only when an order id is present. For Alipay, the pay
 * button asks the Alipay presenter for an encoded order string, which startAlipayPay decodes and
 * hands to PayTask on a worker thread. For WeChat, it asks PayPresenter for merchant parameters;
 * showData stores them, SubmitOrderTask posts a signed unified-order XML, and sendWeixinPayRequest
 * sends a signed PayReq to the WeChat app. An Alipay success is confirmed through
 * onOrderStateLoaded, and both the failure path and the confirmed result open ZYMyOrderActivity
 * and finish this screen.
 */
package com.welvivio.teachercert.view.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.AlipayOrderPresenter;
import com.welvivio.teachercert.presenter.OrderStatusPresenter;
import com.welvivio.teachercert.presenter.PayPresenter;
import com.welvivio.teachercert.view.bean.PayResult;
import com.welvivio.teachercert.view.bean.ZYAliPay;
import com.welvivio.teachercert.view.bean.ZYGetOrderState;
import com.welvivio.teachercert.view.bean.ZYWeiXinPayParms;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.AlipayView;
import com.welvivio.teachercert.view.contract.OrderView2;
import com.welvivio.teachercert.view.contract.PayContract;
import com.welvivio.teachercert.view.utils.AppInfoUtils;
import com.welvivio.teachercert.view.utils.HttpUtils;

import java.io.StringReader;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

/**
 * 选择支付方式页面
 */

public class ZYOrderPayActivity extends BaseActivity implements OrderView2.OrderCallback, PayContract.PayView, AlipayView.AlipayCallback {
    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.order_pay_image)
    ImageView orderPayImage;
    @BindView(R.id.order_pay_name)
    TextView orderPayName;
    @BindView(R.id.course_details_money)
    TextView courseDetailsMoney;
    @BindView(R.id.zhifubao_logo)
    ImageView zhifubaoLogo;
    @BindView(R.id.zhifubao_text)
    TextView zhifubaoText;
    @BindView(R.id.zhifubao_checkBox)
    ImageView zhifubaoCheckBox;
    @BindView(R.id.activity_order_details_zhifubao)
    RelativeLayout activityOrderDetailsZhifubao;
    @BindView(R.id.weixin_logo)
    ImageView weixinLogo;
    @BindView(R.id.weixin_checkBox)
    ImageView weixinCheckBox;
    @BindView(R.id.activity_order_details_weixin)
    RelativeLayout activityOrderDetailsWeixin;
    @BindView(R.id.order_pay_money)
    TextView orderPayMoney;
    @BindView(R.id.order_pay_but)
    Button orderPayBut;
    /**
     * Channel code passed unchanged to requestAlipayOrder; nothing in this class reassigns it.
     */
    private String payChannel = "0";
    private String packageName;//套餐名称
    /**
     * Price in yuan taken from the Intent, 0.00 when absent; it is converted to fen for total_fee,
     * so 12.5 becomes 1250.
     */
    private double packagePrice;//套餐价格
    private String orderId;
    /**
     * Starts true to match the Alipay row being preselected; only the two option rows change it.
     */
    private Boolean isAlipaySelected = true;//true是支付宝支付  false是微信支付

    //微信支付所需数据
    private Map<String, String> prepayResult;
    /**
     * Created once in initViews; each WeChat attempt overwrites its fields before it is sent.
     */
    private PayReq payReq;
    /**
     * Stored by showData and read by buildUnifiedOrderXml, createSignature and
     * sendWeixinPayRequest, so showData must run before SubmitOrderTask starts.
     */
    private ZYWeiXinPayParms weixinPayParms;
    private IWXAPI wxApi;
    /**
     * Accumulates the prepay id, the signing string and the sign of each attempt; it is never
     * cleared.
     */
    private StringBuffer debugLog;
    /**
     * Set in showData and sent as notify_url in the unified order.
     */
    private String notifyUrl;
    /**
     * Set in showData and sent as out_trade_no in the unified order.
     */
    private String wxOrderId;
    /**
     * what code used by the Alipay worker thread to hand its result map to payHandler.
     */
    private static final int MSG_PAY_RESULT = 1;//支付宝支付结果消息

    private PayPresenter weixinPresenter;//微信支付P
    private AlipayOrderPresenter alipayPresenter;//支付宝支付P
    private OrderStatusPresenter orderStatusPresenter;//订单状态P


    @Override
    public int getLayoutId() {
        return R.layout.activity_zyorder_pay;
    }

    @Override
    public void initViews() {
        ZYApplication.getInstance().addActivity(this);
        ZYApplication.getInstance().addOrderActivity(this);

        topTitleContentTv.setText("订单确认");

        Intent intent = getIntent();
        packageName = intent.getStringExtra("packageTypeName");
        if (!TextUtils.isEmpty(packageName)) {
            orderPayName.setText(packageName);
        }
        // 0.00 doubles as "no price", so both price labels keep their layout text when the extra
        // is missing.
        packagePrice = intent.getDoubleExtra("packagePrice", 0.00);
        if (packagePrice != 0.00) {
            courseDetailsMoney.setText(packagePrice + "");
            orderPayMoney.setText(packagePrice + "");
        }
        orderId = getIntent().getStringExtra("OrderId");
        // Both presenters are created together, so whenever the Alipay pay path can run,
        // orderStatusPresenter is also set for the success check.
        if (orderId != null && !orderId.equals("")) {
            alipayPresenter = new AlipayOrderPresenter(this, orderId);
            orderStatusPresenter=new OrderStatusPresenter(this,orderId);
        } else {
            Toast.makeText(ZYOrderPayActivity.this, "获取订单号失败", Toast.LENGTH_LONG).show();
        }
        String coverImageUrl = getIntent().getStringExtra("TaoCanFengMianTu");
        // Without a cover URL the bundled drawable is shown; otherwise the URL is passed through
        // UserSettings.resolveUrl first.
        if (TextUtils.isEmpty(coverImageUrl)) {
            Glide.with(ZYOrderPayActivity.this).load(Integer.valueOf(R.drawable.taocan)).into(orderPayImage);
        } else {
            Glide.with(ZYOrderPayActivity.this).load(UserSettings.resolveUrl(coverImageUrl)).into(orderPayImage);
        }
        debugLog = new StringBuffer();
        payReq = new PayReq();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定注解
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadEmpty(Object o) {

    }

    @Override
    public void onLoadEmptyPair(Object o, Object o2) {

    }

    @OnClick({R.id.top_title_back, R.id.activity_order_details_zhifubao, R.id.activity_order_details_weixin, R.id.order_pay_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.activity_order_details_zhifubao:
                //默认是支付宝支付
                isAlipaySelected = true;
                // The two check images are swapped together so exactly one option appears
                // selected.
                zhifubaoCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.xuanze));
                weixinCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.yuan));
                break;
            case R.id.activity_order_details_weixin:
                //选择微信
                isAlipaySelected = false;
                weixinCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.xuanze));
                zhifubaoCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.yuan));
                break;
            case R.id.order_pay_but:
                if (isAlipaySelected == false) {
                    //如果是微信支付
                    if (!TextUtils.isEmpty(orderId)) {
                        if (AppInfoUtils.isWeChatInstalled(ZYOrderPayActivity.this)) {
                            // Passes this activity as the PayContract.PayView, the interface that
                            // declares showData and showError.
                            weixinPresenter = new PayPresenter(ZYOrderPayActivity.this);
                            weixinPresenter.loadPayParams(Integer.parseInt(orderId));
                        } else {
                            Toast.makeText(ZYOrderPayActivity.this, "请选先安装微信", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (isAlipaySelected == true) {
                    //如果是支付宝支付
                    if (alipayPresenter != null) {
                        // If no order id arrived, alipayPresenter is null and the click does
                        // nothing.
                        alipayPresenter.requestAlipayOrder(payChannel);
                    }
                } else {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * 解码支付宝订单信息并调起支付
     */
    @Override
    public void startAlipayPay(ZYAliPay response) {
        // A missing or empty order string decodes to "", in which case no payment thread is
        // started.
        final String decoded = decodeBase64(response.getData().getOrderString());
        if (!decoded.equals("")) {
            // payV2 blocks until the user leaves the Alipay flow, so it runs on its own thread and
            // posts its result map back through payHandler.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    //构造PayTask对象
                    PayTask task = new PayTask(ZYOrderPayActivity.this);
                    //调用支付接口
                    Map<String, String> msg = task.payV2(decoded, true);
                    //处理返回结果
                    Message message = new Message();
                    message.what = MSG_PAY_RESULT;
                    message.obj = msg;
                    payHandler.sendMessage(message);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //支付宝返回的msg的返回状态码
                case MSG_PAY_RESULT:
                    @SuppressWarnings("unchecked") PayResult result = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = result.getResult();
                    String resultStatus = result.getResultStatus();
                    //在加入判断确定支付是否成功了
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        orderStatusPresenter.queryOrderState("0");
                    } else {
                        //支付失败
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ZYApplication.getInstance().orderlogOut();
                                startActivity(new Intent(ZYOrderPayActivity.this, ZYMyOrderActivity.class));
                                finish();
                                Toast.makeText(ZYOrderPayActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                            }
                        }, 500);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
    * 解码
    */
    public static String decodeBase64(String orderString) {
        // Null or empty input returns "" without decoding; decoded bytes become a String in the
        // platform default charset, which is UTF-8 on Android.
        String decoded = "";
        if (!TextUtils.isEmpty(orderString)) {
            byte[] decodedBytes = Base64.decode(orderString.getBytes(), Base64.DEFAULT);
            decoded = new String(decodedBytes);
        }
        return decoded;
    }

    /**
     * 获取订单状态
     */

    @Override
    public void onOrderStateLoaded(ZYGetOrderState response) {
        // Only the exact string "True" counts as paid; any other state, including null, takes the
        // failure branch.
        if (TextUtils.equals(response.getData().getState(), "True")) {
            ZYApplication.getInstance().orderlogOut();
            Toast.makeText(ZYOrderPayActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            startActivity(new Intent(ZYOrderPayActivity.this, ZYMyOrderActivity.class));
            finish();
        } else {
            startActivity(new Intent(ZYOrderPayActivity.this, ZYMyOrderActivity.class));
            finish();
            Toast.makeText(ZYOrderPayActivity.this, "支付失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 微信的处理
     */

    @Override
    public void showData(ZYWeiXinPayParms response) {
        // The app id is overwritten before any use, so createWXAPI, the appid parameter and
        // PayReq.appId all carry the same value.
        response.setAppID("YOUR_WX_APP_ID");
        weixinPayParms = response;
        notifyUrl = response.getnotify_url();
        wxOrderId = response.getWxOrderId();
        // wxApi must exist before isWeixinInstalled runs, because that method queries it first.
        wxApi = WXAPIFactory.createWXAPI(this, response.getAppID());
        if (isWeixinInstalled(this)) {
            new SubmitOrderTask().execute(WX_UNIFIED_ORDER_URL);
        } else {
            Toast.makeText(this, "您还未安装微信，下载后即可使用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String error) {

    }

    private static final String WX_UNIFIED_ORDER_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";//微信统一下单

    /**
     * True when the SDK reports WeChat installed with a pay-capable API level. Otherwise it scans
     * installed packages for the WeChat package name, ignoring case, so an installed app with a
     * lower API level still counts.
     */
    public boolean isWeixinInstalled(Context activity) {
        boolean result = wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (!result) {
            final PackageManager packageManager = activity.getPackageManager();
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            if (packageInfos != null) {
                final String targetPackage = "com.tencent.mm";
                for (int i = 0; i < packageInfos.size(); i++) {
                    if (packageInfos.get(i).packageName.equalsIgnoreCase(targetPackage)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * onPreExecute shows a progress dialog on the UI thread, doInBackground builds and posts the
     * unified-order XML off it, and onPostExecute passes the parsed reply to sendWeixinPayRequest;
     * as an inner class it reads the activity's fields directly.
     */
    private class SubmitOrderTask extends AsyncTask<String, Void, Map<String, String>> {
        private ProgressDialog progressDialog;

        protected Map<String, String> doInBackground(String... strings) {
            return requestPrepayId(strings);
        }

        public Map<String, String> requestPrepayId(String... strings) {
            // With no format arguments, String.format returns strings[0] unchanged as long as it
            // holds no % specifiers.
            final String url = String.format(strings[0]);
            final String unfiedOrderXml = buildUnifiedOrderXml();
            // buildUnifiedOrderXml returns null when building failed, for example on a null
            // packageName; the task then yields null, which ends in the "prepayid为空" toast.
            if (unfiedOrderXml == null) {
                return null;
            }
            final byte[] bytes = HttpUtils.post(url, unfiedOrderXml);
            final String resultString = new String(bytes);
            // parseXmlToMap returns null for a reply it cannot parse, which leads to the same
            // toast.
            final Map<String, String> result = parseXmlToMap(resultString);

            return result;
        }

        @Override protected void onPostExecute(Map<String, String> result) {
            onPrepayIdReceived(result);
        }

        /**
         * Runs on the UI thread: it dismisses the dialog, records the prepay id, and continues
         * even for a null result, which sendWeixinPayRequest rejects.
         */
        private void onPrepayIdReceived(Map<String, String> result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Log.e("fsafiip-", String.valueOf(result));
            debugLog.append("prepay_id\n" + (result != null ? result.get("prepay_id") : null) + "\n\n");
            prepayResult = result;
            sendWeixinPayRequest(weixinPayParms);
        }

        @Override protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(ZYOrderPayActivity.this, "提示", "正在提交订单");
        }
    }

    /**
     * Builds and signs the app-side payment request; without a prepay_id it shows a toast and
     * returns before signing or sending anything.
     */
    private void sendWeixinPayRequest(ZYWeiXinPayParms payParms) {
        payReq.appId = payParms.getAppID();
        payReq.partnerId = payParms.getMchID();
        if (prepayResult != null && prepayResult.get("prepay_id") != null) {
            payReq.prepayId = prepayResult.get("prepay_id");
            payReq.packageValue = "Sign=WXPay";
        } else {
            Toast.makeText(ZYOrderPayActivity.this, "prepayid为空", Toast.LENGTH_SHORT).show();
            return;
        }
        payReq.nonceStr = generateNonceStr();
        // Seconds, not milliseconds: 1234567 ms becomes "1234".
        payReq.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Keys are added in ascending order and the signing string follows list order, so any new
        // field must go in its sorted place.
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("appid", payReq.appId));
        params.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
        params.add(new BasicNameValuePair("package", payReq.packageValue));
        params.add(new BasicNameValuePair("partnerid", payReq.partnerId));
        params.add(new BasicNameValuePair("prepayid", payReq.prepayId));
        params.add(new BasicNameValuePair("timestamp", payReq.timeStamp));
        // The sign covers these six fields plus the merchant key, and is computed after every
        // field it covers has been set.
        payReq.sign = buildPaySign(params, payParms);

        debugLog.append("sign\n" + payReq.sign + "\n\n");

        //在支付之前，如果应用没有注册到微信，应该先调用registerApp将应用注册到微信
        wxApi.registerApp(payParms.getAppID());
        wxApi.sendReq(payReq);
    }

    private String buildUnifiedOrderXml() {
        String xmlStr = null;
        try {
            StringBuffer stringBuffer = new StringBuffer();
            final String nonceStr = generateNonceStr();
            stringBuffer.append("<xml>");
            List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
            packageParams.add(new BasicNameValuePair("appid", weixinPayParms.getAppID()));
            // Mutates the field itself: newlines are removed, and a 45-character name becomes its
            // first 40 characters plus "···". Later attempts see the shortened name.
            packageName = packageName.replaceAll("\n", "");
            if (packageName.length() > 40) {
                packageName = packageName.substring(0, 40) + "···";
            }
            packageParams.add(new BasicNameValuePair("body", packageName));
            packageParams.add(new BasicNameValuePair("mch_id", weixinPayParms.getMchID()));
            packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));
            packageParams.add(new BasicNameValuePair("notify_url", notifyUrl));
            packageParams.add(new BasicNameValuePair("out_trade_no", wxOrderId));
            packageParams.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
            // Rounding before the int cast matters: 19.99 * 100 is 1998.9999999999998, which
            // rounds to 1999, while a plain cast gives 1998.
            packageParams.add(new BasicNameValuePair("total_fee", String.valueOf((int) Math.round(packagePrice * 100))));
            packageParams.add(new BasicNameValuePair("trade_type", "APP"));

            // The sign covers the nine fields above in ascending key order and is appended last,
            // so it is not part of its own input.
            final String sign = createSignature(packageParams);
            packageParams.add(new BasicNameValuePair("sign", sign));

            final String xmlString = buildXmlBody(packageParams);

            // Re-reads the default-charset bytes as ISO-8859-1, one char per byte; a three-byte
            // UTF-8 Chinese character becomes three chars.
            xmlStr = new String(xmlString.getBytes(), "ISO8859-1");
        } catch (Exception e) {
            // Any exception leaves xmlStr null, which requestPrepayId treats as "no request".
            Log.e("ZYOrderPayActivity", "buildUnifiedOrderXml failed", e);
        }

        return xmlStr;
    }

    /**
     * 解析xml为Map
     */
    public Map<String, String> parseXmlToMap(String xml) {
        // Maps each child tag name of the root to its text and skips the root <xml> itself; a
        // repeated tag keeps its last value. For example,
        // "<xml><return_code>SUCCESS</return_code><prepay_id>wx1</prepay_id></xml>" gives
        // {return_code=SUCCESS, prepay_id=wx1}.
        Map<String, String> map = null;
        try {
            map = new HashMap<String, String>();
            //创建一个xml解析器
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            //获得解析到的事件类别，这里有开始文档，结束文档，开始标签，结束标签，文本等等事件。
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(name)) {
                            // nextText moves the parser to the element's end tag; an element that
                            // has child elements makes it throw, so the whole parse returns null.
                            map.put(name, parser.nextText()); //赋值
                        }
                        break;
                }
                eventType = parser.next();//进入下一个元素并触发相应事件
            }
        } catch (Exception e) {
            Log.e("Alex", "----" + e.toString());
            // Any parse failure returns null rather than a partial map.
            return null;
        }
        return map;
    }

    /**
     * 生成调起支付的签名
     */
    private String buildPaySign(List<NameValuePair> params, ZYWeiXinPayParms payParms) {
        // Builds "appid=A&noncestr=N&package=P&partnerid=M&prepayid=X&timestamp=T&key=K" in list
        // order, then returns the uppercase MD5 hex of it.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            stringBuilder.append(params.get(i).getName());
            stringBuilder.append('=');
            stringBuilder.append(params.get(i).getValue());
            stringBuilder.append('&');
        }
        stringBuilder.append("key=");
        stringBuilder.append(payParms.getApiKey());
        debugLog.append("sign str\n").append(stringBuilder.toString()).append("\n\n");
        return md5Hex(stringBuilder.toString().getBytes()).toUpperCase();
    }

    private String generateNonceStr() {
        Random random = new Random();
        // MD5 hex of a random number from 0 to 9999, so the result is always 32 lowercase hex
        // characters.
        return md5Hex(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Wraps each pair as <name>value</name> inside one <xml> root, writing values as given;
     * [(appid, A)] becomes "<xml><appid>A</appid></xml>".
     */
    private String buildXmlBody(List<NameValuePair> params) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            stringBuilder.append("<" + params.get(i).getName() + ">");
            stringBuilder.append(params.get(i).getValue());
            stringBuilder.append("</" + params.get(i).getName() + ">");
        }
        stringBuilder.append("</xml>");
        return stringBuilder.toString();
    }

    /**
     * Same signing scheme as buildPaySign, but over the unified-order fields, with the key taken
     * from weixinPayParms and nothing written to debugLog.
     */
    private String createSignature(List<NameValuePair> params) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            stringBuilder.append(params.get(i).getName());
            stringBuilder.append('=');
            stringBuilder.append(params.get(i).getValue());
            stringBuilder.append('&');
        }

        stringBuilder.append("key=");
        stringBuilder.append(weixinPayParms.getApiKey());
        final byte[] bytes = stringBuilder.toString().getBytes();
        return md5Hex(bytes).toUpperCase();
    }

    /**
     * Hex-encodes the MD5 digest, two lowercase characters per byte with the high nibble first: 16
     * bytes give 32 characters. Returns null only if the digest step throws.
     */
    private String md5Hex(byte[] bytes) {
        final char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String result = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            final byte[] md5Bytes = messageDigest.digest();
            final char[] chars = new char[md5Bytes.length << 1];
            int index = 0;
            for (int i = 0; i < md5Bytes.length; i++) {
                // >>> on the sign-extended byte followed by & 0xF keeps only the high nibble, so
                // (byte) 0xAB gives 0xA and then 'a'.
                chars[index++] = hexChar[0xF & (md5Bytes[i] >>> 4)];
                chars[index++] = hexChar[0xF & md5Bytes[i]];
            }

            result = new String(chars);
        } catch (Exception e) {
        }
        return result;
    }
}
