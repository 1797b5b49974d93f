// Stand-in for the app's request-value cipher: real 3DES (DESede/ECB/PKCS5Padding, Base64 text) with the JDK, keyed by the server stand-in's settings.desKey.
package com.weltetia.common.entity;

import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class DesCommonUtils {

    /** The shared key; set from the server stand-in's settings.desKey whenever its state is loaded. */
    public static String key;

    static {
        ServerStandIn.getInstance();
    }

    public static String encryptThreeDESECB(String data, String key) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(out);
    }

    public static String decryptThreeDESECB(String data, String key) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(data));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(spec));
        return cipher;
    }
}
