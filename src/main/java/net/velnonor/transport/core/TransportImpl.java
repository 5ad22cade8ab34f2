package net.velnonor.transport.core;

import org.json.JSONException;
import org.json.JSONObject;

import android.util.Log;

/**
 * Parses each JSON body and logs what arrived; a malformed body is logged as such.
 */
public final class TransportImpl implements Transport {

    private static final String TAG = "Transport";

    private final String contentType;

    public TransportImpl(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public void accept(String body) {
        try {
            Log.i(TAG, contentType + " body arrived: " + new JSONObject(body));
        } catch (JSONException e) {
            Log.w(TAG, "malformed " + contentType + " body: " + body);
        }
    }
}
