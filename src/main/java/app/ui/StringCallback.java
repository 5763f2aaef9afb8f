/*
 * Callback interface that passes a single non-null string tag to its implementer.
 */
package app.ui;

import android.support.annotation.NonNull;

public interface StringCallback {

    /*
    接受來自callback的string
     */
    void onSelected(@NonNull String tag);
}
