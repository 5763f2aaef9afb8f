/*
 * Tracking record for sidebar analytics: a prefix that is the same fixed string for every
 * instance, plus a name and a label.
 */
package app.ui;

public final class GaTrackingData {

    public String prefix;
    public String name;
    public String label;

    public GaTrackingData(String name){
        super();
        ShopApplication.getInstance();
        this.prefix = "android" + "_" + "側欄";
        this.name = name;
        // With only a name given, the label is the empty string, not null.
        this.label = "";
    }

    public GaTrackingData(String name, String label){
        super();
        ShopApplication.getInstance();
        this.prefix = "android" + "_" + "側欄";
        this.name = name;
        this.label = label;
    }
}
