package app.ui;

/**
 * View state kinds, as int constants.
 */
public final class ViewStateType {

    private ViewStateType() {
    }

    public static final class Value {
        public static final int FIRST = 1;
        public static final int SECOND = 2;
        public static final int THIRD = 3;
        public static final int FOURTH = 4;

        private Value() {
        }

        public static int[] values() {
            return new int[]{FIRST, SECOND, THIRD, FOURTH};
        }
    }
}
