/*
 * Holds an AES key, an HMAC key and a salt, and offers two string operations. encrypt turns text
 * into Base64 AES-CBC ciphertext, and sign returns the hex HMAC-SHA512 of data, salt and timestamp
 * joined together. Each method catches every exception and returns an empty string, so failure
 * shows only as that empty result.
 */
package app.ui;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoHelper
{
    /**
     * Used only for the plaintext bytes in encrypt; the salt, the signed input and the Base64
     * output all use UTF-8.
     */
    private static String charsetName = "UTF-16LE";
    private String salt;
    private byte[] aesKey;
    private byte[] hmacKey;

    public CryptoHelper(byte[] aesKey_, byte[] hmacKey_, byte[] salt_) {
        this.aesKey = aesKey_;
        this.hmacKey = hmacKey_;

        try {
            // The salt is kept as text because sign splices it between the data and the timestamp.
            this.salt = new String(salt_, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public final String encrypt(String plainText)
    {
        String result = "";

        try {
            byte[] plainTextBytes = plainText.getBytes(charsetName);
            // The key must be 16, 24 or 32 bytes for AES; any other length makes init throw, and
            // encrypt returns an empty string.
            SecretKeySpec key = new SecretKeySpec(this.aesKey, "AES");
            // The IV is taken from the first 16 bytes of the key
            IvParameterSpec iv = new IvParameterSpec(this.aesKey, 0, 16);

            Cipher encrypter = Cipher.getInstance("AES/CBC/PKCS7Padding");
            encrypter.init(Cipher.ENCRYPT_MODE, key, iv);

            byte[] encryptedRaw = encrypter.doFinal(plainTextBytes);
            // NO_WRAP yields a single line with no line breaks.
            byte[] encryptedData = Base64.encode(encryptedRaw, Base64.NO_WRAP);
            result = new String(encryptedData, "UTF-8");
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }

    public final String sign(String data, String timestamp)
    {
        String result = "";

        try {
            SecretKeySpec key = new SecretKeySpec(this.hmacKey, "HmacSHA512");
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(key);

            // For data "a", salt "s" and timestamp "1" the signed text is "as1".
            String input = String.format("%s%s%s", data, this.salt, timestamp);
            byte[] rawHmac = mac.doFinal(input.getBytes("UTF-8"));
            // SHA-512 gives 64 bytes, so the hex string is 128 characters long.
            result = toHex(rawHmac);
        }

        catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static String toHex(byte[] bytes) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < bytes.length; ++i) {
            // Adding 0x100 forces three hex digits so the first can be dropped: byte -1 gives 511,
            // "1ff", "ff"; byte 5 gives 261, "105", "05".
            buf.append(Integer.toString((bytes[i] & 0xFF) + 0x100, 16).substring(1));
        }
        return buf.toString();
    }
}
