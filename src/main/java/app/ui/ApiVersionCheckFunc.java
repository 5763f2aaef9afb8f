/*
 * Decides, on each emission of the server's push-profile data, whether the local push settings
 * must be sent back to the server. It reads the last upgraded version from the owning
 * HomeActivity's preferences and compares it with the installed versionCode. On a first install
 * every switch is turned on. On an upgrade the owner migrates the list. Otherwise an empty
 * Observable completes with nothing sent.
 */
package app.ui;

import android.content.pm.PackageManager;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * App 版本升級檢查，必要時更新推播設定
 */
final class ApiVersionCheckFunc implements Func1<NotifyProfileReturnCode, Observable<ReturnCode>> {

	ApiVersionCheckFunc(HomeActivity activity) {
		this.owner = activity;
	}

	@Override
	public final Observable<ReturnCode> call(NotifyProfileReturnCode notifyProfileReturnCode) {
		return this.checkAppUpgrade(notifyProfileReturnCode);
	}

	private Observable<ReturnCode> checkAppUpgrade(NotifyProfileReturnCode notifyProfileReturnCode) {

		int lastVersion = owner.preferences.getInt("lastUpgradedAppVersion", 0);

		// With no recorded version but an existing setting key, the code treats the previous
		// version as 16, so the upgrade branch runs whenever the installed versionCode is above
		// 16.
		if (lastVersion <= 0 && owner.preferences.contains("com.torlanix.open.setting")) {
			lastVersion = 16;
		}

		int currentVersion;
		try {
			currentVersion = owner.getPackageManager().getPackageInfo(owner.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// If the package lookup fails, nothing is sent, because an empty Observable completes
			// at once.
			return Observable.empty();
		}

		//第一次安裝：全部推播設定打開後傳到 Server
		if (lastVersion <= 0) {

			// The profile objects are changed in place, so the same response object, now with
			// every switch on, is what gets uploaded.
			for (NotifyProfile notifyProfile : notifyProfileReturnCode.Data.APPPushProfileList) {
				notifyProfile.switchValue = true;
			}
			return TorlaNixApiClient.updateAppPushProfileData(notifyProfileReturnCode);
		}

		//小於目前版本則升級本機，並傳資料到 SERVER
		else if (lastVersion < currentVersion) {

			owner.updateAppPushProfile(lastVersion, currentVersion,
					notifyProfileReturnCode.Data.APPPushProfileList);

			return TorlaNixApiClient.updateAppPushProfileData(notifyProfileReturnCode);
		}

		// 不小於目前版本，則不處理
		else {
			return Observable.empty();
		}
	}

	private HomeActivity owner;
}
