/*
 * Wraps one Retrofit client in a process-wide singleton and exposes one method per server
 * endpoint. Each method gets a Call from RetrofitApi, passes its arguments through in the same
 * order, and enqueues it, so the caller's Callback receives the parsed model asynchronously. init
 * must run before any other call, because retrofitapi stays null until then and every wrapper
 * dereferences it. Every request passes through an interceptor that adds an Accept header and,
 * while Prefs holds the login flag, a Secret-Key header from the stored user info, so
 * authentication is read from preferences at send time. Bodies are parsed by a lenient Gson
 * converter.
 */
package com.lorberex.beyondteaching.api_helper;

import android.content.Context;

import com.lorberex.beyondteaching.activity.jobdetail.model.JobDetailResponse;
import com.lorberex.beyondteaching.activity.newsdetails.model.NewsDetailResponse;
import com.lorberex.beyondteaching.activity.profile.model.education.UpdateEduResponseModel;
import com.lorberex.beyondteaching.activity.profile.model.experience.UpdateExpResponseModel;
import com.lorberex.beyondteaching.activity.profile.model.update_contact.UpdateContactResponseModel;
import com.lorberex.beyondteaching.fragment.job.model.JobsResponse;
import com.lorberex.beyondteaching.model.authentication.UserResponse;
import com.lorberex.beyondteaching.model.home.HomeResponse;
import com.lorberex.beyondteaching.model.home_profile_scroller.UserScrollerResponse;
import com.lorberex.beyondteaching.model.likes.LikesResponse;
import com.lorberex.beyondteaching.model.network.NetworkResponse;
import com.lorberex.beyondteaching.model.profile.ProfileModelResponse;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    /**
     * Null until init runs; calling init again replaces it with a proxy over a newly built client,
     * while Calls already enqueued keep using the old one.
     */
    RetrofitApi retrofitapi;
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and never returns
     * null; the instance is unusable until init configures it.
     */
    private static RetrofitHelper ourInstance = new RetrofitHelper();
    public static RetrofitHelper getInstance() {
        return ourInstance;
    }

    /**
     * Private so the eager instance above stays the only one.
     */
    private RetrofitHelper() {
    }

    /**
     * The interceptor below captures context and reads Prefs through it on every request for as
     * long as this client exists.
     */
    public void init(final Context context){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request line and the response status, time and size, never headers
        // or bodies, so the Secret-Key value stays out of the log.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Application interceptors run in the order they are added, so logging sees the request
        // before the header interceptor adds its headers. Connect and read are capped at one
        // minute each; the write timeout keeps OkHttp's default.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1,TimeUnit.MINUTES)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // newBuilder copies the outgoing request, keeping its URL, method and
                        // body, so only headers change here.
                        Request.Builder builder = chain.request().newBuilder();
                        // addHeader appends rather than replaces, so an endpoint that declares its
                        // own Accept header would send both values.
                        builder.addHeader("Accept", "application/json;versions=1");
                        // Attach the session token once the user is logged in
                        if (Prefs.getBoolean(context, AppConstants.ISLOGIN,false)){
                            // The token is read anew for each request, so a token stored at login
                            // or a flag cleared at logout takes effect on the next call without
                            // rebuilding the client. With the flag unset, the default false
                            // applies and the request goes out without Secret-Key.
                            builder.addHeader("Secret-Key", Prefs.getUserInfo(context,"USERINFO",null).getToken_security());
                        }
                        // Hands the rebuilt request on down the chain and returns the network
                        // response unchanged.
                        return chain.proceed(builder.build());
                    } })
                .build();
        // Lenient mode lets Gson read slightly malformed JSON, such as unquoted names or
        // single-quoted strings, instead of throwing; such parse errors would otherwise reach the
        // callback's onFailure.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // The base URL comes from the system property beyondteaching.base_url when it is set, else
        // from the fallback. It is read once here, so a later change needs another init. Retrofit
        // requires it to end with a slash so that relative endpoint paths resolve beneath it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("beyondteaching.base_url", "https://www.learning-portal.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        // create returns a proxy that turns each RetrofitApi method call into a Call built from
        // that method's annotations.
        retrofitapi = retrofit.create(RetrofitApi.class);

    }


    /**
     * All wrappers share this shape: a fresh Call per invocation, enqueued at once, so the method
     * returns before the request is sent. On Android, Retrofit delivers the callback on the main
     * thread. Network errors, timeouts and parse failures arrive in onFailure, while HTTP error
     * statuses arrive in onResponse with isSuccessful false. Every parameter is a String, so
     * arguments passed in the wrong order still compile.
     */
    public void callSocialLoginService(Callback<UserResponse> callback, String email, String userName, String userPhoto, String userMobile, String socialId, String deviceToken, String deviceId, String deviceType, String sourcemedia, String provider){
        Call<UserResponse> call = retrofitapi.doSocialLogin(email, userName, userPhoto, userMobile, socialId, deviceToken, deviceId, deviceType, sourcemedia, provider);
        call.enqueue(callback);
    }

    public void callSignupService(Callback<UserResponse> callback, String userName, String userEmail, String password, String deviceToken, String deviceId, String deviceType, String userMobile){
        Call<UserResponse> call = retrofitapi.doSignUp(userName,userEmail,password,deviceToken,deviceId,deviceType,userMobile);
        call.enqueue(callback);
    }

    public void callSigninService(Callback<UserResponse> callback, String email, String password, String deviceToken, String deviceId, String deviceType) {
        Call<UserResponse> call = retrofitapi.doSignIn(email, password, deviceToken, deviceId, deviceType);
        call.enqueue(callback);
    }

    /**
     * secretKey goes to doLogout as an argument; the interceptor separately adds its own
     * Secret-Key header while the login flag is set.
     */
    public void callLogout(Callback<UserResponse> callback, String secretKey) {
        Call<UserResponse> call = retrofitapi.doLogout(secretKey);
        call.enqueue(callback);
    }

    public void CallVerifyOtpService(Callback<UserResponse> callback, String email, String verifyCode) {
        Call<UserResponse> call = retrofitapi.doVerifyOtp(email, verifyCode);
        call.enqueue(callback);
    }

    public void callForgotPswdService(Callback<UserResponse> callback, String email) {
        Call<UserResponse> call = retrofitapi.doForgotOtp(email);
        call.enqueue(callback);
    }

    /**
     * Note the order otp, password, emailPhone, which differs from the email-first order of the
     * sign-in and OTP-verify wrappers.
     */
    public void callResetPswdService(Callback<UserResponse> callback, String otp, String password, String emailPhone) {
        Call<UserResponse> call = retrofitapi.doResetPassword(otp, password, emailPhone);
        call.enqueue(callback);
    }

    /**
     * Here deviceId precedes deviceType and deviceToken, unlike sign-in and sign-up, which put
     * deviceToken first.
     */
    public void callChangePswdService(Callback<UserResponse> callback, String userId, String oldPassword, String newPassword, String deviceId, String deviceType, String deviceToken) {
        Call<UserResponse> call = retrofitapi.doChangePassword(userId, oldPassword, newPassword, deviceId, deviceType, deviceToken);
        call.enqueue(callback);
    }

    public void callHomeService(Callback<HomeResponse> callback, String secretKey, String createAt, String userId) {
        Call<HomeResponse> call = retrofitapi.doFetchHomeResults(createAt, userId);
        call.enqueue(callback);
    }

    public void callMoreRelatedNews(Callback<HomeResponse> callback, String newsId, String userId) {
        Call<HomeResponse> call = retrofitapi.doMoreRelatedNews(newsId, userId);
        call.enqueue(callback);
    }

    /**
     * Device fields come before userId here, unlike callMyFollowers and the other list wrappers,
     * which start with userId.
     */
    public void callNetworkUser(Callback<NetworkResponse> callback, String deviceToken, String deviceId, String deviceType, String userId, String createAt) {
        Call<NetworkResponse> call = retrofitapi.doNetworkUser(deviceToken, deviceId, deviceType, userId, createAt);
        call.enqueue(callback);
    }

    /**
     * Returns the same ProfileModelResponse type as callMeProfile, which omits otherUserId.
     */
    public void callUserProfile(Callback<ProfileModelResponse> callback, String userId, String otherUserId, String deviceToken, String deviceId, String deviceType) {
        Call<ProfileModelResponse> call = retrofitapi.doUserProfileDetail(userId, otherUserId, deviceToken, deviceId, deviceType);
        call.enqueue(callback);
    }

    public void callNewsDetail(Callback<NewsDetailResponse> callback, String userId, String newsId, String deviceToken, String deviceId, String deviceType) {
        Call<NewsDetailResponse> call = retrofitapi.doNewsDetail(userId, newsId, deviceToken, deviceId, deviceType);
        call.enqueue(callback);
    }

    public void callJobsDetail(Callback<JobDetailResponse> callback, String userId, String jobId, String deviceToken, String deviceId, String deviceType) {
        Call<JobDetailResponse> call = retrofitapi.doJobsDetail(userId, jobId, deviceToken, deviceId,deviceType);
        call.enqueue(callback);
    }

    public void callCancelUser(Callback<LikesResponse> callback, String userId, String otherUserId, String deviceToken, String deviceId, String deviceType) {
        Call<LikesResponse> call = retrofitapi.doCancelUser(userId, otherUserId, deviceToken, deviceId, deviceType);
        call.enqueue(callback);
    }

    public void callMeProfile(Callback<ProfileModelResponse> callback, String userId, String deviceToken, String deviceId, String deviceType) {
        Call<ProfileModelResponse> call = retrofitapi.doMeProfile(userId, deviceToken, deviceId, deviceType);
        call.enqueue(callback);
    }

    /**
     * callProfileAbout, callProfileImage, callProfileUpdateContact and callProfileUpdateEmail all
     * parse into UpdateContactResponseModel; each forwards type unchanged, so its meaning is set
     * by the caller and the server, not here.
     */
    public void callProfileAbout(Callback<UpdateContactResponseModel> callback, String userId, String deviceToken, String deviceId, String deviceType, String type, String userBio) {
        Call<UpdateContactResponseModel> call = retrofitapi.doMeProfileAbout(userId, deviceToken, deviceId, deviceType, type, userBio);
        call.enqueue(callback);
    }

    public void callProfileImage(Callback<UpdateContactResponseModel> callback, String userId, String deviceToken, String deviceId, String deviceType, String type, String userPhoto) {
        Call<UpdateContactResponseModel> call = retrofitapi.doMeProfileImage(userId, deviceToken, deviceId, deviceType, type, userPhoto);
        call.enqueue(callback);
    }

    public void callProfileUpdateContact(Callback<UpdateContactResponseModel> callback, String userId, String deviceToken, String deviceId, String deviceType, String type, String userName, String userMobile) {
        Call<UpdateContactResponseModel> call = retrofitapi.doMeProfileUpdateContact(userId, deviceToken, deviceId, deviceType, type, userName, userMobile);
        call.enqueue(callback);
    }

    public void callProfileUpdateEmail(Callback<UpdateContactResponseModel> callback, String userId, String deviceToken, String deviceId, String deviceType,
                                       String type, String userName, String userMobile,
                                       String provider, String userEmail) {
        Call<UpdateContactResponseModel> call = retrofitapi.doMeProfileUpdateEmail(userId, deviceToken, deviceId, deviceType, type, userName, userMobile, provider, userEmail);
        call.enqueue(callback);
    }

    /**
     * type and recordId are passed through uninterpreted; fromyear and toyear stay Strings, so no
     * date or range check happens before sending.
     */
    public void callProfileEducation(Callback<UpdateEduResponseModel> callback, String userId, String deviceToken, String deviceId, String deviceType, String type, String recordId, String qualification, String collegename, String description, String location, String fromyear, String toyear) {
        Call<UpdateEduResponseModel> call = retrofitapi.doMeProfileEducation(userId, deviceToken, deviceId, deviceType, type, recordId, qualification, collegename,
                description, location, fromyear, toyear);
        call.enqueue(callback);
    }

    /**
     * Mirrors callProfileEducation, with designation and companyname in place of qualification and
     * collegename.
     */
    public void callProfileExperience(Callback<UpdateExpResponseModel> callback, String userId, String deviceToken, String deviceId, String deviceType, String type,
                                      String recordId, String designation, String companyname, String description,  String location, String fromyear, String toyear) {
        Call<UpdateExpResponseModel> call = retrofitapi.doMeProfileExperience(userId, deviceToken, deviceId, deviceType, type, recordId,
                designation, companyname, description, location, fromyear, toyear);
        call.enqueue(callback);
    }

    public void callMyFollowers(Callback<NetworkResponse> callback, String userId, String deviceToken, String deviceId, String deviceType, String createAt) {
        Call<NetworkResponse> call = retrofitapi.doFetchMyFollowers(userId,deviceToken,deviceId,deviceType,createAt);
        call.enqueue(callback);
    }

    public void callUserViewed(Callback<NetworkResponse> callback, String userId, String deviceToken, String deviceId, String deviceType, String createAt) {
        Call<NetworkResponse> call = retrofitapi.doUserViewed(userId,deviceToken,deviceId,deviceType,createAt);
        call.enqueue(callback);
    }

    public void callUserBlog(Callback<HomeResponse> callback, String userId, String deviceToken, String deviceId, String deviceType, String createAt) {
        Call<HomeResponse> call = retrofitapi.doUserBlog(userId,deviceToken,deviceId,deviceType,createAt);
        call.enqueue(callback);
    }

    /**
     * Unlike callMyFollowers, this sends otherUserId before createAt, after the device fields.
     */
    public void callUserFollowers(Callback<NetworkResponse> callback, String userId, String deviceToken, String deviceId, String deviceType, String otherUserId, String createAt) {
        Call<NetworkResponse> call = retrofitapi.doFetchUserFollowers(userId,deviceToken,deviceId,deviceType,otherUserId,createAt);
        call.enqueue(callback);
    }

    public void callMyFollowings(Callback<NetworkResponse> callback, String userId, String deviceToken, String deviceId, String deviceType, String createAt) {
        Call<NetworkResponse> call = retrofitapi.doFetchMyFollowings(userId,deviceToken,deviceId,deviceType,createAt);
        call.enqueue(callback);
    }

    public void callMyPost(Callback<HomeResponse> callback, String userId, String deviceToken, String deviceId, String deviceType, String createAt) {
        Call<HomeResponse> call = retrofitapi.doMyPost(userId,deviceToken,deviceId,deviceType,createAt);
        call.enqueue(callback);
    }

    /**
     * Here otherUserId sits second, directly after userId, not after the device fields as in
     * callUserFollowers.
     */
    public void callOtherUserPost(Callback<HomeResponse> callback, String userId, String otherUserId, String deviceToken, String deviceId, String deviceType, String createAt) {
        Call<HomeResponse> call = retrofitapi.doOtherUSerPost(userId,otherUserId,deviceToken,deviceId,deviceType,createAt);
        call.enqueue(callback);
    }

    /**
     * images is a single String field; whatever the caller puts in it is sent as is.
     */
    public void callUserPublishStory(Callback<LikesResponse> callback, String userId, String deviceToken, String deviceId, String deviceType, String title, String description, String type, String images, String shortdescription) {
        Call<LikesResponse> call = retrofitapi.doUserPublishStory(userId, deviceToken, deviceId, deviceType, title, description, type, images, shortdescription);
        call.enqueue(callback);
    }

    /**
     * From here on, several wrappers take deviceId before deviceToken, the reverse of the profile
     * and network wrappers above; callers must match each signature.
     */
    public void callReportAbusiveContent(Callback<LikesResponse> callback, String userId, String newsId, String deviceId, String deviceToken, String deviceType) {
        Call<LikesResponse> call = retrofitapi.doReportAbusiveContent(userId, newsId, deviceId, deviceToken,deviceType);
        call.enqueue(callback);
    }

    public void callUserFollowings(Callback<NetworkResponse> callback, String userId, String deviceToken, String deviceId, String deviceType, String otherUserId, String createAt) {
        Call<NetworkResponse> call = retrofitapi.doFetchUserFollowings(userId,deviceToken,deviceId,deviceType,otherUserId,createAt);
        call.enqueue(callback);
    }

    public void callLikes(Callback<LikesResponse> callback, String userId, String newsId) {
        Call<LikesResponse> call = retrofitapi.doLikes(userId,newsId);
        call.enqueue(callback);
    }

    public void callFollowUser(Callback<LikesResponse> callback, String userId, String otherUserId) {
        Call<LikesResponse> call = retrofitapi.doFollowUser(userId,otherUserId);
        call.enqueue(callback);
    }

    /**
     * Parses into HomeResponse, whereas callLikes and callFollowUser parse into LikesResponse.
     */
    public void callBookmarks(Callback<HomeResponse> callback, String userId, String newsId) {
        Call<HomeResponse> call = retrofitapi.doBookmarks(userId,newsId);
        call.enqueue(callback);
    }

    /**
     * News and job favourites share a parameter list but parse into HomeResponse and JobsResponse
     * respectively.
     */
    public void callNewsFavorite(Callback<HomeResponse> callback, String userId, String deviceId, String deviceToken, String deviceType, String type, String createAt) {
        Call<HomeResponse> call = retrofitapi.doNewsFavorites(userId, deviceId, deviceToken, deviceType, type, createAt);
        call.enqueue(callback);
    }

    public void callJobFavorite(Callback<JobsResponse> callback, String userId, String deviceId, String deviceToken, String deviceType, String type, String createAt) {
        Call<JobsResponse> call = retrofitapi.doJobFavorites(userId, deviceId, deviceToken, deviceType, type, createAt);
        call.enqueue(callback);
    }

    /**
     * keyword is forwarded without trimming or checks.
     */
    public void callNewsSearch(Callback<HomeResponse> callback, String userId, String deviceId, String deviceToken, String deviceType, String keyword) {
        Call<HomeResponse> call = retrofitapi.doNewsSearch(userId, deviceId, deviceToken, deviceType, keyword);
        call.enqueue(callback);
    }

    public void callNewtworkUserSearch(Callback<NetworkResponse> callback, String userId, String deviceId, String deviceToken, String deviceType, String keyword, String createAt) {
        Call<NetworkResponse> call = retrofitapi.doNewtworkUserSearch(userId, deviceId, deviceToken, deviceType, keyword, createAt);
        call.enqueue(callback);
    }


    /**
     * Uses the same type and recordId pair as the education and experience wrappers, and parses
     * into LikesResponse.
     */
    public void callExpEduDelete(Callback<LikesResponse> callback, String userId, String deviceId, String deviceToken, String deviceType, String type, String recordId) {
        Call<LikesResponse> call = retrofitapi.doExpEduDelete(userId, deviceId, deviceToken, deviceType, type, recordId);
        call.enqueue(callback);
    }

    /**
     * Forwards to doJobScroller even though the result type is UserScrollerResponse.
     */
    public void callUserScroller(Callback<UserScrollerResponse> callback, String userId, String deviceId, String deviceToken, String deviceType) {
        Call<UserScrollerResponse> call = retrofitapi.doJobScroller(userId,deviceId,deviceToken,deviceType);
        call.enqueue(callback);
    }

    public void callJobList(Callback<JobsResponse> callback, String userId, String deviceId, String deviceToken, String deviceType, String createAt) {
        Call<JobsResponse> call = retrofitapi.doJobList(userId, deviceId, deviceToken, deviceType,createAt);
        call.enqueue(callback);
    }

    /**
     * The only job wrapper that also sends jobTitle alongside jobId.
     */
    public void callJobViewed(Callback<JobsResponse> callback, String userId, String jobId, String jobTitle, String deviceId, String deviceToken, String deviceType, String createAt) {
        Call<JobsResponse> call = retrofitapi.doJobViewed(userId, jobId, jobTitle, deviceId, deviceToken, deviceType, createAt);
        call.enqueue(callback);
    }

    /**
     * callApplyJob and callSaveJob take identical arguments and differ only in the endpoint method
     * they call.
     */
    public void callApplyJob(Callback<LikesResponse> callback,String userId,String jobId,String deviceId,String deviceToken,String deviceType) {
        Call<LikesResponse> call = retrofitapi.doApplyJob(userId,jobId,deviceId,deviceToken,deviceType);
        call.enqueue(callback);
    }

    public void callSaveJob(Callback<LikesResponse> callback,String userId,String jobId,String deviceId,String deviceToken,String deviceType) {
        Call<LikesResponse> call = retrofitapi.doSaveJob(userId,jobId,deviceId,deviceToken,deviceType);
        call.enqueue(callback);
    }
}
