/*
 * Click handler that RewardGiftListAdapter attaches only to gifts the member can afford. It
 * forwards the gift it was built with to the adapter's OnGiftClickListener.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.reward.RewardPointGiftList;

final class RewardGiftClickListener implements View.OnClickListener {

  private RewardGiftListAdapter.GiftViewHolder holder;
  private RewardGiftListAdapter.OnGiftClickListener listener;
  private RewardPointGiftList gift;

  RewardGiftClickListener(RewardGiftListAdapter.GiftViewHolder holder,
      RewardGiftListAdapter.OnGiftClickListener listener,
      RewardPointGiftList gift) {
    this.holder = holder;
    this.listener = listener;
    this.gift = gift;
  }

  @Override public void onClick(View v) {
    // With no listener set, a click does nothing instead of throwing.
    if (listener != null) {
      listener.onGiftClick(gift);
    }
  }
}
