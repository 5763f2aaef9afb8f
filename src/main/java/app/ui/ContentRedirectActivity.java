package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.memberzone.CrmMemberTierData;
import com.torlanix.data.model.memberzone.CrmShopMemberCard;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.ShippingStatus;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * The member zone (a fragment, opened for logged-in members from the side bar's login card and
 * links). It loads the member's VIP data, tier, member card, shipping status and the open-card and
 * birthday gift states, and lists the trades row (MemberZoneData) and then the member zone tiles
 * (VipMemberTierInfo); a tapped tile is handled by ECouponStatusClickListener. The toolbar offers
 * logging out.
 */
public class ContentRedirectActivity extends RxBaseFragment {

    private static final int MENU_LOGOUT = 1;

    /** The loaded replies the tiles act on; each stays null until its request has answered. */
    final ResultHolder resultHolder = new ResultHolder();
    /** Receives the root view of the member card row when the adapter creates it. */
    final ViewHolderBinder binder = new ViewHolderBinder();

    private RecyclerView recyclerView;
    private ViewHolderAdapter<VipMemberTierInfo> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.recyclerView = new RecyclerView(inflater.getContext());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        this.adapter = new ViewHolderAdapter<>();
        this.adapter.binder = this.binder;
        this.adapter.registerViewType(VipMemberTierInfo.class, VipMemberViewHolder.class,
                R.layout.member_zone_tier_item, new ECouponStatusClickListener(this));
        this.adapter.registerViewType(MemberZoneData.class, MemberZoneTradesViewHolder.class, R.layout.member_zone_trades_item, null);
        this.recyclerView.setAdapter(this.adapter);
        // Shows the tiles that need no replies at once; each reply then rebuilds the whole list.
        showTiles();
        return this.recyclerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The token is read once per start and shared by both gift status requests.
        String token = CouponUtils.getToken();
        // The six requests answer in any order; each fills its own field, so arrival order does
        // not matter.
        addSubscription(TorlaNixApiClient.fetchVipInfo(630, true).subscribe(new ResultSubscriber(this, ResultSubscriber.VIP)));
        addSubscription(TorlaNixApiClient.fetchCrmMemberTier(630).subscribe(new ResultSubscriber(this, ResultSubscriber.TIER)));
        addSubscription(TorlaNixApiClient.fetchCrmShopMemberCardInfo(630).subscribe(new ResultSubscriber(this, ResultSubscriber.CARD)));
        addSubscription(TorlaNixApiClient.fetchOpenCardPresentStatus(630, token).subscribe(new ResultSubscriber(this, ResultSubscriber.OPEN_CARD)));
        addSubscription(TorlaNixApiClient.fetchBirthdayPresentStatus(630, token).subscribe(new ResultSubscriber(this, ResultSubscriber.BIRTHDAY)));
        addSubscription(TorlaNixApiClient.fetchShippingStatusForUser(630).subscribe(new ResultSubscriber(this, ResultSubscriber.SHIPPING)));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menu.add(Menu.NONE, MENU_LOGOUT, Menu.NONE, "登出").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any other item goes to the superclass.
        if (menuItem.getItemId() == MENU_LOGOUT) {
            new AlertDialog.Builder(getContext())
                    .setMessage("確定要登出嗎？")
                    .setPositiveButton(R.string.ok, new NavigateToMemberZoneListener(this))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Rebuilds the tiles from what has loaded: the trades row first once the VIP data is in (its
     * shipping counts once that status is in too), the gift tiles only while their gift can be
     * taken, the tier tile once tier and card are known, and changing the password only for
     * members who log in with the shop's own account.
     */
    final void showTiles() {
        // A reply arriving before onCreateView has made the adapter is kept in the holder and
        // shown on the next rebuild.
        if (this.adapter == null) {
            return;
        }
        ResultHolder results = this.resultHolder;
        ArrayList<Object> tiles = new ArrayList<>();
        // The trades row is added only once VIP data is in; shipping counts stay null until that
        // status also arrives.
        if (results.vipResult != null && results.vipResult.getDatum() != null) {
            MemberZoneData trades = new MemberZoneData();
            trades.vipMemberData = results.vipResult.getDatum();
            trades.tradesInfo = trades.vipMemberData.getTradesInfo();
            // Shipping status can arrive before or after the VIP data; whichever comes second
            // fills the row.
            trades.shippingStatus = results.shippingResult == null ? null : results.shippingResult.Data;
            tiles.add(trades);
        }
        // The tier tile needs both the tier and the card replies, but it shows only the tier data.
        if (results.tierResult != null && results.tierResult.Data != null
                && results.cardResult != null && results.cardResult.Data != null) {
            // List order is display order, so the tier tile comes before the TIER_1 tile despite
            // the level names.
            VipMemberTierInfo tier = new VipMemberTierInfo(VipMemberTierInfo.TierLevel.TIER_6);
            tier.tier = results.tierResult.Data;
            tiles.add(tier);
        }
        VipMemberTierInfo profileGift = new VipMemberTierInfo(VipMemberTierInfo.TierLevel.TIER_1);
        // Set even while the VIP reply is still null, so the tile must handle missing member data.
        profileGift.memberData = results.vipResult;
        tiles.add(profileGift);
        // A gift tile shows only while the server allows taking that gift; a null status or data
        // hides it.
        if (isPresentAvailable(results.couponResult)) {
            tiles.add(new VipMemberTierInfo(VipMemberTierInfo.TierLevel.TIER_2));
        }
        if (isPresentAvailable(results.shopResult)) {
            tiles.add(new VipMemberTierInfo(VipMemberTierInfo.TierLevel.TIER_3));
        }
        tiles.add(new VipMemberTierInfo(VipMemberTierInfo.TierLevel.TIER_4));
        VipMemberTierInfo profile = new VipMemberTierInfo(VipMemberTierInfo.TierLevel.TIER_5);
        profile.memberData = results.vipResult;
        tiles.add(profile);
        tiles.add(new VipMemberTierInfo(VipMemberTierInfo.TierLevel.TIER_7));
        tiles.add(new VipMemberTierInfo(VipMemberTierInfo.TierLevel.TIER_9));
        // Changing the password is offered only to members who log in with the shop's own account.
        if (LoginSessionManager2.getInstance().getLoginType() == LoginType.Torlanix) {
            tiles.add(new VipMemberTierInfo(VipMemberTierInfo.TierLevel.TIER_10));
        }
        tiles.add(new VipMemberTierInfo(VipMemberTierInfo.TierLevel.TIER_8));
        // Replaces the whole list each time, so no tile from an earlier build is left behind.
        this.adapter.replaceItems(tiles);
    }

    private static boolean isPresentAvailable(PresentStatus status) {
        return status != null && status.Data != null && status.Data.EnablePresentBtn;
    }

    /** The replies the member zone tiles use. */
    static final class ResultHolder {
        /** Open-card gift. */
        PresentStatus couponResult;
        /** Birthday gift. */
        PresentStatus shopResult;
        VipMemberDataRoot vipResult;
        CrmMemberTierData tierResult;
        CrmShopMemberCard cardResult;
        ShippingStatus shippingResult;
    }

    /** Holds the member card row's root view once it exists. */
    public static final class ViewHolderBinder {
        public View view;
    }

    /** Stores one reply in the result holder and shows the tiles again. */
    static final class ResultSubscriber extends BaseSubscriber<Object> {
        static final int VIP = 0;
        static final int TIER = 1;
        static final int CARD = 2;
        static final int OPEN_CARD = 3;
        static final int BIRTHDAY = 4;
        static final int SHIPPING = 5;

        private ContentRedirectActivity fragment;
        private int kind;

        ResultSubscriber(ContentRedirectActivity fragment, int kind) {
            this.fragment = fragment;
            this.kind = kind;
        }

        @Override
        public final void onNext(Object result) {
            ResultHolder holder = this.fragment.resultHolder;
            switch (this.kind) {
                case VIP:
                    holder.vipResult = (VipMemberDataRoot) result;
                    break;
                case TIER:
                    holder.tierResult = (CrmMemberTierData) result;
                    break;
                case CARD:
                    holder.cardResult = (CrmShopMemberCard) result;
                    break;
                case OPEN_CARD:
                    holder.couponResult = (PresentStatus) result;
                    break;
                case SHIPPING:
                    holder.shippingResult = (ShippingStatus) result;
                    break;
                // BIRTHDAY has no case of its own and is handled here; any new kind needs its own
                // case above.
                default:
                    holder.shopResult = (PresentStatus) result;
                    break;
            }
            // Rebuilds after every reply, so the tiles grow as answers come in.
            this.fragment.showTiles();
        }
    }
}
