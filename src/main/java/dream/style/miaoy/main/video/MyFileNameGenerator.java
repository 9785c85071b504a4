package dream.style.miaoy.main.video;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

/**
 * Names cache files for the video cache from their URL.
 */
public class MyFileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        int index = url.lastIndexOf('.');
        // long URLs are named by their MD5 hash plus the 18 characters before the last dot and the
        // rest, with characters other than letters, digits, '.', '_' and '-' replaced by '_'
        if (url.length()>18&&index>18){
            return ProxyCacheUtils.computeMD5(url) + "_" + url.substring(index-18).replaceAll("[^A-Za-z0-9._-]", "_");
        }
        // Other URLs are named by their MD5 hash, plus the extension when one is found.
        String name = ProxyCacheUtils.computeMD5(url);
        return !TextUtils.isEmpty(extension) ? name + "." + extension : name;
    }

    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // An extension counts only if the dot follows the last slash and at most 4 characters come
        // after it, so ".webm" is kept and a 5-character suffix gives "".
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length() ?
                url.substring(dotIndex + 1, url.length()) : "";
    }
}
