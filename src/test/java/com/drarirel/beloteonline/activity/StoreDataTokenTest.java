package com.drarirel.beloteonline.activity;

import static org.junit.Assert.assertEquals;

import com.drarirel.beloteonline.model.StoreData;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;

/** A store list as the server sends it, read through the screens' own TypeToken. */
public class StoreDataTokenTest {
    @Test
    public void storeListParsesWithItsCards() {
        String json = "[{\"_id\":\"a1\",\"inapp\":\"gold_1\",\"price\":\"0.99\",\"gold\":5000,"
                + "\"card\":[{\"name\":\"Booster\",\"count\":2,\"image\":\"b.png\"}]}]";
        List<StoreData> list = new Gson().fromJson(json, new StoreDataListTypeToken().getType());
        StoreData item = list.get(0);
        assertEquals("gold_1", item.getInapp());
        assertEquals(5000L, item.getGold());
        assertEquals("Booster", item.getCard().get(0).getName());
    }
}
