/*
 * Marks a tree of side-bar categories with promotion badges by looking up their ids in
 * string-keyed maps that callers fill, for example through addTargetIds. The maps must be filled
 * before applyBadges walks the tree.
 */
package app.ui;

import com.torlanix.data.model.promotion.Promotion;

import java.util.HashMap;

public final class PromotionBadgeHelper {
    public HashMap<String, String> promotionCategoryIds = new HashMap<>();
    public HashMap<String, String> freeGiftCategoryIds = new HashMap<>();
    public HashMap<String, String> shopCategoryIds = new HashMap<>();
    public HashMap<String, String> freeGiftBadgeIds = new HashMap<>();
    public PromotionUtils conditionHelper;

    /**
     * Stores each target id as both key and value, in decimal string form. Ids already present are
     * left alone, so duplicates are harmless.
     */
    public static void addTargetIds(final Promotion promotion,final HashMap<String, String> map) {
        for (Long n : promotion.PromotionTargetList) {
            if (!map.containsKey(String.valueOf(n))) {
                map.put(String.valueOf(n), String.valueOf(n));
            }
        }
    }

    /**
     * A category found in freeGiftBadgeIds and in either category map gets the combined badge.
     * Otherwise freeGiftBadgeIds alone gives FreeGift, category-map membership gives Promotion,
     * and anything else gets None.
     */
    public final void applyBadges(final SideBarCategoryItem badgeItem) {
        if ((this.isPromotionCategory(badgeItem.category.getCategoryId()) && this.freeGiftBadgeIds.containsKey(String.valueOf(badgeItem.category.getCategoryId()))?true:false)) {
            badgeItem.setBadge(PromotionType.PromotionAndFreeGift.name());
        }
        else if (this.freeGiftBadgeIds.containsKey(String.valueOf(badgeItem.category.getCategoryId()))) {
            badgeItem.setBadge(PromotionType.FreeGift.name());
        } else if (this.isPromotionCategory(badgeItem.category.getCategoryId())) {
            badgeItem.setBadge(PromotionType.Promotion.name());
        } else {
            badgeItem.setBadge(PromotionType.None.name());
        }

        // Recurses only into SideBarCategoryItem children; other entries are skipped.
        if (badgeItem.getNextList() != null && badgeItem.getNextList().size() > 0) {
            for (SideBarItem2 item2 : badgeItem.getNextList()) {
                if (item2 instanceof SideBarCategoryItem) {
                    applyBadges((SideBarCategoryItem)item2);
                }
            }
        }
    }

    private boolean isPromotionCategory(final int categoryId) {
        return this.freeGiftCategoryIds.containsKey(String.valueOf(categoryId)) || this.promotionCategoryIds.containsKey(String.valueOf(categoryId));
    }
}
