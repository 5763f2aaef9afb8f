/*
 * Click handler for the member-zone menu. Each tapped item carries a tier id, and the matching
 * branch opens the screen or dialog for that entry; tiers 1 to 4, and tier 5 when VIP data is
 * loaded, also log an analytics click. The coupon and discount-code entries read a source id and a
 * source type from the activity's cached results. Depending on the type, they open a coupon detail
 * page, a sale page, or a non-cancelable dialog offering to keep shopping or go to the market. The
 * other tiers open reward points, member settings, the member card, gifts, the member center or
 * messages, or start a password path chosen by login type. The dialog listeners created here
 * receive this object and reach the activity through fragment.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

final class ECouponStatusClickListener implements OnItemActionListener {
    /**
     * Package-visible so that the dialog listeners built here, such as
     * ShowMemberZoneClickListener, can reach the activity and its cached resultHolder.
     */
    final ContentRedirectActivity fragment;

    ECouponStatusClickListener(ContentRedirectActivity contentRedirectActivity) {

        fragment = contentRedirectActivity;
    }

    @Override
    public final void onItemAction(Object object, int i) {
        // The item must be a VipMemberTierInfo; any other type throws ClassCastException. tierId
        // is compared with == against each tier in turn, and an id that matches none of them
        // reaches a return that does nothing.
        VipMemberTierInfo vipMemberTierInfo = (VipMemberTierInfo) object;
        if (vipMemberTierInfo.tierId == VipMemberTierInfo.TierLevel.TIER_1) {
            AnalyticsTracker.trackUserEvent(fragment.getString(R.string.ga_member_zone), fragment.getString(R.string.ga_action_click), fragment.getString(R.string.ga_label_profile));

            // Tier 1 shows a dialog whose title is the profile-name string and whose message is
            // empty. Its button, ShowMemberZoneClickListener, opens member settings only when VIP
            // data is loaded.
            ErrorDialogFragment.Builder2 builder = new ErrorDialogFragment.Builder2(fragment.getActivity());
            builder.message = "";
            builder.title = builder.activity.getString(R.string.setting_btn_profile_name);
            builder.clickListener = new ShowMemberZoneClickListener(this);
            builder.show();
            return;


        } else if (vipMemberTierInfo.tierId == VipMemberTierInfo.TierLevel.TIER_2) {
            AnalyticsTracker.trackUserEvent(fragment.getString(R.string.ga_member_zone), fragment.getString(R.string.ga_action_click), fragment.getString(R.string.ga_label_coupon));
            FragmentActivity context;
            int id;
            // A SourceId that is null or not a number falls back to 0. For example, "12" gives 12,
            // while "abc" gives 0.
            try {
                id = Integer.valueOf(fragment.resultHolder.couponResult.Data.SourceId);
            } catch (NumberFormatException e) {
                new StringBuilder().append("NumberFormatException ").append(e);
                id = 0;
            }
            // The source type is compared with the enum's string form. A Coupon source opens the
            // coupon detail screen for this id, with shopTaking set to false.
            if (SourceType.Coupon.toString().equals(fragment.resultHolder.couponResult.Data.SourceType)) {
                context = fragment.getActivity();
                Bundle args = new Bundle();
                args.putInt("com.torlanix.coupon.couponId", id);
                args.putBoolean("com.torlanix.coupon.shopTaking", false);

                // The navigator opens CouponDetailFragment through the content-redirect action
                // with the slide-in-right and slide-out-left animations. The other screen-opening
                // branches follow the same pattern.
                TargetActivityNavigator navigator = new TargetActivityNavigator();
                navigator.targetClass = CouponDetailFragment.class;
                navigator.action = "com.torlanix.CONTENT_REDIRECT";
                navigator.enterAnim = R.anim.ec_slide_in_right;
                navigator.exitAnim = R.anim.ec_slide_out_left;
                navigator.extras = args;
                navigator.launch(context);


            } else if (SourceType.SalePage.toString().equals(fragment.resultHolder.couponResult.Data.SourceType)) {




                // A SalePage source opens the product detail for the id and marks it as coming
                // from the member zone.
                context = fragment.getActivity();
                DialogFactory.buildDetailLauncher(id, FragmentSource.FROM_MEMBER_ZONE)
                        .launch(context);


            } else {
                // Any other source type, including null, shows a dialog. Its positive button only
                // dismisses it, and its negative button goes to the market through
                // MarketRedirectListener.
                AlertDialogFragment.DialogParams dialogParams = new AlertDialogFragment.DialogParams(fragment.getActivity());
                dialogParams.message =
                        dialogParams.activity.getString(R.string.ba_coupon_available_error_message_back_to_product_page);

                dialogParams.positiveListener =
                        new DismissClickListener8(this);
                dialogParams.positiveButtonText =
                        dialogParams.activity.getString(R.string.continue_to_buy_btn_text);

                dialogParams.negativeListener =
                        new MarketRedirectListener(this);
                dialogParams.negativeButtonText =
                        dialogParams.activity.getString(R.string.ba_coupon_available_error_go_market);

                dialogParams.cancelable = false;

                dialogParams.show();
            }
            // Tier 2 ends here whichever of the three routes it took.
            return;
        } else if (vipMemberTierInfo.tierId == VipMemberTierInfo.TierLevel.TIER_3) {
            // Tier 3 routes exactly like tier 2, but reads shopResult instead of couponResult and
            // logs the discount-code label.
            AnalyticsTracker.trackUserEvent(fragment.getString(R.string.ga_member_zone), fragment.getString(R.string.ga_action_click), fragment.getString(R.string.ga_label_discount_code));
            FragmentActivity context;
            int id;
            try {
                // The same fallback applies here: a SourceId that is null or not numeric becomes
                // 0.
                id = Integer.valueOf(fragment.resultHolder.shopResult.Data.SourceId);
            } catch (NumberFormatException e) {
                new StringBuilder().append("NumberFormatException ").append(e);
                id = 0;
            }
            if (SourceType.Coupon.toString().equals(fragment.resultHolder.shopResult.Data.SourceType)) {
                context = fragment.getActivity();
                Bundle args = new Bundle();
                args.putInt("com.torlanix.coupon.couponId", id);
                args.putBoolean("com.torlanix.coupon.shopTaking", false);

                TargetActivityNavigator navigator = new TargetActivityNavigator();
                navigator.targetClass = CouponDetailFragment.class;
                navigator.action = "com.torlanix.CONTENT_REDIRECT";
                navigator.enterAnim = R.anim.ec_slide_in_right;
                navigator.exitAnim = R.anim.ec_slide_out_left;
                navigator.extras = args;
                navigator.launch(context);


                return;
            } else if (SourceType.SalePage.toString().equals(fragment.resultHolder.shopResult.Data.SourceType)) {
                context = fragment.getActivity();
                DialogFactory.buildDetailLauncher(id, FragmentSource.FROM_MEMBER_ZONE)
                        .launch(context);

            } else {
                AlertDialogFragment.DialogParams dialogParams = new AlertDialogFragment.DialogParams(fragment.getActivity());
                dialogParams.message =
                        dialogParams.activity.getString(R.string.ba_coupon_available_error_message_back_to_product_page);

                dialogParams.positiveListener =
                        new DismissClickListener8(this);
                dialogParams.positiveButtonText =
                        dialogParams.activity.getString(R.string.continue_to_buy_btn_text);

                dialogParams.negativeListener =
                        new MarketRedirectListener(this);
                dialogParams.negativeButtonText =
                        dialogParams.activity.getString(R.string.ba_coupon_available_error_go_market);

                dialogParams.cancelable = false;

                dialogParams.show();

            }
        } else {
            if (vipMemberTierInfo.tierId == VipMemberTierInfo.TierLevel.TIER_4) {
                AnalyticsTracker.trackUserEvent(fragment.getString(R.string.ga_member_zone), fragment.getString(R.string.ga_action_click), fragment.getString(R.string.ga_label_reward));
                // Tier 4 opens the reward points list with an empty extras bundle.
                FragmentActivity context = fragment.getActivity();
                Bundle args = new Bundle();
                TargetActivityNavigator navigator = new TargetActivityNavigator();
                navigator.targetClass = RewardPointListFragment.class;
                navigator.action = "com.torlanix.CONTENT_REDIRECT";
                navigator.enterAnim = R.anim.ec_slide_in_right;
                navigator.exitAnim = R.anim.ec_slide_out_left;
                navigator.extras = args;
                navigator.launch(context);
                return;
            } else if (vipMemberTierInfo.tierId == VipMemberTierInfo.TierLevel.TIER_5) {
                // If no VIP data is loaded, tier 5 does nothing at all, not even the analytics
                // call.
                if (fragment.resultHolder.vipResult != null) {
                    String statusType = fragment.resultHolder.vipResult.getDatum().getVipMember().getStatusTypeDef();
                    // Any non-null status other than Normal, compared without regard to case,
                    // counts as a member. This only chooses the analytics label; both cases open
                    // the settings screen.
                    boolean isMember = (statusType != null &&
                            !MemberLevel.Normal.label.equalsIgnoreCase(statusType)) ?
                            true : false;
                    if (isMember) {
                        AnalyticsTracker.trackUserEvent(fragment.getString(R.string.ga_member_zone), fragment.getString(R.string.ga_action_click), fragment.getString(R.string.ga_label_profile_set));


                    } else {
                        AnalyticsTracker.trackUserEvent(fragment.getString(R.string.ga_member_zone), fragment.getString(R.string.ga_action_click), fragment.getString(R.string.ga_label_profile_undo_set));
                    }
                    FragmentActivity context = fragment.getActivity();

                    TargetActivityNavigator navigator = new TargetActivityNavigator();
                    navigator.targetClass = MemberZoneSettingFragment.class;
                    navigator.action = "com.torlanix.CONTENT_REDIRECT";
                    navigator.enterAnim = R.anim.ec_slide_in_right;
                    navigator.exitAnim = R.anim.ec_slide_out_left;
                    navigator.launch(context);
                    return;


                }
            } else {
                if (vipMemberTierInfo.tierId == VipMemberTierInfo.TierLevel.TIER_6) {
                    // Tier 6 passes the cached tier and card data to the member card screen. Both
                    // results have to be loaded, because their Data fields are read directly.
                    DialogFactory.startMemberCard(fragment.getActivity(), fragment.resultHolder.tierResult.Data, fragment.resultHolder.cardResult.Data);
                    return;
                } else {
                    if (vipMemberTierInfo.tierId == VipMemberTierInfo.TierLevel.TIER_7) {
                        FragmentActivity context = fragment.getActivity();
                        Bundle args = new Bundle();
                        // Tier 7 opens the gift screen through TargetRedirectNavigator.create,
                        // with an empty extras bundle.
                        TargetRedirectNavigator navigator = TargetRedirectNavigator.create(MemberZoneGiftFragment.class);
                        navigator.extras = args;
                        navigator.launch(context);


                        return;
                    } else {
                        if (vipMemberTierInfo.tierId == VipMemberTierInfo.TierLevel.TIER_8) {
                            // Tier 8 opens the member center with no extra data.
                            DialogFactory.startMemberCenter(fragment.getActivity());
                            return;
                        } else {
                            if (vipMemberTierInfo.tierId == VipMemberTierInfo.TierLevel.TIER_9) {
                                FragmentActivity context = fragment.getActivity();

                                Bundle extras = new Bundle();
                                // Tier 9 opens the message screen through the same redirect
                                // navigator as tier 7.
                                TargetRedirectNavigator navigator = TargetRedirectNavigator.create(MessageFragment.class);
                                navigator.extras = extras;
                                navigator.launch(context);
                                return;


                            } else if (vipMemberTierInfo.tierId == VipMemberTierInfo.TierLevel.TIER_10) {
                                // Tier 10 depends on the session's login type. The app's own login
                                // type opens LoginFragment. Facebook and third-party logins each
                                // get a dialog built from the cant_reset_password strings with its
                                // own message. Any other login type does nothing.
                                if (LoginSessionManager2.getInstance().getLoginType().code == LoginType.Torlanix.code) {
                                    FragmentActivity context = fragment.getActivity();
                                    TargetActivityNavigator navigator = new TargetActivityNavigator();
                                    navigator.targetClass = LoginFragment.class;
                                    navigator.action = "com.torlanix.CONTENT_REDIRECT";
                                    navigator.enterAnim = R.anim.ec_slide_in_right;
                                    navigator.exitAnim = R.anim.ec_slide_out_left;
                                    navigator.extras = new Bundle();
                                    navigator.launch(context);
                                    return;

                                } else {
                                    if (LoginSessionManager2.getInstance().getLoginType().code == LoginType.Facebook.code) {
                                        new AlertDialog.Builder(fragment.getActivity())
                                                .setTitle(fragment.getString(R.string.dialog_manage_cant_reset_password_title))
                                                .setMessage(fragment.getString(R.string.dialog_manage_cant_reset_password_message_facebook))
                                                .setPositiveButton(fragment.getString(R.string.dialog_manage_cant_reset_password_dismiss), new DismissDialogListener3(this))
                                                .show();
                                        return;
                                    } else {
                                        if (LoginSessionManager2.getInstance().getLoginType().code == LoginType.ThirdParty.code) {
                                            new AlertDialog.Builder(fragment.getActivity())
                                                    .setTitle(fragment.getString(R.string.dialog_manage_cant_reset_password_title))
                                                    .setMessage(fragment.getString(R.string.dialog_manage_cant_reset_password_message_third_party_login))
                                                    .setPositiveButton(fragment.getString(R.string.dialog_manage_cant_reset_password_dismiss), new CancelDismissListener2(this))
                                                    .show();
                                            return;
                                        }
                                    }
                                    return;
                                }
                            } else {
                                // Tier ids that match no branch end here without any action.
                                return;
                            }

                        }
                    }
                }
            }
        }

        // Reached by tier 3's sale-page and dialog branches and by tier 5 when no VIP data is
        // loaded.
        return;
    }
}
