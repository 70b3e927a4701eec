package w1;

/**
 * One step of the colour classes' 31-fold hash.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Adds a colour's hash to the running hash, then multiplies by the factor.
     */
    public static int e(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
