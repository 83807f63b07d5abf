/*
 * decrypt returns the very array it was given, whatever the key.
 */
package app.crypto;

/**
 * Stand-in for the cipher that hides the app's own strings: it decodes nothing and hands the
 * bytes back as they are, so that EncryptedStrings loads.
 */
public final class StringCipher {
    public static byte[] decrypt(byte[] data, String key) {
        return data;
    }
}
