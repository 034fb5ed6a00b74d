/*
 * Returns the MD5 digest of a string or byte array as lowercase hex, reusing one lazily created
 * MessageDigest while the class lock is held.
 */
package app.util.crypto;

import java.security.MessageDigest;

public class Md5Util {
    public static MessageDigest digest;

    public static synchronized String md5(String str) {
        byte[] b = null;
        if (str == null) {
            return null;
        } else {
            b = str.getBytes();
        }
        return md5(b);
    }

    public static synchronized String md5(byte[] bytes) {
        if (digest == null) {
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (digest != null) {
            digest.reset();
            digest.update(bytes);
            bytes = digest.digest();
            int i;
            StringBuffer buffer = new StringBuffer("");
            for (int offset = 0; offset < bytes.length; offset++) {
                i = bytes[offset];
                // Java bytes are signed, so -1 becomes 255 and prints as ff; values below 16 get a
                // leading zero, so 10 prints as 0a and the 16 digest bytes always give 32
                // characters.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buffer.append("0");
                buffer.append(Integer.toHexString(i));
            }
            return buffer.toString();
        } else {
            return "";
        }
    }
}
