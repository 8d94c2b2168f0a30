/*
 * Holds a lazily created shared OkHttpClient that keeps OkHttp's default certificate and host name
 * checks. It sets 10-second connect, read and write timeouts, no retry on connection failure, and
 * a "Connection: close" header on every request. Nothing here replaces mOkHttpClient after the
 * constructor, so getOkHttpClient always returns that first client.
 */
package com.zaltatro.efile.controls.okhttp;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtilsNoCer {
    private OkHttpClient mOkHttpClient;
    private static final long DEFAULT_CONNECT_TIMEOUT_MILLIS = 10 * 1000L;
    private static final long DEFAULT_READ_TIMEOUT_MILLIS = 10 * 1000L;
    private static final long DEFAULT_WRITE_TIMEOUT_MILLIS = 10 * 1000L;
    private static final long HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 60 * 1024 * 1024;

    /**
     * Volatile so getInstance's double-checked locking publishes a fully constructed instance.
     */
    private static volatile OkHttpUtilsNoCer sInstance = null;

    private OkHttpUtilsNoCer() {

        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .addInterceptor(new NetInterceptor())
                .retryOnConnectionFailure(false)
                .build();
    }

    /**
     * Both checks go to the platform trust store only, and any chain is rejected if that store
     * could not be loaded.
     */
    class TrustAllManager implements X509TrustManager {
        private final X509TrustManager platformTrustManager = defaultTrustManager();

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (platformTrustManager == null) {
                throw new CertificateException("No trust manager available");
            }
            platformTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (platformTrustManager == null) {
                throw new CertificateException("No trust manager available");
            }
            platformTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            if (platformTrustManager != null) {
                return platformTrustManager.getAcceptedIssuers();
            }
            return new X509Certificate[0];
        }
    }

    /**
     * A null KeyStore makes the factory use the system default store; returns the first
     * X509TrustManager found, or null on failure.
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
     * A TLS context with no key managers and the given manager as its only trust manager; null if
     * setup fails.
     */
    protected SSLSocketFactory createTrustAllSSLFactory(TrustAllManager trustManager) {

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
        // Returns the platform's default verifier unchanged, with no fallback.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    class NetInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // addHeader appends, so an existing Connection header on the request gains a second
            // value.
            Request.Builder builder = request.newBuilder().addHeader("Connection", "close");
            return chain.proceed(builder.build());
        }
    }


    public static OkHttpUtilsNoCer getInstance() {
        if (sInstance == null) {
            // Locks on OkHttpUtils.class, the same monitor OkHttpUtils.getInstance uses, so the
            // first creation of either singleton waits for the other.
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtilsNoCer();
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

}
