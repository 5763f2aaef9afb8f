/*
 * Gets the device's Google Play advertising ID and limit-ad-tracking flag, and also builds
 * fragment transactions for a host activity. The static fetch binds to the Play services
 * advertising ID service. An AdServiceConnection hands the binder from the connection callback to
 * the waiting thread through a one-slot queue. An AdvertisingIdServiceProxy then reads both values
 * with raw binder transactions, and the service is unbound afterward. The instance side is a
 * chained builder: the constructor stores the activity and an animation map, the setters fill tag,
 * fragment and back-stack mode, and commit turns them into one transaction on R.id.container.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.CrmShopMemberCardData;
import com.torlanix.data.model.memberzone.MemberCardInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class AdvertisingIdFragment {
    public String tag;
    public FragmentActivity activity;
    public AnimationTransitions animations;
    public HashMap<String, Integer> animationResources;
    public boolean backStackEnabled;
    public Fragment fragment;

    /**
     * Carries the two values read from the service back to the caller; the fields are
     * package-private, so only code in this package reads them.
     */
    public static class AdIdInfo {
        String advertisingId;
        boolean limitAdTracking;

        AdIdInfo(String id, boolean isLatEnabled) {
            this.advertisingId = id;
            this.limitAdTracking = isLatEnabled;
        }

        public AdIdInfo() {
        }

        /**
         * Returns true when the tier's level equals the smallest Level in the card list: levels 3,
         * 1, 2 with a tier at 1 give true, and a tier at 2 gives false. With a null or empty list,
         * minLv stays Integer.MAX_VALUE, so the result is true only for a tier at that level. A
         * null tier throws NullPointerException.
         */
        public static boolean isLowestMemberLevel(CrmMemberTier crmMemberTier, CrmShopMemberCardData cardData) {
            int lv = crmMemberTier.MemberCardLevel;

            int minLv = Integer.MAX_VALUE;

            if (cardData != null && cardData.MemberCardList != null) {
                for (MemberCardInfo info : cardData.MemberCardList) {
                    if (info.Level < minLv) {
                        minLv = info.Level;
                    }
                }
            }
            return lv == minLv;
        }
    }

    public AdvertisingIdFragment() {
    }

    /**
     * Reads the Google Play advertising ID and the limit-ad-tracking flag
     * from the Play services advertising ID service. Must not run on the main thread.
     * @param context
     * @return String @advertisingId, @limitAdTracking
     * @throws Exception
     */
    public static AdIdInfo fetchAdvertisingIdInfo(Context context) throws Exception {
        // The method later blocks until the service connects, and ServiceConnection callbacks
        // arrive on the main thread, so waiting there would never return.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }

        try {
            // Requires the Play Store package; getPackageInfo throws NameNotFoundException when it
            // is absent, and the catch passes that exception on unchanged.
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            throw e;
        }

        AdServiceConnection connection = new AdServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // BIND_AUTO_CREATE starts the service if needed; a false return means no binding exists,
        // so the method fails before waiting on a binder that will never come.
        boolean connected = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!connected) {
            throw new IOException("Google Play connection failed");
        }
        try {
            // The flag marks that this connection's binder has been claimed; claiming it a second
            // time on the same connection throws.
            if (connection.connected) {
                throw new IllegalStateException();
            }
            connection.connected = true;
            // Blocks with no timeout until onServiceConnected queues the binder; an interrupt
            // throws InterruptedException, and the finally block still unbinds.
            IBinder binder = connection.binderQueue.take();
            AdvertisingIdServiceProxy adIdServiceProxy = new AdvertisingIdServiceProxy(binder);
            String advertisingId = adIdServiceProxy.getAdvertisingId();
            // The true argument is sent to the service as the int 1.
            boolean limitAdTracking = adIdServiceProxy.isLimitAdTrackingEnabled(true);
            return new AdIdInfo(advertisingId, limitAdTracking);

        } catch (Exception exception) {
            throw exception;
        } finally {
            // Runs on success and on every failure after a successful bind, so the binding never
            // outlives this call.
            context.unbindService(connection);
        }
    }

    public AdvertisingIdFragment(FragmentActivity activity) {
        this.activity = activity;
        this.backStackEnabled = false;
        this.animations = new AnimationTransitions();
        // Back-stack mode starts off, so a commit without addToBackStack clears the stack; the
        // four anim resources become the entries that commit looks up by key.
        this.animationResources = AnimationTransitions.buildTransitionMap(R.anim.advertising_id_fragment_anim_2, R.anim.advertising_id_fragment_anim_3, R.anim.advertising_id_fragment_anim, R.anim.advertising_id_fragment_anim_4);
    }

    public AdvertisingIdFragment setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public AdvertisingIdFragment setFragment(RxBaseFragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public AdvertisingIdFragment addToBackStack(boolean allowed) {
        this.backStackEnabled = true;
        return this;
    }

    public FragmentTransaction commit() {
        FragmentTransaction transition = this.activity.getSupportFragmentManager()
                .beginTransaction();

        // Custom animations are set only when all four keys exist; if any one is missing, the
        // transaction keeps its default transitions.
        if (animationResources != null && animationResources.containsKey(AnimationTransitions.enterAnim)
                && animationResources.containsKey(AnimationTransitions.leaveAnim)
                && animationResources.containsKey(AnimationTransitions.enterPopAnim)
                && animationResources.containsKey(AnimationTransitions.leavePopAnim)) {
            transition.setCustomAnimations(animationResources.get(AnimationTransitions.enterAnim),
                    animationResources.get(AnimationTransitions.leaveAnim),
                    animationResources.get(AnimationTransitions.enterPopAnim),
                    animationResources.get(AnimationTransitions.leavePopAnim));
        }

        // Replaces whatever is in R.id.container, so setFragment must have been called before
        // commit.
        transition.replace(R.id.container, this.fragment);

        // With the back stack on, the transaction is recorded under tag so Back reverses it.
        // Otherwise popBackStackImmediate with a null name and POP_BACK_STACK_INCLUSIVE pops every
        // entry first, which leaves the new fragment at the root.
        if (backStackEnabled) {
            transition.addToBackStack(tag);
        } else {
            this.activity.getSupportFragmentManager()
                    .popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // Allows committing after the activity has saved its state without throwing, at the cost
        // that this change may be missing if that saved state is restored.
        transition.commitAllowingStateLoss();
        return transition;
    }

    /**
     * Each call writes the service's interface token and then sends a transaction code: 1 for the
     * ID and 2 for the flag. reply.readException rethrows any error the service reported before
     * the result is read.
     */
    static final class AdvertisingIdServiceProxy
            implements IInterface {

        private IBinder binder;

        public AdvertisingIdServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getAdvertisingId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.binder.transact(0x1, data, reply, 0x0);
                reply.readException();
                String id = reply.readString();
                return id;
            } finally {
                // Both parcels go back to the pool in finally, whether the transaction succeeds or
                // throws.
                reply.recycle();
                data.recycle();
            }
        }

        public final boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean limitAdTracking;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(1);
                this.binder.transact(0x2, data, reply, 0x0);
                reply.readException();
                // Any nonzero int means tracking is limited: 1 gives true and 0 gives false.
                limitAdTracking = 0 != reply.readInt();
                return limitAdTracking;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    /**
     * Bridges the main-thread connection callback to the worker thread that called
     * fetchAdvertisingIdInfo; the queue's capacity of 1 holds the single binder that is expected.
     */
    final static class AdServiceConnection implements ServiceConnection {
        boolean connected;
        final LinkedBlockingQueue<IBinder> binderQueue;

        private AdServiceConnection() {
            this.connected = false;
            this.binderQueue = new LinkedBlockingQueue<>(0x1);
        }

        public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                // put blocks only if a binder is already queued; if it is interrupted, the binder
                // is dropped and the waiting thread keeps waiting.
                this.binderQueue.put(binder);
            } catch (InterruptedException e) {
            }
        }

        /**
         * Disconnection is ignored; the fetch uses the binder it already took and fails through
         * RemoteException if the service is gone.
         */
        public final void onServiceDisconnected(ComponentName name) {
        }
    }
}
