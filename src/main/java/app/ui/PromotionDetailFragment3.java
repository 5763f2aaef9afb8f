/*
 * Shows a reach-amount promotion taken from the fragment arguments: its title, start-to-end
 * period, detail text, one rule label and an HTML note. The arguments must hold a PromotionDetail
 * under the key read in onCreateView. The rule label joins a gift prompt for each rule, colored,
 * and follows it with an uncolored buy-now prompt. Once the activity exists, the custom action bar
 * title is set. The options menu is wrapped in MenuWrapper and updated with false, false.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.PromotionDetail;

public class PromotionDetailFragment3 extends BaseFragment {

    private TextView titleText;
    private TextView periodText;
    private TextView detailText;
    private LinearLayout rulesContainer;
    private TextView noteText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // The layout is inflated with no parent, so its root's layout attributes are not applied
        // here; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.activity_shopping_cart_promotion, null);
        Bundle bundle = this.getArguments();
        // Precondition: the arguments bundle exists and holds the promotion under this exact key.
        PromotionDetail promotion = bundle.getParcelable("com.torlanix.shoppingcart.reachqty.promote.rule");

        titleText = (TextView) view.findViewById(R.id.reach_amount_promotion_title);
        ShopApplication.getAppResources();
        titleText.setTextColor(-1487478);
        periodText = (TextView) view.findViewById(R.id.reach_amount_promotion_period);
        detailText = (TextView) view.findViewById(R.id.reach_amount_promotion_detail);
        rulesContainer = (LinearLayout) view.findViewById(R.id.shopping_cart_promotion_detail_with_goal_container);
        noteText = (TextView) view.findViewById(R.id.shopping_cart_promotion_note);

        titleText.setText(promotion.PromotionDetail.Title);

        // Start and end are each formatted with their own timezone and then filled into the
        // from-to template.
        String startsAt = AppUtil.formatTime(promotion.PromotionDetail.StartTime.getTime(), promotion.PromotionDetail.StartTime.getTimezone());
        String endsAt = AppUtil.formatTime(promotion.PromotionDetail.EndTime.getTime(), promotion.PromotionDetail.EndTime.getTimezone());
        periodText.setText(String.format(this.getString(R.string.considerprice_from_to), startsAt, endsAt));
        detailText.setText(promotion.PromotionDetail.Detail);

        // A single label is inflated against the container with attachToRoot false, so it gets
        // matching layout params and is added explicitly further down.
        TextView ruleLabel = (TextView) inflater.inflate(R.layout.activity_shopping_cart_promotion_rule_item, rulesContainer, false);
        StringBuilder prompt = new StringBuilder();
        // Rules are joined by newlines with no leading separator, so rules A and B give prompt(A),
        // a newline, then prompt(B). An empty rule list leaves the colored part empty.
        for (String item : promotion.PromotionDetail.Rules) {
            if (0 == prompt.length()) {
                prompt.append(this.getString(R.string.reach_amount_promotion_item_gift_prompt, item));
            } else {
                prompt.append("\n").append(this.getString(R.string.reach_amount_promotion_item_gift_prompt, item));
            }
        }
        PlainText rawPromotionRulePrompt = new PlainText(prompt.toString());
        ColoredText coloredPromotionRulePrompt = new ColoredText(rawPromotionRulePrompt, Color.parseColor("#FF5353"));
        // The trailing part is the buy-now text followed by the gift prompt template filled with
        // the confirm string, and it stays uncolored.
        PlainText rawPurchaseRulePrompt = new PlainText(this.getString(R.string.shoppingcart_promotion_product_buynow) + this.getString(R.string.reach_amount_promotion_item_gift_prompt, this.getString(R.string.shoppingcart_bottominfo_confirm)));
        // TextUtils.concat keeps the color span of the first part in the combined text.
        CharSequence labelContent = TextUtils.concat(coloredPromotionRulePrompt.getText(), rawPurchaseRulePrompt.getText());
        ruleLabel.setText(labelContent);
        rulesContainer.addView(ruleLabel);

        // The note string holds markup, and Html.fromHtml turns it into styled text.
        noteText.setText(Html.fromHtml(this.getString(R.string.reach_amount_promotion_note)));

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // menuModel is the MenuWrapper that createMenuModel builds for this menu.
        this.menuModel.onUpdate(false, false);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String customTitle = this.getString(R.string.reach_amount_promotion_title);
        // The title is only applied while the fragment is attached, which avoids using the
        // activity after a detach.
        if (this.isAdded()) {
            ActionBarHelper.setCustomTitle(customTitle, this.activity);
        }
    }

    @Override
    public final ViewStateListener createMenuModel(Menu menu) {
        return new MenuWrapper(menu);
    }

}
