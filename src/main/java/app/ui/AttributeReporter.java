package app.ui;

/**
 * Process-wide holder of the hook that receives attribute-question reports from the login screens
 * (question, field and result texts).
 */
public class AttributeReporter {

    /**
     * volatile serves the double-checked creation; callback stays null until a host installs one,
     * so every report needs a null check.
     */
    public static volatile AttributeReporter instance;
    public Callback callback;

    public static AttributeReporter getInstance() {
        if (instance == null) {
            synchronized (AttributeReporter.class) {
                if (instance == null) {
                    instance = new AttributeReporter();
                }
            }
        }
        return instance;
    }

    public interface Callback {
        void report(String question, String field, String result);
    }
}
