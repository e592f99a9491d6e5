package app.network;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit instance that SplashActivity builds once and reuses.
 */
public class ApiClient {

    /**
     * Tests replace this with a client aimed at their own server before launching.
     */
    public static Retrofit retrofit;
}
