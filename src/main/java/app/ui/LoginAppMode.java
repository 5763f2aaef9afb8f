package app.ui;

import android.content.Context;

/**
 * The ways the app login button can look.
 */
public final class LoginAppMode {

    private LoginAppMode() {
    }

    /**
     * Login through the shop's third-party account system: the button shows the label the shop
     * configured for it.
     */
    public static final class ThirdPartyLoginMode implements LabeledItem2 {
        public Context context;
        private final String label;

        public ThirdPartyLoginMode(Context context, String label) {
            this.context = context;
            // A null label becomes "", so getLabel never returns null.
            this.label = label == null ? "" : label;
        }

        @Override
        public final int getLevel() {
            // Returns the button's drawable resource id, not a numeric level.
            return R.drawable.btn_torlanix_major;
        }

        @Override
        public final String getLabel() {
            return this.label;
        }

        @Override
        public final int getCount() {
            // Always 0 for this mode.
            return 0;
        }
    }
}
