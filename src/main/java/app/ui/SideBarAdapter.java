/*
 * Drives a RecyclerView side menu. getItemViewType maps each SideBarItem2 subclass to an integer
 * type, and onCreateViewHolder inflates a layout and builds the matching holder. onBindViewHolder
 * then calls the holder's onItemClick with the position, which acts as the bind step that fills
 * title, icon, arrow and badge. Every holder receives the adapter's items list and indexes it by
 * that position, so positions and list must agree. Several holders read login, notification,
 * CRM-code or member preferences on each bind and collapse their row to height 0 when it should
 * not show. Expandable rows report children through SideBarChooseListener and save the choice in a
 * shared SideBarChooseItem.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.sidebar.SideBarActivity;
import com.torlanix.data.model.sidebar.SideBarChooseItem;

import java.util.List;

/**
 * Adapter for the side bar navigation menu, built from a list of {@link SideBarItem2}.
 */
public final class SideBarAdapter extends ClickableAdapter {

    /**
     * To handle the click event in sidebar UI widget.
     */
    public interface NavigationCallback {

        /**
         * Takes a target string, an optional Bundle and an opening animation value; ImageHolder
         * and SubListHolder hand this callback to their click listeners.
         */
        void navigate(String target, Bundle bundle, int openAnim);

        /**
         * Takes a GaTrackingData record; nothing in this adapter calls it directly.
         */
        void trackGa(GaTrackingData alertData);
    }

    public interface SideBarChooseListener {

        /**
         * Receives the next list of the chosen parent row and the holder that triggered it;
         * notifyChildSelected calls it last, after onChildrenCounted and after the choice is
         * saved.
         */
        void onChooseChildren(int parentPos, List<? extends SideBarItem2> currentList, RecyclerView.ViewHolder holder);

        /**
         * Receives a child count; notifyChildSelected calls it first, with the size of
         * items.get(pos).getNextList().
         */
        void onChildrenCounted(int parentPos, int subItemCount);
    }

    /**
     * Shared base for text rows: finds icon, title, subtitle, arrow and badge views by id and
     * tints them once at construction, so subclasses only set content per bind. The constructor
     * installs an ExpandItemClickListener on the row. Subclasses that call
     * itemView.setOnClickListener replace it, while setClickListener only stores a listener in
     * clickListener2 and leaves the row handler in place.
     */
    public static class BaseSideBarHolder extends ClickableViewHolder {

        protected TextView titleView;
        /**
         * Written with the bound position by BadgeItemHolder and SubItemHolder; the other
         * subclasses keep their own position fields instead.
         */
        protected int position;
        protected ImageView arrowView;
        protected BadgeImageView icon;
        protected TextView badgeView;
        /**
         * The adapter's item list, indexed by adapter position in notifyChildSelected.
         */
        public List<SideBarItem2> items;
        /**
         * The initializer's instance is replaced by the constructor argument, which is null for
         * holders built through SimpleItemHolder, CrmCodeHolder and LocationVipHolder; only
         * BadgeItemHolder and SubItemHolder pass the adapter's shared instance.
         */
        public SideBarChooseItem chooseItem = new SideBarChooseItem();
        public SideBarChooseListener chooseListener;
        public NavigationCallback listener;
        /**
         * Filled only by setClickListener; nothing in this class attaches it to a view.
         */
        protected View.OnClickListener clickListener2;
        /**
         * Holder reported to onChooseChildren; the SimpleItemHolder, BadgeItemHolder,
         * SubItemHolder and LocationVipHolder constructors set it to this, and CrmCodeHolder
         * leaves it null.
         */
        protected BaseSideBarHolder self;
        private final TextView subtitleView;

        /**
         * Tinting is done here once per holder rather than per bind, because the same views are
         * reused for every row the holder is recycled into.
         */
        public BaseSideBarHolder(View itemView, List<SideBarItem2> items, SideBarChooseItem chooseItem, SideBarChooseListener chooseListener, NavigationCallback listener) {
            super(itemView);
            this.items = items;
            this.chooseItem = chooseItem;
            this.chooseListener = chooseListener;
            this.listener = listener;

            icon = (BadgeImageView)itemView.findViewById(R.id.list_item_side_bar_icon);
            titleView = (TextView)itemView.findViewById(R.id.list_item_side_bar_title);
            subtitleView = (TextView) itemView.findViewById(R.id.list_item_side_bar_subtitle);
            ShopApplication.getAppResources();
            TintHelper.tintTextBackground(subtitleView, -1487478, Color.parseColor("#00000000"));
            ShopApplication.getAppResources();
            TintHelper.setTextColorStates(titleView, -1487478, Color.parseColor("#333333"));
            arrowView = (ImageView)itemView.findViewById(R.id.list_item_side_bar_arrow);
            badgeView = (TextView)itemView.findViewById(R.id.list_item_side_bar_badge);
            TintHelper.setErrorBackground(badgeView);
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            TintHelper.setTextColorStates(badgeView, -1, -1);

            // Default row handler; SimpleItemHolder, CrmCodeHolder and LocationVipHolder replace
            // it, since a View keeps only one OnClickListener.
            itemView.setOnClickListener(new ExpandItemClickListener(this));
        }

        /**
         * Left empty here; onBindViewHolder uses onItemClick as the bind step, so each concrete
         * holder overrides it to fill its views.
         */
        @Override
        public void onItemClick(int position) {

        }

        /**
         * Needs chooseListener and chooseItem to be non-null and self to be set, and needs
         * non-null next lists at both pos and parentPos. It reports the child count of the item at
         * pos, saves parentPos, and then sends the parent's children with this holder.
         */
        protected final void notifyChildSelected(int pos, int parentPos) {
            chooseListener.onChildrenCounted(pos, items.get(pos).getNextList().size());
            // The choice is stored before onChooseChildren runs, so it is already saved when that
            // callback fires.
            chooseItem.saveChoose(parentPos);
            chooseListener.onChooseChildren(parentPos, items.get(parentPos).getNextList(), self);
        }

        /**
         * Only stores the listener; the row keeps whatever click handler is set on itemView.
         */
        public final void setClickListener(View.OnClickListener listener) {
            this.clickListener2 = listener;
        }
    }

    /**
     * Simple row that is shown only while no auth cookie is stored. It reruns the SimpleItemHolder
     * bind and then hides or restores the row according to the login state read on that bind.
     */
    public static final class CookieItemHolder extends SimpleItemHolder {

        /**
         * Last non-zero layout height seen before hiding; 0 means nothing was remembered and
         * restoring is skipped. WRAP_CONTENT (-2) and MATCH_PARENT (-1) are non-zero, so they are
         * remembered too.
         */
        private int shownHeight = 0;

        public CookieItemHolder(View itemView, List<SideBarItem2> items, NavigationCallback listener) {
            super(itemView, items, listener);
        }

        @Override
        public final void onItemClick(int position) {
            // Title, icon, arrow and badge are filled first, so the visibility step below acts on
            // a fully bound row.
            super.onItemClick(position);

            // Login state is read on each bind from the auth cookie string in
            // LoginSessionManager's member preferences; any non-null value counts as logged in.
            FeatureFlags cookieShPref = LoginSessionManager.getInstance(this.itemView.getContext()).memberData;
            String cookie = cookieShPref.preferences.getString("com.torlanix.cookie.auth", null);
            boolean loginBefore = cookie != null ? true : false;

            // Hide the item once the member is logged in.
            if (loginBefore == true) {
                // GONE alone can still leave the row's space in some parents, so the height is
                // also forced to 0. The visible branch restores the earlier height.
                itemView.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // Only a non-zero height is saved, so binding an already hidden row does not
                // overwrite the memory with 0. Example: a 144 px row is hidden and shownHeight
                // becomes 144; a second logged-in bind sees 0 and keeps 144.
                if (params.height != 0) { shownHeight = params.height; }
                params.height = 0;
                itemView.setLayoutParams(params);
            }
            else {
                itemView.setVisibility(View.VISIBLE);
                // If this holder never hid the row, shownHeight is 0 and the inflated height is
                // left untouched.
                if (shownHeight != 0) {
                    ViewGroup.LayoutParams params = itemView.getLayoutParams();
                    params.height = shownHeight;
                    itemView.setLayoutParams(params);
                }
            }

        }
    }

    /**
     * Banner row showing one image from the item's drawable resource, tinted on each bind; taps go
     * to a NavigateClickListener built with the NavigationCallback.
     */
    public static final class ImageHolder extends ClickableViewHolder {

        int position;
        private ImageView iconView;
        List<SideBarItem2> items;

        public ImageHolder(View view, List<SideBarItem2> items, NavigationCallback listener) {
            super(view);
            iconView = (ImageView)view.findViewById(R.id.list_view_side_bar_image);
            this.items = items;

            view.setOnClickListener(new NavigateClickListener(this, listener));
        }

        @Override
        public final void onItemClick(int position) {
            this.position = position;
            iconView.setImageResource(items.get(position).getDrawable());
            this.itemView.getResources();
            TintHelper.tintImageView(iconView, -1776412, -1776412);
        }
    }

    /**
     * Blank spacer row that collapses to zero height while an auth cookie is stored and returns to
     * its remembered height when none is.
     */
    public static final class SpacerHolder extends ClickableViewHolder {

        private int shownHeight = 0;

        public SpacerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void onItemClick(int position) {
            // There is no content to bind, so the whole bind is this login check.
            FeatureFlags cookieShPref = LoginSessionManager.getInstance(this.itemView.getContext()).memberData;
            String cookie = cookieShPref.preferences.getString("com.torlanix.cookie.auth", null);
            boolean loginBefore = cookie != null ? true : false;

            // Hide the spacer once the member is logged in.
            if (loginBefore == true) {
                itemView.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // Same save-and-restore rule as CookieItemHolder: a 40 px spacer hidden twice
                // still remembers 40, and a later logged-out bind writes 40 back.
                if (params.height != 0) { shownHeight = params.height; }
                params.height = 0;
                itemView.setLayoutParams(params);
            }
            else {
                itemView.setVisibility(View.VISIBLE);
                if (shownHeight != 0) {
                    ViewGroup.LayoutParams params = itemView.getLayoutParams();
                    params.height = shownHeight;
                    itemView.setLayoutParams(params);
                }
            }
        }

    }

    /**
     * Header row wrapping a LoginView. Each bind may reload the member card, switches between the
     * logged-out header and the greeting with action button, and sets the banner indicator and the
     * notification badge from preferences.
     */
    public static final class LoginGreetingHolder extends ClickableViewHolder {

        private int position = 0;

        private LoginView loginView;

        public LoginGreetingHolder(View itemView, LoginView.LoginViewListener loginViewListener) {
            super(itemView);
            loginView = (LoginView) itemView.findViewById(R.id.list_item_side_bar_login_view);
            // The listener comes from the adapter's loginListener field and is attached once per
            // holder, not per bind.
            loginView.setLoginViewClickListener(loginViewListener);
        }

        @Override
        public final void onItemClick(int position) {
            LoginView view = loginView;
            // The member card loads only after the card container has a measured non-zero size; on
            // a bind before the first layout pass both sizes are 0, and loading waits for a later
            // bind.
            if (view.cardContainer.getWidth() > 0 && view.cardContainer.getHeight() > 0) {
                view.loadMemberCard();
            }

            // Same logged-in test as the other holders: a non-null auth cookie string.
            if (LoginSessionManager.getInstance(view.getContext()).memberData.preferences.getString("com.torlanix.cookie.auth", null) != null) {
                view.headerView.setVisibility(View.GONE);
                view.divider.setVisibility(View.VISIBLE);
                String greeting;
                // A missing or empty full-name preference falls back to a fixed greeting string;
                // otherwise the stored full name becomes the title.
                if ("".equals(view.tierDataLoader.preferences.getString("com.login.member.fullname", ""))) {
                    view.getContext();
                    greeting = "\u4f60\u597d \u6b61\u8fce\u5149\u81e8";
                } else {
                    greeting = view.tierDataLoader.preferences.getString("com.login.member.fullname", "");
                }
                view.titleText.setText(greeting);
                view.actionButton.setVisibility(View.VISIBLE);
            } else {
                view.headerView.setVisibility(View.VISIBLE);
                view.divider.setVisibility(View.GONE);
                view.actionButton.setVisibility(View.GONE);
            }

            // The banner indicator shows when the member card loader's preferences hold at least
            // one entry of any key.
            if (view.memberCardLoader.prefs.getAll().size() > 0) {
                view.bannerView.indicator.setVisibility(View.VISIBLE);
            } else {
                view.bannerView.indicator.setVisibility(View.GONE);
            }

            // The action button badge follows the has-new-notification flag, which reads as false
            // when the key is absent.
            if (Boolean.valueOf(view.imageLoader.preferences.getBoolean("com.torlanix.notifymessage.has.new.notify.message", false))) {
                view.actionButton.setBadgeVisibility(View.VISIBLE);
            } else {
                view.actionButton.setBadgeVisibility(View.GONE);
            }
            this.position = position;
        }
    }

    /**
     * Plain text row with a title, an optional tinted icon, an arrow when the item has children,
     * and a badge. It passes null chooseItem and chooseListener to the base and replaces the base
     * row handler with an AuxClickListener.
     */
    public static class SimpleItemHolder extends BaseSideBarHolder {

        int position2 = 0;

        List<SideBarItem2> items2;

        public SimpleItemHolder(View itemView, List<SideBarItem2> items, NavigationCallback listener) {
            super(itemView, items, null, null, listener);
            this.items2 = items;
            ShopApplication.getAppResources();
            TintHelper.setTextColorStates(this.titleView, -1487478, Color.parseColor("#333333"));

            // Set so base-class code can report this holder in onChooseChildren.
            self = this;
            // Long titles stay on one line instead of wrapping and making the row taller.
            titleView.setSingleLine();

            itemView.setOnClickListener(new AuxClickListener(this));
        }

        @Override
        public void onItemClick(int position) {
            titleView.setText(items2.get(position).getSideBarTitle());
            // A drawable id of 0 means no icon, and the icon is removed with GONE. Otherwise it is
            // set VISIBLE explicitly, because a recycled holder may have hidden it on an earlier
            // bind.
            if(items2.get(position).getDrawable() != 0) {
                icon.setImageResource(items2.get(position).getDrawable());
                ShopApplication.getAppResources();
                TintHelper.tintImageView(icon.image, -1487478, Color.parseColor("#BBBBBB"));
                icon.setVisibility(View.VISIBLE);
            }
            else {
                icon.setVisibility(View.GONE);
            }

            // The arrow shows only for a non-null, non-empty next list: three children show it,
            // while an empty or null list hides it.
            if(items2.get(position).getNextList() != null && items2.get(position).getNextList().size() > 0) {
                arrowView.setVisibility(View.VISIBLE);
            }
            else {
                arrowView.setVisibility(View.GONE);
            }

            // Badge rules: null hides it. A numeric string shows only above 0, so "5" shows while
            // "0" or "-2" hide. Any other text is shown unchanged.
            if(items2.get(position).getBadge() != null) {
                if (isNumericBadge(position)) {

                    // The string parses here without error because isNumericBadge has just
                    // accepted it.
                    if (Integer.valueOf(items2.get(position).getBadge()) > 0) {

                        badgeView.setText(items2.get(position).getBadge());
                        badgeView.setVisibility(View.VISIBLE);

                    } else {
                        badgeView.setVisibility(View.GONE);
                    }
                }
                else {
                    badgeView.setText(items2.get(position).getBadge());
                    badgeView.setVisibility(View.VISIBLE);
                }

            } else {
                badgeView.setVisibility(View.GONE);
            }

            this.position2 = position;
        }

        /**
         * True when Integer.parseInt accepts the badge. Words, an empty string, decimals such as
         * "1.5" and values beyond int range such as "3000000000" throw NumberFormatException and
         * give false, so they are shown as plain text.
         */
        private boolean isNumericBadge(int position) {

            Integer n = null;

            try {

                n = Integer.parseInt(items2.get(position).getBadge());
            } catch (NumberFormatException e) {
                new StringBuilder().append("isNumber failed").append(e);
            }
            return n != null;

        }

    }

    /**
     * Row whose icon is drawn as a tinted background rather than an image, with a badge that also
     * accepts PromotionType names. It does not extend BaseSideBarHolder, so it finds its own
     * views; the view with the arrow id is held as iconView and always hidden.
     */
    public static final class IconItemHolder extends ClickableViewHolder {

        private BadgeImageView icon;
        private TextView titleView;
        private ImageView iconView;
        private TextView badgeView;
        int position = 0;
        List<SideBarItem2> items;
        NavigationCallback listener;

        public IconItemHolder(View itemView, List<SideBarItem2> items, NavigationCallback listener) {
            super(itemView);

            icon = (BadgeImageView)itemView.findViewById(R.id.list_item_side_bar_icon);
            titleView = (TextView)itemView.findViewById(R.id.list_item_side_bar_title);
            ShopApplication.getAppResources();
            TintHelper.setTextColorStates(titleView, -1487478, Color.parseColor("#333333"));
            iconView = (ImageView)itemView.findViewById(R.id.list_item_side_bar_arrow);
            badgeView = (TextView)itemView.findViewById(R.id.list_item_side_bar_badge);
            TintHelper.setErrorBackground(badgeView);
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            TintHelper.setTextColorStates(badgeView, -1, -1);
            this.items = items;
            titleView.setSingleLine();


            this.listener = listener;

            // Taps go to a NavClickListener built from this holder, which keeps the
            // NavigationCallback in its listener field.
            itemView.setOnClickListener(new NavClickListener(this));
        }

        @Override
        public final void onItemClick(int position) {
            titleView.setText(items.get(position).getSideBarTitle());
            icon.setBackgroundResource(items.get(position).getDrawable());
            // With a 0 drawable a placeholder background is set and the icon becomes INVISIBLE
            // rather than GONE, which keeps its space, so the title sits where it would with an
            // icon.
            if(items.get(position).getDrawable() == 0) {
                icon.setBackgroundResource(R.drawable.solido_3_directions);
                icon.setVisibility(View.INVISIBLE);
            }
            else
                icon.setVisibility(View.VISIBLE);
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            // Applied after the background is chosen, so the tint covers whichever background this
            // bind set.
            TintHelper.tintBackground(icon, -1487478, -7895161);

            // The arrow slot is never shown in this row type.
            iconView.setVisibility(View.GONE);


            if(items.get(position).getBadge() != null) {
                if (isNumericBadge(position)) {

                    if (Integer.valueOf(items.get(position).getBadge()) > 0) {

                        badgeView.setText(items.get(position).getBadge());
                        badgeView.setVisibility(View.VISIBLE);
                        // The error background is set again because the FreeGift and
                        // PromotionAndFreeGift cases below give the badge other backgrounds, and a
                        // recycled holder may still carry one of them.
                        TintHelper.setErrorBackground(badgeView);

                    } else {
                        badgeView.setVisibility(View.GONE);
                    }
                }
                else if (isBadgeEnum(position)){
                    PromotionType ebadgeType = PromotionType.valueOf(items.get(position).getBadge());
                    // None hides the badge. Promotion shows a fixed label on the error background,
                    // and PromotionAndFreeGift and FreeGift show their own labels on their own
                    // background resources.
                    switch (ebadgeType) {
                        case None:
                            badgeView.setVisibility(View.GONE);
                            break;
                        case Promotion:
                            ShopApplication.getAppResources();
                            badgeView.setText("\u6298\u6263");
                            badgeView.setVisibility(View.VISIBLE);
                            TintHelper.setErrorBackground(badgeView);
                            break;
                        case PromotionAndFreeGift:
                            ShopApplication.getAppResources();
                            badgeView.setText("\u6298+\u8d08");
                            badgeView.setVisibility(View.VISIBLE);
                            badgeView.setBackgroundResource(2130837755);
                            break;
                        case FreeGift:
                            ShopApplication.getAppResources();
                            badgeView.setText("\u8d08\u54c1");
                            badgeView.setVisibility(View.VISIBLE);
                            badgeView.setBackgroundResource(2130837754);
                            break;
                        // Any other PromotionType constant leaves the badge's text, visibility and
                        // background as the previous bind left them.
                        default:
                            break;
                    }
                }

                else {
                    // Text that is neither a number nor a PromotionType name is shown as is, on
                    // the error background.
                    badgeView.setText(items.get(position).getBadge());
                    badgeView.setVisibility(View.VISIBLE);
                    TintHelper.setErrorBackground(badgeView);
                }

            } else {
                badgeView.setVisibility(View.GONE);
            }

            this.position = position;
        }

        /**
         * True when PromotionType.valueOf accepts the badge; an unknown name throws
         * IllegalArgumentException and gives false. It is only called with a non-null badge, since
         * valueOf(null) throws NullPointerException instead.
         */
        private boolean isBadgeEnum(int position) {

            try {

                PromotionType.valueOf(items.get(position).getBadge());
            } catch (IllegalArgumentException e) {
                return false;
            }
            return true;

        }

        /**
         * Same parse test as SimpleItemHolder.isNumericBadge: an out-of-range value such as
         * "3000000000" fails here and moves on to the PromotionType check.
         */
        private boolean isNumericBadge(int position) {

            Integer n = null;

            try {

                n = Integer.parseInt(items.get(position).getBadge());
            } catch (NumberFormatException e) {
                new StringBuilder().append("isNumber failed").append(e);
            }
            return n != null;

        }
    }

    /**
     * Simple row for module items. After the normal bind it sets an accessibility description
     * naming the module kind.
     */
    public static final class TrackedItemHolder extends SimpleItemHolder
    {

        private List<SideBarItem2> items4;

        public TrackedItemHolder(View itemView, List<SideBarItem2> items, NavigationCallback listener) {
            super(itemView, items, listener);

            this.items4 = items;
        }

        @Override
        public final void onItemClick(int position) {
            super.onItemClick(position);

            // Rows that are not article, album or video modules keep this empty default as their
            // description.
            String trackedItemName = "";

            SideBarItem2 item = items4.get(position);

            // getItemViewType sends SideBarModuleItem rows here, and this check keeps any other
            // item type from reaching the cast.
            if (item instanceof SideBarModuleItem)
            {

                // The constant is the receiver of equals, so a null moduleType matches no branch
                // rather than throwing.
                if (InfoModuleType.ARTICLE.equals(((SideBarModuleItem)item).moduleType))
                {
                    ShopApplication.getInstance();
                    trackedItemName = "sidebar_article";
                }
                else if (InfoModuleType.ALBUM.equals(((SideBarModuleItem)item).moduleType))
                {
                    ShopApplication.getInstance();
                    trackedItemName = "sidebar_album";
                }
                else if (InfoModuleType.VIDEO.equals(((SideBarModuleItem)item).moduleType))
                {
                    ShopApplication.getInstance();
                    trackedItemName = "sidebar_video";
                }
            }

            // Set on every bind, so a recycled holder never keeps the previous row's description.
            AccessibilityDescriber.setDescriptionText(itemView, trackedItemName);
        }
    }

    /**
     * Simple row hidden while logged in, like CookieItemHolder, whose icon also shows a dot when a
     * new notification message is flagged.
     */
    public static final class NotifyItemHolder extends SimpleItemHolder{

        /**
         * Field initializers run after the super constructor has set itemView, so getContext() is
         * available here.
         */
        private NotifyPrefs notifyPrefs = new NotifyPrefs(this.itemView.getContext());

        private int shownHeight = 0;

        public NotifyItemHolder(View itemView, List<SideBarItem2> items, NavigationCallback listener) {
            super(itemView, items, listener);

        }

        @Override
        public final void onItemClick(int position) {
            super.onItemClick(position);

            FeatureFlags cookieShPref = LoginSessionManager.getInstance(this.itemView.getContext()).memberData;
            String cookie = cookieShPref.preferences.getString("com.torlanix.cookie.auth", null);
            boolean loginBefore = cookie != null ? true : false;

            // Hide the item once the member is logged in.
            if (loginBefore == true) {
                itemView.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // Same height memory as CookieItemHolder; the first non-zero height seen before
                // hiding is what a logged-out bind restores.
                if (params.height != 0) { shownHeight = params.height; }
                params.height = 0;
                itemView.setLayoutParams(params);
            }
            else {
                itemView.setVisibility(View.VISIBLE);
                if (shownHeight != 0) {
                    ViewGroup.LayoutParams params = itemView.getLayoutParams();
                    params.height = shownHeight;
                    itemView.setLayoutParams(params);
                }
            }

            // Read on every bind, defaulting to false when the key is absent; it drives the badge
            // dot on the icon, not the text badge.
            Boolean hasNewNotifyMessage = notifyPrefs.preferences.getBoolean("com.torlanix.notifymessage.has.new.notify.message", false);
            if (hasNewNotifyMessage) {
                icon.setBadgeVisibility(View.VISIBLE);
            }
            else {
                icon.setBadgeVisibility(View.GONE);
            }
        }


    }

    /**
     * A holder for a titled list of navigation targets.
     */

    public static final class SubListHolder extends ClickableViewHolder {

        /**
         * Title of the group, tinted once in the constructor with one color for both states.
         */
        private TextView titleView;
        /**
         * Holds one inflated button per child target, rebuilt on each bind.
         */
        private LinearLayout container;
        private List<SideBarItem2> items;
        private NavigationCallback listener;

        public SubListHolder(View itemView, List<SideBarItem2> items, NavigationCallback listener) {
            super(itemView);

            titleView = (TextView)itemView.findViewById(R.id.list_item_side_bar_sub_list_title);
            container = (LinearLayout)itemView.findViewById(R.id.list_item_side_bar_sub_list_container);
            this.items = items;
            this.listener = listener;
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            TintHelper.setTextColorStates(titleView, -7303023, -7303023);
        }

        @Override
        public final void onItemClick(int position) {

            // Items that are not a SideBarGroup skip the whole block below.
            SideBarItem2 rawItem = items.get(position);

            // Items that are not a SideBarGroup leave the title and buttons as they were
            // from the last bind.
            if (rawItem instanceof SideBarGroup) {
                SideBarGroup item = (SideBarGroup)rawItem;
                titleView.setText(item.getSideBarTitle());
                // Old buttons are removed first, or a recycled holder would keep the previous
                // group's buttons and append new ones; a group with three children always ends
                // with exactly three buttons.
                container.removeAllViews();

                // Buttons are added in the order of item.children.
                for(NavigateTarget target: item.children) {
                    addNavigationItem(container, target, position, listener);
                }
            }

        }

        /**
         * Inflates one button layout with the application context and no parent, sets its text to
         * the target name, and wires an ItemNavigateListener carrying this holder, the callback,
         * the target and the row position. With no parent, the layout root's own layout params are
         * not applied, and the container uses its defaults when the view is added.
         */
        private void addNavigationItem(LinearLayout container, NavigateTarget target, int position,
                                       NavigationCallback listener) {
            View view = LayoutInflater.from(ShopApplication.getInstance())
                    .inflate(R.layout.list_item_side_bar_sub_list, null);
            TextView titleView = (TextView) view.findViewById(R.id.list_item_side_bar_sub_list_button);
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            TintHelper.tintTextBackground(titleView, -1487478, -1487478);

            titleView.setText(target.name);
            titleView.setOnClickListener(new ItemNavigateListener(this, listener, target, position));
            container.addView(view);
        }

    }

    /**
     * A title.
     */

    public static final class TitleHolder extends ClickableViewHolder {

        /**
         * Section title row that reuses the sub-category layout and fills only the title from the
         * item.
         */
        private TextView titleView;
        private List<SideBarItem2> items;

        public TitleHolder(View itemView, List<SideBarItem2> items) {
            super(itemView);

            titleView = (TextView)itemView.findViewById(R.id.list_item_side_bar_sub_list_title);

            this.items = items;

            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            TintHelper.setTextColorStates(titleView, -7303023, -7303023);
        }

        @Override
        public final void onItemClick(int position) {
            titleView.setText(items.get(position).getSideBarTitle());
        }

    }

    /**
     * Expandable category row. Besides title, icon and arrow it shows an up or down arrow from the
     * item's expanded state and handles numeric, PromotionType or plain badges. It gets the
     * adapter's shared chooseItem and chooseListener, and its accessibility text uses the row's
     * offset from the first category item.
     */
    public static final class BadgeItemHolder extends BaseSideBarHolder {

        int lastPosition = 0;
        List<SideBarItem2> items3;
        /**
         * Index of the first SideBarCategoryItem in the list, used as the base for the
         * accessibility offset.
         */
        private int headerIndex = 0;

        public BadgeItemHolder(View itemView, List<SideBarItem2> items, SideBarChooseItem chooseItem, SideBarChooseListener listener, NavigationCallback parentCallback) {
            super(itemView, items, chooseItem, listener, parentCallback);
            this.items3 = items;

            self = this;
            titleView.setSingleLine();

            // Stored only in clickListener2; the row keeps the ExpandItemClickListener installed
            // by the base constructor.
            setClickListener(new ExpandableItemClickListener(this));

            // Runs once at construction over the whole list; a list with no category item leaves
            // headerIndex at 0, and positions are passed unchanged.
            for (int i = 0; i < items3.size(); i ++) {
                if (items3.get(i) instanceof SideBarCategoryItem) {
                    headerIndex = i;
                    break;
                }
            }
        }


        @Override
        public final void onItemClick(int position) {

            // Example: with the first category item at index 4, the row at position 6 passes 2.
            AccessibilityDescriber.setSidebarCategoryDescription(itemView, position - headerIndex);
            titleView.setText(items3.get(position).getSideBarTitle());
            if(items3.get(position).getDrawable() != 0) {
                icon.setImageResource(items3.get(position).getDrawable());
                ShopApplication.getAppResources();
                TintHelper.tintImageView(icon.image, -1487478, Color.parseColor("#BBBBBB"));
                icon.setVisibility(View.VISIBLE);
            }
            else {
                icon.setVisibility(View.GONE);
            }

            if(items3.get(position).getNextList() != null && items3.get(position).getNextList().size() > 0) {
                arrowView.setVisibility(View.VISIBLE);
            }
            else {
                arrowView.setVisibility(View.GONE);
            }

            // getExpend() true loads the up arrow and false the down arrow. A fresh drawable is
            // loaded and tinted on each bind and set on arrowView even when the arrow is hidden.
            if(items3.get(position).getExpend() == true) {
                Drawable drawable = ShopApplication.getAppResources().getDrawable(R.drawable.up_arrow);
                ShopApplication.getAppResources();
                ShopApplication.getAppResources();
                TintHelper.tintDrawable(drawable, -1487478, -1487478);
                arrowView.setImageDrawable(drawable);
            }
            else {
                Drawable drawable = ShopApplication.getAppResources().getDrawable(R.drawable.down_arrow);
                ShopApplication.getAppResources();
                ShopApplication.getAppResources();
                TintHelper.tintDrawable(drawable, -1487478, -1487478);
                arrowView.setImageDrawable(drawable);
            }

            if(items3.get(position).getBadge() != null) {
                if (isNumericBadge(position)) {

                    // Same numeric rule as SimpleItemHolder: "0" or negative counts hide the
                    // badge.
                    if (0 < Integer.valueOf(items3.get(position).getBadge())) {

                        badgeView.setText(items3.get(position).getBadge());
                        badgeView.setVisibility(View.VISIBLE);
                        TintHelper.setErrorBackground(badgeView);
                    } else {
                        badgeView.setVisibility(View.GONE);
                    }
                }
                else if (isBadgeEnum(position)){
                    // Same PromotionType mapping as IconItemHolder, including leaving the badge
                    // unchanged for any constant without a case.
                    PromotionType ebadgeType = PromotionType.valueOf(items3.get(position).getBadge());
                    switch (ebadgeType) {
                        case None:
                            badgeView.setVisibility(View.GONE);
                            break;
                        case Promotion:
                            ShopApplication.getAppResources();
                            badgeView.setText("\u6298\u6263");
                            badgeView.setVisibility(View.VISIBLE);
                            TintHelper.setErrorBackground(badgeView);
                            break;
                        case PromotionAndFreeGift:
                            ShopApplication.getAppResources();
                            badgeView.setText("\u6298+\u8d08");
                            badgeView.setVisibility(View.VISIBLE);
                            badgeView.setBackgroundResource(2130837755);
                            break;
                        case FreeGift:
                            ShopApplication.getAppResources();
                            badgeView.setText("\u8d08\u54c1");
                            badgeView.setVisibility(View.VISIBLE);
                            badgeView.setBackgroundResource(2130837754);
                            break;
                        default:
                            break;
                    }
                }

                else {
                    badgeView.setText(items3.get(position).getBadge());
                    badgeView.setVisibility(View.VISIBLE);
                    TintHelper.setErrorBackground(badgeView);
                }

            } else {
                badgeView.setVisibility(View.GONE);
            }

            // Both fields end up holding the last bound position.
            lastPosition = position;
            this.position = position;
        }

        private boolean isBadgeEnum(int position) {

            try {

                PromotionType.valueOf(items3.get(position).getBadge());
            } catch (IllegalArgumentException e) {
                return false;
            }
            return true;

        }

        private boolean isNumericBadge(int position) {

            Integer n = null;

            try {

                n = Integer.parseInt(items3.get(position).getBadge());
            } catch (NumberFormatException e) {
                new StringBuilder().append("isNumber failed").append(e);
            }
            return n != null;

        }
    }

    /**
     * Expandable child row built with the shared choose state. It binds title, icon and the
     * expanded or collapsed arrow and has no badge handling.
     */
    public static final class SubItemHolder extends BaseSideBarHolder {

        List<SideBarItem2> items5;

        public SubItemHolder(View itemView, List<SideBarItem2> items, SideBarChooseItem chooseItem, SideBarChooseListener listener, NavigationCallback parentCallback) {
            super(itemView, items, chooseItem, listener, parentCallback);
            this.items5 = items;
            self = this;
            titleView.setSingleLine();
            // Stored only in clickListener2; the row keeps the base ExpandItemClickListener.
            setClickListener(new GaTrackClickListener(this));
        }

        @Override
        public final void onItemClick(int position) {

            // items and items5 refer to the same list passed to the constructor.
            titleView.setText(items.get(position).getSideBarTitle());
            if(items.get(position).getDrawable() != 0) {
                icon.setImageResource(items.get(position).getDrawable());
                ShopApplication.getAppResources();
                TintHelper.tintImageView(icon.image, -1487478, Color.parseColor("#BBBBBB"));
            }
            else {
                icon.setVisibility(View.GONE);
            }

            if(items5.get(position).getNextList() != null && items5.get(position).getNextList().size() > 0) {
                arrowView.setVisibility(View.VISIBLE);
            }
            else {
                arrowView.setVisibility(View.GONE);
            }

            // Same arrow choice as BadgeItemHolder: expanded shows up, collapsed shows down.
            if(items5.get(position).getExpend() == true) {
                Drawable drawable = ShopApplication.getAppResources().getDrawable(R.drawable.up_arrow);
                ShopApplication.getAppResources();
                ShopApplication.getAppResources();
                TintHelper.tintDrawable(drawable, -1487478, -1487478);
                arrowView.setImageDrawable(drawable);
            }
            else {
                Drawable drawable = ShopApplication.getAppResources().getDrawable(R.drawable.down_arrow);
                ShopApplication.getAppResources();
                ShopApplication.getAppResources();
                TintHelper.tintDrawable(drawable, -1487478, -1487478);
                arrowView.setImageDrawable(drawable);
            }
            this.position = position;
        }
    }

    /**
     * Row shown only while a CRM code is saved in preferences; it collapses to height 0 otherwise
     * and restores its remembered height later.
     */
    public static final class CrmCodeHolder extends BaseSideBarHolder {

        int position3 = 0;
        private int shownHeight = 0;
        List<SideBarItem2> items6;

        public CrmCodeHolder(View itemView, List<SideBarItem2> items, NavigationCallback listener) {
            super(itemView, items, null, null, listener);
            this.items6 = items;

            titleView.setSingleLine();

            // Replaces the base ExpandItemClickListener with a SideBarItemClickListener.
            itemView.setOnClickListener(new SideBarItemClickListener(this));
        }

        @Override
        public final void onItemClick(int position) {
            titleView.setText(items6.get(position).getSideBarTitle());
            if(items6.get(position).getDrawable() != 0) {
                icon.setImageResource(items6.get(position).getDrawable());
                ShopApplication.getAppResources();
                TintHelper.tintImageView(icon.image, -1487478, Color.parseColor("#BBBBBB"));
                icon.setVisibility(View.VISIBLE);
            }
            else {
                icon.setVisibility(View.GONE);
            }

            // Read from the app's named shared preferences in private mode (0) on every bind, so a
            // code saved later shows the row on the next bind.
            String onlineCRMCode = this.itemView.getContext().getSharedPreferences("com.torlanix.shared.preference", 0).getString("com.torlanix.shop.onlineCRMCode", null);

            // A missing value and an empty one both hide the row.
            if (onlineCRMCode == null || "".equals(onlineCRMCode)) {
                itemView.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // Same rule as the login-gated holders: only a non-zero height is remembered, so
                // repeated hides keep the first saved value.
                if (params.height != 0) { shownHeight = params.height; }
                params.height = 0;
                itemView.setLayoutParams(params);
            }
            else {
                itemView.setVisibility(View.VISIBLE);
                if (shownHeight != 0) {
                    ViewGroup.LayoutParams params = itemView.getLayoutParams();
                    params.height = shownHeight;
                    itemView.setLayoutParams(params);
                }
            }

            this.position3 = position;
        }
    }

    /**
     * Row shown only to members of the LocationVip level who have a stored barcode and barcode
     * type; otherwise it is collapsed to height 0.
     */
    public static final class LocationVipHolder extends BaseSideBarHolder {

        int position4 = 0;
        List<SideBarItem2> items7;

        public LocationVipHolder(View itemView, List<SideBarItem2> items, NavigationCallback listener) {
            super(itemView, items, null, null, listener);
            this.items7 = items;
            ShopApplication.getAppResources();
            TintHelper.setTextColorStates(titleView, -1487478, Color.parseColor("#333333"));

            self = this;
            titleView.setSingleLine();

            // Replaces the base ExpandItemClickListener with a NavItemClickListener.
            itemView.setOnClickListener(new NavItemClickListener(this));
        }

        @Override
        public final void onItemClick(int position) {
            titleView.setText(items7.get(position).getSideBarTitle());
            if(items7.get(position).getDrawable() != 0) {
                icon.setImageResource(items7.get(position).getDrawable());
                ShopApplication.getAppResources();
                TintHelper.tintImageView(icon.image, -1487478, Color.parseColor("#BBBBBB"));
                icon.setVisibility(View.VISIBLE);
            }
            else {
                icon.setVisibility(View.GONE);
            }

            if(items7.get(position).getNextList() != null && items7.get(position).getNextList().size() > 0) {
                arrowView.setVisibility(View.VISIBLE);
            }
            else {
                arrowView.setVisibility(View.GONE);
            }


            // Member preferences are opened on each bind, so the row follows the current
            // membership data.
            VipMemberPreferences memberPrefs = new VipMemberPreferences(itemView.getContext());

            ViewGroup.LayoutParams params = this.itemView.getLayoutParams();

            // The row shows only when all four hold: hasNinthKey() is true, the stored member type
            // equals MemberLevel.LocationVip.label ignoring case, and both barcode and barcode
            // type are non-empty. Failing any one hides it.
            if (!KeyValueLookup.hasNinthKey()
                    || !(memberPrefs.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberLevel.LocationVip.label))
                    || TextUtils.isEmpty(memberPrefs.preferences.getString("com.login.member.barcode", ""))
                    || TextUtils.isEmpty(memberPrefs.preferences.getString("com.login.member.barcodetype", "")))
            {
                // a not location vip or we don't have the location vip barcode field
                itemView.setVisibility(View.GONE);
                // Unlike the other hiding holders, no height is remembered; the shown height is
                // recomputed from 48dp on every visible bind.
                params.height = 0;
            }
            else {
                itemView.setVisibility(View.VISIBLE);
                // The height is set to 48dp when shown, which becomes 144 pixels on a density-3.0
                // screen.
                params.height =  Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                        itemView.getResources().getDisplayMetrics()));
            }

            // Params are written back in both branches so the new height takes effect.
            this.itemView.setLayoutParams(params);

            this.position4 = position;
        }

    }

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; the values only need to be
     * distinct from each other.
     */
    private static final int SPACER_VIEW_TYPE = 0;
    private static final int IMAGE_VIEW_TYPE = 1;
    private static final int TITLE_VIEW_TYPE = 2;
    private static final int SIMPLE_VIEW_TYPE = 12;

    private static final int ICON_VIEW_TYPE = 9;
    private static final int MORE_CATEGORY_TYPE = 10;
    private static final int MORE_VIEW_TYPE = 11;
    private static final int SUB_LIST_VIEW_TYPE = 16;
    private static final int IMAGE_BANNER_VIEW_TYPE = 7;

    private static final int LOGIN_GREETING_VIEW_TYPE = 4;

    private static final int MALL_VIEW_TYPE = 5;

    private static final int BRAND_CRM_CODE_TYPE = 3;

    /**
     * Handed to every holder created; null makes getItemCount report 0.
     */
    List<SideBarItem2> items;
    /**
     * -1 marks no selected row, since no adapter position is negative.
     */
    int selectedPosition = -1;
    /**
     * One instance shared by every BadgeItemHolder and SubItemHolder, so a choice saved through
     * one holder is stored in the same object for all of them.
     */
    private SideBarChooseItem chooseItem = new SideBarChooseItem();
    /**
     * Passed only to BadgeItemHolder and SubItemHolder, the holders that can report children.
     */
    SideBarChooseListener chooseListener;
    NavigationCallback listener;
    /**
     * Passed only to LoginGreetingHolder.
     */
    LoginView.LoginViewListener loginListener;

    private static final int GA_VIEW_TYPE = 13;
    private static final int LOCATIONVIP_VIEW_TYPE = 14;
    private static final int NOTIFY_VIEW_TYPE = 15;

    private static final int DEFAULT_VIEW_TYPE = 8;

    /**
     * Each holder from onCreateViewHolder is a ClickableViewHolder, so the cast holds, and
     * onItemClick does the bind. Selection is set in both branches, because a recycled view may
     * still be selected from its previous position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClickableViewHolder f = (ClickableViewHolder) holder;
        f.onItemClick(position);

        if (selectedPosition == position) {
            f.itemView.setSelected(true);
        }
        else {
            f.itemView.setSelected(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each type is checked in turn and returns at once; a type with no branch, such as
        // IMAGE_VIEW_TYPE, SIMPLE_VIEW_TYPE or DEFAULT_VIEW_TYPE, reaches the SimpleItemHolder at
        // the end.
        if (viewType == SPACER_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_bar_spacer_view, parent, false);
            return new SpacerHolder(view);
        }

        if (viewType == NOTIFY_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_bar, parent, false);
            return new NotifyItemHolder(view, items, listener);
        }

        if (viewType == LOCATIONVIP_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_bar, parent, false);
            return new LocationVipHolder(view, items, listener);
        }

        if (viewType == TITLE_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_side_bar_sub_category, parent, false);

            return new TitleHolder(view, items);
        }

        if (viewType == IMAGE_BANNER_VIEW_TYPE)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_bar_ad_image, parent, false);
            return new ImageHolder(view, items, listener);
        }

        if (viewType == BRAND_CRM_CODE_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_bar, parent, false);
            return new CrmCodeHolder(view, items, listener);
        }

        if (viewType == LOGIN_GREETING_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_bar_greetings, parent, false);
            // This holder receives only the login listener, not the item list.
            return new LoginGreetingHolder(view, loginListener);
        }

        if (viewType == MALL_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_bar, parent, false);
            return new CookieItemHolder(view, items, listener);
        }

        if (viewType == ICON_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_bar_icon_layout, parent, false);
            return new IconItemHolder(view, items, listener);
        }

        if (viewType == MORE_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_bar, parent, false);
            return new SubItemHolder(view, items, chooseItem, chooseListener, listener);
        }

        if (viewType == SUB_LIST_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_side_bar_sub_category, parent, false);

            return new SubListHolder(view, items, listener);
        }

        if (viewType == MORE_CATEGORY_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_bar, parent, false);
            return new BadgeItemHolder(view, items, chooseItem, chooseListener, listener);
        }

        if (viewType == GA_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_bar, parent, false);
            return new TrackedItemHolder(view, items, listener);
        }

        // Default view type is simple item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_bar, parent, false);
        return new SimpleItemHolder(view, items, listener);
    }
    /**
     * Checks run in order, and the first match wins. An item passing several instanceof tests gets
     * the earliest type, so reordering changes which holder a row gets. Items matching none return
     * DEFAULT_VIEW_TYPE.
     */
    @Override
    public final int getItemViewType(final int position) {
        SideBarItem2 item = items.get(position);

        if (item instanceof SideBarPlaceholderItem) {
            return SPACER_VIEW_TYPE;
        }

        if (item instanceof SideBarTitleItem) {
            return TITLE_VIEW_TYPE;
        }
        if (item instanceof SideBarBaseItem) {
            // IMAGE_VIEW_TYPE has no branch in onCreateViewHolder, so these rows are built as
            // SimpleItemHolder.
            return IMAGE_VIEW_TYPE;
        }
        if (item instanceof SideBarModuleItem) {
            return GA_VIEW_TYPE;
        }
        if (item instanceof AddLineSideBarItem) {
            return BRAND_CRM_CODE_TYPE;
        }
        if (item instanceof SideBarLoginItem) {
            return LOGIN_GREETING_VIEW_TYPE;
        }
        if (item instanceof SideBarMallItem) {
            return MALL_VIEW_TYPE;
        }
        if (item instanceof SideBarImageItem) {
            return IMAGE_BANNER_VIEW_TYPE;
        }
        if (item instanceof ListItem) {
            return ICON_VIEW_TYPE;
        }
        if (item instanceof SideBarCategoryItem) {
            return MORE_CATEGORY_TYPE;
        }
        if (item instanceof SideBarActivity) {
            return MORE_VIEW_TYPE;
        }

        if (item instanceof SideBarSimpleItem) {
            return SIMPLE_VIEW_TYPE;
        }

        if (item instanceof SideBarGenericItem) {
            return LOCATIONVIP_VIEW_TYPE;
        }

        if (item instanceof SideBarMessageItem) {
            return NOTIFY_VIEW_TYPE;
        }
        if (item instanceof SideBarGroup) {
            return SUB_LIST_VIEW_TYPE;
        }
        return DEFAULT_VIEW_TYPE;
    }

    /**
     * A null list counts as empty, so the RecyclerView shows no rows instead of failing.
     */
    @Override
    public final int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }


}
