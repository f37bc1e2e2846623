/*
 * Launch screen that decides between a first-run consent dialog and a timed jump to MainActivity.
 * A stored integer under "isFirst" records whether the user has accepted. If it is 0, the
 * PrivateDialog singleton is shown, and its four callbacks either quit, accept or open
 * WebViewActivity pages. Otherwise the screen waits two seconds before moving on. Both paths end
 * in goMainActivity, which also closes this screen.
 */
package com.brinovio.android.liferoad.shell.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brinovio.android.liferoad.shell.MainActivity;
import com.brinovio.android.liferoad.shell.R;
import com.brinovio.android.liferoad.shell.constant.Constant;
import com.brinovio.android.liferoad.shell.dialog.PrivateDialog;
import com.brinovio.android.liferoad.shell.util.SPUtils;

/**
 * 自定义启动页。
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Mirrors the stored "isFirst" value. Zero means consent has not yet been given.
     */
    private int first = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zmrsl_activity_splash);
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
        //判断及提示
        first = SPUtils.getInstance().getInt("isFirst", 0);
        if (first == 0){
            PrivateDialog.getInstance().showConnectDialog(this);
            PrivateDialog.getInstance().setOnTipItemClickListener(new PrivateDialog.OnTipItemClickListener() {
                @Override
                public void cancelClick() {
                    PrivateDialog.getInstance().dismiss();
                    finish();
                    // Declining ends the whole process, not just this activity, so the app cannot
                    // be used without consent.
                    System.exit(0);
                }

                @Override
                public void sureClick() {
                    // Accepting raises first from 0 to 1 and persists it, so every later launch
                    // takes the else branch below.
                    first++;
                    SPUtils.getInstance().save("isFirst", first);
                    PrivateDialog.getInstance().dismiss();
                    goMainActivity();
                }

                @Override
                public void userClick() {
                    Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                    intent.putExtra("webUrl", Constant.privacyUrl);
                    startActivity(intent);
                }

                @Override
                public void termsClick() {
                    Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                    intent.putExtra("webUrl", Constant.serviceUrl);
                    // Only the terms page adds "type" = 1. The privacy page sends just the URL.
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });
        }else {
            // The Handler is created on the main thread during onCreate, so goMainActivity runs on
            // that thread after 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goMainActivity();
                }
            },2000);
        }
    }
    //自动跳转主页
    private void goMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here removes the splash from the back stack, so pressing back in MainActivity
        // does not return to it.
        finish();
    }
}
