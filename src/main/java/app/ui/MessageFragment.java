/*
 * Shows the notification screen: a sliding tab bar over a ViewPager, filled once per view from a
 * combined fetch of the shop introduction and the message list. Static builders split the messages
 * into a member tab and a tab of AllAct and ShopAct messages, and flag a tab as new by comparing
 * its first message time with a per-tab time kept in NotifyPrefs. updateTabViews writes titles and
 * badges into the strip. A long press on the barcode menu button sets debugMode and replays the
 * selection, which opens a dialog of app, device, account and feature-flag values; the flag is
 * cleared after each barcode selection.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.notify.NotifyWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import rx.Observable;

public class MessageFragment extends RxBaseFragment {

    NotifyPagerAdapter adapter;
    SlidingTabLayout tabLayout;

    ViewPager viewPager;
    /**
     * Made visible in onResume before the tab data is requested.
     */
    ProgressBar progressBar;

    /**
     * Holds the ad-tracking id and its time key read by the device info dialog; it is set in
     * onCreate, so the dialog depends on onCreate having run.
     */
    private AdTrackingPrefs adTrackingStore;
    /**
     * Set by a long press on the barcode button and reset at the end of every barcode selection,
     * so only a selection that a long press triggers builds the dialog.
     */
    boolean debugMode;

    /**
     * Used when the arguments carry no "com.torlanix.notifytab.tab" key.
     */
    MessageType tabType = MessageType.NormalMessage;

    public MessageFragment() {
    }

    // Builds the tab of messages that are neither AllAct nor ShopAct.
    static MenuWrapper.TabInfo createMemberNotifyTab(MessageFragment fragment, String className,
                                                     NotifyWrapper wrapper, String title) {
        ArrayList<NotifyMessage> list = new ArrayList<>();
        boolean hasNew = false;
        // Types are compared without regard to case, so "allact" counts as AllAct; every message
        // needs a non-null Type, since equalsIgnoreCase is called on it.
        for (NotifyMessage message : wrapper.messages) {
            String type = message.Type;
            if (!type.equalsIgnoreCase(NotifyMessageType.AllAct.toString())
                    && !type.equalsIgnoreCase(NotifyMessageType.ShopAct.toString())) {
                list.add(message);
            }
        }
        // An empty list leaves the stored time alone, and the tab is not marked new.
        if (!list.isEmpty()) {
            NotifyPrefs notifyStore = new NotifyPrefs(fragment.getActivity());
            // Only the first kept message is compared, so the flag treats it as the latest.
            // Example: with 1000 stored and a first message at 1500, hasNew is true and 1500 is
            // stored; the same data again gives 1500 > 1500, false, so the badge shows once per
            // newer message.
            long timeLong = list.get(0).DateTime.getTimeLong();
            // With no stored time the default is 0, so any first message with a positive time
            // counts as new.
            if (timeLong > notifyStore.preferences.getLong("com.torlanix.notify.last.member.notify.time", 0L)) {
                hasNew = true;
                notifyStore.preferences.edit().putLong("com.torlanix.notify.last.member.notify.time", timeLong).apply();
            }
        }
        Bundle bundle = new Bundle();
        // Both list tabs put their list under this same key; only the content of the list differs.
        bundle.putParcelableArrayList("com.torlanix.notify.bundle", list);
        return new MenuWrapper.TabInfo(className, bundle, title, hasNew);
    }

    static MenuWrapper.TabInfo createAnnounceTab(MessageFragment fragment, String className,
                                                 NotifyWrapper wrapper, String title) {
        // The introduction becomes the tab's only argument, and this tab is never marked new.
        ShopIntroduction introduction = wrapper.introduction;
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.notify.announce.bundle", introduction);
        return new MenuWrapper.TabInfo(className, bundle, title, false);
    }

    // Builds the tab of AllAct and ShopAct messages.
    static MenuWrapper.TabInfo createShopNotifyTab(MessageFragment fragment, String className,
                                                   NotifyWrapper wrapper, String title) {
        ArrayList<NotifyMessage> list = new ArrayList<>();
        boolean hasNew = false;
        // Keeps exactly the messages the member tab drops, so together the two list tabs hold each
        // message once.
        for (NotifyMessage message : wrapper.messages) {
            String type = message.Type;
            if (type.equalsIgnoreCase(NotifyMessageType.AllAct.toString())
                    || type.equalsIgnoreCase(NotifyMessageType.ShopAct.toString())) {
                list.add(message);
            }
        }
        if (!list.isEmpty()) {
            NotifyPrefs notifyStore = new NotifyPrefs(fragment.getActivity());
            long timeLong = list.get(0).DateTime.getTimeLong();
            // This key is separate from the member tab's key, so each tab keeps its own last-seen
            // time.
            if (timeLong > notifyStore.preferences.getLong("com.torlanix.notify.last.notify.time", 0L)) {
                hasNew = true;
                notifyStore.preferences.edit().putLong("com.torlanix.notify.last.notify.time", timeLong).apply();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.torlanix.notify.bundle", list);
        return new MenuWrapper.TabInfo(className, bundle, title, hasNew);
    }

    static void updateTabViews(MessageFragment fragment, ArrayList<MenuWrapper.TabInfo> tabs) {
        for (int i = 0; i < tabs.size(); i++) {
            // Child i of the strip is paired with tabs.get(i), so the strip must already hold at
            // least as many children as the list has tabs, in the same order, and each must be a
            // NotifyTabView or the cast fails.
            NotifyTabView tabView = (NotifyTabView) fragment.tabLayout.tabStrip.getChildAt(i);
            MenuWrapper.TabInfo tab = tabs.get(i);
            tabView.setText(tab.getTitle());
            TintHelper.setSelectedTextColors(tabView.titleView);
            // GONE rather than INVISIBLE, so a tab without news gives up the badge's space.
            if (tab.hasNew()) {
                tabView.newBadge.setVisibility(View.VISIBLE);
            } else {
                tabView.newBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here. Without the key, tabType keeps NormalMessage; with
        // it, the string is matched against the MessageType values ignoring case.
        if (this.getArguments().containsKey("com.torlanix.notifytab.tab")) {
            this.tabType = AuthCookieInterceptor.findEnumIgnoreCase(
                    this.getArguments().getString("com.torlanix.notifytab.tab"),
                    MessageType.values());
        }

        NotifyPrefs notifyStore = new NotifyPrefs(getActivity());
        // Clears the has-new-message flag on every creation of this fragment, before any message
        // is fetched.
        notifyStore.preferences.edit()
                .putBoolean("com.torlanix.notifymessage.has.new.notify.message", false).apply();

        adTrackingStore = new AdTrackingPrefs(getActivity());

        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.message_fragment_layout_3,
                container, false);

        tabLayout = (SlidingTabLayout) v.findViewById(R.id.sliding_tabs_layout);
        // Each tab is inflated from message_fragment_layout_2 with R.id.title as its text view;
        // updateTabViews later casts these children to NotifyTabView.
        tabLayout.setCustomTabView(R.layout.message_fragment_layout_2,
                R.id.title);
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        progressBar = (ProgressBar) v.findViewById(R.id.notify_progressbar);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips the title when the fragment is not attached, since it reads strings through
        // this.activity.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(this.activity.getString(R.string.message_fragment_string),
                                           this.activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty strip means no tabs exist for this view yet, so the fetch runs; a resume with
        // tabs in place keeps them and makes no request.
        if (tabLayout.tabStrip.getChildCount() == 0) {

            this.progressBar.setVisibility(View.VISIBLE);

            // combineLatest waits for a value from each source and then merges the latest pair
            // through NotifyWrapperCombiner; the frontend-count result first passes through
            // PageSizeClamper by flatMap. The subscription is handed to the base fragment through
            // addSubscription.
            addSubscription(
                    Observable.combineLatest(
                            TorlaNixApiClient.fetchShopIntroduction(630),
                            TorlaNixApiClient.fetchFrontendCount(630).flatMap(new PageSizeClamper(this)),
                            new NotifyWrapperCombiner(this))
                            .subscribe(new NotifyTabsObserver(this)));
        }

        // Runs on every resume, whether or not a fetch started.
        NavigationLevel.setNavigationLevel(tabLayout, NavigationLevel.LevelOne);
    }

    @Override
    public final NavigationLevel getNavigationLevel() {
        return NavigationLevel.LevelZero;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so each return to the screen sends one screen view, with the name
        // set just before it.
        AnalyticsTracker.setScreenName2(getString(R.string.message_fragment_string_6));
        AnalyticsTracker.sendScreenView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        menuModel.onUpdate(false, false);
        inflater.inflate(R.menu.message_fragment_menu, menu);

        MenuItem item = menu.findItem(R.id.menu_item_barcode);
        // Without the barcode item no long-click hook is attached, so debug mode cannot be entered
        // from this menu.
        if (item == null) {
            return;
        }

        // The item must have an action view holding R.id.imgbtn; the listener goes on that inner
        // button, not on the menu item.
        item.getActionView().findViewById(R.id.imgbtn)
                .setOnLongClickListener(new MenuItemLongClickListener(this, item));
    }

    /**
     * decodeString and the arguments built in onOptionsItemSelected read this table at fixed
     * positions, so changing or reordering an entry changes the text they produce.
     */
    private static final byte[] encodedTable = {
            (byte)95, (byte)197, (byte)242,
            (byte)238, (byte)253, (byte)255,
            (byte)15, (byte)249, (byte)197,
            (byte)11, (byte)248, (byte)60,
            (byte)244, (byte)8, (byte)197,
            (byte)53, (byte)12, (byte)254,
            (byte)15, (byte)249, (byte)201, (byte)252,
            (byte)11, (byte)248, (byte)60,
            (byte)244, (byte)8, (byte)197,
            (byte)53, (byte)12, (byte)254
    };

    private static int branchCounter = 0;
    private static int branchSeed = 1;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The barcode item consumes every selection: without debugMode it does nothing and
            // still returns true.
            case R.id.menu_item_barcode: {

                // The device info dialog is only shown after a long click
                if (debugMode) {
                    AppConfig3 config = ShopApplication.getServerConfig();
                    int shopId = config.shopId;
                    String versionName = "";
                    int versionCode = -1;
                    String packageName = "";
                    // If the package lookup fails, version name and package name stay empty and
                    // version code stays -1 in the dialog.
                    try {
                        PackageInfo pInfo =
                            getActivity()
                                    .getPackageManager()
                                    .getPackageInfo(
                                            getActivity()
                                                    .getPackageName(),
                                            0);

                        versionName = pInfo.versionName;
                        versionCode = pInfo.versionCode;
                        packageName = pInfo.packageName;
                        int a = branchSeed + 21;
                        branchCounter = a % 128;
                    } catch (PackageManager.NameNotFoundException e) {
                        // version details stay empty
                    }
                    String versionGit = getString(
                            R.string.message_fragment_string_7);

                    String guid = "";
                    String gcmToken = "";
                    boolean isUpdateGcmToServer;

                    String udid = new UdidHelper(
                            getActivity()).getUdid();

                    getActivity().getSharedPreferences(
                      "com.torlanix.shared.preference",
                      Context.MODE_PRIVATE);

                    MemberPreferences memberStore = new MemberPreferences();
                    guid = memberStore.getString(
                            "com.torlanix.app.guid");

                    // FR Cookie
                    String frCookie = adTrackingStore.preferences.getString(
                            "AdTrackingHelper.adtrackid",
                            "");
                    String frCookieTimeStamp = "";
                    long timeKey = adTrackingStore.preferences.getLong(
                            "AdTrackingHelper.timekey",
                            -1L);
                    // -1 marks a time key that was never stored, and in that case the timestamp
                    // stays empty.
                    if (timeKey != -1L) {
                        ShopApplication.getInstance();
                        Date date = new Date();
                        date.setTime(timeKey);
                        // The time is formatted to the minute, in the device's default locale and
                        // time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat(
                           "yyyy/MM/dd HH:mm", Locale.getDefault());
                        frCookieTimeStamp = sdf.format(date);
                    }

                    // True only when a token key is present in member preferences; only then is
                    // the token read, otherwise gcmToken stays empty.
                    isUpdateGcmToServer = memberStore.contains(
                            "com.torlanix.gcm.token");
                    if (isUpdateGcmToServer) {
                        int b = branchCounter + 123;
                        branchSeed = b % 128;
                        gcmToken = memberStore.getString(
                                "com.torlanix.gcm.token");
                        if ((b % 2) != 0) {
                            int c = branchSeed + 89;
                            branchCounter = c % 128;
                        }
                    }

                    FeatureFlags featureStore =
                            FeatureFlags.getInstance(
                                    getActivity());
                    // Both cookies default to null, and StringBuffer appends a null String as the
                    // text "null".
                    String ucookie = featureStore.preferences.getString(
                            "com.torlanix.cookie.uauth", null);
                    String uauth = featureStore.preferences.getString(
                            "com.torlanix.cookie.auth", null);

                    // Each entry is a label and a value followed by a blank line, and this order
                    // is the order the dialog shows.
                    StringBuffer sb = new StringBuffer();

                    sb.append("Shop Id: ").append(
                            shopId).append("\n\n");
                    sb.append("Version Name: ").append(
                            versionName).append("\n\n");
                    sb.append("Version Code: ").append(
                            versionCode).append("\n\n");
                    sb.append("Version Git: ").append(
                            versionGit).append("\n\n");
                    sb.append("GUID: ").append(guid).append(
                            "\n\n");
                    sb.append("GCM Token: ").append(
                            gcmToken).append("\n\n");
                    sb.append("GCM update to server: ")
                            .append(isUpdateGcmToServer)
                            .append("\n\n");
                    sb.append("FR Cookie: ").append(frCookie)
                            .append("\n\n");
                    sb.append("FR Cookie TimeStamp: ")
                            .append(frCookieTimeStamp)
                            .append("\n\n");
                    sb.append("Package Name: ").append(packageName)
                            .append("\n\n");
                    sb.append("GA ID: ").append(
                            getString(R.string.message_fragment_string_4))
                            .append("\n\n");
                    sb.append("GA ID Global: ").append(
                            getString(R.string.message_fragment_string_5))
                            .append("\n\n");
                    // The API and PHP server lines come from decodeString, with all three
                    // arguments computed from encodedTable entries.
                    sb.append("API server: ").append(
                            decodeString((byte)(encodedTable[5] + (byte)1),
                                    (byte)(encodedTable[5] + (byte)1),
                                    (byte)(encodedTable[5])).intern())
                            .append("\n\n");
                    sb.append("Web Server: ").append(
                            ObfuscatedStrings.decodeFirst())
                            .append("\n\n");
                    sb.append("APP Server: ").append(
                            ObfuscatedStrings.decodeSecond())
                            .append("\n\n");
                    sb.append("PHP Server: ").append(
                            decodeString((byte)(-encodedTable[5]),
                                    (byte)(-encodedTable[5]),
                                    (byte)(-encodedTable[2])).intern())
                            .append("\n\n");
                    sb.append("CDN Server: ").append(
                            config.cdnHostName).append("\n\n");
                    sb.append("Device Id: ").append(udid)
                            .append("\n\n");
                    sb.append("uAuth: ").append(ucookie)
                            .append("\n\n");
                    sb.append("Auth: ").append(uauth)
                            .append("\n\n");

                    sb.append("ECoupon: ").append(KeyValueLookup.hasSeventhKey())
                            .append("\n\n");
                    sb.append("LBS: ").append(KeyValueLookup.hasEighthKey())
                            .append("\n\n");
                    sb.append("BrandIdentity: ").append(ValueCache.brandIdentity)
                            .append("\n\n");
                    // Left Link and Right Link always show empty values.
                    sb.append("Left Link: ").append(
                            "").append("\n\n");
                    sb.append("Right Link: ").append(
                            "").append("\n\n");
                    sb.append("Article: ").append(KeyValueLookup.hasSecondKey())
                            .append("\n\n");
                    sb.append("Album: ").append(KeyValueLookup.hasFirstKey())
                            .append("\n\n");
                    sb.append("Video: ").append(KeyValueLookup.hasThirdKey())
                            .append("\n\n");
                    sb.append("FanPage: ").append(KeyValueLookup.hasSixthKey())
                            .append("\n\n");
                    sb.append("LocationWizard: ").append(KeyValueLookup.hasTenthKey())
                            .append("\n\n");
                    sb.append("LocationMember: ").append(KeyValueLookup.hasNinthKey())
                            .append("\n\n");
                    sb.append("Referee: ").append(KeyValueLookup.hasFourthKey())
                            .append("\n\n");
                    sb.append("Member: ").append(KeyValueLookup.hasEleventhKey())
                            .append("\n\n");
                    sb.append("OfficialShopUrl: ").append(KeyValueLookup.hasTwelfthKey())
                            .append("\n\n");
                    sb.append("OfficialShopUrl Host: ").append(KeyValueLookup.getThirteenthValue())
                            .append("\n\n");
                    sb.append("Smart WiFi: ").append(KeyValueLookup.hasFifthKey())
                            .append("\n\n");
                    sb.append("Facebook Ref Scheme:").append(
                            getString(R.string.message_fragment_string_2)).append("\n\n");
                    sb.append("FacebookAppID:").append(
                            getString(R.string.message_fragment_string_3)).append("\n\n");
                    sb.append("Appsflyer: ").append(
                            KeyValueLookup.hasFourteenthKey()).append("\n\n");
                    // An extra blank gap ends the text.
                    sb.append("\n\n");

                    final Activity ac = getActivity();
                    final String textContent =
                            sb.toString();

                    final View view = LayoutInflater.from(ac)
                            .inflate(R.layout.message_fragment_layout, null);
                    TextView tv = (TextView) view.findViewById(R.id.text);
                    // Text is made selectable only from API 13 up, where setTextIsSelectable
                    // exists; older devices show plain text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                        tv.setTextIsSelectable(true);
                    }
                    tv.setText(textContent);

                    // The positive button passes this same text through the holder to
                    // IntentClickListener; the negative button uses NoOpClickListener2.
                    final ActivityPresenterHolder holder =
                            new ActivityPresenterHolder(
                                    new PresenterSource(textContent), ac);

                    // Cancelable, so the back key dismisses the dialog without either button.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ac)
                            .setCancelable(true)
                            .setTitle("Device Info")
                            .setView(view);

                    builder.setPositiveButton(
                            ac.getText(R.string.message_fragment_string_8),
                            new IntentClickListener(holder));
                    builder.setNegativeButton(
                            ac.getText(R.string.activity_detail_observer_string_2),
                            new NoOpClickListener2());
                    builder.show();
                }
                break;
            }
            default:
                // Other items go to the base class and leave debugMode untouched.
                return super.onOptionsItemSelected(item);
        }
        // Reached only for the barcode item; the reset means a later plain tap shows nothing until
        // another long press.
        debugMode = false;
        return true;
    }

    /**
     * Builds a string of 16 - 2*key2 characters. The first is 119 - 22*key1, and each later one
     * adds the next encodedTable entry to a running total, starting at index key3 + 4. Example:
     * key1 0 and key2 7 give two characters, 119 and then 119 plus encodedTable[key3 + 4]. key2
     * must be below 8: at 8 the array is empty and tmp[0] throws, and above 8 the allocation
     * throws.
     */
    private static String decodeString(byte key1, byte key2, short key3) {
        int index = key3 + 3;
        int i = 0;
        int value = 119 - key1 * 22;
        byte[] tmp = new byte[16 - key2 * 2];
        int last = tmp.length - 1;
        while (true) {
            // The cast keeps only the low 8 bits, so the int total can grow past a byte while each
            // stored character wraps.
            tmp[i] = (byte) value;
            if (i == last) {
                // With a high byte of 0, String(byte[], int) turns each byte into the char with
                // the same unsigned value, 0 to 255, without using a charset.
                return new String(tmp, 0);
            }
            index++;
            i++;
            value += encodedTable[index];
        }
    }

}
