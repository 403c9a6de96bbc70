/*
 * Starts an activity for an Intent, choosing the launch path by the device brand read through
 * reflection from the ro.product.brand system property. On a xiaomi or redmi brand the intent goes
 * to Context.startActivities as a one-element array. On any other brand it is wrapped in a chooser
 * and passed to Context.startActivity.
 */
package com.fl.saas.s2s;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class IntentUtil {

    /**
     *  判断设备品牌是否为指定厂商
     */
    private static boolean checkManufacturer(String manufacturer) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; any
            // failure while loading or calling it gives false.
            Class<?> build = Class.forName("android.os.SystemProperties");
            Method method = build.getMethod("get", String.class);
            String brand = (String) method.invoke(null, "ro.product.brand");
            // The match ignores case, so a brand of Xiaomi matches "xiaomi"; a null or empty brand
            // never matches.
            if (!TextUtils.isEmpty(brand) && brand.equalsIgnoreCase(manufacturer)) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * 通过上下文启动intent跳转，小米/红米设备使用startActivities，其他设备使用选择器
     */
    public static boolean launchApp(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }

        try {
            // xiaomi & redmi
            if (checkManufacturer("xiaomi") || checkManufacturer("redmi")) {
                Method method = Context.class.getMethod("startActivities", new Class[]{Intent[].class});
                method.invoke(context, new Object[]{new Intent[]{intent}});
                return true;
            }

            // common
            Method method = Intent.class.getMethod("createChooser", new Class[]{Intent.class, CharSequence.class});
            Intent newIntent = (Intent) method.invoke(null, intent, "title");

            method = Context.class.getMethod("startActivity", new Class[]{Intent.class});
            method.invoke(context, newIntent);
            return true;
        } catch (Exception ignored) {
            // Any reflective failure ends here, including the wrapped exception thrown when no
            // activity can handle the intent.
            return false;
        }
    }
}
