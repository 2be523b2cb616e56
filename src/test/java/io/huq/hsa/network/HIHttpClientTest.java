/*
 * Tests HIHttpClient.configure against a local HTTPS server: GET sends the JSON params as a query,
 * POST sends them as a JSON body, a status other than 200 goes to errBack, and an http URL goes to
 * errBack with no request. The server stores method, raw query and body in fields that the tests
 * read right after configure returns, so configure must have completed its request by then. Each
 * test swaps the JVM-wide default HttpsURLConnection socket factory for one trusting the test key
 * and puts the old one back afterwards.
 */
package io.huq.hsa.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the client against an HTTPS server on 127.0.0.1 whose key the test makes and trusts. */
@RunWith(RobolectricTestRunner.class)
public class HIHttpClientTest {

    /**
     * Records whether onComplete was called; urlConnection, read in one test, comes from
     * HIHttpCallback.
     */
    static class Recorder extends HIHttpCallback {
        boolean completed;

        @Override
        public void onComplete() {
            completed = true;
        }
    }

    private HttpsServer server;
    private SSLSocketFactory previousFactory;
    /**
     * Status the server answers with; a test may change it before sending a request.
     */
    private int status = 200;
    private String seenMethod;
    private String seenQuery;
    private String seenBody;
    private final Recorder callback = new Recorder();
    private final Recorder errBack = new Recorder();

    @Before
    public void startServer() throws Exception {
        File dir = Files.createTempDirectory("huq-tls").toFile();
        File store = new File(dir, "server.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                "-genkeypair", "-alias", "server", "-keyalg", "EC", "-groupname", "secp256r1",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "1",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit")
                .redirectErrorStream(true).start();
        // Reading all of keytool's output before waitFor keeps the process from blocking on a full
        // pipe.
        keytool.getInputStream().readAllBytes();
        assertEquals(0, keytool.waitFor());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The trust store is the same self-signed key store, so the client accepts only the test
        // server's certificate.
        trust.init(keyStore);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keys.getKeyManagers(), null, null);
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, trust.getTrustManagers(), null);

        // Port 0 lets the system pick a free port, read back later in uri.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        // Each request is recorded and then answered with the two bytes "{}" and the current
        // status.
        server.createContext("/", exchange -> {
            seenMethod = exchange.getRequestMethod();
            seenQuery = exchange.getRequestURI().getRawQuery();
            seenBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // The old default factory is saved because the setting is global and stopServer must
        // restore it.
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
    }

    @After
    public void stopServer() {
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        // A delay of 0 stops the server at once, with no wait for open exchanges.
        server.stop(0);
    }

    private Uri uri(String scheme) {
        return Uri.parse(scheme + "://127.0.0.1:" + server.getAddress().getPort() + "/v1/visits");
    }

    @Test
    public void getSendsTheParamsAsQueryOfAGet() throws Exception {
        // The space in "a b" is expected to arrive encoded as %20 in the raw query.
        JSONObject params = new JSONObject().put("device", "a b").put("count", 3);

        new HIHttpClient().configure(uri("https"), params, HIHttpClient.HIHttpMethod.GET, callback, errBack);

        assertEquals("GET", seenMethod);
        assertTrue(seenQuery, seenQuery.contains("device=a%20b"));
        assertTrue(seenQuery, seenQuery.contains("count=3"));
        // A GET must carry no body, so the server reads an empty string.
        assertEquals("", seenBody);
        assertTrue(callback.completed);
        assertNotNull(callback.urlConnection);
        assertFalse(errBack.completed);
    }

    @Test
    public void postSendsTheParamsAsJsonBody() throws Exception {
        JSONObject params = new JSONObject().put("device", "pixel").put("count", 3);

        new HIHttpClient().configure(uri("https"), params, HIHttpClient.HIHttpMethod.POST, callback, errBack);

        assertEquals("POST", seenMethod);
        // A POST carries no query, so the raw query is null.
        assertEquals(null, seenQuery);
        assertEquals(params.toString(), seenBody);
        assertTrue(callback.completed);
        assertFalse(errBack.completed);
    }

    @Test
    public void anAnswerOtherThan200GoesToErrBack() throws Exception {
        // 201 is also a success code in HTTP, yet only 200 is expected to reach the callback.
        status = 201;
        new HIHttpClient().configure(uri("https"), new JSONObject(), HIHttpClient.HIHttpMethod.POST, callback, errBack);
        assertEquals("POST", seenMethod);
        assertTrue(errBack.completed);

        status = 500;
        // The flag is reset so the next assertion covers only the second request, a GET with
        // status 500.
        errBack.completed = false;
        new HIHttpClient().configure(uri("https"), new JSONObject(), HIHttpClient.HIHttpMethod.GET, callback, errBack);
        assertTrue(errBack.completed);
        // callback stays false across both requests.
        assertFalse(callback.completed);
    }

    @Test
    public void anHttpUrlGoesToErrBackWithoutARequest() throws Exception {
        // The URL differs only in its scheme, http instead of https.
        new HIHttpClient().configure(uri("http"), new JSONObject(), HIHttpClient.HIHttpMethod.GET, callback, errBack);

        assertTrue(errBack.completed);
        assertFalse(callback.completed);
        // The server never saw a method, so no request was made.
        assertEquals(null, seenMethod);
    }
}
