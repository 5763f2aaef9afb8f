/*
 * Scroll view for the VIP member area. It inflates a container layout into itself, and bindData
 * then loads benefits and member data and hands them to the VipKeyInForm adapter through
 * subscribers. With a stored card id it fetches that card's member items for one page. Without one
 * it fetches layout template data and maps it through CityAreaFunc, and both paths end in
 * VipMemberSubscriber2.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.torlanix.data.model.memberzone.CityArea;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.List;

import rx.Observable;

public class VipMemberListView extends ScrollView
{
    public static int MEMBER_TYPE = 1;
    public static int CITY_TYPE = 2;
    List<VipMemberItemCommon> members;
    List<CityArea> cityAreas;
    LinearLayout container;
    public VipKeyInForm adapter;
    String htmlContent;
    /**
     * Must be set before data arrives, because VipMemberSubscriber2 calls it without a null check.
     */
    LoadListener listener;
    public MemberPreferences helper;
    int pageIndex;

    public VipMemberListView(Context context) {
        super(context);
        initView();
    }

    public VipMemberListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VipMemberListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    /**
     * Every constructor calls this, so helper and container exist before bindData runs. Inflating
     * with attachToRoot true adds the layout under this view and returns this view, so the lookup
     * searches the inflated layout.
     */
    private void initView() {
        helper = new MemberPreferences();

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.vip_member_list_view_layout, this, true);

        View containerView = view.findViewById(R.id.container);
        LinearLayout container = (LinearLayout) containerView;
        this.container = container;
    }

    public final void bindData(VipKeyInForm adapter, int pageIndex) {
        this.adapter = adapter;
        // Clicks reported by the adapter open htmlContent in a web view.
        adapter.onClickListener = new OpenHtmlClickListener(this);
        this.pageIndex = pageIndex;

        int shopId = 630;

        Observable listener = TorlaNixApiClient.fetchVipMemberBenefits(shopId);
        listener.subscribe(new VipBenefitsSubscriber(this));

        if (helper.getCardId() > 0L)
        {
            TorlaNixApiClient.fetchVipMemberItem(630, helper.getCardId(), pageIndex, AppUtil.getVersionName()).subscribe(new VipMemberSubscriber2(this));
        } else
        {
            Observable layoutTemplateData = TorlaNixApiClient.fetchLayoutTemplateData(shopId, KeyValueLookup.getNinthValue());
            layoutTemplateData.flatMap(new CityAreaFunc(this)).subscribe(new VipMemberSubscriber2(this));
        }
    }

    public interface LoadListener {
        void onDataLoaded();

        void onContentUpdated(boolean isDataLoaded);

    }

}
