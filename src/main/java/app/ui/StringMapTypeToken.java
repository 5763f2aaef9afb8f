/*
 * Gson TypeToken that captures HashMap<String, String> for generic fromJson calls.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class StringMapTypeToken extends TypeToken<HashMap<String, String>> {}
