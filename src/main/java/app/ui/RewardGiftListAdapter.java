/*
 * Displays reward gifts in a RecyclerView and marks each one as redeemable or not by comparing its
 * point cost with the member's balance. onBindViewHolder fills in the name, cost and image. It
 * then either attaches a RewardGiftClickListener that reports the gift to OnGiftClickListener, or
 * removes the click handler and shows an overlay. myPoint is package-visible, so
 * MemberPointsSubscriber can set it and call notifyDataSetChanged to rebind every row with the new
 * balance.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.reward.RewardPointGiftList;

import java.util.ArrayList;
import java.util.List;

public final class RewardGiftListAdapter extends RecyclerView.Adapter<RewardGiftListAdapter.GiftViewHolder> {

  /**
   * The constructor replaces this with the caller's list itself, so getItemCount and binding read
   * that same list object.
   */
  private List<RewardPointGiftList> items = new ArrayList<>();
  /**
   * The member's point balance; a gift is redeemable when its cost is less than or equal to this
   * value.
   */
  int myPoint;
  private OnGiftClickListener listener;

  public interface OnGiftClickListener {
    void onGiftClick(RewardPointGiftList gift);
  }

  public static final class GiftViewHolder extends RecyclerView.ViewHolder {

    ImageView coverImage;
    TextView nameText;
    TextView pointsText;
    TextView statusText;
    ImageView overlayImage;

    public GiftViewHolder(View itemView) {
      super(itemView);
      coverImage = (ImageView) itemView.findViewById(R.id.fragment_reward_point_gift_item_image);
      nameText = (TextView) itemView.findViewById(R.id.fragment_reward_point_gift_item_name);
      pointsText = (TextView) itemView.findViewById(R.id.fragment_reward_point_gift_item_points);
      statusText = (TextView) itemView.findViewById(R.id.fragment_reward_point_gift_item_status);
      // This overlay is shown only on gifts the member cannot afford.
      overlayImage = (ImageView) itemView.findViewById(R.id.fragment_reward_point_gift_included_itemOverlayImage);
    }
  }

  public RewardGiftListAdapter(ArrayList<RewardPointGiftList> newData,
      int myPoint,
      RewardPointGiftFragment listener) {
    items = newData;
    this.myPoint = myPoint;
    // The fragment is the listener, so gift clicks are routed back to
    // RewardPointGiftFragment.onGiftClick.
    this.listener = listener;
  }

  @Override public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(
        R.layout.fragment_reward_point_gift_item,
        parent,
        false);
    return new GiftViewHolder(view);
  }

  @Override public void onBindViewHolder(GiftViewHolder holder, int position) {
    RewardPointGiftList gift = items.get(position);
    int myPoint = this.myPoint;
    OnGiftClickListener listener = this.listener;

    holder.nameText.setText(gift.getName());
    String priceInfo = String.valueOf(gift.getPoint());
    ShopApplication.getAppResources();
    holder.pointsText.setText(priceInfo + "\u9ede");
    String url = "https:" + gift.getImageUrl();
    ImageLoader2.getInstance(holder.itemView.getContext()).load(url, holder.coverImage);

    // check point
    if (gift.getPoint() <= myPoint) {
      holder.statusText.setText("\u9ede\u64ca\u53ef\u514c\u63db\u8d08\u54c1");
      holder.overlayImage.setVisibility(View.GONE);
      View.OnClickListener onClickListener = new RewardGiftClickListener(holder, listener, gift);
      holder.itemView.setOnClickListener(onClickListener);
    } else {
      holder.statusText.setText("\u9ede\u6578\u4e0d\u8db3\uff0c\u7121\u6cd5\u514c\u63db");
      holder.statusText.setBackgroundResource(R.drawable.torlanix_rounded_background_monochrome_gray);
      holder.overlayImage.setVisibility(View.VISIBLE);
      // Holders are recycled, so a holder that was last bound to an affordable gift would
      // otherwise keep that gift's click handler.
      holder.itemView.setOnClickListener(null);
    }
  }

  @Override public int getItemCount() {
    return items.size();
  }
}
