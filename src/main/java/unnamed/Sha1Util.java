/*
 * Returns the SHA-1 digest of data's UTF-8 bytes as 40 lowercase hex characters. Returns null when
 * rf6.c(data) is true or any step throws.
 */
package unnamed;

import java.security.MessageDigest;

public abstract class Sha1Util {
    public static String sha1Hex(String data) {
        try {
            if (rf6.c(data)) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(data.getBytes("UTF-8"));

            byte[] hash = messageDigest.digest();
            StringBuilder stringBuilder = new StringBuilder();
            // %02x on a Byte always prints two digits, even for negative values: -1 becomes ff.
            for (int i = 0; i < hash.length; i++) {
                stringBuilder.append(String.format("%02x", hash[i]));
            }
            return stringBuilder.toString();
        } catch (Exception ex) {
            return null;
        }
    }
}
