package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.torlanix.WelcomePageActivity;

/**
 * Leaves the welcome page once everything it waits for is ready: starts the home screen (or the
 * activity a notification named), forwards the launch extras, opens a deep link when there is one,
 * and finishes the welcome page.
 */
public final class TryNavigateTask implements Runnable {
    private final WelcomePageActivity activity;

    public TryNavigateTask(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Once the welcome page is finishing, a late run starts nothing.
        if (activity.isFinishing()) {
            return;
        }
        Intent source = activity.getIntent();

        Class<?> targetClass = null;
        // Only a launch that carries a from-where extra may choose its target; otherwise the home
        // screen opens.
        if (WelcomePageActivity.hasFromWhereExtra(activity)) {
            targetClass = WelcomePageActivity.getTargetClass(activity);
        }
        Intent intent = new Intent(activity, targetClass != null ? targetClass : HomeActivity.class);
        if (source != null && source.getExtras() != null) {
            // All launch extras are forwarded, so the target sees what the notification or link
            // carried.
            intent.putExtras(source.getExtras());
        }
        // The target starts before the deep link, so the linked screen opens on top of it.
        activity.startActivity(intent);

        // A deferred app link wins over the link the app was launched with.
        Uri link = WelcomePageActivity.getBundleHolder(activity).getTargetUri();
        if (link == null && source != null) {
            link = source.getData();
        }
        if (link != null) {
            NavigatorFactory factory = VersionInfo.getSharedComponent(activity);
            // With no factory, or no navigator for the link, the link is dropped and the target
            // screen still opens.
            Navigator navigator = factory != null ? factory.forUrl(link.toString()) : null;
            if (navigator != null) {
                navigator.launch(activity);
            }
        }

        // Finished last, after every start call that uses it as the context.
        activity.finish();
    }
}
