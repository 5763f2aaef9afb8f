/*
 * Holders for the gift grid's three row kinds, each created by GiftAdapter for one view type and
 * filled through bind, which casts the item to the class that view type implies. The header shows
 * two date texts and the footer the member's total. A gift cell is a numbered badge whose colors
 * follow the item's achieved and clickable flags, and tapping it runs the item's redeem action.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class GiftViewHolder<T extends ListItem2> extends RecyclerView.ViewHolder {
	public GiftViewHolder(View itemView) {
		super(itemView);
	}

	public abstract void bind(T info, int position);

	public static final class TotalPointsViewHolder extends GiftViewHolder {
		private RelativeLayout container;
		private TextView totalPointsText;

		public TotalPointsViewHolder(View itemView) {
			super(itemView);
			container = (RelativeLayout) itemView.findViewById(R.id.status_container);
			totalPointsText = (TextView) itemView.findViewById(R.id.total_point_text);
		}

		@Override
		public final void bind(ListItem2 info, int position) {
			// The footer is built from an IntegerItem; any other item class here throws
			// ClassCastException.
			IntegerItem integerItem = (IntegerItem) info;
			
			// Totals of 50 or less hide the footer, since the grid's cells, capped at 50, already
			// show them. Above 50 the footer gives the full number.
			if (50 >= integerItem.type) {
				container.setVisibility(View.GONE);
				return;
			}
			// Set back to visible on every bind because holders are reused, and a holder hidden by
			// an earlier bind would otherwise stay hidden.
			container.setVisibility(View.VISIBLE);
			// 20sp converted to pixels, then divided back by the display density
			int textSize = Math.round(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20F,
					ShopApplication.getAppResources().getDisplayMetrics()))
					/ ShopApplication.getAppResources().getDisplayMetrics().density);
			// Example for textSize: with a font scale of 1.3 and density 2, 20sp is 52 pixels, and
			// 52 / 2 rounds to 26, the value passed on.
			Text pointText = new PrefixedText("...目前累積點數共",
					new BoldTextBuilder(
							new SizedText(
									new ColoredText(
											new PlainText(String.valueOf(integerItem.type)),
											Color.RED),
									textSize)));
			totalPointsText.setText(TextUtils.concat(pointText.getText(), "點"));
		}
	}

	public static final class InfoViewHolder extends GiftViewHolder {
		private TextView titleView;
		private TextView subtitleView;

		public InfoViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.reward_point_expire_period_header);
			subtitleView = (TextView) itemView.findViewById(R.id.reward_point_period);
		}

		@Override
		public final void bind(ListItem2 info, int position) {
			// Header rows come from a TextItem whose title and subtitle hold the validity and
			// exchange date ranges that buildItems formats.
			TextItem item = (TextItem) info;
			titleView.setText(item.title);
			subtitleView.setText(item.subtitle);
		}
	}

	public static final class GiftItemViewHolder extends GiftViewHolder implements View.OnClickListener {
		private TextView countText;

		private GiftItem giftItem;

		private GradientDrawable background;

		public GiftItemViewHolder(View itemView) {
			super(itemView);
			countText = (TextView) itemView.findViewById(R.id.count_text);
			// Each cell gets its own copy of the drawable, so the colors and stroke that bind sets
			// stay with this cell.
			background = (GradientDrawable) countText.getBackground().mutate().getCurrent();
			// Sized to 44 dp square; at density 3 that is 132 by 132 pixels.
			background.setSize(
					(int) (ShopApplication.getInstance().getResources().getDisplayMetrics().density * 44),
					(int) (ShopApplication.getInstance().getResources().getDisplayMetrics().density * 44));
		}

		@Override
		public final void bind(ListItem2 info, int position) {
			giftItem = (GiftItem) info;

			// Maps the two flags to a state: clickable and achieved is 0, clickable only is 1,
			// achieved only is 2, and neither is 3.
			int stateCode = -1;
			final ListItem2 item = (ListItem2) this.giftItem;
			if (item.isClickable()) {
				stateCode = (item.isAchieved()) ? 0 : 1;
			} else {
				stateCode = (item.isAchieved()) ? 2 : 3;
			}

			// The two achieved states share one fill and the two unachieved states another. The
			// clickable states get a colored 3 dp stroke and a click listener, and the others a
			// white stroke. Only state 1 uses a text color other than white.
			switch (stateCode) {
				case 0:
					countText.setTextColor(Color.WHITE);
					background.setColor(0xFFE94D8A);
					background.setStroke((int) (ShopApplication.getInstance().getResources().getDisplayMetrics().density * 3F), 0xFFFF92A7);
					countText.setOnClickListener(this);
					break;
				case 1:
					countText.setTextColor(0xFFB0AFAF);
					background.setColor(0xFFE7E7E7);
					background.setStroke((int) (ShopApplication.getInstance().getResources().getDisplayMetrics().density * 3F), 0xFFCCCCCC);
					countText.setOnClickListener(this);
					break;
				case 2:
					countText.setTextColor(Color.WHITE);
					background.setColor(0xFFE94D8A);
					background.setStroke((int) (ShopApplication.getInstance().getResources().getDisplayMetrics().density * 3F), Color.WHITE);
					break;
				case 3:
					countText.setTextColor(Color.WHITE);
					background.setColor(0xFFE7E7E7);
					background.setStroke((int) (ShopApplication.getInstance().getResources().getDisplayMetrics().density * 3F), Color.WHITE);
					break;
			}
			countText.setText(Integer.toString(giftItem.count));
		}

		@Override
		public final void onClick(View v) {
			getPosition();
			// No item is held before the first bind. The onRedeem check covers items built without
			// an action, which is every non-clickable cell buildItems makes.
			if (giftItem == null) {
				return;
			}
			Runnable onRedeem = giftItem.onRedeem;
			if (onRedeem == null) {
				return;
			}
			onRedeem.run();
		}
	}
}
