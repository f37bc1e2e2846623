/*
 * Shows the web page named by the webUrl extra under a title picked by the int extra type, with a
 * back button that finishes the activity.
 */
package com.brinovio.android.liferoad.shell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brinovio.android.liferoad.shell.R;

/**
 * 网页：隐私政策（无 type）或服务协议（type 为 1）。
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zmrsl_activity_webview);
        //返回
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        TextView app_bar_title = findViewById(R.id.app_bar_title);
        // Only type 1 gives the service title. A missing extra reads as 0, so it and every other
        // value give the privacy title.
        app_bar_title.setText(intent.getIntExtra("type", 0) == 1 ? R.string.web_service_title : R.string.web_privacy_title);
        WebView webView = findViewById(R.id.web_view);
        // Links open inside this page rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The address is loaded as passed, and the title chosen above does not depend on it.
        webView.loadUrl(intent.getStringExtra("webUrl"));
    }
}
