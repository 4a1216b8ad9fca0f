// Stand-in for the yzq zxing scanner's CaptureActivity (com.yzq.testzxing.zxing.android, not on Maven Central); no camera here: it hands back only the text it is given.
package com.yzq.testzxing.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    // 扫码结果放在 "codedContent" 里返回；没有可识别的内容就不返回结果
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra("codedContent");
        if (content != null) {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", content));
        }
        finish();
    }
}
