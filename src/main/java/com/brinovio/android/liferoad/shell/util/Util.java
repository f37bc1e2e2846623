/*
 * Turns a picture name into the id of this app's mipmap resource with that name.
 */
package com.brinovio.android.liferoad.shell.util;

import android.content.Context;

public class Util {

    /**
     * 根据图片名称（json 里的 pic）取应用的 mipmap 资源 id，找不到时为 0
     */
    public static int getResource(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
