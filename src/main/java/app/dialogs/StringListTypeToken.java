/*
 * Carries the List<String> type so Gson can parse a JSON string array.
 */
package app.dialogs;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken() {
    }
}
