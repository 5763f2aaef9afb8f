package app.ui;

import android.content.Intent;

import com.torlanix.data.model.trace.TraceSalePage;

import java.util.ArrayList;

/**
 * Process-wide holder for the API key and account config; the key starts out empty.
 */
public class AccountManager {

  public static volatile AccountManager instance;
  public String apiKey = "";
  public AccountConfig config;
  /** Receives the traced sale pages loaded after login; optional like {@link #config}. */
  public TraceListener traceListener;

  public static AccountManager getInstance() {
    // Double-checked locking; the volatile field makes sure other threads see a fully built
    // instance.
    if (instance == null) {
      synchronized (AccountManager.class) {
        if (instance == null) {
          instance = new AccountManager();
        }
      }
    }
    return instance;
  }

  public String getApiKey() {
    return apiKey;
  }

  public String getToken() {
    return config != null ? config.getToken() : null;
  }

  /** Lets the host deliver its login results to the screen while it is started. */
  public void registerFace2faceActivityResult(Object screen) {
    if (config != null) {
      config.register(screen);
    }
  }

  public void unregisterFace2faceActivityResult(Object screen) {
    if (config != null) {
      config.unregister(screen);
    }
  }

  public void onDestroy() {
    if (config != null) {
      config.onDestroy();
    }
  }

  /** Passes a login screen's activity result on to the host. */
  public void notifyConfigChanged(int requestCode, int resultCode, Intent data) {
    if (config != null) {
      config.onActivityResult(requestCode, resultCode, data);
    }
  }

  public void handleLoginEvent(Object event) {
    if (config != null) {
      config.onLoginEvent(event);
    }
  }

  public interface TraceListener {
    void setTraceSalePages(ArrayList<TraceSalePage> traceSalePages);

    void clearTraceSalePages();
  }
}
