/*
 * Checks for nearby beacons and ends on a success or failure screen. onCreate sets up a
 * BeaconManager with one parser and a region with no identifiers. onActivityCreated either starts
 * a one-second Timer or asks for Bluetooth, and any result of that request also starts the timer.
 * Every onStart binds the manager, whose service callback begins ranging, and every onStop unbinds
 * it and leaves EventBus. onScanTick counts ticks and, from the fifth on, posts a
 * LocationWizardConnectEvent chosen by isCheckIn, which the main-thread handler turns into the
 * success screen or a failure dialog.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.event.LocationWizardConnectEvent;
import com.torlanix.event.SlidingMenuCloseEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.Timer;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;

public class BeaconRangingFragment extends RxBaseFragment implements BeaconConsumer {
    /**
     * Passed to setBackgroundBetweenScanPeriod, so the manager waits 5000 ms between background
     * scan cycles; the Timer below uses its own 1000 ms period.
     */
    private static final long SCAN_PERIOD_MS = 5000L;
    private static final int WHITE_COLOR = Color.parseColor("#FFFFFF");
    private Button mActionButton;
    /**
     * Holds only the disconnect failure dialog and is never cleared in this class, so once set it
     * also stops onStart and the menu-close handler from restarting the count.
     */
    private AlertDialog mAlertDialog;
    private ImageView mFailIcon;
    private TextView mFailText;
    /**
     * Set only when a connect event arrives; once true, later starts and menu closes leave the
     * count alone.
     */
    private boolean mIsConnected = false;
    private boolean mIsSlidingMenuOpen;
    private StartActivityOnClickListener mOnClickListener = new StartActivityOnClickListener(this);
    private LoadingView mProgressView;
    private ImageView mSuccessIcon;
    private ScanTimerTask2 mTimerTask;
    private Timer mTimerTrigger;
    TextView subTitleText;
    TextView titleText;
    private TextView topTitleText;
    /**
     * Ticks since the last reset; onScanTick posts a result once this reaches 5.
     */
    int checkInCount = 0;
    BeaconManager beaconManager;
    boolean checkInFlag = false;
    /**
     * Set by markCheckedIn and read by onScanTick to choose between the connect and disconnect
     * events.
     */
    boolean isCheckIn = false;
    Region region;

    // The flag argument is ignored; the fragment is always marked as checked in.
    static boolean markCheckedIn(BeaconRangingFragment x0, boolean x1) {
        // Nothing in this class sets the flag back to false, so after one sighting every later
        // result is the connect event.
        x0.isCheckIn = true;
        return true;
    }

    // After five ticks, reports whether a beacon was seen.
    static void onScanTick(BeaconRangingFragment fragment) {
        // The count rises before the check, so the fifth call is the first to post (4 becomes 5,
        // and 5 >= 5); every later call posts again until the count is reset to 0.
        fragment.checkInCount++;
        if (Long.valueOf(fragment.checkInCount).longValue() >= 5L) {
            if (fragment.isCheckIn) {
                EventBus.getDefault().post(new LocationWizardConnectEvent("bluetoothIsConnect"));
                return;
            }
            EventBus.getDefault().post(new LocationWizardConnectEvent("bluetoothIsDisconnect"));
        }
    }

    /**
     * Same teardown as onStop: a RemoteException from stopping is only logged, and unbind runs
     * either way.
     */
    static void stopBeaconRanging(BeaconRangingFragment fragment) {
        try {
            fragment.beaconManager.stopRangingBeaconsInRegion(fragment.region);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        fragment.beaconManager.unbind(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's application must be an ShopApplication, or this cast throws.
        this.beaconManager = BeaconManager.getInstanceForApplication((ShopApplication) getActivity().getApplication());
        // The manager only recognises beacons that match a parser in this list, so this layout
        // decides which advertisements are ranged.
        this.beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        this.beaconManager.setBackgroundBetweenScanPeriod(SCAN_PERIOD_MS);
        // All three identifiers are null, so ranging is not limited to particular beacon IDs.
        this.region = new Region("myRangingUniqueId", null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.beacon_ranging_fragment_layout, container, false);
        this.subTitleText = (TextView) rootView.findViewById(R.id.sub_title_text);
        this.titleText = (TextView) rootView.findViewById(R.id.title_text_2);
        this.topTitleText = (TextView) rootView.findViewById(R.id.top_title_text);
        this.mFailText = (TextView) rootView.findViewById(R.id.m_fail_text);
        this.mActionButton = (Button) rootView.findViewById(R.id.m_action_button);
        this.mSuccessIcon = (ImageView) rootView.findViewById(R.id.m_success_icon);
        this.mFailIcon = (ImageView) rootView.findViewById(R.id.m_fail_icon);
        this.mProgressView = (LoadingView) rootView.findViewById(R.id.m_progress_view);
        Button button = this.mActionButton;
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        // The same colour value is used for both text states of the button and for the layered
        // background below.
        TintHelper.setTextColorStates((TextView) button, -1487478, -1487478);
        View findViewById = rootView.findViewById(R.id.beacon_ranging_fragment_id);
        ShopApplication.getAppResources();
        TintHelper.setLayerBackgroundColor(findViewById, R.id.beacon_ranging_fragment_id_2, -1487478);
        StrokeDrawable stroke = new StrokeDrawable(WHITE_COLOR, 15.0f, 15.0f, 8.0f);
        // setBackground exists from API 16; older platforms use setBackgroundDrawable, and both
        // text views share the one stroke drawable.
        if (Build.VERSION.SDK_INT >= 16) {
            this.subTitleText.setBackground(stroke);
            this.titleText.setBackground(stroke);
        } else {
            this.subTitleText.setBackgroundDrawable(stroke);
            this.titleText.setBackgroundDrawable(stroke);
        }
        addSubscription(TorlaNixApiClient.fetchMemberInfo().subscribe(new MemberInfoSubscriber3(this)));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isAdded guards the title update, which reads a string from the host activity.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(this.activity.getString(R.string.beacon_ranging_fragment_string), this.activity);
        }
        try {
            // If Bluetooth is available, the Timer runs ScanTimerTask2 at once and then every 1000
            // ms; otherwise the system enable-Bluetooth request is started with request code 0 and
            // onActivityResult takes over.
            if (BeaconManager.getInstanceForApplication(getActivity()).checkAvailability()) {
                this.mTimerTrigger = new Timer();
                this.mTimerTask = new ScanTimerTask2(this);
                this.mTimerTrigger.schedule(this.mTimerTask, 0, 1000);
            } else {
                startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 0);
            }
        } catch (RuntimeException e) {
            showState("fail");
            FragmentActivity activity = getActivity();
            String string = getString(R.string.beacon_ranging_fragment_string_5);
            String string2 = getString(R.string.beacon_ranging_fragment_string_4);
            String string3 = getString(R.string.activity_detail_observer_string_2);
            AlertDialog.Builder positiveButton = new AlertDialog.Builder(activity).setTitle(string).setMessage(string2).setPositiveButton(string3, null);
            positiveButton.show().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public final NavigationLevel getNavigationLevel() {
        return NavigationLevel.LevelZero;
    }

    /**
     * Same schedule as onActivityCreated: ScanTimerTask2 runs at once and then every 1000 ms.
     */
    private void startRanging() {
        this.mTimerTrigger = new Timer();
        this.mTimerTask = new ScanTimerTask2(this);
        this.mTimerTrigger.schedule(this.mTimerTask, 0, 1000);
    }

    /**
     * Runs whatever the request or result code, so any return from the Bluetooth request refreshes
     * member info, sets checkInFlag and starts the timer.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        addSubscription(TorlaNixApiClient.fetchMemberInfo().subscribe(new MemberInfoSubscriber3(this)));
        this.checkInFlag = true;
        startRanging();
    }

    /**
     * Removing the sticky copy keeps the next registerSticky in onStart from delivering the same
     * result again. Connect shows success and wires the action button; disconnect stops ranging,
     * unbinds, shows failure and keeps the dialog; any other status only clears checkInFlag.
     */
    public void onEventMainThread(LocationWizardConnectEvent event) {
        this.checkInFlag = false;
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getCurrentStatus().equals("bluetoothIsConnect")) {
            this.mIsConnected = true;
            showState("success");
            this.mActionButton.setOnClickListener(this.mOnClickListener);
        } else if (event.getCurrentStatus().equals("bluetoothIsDisconnect")) {
            try {
                this.beaconManager.stopRangingBeaconsInRegion(this.region);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            this.beaconManager.unbind(this);
            showState("fail");
            FragmentActivity activity = getActivity();
            String string = getString(R.string.beacon_ranging_fragment_string_6);
            String string2 = getString(R.string.beacon_ranging_fragment_string_3);
            String string3 = getString(R.string.activity_detail_observer_string_2);
            this.mAlertDialog = new AlertDialog.Builder(activity).setTitle(string).setMessage(string2).setPositiveButton(string3, null).show();
            this.mAlertDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Any String event marks the menu open, whatever its text; only "onSlidingMenuOpened" while a
     * timer exists also clears checkInFlag.
     */
    public void onEventMainThread(String event) {
        this.mIsSlidingMenuOpen = true;
        if (event.equals("onSlidingMenuOpened") && this.mTimerTrigger != null) {
            this.checkInFlag = false;
        }
    }

    public void onEventMainThread(SlidingMenuCloseEvent event) {
        this.mIsSlidingMenuOpen = false;
        // The count restarts only when no connection has been recorded and no disconnect dialog
        // has been shown, so a result already on screen is left in place.
        if (!(this.mIsConnected || this.mAlertDialog != null)) {
            this.checkInCount = 0;
            this.checkInFlag = true;
        }
    }

    private void showState(String state) {
        // The top title and progress view are hidden for every state; a state other than "success"
        // or "fail" shows nothing else.
        this.topTitleText.setVisibility(View.INVISIBLE);
        this.mProgressView.setVisibility(View.INVISIBLE);
        if (state.equals("success")) {
            this.mSuccessIcon.setVisibility(View.VISIBLE);
            this.mActionButton.setVisibility(View.VISIBLE);
        } else if (state.equals("fail")) {
            this.mFailIcon.setVisibility(View.VISIBLE);
            this.mFailText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mTimerTask is assigned together with mTimerTrigger, so checking the timer alone covers
        // both.
        if (this.mTimerTrigger != null) {
            this.mTimerTrigger.cancel();
            this.mTimerTask.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration delivers any pending sticky event at once, which the handlers then
        // remove.
        EventBus.getDefault().registerSticky(this);
        AnalyticsTracker.setScreenName2(getString(R.string.beacon_ranging_fragment_string_2));
        AnalyticsTracker.sendScreenView();
        // Resets only for an existing timer with the menu closed and no result recorded; without a
        // timer, as while the Bluetooth request is open, nothing is reset.
        if (!(this.mTimerTrigger == null || this.mIsSlidingMenuOpen || this.mAlertDialog != null || this.mIsConnected)) {
            this.checkInCount = 0;
            this.checkInFlag = true;
        }
        // Binding connects to the beacon service; onBeaconServiceConnect then installs the
        // notifier and starts ranging.
        this.beaconManager.bind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes onStart: unregisters from EventBus, stops ranging and unbinds; a RemoteException
        // from stopping is logged and unbind still runs.
        EventBus.getDefault().unregister(this);
        try {
            this.beaconManager.stopRangingBeaconsInRegion(this.region);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        this.beaconManager.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on every pause; onStart or a menu close may set it again.
        this.checkInFlag = false;
    }

    /**
     * Called by the manager once bind completes; the notifier is installed before ranging starts,
     * so the first ranging results already reach BeaconRangeNotifier3.
     */
    @Override
    public void onBeaconServiceConnect() {
        this.beaconManager.setRangeNotifier(new BeaconRangeNotifier3(this));
        try {
            this.beaconManager.startRangingBeaconsInRegion(this.region);
        } catch (RemoteException e) {
        }
    }

    /**
     * These BeaconConsumer methods delegate to the host activity, so they work only while the
     * fragment is attached and getActivity() is non-null.
     */
    @Override
    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        getActivity().unbindService(conn);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection conn, int mode) {
        return getActivity().bindService(intent, conn, mode);
    }

    enum Proximity {
        Unknown,
        Immediate,
        Near,
        Far
    }
}
