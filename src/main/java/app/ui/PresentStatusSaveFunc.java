/*
 * Runs as an Rx mapping step. It copies three present statuses from the emitted wrapper onto the
 * fragment's member wrapper, saves each as JSON under its own key in one preferences file, and
 * then returns the next observable. That observable is the CRM member card fetch when the CRM
 * setting is on, otherwise a single null item.
 */
package app.ui;

import android.content.SharedPreferences;

import com.torlanix.memberzone.v2.viewholder.PresentStatusWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class PresentStatusSaveFunc implements Func1 {

    private VipMemberBaseFragment holder;

    PresentStatusSaveFunc(VipMemberBaseFragment fragment) {
        this.holder = fragment;
    }

    @Override
    public final Object call(Object object) {
        PresentStatusWrapper r = (PresentStatusWrapper)object;
        // The in-memory fields are set before the writes, so the fragment sees the new statuses
        // even before the asynchronous saves reach disk.
        this.holder.memberWrapper.presentStatus = r.presentStatus;
        this.holder.memberWrapper.presentStatusSecond = r.presentStatusSecond;
        this.holder.memberWrapper.presentStatusThird = r.presentStatusThird;

        // Persist each present status as JSON.
        String presentStatusJson = GsonHolder.gson.toJson(r.presentStatus);
        // apply writes asynchronously. Each of the three statuses uses its own editor on the same
        // file, so each key is applied as a separate edit.
        SharedPreferences.Editor editor = ShopApplication.getInstance()
                .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", 0).edit();
        editor.putString("com.torlanix.memberzone.v2.memberzonedatasaver.nonvipopencardpresentstatus", presentStatusJson);
        editor.apply();

        String presentStatusSecondJson = GsonHolder.gson.toJson(r.presentStatusSecond);
        SharedPreferences.Editor editorSecond = ShopApplication.getInstance()
                .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", 0).edit();
        editorSecond.putString("com.torlanix.memberzone.v2.memberzonedatasaver.opencardpresentstatus", presentStatusSecondJson);
        editorSecond.apply();

        String presentStatusThirdJson = GsonHolder.gson.toJson(r.presentStatusThird);
        SharedPreferences.Editor editorThird = ShopApplication.getInstance()
                .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", 0).edit();
        editorThird.putString("com.torlanix.memberzone.v2.memberzonedatasaver.birthdaypresentstatus", presentStatusThirdJson);
        editorThird.apply();

        // The setting defaults to false, so a missing value takes the Observable.just(null) path,
        // and downstream steps must accept a null item.
        if (ShopApplication.getInstance().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", 0)
                .getBoolean("com.torlanix.shopapp.iscrmenabled", false)) {
            // The argument 630 is passed through unchanged to the CRM member card request.
            return TorlaNixApiClient.fetchCrmShopMemberCardInfo(630);
        } else {
            return Observable.just(null);
        }
    }
}
