package app.ui;

import io.fabric.sdk.android.Onboarding;

/**
 * The settings loader's hold on the kit that owns the settings (its context is where cached
 * settings live).
 */
public final class OnboardingWrapper {

    /**
     * Package-private, so the settings loader in this package reads it directly.
     */
    final Onboarding onboarding;

    public OnboardingWrapper(Onboarding onboarding) {
        this.onboarding = onboarding;
    }
}
