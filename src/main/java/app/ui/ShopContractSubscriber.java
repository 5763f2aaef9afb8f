/*
 * Handles the shop contract setting on the welcome screen. It marks the setting loaded, saves the
 * CRM-enabled flag when data is present, then lets the activity try to navigate on. On an error it
 * hides the offline view.
 */
package app.ui;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.data.model.shopapp.ShopContractSettingData;

public final class ShopContractSubscriber extends BaseSubscriber {

    private WelcomePageActivity activity;

    public ShopContractSubscriber(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object obj) {
        ShopContractSetting shopContractSetting = (ShopContractSetting) obj;
        WelcomePageActivity.setShopContractLoaded(activity, true);
        ShopContractSettingData shopContractSettingData = shopContractSetting.Data;
        if (shopContractSettingData != null) {
            // Mode 0 is MODE_PRIVATE. apply updates memory at once and writes to disk
            // asynchronously.
            ShopApplication.getInstance()
                .getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", 0).edit()
                .putBoolean("com.torlanix.shopapp.iscrmenabled", shopContractSettingData.IsCRMEnabled).apply();
        }

        WelcomePageActivity.tryNavigate(activity);
    }

    @Override public final void onError(Throwable throwable) {
        super.onError(throwable);
        WelcomePageActivity.hideOfflineView(activity);
        }
    }
