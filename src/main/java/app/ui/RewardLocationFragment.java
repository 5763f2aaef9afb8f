/*
 * Shows a reward's activity name, image and member barcode, and uses Bluetooth beacon ranging to
 * check whether the user is near a location. Beacon setup happens in onCreate, binding in onStart
 * and teardown in onStop, and a one-second Timer starts once Bluetooth is found available.
 * countScanTick and the EventBus handlers share missedScanCount, needsRescan, beaconReady and
 * bluetoothConnected. After five ticks countScanTick posts a connect or disconnect event, and on
 * disconnect the handler stops ranging and shows a dialog. A background task draws the barcode,
 * and a GenBarCodeEvent puts it on screen.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.torlanix.event.ErrorHandle;
import com.torlanix.event.GenBarCodeEvent;
import com.torlanix.event.LocationWizardConnectEvent;
import com.torlanix.event.SlidingMenuCloseEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import de.greenrobot.event.EventBus;

import java.util.Timer;


import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;

public class RewardLocationFragment extends RxBaseFragment implements BeaconConsumer {

    /**
     * Pause between background scans, in milliseconds (5 seconds), handed to the beacon manager.
     */
    private static final long backgroundScanPeriod = 5000L;

    TextView headerLabel;
    TextView descriptionText;

    private ImageView activityImage;
    private View barcodeContainer;
    private ImageView barcodeImage;
    private TextView barcodeLabel;

    private TextView activityNameText;
    TextView statusText;
    TextView actionText;
    private String activityName;
    private String activityImageUrl;
    private String barcodeType;
    private String barcodeValue;
    private View dividerView;
    private AlertDialog bluetoothDialog;

    private Timer scanTimer;
    private ScanTimerTask scanTask;

    /**
     * Colour passed to the StrokeDrawable set behind the header and description labels.
     */
    private static final int placeholderColor = Color.parseColor("#D8D8D8");
    private boolean slidingMenuOpened;
    BeaconManager beaconManager;
    Region beaconRegion;
    /**
     * Ticks counted by countScanTick; onStart and the menu-close handler reset it to 0, so
     * reporting waits another five ticks.
     */
    int missedScanCount = 0;
    /**
     * Set once a connect event arrives; while it is true, onStart and the menu-close handler leave
     * the scan state alone.
     */
    private boolean bluetoothConnected = false;
    int activityId;
    /**
     * Set after the Bluetooth prompt returns, on start and on menu close; cleared on pause, on
     * menu open and whenever a connect or disconnect result arrives.
     */
    boolean needsRescan = false;
    /**
     * Read by countScanTick to choose between the connect and the disconnect event.
     */
    boolean beaconReady = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The manager is one per application, so the parser and scan period set here apply to
        // everything else that uses it.
        beaconManager = BeaconManager.getInstanceForApplication((ShopApplication) getActivity().getApplication());
        // In AltBeacon layout syntax, m gives the bytes to match, each i an identifier field and p
        // the signal-power byte.
        beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        beaconManager.setBackgroundBetweenScanPeriod(backgroundScanPeriod);

        // Null identifiers make the region match any beacon the registered parsers recognise.
        beaconRegion = new Region("myRangingUniqueId", null, null, null);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_reward_location, container, false);

        headerLabel = (TextView) view.findViewById(R.id.reward_location_header_label);
        descriptionText = (TextView) view.findViewById(R.id.reward_location_description_text);

        activityImage = (ImageView) view.findViewById(R.id.reward_location_activity_image);
        barcodeContainer = view.findViewById(R.id.reward_location_barcode_container);
        barcodeImage = (ImageView) view.findViewById(R.id.reward_location_barcode_image);
        barcodeLabel = (TextView) view.findViewById(R.id.reward_location_barcode_label);

        activityNameText = (TextView) view.findViewById(R.id.reward_location_activity_name);
        statusText = (TextView) view.findViewById(R.id.reward_location_location_status_text);
        actionText = (TextView) view.findViewById(R.id.reward_location_action_text);
        dividerView = view.findViewById(R.id.reward_location_divider);

        TintHelper.setDefaultBackground(dividerView, -1487478);
        TintHelper.tintTextBackground(actionText, -55472, -55472);


        // A single drawable instance serves as the background of both labels.
        StrokeDrawable strokeDrawable = new StrokeDrawable(placeholderColor, 15.0F, 10.0F, 5.0F);
        // setBackground exists only from API 16; older releases use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            headerLabel.setBackground(strokeDrawable);
            descriptionText.setBackground(strokeDrawable);
        } else {
            headerLabel.setBackgroundDrawable(strokeDrawable);
            descriptionText.setBackgroundDrawable(strokeDrawable);
        }
        // Member info is fetched each time the view is created; the base class unsubscribes it in
        // onStop.
        addSubscription(TorlaNixApiClient.fetchMemberInfo().subscribe(new MemberInfoSubscriber(this)));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title is set only while the fragment is attached, so activity can be used.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(activity.getString(R.string.location_wizard_title), activity);
        }

        Bundle arguments = getArguments();

        // The caller must supply arguments; without them getArguments returns null and these reads
        // throw.
        activityName = arguments.getString("reward.location.activity.name");
        activityImageUrl = arguments.getString("reward.location.activity.imgurl");
        barcodeValue = arguments.getString("reward.location.barcode");
        barcodeType = arguments.getString("reward.location.barcode.type");
        activityId = arguments.getInt("reward.location.activity.id");
        try {
            // If Bluetooth is off, the system enable prompt opens and scanning starts from
            // onActivityResult; if it is on, the timer starts at once.
            if (!BeaconManager.getInstanceForApplication(getActivity()).checkAvailability()) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 0);
            } else {
                startScanTimer();
            }
        } catch (RuntimeException e) {
            new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.location_wizard_bluetooth_dialog_error))
                    .setMessage(getString(R.string.location_wizard_bluetooth_dialog_error_message))
                    .setPositiveButton(getString(R.string.ok_1), new ErrorTextClickListener(this)).show()
                    .setCanceledOnTouchOutside(false);
        }

        // The barcode is drawn only when both value and type were passed; the type must name a
        // ZXing BarcodeFormat in any case, e.g. qr_code becomes QR_CODE, or valueOf throws
        // IllegalArgumentException.
        if (barcodeValue != null && barcodeType != null) {
            BarcodeFormat format = BarcodeFormat.valueOf(barcodeType.toUpperCase());
            int width = AppUtil.getScreenWidth();
            // The height is 200 dp in pixels, e.g. 400 px at density 2.0, and the width is the
            // full screen width.
            int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, ShopApplication.getAppResources().getDisplayMetrics()));
            BarcodeBitmapTask barcodeBitmapTask = new BarcodeBitmapTask(width, height, format);
            barcodeBitmapTask.execute(barcodeValue);
        }
        activityNameText.setText(activityName);
        ImageLoader2.getInstance(getActivity()).load("https:" + activityImageUrl, activityImage);

        actionText.setOnClickListener(new RewardPointClickListener(this));
    }

    private void startScanTimer() {
        // Each call cancels any earlier timer before replacing scanTimer, so only one timer runs.
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTask.cancel();
        }
        scanTimer = new Timer();
        scanTask = new ScanTimerTask(this);
        // The first run has no delay, and later runs follow every 1000 ms.
        scanTimer.schedule(scanTask, 0, 1000L);
    }

    /**
     * A RemoteException from stopping is printed and the manager is still unbound.
     */
    void stopRanging() {
        try {
            beaconManager.stopRangingBeaconsInRegion(beaconRegion);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        beaconManager.unbind(this);
    }

    /**
     * Counts timer ticks; from the fifth tick on, reports whether a beacon has been seen.
     */
    void countScanTick() {
        missedScanCount++;
        // Nothing here resets the count, so once it reaches 5 an event is posted on every later
        // tick until onStart or the menu-close handler resets it.
        if (missedScanCount >= 5) {
            if (beaconReady) {
                EventBus.getDefault().post(new LocationWizardConnectEvent("bluetoothIsConnect"));
                return;
            }
            EventBus.getDefault().post(new LocationWizardConnectEvent("bluetoothIsDisconnect"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        addSubscription(TorlaNixApiClient.fetchMemberInfo().subscribe(new MemberInfoSubscriber(this)));
        needsRescan = true;
        startScanTimer();
    }

    /****
     * bluetooth connected or disconnected
     */
    public void onEventMainThread(LocationWizardConnectEvent locationWizardEvent) {
        // Any connect or disconnect result clears the rescan flag.
        needsRescan = false;
        // removeStickyEvent drops the event if EventBus holds it as sticky, so a later register
        // does not deliver it again.
        EventBus.getDefault().removeStickyEvent(locationWizardEvent);
        // Only the two exact strings posted by countScanTick are handled; any other status changes
        // nothing else.
        if (locationWizardEvent.getCurrentStatus().equals("bluetoothIsConnect")) {
            bluetoothConnected = true;
        } else if (locationWizardEvent.getCurrentStatus().equals("bluetoothIsDisconnect")) {
            // Ranging stops and the service unbinds before the dialog opens; bluetoothDialog is
            // then non-null, which makes onStart and the menu-close handler skip their reset.
            try {
                beaconManager.stopRangingBeaconsInRegion(beaconRegion);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            beaconManager.unbind(this);
            bluetoothDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.location_wizard_dialog_dismiss_title))
                    .setMessage(getString(R.string.location_wizard_dialog_dismiss_message))
                    .setPositiveButton(getString(R.string.ok_1), null).show();
            bluetoothDialog.setCanceledOnTouchOutside(false);
            statusText.setText(getString(R.string.location_wizard_bluetooth_disconnect));
        }
    }


    /**
     * Any String event marks the menu open, and only onSlidingMenuOpened with an existing timer
     * also clears needsRescan.
     */
    public void onEventMainThread(String event) {
        slidingMenuOpened = true;
        if (event.equals("onSlidingMenuOpened")) {
            if (scanTimer != null) {
                needsRescan = false;
            }
        }
    }

    /**
     * Counting restarts only if no connect result and no disconnect dialog has occurred yet.
     */
    public void onEventMainThread(SlidingMenuCloseEvent e) {
        slidingMenuOpened = false;
        if (!bluetoothConnected && bluetoothDialog == null) {
            missedScanCount = 0;
            needsRescan = true;
        }
    }


    enum Proximity {

        Unknown, Immediate, Near, Far
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling both timer and task stops further ticks once the fragment is destroyed.
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTask.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop confine event delivery to the started
        // state.
        EventBus.getDefault().register(this);
        // The reset needs a timer to exist, the menu closed, no disconnect dialog and no connect
        // result.
        if (scanTimer != null && !slidingMenuOpened && bluetoothDialog == null && !bluetoothConnected) {
            missedScanCount = 0;
            needsRescan = true;
        }
        // Binding makes the library start its service, and onBeaconServiceConnect runs once it
        // connects.
        beaconManager.bind(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
        // Ranging stops and the manager unbinds on every stop, pairing with the bind in onStart.
        try {
            beaconManager.stopRangingBeaconsInRegion(beaconRegion);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        beaconManager.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing clears the rescan flag until onStart or a handler sets it again.
        needsRescan = false;
    }

    @Override
    public void onBeaconServiceConnect() {
        // The notifier is installed before ranging starts so that the first ranging results reach
        // it.
        beaconManager.setRangeNotifier(new BeaconRangeNotifier(this));

        try {
            beaconManager.startRangingBeaconsInRegion(beaconRegion);
        } catch (RemoteException e) {
        }
    }

    @Override
    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    @TargetApi(16)
    public void onEventMainThread(GenBarCodeEvent event) {
        // A null bitmap leaves the barcode area unchanged.
        if (event.getBitmap() != null) {
            barcodeLabel.setText(event.getInput());
            barcodeContainer.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                barcodeImage.setBackground(null);
                barcodeImage.setBackground(new BitmapDrawable(event.getBitmap()));
            } else {
                barcodeImage.setBackgroundDrawable(null);
                barcodeImage.setBackgroundDrawable(new BitmapDrawable(event.getBitmap()));
            }
        }

    }

    public void onEventMainThread(ErrorHandle error) {
        // Any ErrorHandle event hides the barcode area and shows a long toast.
        barcodeContainer.setVisibility(View.GONE);
        Toast.makeText(getActivity(), "會員條碼錯誤", Toast.LENGTH_LONG).show();
    }

    @Override
    public void unbindService(ServiceConnection serviceConnection) {
        getActivity().unbindService(serviceConnection);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
        return getActivity().bindService(intent, serviceConnection, i);
    }
}
