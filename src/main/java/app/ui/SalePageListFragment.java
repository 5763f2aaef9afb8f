/*
 * Lists sale pages from the API client, reloading them on every resume. showTraceList replaces the
 * adapter's rows and shows or hides the empty view. The adapter is built in onCreate, the views
 * are bound in onCreateView, and the adapter is attached in onActivityCreated. A list may only be
 * shown after onCreateView has set emptyView. Tapping a row opens SalePageActivity for that page,
 * and the add-to-cart callbacks show and dismiss a progress dialog.
 */
package app.ui;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.data.model.trace.TraceSalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public class SalePageListFragment extends RxFragment implements AdapterView.OnItemClickListener, AddToCartButton.AddToCartListener {
	/**
	 * Created in onCreate, so it survives view recreation and keeps its rows until the next load
	 * replaces them.
	 */
	TraceSalePageAdapter adapter;
	ProgressBar progressBar;
	EmptyStateView emptyView;
	/**
	 * Null until onCreateView runs, which is why both add-to-cart callbacks check it first.
	 */
	private ProgressDialog progressDialog;

	// Shows the empty view when there are no items and refreshes the adapter with the loaded list.
	static void showTraceList(SalePageListFragment fragment, TraceSalePageList list) {
		if (list.data.size() > 0) {
			fragment.emptyView.setVisibility(View.GONE);
		} else {
			fragment.emptyView.setVisibility(View.VISIBLE);
		}
		TraceSalePageAdapter listAdapter = fragment.adapter;
		ArrayList<TraceSalePage> data = list.data;
		listAdapter.items.clear();
		listAdapter.items.addAll(data);
		listAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter gets this fragment as the listener for each row's add-to-cart button.
		// clickListener gets the dialog-showing listener.
		adapter = new TraceSalePageAdapter(getActivity(), this);
		adapter.clickListener = new AddToCartDialogListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.favorite_fragment, container, false);
		progressDialog = new ProgressDialog(getActivity());
		progressBar = (ProgressBar) view.findViewById(R.id.loading_progressbar);
		emptyView = (EmptyStateView) view.findViewById(R.id.like_empty_view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// setListAdapter and getListView are inherited. The list view must exist in the inflated
		// layout by this point.
		setListAdapter(adapter);
		getListView().setOnItemClickListener(this);
		// The title is set only when the fragment sits directly in an activity, not nested in
		// another fragment. isAdded guards getString and getActivity, which need an attached
		// fragment.
		if (this.getParentFragment() == null) {
			if (isAdded()) {
				ActionBarHelper.setCustomTitle(getString(R.string.goTraceProducts), (AppCompatActivity) getActivity());
			}
			if (this.getArguments() != null && this.getArguments().containsKey("com.torlanix.extra.loadHomeBtn")) {
				Boolean load_home_btn = this.getArguments().getBoolean("com.torlanix.extra.loadHomeBtn");
				if (!load_home_btn && isAdded()) {
					ActionBarHelper.setCustomTitle(getString(R.string.goTraceProducts), (AppCompatActivity) getActivity());
				}
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		AnalyticsTracker.setScreenName2(getString(R.string.ga_tracking_screen_salepage_list));
		AnalyticsTracker.sendScreenView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A new fetch starts on every resume, so the list refreshes whenever the screen returns to
		// the front. This method only shows the progress bar.
		TorlaNixApiClient.fetchDataList(630).subscribe(
				new TraceListSubscriber(this));
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	static final class TraceSalePageAdapter extends BaseAdapter {
		/**
		 * Raw list that holds TraceSalePage objects; getItemId and getView cast each entry to that
		 * type.
		 */
		ArrayList items = new ArrayList();
		private LayoutInflater inflater;
		OnAddToCartListener clickListener;
		private AddToCartButton.AddToCartListener cartListener;

		public interface OnAddToCartListener {
			void onAddToCart(TraceSalePage tsp, int position);
		}

		public TraceSalePageAdapter(FragmentActivity activity, SalePageListFragment f) {
			inflater = LayoutInflater.from(activity);
			cartListener = f;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is the page's SalePageId, so onItemClick receives the sale page id
			// directly.
			return ((TraceSalePage) items.get(position)).SalePageId;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// Recycling: a new row is inflated and its holder is built only when no view is passed
			// in. Styling and listeners set here stay on the view across rebinds.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.favorite_item, parent, false);
				holder = new ViewHolder();
				holder.shopNameView = (TextView) convertView.findViewById(R.id.shop_name);
				holder.pictureView = (ImageView) convertView.findViewById(R.id.item_picture);
				holder.titleView = (TextView) convertView.findViewById(R.id.item_name);
				holder.priceView = (TextView) convertView.findViewById(R.id.item_price);
				holder.suggestPriceView = (TextView) convertView.findViewById(R.id.item_suggest_price);
				// Adds the strike-through flag to the existing paint flags, so the suggested price
				// shows crossed out.
				holder.suggestPriceView.setPaintFlags(holder.suggestPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				holder.addToCartView = (AddToCartButton) convertView.findViewById(R.id.add_to_cart_button);
                ShopApplication.getAppResources();
                holder.addToCartView.setTextColor(Color.WHITE);
                ShopApplication.getAppResources();
                ShopApplication.getAppResources();
                TintHelper.setRippleBackground(holder.addToCartView, 0xffc64275, 0xffff2750);
				holder.addToCartView.setMode(new AddToCartButton.AddToCartMode.FavoriteItemMode());
				// Every row's add-to-cart button reports to the same listener, the fragment passed
				// to the constructor.
				holder.addToCartView.setonAddShoppingCartListener(cartListener);
				holder.addToCartButton = (Button) convertView.findViewById(R.id.remove_from_trace_button);
                ShopApplication.getAppResources();
                ShopApplication.getAppResources();
                TintHelper.styleButton(holder.addToCartButton, 0xffe94d8a, 0xfffcfcfc);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			TraceSalePage tsp = (TraceSalePage) items.get(position);

			// Data-dependent values are set on every bind, because a recycled row still holds the
			// previous item's values.
			holder.addToCartView.setSalePageId(tsp.SalePageId);

			holder.shopNameView.setText(tsp.ShopName);
			// PicUrl has no scheme, so the https: prefix is added before loading.
			ImageLoader2.getInstance(convertView.getContext()).load(
					"https:" +tsp.PicUrl, holder.pictureView);
			holder.titleView.setText(tsp.Title);
			ShopApplication.getAppResources();
			ShopApplication.getAppResources();
			// %,.0f rounds the price to a whole number and adds grouping separators for the
			// default locale. For example, 1234.5 becomes "1,235" in an English locale, and the
			// result is then passed to the truncation helper.
			holder.priceView.setText("$" + StringHelper.truncateAfterSixDigits(String.format("%,.0f", tsp.Price),6));
			ShopApplication.getAppResources();
			ShopApplication.getAppResources();
			holder.suggestPriceView.setText("$" + StringHelper.truncateAfterSixDigits(String.format("%,.0f", tsp.SuggestPrice), 6));

			holder.addToCartView.setTag(tsp);
			// A new listener per bind captures this row's current item and position, rather than
			// those from the view's earlier use.
			holder.addToCartButton.setOnClickListener(new TraceItemClickListener(this, tsp,position));
			return convertView;
		}

		static final class ViewHolder {
			TextView shopNameView;
			ImageView pictureView;
			TextView titleView;
			TextView priceView;
			TextView suggestPriceView;
			AddToCartButton addToCartView;
			Button addToCartButton;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FragmentActivity activity = getActivity();
		// The row id, which is SalePageId from getItemId, is narrowed back to int for the
		// arguments.
		Bundle d = SalePageActivity.createArguments((int) id, -1, ShopScope.Shop,null);
		ActivityNavigator n = new ActivityNavigator();
		n.enterAnim = R.anim.slide_up_enter;
		n.exitAnim = R.anim.slide_up_exit;
		n.activityClass = SalePageActivity.class;
		n.extras = d;
		n.launch(activity);
	}

	@Override
	public void onDialogDismissed() {
	}

	@Override
	public final void onAddToCartStarted() {
		// Shown only if it exists and is not already visible, so repeated start callbacks do not
		// call show again.
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.setTitle(R.string.addToShoppingCartProgressDialog_title);
			progressDialog.show();
		}
	}

	@Override
	public final void onAddToCartCompleted() {
		// Dismissed only if it is currently showing.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

}
