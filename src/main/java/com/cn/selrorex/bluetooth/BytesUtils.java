/*
 * Formats a byte array as uppercase hex pairs joined by spaces; masking with 0xFF prints a byte of
 * -1 as FF.
 */
package com.cn.selrorex.bluetooth;

public class BytesUtils {
    /**
     * 字节数组转为十六进制字符串，每个字节两位大写，以空格分隔，如 "FE C9 50 7D 05 EF"
     */
    public static String BytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
