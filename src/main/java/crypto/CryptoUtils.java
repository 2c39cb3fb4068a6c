/*
 * Encrypts and decrypts strings with the key given as its UTF-8 bytes, and getKey supplies a fixed
 * key. The hex string that encrypt returns is the form decrypt takes back.
 */
package crypto;

import com.blankj.utilcode.util.EncryptUtils;

import java.nio.charset.StandardCharsets;

/**
 * 本地保存值的加解密：AES/ECB/PKCS5Padding，密文为十六进制字符串
 */
public class CryptoUtils {

    public static String getKey() {
        return "cyratroSecureKey";
    }

    /**
     * The key's UTF-8 byte length must be a valid AES key size (16, 24 or 32 bytes).
     */
    public static String encrypt(String key, String plainValue) {
        return EncryptUtils.encryptAES2HexString(plainValue.getBytes(StandardCharsets.UTF_8),
                key.getBytes(StandardCharsets.UTF_8), "AES/ECB/PKCS5Padding", null);
    }

    /**
     * 解密失败返回 null
     */
    public static String decrypt(String key, String cipherHex) {
        byte[] plain = EncryptUtils.decryptHexStringAES(cipherHex, key.getBytes(StandardCharsets.UTF_8),
                "AES/ECB/PKCS5Padding", null);
        // A null result from the library means decryption failed, and it becomes null here rather
        // than a string.
        return plain == null ? null : new String(plain, StandardCharsets.UTF_8);
    }
}
