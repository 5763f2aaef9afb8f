package app.ui;

import com.crashlytics.android.core.CrashlyticsPinningInfoProvider;

import java.util.Map;

/**
 * Creates HTTP requests; HTTPS requests are pinned once a pinning info provider is set.
 */
public interface RequestFactory {
    /**
     * Requests opened before this is called are not pinned.
     */
    void setPinningInfoProvider(CrashlyticsPinningInfoProvider pinningInfoProvider);

    NetworkRequest openConnection(int method, String url);

    NetworkRequest openConnectionWithHeaders(int method, String url, Map<String, String> headers);
}
