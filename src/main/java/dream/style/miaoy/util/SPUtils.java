package dream.style.miaoy.util;

import android.content.Context;
import android.content.SharedPreferences;

import dream.style.miaoy.main.MyApp;

/**
 * 全局 SharedPreferences 工具: 存取的类型由传入的值(默认值)决定
 */
public class SPUtils {

    /**
     * 默认的文件名
     */
    public static final String FILE_NAME = "share_data";

    private SPUtils() {
    }

    private static SharedPreferences sp(String fileName) {
        return MyApp.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据, 按值的类型(String/Integer/Boolean/Float/Long)存, 其他类型存为 toString()
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp(FILE_NAME).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        editor.commit();
    }

    /**
     * 读取数据, 按默认值的类型取
     */
    public static Object get(String key, Object defaultObject) {
        return get(FILE_NAME, key, defaultObject);
    }

    /**
     * 从指定文件读取数据, 按默认值的类型取
     */
    public static Object get(String fileName, String key, Object defaultObject) {
        SharedPreferences sp = sp(fileName);
        if (!sp.contains(key)) {
            return defaultObject;
        }
        try {
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
        } catch (ClassCastException e) {
            // 存的类型与默认值不同(例如数字存成了字符串), 按字符串再转一次
            Object value = sp.getAll().get(key);
            try {
                if (defaultObject instanceof Integer) {
                    return Integer.valueOf(String.valueOf(value));
                } else if (defaultObject instanceof Long) {
                    return Long.valueOf(String.valueOf(value));
                } else if (defaultObject instanceof Float) {
                    return Float.valueOf(String.valueOf(value));
                } else if (defaultObject instanceof Boolean) {
                    return Boolean.valueOf(String.valueOf(value));
                }
                return String.valueOf(value);
            } catch (NumberFormatException ignored) {
                return defaultObject;
            }
        }
        return sp.getAll().get(key);
    }

    /**
     * 移除某个 key 的值
     */
    public static void clear(String key) {
        sp(FILE_NAME).edit().remove(key).commit();
    }

    /**
     * 清除所有数据
     */
    public static void clear() {
        sp(FILE_NAME).edit().clear().commit();
    }
}
