package com.brinovio.android.liferoad.shell.util;

import android.content.res.AssetManager;

import com.brinovio.android.liferoad.shell.MyApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetsJsonFileUtils {

    /**
     * 根据json文件的路径，返回json字符串
     * @param jsonFilePath 路径
     */
    public static String getJson(String jsonFilePath) {
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager assetManager = MyApplication.getContext().getAssets();
            // Decodes with the platform default charset, UTF-8 on Android.
            // The reader, and the asset stream under it, close however the reading ends.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(jsonFilePath)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine drops line breaks, so lines are joined directly; JSON treats those
                    // breaks as whitespace.
                    builder.append(line);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing file, yields "" instead of an exception.
            return "";
        }
        return builder.toString();
    }
}
