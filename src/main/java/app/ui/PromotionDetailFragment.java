/*
 * Shows one promotion's detail as a two-column grid and loads it from the API when the fragment
 * resumes with an empty adapter. onCreateView builds the empty adapter and the cart-count store.
 * onResume then starts the fetch, and its PromotionDetailSubscriber fills the adapter and installs
 * the span lookup and click listener. The shopping-cart flag selects the analytics screen, the
 * menu update, the adapter's preview mode and the delivery-type switch in check.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.retrofit.TorlaNixApiClient;

public class PromotionDetailFragment extends RxBaseFragment implements ConditionChecker {
    PromotionAdapter adapter;
    CartCountStore loader;
    RecyclerView recyclerView;
    private ToolbarHost callback;
    boolean refreshing = false;
    PromotionDetail promotionDetail;
    boolean fromShoppingCart;
    /**
     * Packs the promotion id and the shopping-cart flag under the keys that onCreate and onResume
     * read back.
     */
    public static Bundle newArguments(final int promotionId,boolean fromShoppingCart) {
        Bundle bundle = new Bundle();
        bundle.putInt("promotionId",promotionId);
        bundle.putBoolean("fromshoppingcart",fromShoppingCart);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing flag defaults to false, which selects the regular promotion page.
        fromShoppingCart = getArguments().getBoolean("fromshoppingcart",false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,final ViewGroup container,Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.common_recyclerview,container,false);
        recyclerView = (RecyclerView) view.findViewById(R.id.promotion_detail_recyclerview);
        ShopApplication.getAppResources();
        recyclerView.setBackgroundColor(-986896);
        recyclerView.setOnScrollListener(new ForwardingScrollListener());
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(layoutManager);
        // promotionDetail is usually still null here; the subscriber sets it on the adapter when
        // data arrives.
        adapter = new PromotionAdapter(promotionDetail,fromShoppingCart);
        loader = new CartCountStore(getContext());
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        if (fromShoppingCart) {
            menuModel.onUpdate(false, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fromShoppingCart) {
            AnalyticsTracker.setScreenName2(getString(R.string.utm_hk_ad_SidemenuShoppingCartPromotion));
            AnalyticsTracker.sendScreenView();
            return;
        }
        AnalyticsTracker.setScreenName2(getString(R.string.utm_hk_ad_SidemenuPromotionPage));
        AnalyticsTracker.sendScreenView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while the adapter has no rows, so returning to a loaded screen reuses its
        // data instead of reloading.
        if (adapter.getItemCount() == 0) {
            final int promotionId = this.getArguments().getInt("promotionId");
            final AppConfig instance = AppConfig.getInstance();
            final FragmentActivity activity = this.getActivity();
            // The dialog message is the loading text followed directly by the id; for id 42, "42"
            // is appended.
            final StringBuilder sb = new StringBuilder();
            sb.append(this.getString(R.string.product_main_loading_message));
            sb.append(promotionId);
            if (instance.showProgressDialog) {
                AppUtil.showMessageDialog(activity,sb.toString(),"",true,null);
            }
            addSubscription(TorlaNixApiClient.fetchPromotionDetailList(promotionId,null,null).subscribe(new PromotionDetailSubscriber(this)));
        }
        adapter.notifyDataSetChanged();
        if (callback != null) {
            callback.setToolbarLevel(NavigationLevel.LevelOne);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsTracker.setScreenName2((String) null);
    }

    @Override
    public final NavigationLevel getNavigationLevel() {
        return NavigationLevel.DontChange;
    }

    @Override
    public final boolean check() {
        // Once the click listener has set refreshing during the shopping-cart flow, switches the
        // cart's delivery type. The method returns false in every case.
        if (fromShoppingCart  && refreshing) {
                CartJsonEditor.getInstance().deliveryType = CartJsonEditor.DeliveryTypes.SECOND;
            }
        return false;
    }
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ToolbarHost) {
            this.callback = (ToolbarHost)activity;
        }
    }


    /**
     * Gives each grid position the span its row item reports, or 1 while there is no adapter. With
     * two columns, a span of 2 fills a whole row.
     */
    final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private PromotionAdapter adapter = null;
        private PromotionDetailFragment fragment;

        public SpanSizeLookup(final PromotionAdapter adapter) {
            super();
            this.fragment = PromotionDetailFragment.this;
            this.adapter = adapter;
        }

        @Override
        public final int getSpanSize(final int n) {
            if (this.adapter == null) {
                return 1;
            }
            return this.adapter.items.get(n).getSpanSize();
        }
    }
}
