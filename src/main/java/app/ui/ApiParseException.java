/*
 * Unchecked wrapper for a Gson parse failure that keeps the JsonSyntaxException as its cause;
 * errorMessage and requestUrl stay null until a caller sets them.
 */
package app.ui;

import com.google.gson.JsonSyntaxException;

import java.net.URL;

public final class ApiParseException extends RuntimeException {

    public String errorMessage;
    public URL requestUrl;

    public ApiParseException(JsonSyntaxException jsonSyntaxException) {
        super(jsonSyntaxException);
    }
}
