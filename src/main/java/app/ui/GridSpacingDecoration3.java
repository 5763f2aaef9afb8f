/*
 * Item decoration that sets the left, top and right offsets of each RecyclerView item by its view
 * type, always leaving the bottom at 0. Sizes are dp values converted to pixels with the app
 * resources' display metrics. Three-column and two-column items get their side offsets from a seat
 * cached per adapter position in gridCache or listCache. A position therefore keeps the seat it
 * was first given across later layout passes.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class GridSpacingDecoration3 extends RecyclerView.ItemDecoration {
    public ThreeSeatConfig gridCache = new ThreeSeatConfig();
    public TwoSeatConfig listCache = new TwoSeatConfig();

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Defaults for types not handled below are 8dp on each side and 0 on top. applyDimension
        // multiplies by the density, so 8dp is 16px at density 2.0 and 12px at density 1.5.
        int left = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, ShopApplication.getAppResources().getDisplayMetrics()));
        int right = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, ShopApplication.getAppResources().getDisplayMetrics()));
        int top = 0;
        int viewType = recyclerView.getChildViewHolder(view).getItemViewType();
        int position = recyclerView.getChildAdapterPosition(view);
        switch (viewType) {
            case 1005:
            case 1009: {
                top = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, ShopApplication.getAppResources().getDisplayMetrics()));
                break;
            }
            case 1003:
            case 1004: {
                top = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, ShopApplication.getAppResources().getDisplayMetrics()));
                break;
            }
            case 1002: {
                top = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, ShopApplication.getAppResources().getDisplayMetrics()));
                // Full-width item: 10dp on top and no side spacing.
                right = left = 0;
                break;
            }
            case 1001: {
                // No offsets on any side.
                right = left = 0;
                break;
            }
            case 1006: {
                top = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, ShopApplication.getAppResources().getDisplayMetrics()));
                int spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, ShopApplication.getAppResources().getDisplayMetrics()));
                ThreeSeatConfig threeSeatConfig = this.gridCache;
                // An uncached position gets the seat for the cache size modulo 3, so seats follow
                // the order in which positions are first measured, not the positions themselves.
                // With an empty cache, positions first seen as 4, 5, 6 take fromCode(0),
                // fromCode(1) and fromCode(2).
                ThreeSeatConfig.ThreeSeat threeSeat = threeSeatConfig.seatTypes.get(position, ThreeSeatConfig.ThreeSeat.ThreeNoSeat);
                if (ThreeSeatConfig.ThreeSeat.ThreeNoSeat == threeSeat) {
                    threeSeat = ThreeSeatConfig.ThreeSeat.fromCode(threeSeatConfig.seatTypes.size() % 3);
                    threeSeatConfig.seatTypes.put(position, threeSeat);
                }
                int code = threeSeat.code;
                // Uses integer arithmetic. With spacing 16px, code 0 gives left 16 and right 5,
                // code 1 gives left 11 and right 10, and code 2 gives left 6 and right 16.
                left = spacing - code * spacing / 3;
                right = (code + 1) * spacing / 3;
                break;
            }
            case 1010: {
                top = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, ShopApplication.getAppResources().getDisplayMetrics()));
                break;
            }
            case 1007:
            case 1011: {
                top = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, ShopApplication.getAppResources().getDisplayMetrics()));
                TwoSeatConfig twoSeatConfig = this.listCache;
                // Same caching as the three-column case, but modulo 2.
                TwoSeatConfig.TwoSeat twoSeat = twoSeatConfig.seatTypes.get(position, TwoSeatConfig.TwoSeat.TwoNoSeat);
                if (TwoSeatConfig.TwoSeat.TwoNoSeat == twoSeat) {
                    twoSeat = TwoSeatConfig.TwoSeat.fromCode(twoSeatConfig.seatTypes.size() % 2);
                    twoSeatConfig.seatTypes.put(position, twoSeat);
                }
                switch (twoSeat) {
                    // The left column gets 8dp outside and 4dp inside, and the right column the
                    // reverse. Every branch sets rect itself and returns.
                    case TwoLeft: {
                        left = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, ShopApplication.getAppResources().getDisplayMetrics()));
                        right = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, ShopApplication.getAppResources().getDisplayMetrics()));
                        rect.set(left, top, right, 0);
                        return;
                    }
                    case TwoRight: {
                        left = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, ShopApplication.getAppResources().getDisplayMetrics()));
                        right = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, ShopApplication.getAppResources().getDisplayMetrics()));
                        rect.set(left, top, right, 0);
                        return;
                    }
                    // Any other seat keeps the default 8dp sides.
                    default: {
                        rect.set(left, top, right, 0);
                        return;
                    }
                }
            }
            case 1012: {
                // getDimension returns pixels as a float, and the cast truncates it.
                top = (int) ShopApplication.getAppResources().getDimension(R.dimen.grid_spacing_decoration3_dimen);
                break;
            }
            default:
                break;
        }
        rect.set(left, top, right, 0);
    }
}
