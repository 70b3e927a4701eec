package collect.immutable;

/**
 * Argument check helper.
 */
public final class CollectPreconditions {
    private CollectPreconditions() {
    }

    /**
     * Throws IllegalArgumentException when value is negative; name goes into the message.
     */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
