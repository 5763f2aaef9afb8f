/*
 * Callback that receives a single string result, passed as a code.
 */
package app.ui;

public interface StringResultCallback2 {

    void onResult(String code);
}
