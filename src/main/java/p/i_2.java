package p;

/**
 * Compiler-made ordinal helper: the ordinal of an iterator state numbered from 1.
 */
public final class i_2 {
    private i_2() {
    }

    public static int d(int state) {
        return state - 1;
    }
}
