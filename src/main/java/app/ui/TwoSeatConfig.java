/*
 * Holds a SparseArray from int keys to two-slot seat positions; fromCode maps 0 to TwoLeft, 1 to
 * TwoRight and any other code, such as -1, to TwoNoSeat.
 */
package app.ui;

import android.util.SparseArray;

public final class TwoSeatConfig {
    public SparseArray<TwoSeat> seatTypes = new SparseArray<>();

    TwoSeatConfig() {}

    enum TwoSeat {
        TwoLeft,
        TwoRight,
        TwoNoSeat;

        public static TwoSeat fromCode(int code) {
            switch (code) {
                case 0:
                    return TwoLeft;
                case 1:
                    return TwoRight;
                default:
                    return TwoNoSeat;
            }
        }
    }
}
