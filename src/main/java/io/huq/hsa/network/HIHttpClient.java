/*
 * Sends one HTTPS request on the calling thread and reports the outcome through one of two
 * callbacks. configure stores the callbacks, sends the JSON parameters as query parameters for GET
 * or as a JSON body for POST, then calls the success callback on status 200 and the failure
 * callback on any other status or any exception. The success callback gets the connection through
 * setConnection before its onComplete runs.
 */
package io.huq.hsa.network;

import android.net.Uri;

import io.huq.hsa.debug.HILogger;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class HIHttpClient {

    private final static String thisClass = HIHttpClient.class.getName();

    public enum HIHttpMethod {
        GET,
        POST,
    }

    private HIHttpCallback successCallback;
    private HIHttpCallback failureCallback;

    public HIHttpClient() {

    }

    public void configure(Uri url, JSONObject params, HIHttpMethod httpMethod, HIHttpCallback callback, HIHttpCallback errBack) {

        successCallback = callback;
        failureCallback = errBack;

        // Append query parameters when using GET
        if (httpMethod == HIHttpMethod.GET) {
            Uri.Builder httpUrlBuilder = url.buildUpon();
            Iterator<String> it = params.keys();
            while(it.hasNext()){
                String name = it.next();
                try {
                    // Each value is sent as its toString text, so a nested object or array becomes
                    // its JSON text; a key whose lookup throws JSONException is skipped.
                    httpUrlBuilder.appendQueryParameter(name, params.get(name).toString());
                }catch (JSONException e)   { continue; }

            }
            url = httpUrlBuilder.build();
        }

        try {
            URL builtURL = new URL(url.toString());
            // The cast only works for https URLs; for an http URL the ClassCastException reaches
            // the last catch and the failure callback runs.
            HttpsURLConnection conn = (HttpsURLConnection) builtURL.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);

            conn.setDoInput(true);
            conn.setDoOutput(httpMethod == HIHttpMethod.POST);
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");

            if (httpMethod == HIHttpMethod.POST) {
                String data = params.toString();

                conn.setRequestMethod("POST");
                // The length is counted in bytes, not characters, so non-ASCII text still matches
                // what is written.
                conn.setFixedLengthStreamingMode(data.getBytes().length);

                conn.getOutputStream().write(data.getBytes());
                conn.getOutputStream().close();
            }

            // For statuses of 400 and above, getInputStream throws IOException, so those responses
            // end in the IOException catch.
            conn.getInputStream().close();
            conn.disconnect();

            // Only exactly 200 counts as success; 201 or 204 go to the failure callback.
            if (conn.getResponseCode() == 200) {
                successCallback.setConnection(conn);
                successCallback.onComplete();
            } else {
                failureCallback.onComplete();
            }

        } catch (MalformedURLException e) {
            HILogger.huqLog("ERROR", thisClass, Thread.currentThread().getName(), "configure : malformedURLException : " + e);
            failureCallback.onComplete();
        } catch (IOException e) {
            HILogger.huqLog("ERROR", thisClass, Thread.currentThread().getName(), "configure : ioException  : " + e);
            failureCallback.onComplete();
        } catch (Exception e) {
            HILogger.huqLog("ERROR", thisClass, Thread.currentThread().getName(), "configure : exception : " + e);
            failureCallback.onComplete();
        }
    }
}
