package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification settings: push notifications by kind (promotions, price drops, orders, e-coupons,
 * service replies) and, for a logged-in member, e-mail notifications, plus the referee setting.
 *
 * <p>Switch states are kept in the shared preferences ("pref_*" keys). On start the push profile is
 * fetched for this device and, when logged in, the e-mail settings; each change is uploaded at
 * once. The sync button in the toolbar offers the sync actions again (a long press first shows
 * whether the system lets the app notify at all).
 */
public class BaseFragment2 extends RxBaseFragment {

    /**
     * Item id of the sync entry, checked in onOptionsItemSelected.
     */
    private static final int MENU_SYNC = 1;

    /** Push switches: preference key and the profile type the server knows it by. */
    private static final String[][] PUSH_SETTINGS = {
            {"pref_promotion", "Activity", "優惠活動通知"},
            {"pref_price_drop", "TraceList", "追蹤商品降價通知"},
            {"pref_trades_order", "TradesOrder", "訂單狀態通知"},
            {"pref_ecoupon", "ECoupon", "優惠券通知"},
            {"pref_serv_reply", "CustomerService", "客服回覆通知"},
    };

    /** E-mail switches: preference key and title. */
    private static final String[][] EMAIL_SETTINGS = {
            {"pref_email_promotion", "優惠活動 Email"},
            {"pref_email_price_drop", "追蹤商品降價 Email"},
            {"pref_email_trades_order", "訂單狀態 Email"},
    };

    /**
     * Every switch reads and writes its preferences; this is set in onCreate, before any row
     * exists.
     */
    EmailNotifyPrefs.EmailPrefsStore emailNotifyPrefs;
    /** The push profile last fetched for this device; null until it has loaded. */
    NotifyProfileReturnCode returnCode;
    /** Whether the referee page needs a login, as last reported by the server. */
    boolean refereeRequiresLogin;

    private RecyclerView recyclerView;
    private NotifyAdapter adapter;
    private ArrayList<DialogProperty> dialogProperties;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses the application, so the store does not depend on this fragment's activity.
        this.emailNotifyPrefs = EmailNotifyPrefs.forContext(ShopApplication.getInstance());
        this.dialogProperties = new ArrayList<>();
        this.dialogProperties.add(new DialogProperty("重新下載推播設定", new SyncTaskA(this)));
        this.dialogProperties.add(new DialogProperty("重新下載 Email 設定", new SyncTaskB(this)));
        this.dialogProperties.add(new DialogProperty("上傳推播設定", new SyncTaskC(this)));
        this.dialogProperties.add(new DialogProperty("開啟全部推播通知", new CallbackRunner(this)));
        this.dialogProperties.add(new DialogProperty("重新整理", new RefreshRunnable(this)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.recyclerView = new RecyclerView(inflater.getContext());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        this.adapter = new NotifyAdapter();
        this.recyclerView.setAdapter(this.adapter);
        // Rows are built from the stored states before any server reply, so the last known
        // switches show at once.
        reloadItems();
        return this.recyclerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both fetches run on every start, so returning to the screen reloads the profile and the
        // e-mail settings.
        runSyncA(this);
        runSyncB(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so a change made in system settings is noticed on return.
        showNotifyToast(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Once an action view is set, taps no longer reach onOptionsItemSelected by themselves, so
        // the button gets its own listeners below.
        MenuItem item = menu.add(Menu.NONE, MENU_SYNC, Menu.NONE, "同步");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // actionButtonStyle gives the button the toolbar's look.
        ImageButton button = new ImageButton(getContext(), null, android.R.attr.actionButtonStyle);
        button.setImageResource(android.R.drawable.ic_popup_sync);
        button.setOnClickListener(new SyncButtonClickListener(this, item));
        button.setOnLongClickListener(new LongClickListener(this, item));
        item.setActionView(button);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == MENU_SYNC) {
            // Titles are taken in list order, so a tapped index matches getDialogProperties().
            String[] titles = new String[this.dialogProperties.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = this.dialogProperties.get(i).title;
            }
            new AlertDialog.Builder(getContext())
                    .setItems(titles, new DialogItemClickListener(this))
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /** The entries of the sync dialog, in the order shown. */
    final List<DialogProperty> getDialogProperties() {
        return this.dialogProperties;
    }

    /**
     * Tells whether the system lets the app show notifications; unless always is set, only a
     * blocked state is shown.
     */
    final void showNotifyToast(boolean always) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // This is the system's switch for the whole app, not one of the per-kind switches.
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (!enabled) {
            Toast.makeText(context, "系統已關閉本 App 的通知，請到系統設定開啟", Toast.LENGTH_LONG).show();
        } else if (always) {
            Toast.makeText(context, "系統通知已開啟", Toast.LENGTH_SHORT).show();
        }
    }

    /** Rebuilds the rows from the stored switch states. */
    final void reloadItems() {
        if (this.adapter == null) {
            return;
        }
        // Push switches with no stored value read as on.
        SharedPreferences prefs = this.emailNotifyPrefs.preferences;
        ArrayList<ListItem4> items = new ArrayList<>();
        for (String[] setting : PUSH_SETTINGS) {
            // setting[2] is the shown title; setting[1], the server type, goes to the toggle
            // action.
            items.add(new ToggleItem(0, setting[2], "", prefs.getBoolean(setting[0], true),
                    new PushToggleAction(this, setting[0], setting[1])));
        }
        for (String[] setting : EMAIL_SETTINGS) {
            items.add(new IconActionItem(0, setting[1], "",
                    EmailNotifyPrefs.EmailPrefsStore.isEnabled(setting[0], prefs),
                    new EmailToggleAction(this, setting[0])));
        }
        // The hint is added only when the server requires a login and there is none, e.g.
        // "推薦人設定需先登入".
        String refereeSubtitle = this.refereeRequiresLogin && !isLogin() ? "需先登入" : "";
        items.add(new ActionItem(0, "推薦人設定" + refereeSubtitle, new RefereeAction(this)));
        // The whole list is replaced; these few fixed rows are redrawn in full.
        this.adapter.items = items;
        this.adapter.notifyDataSetChanged();
    }

    /** Shows the stored states again, on the main thread. */
    final void refresh() {
        if (this.recyclerView != null) {
            // Posting lets refresh be called from any thread; before the view exists, nothing
            // happens.
            this.recyclerView.post(new RefreshRunnable(this));
        }
    }

    /** Notes whether the referee page needs a login, then shows the rows again. */
    final void refresh(boolean isRequireLogin) {
        // Stored before refresh, so the posted rebuild sees it.
        this.refereeRequiresLogin = isRequireLogin;
        refresh();
    }

    /** Asks whether to switch every push notification on; a confirmed answer does it. */
    final void runCallback() {
        if (getContext() == null) {
            return;
        }
        // Reset before showing, so a close without confirming (back key, outside tap) leaves it
        // false.
        AppConfig.getInstance().confirmed = false;
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage("開啟全部推播通知？")
                .setPositiveButton(R.string.ok, new ConfirmClickListener(this))
                .setNegativeButton(R.string.cancel, new CancelClickListener(this))
                .create();
        // The answer is acted on at dismiss, which follows either button and every other way of
        // closing.
        dialog.setOnDismissListener(new AllPushOnListener(this));
        dialog.show();
    }

    /** Fetches this device's push profile from the server. */
    static void runSyncA(BaseFragment2 fragment) {
        // The profile is keyed by the device id, so it loads whether or not the user is logged in.
        fragment.addSubscription(TorlaNixApiClient.fetchAllAppPushProfileData(CouponUtils.getDeviceId())
                .subscribe(new NotifyProfileObserver(fragment)));
    }

    /** Fetches the member's e-mail settings; nothing happens when logged out. */
    static void runSyncB(BaseFragment2 fragment) {
        // A logged-out user has no e-mail settings to fetch.
        if (fragment.isLogin()) {
            fragment.addSubscription(TorlaNixApiClient.fetchEmailNotificationSetting(630)
                    .subscribe(new EmailNotifyObserver(fragment)));
        }
    }

    /** Uploads the push profile with the stored switch states. */
    static void runSyncC(BaseFragment2 fragment) {
        // Each check guards one level of the reply; any missing level means the profile has not
        // loaded.
        if (fragment.returnCode == null || fragment.returnCode.Data == null
                || fragment.returnCode.Data.APPPushProfileList == null) {
            // Nothing to upload before the profile has loaded; load it instead.
            runSyncA(fragment);
            return;
        }
        // The switches are written into the fetched profile in place, so the upload sends the
        // server's list with the local states.
        applyPushSwitches(fragment.emailNotifyPrefs.preferences, fragment.returnCode.Data.APPPushProfileList);
        fragment.addSubscription(TorlaNixApiClient.updateAppPushProfileData(fragment.returnCode)
                .subscribe(new ErrorDialogObserver(fragment)));
    }

    /** Sets each profile's switch to the stored push switch of its type (on when none is stored). */
    static void applyPushSwitches(SharedPreferences prefs, List<NotifyProfile> profiles) {
        // A profile whose type is not in PUSH_SETTINGS keeps the value the server sent.
        for (NotifyProfile profile : profiles) {
            for (String[] setting : PUSH_SETTINGS) {
                if (setting[1].equals(profile.type)) {
                    profile.switchValue = prefs.getBoolean(setting[0], true);
                }
            }
        }
    }

    final boolean isLogin() {
        // Logged in means a value is stored under this key; the value itself is not checked.
        return this.emailNotifyPrefs.preferences.getString("com.torlanix.cookie.auth", null) != null;
    }

    /** One entry of the sync dialog. */
    static final class DialogProperty {
        public final String title;
        public final Runnable action;

        DialogProperty(String title, Runnable action) {
            this.title = title;
            this.action = action;
        }
    }

    /** Flips one push switch and uploads the profile. */
    static final class PushToggleAction implements Runnable {
        private BaseFragment2 fragment;
        private String key;
        private String type;

        PushToggleAction(BaseFragment2 fragment, String key, String type) {
            this.fragment = fragment;
            this.key = key;
            this.type = type;
        }

        @Override
        public final void run() {
            SharedPreferences prefs = this.fragment.emailNotifyPrefs.preferences;
            // A missing value counts as on, so the first tap turns a switch off. commit writes at
            // once, so runSyncC reads the new value.
            prefs.edit().putBoolean(this.key, !prefs.getBoolean(this.key, true)).commit();
            // Without a loaded profile this only fetches it; the flipped state stays stored and
            // goes up with the next upload.
            runSyncC(this.fragment);
        }
    }

    /** Flips one e-mail switch (members only) and uploads the e-mail settings. */
    static final class EmailToggleAction implements Runnable {
        private BaseFragment2 fragment;
        private String key;

        EmailToggleAction(BaseFragment2 fragment, String key) {
            this.fragment = fragment;
            this.key = key;
        }

        @Override
        public final void run() {
            // Taps while logged out change nothing.
            if (!this.fragment.isLogin()) {
                return;
            }
            EmailNotifyPrefs.EmailPrefsStore store = this.fragment.emailNotifyPrefs;
            store.toggle(this.key, store.preferences);
            store.syncEmailData(this.key, store.preferences);
            // The JSON is read only after toggle and syncEmailData have run. A missing entry reads
            // as "", which Gson parses to null, so nothing is uploaded.
            EmailNotificationData data = GsonHolder.gson.fromJson(
                    store.preferences.getString("pref_email_notify_data", ""), EmailNotificationData.class);
            if (data != null) {
                this.fragment.addSubscription(TorlaNixApiClient.updateEmailNotificationSetting(630, data)
                        .subscribe(new UpdateEmailSubscriber(this.fragment)));
            }
        }
    }

    /** Asks the server how the referee page is set up; the observer opens it. */
    static final class RefereeAction implements Runnable {
        private BaseFragment2 fragment;

        RefereeAction(BaseFragment2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            this.fragment.addSubscription(TorlaNixApiClient.fetchAppRefereeProfile(630)
                    .subscribe(new RefereeSettingObserver(this.fragment)));
        }
    }

    /** After the "all on" question: switches every push notification on when it was confirmed. */
    static final class AllPushOnListener implements android.content.DialogInterface.OnDismissListener {
        private BaseFragment2 fragment;

        AllPushOnListener(BaseFragment2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onDismiss(android.content.DialogInterface dialog) {
            // Only the positive button sets this; any other close leaves the reset value and
            // changes nothing.
            if (!AppConfig.getInstance().confirmed) {
                return;
            }
            SharedPreferences.Editor editor = this.fragment.emailNotifyPrefs.preferences.edit();
            for (String[] setting : PUSH_SETTINGS) {
                // Only the push keys are turned on; the e-mail switches stay as they are.
                editor.putBoolean(setting[0], true);
            }
            editor.commit();
            // Rebuilt directly rather than posted, since dismiss runs on the main thread.
            this.fragment.reloadItems();
            runSyncC(this.fragment);
        }
    }

    /** Tap on the sync button: the same as choosing the menu item. */
    static final class SyncButtonClickListener implements View.OnClickListener {
        private BaseFragment2 fragment;
        private MenuItem menuItem;

        SyncButtonClickListener(BaseFragment2 fragment, MenuItem menuItem) {
            this.fragment = fragment;
            this.menuItem = menuItem;
        }

        @Override
        public final void onClick(View view) {
            // Goes through the menu path, so the button and the menu item open the same dialog.
            this.fragment.onOptionsItemSelected(this.menuItem);
        }
    }
}
