/*
 * Supplies BigDecimal helpers: shared instances for 0 to 3000, scale normalisation, rounding,
 * truncation and comparison. The rounding methods return their argument untouched when its scale
 * already fits.
 */
package com.e1c.g5rt.utils.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class BigDecimalUtil {
    private static final int MIN_CACHED = 0;
    private static final int MAX_CACHED = 3000;

    /**
     * Indexed directly by the integer value, which works because MIN_CACHED is 0, so the static
     * block fills slots 0 to 3000.
     */
    private static final BigDecimal[] CACHE = new BigDecimal[MAX_CACHED - MIN_CACHED + 1];

    static {
        for (int i = 0; i <= MAX_CACHED; ++i) {
            CACHE[i] = BigDecimal.valueOf(i);
        }
    }

    public static BigDecimal valueOf(int val) {
        return (val >= MIN_CACHED && val <= MAX_CACHED) ? CACHE[val] : new BigDecimal(val);
    }

    public static BigDecimal valueOf(long val) {
        // The range check runs first, so the int cast never truncates; 5000L or -1L falls through
        // to a new instance.
        return (val >= MIN_CACHED && val <= MAX_CACHED) ? CACHE[(int) val] : new BigDecimal(val);
    }

    public static BigDecimal normalize(final BigDecimal num) {
        if (num.compareTo(BigDecimal.ZERO) == 0)
            return BigDecimal.ZERO;
        else if (num.compareTo(BigDecimal.ONE) == 0) {
            return BigDecimal.ONE;
        } else {
            int scale = num.scale();
            if (scale == 0)
                return num;
            else if (scale > 0) {
                // Stripping can make the scale negative, e.g. 100.0 becomes 1E+2 with scale -2;
                // setScale(0) below turns it back into 100.
                BigDecimal res = num.stripTrailingZeros();
                if (res.scale() >= 0)
                    return res;
                else
                    return res.setScale(0);
            } else
                return num.setScale(0);
        }
    }

    public static BigDecimal round(BigDecimal num) {
        return round(num, 0);
    }

    public static BigDecimal round(BigDecimal num, int scale) {
        return round(num, scale, RoundingMode.HALF_UP);
    }

    public static BigDecimal round(BigDecimal num, int scale, RoundingMode roundingMode) {
        // Never raises the scale: round(2.3, 2) returns 2.3 as is, while round(2.345, 2) gives
        // 2.35 under HALF_UP.
        if (num.scale() <= scale)
            return num;
        else
            return num.setScale(scale, roundingMode);
    }

    public static BigDecimal intPart(BigDecimal num) {
        if (num.scale() <= 0)
            return num;
        else
            return num.setScale(0, RoundingMode.DOWN);
    }

    public static BigDecimal floor(BigDecimal num) {
        if (num.scale() <= 0)
            return num;
        else
            return num.setScale(0, (num.signum() < 0) ? RoundingMode.UP : RoundingMode.DOWN);
    }

    public static boolean less(BigDecimal first, BigDecimal second) {
        return first.compareTo(second) < 0;
    }

    public static boolean greater(BigDecimal first, BigDecimal second) {
        return first.compareTo(second) > 0;
    }

    private BigDecimalUtil() {}
}
