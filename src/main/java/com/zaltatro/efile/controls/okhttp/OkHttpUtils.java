/*
 * Builds and holds one shared OkHttpClient with 10-second connect, read and write timeouts, no
 * retry on connection failure, and a "Connection: close" header on every request. A server
 * certificate chain passes if the platform trust store accepts it; otherwise it must chain to the
 * certificate embedded in this class. A host name passes if the platform verifier accepts it;
 * otherwise it passes when a peer certificate equals, or was signed by the key of, that embedded
 * certificate. OkHttpClient is immutable, so setCache and setInterceptor replace mOkHttpClient
 * with a rebuilt copy, and a client fetched earlier from getOkHttpClient keeps its older settings.
 */
package com.zaltatro.efile.controls.okhttp;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class OkHttpUtils {
    /**
     * Starts as the client built in the constructor and is replaced by setCache and
     * setInterceptor; getOkHttpClient returns whichever client is current.
     */
    private OkHttpClient mOkHttpClient;
    private static final long DEFAULT_CONNECT_TIMEOUT_MILLIS = 10 * 1000L;
    private static final long DEFAULT_READ_TIMEOUT_MILLIS = 10 * 1000L;
    private static final long DEFAULT_WRITE_TIMEOUT_MILLIS = 10 * 1000L;
    /**
     * 60 * 1024 * 1024 = 62,914,560 bytes (60 MiB), computed in int and widened to long; it fits
     * in an int, so nothing overflows.
     */
    private static final long HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 60 * 1024 * 1024;

    /**
     * PEM text that isIssuedByEmbeddedCertificate parses on every call;
     * trustManagerForCertificates() parses its own literal, so editing this one does not change
     * the trust manager.
     */
    private static final String EMBEDDED_CERTIFICATE = "-----BEGIN CERTIFICATE-----\n" +
                "MIIFxzCCA6+gAwIBAgIBATANBgkqhkiG9w0BAQUFADByMQswCQYDVQQGEwJjbjES\n" +
                "MBAGA1UECAwJZ3Vhbmdkb25nMREwDwYDVQQHDAhzaGVuemhlbjEMMAoGA1UECgwD\n" +
                "eHh4MQwwCgYDVQQLDAN4eHgxDDAKBgNVBAMMA3h4eDESMBAGCSqGSIb3DQEJARYD\n" +
                "eHh4MB4XDTIwMDQwNzA4NTQzOFoXDTMwMDQwNTA4NTQzOFowXzELMAkGA1UEBhMC\n" +
                "Y24xEjAQBgNVBAgMCWd1YW5nZG9uZzEMMAoGA1UECgwDeHh4MQwwCgYDVQQLDAN4\n" +
                "eHgxDDAKBgNVBAMMA3h4eDESMBAGCSqGSIb3DQEJARYDeHh4MIICIjANBgkqhkiG\n" +
                "9w0BAQEFAAOCAg8AMIICCgKCAgEA2TB7mMvy4YaKXOtu5QQfRifjoobhDEC5cTxI\n" +
                "nFssCRj8zzBVGFJe2Rogw2P5Wik69Du7UWkK5ttlIsBOhOLMFyHI057O/NaW9tpe\n" +
                "j74ZRK9mxa86E2WdiNa9cRQsBd2jX2Qqk7QB/XN9JtKQgUe2ROCIJtJG0SJBiNfq\n" +
                "sSqXjub50lks11udr2auQ7nLNR59pdoLEkZAvo3o7U3zFzd0ZRB1vRWvRrRb90vO\n" +
                "UcZTe9rfQVyqJqdqqNLH9clLKM9g2xNugmkPjiYq8AgE3GvT/31PtTKvoW+7Ape3\n" +
                "0K4odqchMLWTfnu+T70Hstj/reypZREeLzpcb7onNGWWRbmdP9szT8D+8G6WFs7B\n" +
                "DeA9aKMD23H3zj93cdQkhAwfONbb629WqNU3ORDGLBvvEHermv0FI30b+V6NjnO8\n" +
                "a969OUz6tt70fpY37ReKYFQEgfgeYt5FrNt+vvmUbh6hrTeTQRalwYY8gNEEX0jR\n" +
                "aemI6VOfEgZIt55b1ja1sCzmYhemYYUVsexn9V/PtEvIHPk+7vwXUAra0myA09jr\n" +
                "j/bCc4UkU65nMFSvOUn6cXvMnUmzRTll6imZ6MIVCBfoJMnq57n92RAi2sgVKSH7\n" +
                "Bt5eKd6lGzWwZrYoM6iRza1gETjAu7MxBUVFVAzJclCegX6StilnZExhdTheTD/G\n" +
                "uHGj/d0CAwEAAaN7MHkwCQYDVR0TBAIwADAsBglghkgBhvhCAQ0EHxYdT3BlblNT\n" +
                "TCBHZW5lcmF0ZWQgQ2VydGlmaWNhdGUwHQYDVR0OBBYEFF4x8/Z+jS+p5Qnly3Rz\n" +
                "PG2u5LqdMB8GA1UdIwQYMBaAFMQy19fLzE+NsC6OIiqaAvPfr4cdMA0GCSqGSIb3\n" +
                "DQEBBQUAA4ICAQCYWgoi5axT0+Iu7siiAcK87GUQivI/KPSKEEjMHgF9naoxxgYR\n" +
                "ag3afNF2OdquNCKZXqqcEbshTa9xZxhNURMmiVIbT+7nDjrNDOAUtWR7UBVCqijI\n" +
                "t+GVSHJdXKQvecfJku9O1clcjWpyrGAohPEgwny6rZOb/ZxH9ADWSFngd76gEbI2\n" +
                "eDMyJ7n/aEINpNw8y9k2XS2GmUXgBOFK6YwqEIJFsTbMq57K8zOP4CFUMJuyYcGU\n" +
                "Affyfqbzy" +
                "MsqozEPV5x/Adhzoij6NNywz0hmBp7/Vyaxbbt0beif7wPXfGseOE8X\n" +
                "vc6H25xgSQsc/s" +
                "CjWxQ6UEKLTd+K3OwK" +
                "YpgVaSG+lVbZEZmYZqiR+TfRqd27hE9l\n" +
                "lDctSBWpZ1RB0gx+H7tgNlutfO+ZpTxfAc/58xZrfC0LyAO85qqGbXU8pxXeAxzi\n" +
                "Z+xBJS471h/R14TTbe25DTytuLTvhk5Aa4eXyg1SzC+r8SF/8kXv3g7KFotdom66\n" +
                "JAXpn82susdIbwB7TYSfenA9Rrb8477XXitApwz1BUGbyhSa0B4eYv/mmluqXjd5\n" +
                "A1Td+JeqdRtx3D2Gzd5rP8X204rKde7OCgBgSGWMLWf5jrB8/+4sKcBjoX7SRxuw\n" +
                "BWXINeWxPsQiL2lrQCo3u7zBNIBnFo5s+H7TWii0QQ5kYjeKgkeSS4MVUQ==\n" +
                "-----END CERTIFICATE-----";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile OkHttpUtils sInstance = null;

    /**
     * Remembers the interceptor most recently added by setInterceptor so the next call can remove
     * it before adding its replacement.
     */
    private Interceptor mDownloadInterceptor;

    private OkHttpUtils() {
        // One TrustAllManager goes both into the SSLContext and to OkHttp, which needs the same
        // manager that backs the socket factory to clean certificate chains.
        final TrustAllManager trustManager = new TrustAllManager();



        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .sslSocketFactory(createTrustAllSSLFactory(trustManager), trustManager)
                .hostnameVerifier(createTrustAllHostnameVerifier())
                .addInterceptor(new NetInterceptor())
                .retryOnConnectionFailure(false)
                .build();
    }

    /**
     * Both delegates are built when an instance is created, and either can be null if its setup
     * failed; each check method handles the null cases itself.
     */
    class TrustAllManager implements X509TrustManager {
        private final X509TrustManager platformTrustManager = defaultTrustManager();
        private final X509TrustManager certificateTrustManager = trustManagerForCertificates();

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Client certificates are checked against the platform store only; the embedded
            // certificate plays no part here.
            if (platformTrustManager == null) {
                throw new CertificateException("No trust manager available");
            }
            platformTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Platform store first: if it accepts, return at once. If it rejects and no
            // embedded-certificate manager exists, the platform's own exception is rethrown;
            // otherwise control falls through to the embedded check.
            if (platformTrustManager != null) {
                try {
                    platformTrustManager.checkServerTrusted(chain, authType);
                    return;
                } catch (CertificateException e) {
                    if (certificateTrustManager == null) {
                        throw e;
                    }
                }
            }
            // Reached when the platform manager is null or rejected the chain; with neither
            // manager available, every chain is refused.
            if (certificateTrustManager == null) {
                throw new CertificateException("No trust manager available");
            }
            // Succeeds only if the chain leads to the embedded certificate, the single entry in
            // that manager's KeyStore.
            certificateTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Lists only the platform's issuers; the embedded certificate is never advertised
            // here.
            if (platformTrustManager != null) {
                return platformTrustManager.getAcceptedIssuers();
            }
            return new X509Certificate[0];
        }
    }

    /**
     * Initialising the factory with a null KeyStore loads the system default trust store; the
     * first X509TrustManager found is returned. Null comes back on any failure, and
     * TrustAllManager then treats the platform as unavailable.
     */
    private X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses the embedded PEM on each call and walks the peer chain. It returns true at the first
     * certificate that equals it or whose signature verifies with its public key. A parse failure,
     * or a session without verified peer certificates, ends in false.
     */
    private boolean isIssuedByEmbeddedCertificate(SSLSession sslSession) {
        try {
            Certificate expected = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new Buffer().writeUtf8(EMBEDDED_CERTIFICATE).inputStream());
            for (Certificate peer : sslSession.getPeerCertificates()) {
                if (expected.equals(peer)) {
                    return true;
                }
                try {
                    // verify throws when the signature does not match that key; the empty catch
                    // moves on to the next certificate in the chain.
                    peer.verify(expected.getPublicKey());
                    return true;
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * A TLS context with no key managers, so no client certificate is presented, and with the
     * given trust manager as its only one. Returns null if creating or initialising the context
     * fails.
     */
    protected SSLSocketFactory createTrustAllSSLFactory(X509TrustManager trustManager) {

        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return ssfFactory;
    }

    protected HostnameVerifier createTrustAllHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                // Any host name the platform verifier accepts passes directly.
                if (HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)) {
                    return true;
                }
                // Fallback that ignores the host name s; it only asks whether the session's chain
                // contains or was signed by the embedded certificate.
                return isIssuedByEmbeddedCertificate(sslSession);
            }
        };
    }

    /**
     * Asks the server to close the connection after each response. addHeader appends, so a request
     * that already carries a Connection header ends up with two values.
     */
    class NetInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder().addHeader("Connection", "close");
            return chain.proceed(builder.build());
        }
    }


    /**
     * Double-checked locking: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each building one.
     */
    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }


    /**
     * load(null, password) creates an empty store without reading any stream, so an IOException is
     * not expected and is rethrown as an AssertionError.
     */
    private KeyStore newEmptyKeyStore(char[] password) throws KeyStoreException, NoSuchAlgorithmException, CertificateException {

        try {

            KeyStore in = KeyStore.getInstance(KeyStore.getDefaultType());
            in.load(null, password);
            return in;
        } catch (IOException e) {


            throw new AssertionError(e);
        }
    }

    /**
     * Builds a one-entry KeyStore holding the embedded certificate under alias "ca" and returns
     * the first trust manager of a factory initialised with it. Any exception, including a failed
     * cast, is logged and yields null, which leaves TrustAllManager with the platform store only.
     */
    private X509TrustManager trustManagerForCertificates() {

        try {

            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

            String certificateString = "-----BEGIN CERTIFICATE-----\n" +
                    "MIIFxzCCA6+gAwIBAgIBATANBgkqhkiG9w0BAQUFADByMQswCQYDVQQGEwJjbjES\n" +
                    "MBAGA1UECAwJZ3Vhbmdkb25nMREwDwYDVQQHDAhzaGVuemhlbjEMMAoGA1UECgwD\n" +
                    "eHh4MQwwCgYDVQQLDAN4eHgxDDAKBgNVBAMMA3h4eDESMBAGCSqGSIb3DQEJARYD\n" +
                    "eHh4MB4XDTIwMDQwNzA4NTQzOFoXDTMwMDQwNTA4NTQzOFowXzELMAkGA1UEBhMC\n" +
                    "Y24xEjAQBgNVBAgMCWd1YW5nZG9uZzEMMAoGA1UECgwDeHh4MQwwCgYDVQQLDAN4\n" +
                    "eHgxDDAKBgNVBAMMA3h4eDESMBAGCSqGSIb3DQEJARYDeHh4MIICIjANBgkqhkiG\n" +
                    "9w0BAQEFAAOCAg8AMIICCgKCAgEA2TB7mMvy4YaKXOtu5QQfRifjoobhDEC5cTxI\n" +
                    "nFssCRj8zzBVGFJe2Rogw2P5Wik69Du7UWkK5ttlIsBOhOLMFyHI057O/NaW9tpe\n" +
                    "j74ZRK9mxa86E2WdiNa9cRQsBd2jX2Qqk7QB/XN9JtKQgUe2ROCIJtJG0SJBiNfq\n" +
                    "sSqXjub50lks11udr2auQ7nLNR59pdoLEkZAvo3o7U3zFzd0ZRB1vRWvRrRb90vO\n" +
                    "UcZTe9rfQVyqJqdqqNLH9clLKM9g2xNugmkPjiYq8AgE3GvT/31PtTKvoW+7Ape3\n" +
                    "0K4odqchMLWTfnu+T70Hstj/reypZREeLzpcb7onNGWWRbmdP9szT8D+8G6WFs7B\n" +
                    "DeA9aKMD23H3zj93cdQkhAwfONbb629WqNU3ORDGLBvvEHermv0FI30b+V6NjnO8\n" +
                    "a969OUz6tt70fpY37ReKYFQEgfgeYt5FrNt+vvmUbh6hrTeTQRalwYY8gNEEX0jR\n" +
                    "aemI6VOfEgZIt55b1ja1sCzmYhemYYUVsexn9V/PtEvIHPk+7vwXUAra0myA09jr\n" +
                    "j/bCc4UkU65nMFSvOUn6cXvMnUmzRTll6imZ6MIVCBfoJMnq57n92RAi2sgVKSH7\n" +
                    "Bt5eKd6lGzWwZrYoM6iRza1gETjAu7MxBUVFVAzJclCegX6StilnZExhdTheTD/G\n" +
                    "uHGj/d0CAwEAAaN7MHkwCQYDVR0TBAIwADAsBglghkgBhvhCAQ0EHxYdT3BlblNT\n" +
                    "TCBHZW5lcmF0ZWQgQ2VydGlmaWNhdGUwHQYDVR0OBBYEFF4x8/Z+jS+p5Qnly3Rz\n" +
                    "PG2u5LqdMB8GA1UdIwQYMBaAFMQy19fLzE+NsC6OIiqaAvPfr4cdMA0GCSqGSIb3\n" +
                    "DQEBBQUAA4ICAQCYWgoi5axT0+Iu7siiAcK87GUQivI/KPSKEEjMHgF9naoxxgYR\n" +
                    "ag3afNF2OdquNCKZXqqcEbshTa9xZxhNURMmiVIbT+7nDjrNDOAUtWR7UBVCqijI\n" +
                    "t+GVSHJdXKQvecfJku9O1clcjWpyrGAohPEgwny6rZOb/ZxH9ADWSFngd76gEbI2\n" +
                    "eDMyJ7n/aEINpNw8y9k2XS2GmUXgBOFK6YwqEIJFsTbMq57K8zOP4CFUMJuyYcGU\n" +
                    "Affyfqbzy" +
                    "MsqozEPV5x/Adhzoij6NNywz0hmBp7/Vyaxbbt0beif7wPXfGseOE8X\n" +
                    "vc6H25xgSQsc/s" +
                    "CjWxQ6UEKLTd+K3OwK" +
                    "YpgVaSG+lVbZEZmYZqiR+TfRqd27hE9l\n" +
                    "lDctSBWpZ1RB0gx+H7tgNlutfO+ZpTxfAc/58xZrfC0LyAO85qqGbXU8pxXeAxzi\n" +
                    "Z+xBJS471h/R14TTbe25DTytuLTvhk5Aa4eXyg1SzC+r8SF/8kXv3g7KFotdom66\n" +
                    "JAXpn82susdIbwB7TYSfenA9Rrb8477XXitApwz1BUGbyhSa0B4eYv/mmluqXjd5\n" +
                    "A1Td+JeqdRtx3D2Gzd5rP8X204rKde7OCgBgSGWMLWf5jrB8/+4sKcBjoX7SRxuw\n" +
                    "BWXINeWxPsQiL2lrQCo3u7zBNIBnFo5s+H7TWii0QQ5kYjeKgkeSS4MVUQ==\n" +
                    "-----END CERTIFICATE-----";

            Certificate certificate = certificateFactory.generateCertificate(new Buffer()
                    .writeUtf8(certificateString)
                    .inputStream());
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);

            // Loading with null initialises an empty store; setCertificateEntry throws
            // KeyStoreException on a store that has not been loaded.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", certificate);

            final String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
            trustManagerFactory.init(keyStore);
            return (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Returns the current client; after setCache or setInterceptor this is a different object from
     * the one returned before.
     */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Puts the cache in "HttpResponseCache" under the application's cache directory, capped at 60
     * MiB. If getCacheDir returns null, the client is left unchanged.
     */
    public void setCache(Context context) {
        File cacheFile;
        File files = context.getApplicationContext().getCacheDir();
        if (files != null) {
            cacheFile = new File(files, "HttpResponseCache");
            mOkHttpClient = mOkHttpClient.newBuilder().cache(new Cache(cacheFile, HTTP_RESPONSE_DISK_CACHE_MAX_SIZE)).build();
        }
    }

    /**
     * Wraps every response body in a DownloadResponseBody built with startsPoint and
     * downloadListener. At most one such interceptor stays installed: the previous one is removed
     * before the new one is added. Calls made on the old client are not affected.
     */
    public void setInterceptor(int startsPoint, DownloadListener downloadListener) {
        // 添加拦截器
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //拿到进度，并执行监听回调
                Response response = chain.proceed(chain.request());
                // Only the body is replaced; status, headers and the rest of the response carry
                // over from the original.
                return response.newBuilder()
                        .body(new DownloadResponseBody(response, startsPoint, downloadListener))
                        .build();
            }
        };
        OkHttpClient.Builder builder = mOkHttpClient.newBuilder();
        // newBuilder copies the current client's interceptor list, so the earlier download
        // interceptor would stay in the chain unless it is removed here.
        if (mDownloadInterceptor != null) {
            builder.interceptors().remove(mDownloadInterceptor);
        }
        mDownloadInterceptor = interceptor;
        mOkHttpClient = builder.addInterceptor(interceptor).build();

    }

    /**
     * Reads every certificate in the stream into a new KeyStore and returns its trust manager. An
     * empty stream throws IllegalArgumentException, and anything other than exactly one
     * X509TrustManager throws IllegalStateException.
     */
    private X509TrustManager trustManagerForCertificates(InputStream in)
            throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        Collection<? extends Certificate> certificates = certificateFactory.generateCertificates(in);
        if (certificates.isEmpty()) {
            throw new IllegalArgumentException("expected non-empty set of trusted certificates");
        }

        // 模板代码，将受信任的证书放入KeyStore，然后用它来初始化TrustManagerFactory
        char[] password = "password".toCharArray();
        KeyStore keyStore = newEmptyKeyStore(password);
        int index = 0;
        for (Certificate certificate : certificates) {
            // Post-increment gives aliases "0", "1", "2" and so on, in the order the stream yields
            // the certificates.
            String certificateAlias = Integer.toString(index++);
            keyStore.setCertificateEntry(certificateAlias, certificate);
        }

        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance((KeyManagerFactory.getDefaultAlgorithm()));
        keyManagerFactory.init(keyStore, password);

        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
        }

        return (X509TrustManager) trustManagers[0];
    }
}
