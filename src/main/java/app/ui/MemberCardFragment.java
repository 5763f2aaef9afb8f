/*
 * Builds the member card screen in code. onCreate reads the tier and card data from the arguments.
 * onCreateView stacks the card image, an optional description link and one MemberTierView per card
 * into a vertical layout inside a ScrollView, and onActivityCreated sets the toolbar title from
 * the tier's card name. Any of these parcelables may be missing, and each step checks for null and
 * leaves its part out.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.CrmShopMemberCardData;
import com.torlanix.data.model.memberzone.MemberCardInfo;
import com.torlanix.data.model.memberzone.MemberCardSetting;

/**
 * The member card screen: the member's card picture, a link to the card description and, for
 * every card tier of the shop, its rules (the member's own tier is marked current). Opened with
 * the member's tier ("CrmMemberTier") and the shop's card data ("CrmShopMemberCardData").
 */
public class MemberCardFragment extends RxBaseFragment {

    /**
     * One tier as MemberTierView shows it.
     */
    public static final class CardState {
        public final MemberCardInfo info;
        /** True for the tier the member holds now. */
        public final boolean isCurrentTier;

        public CardState(MemberCardInfo info, boolean isCurrentTier) {
            this.info = info;
            this.isCurrentTier = isCurrentTier;
        }
    }

    CrmMemberTier memberTier;
    CrmShopMemberCardData cardDataList;
    /** The shop's card settings; its Description is the card description page. */
    MemberCardSetting cardData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.memberTier = args.getParcelable("CrmMemberTier");
            this.cardDataList = args.getParcelable("CrmShopMemberCardData");
        }
        // Stays null when the card data is missing, which also hides the description link.
        this.cardData = this.cardDataList == null ? null : this.cardDataList.MemberCardSetting;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // 16 dp in pixels: at density 2.0 that is 32 px, and half of it, 16 px, spaces the link
        // and the tiers.
        int padding = dp(context, 16);

        ScrollView scrollView = new ScrollView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        MemberCardView cardView = new MemberCardView(context);
        // Without a tier, or when the image path is blank, the card view is added without a front
        // image.
        if (this.memberTier != null && !StringHelper.isBlank(this.memberTier.MemberCardImagePath)) {
            cardView.setFrontImg(this.memberTier.MemberCardImagePath);
        }
        content.addView(cardView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (this.cardData != null && !StringHelper.isBlank(this.cardData.Description)) {
            TextView descLink = new TextView(context);
            descLink.setText("\u6703\u54e1\u5361\u8aaa\u660e \u203a");
            descLink.setTextColor(Color.rgb(0x33, 0x66, 0xCC));
            descLink.setGravity(Gravity.END);
            descLink.setPadding(0, padding / 2, 0, padding / 2);
            descLink.setOnClickListener(new CardDescClickListener(this));
            content.addView(descLink);
        }

        if (this.cardDataList != null && this.cardDataList.MemberCardList != null) {
            // With no tier the current id is -1, so a card is marked current only if its Id is -1;
            // with MemberCardId 3 and cards 1, 2 and 3, only the third is marked.
            int currentCardId = this.memberTier == null ? -1 : this.memberTier.MemberCardId;
            for (MemberCardInfo info : this.cardDataList.MemberCardList) {
                MemberTierView tierView = new MemberTierView(context);
                tierView.setup(new CardState(info, info.Id == currentCardId), this.memberTier);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = padding / 2;
                content.addView(tierView, params);
            }
        }
        return scrollView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isAdded keeps the title call from running on a detached fragment; with no tier or no
        // card name, a fixed default title is used.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(this.memberTier != null && this.memberTier.MemberCardName != null
                    ? this.memberTier.MemberCardName : "\u6703\u54e1\u5361", activity);
        }
    }

    /**
     * applyDimension scales by the display density and Math.round gives whole pixels, so 16 dp
     * becomes 24 px at density 1.5 and 42 px at 2.625.
     */
    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
