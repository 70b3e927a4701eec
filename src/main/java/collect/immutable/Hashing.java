package collect.immutable;

/**
 * Hash helper of the immutable collections' open-addressed tables.
 */
public final class Hashing {
    private Hashing() {
    }

    /**
     * Spreads a hash code's bits so that the low bits the probes mask with depend on all of them.
     */
    public static int smear(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * -0x3361d2af, 15);
    }
}
