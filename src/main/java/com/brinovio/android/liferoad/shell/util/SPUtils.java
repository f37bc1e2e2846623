/*
 * Reads and writes int values in the private preferences file named config, through one shared
 * instance.
 */
package com.brinovio.android.liferoad.shell.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinovio.android.liferoad.shell.MyApplication;

/**
 * 本地存储，保存在应用的 SharedPreferences 里。
 */
public class SPUtils {

    private static final SPUtils instance = new SPUtils();

    public static SPUtils getInstance() {
        return instance;
    }

    /**
     * The preferences are looked up on every call through MyApplication's context, so they work
     * only after the application's onCreate.
     */
    private SharedPreferences getSp() {
        return MyApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public void save(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }
}
