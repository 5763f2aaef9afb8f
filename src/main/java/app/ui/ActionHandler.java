/*
 * Turns side-bar selections into screen changes. navigate first marks the tapped row as selected
 * on the fragment's adapter, then dispatches on the navigation name: it can start an activity,
 * build the share dialog, show the barcode, phone-verify or referee dialog, open an external page,
 * or redirect to the mall. Every other name, and a beacon request from a logged-in user, falls
 * through to replaceFragment and then notifyActionComplete. trackGa sends analytics events for
 * side-bar rows. All state it reads or changes lives on the SideBarFragment passed in, including
 * its adapter and share helper.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

final class ActionHandler implements SideBarAdapter.NavigationCallback {

    /**
     * Every branch reads or updates state on this fragment, which is set once in the constructor.
     */
    private SideBarFragment fragment;

    ActionHandler(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Selection is refreshed before dispatch, so the row is highlighted even when the branch
     * leaves the screen unchanged. The activity, share, barcode and phone-verify branches return
     * without calling notifyActionComplete. The external-page, mall, referee and logged-out beacon
     * branches call it themselves.
     */
    @Override
    public final void navigate(String name, Bundle bundle, int position) {
        fragment.adapter.selectedPosition = position;
        fragment.adapter.notifyDataSetChanged();

        // Activity targets are compared with getName(), so the caller must pass the fully
        // qualified class name. The bundle is copied into the intent as extras.
        if (name.equals(ActivityDetailActivity.class.getName())) {
            Intent intent = new Intent(fragment.getActivity(), ActivityDetailActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
            return;
        } else if (name.equals("ShareDialog")) {

            final ShareHelper sideBarHelper = fragment.sideBarHelper;

            // Labels and icons are paired by index: entry i of shareContent is shown with entry i
            // of shareIcon, so both arrays must keep six entries in the same order.
            String[] shareContent = new String[] {
                    sideBarHelper.activity.getString(R.string.action_handler_string_2),
                    sideBarHelper.activity.getString(R.string.action_handler_string),
                    sideBarHelper.activity.getString(R.string.action_handler_string_4),
                    sideBarHelper.activity.getString(R.string.action_handler_string_5),
                    sideBarHelper.activity.getString(R.string.action_handler_string_3),
                    sideBarHelper.activity.getString(R.string.action_handler_string_8)};
            Integer[] shareIcon = new Integer[] {
                    R.drawable.action_handler_drawable_4,
                    R.drawable.action_handler_drawable_3,
                    R.drawable.action_handler_drawable_6,
                    R.drawable.action_handler_drawable_5,
                    R.drawable.action_handler_drawable_2,
                    R.drawable.action_handler_drawable
            };
            // The dialog is shown before its window is sized and filled. The window, option list,
            // layout, QR image and title views are stored on the ShareHelper so that its item
            // click listener can reach them later.
            AlertDialog alertDialog = new AlertDialog.Builder(sideBarHelper.activity).create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
            sideBarHelper.window = alertDialog.getWindow();
            // Converts 300 by 495 density-independent pixels to whole pixels. On a screen with
            // density 2.0 this gives 600 by 990.
            sideBarHelper.window.setLayout(Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 300f,
                    ShopApplication.getAppResources().getDisplayMetrics())),
                    Math.round(TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 495f,
                                    ShopApplication
                                            .getAppResources().getDisplayMetrics())));
            sideBarHelper.window.setGravity(Gravity.CENTER);
            // Passing 0 with the blur mask clears FLAG_BLUR_BEHIND and leaves the other window
            // flags untouched.
            sideBarHelper.window.setFlags(0,
                    WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            sideBarHelper.window.setContentView(R.layout.action_handler_layout);
            sideBarHelper.optionList = (ListView) sideBarHelper.window
                    .findViewById(R.id.share_option_list_view);
            sideBarHelper.contentLayout = (LinearLayout) sideBarHelper.window
                    .findViewById(R.id.layout);
            sideBarHelper.qrImage = (ImageView) sideBarHelper.window
                    .findViewById(R.id.qr_code_image_view);
            sideBarHelper.titleText = (TextView) sideBarHelper.window
                    .findViewById(R.id.textView);
            ImageTextAdapter imageTextAdapter = new ImageTextAdapter(sideBarHelper.activity,
                    shareContent, shareIcon);

            sideBarHelper.optionList.setAdapter(imageTextAdapter);
            sideBarHelper.optionList.setOnItemClickListener(sideBarHelper.itemClickListener);
            return;
        } else if (name.equals("BarcodeDialog")) {
            fragment.showBarcodeDialog();
            return;
        } else if (name.equals(ContentHolderActivity.class.getName())) {
            Intent intent = new Intent(fragment.getActivity(), ContentHolderActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
            return;
        } else if (name.equals(BeaconRangingFragment.class.getName())) {

            // The user counts as logged in when an auth cookie is stored. Logged-out users are
            // routed through DialogFactory, while logged-in users fall through to replaceFragment.
            boolean isLogin = LoginSessionManager.getInstance(fragment.getActivity()).memberData.preferences
                    .getString("com.torlanix.cookie.auth", null) != null;
            if (!isLogin) {
                DialogFactory.buildClassLauncher(name, bundle, false).launch(fragment.getActivity());
                fragment.notifyActionComplete();
                return;
            }
        } else if (name.equals("sidebaraddLine")) {
            // open the shop's LINE page
            SharedPreferences prefs = fragment.getActivity().getSharedPreferences("com.torlanix.shared.preference", 0);
            // When no code is stored, nothing is opened, but notifyActionComplete still runs. The
            // page address is a fixed prefix followed by the stored code.
            if (prefs.contains("com.torlanix.shop.onlineCRMCode")) {
                String url = "http://line.naver.jp/ti/p/" + prefs.getString("com.torlanix.shop.onlineCRMCode", "");
                UrlLink link = new UrlLink(url);
                Context activity = fragment.getActivity();
                Uri uri = Uri.parse(link.url);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
            fragment.notifyActionComplete();
            return;
        } else if (name.equals("SideBarGoToMall")) {
            FragmentActivity activity = fragment.getActivity();
            // The target is given twice: as the navigator's class and as a name extra in the
            // bundle.
            Bundle extras = new Bundle();
            extras.putString("com.torlanix.extra.targetName", MallFragment.class.getName());
            TargetRedirectNavigator navigator = TargetRedirectNavigator.create(MallFragment.class);
            navigator.extras = extras;
            navigator.launch(activity);

            fragment.notifyActionComplete();
            return;

        } else if (name.equals(RefereeFragment.class.getName())) {
            EmailNotifyPrefs.EmailPrefsStore emailNotifyPrefs = EmailNotifyPrefs
                    .forContext(ShopApplication.getInstance());
            String storeName = emailNotifyPrefs.preferences
                    .getString("newrefereeStore", null);
            String refereeeName = emailNotifyPrefs.preferences
                    .getString("newrefereeName", null);
            // Only the stored store name decides whether a referee exists. The referee name may
            // still be null and is formatted as it is.
            boolean hasReferee = storeName != null;
            if (hasReferee) {
                String message = String.format(
                        fragment.getString(R.string.action_handler_string_7),
                        storeName, refereeeName);
                // When a referee exists, an alert with no-op handling is shown instead of the
                // registration screen. notifyActionComplete runs afterwards in both cases.
                DialogNoOpClickListener listener = new DialogNoOpClickListener(this);
                InfoModuleHolder.showAlertDialog(
                        fragment.getActivity(),
                        fragment.getString(R.string.action_handler_string_6),
                        message,
                        null,
                        listener,
                        null,
                        null,
                        null
                );
            } else {
                fragment.openRefereeRegister();
            }

            fragment.notifyActionComplete();
            return;
        } else if (name.equals(BaseDialogFragment.PhoneVerifyDialog.class.getName())) {

            ActivityHolder2 activityHolder = new ActivityHolder2(fragment.getActivity());

            FragmentManager fm = activityHolder.activity.getSupportFragmentManager();

            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = fm.findFragmentByTag("com.torlanix.dialog.TorlanixDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            // show attaches the new dialog to the support fragment manager under the same tag that
            // was looked up above.
            BaseDialogFragment.PhoneVerifyDialog dialog = BaseDialogFragment.PhoneVerifyDialog.newInstance();

            // Show the dialog.
            dialog.show(fm, "com.torlanix.dialog.TorlanixDialogFragment");

            return;
        } else if (!name.equals(NoOpFragment.class.getName())) {
            if (name.equals(PromotionListFragment.class.getName())) {
            }
        }

        // Reached by every name that no earlier branch returned from, including NoOpFragment and
        // beacon requests from logged-in users.
        fragment.replaceFragment(name, bundle);

        fragment.notifyActionComplete();
    }

    @Override
    public final void trackGa(GaTrackingData data) {
        if (data.label.isEmpty()) {
            AnalyticsTracker.trackEventCategory(data.prefix, data.name);
        } else {
            AnalyticsTracker.trackUserEvent(data.prefix, data.name, data.label);
        }
    }
}
