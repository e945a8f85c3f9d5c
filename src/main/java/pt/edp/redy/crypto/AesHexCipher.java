/*
 * Converts strings to uppercase hex text by AES-encrypting their bytes, and converts them back.
 * encrypt runs getKey, encryptBytes and bytesToHex in that order. decrypt runs hexToBytes and then
 * decryptBytes. Both directions use the same KEY bytes and the same "AES" transformation, so
 * output from encrypt can be read by decrypt.
 */
package pt.edp.redy.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Uses a simple fixed key for encrypting & decrypting bytes to hex encoded values.
 */

public class AesHexCipher {
    /**
     * Sixteen bytes, which AES accepts as a 128-bit key. Both directions read this array, so
     * changing it makes earlier output undecryptable.
     */
    private static final byte[] KEY = {'R', 'E', 'P', 'L', 'A', 'C', 'E', '_', 'W', 'I', 'T', 'H', '_', 'K', 'E', 'Y'};

    public static String encrypt(String input) throws Exception {
        // getBytes here and new String in decrypt both use the platform default charset, so a
        // round trip relies on that charset being the same on both sides.
        return AesHexCipher.bytesToHex(encryptBytes(AesHexCipher.getKey(), input.getBytes()));
    }

    public static String decrypt(String input) throws Exception {
        return new String(decryptBytes(AesHexCipher.hexToBytes(input)));
    }

    private static byte[] getKey() throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(KEY, "AES");
        return secretKey.getEncoded();
    }

    private static byte[] encryptBytes(byte[] key, byte[] input) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return cipher.doFinal(input);
    }

    private static byte[] decryptBytes(byte[] encrypted) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(KEY, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        return cipher.doFinal(encrypted);
    }

    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    private static final String HEX_DIGITS = "0123456789ABCDEF";

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) return "";
        StringBuffer result = new StringBuffer(2 * bytes.length);

        for (int i = 0; i < bytes.length; i++) {
            appendHexByte(result, bytes[i]);
        }

        return result.toString();
    }

    private static void appendHexByte(StringBuffer result, byte b) {
        // For b = (byte) 0xAB (-85), b >> 4 sign-extends to -6, and & 0xf gives 10, so 'A'. Then b
        // & 0xf gives 11, so 'B', and the result is "AB".
        result.append(HEX_DIGITS.charAt((b >> 4) & 0xf)).append(HEX_DIGITS.charAt(b & 0xf));
    }
}
