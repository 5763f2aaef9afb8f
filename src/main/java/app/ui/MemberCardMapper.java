/*
 * Rx mapping step that stores a fetched member card on the fragment's member wrapper, saves it as
 * JSON in shared preferences, and returns the next shipping-status request.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.memberzone.CrmShopMemberCard;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class MemberCardMapper implements Func1 {
    private VipMemberBaseFragment loader;

    MemberCardMapper(VipMemberBaseFragment loader) {
        this.loader = loader;
    }

    @Override
    public final Object call(Object data) {

        // The input must be a CrmShopMemberCard; any other type throws ClassCastException.
        CrmShopMemberCard response = (CrmShopMemberCard) data;

        loader.memberWrapper.shopMemberCard = response;

        SharedPreferences sharedPreferences = ShopApplication.getInstance().getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE);
        String key = "com.torlanix.memberzone.v2.memberzonedatasaver.crmshopmembercard";
        String value = GsonHolder.gson.toJson(response);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        // apply() writes to disk in the background, so the next request is returned without
        // waiting for the save.
        edit.apply();

        return TorlaNixApiClient.fetchShippingStatusForUser(630);
    }
}
