/*
 * Rx mapping step that reads the CDN domain from an AppProfile. When the result code matches and
 * the domain is non-empty, it points the server config and the CDN service at that domain. It then
 * marks the activity's CDN host as loaded and returns a contract-setting request for the chain.
 */
package app.ui;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

/// @see TorlaNixApiClient.fetchShopContractSetting
public final class AppProfileMapper implements Func1 {
  private WelcomePageActivity activity;

  public AppProfileMapper(WelcomePageActivity activity) {
    this.activity = activity;
  }

  /// mapper 從 AppProfile 取得 cdn domain 並更新 cdn service ， 並回傳 fetchShopContractSetting Observable
  @Override
  public final Object call(Object object) {
    AppProfile appProfile = (AppProfile) object;
    if (ApiCode.API0001.toString().equals(appProfile.getReturnCode())) {

      String cdnDomain = appProfile.getAppProfileData().getCDNDomain();

      if (cdnDomain != null && !"".equals(cdnDomain)) {

        ShopApplication application = ShopApplication.getApplication();
        AppConfig3 serverConfig = ShopApplication.getServerConfig();

        // The new host name is set on the server config before createService receives that config,
        // so the rebuilt service is created after the change.
        serverConfig.setCdnHostName(cdnDomain);

        TorlaNixApiClient.setCdnService(AlbumModuleItem.createService(ShopApplication.getServerConfig(), application.httpClient));
      }
    }

    // Runs whatever the return code or domain, so the activity is marked loaded even when the CDN
    // is left unchanged.
    WelcomePageActivity.setCdnHostLoaded(activity, true);
    return TorlaNixApiClient.fetchShopContractSetting(630);
  }
}
