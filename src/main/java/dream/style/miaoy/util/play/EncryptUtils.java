package dream.style.miaoy.util.play;

import dream.style.club.miaoy.data.NetDo;

/**
 * 加密工具: 密码用服务器的 RSA 公钥加密, 与框架 NetDo.toRSA 结果相同
 */
public class EncryptUtils {

    private EncryptUtils() {
    }

    public static String toRSA(String text) {
        return NetDo.toRSA(text);
    }
}
