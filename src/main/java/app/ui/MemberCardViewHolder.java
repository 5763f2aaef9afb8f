/*
 * Binds one member card row from a MemberCardInfo2. A member shows the tier's card image, name,
 * expiry text with a highlight when expiry is near, and an optional promotion. A guest gets a
 * default card image and shop info read from preferences. Both paths then decide whether the
 * barcode back side is built and the card can be flipped. The constructor looks up every child
 * view once and creates the ShopInfoPrefs helper that the guest path reads.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.memberzone.VipShopMemberCard;
import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;

import java.util.Calendar;
import java.util.TimeZone;

public class MemberCardViewHolder extends BaseViewHolder2 {
    private MemberCardView barcodeView;
    private TextView cardNameText;
    TextView detailText;
    private TextView endDateText;
    TextView guestNameText;
    private TextView nameText;
    private TextView promotionNameText;
    private TextView tierText;
    public View rootView;
    private ShopInfoPrefs shopPreferences;
    LinearLayout promotionContainer;
    private View memberView;
    private View guestView;
    TextView shopInfoText;
    private ContentRedirectClickListener clickListener = new ContentRedirectClickListener(this);

    @Override
    public final void bind(Object item, int position) {
        // The item must be a MemberCardInfo2; any other type fails the cast.
        MemberCardInfo2 itemData = (MemberCardInfo2) item;
        if (itemData.hasMemberCard) {
            memberView.setVisibility(View.VISIBLE);
            guestView.setVisibility(View.GONE);
            barcodeView.setFrontImg(itemData.memberTier.MemberCardImagePath);
            cardNameText.setText(itemData.memberTier.MemberCardName);
            if (!StringHelper.isBlank(itemData.memberInfo.getFullName())) {
                nameText.setText(itemData.memberInfo.getFullName());
            } else {
                // A blank full name falls back to this fixed literal, and the guest branch uses
                // the same text.
                nameText.setText("你好，歡迎光臨");
            }

            TorlanixDate memberCardDate = itemData.memberTier.EndDateTime;
            String dateText;
            // The lowest member level shows a fixed literal instead of a date; every other tier
            // formats EndDateTime.
            if (AdvertisingIdFragment.AdIdInfo.isLowestMemberLevel(itemData.memberTier, itemData.memberCardData)) {
                ShopApplication.getAppResources();
                dateText = "永久";
            } else {
                // The zone id is "GMT" with the date's own timezone value appended, so the text
                // follows the card's zone, not the device's.
                dateText = DateUtil.formatDateWithZone(memberCardDate.getTimeLong(), ShopApplication.getAppResources().getString(2131296493), TimeZone.getTimeZone("GMT" + memberCardDate.getTimezone()));
            }

            endDateText.setText(ShopApplication.getAppResources().getString(2131297137, dateText));
            // The highlight check reads EndDateTime even for the lowest level, whose text shows no
            // date.
            long endDateTimeline = memberCardDate.getTimeLong();
            Calendar remindDateTime = Calendar.getInstance();
            remindDateTime.add(Calendar.DAY_OF_YEAR, 60);
            // Highlight cards that expire within the next 60 days
            boolean endDateRemind = endDateTimeline < remindDateTime.getTimeInMillis();
            // Any end time earlier than now plus 60 days counts, including dates already past. For
            // example, a card ending in 10 days or one that ended yesterday gets the tinted
            // background.
            if (endDateRemind) {
                ShopApplication appContext = ShopApplication.getInstance();
                ShopApplication.getAppResources();
                ShopApplication.getAppResources();
                Drawable backgroundDrawable = TintHelper.tintDrawableRes(appContext, 2130837699, -26317, -26317);
                TintHelper.setBackgroundCompat(detailText, backgroundDrawable);
            }

            detailText.setOnClickListener(new ActionClickListener4(this, itemData));
            // A null discountList hides the whole promotion block.
            if (itemData.discountList != null) {
                tierText.setCompoundDrawablesWithIntrinsicBounds(2130837923, 0, 0, 0);
                TextView tierView = tierText;
                ShopApplication.getAppResources();
                ShopApplication.getAppResources();
                TintHelper.tintBackground(tierView, -1, -1);
                // Only the first member tier in the promotion is shown, and index 0 is read, so
                // the list needs at least one entry.
                PromotionTargetMemberTierList firstTier = (PromotionTargetMemberTierList) itemData.discountList.getMemberTierList().get(0);
                String truncatedName = PromotionUtils.truncateCardName(itemView.getContext(), firstTier.getCrmShopMemberCardName());
                tierText.setText(itemView.getContext().getString(2131297254, truncatedName));
                promotionNameText.setText(itemData.discountList.getName());
                promotionContainer.setOnClickListener(new PromotionClickListener5(this, itemData));
                promotionContainer.setVisibility(View.VISIBLE);
            } else {
                promotionContainer.setVisibility(View.GONE);
            }

        } else {
            // Guest path: a default card image, a tinted icon beside the name, and shop info from
            // preferences, which is an empty string when the key is absent.
            memberView.setVisibility(View.GONE);
            guestView.setVisibility(View.VISIBLE);
            barcodeView.setFrontImg(2130837692);
            if (!StringHelper.isBlank(itemData.memberInfo.getFullName())) {
                guestNameText.setText(itemData.memberInfo.getFullName());
            } else {
                guestNameText.setText("你好，歡迎光臨");
            }

            ShopApplication.getAppResources();
            Drawable guestIcon = TintHelper.tintResourceDrawable(2130838069, -1, -1);
            guestNameText.setCompoundDrawablesWithIntrinsicBounds(guestIcon, (Drawable) null, (Drawable) null, (Drawable) null);
            shopInfoText.setText(ShopApplication.getAppResources().getString(2131297083, shopPreferences.prefs.getString("com.torlanix.shopinfo.key", "")));
            TintHelper.setTextColorValue(guestNameText, -1);
            TintHelper.setTextColorValue(shopInfoText, -1);
        }

        VipShopMemberCard shopMemberCard = itemData.shopMemberCard;
        // The back side is shown and clicks are enabled only when hasNinthKey is set and the
        // barcode value is non-blank. Otherwise the back is hidden and the card can't be clicked.
        if (!KeyValueLookup.hasNinthKey() || StringHelper.isBlank(shopMemberCard.getBarcodeValue())) {
            barcodeView.backImage.setVisibility(View.GONE);
            barcodeView.setEnableClick(false);
        } else {
            barcodeView.backImage.setVisibility(View.VISIBLE);
            barcodeView.setEnableClick(true);
            MemberCardView barcode = barcodeView;
            String value = shopMemberCard.getBarcodeValue();
            String type = shopMemberCard.getBarcodeTypeDef();
            (new BarcodeLoader()).generateBarcode(new CardImageCallback(barcode), 300, 80, value, type, 0);
            // A rotate listener is set only on this path, where clicking is enabled.
            this.barcodeView.setCardRotateListener(new ViewVisibilityListener(this));
        }

    }

    public MemberCardViewHolder(View view) {
        super(view);
        rootView = view;
        barcodeView = (MemberCardView) view.findViewById(2131755708);
        nameText = (TextView) view.findViewById(2131755710);
        cardNameText = (TextView) view.findViewById(2131755712);
        endDateText = (TextView) view.findViewById(2131755711);
        detailText = (TextView) view.findViewById(2131755713);
        guestNameText = (TextView) view.findViewById(2131755718);
        shopInfoText = (TextView) view.findViewById(2131755719);
        promotionContainer = (LinearLayout) view.findViewById(2131755714);
        tierText = (TextView) view.findViewById(2131755715);
        promotionNameText = (TextView) view.findViewById(2131755716);
        memberView = view.findViewById(2131755709);
        guestView = view.findViewById(2131755717);
        // Both name texts get the shared clickListener only when either KeyValueLookup flag is
        // set; otherwise they have no click handler.
        if (KeyValueLookup.hasNinthKey() || KeyValueLookup.hasEleventhKey()) {
            nameText.setOnClickListener(clickListener);
            guestNameText.setOnClickListener(clickListener);
        }

        shopPreferences = new ShopInfoPrefs(view.getContext());
    }
}
