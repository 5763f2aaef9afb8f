/*
 * Displays reward point activities in a RecyclerView, each row showing a name, a cover image, a
 * start-to-end date range and an exchange deadline. onBindViewHolder turns each timestamp into a
 * Date and formats it with a pattern taken from string resources. It stores the formatted strings
 * on the holder and then writes them into the text views. Tapping a row passes the activity to
 * OnRewardPointClickListener through a RewardPointItemClickListener.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.reward.RewardPointList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class RewardPointListAdapter extends RecyclerView.Adapter<RewardPointListAdapter.RewardPointListViewHolder> {

  private OnRewardPointClickListener listener;
  /**
   * Holds the constructor's list itself; getItemCount and every bind read it on each call.
   */
  List<RewardPointList> items;

  public interface OnRewardPointClickListener {
    void onItemClick(RewardPointList rewardPoint);
  }

  public static final class RewardPointListViewHolder extends RecyclerView.ViewHolder {

    View rootView;
    ImageView coverImage;
    TextView nameText;
    TextView dateRangeText;
    TextView exchangeText;
    /**
     * Formatted dates cached on the holder; each bind overwrites them, so they describe only the
     * row currently bound.
     */
    String endDateText;
    String startDateText;
    String exchangeEndText;

    public RewardPointListViewHolder(View itemView) {
      super(itemView);
      rootView = itemView;
      coverImage = (ImageView) itemView.findViewById(R.id.fragment_reward_point_list_item_image);
      nameText = (TextView) itemView.findViewById(R.id.fragment_reward_point_list_item_name);
      dateRangeText = (TextView) itemView.findViewById(R.id.fragment_reward_point_list_item_date_range);
      exchangeText = (TextView) itemView.findViewById(R.id.fragment_reward_point_list_item_exchange_date);
    }
  }

  /**
   * The fragment is the listener, so item taps reach RewardPointListFragment.
   */
  public RewardPointListAdapter(ArrayList<RewardPointList> newData, RewardPointListFragment listener) {
    items = newData;
    this.listener = listener;
  }

  @Override public RewardPointListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(
        R.layout.fragment_reward_point_list_item,
        parent,
        false);
    return new RewardPointListViewHolder(view);
  }

  @Override public void onBindViewHolder(RewardPointListViewHolder holder, int position) {
    RewardPointList rewardPoint = items.get(position);
    OnRewardPointClickListener listener = this.listener;

    holder.nameText.setText(rewardPoint.getName());

    // getTimeLong is treated as milliseconds since the epoch, which is what Date(long) expects;
    // the start, end and exchange-end dates must all be non-null.
    Date startDate = new Date(rewardPoint.getStartDate().getTimeLong());
    // SimpleDateFormat(String) uses the device's default locale and time zone, so the displayed
    // dates follow the device settings.
    SimpleDateFormat dateFormat = new SimpleDateFormat(ShopApplication.getAppResources().getString(R.string.reward_point_date_start));
    holder.startDateText = dateFormat.format(startDate);

    Date endDate = new Date(rewardPoint.getEndDate().getTimeLong());
    // Start and end use the same pattern resource, so both halves of the range are formatted
    // alike.
    SimpleDateFormat endDateFormat = new SimpleDateFormat(ShopApplication.getAppResources().getString(R.string.reward_point_date_start));
    holder.endDateText = endDateFormat.format(endDate);

    Date exchangeEndDate = new Date(rewardPoint.getExchangeEndDate().getTimeLong());
    SimpleDateFormat exchangeEndDateFormat =
        new SimpleDateFormat(ShopApplication.getAppResources().getString(R.string.reward_point_date_exchange_end));
    holder.exchangeEndText = exchangeEndDateFormat.format(exchangeEndDate);

    // The two dates are joined with a tilde and no spaces, for example a start text A and end text
    // B show as A~B.
    holder.dateRangeText.setText(holder.startDateText + "~" + holder.endDateText);
    // The exchange deadline is inserted into a formatted string resource, which supplies the words
    // around it.
    holder.exchangeText.setText(ShopApplication.getInstance().getString(R.string.reward_point_date_prefix, holder.exchangeEndText));

    // Image URLs are stored without a scheme, so https: is prefixed before loading.
    String url = "https:" + rewardPoint.getImageUrl();
    ImageLoader2.getInstance(holder.itemView.getContext()).load(url, holder.coverImage);

    View.OnClickListener onClickListener = new RewardPointItemClickListener(holder, listener, rewardPoint);
    // A new listener is created on each bind, so a click on this recycled holder refers to the
    // item bound most recently.
    holder.rootView.setOnClickListener(onClickListener);
  }

  @Override public int getItemCount() {
    return items.size();
  }
}
