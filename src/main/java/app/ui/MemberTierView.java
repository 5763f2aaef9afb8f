/*
 * Compound view for one member tier. It shows the tier name, an optional HTML description, a line
 * summing up the renewal conditions, and a progress row for each upgrade condition that applies.
 * Each constructor inflates the layout into the view itself, and setup fills it from a card state
 * and the member's daily summary.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.MemberCardInfo;
import com.torlanix.data.model.memberzone.MemberRenewCondition;
import com.torlanix.data.model.memberzone.MemberUpgradeCondition;

public final class MemberTierView extends LinearLayout {
	private WebView webView;
	private TextView nameView, descView, titleView;
	private LinearLayout conditionContainer;

	public MemberTierView(Context context) {
		super(context);
		initViews();
	}

	public MemberTierView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public MemberTierView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	/**
	 * Every constructor calls this, so the child views exist before setup is used.
	 */
	private void initViews() {
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		final View rootView = inflater.inflate(R.layout.view_membertier, this, true);

		this.conditionContainer = (LinearLayout) rootView.findViewById(R.id.tier_conditions);
		this.descView = (TextView) rootView.findViewById(R.id.tier_description_header);
		this.nameView = (TextView) rootView.findViewById(R.id.tier_name);
		this.titleView = (TextView) rootView.findViewById(R.id.tier_title);
		this.webView = (WebView) rootView.findViewById(R.id.tier_description);

		// A transparent background lets the tier view's own background show behind the HTML.
		webView.setBackgroundColor(Color.TRANSPARENT);
		WebViewHelper.configure(webView);
	}

	public final void setup(MemberCardFragment.CardState cardState, CrmMemberTier dailySummary) {
		final MemberCardInfo memberCardInfo = cardState.info;
		this.nameView.setText(this.getContext().getString(R.string.membertier_name_template, memberCardInfo.Name));

		// An empty description hides both the header and the WebView instead of showing a blank
		// section.
		if (!memberCardInfo.Description.isEmpty()) {
			this.descView.setText(this.getContext().getString(R.string.membertier_description_template, memberCardInfo.Name));
			this.webView.loadDataWithBaseURL(null, memberCardInfo.Description, "text/html", "UTF-8", null);
			this.descView.setVisibility(VISIBLE);
			this.webView.setVisibility(VISIBLE);
		} else {
			this.descView.setVisibility(GONE);
			this.webView.setVisibility(GONE);
		}

		if (memberCardInfo.RenewConditionList != null && !memberCardInfo.RenewConditionList.isEmpty()) {
			StringBuilder builder = new StringBuilder();

			for (MemberRenewCondition condition : memberCardInfo.RenewConditionList) {
				// The joining string goes before every condition except the first, so three
				// conditions read as A, separator, B, separator, C.
				if (builder.length() > 0) {
					builder.append(this.getContext().getString(R.string.use_Operator_And));
				}

				if (TradesSumType.TradesSum.toString().equals(condition.Type)) {
					// "%,.0f" rounds to whole units with grouping in the default locale; for
					// example, 12345.6 becomes 12,346 in an English locale.
					builder.append(this.getContext().getString(R.string.membertier_renew_conditions_consumptions_special,
							String.format("%,.0f", condition.Value)));
				} else if (TradesSumType.OneDayTradesSum.toString().equals(condition.Type)) {
					builder.append(this.getContext().getString(R.string.membertier_renew_conditions_consumptions_one_day,
							String.format("%,.0f", condition.Value)));
				}
			}

			titleView.setText(builder.toString());
		} else {
			// With no renewal conditions, the title reads 永久 (permanent).
			titleView.setText("永久");
		}
		// Existing rows are not removed, so each call to setup appends more rows to
		// conditionContainer.
		for (MemberUpgradeCondition upgradeCondition : memberCardInfo.UpgradeConditionList) {
			boolean check;
			// check is true only for a TierByTier condition while this card is the current tier.
			if (UpgradeType.TierByTier.toString().equals(upgradeCondition.UpgradeType)) {
				check = cardState.isCurrentTier;
			} else {
				check = false;
			}

			label66:
			{
				// A true check falls through to the row, a DirectUpgrade condition breaks out to
				// the same place, and anything else is skipped. So a TierByTier condition on a
				// tier that is not current is hidden, while DirectUpgrade shows on every tier.
				if (!check) {
					if (UpgradeType.DirectUpgrade.toString().equals(upgradeCondition.UpgradeType)) {
						break label66;
					}

					continue;
				}
			}

			// A view is created for every included condition, but it is added only when its type
			// is one of the two sum types.
			ThresholdProgressView view = new ThresholdProgressView(this.getContext());
			if (TradesSumType.TradesSum.toString().equals(upgradeCondition.Type)) {
				view.setTitle("累積消費");
				view.setCondition(dailySummary.DailySummary.TradesSum, upgradeCondition.Value);
				this.conditionContainer.addView(view);
			} else if (TradesSumType.OneDayTradesSum.toString().equals(upgradeCondition.Type)) {
				view.setTitle("當日消費");
				// The current value is always 0.0 for the one-day type; only cumulative spending
				// reads from the daily summary.
				view.setCondition(0.0, upgradeCondition.Value);
				this.conditionContainer.addView(view);
			}
		}
	}
}
