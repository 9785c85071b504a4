package dream.style.club.miaoy.data;

import android.util.Base64;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import dream.style.club.miaoy.com.My;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Builds the OkGo requests with the headers every call of the API carries (bearer token,
 * language), and encrypts passwords with the server's RSA public key.
 */
public final class NetDo {
    /**
     * The server's public key (X.509, Base64); passwords travel RSA/PKCS#1-encrypted.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/7FfLBDqLuxbhVTEX2P5Zx+kM6vOIacBYM6ROkUX0n1lEyNNlPjgXPp/MfjCif8f+xEfuzajZ2XqMqC82gAtp2XayXWyqsV2VRBAf24pwAApG4IYW9rgDTSb2BrWwpm/a9L13E3IiFIQFzRbNXZSE20fwyFyQDCzMrJwCr20ooQIDAQAB";

    private NetDo() {
    }

    static GetRequest<String> getRequest(String url) {
        return OkGo.<String>get(url)
                .headers("Authorization", auth())
                .headers("Accept-Language", My.config.language);
    }

    static PostRequest<String> postRequest(String url) {
        return OkGo.<String>post(url)
                .headers("Authorization", auth())
                .headers("Accept-Language", My.config.language);
    }

    static PutRequest<String> putRequest(String url) {
        return OkGo.<String>put(url)
                .headers("Authorization", auth())
                .headers("Accept-Language", My.config.language);
    }

    static DeleteRequest<String> delRequest(String url) {
        return OkGo.<String>delete(url)
                .headers("Authorization", auth())
                .headers("Accept-Language", My.config.language);
    }

    private static String auth() {
        return "Bearer " + SpGo.user().getAccessToken();
    }

    static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * RSA-encrypts the text with the server's public key, Base64 without line breaks.
     */
    public static String toRSA(String text) {
        if (text == null) return null;
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return encode(cipher.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException("RSA", e);
        }
    }
}
