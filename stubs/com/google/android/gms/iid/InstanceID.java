// Stand-in for com.google.android.gms.iid.InstanceID (play-services-iid, not served): the members the app calls.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

/**
 * getToken ignores its arguments and returns one random UUID per process instead of a token issued
 * by Google's servers.
 */
public class InstanceID {
    private static InstanceID instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID();
        }
        return instance;
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) {
        return token;
    }
}
