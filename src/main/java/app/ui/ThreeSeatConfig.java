/*
 * Holds a SparseArray from int keys to seat positions in a three-slot layout; fromCode maps 0, 1
 * and 2 to left, center and right.
 */
package app.ui;

import android.util.SparseArray;

public final class ThreeSeatConfig {
    public SparseArray<ThreeSeat> seatTypes = new SparseArray<>();

    ThreeSeatConfig() {}

    enum ThreeSeat {
        ThreeLeft(0),
        ThreeCenter(1),
        ThreeRight(2),
        ThreeNoSeat(-99);

        int code;

        ThreeSeat(int code) {
            this.code = code;
        }

        public static ThreeSeat fromCode(int code) {
            switch (code) {
                case 0:
                    return ThreeLeft;
                case 1:
                    return ThreeCenter;
                case 2:
                    return ThreeRight;
                // Any other code, such as -99 or 5, gives ThreeNoSeat.
                default:
                    return ThreeNoSeat;
            }
        }
    }
}
