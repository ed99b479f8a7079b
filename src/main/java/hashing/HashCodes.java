/*
 * Running hash step, for example combine(null, 1, 31) = (1 + 0) * 31 = 31; int arithmetic wraps on
 * overflow.
 */
package hashing;

import java.util.Objects;

/**
 * One step of a data-class hash: adds the hash of value (0 for null) to the running result and
 * multiplies by the factor.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(Object value, int result, int multiplier) {
        return (result + Objects.hashCode(value)) * multiplier;
    }
}
