/*
 * Wraps a JSONArray as a Settings2 value and keeps the array reference it is given.
 */
package ru.fp.sdk.corext;

import org.json.JSONArray;

public final class JsonArrayWrapper implements Settings2 {
    public final JSONArray array;

    public JsonArrayWrapper(JSONArray jSONArray) {
        this.array = jSONArray;
    }
}
