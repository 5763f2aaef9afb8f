/*
 * Navigation actions for the login fragment: it swaps fragments in the event container, launches
 * the default and HTML page activities, and pushes fragments through the member session.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public final class Navigator2 implements NavigationTarget {

    private LoginFragment loginFragment;

    Navigator2(LoginFragment loginFragment)
    {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void replaceFragment(Fragment f, Bundle bundle)
    {
        // A null bundle leaves any arguments the fragment already has in place.
        if (bundle != null)
        {
            f.setArguments(bundle);
        }

        FragmentTransaction transaction = this.loginFragment.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.event_fragment_container, f);
        // commit schedules the replace asynchronously and throws if called after the host's state
        // has been saved.
        transaction.commit();
    }

    @Override
    public final void openDefaultPage()
    {
        Bundle extras = new Bundle();
        TargetActivityNavigator launcher = TargetActivityNavigator.create(DefaultPageActivity.class);
        launcher.extras = extras;
        // Launches the default page with an empty extras bundle.
        launcher.launch(this.loginFragment);
    }

    @Override
    public final void openHtmlPage(String html)
    {
        Bundle extras = new Bundle();
        // The HTML content itself is passed in the extras, not a URL.
        extras.putString("com.torlanix.extra.html", html);
        TargetActivityNavigator launcher = TargetActivityNavigator.create(HtmlPageActivity.class);
        launcher.extras = extras;
        launcher.launch(this.loginFragment);
    }

    @Override
    public final void pushFragment(Fragment fragment)
    {
        this.loginFragment.memberTracker.redirectFragment(fragment);
    }
}
