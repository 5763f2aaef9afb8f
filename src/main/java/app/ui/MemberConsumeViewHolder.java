/*
 * Defines three RecyclerView holder kinds for member consumption rows. They share one bind
 * signature, so an adapter can bind any of them with the same item, context and list. Header rows
 * show the item code, detail rows show code and description, and consumption rows show a combined
 * amount and an icon chosen by the item's channel name. A store row gets an arrow and a click that
 * opens the consumption list only when it is confirmed and the list is non-empty.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.memberzone.models.MemberConsumeInfo;

import java.util.ArrayList;

abstract class MemberConsumeViewHolder extends RecyclerView.ViewHolder {
    public MemberConsumeViewHolder(View itemView) {
        super(itemView);
    }

   /**
    * The full list is passed to every holder. Only ConsumeViewHolder keeps it, for its click
    * redirect.
    */
   public abstract void bind(MemberConsumeInfo consumeInfo, Context context, ArrayList<MemberConsumeInfo> consumeList);

    static final class HeaderViewHolder extends MemberConsumeViewHolder {
        private TextView titleText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.titleText = (TextView) itemView.findViewById(R.id.memberzone_consume_header_text);
        }

        @Override
        public final void bind(MemberConsumeInfo item, Context context, ArrayList<MemberConsumeInfo> consumeList) {
            this.titleText.setText(item.code);
        }

    }

    static final class DetailViewHolder extends MemberConsumeViewHolder {
        private TextView nameText;
        private TextView valueText;

        public DetailViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.consume_detail_name_text);
            this.valueText = (TextView) itemView.findViewById(R.id.consume_detail_value_text);
        }

        @Override
        public final void bind(MemberConsumeInfo item, Context context, ArrayList<MemberConsumeInfo> consumeList) {
            this.nameText.setText(item.code);
            this.valueText.setText(item.description);
        }

    }

    static final class ConsumeViewHolder extends MemberConsumeViewHolder {
        /**
         * Both fields are stored on each bind and read later by ConsumeRedirectClickListener when
         * the row is clicked.
         */
        Context context;
        ArrayList<MemberConsumeInfo> consumeList;
        private ConsumeItemView consumeView;
        private RelativeLayout container;

        public ConsumeViewHolder(View itemView) {
            super(itemView);
            this.consumeView = (ConsumeItemView) itemView.findViewById(R.id.consume_view);
            this.container = (RelativeLayout) itemView.findViewById(R.id.container);
        }

        @Override
        public final void bind(MemberConsumeInfo item, Context context, ArrayList<MemberConsumeInfo> consumeList) {
            String money;
            this.context = context;
            this.consumeList = consumeList;
            // Code and description are joined with no separator, so code "A" and description "B"
            // show as "AB". A null part shows as "null".
            money = item.code + item.description;
            this.consumeView.setShopConsume(money);
            // Holders are reused, so the arrow and the click listener are cleared on every bind
            // and turned back on only for a qualifying store row.
            this.consumeView.setArrowShow(false);
            this.container.setOnClickListener(null);

            // The name is matched against the ChannelType values one after another. TOTAL and
            // CUSTOM use the same icon, and a name that matches none makes no setIcon call.
            if (ChannelType.TOTAL.value.equals(item.name)) {
                this.consumeView.setIcon(R.drawable.bg_memberinfo_r_loading);
                return;
            }

            if (ChannelType.ONLINE.value.equals(item.name)) {
                this.consumeView.setIcon(R.drawable.ic_memberinfo_shop);
                return;
            }

            if (ChannelType.STORE.value.equals(item.name)) {
                this.consumeView.setIcon(R.drawable.ic_memberinfo_store);
                // The redirect is offered only for confirmed store rows with at least one entry in
                // the list.
                if (item.isConfirmed && this.consumeList.size() > 0) {
                    this.consumeView.setArrowShow(true);
                    this.container.setOnClickListener(new ConsumeRedirectClickListener(this));
                }
                return;
            }

            if (ChannelType.CUSTOM.value.equals(item.name)) {
                this.consumeView.setIcon(R.drawable.bg_memberinfo_r_loading);
                return;
            }
        }


    }
}
