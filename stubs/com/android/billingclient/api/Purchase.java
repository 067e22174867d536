// Stand-in for the billing library's purchase, read from the store's JSON.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public List<String> a() {
        List<String> productIds = new ArrayList<>();
        // Unlike the billing library, this ignores a lone "productId" field.
        JSONArray ids = c.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            productIds.add(ids.optString(i));
        }
        return productIds;
    }
}
