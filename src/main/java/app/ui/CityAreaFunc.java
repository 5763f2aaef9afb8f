package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.memberzone.VipMemberItemData;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * For a visitor without a member card: takes the member club named by the first layout template
 * (its target id) and loads that club's member list and city areas for the view's page, as the
 * cardholder branch of VipMemberListView does with the card id. No usable template gives nothing.
 */
final class CityAreaFunc implements Func1<List<LayoutTemplateData>, Observable<VipMemberItemData>> {
    /**
     * Read when the templates arrive, so the page index at that moment is the one loaded.
     */
    private VipMemberListView view;

    CityAreaFunc(VipMemberListView view) {
        this.view = view;
    }

    @Override
    public final Observable<VipMemberItemData> call(List<LayoutTemplateData> templates) {
        // A null list, an empty list, or a first template without a target all give an empty
        // result instead of an error.
        if (templates == null || templates.isEmpty() || templates.get(0).TargetInfo == null) {
            return Observable.empty();
        }
        long clubId;
        try {
            // Only the first template counts; any later ones are ignored.
            clubId = Long.parseLong(templates.get(0).TargetInfo.TargetId);
        } catch (NumberFormatException e) {
            return Observable.empty();
        }
        return TorlaNixApiClient.fetchVipMemberItem(630, clubId, this.view.pageIndex, AppUtil.getVersionName());
    }
}
