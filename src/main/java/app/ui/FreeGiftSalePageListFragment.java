/*
 * Shows a fixed list of sale pages in a two-column grid; the pages and a category id arrive
 * through fragment arguments, with no network loading here. The fragment reports a screen view and
 * listens on the EventBus between onStart and onStop, and each SalePageListClickEvent opens
 * SalePageActivity for the clicked page with this category id and the given enter and exit
 * animations.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

import java.util.ArrayList;

/**
 * 滿額贈列表頁面
 */
public class FreeGiftSalePageListFragment extends RxBaseFragment
{
    private ArrayList<SalePageShort> salePages;
    private SalePageListAdapter2 adapter;

    private DecoratableRecyclerView recyclerView;

    private int categoryId;
    private GridSpacingDecoration4 decoration;

    public FreeGiftSalePageListFragment()
    {
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Both keys are read without defaults; a missing page list leaves salePages null and the
        // addAll in onCreateView throws.
        categoryId = getArguments().getInt("com.torlanix.category.freegiftsalepalgelistfragment.categoryid");
        salePages = getArguments().getParcelableArrayList("com.torlanix.category.freegiftsalepalgelistfragment.data");
        decoration = new GridSpacingDecoration4();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.layout_category_free_gift_menber_salelist, container, false);

        recyclerView = (DecoratableRecyclerView) view.findViewById(R.id.swipe_sale_page_decorated_grid_view);

        decoration = new GridSpacingDecoration4();
        decoration.layoutType = 1;
        decoration.spacing = (int) ShopApplication.getAppResources().getDimension(R.dimen
                .grid_view_spacing);
        // 8dp top spacing converted to pixels for the screen density; on a display with density
        // 2.0 this gives 16.
        decoration.topSpacing = Math.round(TypedValue.applyDimension(TypedValue
                .COMPLEX_UNIT_DIP, 8, ShopApplication.getAppResources().getDisplayMetrics()));

        recyclerView.addItemDecoration(decoration);
        // Kept equal to the two columns of the GridLayoutManager set below.
        recyclerView.setViewSpan(2);
        adapter = new SalePageListAdapter2();

        adapter.salePages.addAll(salePages);
        adapter.notifyDataSetChanged();

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        AnalyticsTracker.setScreenName2(getString(R.string.analyticse_event_salepage_list));
        AnalyticsTracker.sendScreenView();

        // Registered only while started, so click events are handled only between onStart and
        // onStop, where it unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        if(isAdded())
        {
            // activity comes from RxBaseFragment; the isAdded check keeps the title call to a
            // fragment attached to its host.
            ActionBarHelper.setCustomTitle(activity.getString(R.string.category_header_label), activity);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Rebinds the visible cells each time the fragment resumes, using the same data.
        adapter.notifyDataSetChanged();
    }

    /**
     * Called on the main thread by EventBus for each click event posted while registered; builds
     * the SalePageActivity arguments with Shop scope and a null last argument.
     */
    public void onEventMainThread(SalePageListClickEvent clickEvent)
    {
        SalePageShort item = clickEvent.getSalePageShort();
        FragmentActivity hostActivity = getActivity();
        Bundle bundle = SalePageActivity
                .createArguments(item.SalePageId, categoryId, ShopScope.Shop, null);
        ActivityNavigator launcher = new ActivityNavigator();
        launcher.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
        launcher.exitAnim = R.anim.consume_redirect_click_listener_anim;
        launcher.activityClass = SalePageActivity.class;
        launcher.extras = bundle;
        launcher.launch(hostActivity);
    }
}
