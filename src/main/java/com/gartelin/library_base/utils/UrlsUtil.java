/*
 * Returns increasing decimal serial strings starting at "1", going back to 1 after 9999999999 has
 * been issued.
 */
package com.gartelin.library_base.utils;

public class UrlsUtil {
    private static long sSerialNum = 1;
    public static String COMPANYID = "10205";

    public static String getSerialCode() {
        if (sSerialNum > 9999999999L) sSerialNum = 1;

        String serialCode = String.valueOf(sSerialNum);
        sSerialNum++;
        return serialCode;
    }

}
