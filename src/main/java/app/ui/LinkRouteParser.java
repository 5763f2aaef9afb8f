package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * A link to open inside the app: on launch the app's link resolver picks the screen, and links it
 * does not know open in the in-app web page.
 */
public final class LinkRouteParser implements Navigator {
    private final String link;
    private boolean completed;

    private LinkRouteParser(String link) {
        this.link = link;
    }

    public static final class Builder {
        public Builder() {
        }

        public static Navigator parse(String link) {
            return new LinkRouteParser(link);
        }
    }

    @Override
    public final Navigator setCompleted(boolean completed) {
        this.completed = completed;
        return this;
    }

    @Override
    public final boolean isCompleted() {
        return this.completed;
    }

    @Override
    public final void launch(Context context) {
        if (StringHelper.isBlank(this.link) || !(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        NavigatorFactory factory = VersionInfo.getSharedComponent(activity);
        Navigator navigator = factory == null ? null : factory.forUrl(this.link);
        if (navigator != null) {
            navigator.launch(activity);
        } else {
            DialogFactory.openWebPage(activity, this.link);
        }
        this.completed = true;
    }
}
