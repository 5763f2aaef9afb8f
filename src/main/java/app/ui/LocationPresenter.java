package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.newo2o.CityAreaDataAreaList;
import com.torlanix.data.model.newo2o.CityAreaListDataList;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.event.NewStoreTreeEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * Store list screen. It starts with the stores near the device (sorted by the server, with
 * distances); the area bar opens the city/area picker, whose choice loads that area's stores.
 */
public class LocationPresenter extends RxBaseFragment {
    static final String EXTRA_SHOP_ID = "com.torlanix.o2oshop.shoplist.ShopId";
    private static final int PAGE_SIZE = 100;

    // Area types of the picker rows (see CityAreaManager).
    private static final int AREA_NEARBY = 0;
    private static final int AREA_CITY = 1;
    private static final int AREA_DISTRICT = 2;
    private static final int AREA_OVERSEA = 3;

    /**
     * The screen's settings.
     */
    static final class ViewState {
        int shopId = 630;
    }

    final ViewState view = new ViewState();
    LocationHelper locationHelper;
    /** The loaded city/area tree; null until it arrives, and the picker opens only after that. */
    CityAreaListRoot cityAreaManager;
    /** Picker selection: group row and child row (-1 when a group itself is chosen). */
    int level;
    int position = -1;
    private int selectedAreaId;
    private int selectedAreaType = AREA_NEARBY;

    LocationListAdapter adapter;
    private ProgressBar progressBar;
    private TextView areaBar;
    private TextView messageView;

    public static LocationPresenter newInstance(int shopId) {
        LocationPresenter fragment = new LocationPresenter();
        Bundle args = new Bundle();
        args.putInt(EXTRA_SHOP_ID, shopId);
        fragment.setArguments(args);
        return fragment;
    }

    static Context contextOf(LocationPresenter presenter) {
        return presenter.getActivity();
    }

    static Context access$3000(LocationPresenter presenter) {
        return presenter.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.view.shopId = getArguments().getInt(EXTRA_SHOP_ID, 630);
        }
        this.locationHelper = LocationHelper.getInstance(ShopApplication.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int padding = dp(context, 12);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0xF0, 0xF0, 0xF0));

        this.areaBar = new TextView(context);
        this.areaBar.setPadding(padding, padding, padding, padding);
        this.areaBar.setBackgroundColor(Color.WHITE);
        this.areaBar.setTextColor(Color.BLACK);
        this.areaBar.setText(areaTitle());
        // The area bar, and beside it the map of the listed stores.
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.WHITE);
        bar.addView(this.areaBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView mapButton = new TextView(context);
        mapButton.setPadding(padding, padding, padding, padding);
        mapButton.setText("\u5730\u5716");
        mapButton.setOnClickListener(v -> new PlayServicesClickListener(this).onClick(null, DialogInterface.BUTTON_POSITIVE));
        bar.addView(mapButton);
        root.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(context);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacingItemDecoration(1));
        this.adapter = new LocationListAdapter(new LocationSelectListener(this));
        recyclerView.setAdapter(this.adapter);
        content.addView(recyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.messageView = new TextView(context);
        this.messageView.setGravity(Gravity.CENTER);
        this.messageView.setPadding(padding, padding, padding, padding);
        this.messageView.setText("\u9580\u5e02\u8cc7\u6599\u8f09\u5165\u5931\u6557\uff0c\u9ede\u6b64\u91cd\u8a66");
        this.messageView.setBackgroundColor(Color.WHITE);
        this.messageView.setVisibility(View.GONE);
        this.messageView.setOnClickListener(new RefreshClickListener(this));
        content.addView(this.messageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        this.progressBar = new ProgressBar(context);
        this.progressBar.setVisibility(View.GONE);
        content.addView(this.progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        addSubscription(TorlaNixApiClient.fetchCityAreaList(this.view.shopId)
                .subscribe(new CityAreaListSubscriber(this)));
        loadSelectedArea(true);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getParentFragment() == null && isAdded()) {
            ActionBarHelper.setCustomTitle("\u9580\u5e02\u64da\u9ede", activity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        this.locationHelper.setCallback(new LocationCallback3(this));
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        this.locationHelper.removeLocationUpdates();
        this.locationHelper.setCallback(null);
        super.onStop();
    }

    /**
     * An area was picked in the city/area dialog.
     */
    public void onEvent(NewStoreTreeEvent event) {
        HashMap<String, Integer> data = event.getData();
        if (data == null) {
            return;
        }
        Integer id = data.get("com.torlanix.storetree.store_id");
        Integer type = data.get("com.torlanix.storetree.store_type");
        this.selectedAreaId = id == null ? 0 : id;
        this.selectedAreaType = type == null ? AREA_NEARBY : type;
        if (CityAreaManager.instance != null) {
            int[] selection = CityAreaManager.instance.findAreaPosition(this.selectedAreaId, this.selectedAreaType);
            this.level = selection[0];
            this.position = selection[1];
        }
        if (ExpandedGroupPresenter.dialogHolder.dialog != null) {
            ExpandedGroupPresenter.dialogHolder.dialog.dismiss();
            ExpandedGroupPresenter.dialogHolder.dialog = null;
        }
        if (this.areaBar != null) {
            this.areaBar.setText(areaTitle());
        }
        loadSelectedArea(true);
    }

    /**
     * Asks for a new location fix and reloads the current list meanwhile.
     */
    final void refreshLocation() {
        this.locationHelper.requestLocationUpdates();
        loadSelectedArea(true);
    }

    /**
     * A location fix arrived: the nearby list is reloaded around it.
     */
    final void setupMapUI() {
        if (this.selectedAreaType == AREA_NEARBY && isAdded()) {
            loadSelectedArea(false);
        }
    }

    private void loadSelectedArea(boolean showLoading) {
        if (showLoading) {
            showLoading(this);
        }
        int shopId = this.view.shopId;
        switch (this.selectedAreaType) {
            case AREA_CITY:
                addSubscription(TorlaNixApiClient.fetchLocationListByCity(shopId, this.selectedAreaId, PAGE_SIZE, 0)
                        .subscribe(new LocationListSubscriber3(this, showLoading)));
                break;
            case AREA_DISTRICT:
                addSubscription(TorlaNixApiClient.fetchLocationListByArea(shopId, this.selectedAreaId, PAGE_SIZE, 0)
                        .subscribe(new LocationListSubscriber3(this, showLoading)));
                break;
            case AREA_OVERSEA:
                addSubscription(TorlaNixApiClient.fetchOverseaLocationList(shopId, PAGE_SIZE, 0)
                        .subscribe(new LocationListSubscriber3(this, showLoading)));
                break;
            default: {
                Location location = this.locationHelper.getLastLocation();
                addSubscription(TorlaNixApiClient.fetchLocationList(shopId, location.getLatitude(), location.getLongitude())
                        .subscribe(new LocationListSubscriber2(this, showLoading)));
                break;
            }
        }
    }

    // The picked group or district name; the nearby group when nothing is picked.
    private String areaTitle() {
        String title = "\u9130\u8fd1\u9580\u5e02";
        CityAreaListRoot root = this.cityAreaManager;
        if (root != null && root.getCityAreaListData() != null && CityAreaManager.instance != null
                && this.level >= 0 && this.level < CityAreaManager.instance.areaLists.size()) {
            CityAreaListDataList group = CityAreaManager.instance.areaLists.get(this.level);
            title = group.getTitle();
            if (this.position >= 0 && group.getCityAreaDataAreaLists() != null
                    && this.position < group.getCityAreaDataAreaLists().size()) {
                CityAreaDataAreaList district = group.getCityAreaDataAreaLists().get(this.position);
                title = title + " " + district.getTitle();
            }
        }
        return title + " \u25be";
    }

    private static void showLoading(LocationPresenter presenter) {
        if (presenter.progressBar != null) {
            presenter.progressBar.setVisibility(View.VISIBLE);
            presenter.messageView.setVisibility(View.GONE);
        }
    }

    static void onLoadFinished(LocationPresenter presenter) {
        hideLoading(presenter);
    }

    static void hideLoading(LocationPresenter presenter) {
        if (presenter.progressBar != null) {
            presenter.progressBar.setVisibility(View.GONE);
        }
    }

    static void onLoadFailed(LocationPresenter presenter) {
        showLoadError(presenter);
    }

    static void showLoadError(LocationPresenter presenter) {
        hideLoading(presenter);
        if (presenter.messageView != null) {
            presenter.messageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nearby stores: rows show their distance from the device.
     */
    static void onLocationListLoaded(LocationPresenter presenter, LocationListRoot root) {
        if (presenter.adapter == null || presenter.selectedAreaType != AREA_NEARBY) {
            return;
        }
        presenter.messageView.setVisibility(View.GONE);
        presenter.adapter.setItems(root == null ? null : root.getLocationListData(),
                presenter.locationHelper.getLastLocation(), true);
    }

    /**
     * Stores of the picked city, district or the overseas group.
     */
    static void showLocations(LocationPresenter presenter, LocationListByCityRoot root) {
        if (presenter.adapter == null || presenter.selectedAreaType == AREA_NEARBY) {
            return;
        }
        presenter.messageView.setVisibility(View.GONE);
        presenter.adapter.setItems(root == null ? null : root.getLocationListData(), null, false);
    }

    /**
     * The city/area tree arrived: the area bar now opens the picker.
     */
    static void onCityAreaListLoaded(LocationPresenter presenter, CityAreaListRoot root) {
        if (root == null || root.getCityAreaListData() == null) {
            return;
        }
        presenter.cityAreaManager = root;
        CityAreaManager manager = new CityAreaManager();
        manager.loadAreas(root.getCityAreaListData());
        CityAreaManager.instance = manager;
        if (presenter.areaBar != null) {
            presenter.areaBar.setText(presenter.areaTitle());
            presenter.areaBar.setOnClickListener(new CityAreaDialogClickListener(presenter));
        }
    }

    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
