package com.swadeshapp.matka;

import android.os.Handler;
import android.os.Looper;

import com.swadeshapp.matka.responseclass.DataMain;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Builds the backend API. Callbacks run on the main thread, as the screens expect.
 */
public final class ApiClient {
    // The backend's base URL, ending in a slash; tests point it at a local server.
    public static String baseUrl = "https://home.example/api/";

    public interface Api {
        @GET("chart")
        Call<ResponseBody> chart();

        @FormUrlEncoded
        @POST("verify_user")
        Call<DataMain> verifyUser(@Field("phone") String phone, @Field("otp") String otp);

        @FormUrlEncoded
        @POST("set_pin")
        Call<DataMain> setPin(@Field("phone") String phone, @Field("pin") String pin);

        @FormUrlEncoded
        @POST("update_upi")
        Call<DataMain> updateUpi(@Field("type") int type, @Field("upi_id") String upiId);

        @POST("submit")
        Call<DataMain> submit();

        @GET("take_out")
        Call<DataMain> takeOut();
    }

    private static String builtUrl;
    private static Api api;

    // Builds the API again only when the base URL has changed.
    public static synchronized Api api() {
        if (!baseUrl.equals(builtUrl)) {
            builtUrl = baseUrl;
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(Api.class);
        }
        return api;
    }
}
