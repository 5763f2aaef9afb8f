/*
 * Shows one promotion: its title, its rules one per line, its start-to-end date range, and a
 * details button whose click reaches PromotionListener. bind casts its Object argument to
 * PromotionDetail, so any other type throws.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.promotion.PromotionDetail;

public final class PromotionViewHolder3 extends BaseViewHolder {

	public interface PromotionListener {
		void onPromotionClick(PromotionDetail p);
	}

	private TextView titleView;
	private TextView rulesView;
	private TextView dateView;
	private ImageView infoButton;

	/**
	 * Package-private so that PromotionClickListener can read it on each click; it may be null.
	 */
	PromotionListener listener;

	public PromotionViewHolder3(View itemView, PromotionListener listener) {
		super(itemView);
		this.listener = listener;
		titleView = (TextView) itemView.findViewById(R.id.promotion_title);
		rulesView = (TextView) itemView.findViewById(R.id.promotion_rules);
		dateView = (TextView) itemView.findViewById(R.id.promotion_date);
		infoButton = (ImageView) itemView.findViewById(R.id.promotion_see_details);
	}

	@Override
	public final void bind(Object item) {
		PromotionDetail iconItem = (PromotionDetail) item;
		titleView.setText(iconItem.PromotionDetail.Title);

		// Each rule goes through the same string resource, and rules are joined by newlines with
		// none before the first: rules A and B give fmt(A) + "\n" + fmt(B), and no rules leave the
		// text empty.
		StringBuilder rules = new StringBuilder();
		for (String rule : iconItem.PromotionDetail.Rules) {
			if (rules.length() == 0) {
				rules.append(ShopApplication.getAppResources().getString(R.string.fragment_product_promotion_info_desc, rule));
				continue;
			}
			rules.append("\n");
			rules.append(ShopApplication.getAppResources().getString(R.string.fragment_product_promotion_info_desc, rule));
		}
		rulesView.setText(rules.toString());

		String start = AppUtil.formatDate(iconItem.PromotionDetail.StartTime.getTime(), iconItem.PromotionDetail.StartTime.getTimezone());
		String end = AppUtil.formatDate(iconItem.PromotionDetail.EndTime.getTime(), iconItem.PromotionDetail.EndTime.getTimezone());
		// Each end is formatted with its own timezone before the two are joined as "start ~ end".
		dateView.setText(String.format("%1$s ~ %2$s", start, end));

		// A new listener replaces the previous one on each bind, so a recycled holder reports the
		// detail it now shows.
		infoButton.setOnClickListener(new PromotionClickListener(this, iconItem));
	}

}
