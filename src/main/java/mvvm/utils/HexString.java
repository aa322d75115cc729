/*
 * Converts a byte array to lowercase hexadecimal, two characters per byte in input order, so an
 * empty array gives an empty string.
 */
package mvvm.utils;

public final class HexString {
    protected static final char[] hexArray = "0123456789abcdef".toCharArray();

    public static String toHexString(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking keeps negative bytes from sign-extending, e.g. byte -1 becomes 255, so the
            // high nibble 15 and low nibble 15 give "ff".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


}
