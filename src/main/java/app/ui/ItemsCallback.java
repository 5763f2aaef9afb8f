package app.ui;

import java.util.ArrayList;

/** The API callback interface. */
public interface ItemsCallback {
    /**
     * Items changed.
     */
    void onItemsChanged(ArrayList<CountProvider> ProductItems,
                        ArrayList<CountProvider> servicePOIItems,
                        boolean isFromCache);

    /** Network error. */
    void onError(String errorMessage);
}
