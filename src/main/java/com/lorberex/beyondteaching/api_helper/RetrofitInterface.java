/*
 * Declares a streaming GET that fetches the body at a URL given per call.
 */
package com.lorberex.beyondteaching.api_helper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitInterface {

    @Streaming
    @GET
    Call<ResponseBody> downloadImage(@Url String url);
}
