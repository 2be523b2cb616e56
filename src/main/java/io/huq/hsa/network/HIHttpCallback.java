/*
 * Base completion hook for subclasses; on success the connection is set before onComplete runs.
 */
package io.huq.hsa.network;

import java.net.HttpURLConnection;

public class HIHttpCallback {

    protected HttpURLConnection urlConnection;

    public void onComplete() {

    }

    public void setConnection(HttpURLConnection connection) {
        this.urlConnection = connection;
    }

}
