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

/**
 * Process-wide holder of the generated RetrofitApi proxy. Every call* method builds a fresh Call
 * and enqueues it, so each method returns at once and the result reaches the given Callback later.
 * init must run first: until then retrofitapi is null and any call* method throws
 * NullPointerException.
 */
public class RetrofitHelper {
    RetrofitApi retrofitapi;
    /**
     * Created eagerly when the class loads, so getInstance never returns null and always hands
     * back this one object.
     */
    private static RetrofitHelper ourInstance = new RetrofitHelper();
    public static RetrofitHelper getInstance() {
        return ourInstance;
    }

    /**
     * Private so getInstance is the only way to reach an instance.
     */
    private RetrofitHelper() {
    }

    /**
     * Builds the HTTP stack and replaces retrofitapi. Calling it again swaps in a new client for
     * calls made afterwards, while Calls already enqueued keep the client they were created with.
     * The header interceptor captures the context and reads from it on every request while that
     * client is in use, so the context has to stay valid that long.
     */
    public void init(final Context context){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request line and the response status, size and time, not headers or
        // bodies, so the Secret-Key header and request bodies stay out of the log.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Application interceptors run in the order added. Logging sits outermost and records the
        // request before the header interceptor adds its headers. Connect and read each allow one
        // minute, and the write timeout is left at OkHttp's default.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1,TimeUnit.MINUTES)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // newBuilder copies the outgoing request, so any headers already on it
                        // survive. addHeader appends, so a header of the same name that is already
                        // present is sent twice rather than replaced.
                        Request.Builder builder = chain.request().newBuilder();
                        // Sent on every request, whether logged in or not.
                        builder.addHeader("Accept", "application/json;versions=1");
                        // Attach the session token once the user is logged in
                        if (Prefs.getBoolean(context, AppConstants.ISLOGIN,false)){
                            // The login flag is read from Prefs on each request, not once in init,
                            // so signing in or out takes effect on the next call without
                            // rebuilding the client. While the flag is false, no Secret-Key header
                            // is added at all.
                            builder.addHeader("Secret-Key", Prefs.getUserInfo(context,"USERINFO",null).getToken_security());
                        }
                        // Hands the rebuilt request to the next interceptor and on to the network.
                        // The original request object is left unchanged.
                        return chain.proceed(builder.build());
                    } })
                .build();
        // Lenient parsing lets the converter accept slightly malformed JSON, such as unquoted
        // names or single-quoted strings, instead of failing the call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // Retrofit rejects a base URL that does not end in "/" with IllegalArgumentException.
        // Relative endpoint paths in RetrofitApi are resolved against it, so keep the trailing
        // slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("beyondteaching.base_url", "https://www.learning-portal.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        // Only generates the proxy. No request is made until one of the call* methods enqueues a
        // Call.
        retrofitapi = retrofit.create(RetrofitApi.class);

    }


    /**
     * A Call can run only once, so each invocation creates a new one. On Android, Retrofit
     * delivers onResponse and onFailure on the main thread, so the callback may touch views but
     * must not block.
     */
    public void callSocialLoginService(Callback<UserResponse> callback, String email, String unique_id, String user_type, String first_name, String last_name, String display_name, String display_image, String location, String degree, String facebook_id){
        Call<UserResponse> call = retrofitapi.doSocialLogin(email, unique_id, user_type, first_name, last_name, display_name, display_image, location, degree, facebook_id);
        call.enqueue(callback);
    }

    public void callSignupService(Callback<UserResponse> callback, String email, String password, String user_type, String display_name, String first_name, String last_name, String degree){
        Call<UserResponse> call = retrofitapi.doSignUp(email,password,user_type,display_name,first_name,last_name,degree);
        call.enqueue(callback);
    }

    public void callSigninService(Callback<UserResponse> callback, String email, String password, String lat, String lng, String push_id) {
        Call<UserResponse> call = retrofitapi.doSignIn(email, password, lat, lng, push_id);
        call.enqueue(callback);
    }

    /**
     * The key is passed explicitly here. While the login flag is set, the interceptor also adds
     * the stored token as the Secret-Key header.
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

    public void callResetPswdService(Callback<UserResponse> callback, String password, String confirm_password, String token) {
        Call<UserResponse> call = retrofitapi.doResetPassword(password, confirm_password, token);
        call.enqueue(callback);
    }

    public void callChangePswdService(Callback<UserResponse> callback, String current_password, String new_password, String confirm_password, String lang, String sKey, String userID) {
        Call<UserResponse> call = retrofitapi.doChangePassword(current_password, new_password, confirm_password, lang, sKey, userID);
        call.enqueue(callback);
    }

    public void callHomeService(Callback<HomeResponse> callback, String lang, String secretKey, String userId) {
        Call<HomeResponse> call = retrofitapi.doFetchHomeResults(secretKey, userId);
        call.enqueue(callback);
    }

    public void callMoreRelatedNews(Callback<HomeResponse> callback, String secretKey, String itemId) {
        Call<HomeResponse> call = retrofitapi.doMoreRelatedNews(secretKey, itemId);
        call.enqueue(callback);
    }

    public void callNetworkUser(Callback<NetworkResponse> callback, String filter, String lang, String secretKey, String perPage, String page) {
        Call<NetworkResponse> call = retrofitapi.doNetworkUser(filter, lang, secretKey, perPage, page);
        call.enqueue(callback);
    }

    public void callUserProfile(Callback<ProfileModelResponse> callback, String newsId, String lang, String secretKey, String perPage, String page) {
        Call<ProfileModelResponse> call = retrofitapi.doUserProfileDetail(newsId, lang, secretKey, perPage, page);
        call.enqueue(callback);
    }

    public void callNewsDetail(Callback<NewsDetailResponse> callback, String newsId, String lang, String secretKey, String perPage, String page) {
        Call<NewsDetailResponse> call = retrofitapi.doNewsDetail(newsId, lang, secretKey, perPage, page);
        call.enqueue(callback);
    }

    public void callJobsDetail(Callback<JobDetailResponse> callback, String JobId, String type, String lang, String secretKey, String userID) {
        Call<JobDetailResponse> call = retrofitapi.doJobsDetail(JobId, type, lang, secretKey,userID);
        call.enqueue(callback);
    }

    public void callCancelUser(Callback<LikesResponse> callback, String likesUserId, String type, String lang, String secretKey, String userId) {
        Call<LikesResponse> call = retrofitapi.doCancelUser(likesUserId, type, lang, secretKey, userId);
        call.enqueue(callback);
    }

    public void callMeProfile(Callback<ProfileModelResponse> callback, String secretKey, String userId, String perPage, String page) {
        Call<ProfileModelResponse> call = retrofitapi.doMeProfile(secretKey, userId, perPage, page);
        call.enqueue(callback);
    }

    public void callProfileAbout(Callback<UpdateContactResponseModel> callback, String about, String secretKey, String userId, String email, String username, String gender) {
        Call<UpdateContactResponseModel> call = retrofitapi.doMeProfileAbout(about, secretKey, userId, email, username, gender);
        call.enqueue(callback);
    }

    public void callProfileImage(Callback<UpdateContactResponseModel> callback, String secretkey, String userId, String imageUrl, String gender, String type, String degree) {
        Call<UpdateContactResponseModel> call = retrofitapi.doMeProfileImage(secretkey, userId, imageUrl, gender, type, degree);
        call.enqueue(callback);
    }

    public void callProfileUpdateContact(Callback<UpdateContactResponseModel> callback, String secretKey, String userId, String country, String street1, String street2, String city, String phone) {
        Call<UpdateContactResponseModel> call = retrofitapi.doMeProfileUpdateContact(secretKey, userId, country, street1, street2, city, phone);
        call.enqueue(callback);
    }

    public void callProfileUpdateEmail(Callback<UpdateContactResponseModel> callback, String email, String lang, String secretKey, String userId,
                                       String teaching_role, String expreience_year, String act_you_enjoy,
                                       String like_teach, String new_to_edu) {
        Call<UpdateContactResponseModel> call = retrofitapi.doMeProfileUpdateEmail(email, lang, secretKey, userId, teaching_role, expreience_year, act_you_enjoy, like_teach, new_to_edu);
        call.enqueue(callback);
    }

    public void callProfileEducation(Callback<UpdateEduResponseModel> callback, String education, String secretKey, String userId, String university, String degree, String department, String from, String to, String edu_record_id, String country, String city, String gender) {
        Call<UpdateEduResponseModel> call = retrofitapi.doMeProfileEducation(education, secretKey, userId, university, degree, department, from, to,
                edu_record_id, country, city, gender);
        call.enqueue(callback);
    }

    public void callProfileExperience(Callback<UpdateExpResponseModel> callback, String experience, String secretKey, String userId, String company, String department,
                                      String designation, String from, String to, String exp_record_id,  String country, String city, String gender) {
        Call<UpdateExpResponseModel> call = retrofitapi.doMeProfileExperience(experience, secretKey, userId, company, department, designation,
                from, to, exp_record_id, country, city, gender);
        call.enqueue(callback);
    }

    public void callMyFollowers(Callback<NetworkResponse> callback, String lang, String secretKey, String userId, String perPage, String page) {
        Call<NetworkResponse> call = retrofitapi.doFetchMyFollowers(lang,secretKey,userId,perPage,page);
        call.enqueue(callback);
    }

    public void callUserViewed(Callback<NetworkResponse> callback, String lang, String secretKey, String userId, String perPage, String page) {
        Call<NetworkResponse> call = retrofitapi.doUserViewed(lang,secretKey,userId,perPage,page);
        call.enqueue(callback);
    }

    public void callUserBlog(Callback<HomeResponse> callback, String newsId, String lang, String secretKey, String perPage, String page) {
        Call<HomeResponse> call = retrofitapi.doUserBlog(newsId,lang,secretKey,perPage,page);
        call.enqueue(callback);
    }

    public void callUserFollowers(Callback<NetworkResponse> callback, String lang, String secretKey, String userId, String perPage, String page, String loginUserID) {
        Call<NetworkResponse> call = retrofitapi.doFetchUserFollowers(lang,secretKey,userId,perPage,page,loginUserID);
        call.enqueue(callback);
    }

    public void callMyFollowings(Callback<NetworkResponse> callback, String lang, String secretKey, String userId, String perPage, String page) {
        Call<NetworkResponse> call = retrofitapi.doFetchMyFollowings(lang,secretKey,userId,perPage,page);
        call.enqueue(callback);
    }

    public void callMyPost(Callback<HomeResponse> callback, String lang, String secretKey, String userId, String perPage, String page) {
        Call<HomeResponse> call = retrofitapi.doMyPost(lang,secretKey,userId,perPage,page);
        call.enqueue(callback);
    }

    public void callOtherUserPost(Callback<HomeResponse> callback, String lang, String secretKey, String userId, String perPage, String page, String loginUserId) {
        Call<HomeResponse> call = retrofitapi.doOtherUSerPost(lang,secretKey,userId,perPage,page,loginUserId);
        call.enqueue(callback);
    }

    public void callUserPublishStory(Callback<LikesResponse> callback, String media, String text, String lang, String secretKey, String userId, String mediaUrl, String mediaType1, String mediaType2, String thumb) {
        Call<LikesResponse> call = retrofitapi.doUserPublishStory(media, text, lang, secretKey, userId, mediaUrl, mediaType1, mediaType2, thumb);
        call.enqueue(callback);
    }

    public void callReportAbusiveContent(Callback<LikesResponse> callback, String feedId, String reportType, String lang, String secretKey, String userId) {
        Call<LikesResponse> call = retrofitapi.doReportAbusiveContent(feedId, reportType, lang, secretKey,userId);
        call.enqueue(callback);
    }

    public void callUserFollowings(Callback<NetworkResponse> callback, String lang, String secretKey, String userId, String perPage, String page, String loginUserID) {
        Call<NetworkResponse> call = retrofitapi.doFetchUserFollowings(lang,secretKey,userId,perPage,page,loginUserID);
        call.enqueue(callback);
    }

    public void callLikes(Callback<LikesResponse> callback, String secretKey, String userID) {
        Call<LikesResponse> call = retrofitapi.doLikes(secretKey,userID);
        call.enqueue(callback);
    }

    public void callFollowUser(Callback<LikesResponse> callback, String secretKey, String userID) {
        Call<LikesResponse> call = retrofitapi.doFollowUser(secretKey,userID);
        call.enqueue(callback);
    }

    public void callBookmarks(Callback<HomeResponse> callback, String secretKey, String userID) {
        Call<HomeResponse> call = retrofitapi.doBookmarks(secretKey,userID);
        call.enqueue(callback);
    }

    public void callNewsFavorite(Callback<HomeResponse> callback, String postType, String itemId, String itemUrl, String lang, String secretKey, String userID) {
        Call<HomeResponse> call = retrofitapi.doNewsFavorites(postType, itemId, itemUrl, lang, secretKey, userID);
        call.enqueue(callback);
    }

    public void callJobFavorite(Callback<JobsResponse> callback, String postType, String itemId, String itemUrl, String lang, String secretKey, String userID) {
        Call<JobsResponse> call = retrofitapi.doJobFavorites(postType, itemId, itemUrl, lang, secretKey, userID);
        call.enqueue(callback);
    }

    public void callNewsSearch(Callback<HomeResponse> callback, String lang, String secretKey, String itemType, String perPage, String keyword) {
        Call<HomeResponse> call = retrofitapi.doNewsSearch(lang, secretKey, itemType, perPage, keyword);
        call.enqueue(callback);
    }

    public void callNewtworkUserSearch(Callback<NetworkResponse> callback, String likesUserId, String type, String lang, String secretKey, String perPage, String nameInString) {
        Call<NetworkResponse> call = retrofitapi.doNewtworkUserSearch(likesUserId, type, lang, secretKey, perPage, nameInString);
        call.enqueue(callback);
    }


    public void callExpEduDelete(Callback<LikesResponse> callback, String expEduId, String type, String lang, String secretKey, String userID, String deleteType) {
        Call<LikesResponse> call = retrofitapi.doExpEduDelete(expEduId, type, lang, secretKey, userID, deleteType);
        call.enqueue(callback);
    }

    public void callUserScroller(Callback<UserScrollerResponse> callback, String lang, String secretKey, String perPage, String page) {
        Call<UserScrollerResponse> call = retrofitapi.doJobScroller(lang,secretKey,perPage,page);
        call.enqueue(callback);
    }

    public void callJobList(Callback<JobsResponse> callback, String jobCategory, String sortBy, String lang, String secretKey, String perPage) {
        Call<JobsResponse> call = retrofitapi.doJobList(jobCategory, sortBy, lang, secretKey,perPage);
        call.enqueue(callback);
    }

    /**
     * No key or user id parameter is taken here, so the only credential on this request is the
     * interceptor's Secret-Key header, present only while logged in.
     */
    public void callJobViewed(Callback<JobsResponse> callback, String applied, String distance, String jobType, String location, String searchKeyword, String sortBy, String countryName) {
        Call<JobsResponse> call = retrofitapi.doJobViewed(applied, distance, jobType, location, searchKeyword, sortBy, countryName);
        call.enqueue(callback);
    }

    public void callApplyJob(Callback<LikesResponse> callback,String secretKey,String jobPostId,String isApplied,String lang,String userId) {
        Call<LikesResponse> call = retrofitapi.doApplyJob(secretKey,jobPostId,isApplied,lang,userId);
        call.enqueue(callback);
    }

    public void callSaveJob(Callback<LikesResponse> callback,String secretKey,String createdOn,String isFav,String jobId,String userId) {
        Call<LikesResponse> call = retrofitapi.doSaveJob(secretKey,createdOn,isFav,jobId,userId);
        call.enqueue(callback);
    }
}
