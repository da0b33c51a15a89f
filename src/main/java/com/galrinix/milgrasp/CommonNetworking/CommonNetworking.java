/*
 * Builds Retrofit instances for the app's API, either on Retrofit's default client or on an OkHttp
 * client whose interceptor stamps each request with the stored auth token, the stored username and
 * a group flag, then stores the auth-token header the response carries. Most getRetroClient
 * variants attach that client only when CommonLogin reports a logged-in user, and build the base
 * URL by joining the stored subdomain and a path; the two full-URL variants skip the subdomain. A
 * twin of the client builder adds configurable timeouts for getRetroClientCustomTimeout.
 * enqueueAndWait lets a background thread block until a queued call's callback has finished.
 */
package com.galrinix.milgrasp.CommonNetworking;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.galrinix.milgrasp.Common.CommonLogin;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.sessionsqlite.SessionNetworking;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommonNetworking {
    /**
     * Null becomes the empty string so create always gets a value, and the body goes out as
     * text/plain.
     */
    public static RequestBody toRequestBody(String value) {
        if (value == null){
            value="";
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), value);
        return requestBody;
    }

    /**
     * The store objects are captured by the interceptor, so the token and username are read afresh
     * for every request at send time, not fixed when the client is built.
     */
    public static OkHttpClient startApiInterceptorAndGetClient(Context context, final boolean isgroup) {
        final SessionNetworking sessionNetworking = new SessionNetworking(context);
        sessionNetworking.getAuthToken();
        final UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        OkHttpClient.Builder  builder = new OkHttpClient.Builder();
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request req =null;
                    // OkHttp's header replaces any header of the same name already on the request,
                    // so these four values override ones set per endpoint.
                    req = chain.request()
                            .newBuilder()
                            .header("Content-Type", "application/json")
                            .header("auth-token", sessionNetworking.getAuthToken())
                            .header("username", userDataSQLite.getUsername())
                            .header("isgroup", String.valueOf(isgroup))
                            .build();

                // The token update below happens only after the server answers; a call that throws
                // here leaves the stored token as it was.
                Response response = chain.proceed(req);

                // the server hands back a refreshed token on every response
                String image_url = response.headers().get("auth-token");
                // Concatenation logs the body object's toString, not its content, so the body is
                // not consumed and the caller can still read it.
                Log.d("response : ", "" + response.body());
                // Headers.get returns null when the header is absent, and that null is what is
                // passed to setAuthtoken.
                sessionNetworking.setAuthtoken(image_url);
                return response;
            }
        };


        // BASIC logs only the request and response lines, not headers or bodies.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        HttpLoggingInterceptor interceptor2 = new HttpLoggingInterceptor();
        interceptor2.setLevel(level);
        // The token interceptor is added before the logger, so it runs first and the logged
        // request already carries the added headers.
        builder.addInterceptor(interceptor);
        builder.addInterceptor(interceptor2);
        return builder.build();
    }

    /**
     * The given URL is the whole base, with no subdomain prefix; Retrofit rejects a base URL whose
     * path does not end in a slash, and the concatenation turns a null URL into the text "null".
     */
    public static Retrofit getRetroClientWithoutBaseURL(Context context, String fullurl,boolean isgroup) {
        Retrofit.Builder retrofitBuilder = null;
        if (CommonLogin.isUserLogin(context)) {
            Log.d("fullurl", "" + fullurl);
            OkHttpClient client = CommonNetworking.startApiInterceptorAndGetClient(context,isgroup);
            retrofitBuilder = new Retrofit.Builder()
                    .baseUrl("" + fullurl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client);
        } else {
            retrofitBuilder = new Retrofit.Builder()
                    .baseUrl("" + fullurl)
                    .addConverterFactory(GsonConverterFactory.create());
        }
        return retrofitBuilder.build();
    }

    /**
     * The subdomain and url are joined with no separator, so one of them must supply the slash
     * between host and path; logged-out users get Retrofit's default client with none of the extra
     * headers.
     */
    public static Retrofit getRetroClient(Context context, String url,boolean isgroup) {
        Retrofit.Builder retrofitBuilder = null;
        String subDomain = CommonSubdomain.getSubdomain(context);

        if (CommonLogin.isUserLogin(context)) {
            OkHttpClient client = CommonNetworking.startApiInterceptorAndGetClient(context,isgroup);
            retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(subDomain + url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client);
        } else {
            retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(subDomain + url)
                    .addConverterFactory(GsonConverterFactory.create());
        }
        return retrofitBuilder.build();
    }

    /**
     * Never attaches the header-adding client, whatever the login state, so these calls carry no
     * auth token or username.
     */
    public static Retrofit getRetroClientWithoutHeaders(Context context, String url) {
        Retrofit.Builder retrofitBuilder = null;
        String subDomain = CommonSubdomain.getSubdomain(context);

            retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(subDomain + url)
                    .addConverterFactory(GsonConverterFactory.create());

        return retrofitBuilder.build();
    }

    /**
     * Login state is not checked here; the header-adding client is built in both branches but
     * attached only when witheaders is true.
     */
    public static Retrofit getRetroClientWithFullUrl(Context context, String url,boolean isgroup,boolean witheaders) {
        Retrofit.Builder retrofitBuilder = null;
        OkHttpClient client = CommonNetworking.startApiInterceptorAndGetClient(context,isgroup);
         if (witheaders) {
            retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client);
        } else {
            retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create());
        }
        return retrofitBuilder.build();
    }

    /**
     * Same interceptor chain as startApiInterceptorAndGetClient, plus connect, read and write
     * timeouts, each given in seconds.
     */
    public static OkHttpClient startApiInterceptorAndGetClientWithConfigureTimeout(Context context, final boolean isgroup, long cTimeout, long rTimeout, long wTimeout) {
        final SessionNetworking sessionNetworking = new SessionNetworking(context);
        sessionNetworking.getAuthToken();
        final UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        OkHttpClient.Builder  builder = new OkHttpClient.Builder();
        builder.connectTimeout(cTimeout, TimeUnit.SECONDS);
        builder.readTimeout(rTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(wTimeout, TimeUnit.SECONDS);

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request req =null;
                req = chain.request()
                        .newBuilder()
                        .header("Content-Type", "application/json")
                        .header("auth-token", sessionNetworking.getAuthToken())
                        .header("username", userDataSQLite.getUsername())
                        .header("isgroup", String.valueOf(isgroup))
                        .build();

                Response response = chain.proceed(req);

                // the server hands back a refreshed token on every response
                String image_url = response.headers().get("auth-token");
                Log.d("response : ", "" + response.body());
                sessionNetworking.setAuthtoken(image_url);
                return response;
            }
        };


        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        HttpLoggingInterceptor interceptor2 = new HttpLoggingInterceptor();
        interceptor2.setLevel(level);
        builder.addInterceptor(interceptor);
        builder.addInterceptor(interceptor2);
        return builder.build();
    }

    public static Retrofit getRetroClientCustomTimeout(Context context, String url,boolean isgroup) {
        // With no timeouts given, all three default to 60 seconds.
        return CommonNetworking.getRetroClientCustomTimeout(context,url,isgroup,60,60,60);
    }

    /**
     * The timeouts apply only to logged-in users; the logged-out branch uses Retrofit's default
     * client and its default timeouts.
     */
    public static Retrofit getRetroClientCustomTimeout(Context context, String url,boolean isgroup,long cTimeout, long rTimeout, long wTimeout) {
        Retrofit.Builder retrofitBuilder = null;
        String subDomain = CommonSubdomain.getSubdomain(context);

        if (CommonLogin.isUserLogin(context)) {
            OkHttpClient client = CommonNetworking.startApiInterceptorAndGetClientWithConfigureTimeout(context,isgroup,cTimeout,rTimeout,wTimeout);
            retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(subDomain + url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client);
        } else {
            retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(subDomain + url)
                    .addConverterFactory(GsonConverterFactory.create());
        }
        return retrofitBuilder.build();
    }

    /**
     * Queues the call; its callback runs on the main thread. A caller off the main thread (a
     * widget host refreshing its list) returns only once that callback has finished, so the rows
     * it reads next are the new ones.
     */
    public static <T> void enqueueAndWait(Call<T> call, final Callback<T> callback) {
        // A count of one: whichever of onResponse or onFailure runs releases the waiting thread,
        // and Retrofit calls only one of them per call.
        final CountDownLatch done = new CountDownLatch(1);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, retrofit2.Response<T> response) {
                // The finally block releases the latch even when the wrapped callback throws, so a
                // waiting caller is never left blocked.
                try {
                    callback.onResponse(call, response);
                } finally {
                    done.countDown();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Same rule on failure: the latch opens after the caller's onFailure, whether it
                // returns or throws.
                try {
                    callback.onFailure(call, t);
                } finally {
                    done.countDown();
                }
            }
        });
        // No waiting on the main thread: Retrofit on Android posts callbacks to the main looper,
        // so blocking it would deadlock, and the method returns right after queueing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                done.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns, so an interrupted caller can go on
                // before the callback has run.
                Thread.currentThread().interrupt();
            }
        }
    }
}
