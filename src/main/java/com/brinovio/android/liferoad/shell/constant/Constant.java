/*
 * Holds the feedback, privacy policy and service agreement addresses as static strings that are
 * not final, so any code can reassign them.
 */
package com.brinovio.android.liferoad.shell.constant;

/**
 * 常量状态
 */
public class Constant {
    //反馈地址  api
    public static String feedbackUrl = "http://feedback.example/msg/index";
    public static String privacyUrl = "http://docs.example/mlrs/privacy.html";
    public static String serviceUrl = "http://docs.example/mlrs/service.html";
}
