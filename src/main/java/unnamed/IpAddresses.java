package unnamed;

import java.util.Arrays;

public abstract class IpAddresses {

    /**
     * Unmaps an ipv4 address
     */
    public static byte[] unmapIPv4(byte[] value) {
        // Returns the last four bytes when the address is mapped, and null otherwise.
        return isIPv4Mapped(value) ? Arrays.copyOfRange(value, 12, 16) : null;
    }

    /**
     * Returns true if the address is an IPv4-mapped address
     */
    public static boolean isIPv4Mapped(byte[] ipAddress) {
        // Mapped layout is ten zero bytes, two 0xFF bytes, then four IPv4 bytes. Only the first 16
        // bytes are examined, so longer arrays can still match.
        if (ipAddress.length < 16) {
            return false;
        }
        for (int i = 0; i < 10; i++) {
            if (ipAddress[i] != 0) {
                return false;
            }
        }
        // match the 0xFF bytes
        for (int i = 10; i < 12; i++) {
            // -0x01 is the byte 0xFF read as signed.
            if (ipAddress[i] != -0x01) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true if the IP string is valid.
     */
    public static boolean isValidIPv6(String ip) {
        // value must be non-null. Mapped addresses also count as valid.
        return parseIPv6(ip) != null;
    }

    /**
     * Parses a text representation of an IPv4 address and returns its representation as a byte array
     *
     */
    public static byte[] parseIPv4(String value) {
        byte[] tmp = new byte[4];
        final int maxLen = 15;
        int len = value.length();
        if (len == 0 || len > maxLen) {
            return null;
        }
        long current = 0;
        int tokens = 0;
        for (int i = 0; i < len; i++) {

            char c = value.charAt(i);
            if (c == '.') {
                if (i == 0 || i == len - 1 || value.charAt(i - 1) == '.' || current < 0 || current > 255 || tokens == 3) {
                    return null;
                }
                tmp[tokens] = (byte) (current & 0xFF);
                current = 0;
                tokens++;
                continue;
            }

            // Character.digit also accepts non-ASCII Unicode digits.
            final int tokenValue = Character.digit(c, 10);
            if (tokenValue < 0) {
                return null;
            }
            current = current * 10 + tokenValue;
        }

        // check final tokens
        if (current < 0 || current >= (1L << ((4 - tokens) * 8))) {
            return null;
        }
        // The fall-through writes the remaining bytes big-endian. With tokens 0, "1" gives
        // 0.0.0.1.
        switch (tokens) {
            case 0:
                tmp[0] = (byte) ((current >> 24) & 0xFF);
                // fall through
            case 1:
                tmp[1] = (byte) ((current >> 16) & 0xFF);
                // fall through
            case 2:
                tmp[2] = (byte) ((current >> 8) & 0xFF);
                // fall through
            case 3:
                tmp[3] = (byte) (current & 0xFF);
                break;
        }
        return tmp;
    }

    /**
     * Parses a text representation of an IPv6 address and returns a binary representation.
     * An IPv4-mapped address is returned as its four IPv4 bytes.
     */
    public static byte[] parseIPv6(String ip){
        // ip must be non-null.
        if (ip.length() < 2) {
            return null;
        }

        final char[] addr = ip.toCharArray();
        final byte[] tmp = new byte[16];
        int len = addr.length;

        // Strip the zone and scope id if present.
        int zone = ip.indexOf("%");
        // "fe80::1%eth0" is cut to length 7. A '%' with nothing after it is rejected.
        if (zone == len - 1) {
            return null; // an empty zone id is invalid
        } else if (zone != -1) {
            len = zone;
        }

        int i = 0;
        // A leading ':' is only valid as part of a leading '::'
        if (addr[0] == ':') {
            if (addr[1] != ':') {
                return null;
            }
            i = 1;
        }

        int diff = i; // start of the current group
        boolean hasNum = false;
        int index = 0;
        int skip = -1;
        int num = 0;

        while (i < len) {
            char c = addr[i++];
            int hex = Character.digit(c, 16);
            if (hex != -1) {
                // Leading zeros add nothing to num, so only more than four significant digits
                // exceed 65535.
                num = num << 4 | hex;
                if (num > 65535) {
                    return null;
                }
                hasNum = true;
            } else if (c == ':') {
                if (!hasNum) {
                    // '::' may appear only once
                    if (skip != -1) {
                        return null;
                    }
                    diff = i;
                    // skip is the byte index where the zero run is inserted later.
                    skip = index;
                    continue;
                } else if (i == len) {
                    // Unexpected end after ':'
                    return null;
                }

                if (index + 2 > tmp.length) {
                    return null;
                }
                // Inserting 2 bytes for the last hex digits
                tmp[index++] = (byte) ((num >> 8) & 0xFF);
                tmp[index++] = (byte) ((num & 0xFF));

                diff = i;
                hasNum = false;
                num = 0;

            } else if (c == '.' && index + 4 <= tmp.length) {
                String s = ip.substring(diff, len);

                // check a normal ipv4 string ending
                int pos = 0;
                int cur = 0;
                while ((pos = s.indexOf('.', pos)) != -1) {
                    cur++;
                    pos++;
                }
                if (cur != 3) {
                    return null;
                }
                byte[] v4 = parseIPv4(s);
                if (v4 == null) {
                    return null;
                }
                for (byte b : v4) {
                    tmp[index++] = b;
                }
                hasNum = false;
                break;
            } else {
                return null;
            }

        }

        if (hasNum) {
            if (index + 2 > tmp.length) {
                return null;
            }
            // Inserting 2 bytes of the last two hex digits
            tmp[index++] = (byte) ((num >> 8) & 0xFF);
            tmp[index++] = (byte) ((num & 0xFF));

        }

        if (skip != -1) {
            // The address contains short format.
            int skiplen = index - skip;
            // A "::" must stand for at least one zero group, so it cannot appear when all 16 bytes
            // are filled.
            if (index == tmp.length) {
                return null;
            }
            for (i = 1; i <= skiplen; i++) {
                tmp[tmp.length - i] = tmp[skip + skiplen - i];
                tmp[skip + skiplen - i] = 0;
            }
        } else {
            if (index != tmp.length) {
                return null;
            }
        }

        // Mapped addresses come back as 4 bytes, so callers cannot assume a length of 16.
        byte[] v4 = unmapIPv4(tmp);
        if (v4 != null) {
            return v4;
        }
        return tmp;
    }
}
