/*
 * Captures List<GiftModel> as a runtime type so Gson can deserialize gift arrays.
 */
package app.adapter;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.GiftModel;

import java.util.List;

class GiftListTypeToken extends TypeToken<List<GiftModel>> {
    public GiftListTypeToken() {
    }
}
