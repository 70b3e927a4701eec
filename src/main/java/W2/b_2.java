package W2;

/**
 * Argument check helper.
 */
public final class b_2 {
    private b_2() {
    }

    /**
     * Throws IllegalArgumentException when value is negative; name goes into the message.
     */
    public static int n(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
