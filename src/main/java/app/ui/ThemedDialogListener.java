/*
 * On a dialog click, pushes the fragment from ResourceHelper.getFragment(1) into base_container of
 * the list fragment's activity, on the back stack with slide animations.
 */
package app.ui;

import android.content.DialogInterface;

final class ThemedDialogListener implements DialogInterface.OnClickListener {

  private ECouponListFragment fragment;

  ThemedDialogListener(ECouponListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    FragmentNavigator navigator = FragmentNavigator.create();
    navigator.addToBackStack = true;
    navigator.fragment = ResourceHelper.getFragment(1);
    navigator.enterAnim = R.anim.slide_in_left;
    navigator.exitAnim = R.anim.slide_out_right;
    // The pop animations play when the user navigates back from this fragment.
    navigator.popEnterAnim = R.anim.slide_in_left2;
    navigator.popExitAnim = R.anim.slide_out_right2;
    navigator.containerId = R.id.base_container;
    navigator.launch(fragment.getActivity());
  }
}
