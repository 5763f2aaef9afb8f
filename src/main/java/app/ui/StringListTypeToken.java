/*
 * Captures the ArrayList<String> generic type so Gson can read stored history lists.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
