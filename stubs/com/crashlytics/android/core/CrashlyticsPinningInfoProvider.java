/* Stand-in for the Crashlytics certificate-pinning provider, which no registry serves here: carries no pins. */
package com.crashlytics.android.core;

public class CrashlyticsPinningInfoProvider {
}
