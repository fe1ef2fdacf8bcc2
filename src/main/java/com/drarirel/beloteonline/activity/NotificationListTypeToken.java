/*
 * Keeps the generic type List<NotificationItemmodel> at runtime, so Gson can parse a JSON array
 * into notification models.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.NotificationItemmodel;

import java.util.List;

class NotificationListTypeToken extends TypeToken<List<NotificationItemmodel>> {
    public NotificationListTypeToken() {
    }
}
