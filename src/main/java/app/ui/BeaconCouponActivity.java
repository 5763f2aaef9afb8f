/*
 * Screen that collects a coupon through nearby beacons: it reads the coupon ids and title from the
 * launching intent, ranges beacons through the application-wide BeaconManager and schedules a
 * RangingTimerTask every second. Lifecycle callbacks drive the beacon service: onStart binds it
 * unless already connected, onBeaconServiceConnect installs the range notifier and starts ranging,
 * and onStop stops ranging and unbinds. A LocationWizardConnectEvent ends the timer and switches
 * the screen to success or failure through showState. The connected flag and the stored disconnect
 * dialog decide whether later starts bind or rescan. Static helpers take the activity as an
 * argument, and several act on its fields.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.event.LocationWizardConnectEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.Timer;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;

public class BeaconCouponActivity extends app.ui.RxActivity implements BeaconConsumer {

    /**
     * Parsed once and used as the colour of the StrokeDrawable behind the two id labels.
     */
    private static final int WHITE = Color.parseColor("#FFFFFF");
    private TextView statusView;
    RelativeLayout bottomBar;
    private ImageView errorIcon;
    private TextView titleView;
    private TextView hintView;
    TextView leftLabel;
    TextView rightLabel;
    private Button confirmButton;
    private CouponListView couponListView;
    BeaconManager beaconManager;
    Region region;
    int couponUserId;
    int couponId;
    /**
     * Holds only the disconnect alert; once it is set, onRestart no longer restarts the scan.
     */
    private AlertDialog dialog;
    /**
     * Created together with scanTask wherever it is assigned, so a non-null scanTimer means
     * scanTask is set too, and the two are always cancelled as a pair.
     */
    Timer scanTimer;
    /**
     * Reset to 0 by onRestart; isRetryLimitReached treats 5 or more as the limit.
     */
    int retryCount = 0;
    /**
     * Set only by the connect event; it gates binding in onStart, the exit confirmation in
     * onBackPressed and rescanning in onRestart.
     */
    private boolean connected = false;
    boolean rangingStarted = false;
    RangingTimerTask scanTask;

    /**
     * True once retryCount reaches 5; for example 4 gives false and 5 gives true.
     */
    static boolean isRetryLimitReached(BeaconCouponActivity activity) {
        return Long.valueOf(activity.retryCount) >= 5L;
    }

    /**
     * The message is a formatted string with value inserted into it, and the OK button is handled
     * by ResultDialogListener.
     */
    static void showResultDialog(BeaconCouponActivity activity, String value) {
        String title = activity.getString(2131296446);
        String msg = activity.getString(2131296445, value);
        String btnMsg = activity.getString(R.string.ok);
        ResultDialogListener listener = new ResultDialogListener(activity);
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setPositiveButton(btnMsg, listener).show();
    }

    /**
     * No null check on scanTask is needed, because it is assigned in the same places as scanTimer.
     */
    static void stopScan(BeaconCouponActivity activity) {
        if (activity.scanTimer != null) {
            activity.scanTimer.cancel();
            activity.scanTask.cancel();
        }
    }

    /**
     * Confirmation with no title; cancel only dismisses the dialog, while OK goes to
     * SubscribeDialogListener.
     */
    static void showConfirmDialog(BeaconCouponActivity activity) {
        String msg = activity.getString(2131296437);
        String cancel = activity.getString(R.string.cancel);
        String ok = activity.getString(R.string.ok);
        SubscribeDialogListener listener = new SubscribeDialogListener(activity);
        new AlertDialog.Builder(activity).setTitle(null).setMessage(msg).setNegativeButton(cancel, null)
                .setPositiveButton(ok, listener).show();
    }

    /**
     * Delegates to DialogHelper, with a FinishDialogClickListener on the button.
     */
    static void showMessageDialog(BeaconCouponActivity activity, String message) {
        DialogHelper.showMessageDialog(activity, activity.getString(2131296507), message, null,
                new FinishDialogClickListener(activity), null, null, null);
    }

    /**
     * Always sets rangingStarted to true and returns true.
     */
    static boolean markRangingStarted(BeaconCouponActivity activity, boolean started) {
        activity.rangingStarted = true;
        return true;
    }

    /**
     * A RemoteException while stopping is only logged, and the manager is unbound in either case.
     */
    static void stopRanging(BeaconCouponActivity activity) {
        try {
            activity.beaconManager.stopRangingBeaconsInRegion(activity.region);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        activity.beaconManager.unbind(activity);
    }

    /**
     * Widgets must be looked up before the availability check, because its failure path calls
     * showState, which touches them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_beacon_coupon);
        this.statusView = (TextView)this.findViewById(R.id.beaconProgressStatus);
        this.leftLabel = (TextView)this.findViewById(R.id.torlanix_beacon_coupon_id_label);
        this.rightLabel = (TextView)this.findViewById(R.id.torlanix_beacon_coupon_user_id_label);
        this.confirmButton = (Button)this.findViewById(R.id.confirm_text);
        this.bottomBar = (RelativeLayout)this.findViewById(R.id.beaconLabelLayout);
        this.titleView = (TextView)this.findViewById(R.id.beaconLabel);
        this.errorIcon = (ImageView)this.findViewById(R.id.errorIcon);
        this.hintView = (TextView)this.findViewById(R.id.noBluetooth);
        this.couponListView = (CouponListView)this.findViewById(R.id.coupon_in_shop);
        // One StrokeDrawable instance is shared as the background of both id labels.
        StrokeDrawable strokeDrawable = new StrokeDrawable(WHITE, 15.0f, 15.0f, 8.0f);

        // setBackground exists from API 16; older releases need setBackgroundDrawable.
        boolean isApiLevel16 = Build.VERSION.SDK_INT >= 16;
        if (isApiLevel16) {
            this.leftLabel.setBackground(strokeDrawable);
            this.rightLabel.setBackground(strokeDrawable);
        } else {
            this.leftLabel.setBackgroundDrawable(strokeDrawable);
            this.rightLabel.setBackgroundDrawable(strokeDrawable);
        }
        // The launching intent must carry an extras bundle; a missing int key yields 0 and a
        // missing title yields null.
        Bundle extras = getIntent().getExtras();
        couponId = extras.getInt("com.torlanix.coupon.id");
        couponUserId = extras.getInt("com.torlanix.user.coupon.id");
        String couponTitle = extras.getString("com.torlanix.coupon.title");
        titleView.setText(couponTitle);

        // If Bluetooth is unavailable, the system enable request starts with request code 0 and
        // scanning waits for onActivityResult; otherwise the task runs at once and then every 1000
        // ms.
        try {

            BeaconManager beaconManager = BeaconManager.getInstanceForApplication(this);
            if (!beaconManager.checkAvailability()) {
                Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                this.startActivityForResult(intent, 0);
            } else {
                this.scanTimer = new Timer();
                this.scanTask = new RangingTimerTask(this);
                this.scanTimer.schedule(this.scanTask, 0L, 1000L);
            }
        } catch (RuntimeException e) {
            this.showState("fail");
            String title = this.getString(R.string.beacon_error_no_type_unknown_title);
            String msg = this.getString(R.string.beacon_error_no_type_unknown);
            String btnMsg = this.getString(R.string.ok);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(btnMsg,null)
                    .show()
                    .setCanceledOnTouchOutside(false);
        }

        // The field is assigned here, after the availability check, and onStart binds it later in
        // the lifecycle.
        this.beaconManager = BeaconManager.getInstanceForApplication((ShopApplication)this.getApplication());
        this.beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        // Background scans pause 5000 ms between scan periods.
        this.beaconManager.setBackgroundBetweenScanPeriod(5000L);
        // All three identifiers are null, so the region matches beacons with any ids.
        this.region = new Region("myRangingUniqueId", null, null, null);

        Toolbar toolbar = (Toolbar)this.findViewById(R.id.torlanix_fragment_toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayOptions(16);
        ActionBarHelper.setCustomTitle(this.getString(R.string.torlanix_account_coupon_beacon), this);

        // The member-info request is registered through addSubscription, and its results go to
        // MemberInfoSubscriber2.
        this.addSubscription(TorlaNixApiClient.fetchMemberInfo().subscribe(new MemberInfoSubscriber2(this)));
        this.bottomBar.setOnLongClickListener(new LongClickListener2(this));
    }

    /**
     * Cancels any pending task so the Timer thread does not keep running after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(this.scanTimer != null) {
            this.scanTimer.cancel();
            this.scanTask.cancel();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration also delivers a LocationWizardConnectEvent that was posted before
        // this start.
        EventBus.getDefault().registerSticky(this);
        AnalyticsTracker.setScreenName2(this.getString(R.string.analytics_coupon_collect_beacon));
        AnalyticsTracker.sendScreenView();
        // After a successful connection the beacon service is not bound again.
        if(!this.connected) {
            this.beaconManager.bind(this);
        }

    }

    /**
     * A cancelled java.util.Timer or TimerTask cannot be scheduled again, so each start builds new
     * instances; the task runs immediately and then every second.
     */
    private void startScan() {
        this.scanTimer = new Timer();
        this.scanTask = new RangingTimerTask(this);
        this.scanTimer.schedule(this.scanTask, 0L, 1000L);
    }

    /**
     * Runs after the Bluetooth enable request whatever resultCode is, refreshing member info and
     * starting the scan.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.addSubscription(TorlaNixApiClient.fetchMemberInfo().subscribe(new MemberInfoSubscriber2(this)));
        this.startScan();
    }

    /**
     * Cancels the timer first, so no further ticks run whatever the status turns out to be.
     */
    public void onEventMainThread(LocationWizardConnectEvent event) {

        if(scanTimer != null) {
            scanTimer.cancel();
            scanTask.cancel();
        }

        // Removing the sticky event keeps it from being delivered again on the next start.
        EventBus.getDefault().removeStickyEvent(event);
        // Only these two exact status strings are handled; any other status stops the timer
        // without changing the screen.
        if(event.getCurrentStatus().equals("bluetoothIsConnect")) {
            this.showState("success");
            this.connected = true;
            this.confirmButton.setOnClickListener(new CloseClickListener(this));
        } else if(event.getCurrentStatus().equals("bluetoothIsDisconnect")) {
            try {
                beaconManager.stopRangingBeaconsInRegion(region);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            beaconManager.unbind(this);
            this.showState("fail");

            String title = this.getString(R.string.beacon_error_locationwizard_disconnect_title);
            String msg = this.getString(R.string.beacon_error_locationwizard_disconnect);
            String fallback = this.getString(R.string.ok);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            this.dialog = alertDialogBuilder
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(fallback, null)
                    .show();

            this.dialog.setCanceledOnTouchOutside(false);

        }
    }

    /**
     * The status view is hidden for any argument; only "success" and "fail" change other views.
     */
    void showState(String showSuccess) {
        this.statusView.setVisibility(View.INVISIBLE);
        if(showSuccess.equals("success")) {
            this.confirmButton.setVisibility(View.VISIBLE);
        } else if(showSuccess.equals("fail")) {
            this.couponListView.setVisibility(View.INVISIBLE);
            this.errorIcon.setVisibility(View.VISIBLE);
            this.hintView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The timer stops while the screen is paused; onRestart or onActivityResult start a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(this.scanTimer != null) {
            this.scanTimer.cancel();
            this.scanTask.cancel();
        }
    }

    /**
     * The notifier is installed before ranging starts, so the first results reach
     * BeaconRangeNotifier2; on a RemoteException ranging does not start.
     */
    @Override
    public void onBeaconServiceConnect() {

        this.beaconManager.setRangeNotifier(new BeaconRangeNotifier2(this));

        try {
            this.beaconManager.startRangingBeaconsInRegion(this.region);
        } catch (RemoteException e) {}
    }

    /**
     * Once connected, leaving needs confirmation through FinishActivityListener; before that the
     * screen closes at once.
     */
    @Override
    public void onBackPressed() {
        if(this.connected) {
            String message = this.getString(R.string.beacon_alert_exit);
            String fallback = this.getString(R.string.cancel);
            String fallback500 = this.getString(R.string.ok);
            FinishActivityListener listener = new FinishActivityListener(this);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            AlertDialog.Builder builder = alertDialogBuilder
                    .setMessage(message)
                    .setNegativeButton(fallback, null)
                    .setPositiveButton(fallback500, listener);
            builder.show();
        } else {
            this.finish();
        }

    }

    /**
     * Every stop unregisters from EventBus and releases the beacon service; onStart binds again
     * only while not connected.
     */
    @Override
    public void onStop() {

        super.onStop();
        EventBus.getDefault().unregister(this);
        try {
            this.beaconManager.stopRangingBeaconsInRegion(this.region);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        this.beaconManager.unbind(this);
    }

    /**
     * Restarts the timer with a fresh retry count, but only while not connected and before any
     * disconnect dialog has been shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!this.connected && this.dialog == null) {
            this.retryCount = 0;
            this.startScan();
        }

    }

    enum BeaconProximity {

        Unknown,
        Immediate,
        Near,
        Far
    }
}
