/*
 * Adds fixed headers, an encrypted token and a User-Agent to an outgoing Apache HttpRequest. The
 * token is a JSON object holding a fixed number, a network-class code from getNetworkType, the
 * current time in seconds and the SessionInfo value, encrypted with CipherUtil and Base64-encoded.
 * The User-Agent is a fixed prefix followed by UserAgent.suffix, which is loaded from the context
 * while it is empty. Both read the context from AppGlobals.instance, so that must be set before
 * addHeaders is called.
 */
package com.telnelor.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.telnelor.common.AppGlobals;
import com.telnelor.common.SessionInfo;
import com.telnelor.util.CipherUtil;
import com.telnelor.util.UserAgent;

import java.util.Date;

import org.apache.http.HttpRequest;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestHeaders {

    private static final String HEADER_KEY1 = "";
    private static final String HEADER_KEY2 = "";
    private static final String HEADER_KEY3 = "";
    private static final String HEADER_KEY4 = "";

    private static final String HEADER_VALUE1 = "";
    private static final String HEADER_VALUE2 = "1";

    private static final String USERAGENT_PREFIX = "Yixin_Android/";

    private static final byte[] key = {};

    /**
     * Maps the active connection to a code: Wi-Fi, other connection types, no connection and any
     * exception all give 1, and mobile subtypes give 3, 4 or 5, with an unlisted subtype falling
     * back to 3; e.g. LTE gives 5, HSPA gives 4 and EDGE gives 3.
     */
    private static int getNetworkType(Context context) {
        int networkType = 1;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = 1;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            networkType = 3;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkType = 5;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            networkType = 4;
                            break;
                        default:
                            networkType = 3;
                            break;
                    }
                } else {
                    networkType = 1;
                }
            } else {
                networkType = 1;
            }
        } catch (Exception e) {
        }

        return networkType;
    }

    private static String buildToken() {
        Context context = AppGlobals.instance.context;
        JSONObject json = new JSONObject();
        try {
            json.put(HEADER_KEY1, 50);
            json.put(HEADER_KEY2, getNetworkType(context));
            long time = new Date().getTime();
            // Milliseconds divided by 1000 and cast to int, giving Unix time in whole seconds.
            json.put(HEADER_KEY3, (int) (time / 1000));
            json.put(HEADER_KEY4, SessionInfo.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException only skips the remaining fields; the token is still built from whatever
        // was added. Base64.DEFAULT ends the output with a newline, which trim removes so it can
        // go into a header.
        byte[] tmp = CipherUtil.encrypt(json.toString(), key);
        return Base64.encodeToString(tmp, Base64.DEFAULT).trim();
    }

    public static void addHeaders(HttpRequest request) {
        // A null request is ignored without building a token.
        if (request == null) {
            return;
        }

        request.addHeader(HEADER_KEY1, HEADER_VALUE1);
        request.addHeader(HEADER_KEY2, HEADER_VALUE2);
        // The token is built fresh for each request, so its time and network code reflect the
        // moment of sending.
        final String token = buildToken();
        request.addHeader(HEADER_KEY3, token);
        final StringBuilder sb = new StringBuilder(RequestHeaders.USERAGENT_PREFIX);
        Context context = AppGlobals.instance.context;
        // The suffix is loaded only while empty; once set, later calls reuse it.
        if (TextUtils.isEmpty(UserAgent.suffix)) {
            UserAgent.load(context);
        }
        sb.append(UserAgent.suffix);
        request.addHeader("User-Agent", sb.toString());
    }
}
