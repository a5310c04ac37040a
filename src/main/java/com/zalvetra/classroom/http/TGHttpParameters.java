package com.zalvetra.classroom.http;

import com.google.gson.JsonObject;

/**
 * Collects the name/value pairs of an old-API request, in the order they are added, and turns
 * them into the JSON text sent as the request's data. Numbers stay JSON numbers, strings stay
 * strings; adding a name again replaces its value.
 */
public class TGHttpParameters {
    /**
     * Gson's JsonObject keeps insertion order, so the JSON lists names in the order they were
     * added.
     */
    private final JsonObject params = new JsonObject();

    public TGHttpParameters add(String name, String value) {
        // A null value is written as JSON null.
        params.addProperty(name, value);
        return this;
    }

    public TGHttpParameters add(String name, int value) {
        params.addProperty(name, value);
        return this;
    }

    public TGHttpParameters add(String name, long value) {
        params.addProperty(name, value);
        return this;
    }

    /**
     * The JSON object text of the pairs added to the given parameters, for example
     * {"Mobile":"13800000000","TimeStamp":1700000000000}.
     */
    public static String getJson(TGHttpParameters parameters) {
        // With no pairs added the text is {}.
        return parameters.params.toString();
    }
}
