/*
 * Checks that a string is an unsigned integer or a decimal with digits on both sides of the point.
 */
package boxinfo.zih.com.boxinfogallary.utils;

/**
 * 判断输入是否为数字
 */
public class JudgeNumber {

    /**
     * 整数或小数（如 12、12.5），不带正负号
     */
    public static boolean isNumeric(String str) {
        // For example, "12" and "12.5" pass, while "12.", ".5" and "-3" fail.
        return str.matches("\\d+(\\.\\d+)?");
    }
}
