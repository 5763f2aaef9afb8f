package app.ui;

import android.os.Bundle;
import android.support.v4.view.ActionProvider;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.torlanix.ShoppingCartActionProvider;

/**
 * The options menu of a screen: the shopping cart item (with its count badge) and the other
 * action items. onUpdate(cartVisible, othersVisible) shows or hides them; screens that do not
 * sell hide both.
 */
public class MenuWrapper implements ViewStateListener {

    /**
     * One tab of a tabbed screen: the fragment class and arguments, the title, and whether the
     * tab has something new.
     */
    public static final class TabInfo {
        private final String className;
        private final Bundle arguments;
        private final String title;
        private final boolean hasNew;

        public TabInfo(String className, Bundle arguments, String title, boolean hasNew) {
            this.className = className;
            this.arguments = arguments;
            this.title = title;
            this.hasNew = hasNew;
        }

        public final String getClassName() {
            return this.className;
        }

        public final Bundle getArguments() {
            return this.arguments;
        }

        public final String getTitle() {
            return this.title;
        }

        public final boolean hasNew() {
            return this.hasNew;
        }
    }

    /**
     * The two round buttons of the sale page toolbar (the action views of its menu items, in
     * menu order), whose background or transparency follows the page scroll.
     */
    public static final class MenuButtons extends MenuWrapper implements ToolbarButtons {
        private ImageButton primaryButton;
        private ImageButton secondaryButton;

        public MenuButtons(Menu menu) {
            super(menu);
            // Items whose action view has no ImageButton are skipped. A third or later button is
            // ignored.
            for (int i = 0; i < menu.size(); i++) {
                View actionView = MenuItemCompat.getActionView(menu.getItem(i));
                ImageButton button = findImageButton(actionView);
                if (button == null) {
                    continue;
                }
                if (this.primaryButton == null) {
                    this.primaryButton = button;
                } else if (this.secondaryButton == null) {
                    this.secondaryButton = button;
                }
            }
        }

        private static ImageButton findImageButton(View view) {
            if (view instanceof ImageButton) {
                return (ImageButton) view;
            }
            // Otherwise looks for a child with the id button inside a custom action view.
            View button = view == null ? null : view.findViewById(R.id.button);
            return button instanceof ImageButton ? (ImageButton) button : null;
        }

        @Override
        public final ImageButton getPrimaryButton() {
            return this.primaryButton;
        }

        @Override
        public final void setPrimaryButtonAlpha(float alpha) {
            if (this.primaryButton != null) {
                this.primaryButton.setAlpha(alpha);
            }
        }

        @Override
        public final ImageButton getSecondaryButton() {
            return this.secondaryButton;
        }

        @Override
        public final void setSecondaryButtonAlpha(float alpha) {
            if (this.secondaryButton != null) {
                this.secondaryButton.setAlpha(alpha);
            }
        }
    }

    protected final Menu menu;

    public MenuWrapper(Menu menu) {
        this.menu = menu;
    }

    @Override
    public void onShow() {
        onUpdate(true, true);
    }

    /**
     * Shows or hides the cart item and the other action items.
     */
    @Override
    public void onUpdate(boolean cartVisible, boolean othersVisible) {
        // With no menu, every call here does nothing.
        if (this.menu == null) {
            return;
        }
        for (int i = 0; i < this.menu.size(); i++) {
            MenuItem item = this.menu.getItem(i);
            // Every item except the cart follows othersVisible, including items added later.
            item.setVisible(item.getItemId() == R.id.menu_item_cart ? cartVisible : othersVisible);
        }
        // The badge is refreshed only when the cart is shown, so a hidden cart keeps its old count
        // until shown again.
        if (cartVisible) {
            refresh();
        }
    }

    /** Same as onUpdate. */
    public final void configure(boolean cartVisible, boolean othersVisible) {
        onUpdate(cartVisible, othersVisible);
    }

    /** Same as onUpdate. */
    public final void setItemsVisible(boolean cartVisible, boolean othersVisible) {
        onUpdate(cartVisible, othersVisible);
    }

    /** Same as onUpdate. */
    public final void setMenuVisible(boolean cartVisible, boolean othersVisible) {
        onUpdate(cartVisible, othersVisible);
    }

    /**
     * Shows the stored cart count on the cart item's badge.
     */
    public final void refresh() {
        // A menu without the cart item does nothing.
        MenuItem cartItem = this.menu == null ? null : this.menu.findItem(R.id.menu_item_cart);
        if (cartItem == null) {
            return;
        }
        ActionProvider provider = MenuItemCompat.getActionProvider(cartItem);
        // Other providers have no badge to refresh.
        if (provider instanceof ShoppingCartActionProvider) {
            ((ShoppingCartActionProvider) provider).refreshBadge();
        }
    }

    /** Same as refresh. */
    public final void updateCartBadge() {
        refresh();
    }

    /** Same as refresh. */
    public final void updateCartCount() {
        refresh();
    }
}
