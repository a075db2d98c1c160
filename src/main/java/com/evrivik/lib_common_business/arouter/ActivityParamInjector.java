/*
 * Copies the query parameters of the raw URI that ARouter stored in the launching intent back into
 * that intent as extras. Each value is typed to match the field of the same name declared on the
 * activity class. injectExtras parses the URI, looks up each key as a declared field, and passes
 * the field's type to putTypedExtra, which converts the string. A key with no matching field, or a
 * value that fails to parse, is stored as the plain string; any other failure is printed and
 * ignored.
 */
package com.evrivik.lib_common_business.arouter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

public class ActivityParamInjector {

    /**
     * 注入路由跳转的参数
     */
    public static void injectExtras(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            Intent intent = activity.getIntent();
            if (intent == null) {
                return;
            }
            // Intents that carry no raw ARouter URI, such as ones started directly, return here
            // with their extras unchanged.
            String absoluteUri = intent.getStringExtra(ARouter.RAW_URI);
            if (TextUtils.isEmpty(absoluteUri)) {
                return;
            }
            Uri targetUri = Uri.parse(absoluteUri);
            Map<String, String> params = com.alibaba.android.arouter.utils.TextUtils.splitQueryParameters(targetUri);
            if (params == null || params.isEmpty()) {
                return;
            }

            // getDeclaredField searches only this concrete class, so a field inherited from a
            // superclass is not found and its value falls back to a string extra.
            Class clazz = activity.getClass();

            Set<String> keys = params.keySet();
            for (String key : keys) {
                String value = params.get(key);

                try {
                    Field targetField = clazz.getDeclaredField(key);
                    if (targetField == null) {
                        continue;
                    }
                    Class type = targetField.getType();
                    putTypedExtra(intent, type, key, value);
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.putExtra(key, value);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void putTypedExtra(Intent intent, Class type, String key, String value) {
        // Boolean.valueOf never throws: "true" in any letter case gives true, and any other value,
        // including null, gives false.
        if (type.equals(Boolean.class) || type.equals(boolean.class)) {
            intent.putExtra(key, Boolean.valueOf(value));
        } else if (type.equals(Byte.class) || type.equals(byte.class)) {
            intent.putExtra(key, Byte.valueOf(value));
        } else if (type.equals(Short.class) || type.equals(short.class)) {
            intent.putExtra(key, Short.valueOf(value));
        } else if (type.equals(Integer.class) || type.equals(int.class)) {
            intent.putExtra(key, Integer.valueOf(value));
        } else if (type.equals(Long.class) || type.equals(long.class)) {
            intent.putExtra(key, Long.valueOf(value));
        } else if (type.equals(Float.class) || type.equals(float.class)) {
            intent.putExtra(key, Float.valueOf(value));
        } else if (type.equals(Double.class) || type.equals(double.class)) {
            intent.putExtra(key, Double.valueOf(value));
        } else if (type.equals(String.class)) {
            intent.putExtra(key, value);
        } else {
            intent.putExtra(key, value);
        }
    }
}
