package dream.style.miaoy.util.play;

import dream.style.miaoy.main.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 把 Serializable 对象存到 app 的 files 目录, 以名字存取
 */
public class SerializableUtil {

    private SerializableUtil() {
    }

    private static File file(String name) {
        return new File(MyApp.getContext().getFilesDir(), name);
    }

    /**
     * 保存对象, 覆盖同名的旧对象; 成功返回 true
     */
    public static boolean saveObject(Serializable object, String name) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file(name)));
            out.writeObject(object);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * 读取对象, 没有或读取失败时返回 null
     */
    public static Object readObject(String name) {
        File file = file(name);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
