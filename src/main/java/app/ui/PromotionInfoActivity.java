/*
 * Shows the details of one promotion, passed in the intent extras under the key
 * PromotionAdapterHandler.onDataLoaded uses. It shows the name, condition text and description,
 * plus a date range for non-regular promotions. It shows a member-tier line for member-tier
 * discount-rate promotions and a notice when some sale pages are excluded. The toolbar gets a
 * white-tinted navigation icon that acts as back.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;

public class PromotionInfoActivity extends BaseActivity {

    private PromotionV2Data promotionData;
    private TextView nameView;
    private TextView excludedNotice;
    private TextView descriptionView;
    private TextView conditionView;
    private TextView dateView;
    private TextView crmMemberView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.promotion_info_activity_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.promotion_info_activity_string_2);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable icon = getResources().getDrawable(R.drawable.promotion_info_activity_drawable);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        toolbar.setNavigationIcon(TintHelper.tintDrawable(icon, Color.WHITE, Color.WHITE));
        toolbar.setNavigationOnClickListener(new ActivityBackClickListener(this));
        ShopApplication.getAppResources();
        toolbar.setTitleTextColor(Color.WHITE);

        // The activity expects this extra to be present; every field shown below is read from it.
        promotionData = getIntent().getParcelableExtra("com.torlanix.promoteinfo.activity.data");
        nameView = findViewById(R.id.view_promote_name);
        excludedNotice = findViewById(R.id.excludedNotice);
        dateView = findViewById(R.id.promote_date);
        conditionView = findViewById(R.id.promote_condition);
        crmMemberView = findViewById(R.id.promote_crm_member);
        descriptionView = findViewById(R.id.promote_description);

        nameView.setText(promotionData.getName());

        String startTime = promotionData.getStartDateTime().getTime();
        String timezone = promotionData.getStartDateTime().getTimezone();
        String endTime = promotionData.getEndDateTime().getTime();

        // Regular promotions hide the date line. Others show start and end times, both formatted
        // with the start's timezone.
        if (promotionData.isRegular()) {
            dateView.setVisibility(View.GONE);
        } else {
            dateView.setVisibility(View.VISIBLE);
            String message = String.format(getString(R.string.promotion_info_activity_string_3), AppUtil.formatTime(startTime, timezone), AppUtil.formatTime(endTime, timezone));
            dateView.setText(message);
        }

        Spanned promotionText = PromotionTextManager.CacheEntry.formatPromotionText(this, promotionData);
        conditionView.setText(promotionText);
        String description = promotionData.getDescription();
        descriptionView.setText(description);

        String typeDef = promotionData.getTypeDef();
        String discountTypeDef = promotionData.getDiscountTypeDef();

        // Both the condition type and the discount type must match; a member-tier promotion with
        // any other discount type hides the line.
        boolean condition = (PromotionConditionType.CrmMemberTierTotalPrice.name().equals(typeDef)
                && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef));

        if (condition) {
            crmMemberView.setVisibility(View.VISIBLE);
            // The card name of the first target member tier is put into the string resource.
            String crmMemberText = getString(R.string.promotion_info_activity_string, ((PromotionTargetMemberTierList) promotionData.getPromotionTargetMemberTierList().get(0)).getCrmShopMemberCardName());
            crmMemberView.setText(crmMemberText);
        } else {
            crmMemberView.setVisibility(View.GONE);
        }

        excludedNotice.setVisibility(promotionData.isHasExcludedSalePage() ? View.VISIBLE : View.GONE);
    }

}
