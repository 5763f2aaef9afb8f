/*
 * Base holder for the reward list, with two concrete holders. The button holder keeps the bound
 * activity item and runs its action on any click of the row. The item holder caches its child
 * views once, fills them from a gift item on each bind, and runs the gift's action on click. Rows
 * that are not exchangeable are made unclickable, so their clicks never reach onClick.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class RewardViewHolder<T extends RewardListItem> extends RecyclerView.ViewHolder
{
    public RewardViewHolder(View itemView)
    {
        super(itemView);
    }

    /**
     * Called from RewardListAdapter.onBindViewHolder; subclasses cast the item to their own row
     * type, so the adapter's type mapping must match.
     */
    public abstract void bind(T item, int position);

    public static final class RewardButtonViewHolder extends RewardViewHolder implements View.OnClickListener
    {
        private RewardActivityItem item;

        public RewardButtonViewHolder(View itemView)
        {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void bind(RewardListItem item, int position)
        {
            this.item = (RewardActivityItem) item;
        }

        @Override
        public final void onClick(View v)
        {
            // A click before the first bind finds no item and is ignored.
            if (item == null) {
                return;
            }

            Runnable action = item.action;
            if (action != null) {
                action.run();
            }
        }
    }

    public static final class RewardItemViewHolder extends RewardViewHolder implements View.OnClickListener
    {
        private TextView nameText;
        private ImageView imageView;
        private TextView pointsText;
        private TextView statusText;
        private ImageView unavailableIcon;
        private Drawable statusBackground;
        private RewardGiftItem item;

        public RewardItemViewHolder(View itemView)
        {
            super(itemView);
            nameText = TextView.class.cast(itemView.findViewById(R.id.tv_activity_name));
            pointsText = TextView.class.cast(itemView.findViewById(R.id.RP_tv_activity_points));
            statusText = TextView.class.cast(itemView.findViewById(R.id.RP_activity_status));
            imageView = ImageView.class.cast(itemView.findViewById(R.id.iv_activity_image));
            unavailableIcon = ImageView.class.cast(itemView.findViewById(R.id.RP_iv_exchange_unavailable));
            // The layout's original background is kept so that exchangeable rows can restore it
            // after a recycled holder was given the gray background.
            statusBackground = statusText.getBackground();
            itemView.setOnClickListener(this);
        }

        @Override
        public final void bind(RewardListItem item, int position)
        {
            this.item = (RewardGiftItem) item;
            nameText.setText(this.item.name);
            String points = String.valueOf(this.item.points);
            ShopApplication.getAppResources();
            // The count is followed by the literal suffix, so 120 points show as 120 with that
            // suffix appended.
            pointsText.setText(points + "點");

            String imageUrl = "https:" + this.item.imageUrl;
            ImageLoader2 loader = ImageLoader2.getInstance(this.itemView.getContext());
            loader.load(imageUrl, this.imageView);

            // Holders are recycled, so each branch sets the background and clickability that
            // its row needs.
            if (this.item.exchangeable) {
                statusText.setText("點擊可兌換贈品");
                statusText.setBackgroundDrawable(statusBackground);
                unavailableIcon.setVisibility(View.GONE);
                this.itemView.setClickable(true);
            } else {
                statusText.setText("點數不足，無法兌換");
                statusText.setBackgroundResource(R.drawable.rounded_gray_background);
                unavailableIcon.setVisibility(View.VISIBLE);
                // With clicks disabled, onClick is not called for this row, so the gift action
                // cannot run.
                this.itemView.setClickable(false);
            }
        }

        @Override
        public final void onClick(View v)
        {
            // Same guard as in the button holder: with no item there is nothing to run.
            if (item == null) {
                return;
            }

            Runnable action = item.action;
            if (action != null) {
                action.run();
            }
        }
    }
}
