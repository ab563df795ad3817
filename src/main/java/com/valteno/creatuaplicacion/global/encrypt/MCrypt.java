/*
 * Wraps one AES/CBC cipher with a fixed key and IV. encrypt space-pads the text to a multiple of
 * 16 bytes and encrypts it; decrypt turns hex back into bytes and decrypts them; the static
 * helpers convert between bytes and lowercase hex. Each call re-initialises the shared Cipher, and
 * Cipher is not thread-safe, so one instance should not be used from two threads at once.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MCrypt {

  private String iv = "wlQsLR7qEk2pbd4W";
  private String SecretKey = "YOUR_AES_KEY_16B";
  private IvParameterSpec ivspec;
  private SecretKeySpec keyspec;
  private Cipher cipher;

  public MCrypt() {
    ivspec = new IvParameterSpec(iv.getBytes());

    keyspec = new SecretKeySpec(SecretKey.getBytes(), "AES");

    try {
      // If the transformation is unavailable, the exception is printed and cipher stays null; a
      // later init then throws inside encrypt or decrypt, which rethrow it with a prefix.
      cipher = Cipher.getInstance("AES/CBC/NoPadding");
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (NoSuchPaddingException e) {
      e.printStackTrace();
    }
  }

  /* Encryption Mode */
  public byte[] encrypt(String text) throws Exception {
    if (text == null || text.length() == 0)
      throw new Exception("Empty string");

    byte[] encrypted = null;

    try {
      cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);

      // NoPadding accepts only whole 16-byte blocks, which padString supplies; the text is encoded
      // with the platform default charset.
      encrypted = cipher.doFinal(padString(text).getBytes());
    } catch (Exception e) {
      throw new Exception("[encrypt] " + e.getMessage());
    }

    return encrypted;
  }

  /* Decryption Mode */
  public byte[] decrypt(String code) throws Exception {
    if (code == null || code.length() == 0)
      throw new Exception("Empty string");

    byte[] decrypted = null;

    try {
      cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);

      // The decrypted bytes still end with any spaces that padString added before encryption.
      decrypted = cipher.doFinal(hexToBytes(code));
    } catch (Exception e) {
      throw new Exception("[decrypt] " + e.getMessage());
    }
    return decrypted;
  }

  public static String bytesToHex(byte[] encrypted) {
    if (encrypted == null) {
      return null;
    }

    StringBuilder sb = new StringBuilder();
    for(byte anEncrypted : encrypted) {
      // Values below 16 get a leading zero, so every byte becomes exactly two hex digits: 0x0A
      // gives "0a", not "a".
      if ((anEncrypted & 0xFF) < 16) {
        sb.append("0").append(Integer.toHexString(anEncrypted & 0xFF));
      } else {
        sb.append(Integer.toHexString(anEncrypted & 0xFF));
      }
    }

    return sb.toString();
  }

  public static byte[] hexToBytes(String code) {
    if (code == null) {
      return null;
    }
    if (code.length() < 2) {
      return null;
    }

    // Two characters make one byte, and an odd trailing character is ignored: "0aff" gives {10,
    // -1} and "0af" gives {10}; a non-hex pair throws NumberFormatException.
    byte[] data = new byte[code.length() / 2];

    for (int i = 0; i < data.length; i++) {
      data[i] = (byte) Integer.parseInt(code.substring(i * 2, i * 2 + 2), 16);
    }

    return data;
  }

  private static String padString(String source) {
    char paddingChar = ' ';
    int size = 16;
    int x = source.getBytes().length % size;
    // Always adds between 1 and 16 spaces: a 20-byte source gets 12, and a 16-byte source gets a
    // whole extra block of 16.
    int padLength = size - x;

    for (int i = 0; i < padLength; i++) {
      source += paddingChar;
    }
    return source;
  }
}
