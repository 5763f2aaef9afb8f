package app.ui;

/**
 * Process-wide holder for the API key and account config; the key starts out empty.
 */
public class AccountManager {

  public static volatile AccountManager instance;
  public String apiKey = "";
  public AccountConfig config;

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

}
