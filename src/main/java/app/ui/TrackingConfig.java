/*
 * Holds a link configuration of URIs and display entries, plus a process-wide tracking key and a
 * masked copy used to hide that key in debug log messages. maskKey sets both statics.
 */
package app.ui;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class TrackingConfig {

	private Uri uri;

	private List<DisplayInfo> items;
	
	private Uri fallbackUri;

	public static String appsFlyerKey;
	
	public static String maskedAppsFlyerKey;

	
	public TrackingConfig(Uri uri, ArrayList items, Uri fallbackUri) {
		super();
		this.uri = uri;
		this.items = items;
		this.fallbackUri = fallbackUri;
	}

	public TrackingConfig() {

	}

	public static class DisplayInfo {
		private String name;
		private String description;
		private Uri uri;
		private String code;

		public DisplayInfo(String name, String description, Uri uri,
				String code) {
			super();
			this.name = name;
			this.description = description;
			this.uri = uri;
			this.code = code;
		}

		public DisplayInfo() {

		}

	}
	
	public static void maskKey(String appsFlyerKey) {

		TrackingConfig.appsFlyerKey = appsFlyerKey;
		StringBuilder stringBuilder = new StringBuilder();
		
		for (int i = 0; i < appsFlyerKey.length(); i++) {
			// Keeps the first two and last four characters: a 10-character key shows 2 characters,
			// 4 stars, then 4 characters; keys of six or fewer characters stay unmasked.
			if (i ==1 || i ==0 || i > appsFlyerKey.length() -5) {
				stringBuilder.append(appsFlyerKey.charAt(i));
				continue;
			}
			stringBuilder.append("*");
		}
		TrackingConfig.maskedAppsFlyerKey = stringBuilder.toString();
	}
	
	public static void logEventWithKey(String message) {
         
		// The first call only loads and masks the key from AppConfig2; its message is not logged.
		if (TrackingConfig.appsFlyerKey == null) {

			TrackingConfig.maskKey((String)AppConfig2.getInstance().configValues.get("AppsFlyerKey"));
			return;
		}
		
		// Only messages containing the key are logged, with each occurrence replaced by the masked
		// form.
		if (TrackingConfig.appsFlyerKey != null && message.contains(TrackingConfig.appsFlyerKey)) {
			
			message = message.replace(TrackingConfig.appsFlyerKey, TrackingConfig.maskedAppsFlyerKey);
		    AppLog.logDebug(message);

		}
	}
}
