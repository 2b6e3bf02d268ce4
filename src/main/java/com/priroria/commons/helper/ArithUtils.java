/*
 * Subtracts two Numbers exactly through BigDecimal and returns the difference as plain text
 * rounded to two decimals, with both operands first converted by toBigDecimal.
 */
package com.priroria.commons.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确运算工具类
 */
public final class ArithUtils {

    private ArithUtils() {
    }

    /**
     * 精确减法, 保留两位小数并去掉末尾的0, 如 10 - 2 = "8", 10 - 2.5 = "7.5".
     * A null operand counts as 0.
     */
    public static String subtract(Number minuend, Number subtrahend) {
        // Rounding happens before stripping, so 9.999 - 0 becomes 10.00, stripTrailingZeros gives
        // 1E+1, and toPlainString turns it back into "10".
        BigDecimal result = toBigDecimal(minuend).subtract(toBigDecimal(subtrahend))
                .setScale(2, RoundingMode.HALF_UP);
        return result.stripTrailingZeros().toPlainString();
    }

    private static BigDecimal toBigDecimal(Number number) {
        return number == null ? BigDecimal.ZERO : new BigDecimal(number.toString());
    }
}
