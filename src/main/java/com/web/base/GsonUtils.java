/*
 * Turns JSON text into an object of a given class with a new Gson each call, and gives null
 * instead of throwing when Gson rejects the text.
 */
package com.web.base;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {

    /**
     * Returns the object that Gson reads from the text, or null when the text is not JSON of that type.
     */
    public static <T> T getObjFromJSON(String json, Class<T> type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
