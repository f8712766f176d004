/*
 * Declares the server calls as Retrofit methods, each returning an unexecuted Call whose reply
 * body is turned into the named response type once the caller executes or enqueues it. The calls
 * cover accounts and sessions, the home and post feeds, profiles and their edits, the follow
 * network, and jobs. Most send user_id with device_token, device_id and device_type, but the order
 * of these parameters differs from method to method, so each caller must follow its own signature.
 * A few reply types are shared: LikesResponse for plain action outcomes, HomeResponse for post
 * lists, NetworkResponse for user lists and JobsResponse for job lists.
 */
package com.lorberex.beyondteaching.api_helper;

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

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's server API, one form-encoded POST per call. Each field is named after what the
 * callers pass in that place. The user is known by the Secret-Key header while logged in;
 * user_id and the device values are sent along.
 * Every reply comes with HTTP 200 and its outcome in responseCode.
 */
public interface RetrofitApi {

    /**
     * Finds or creates the account of a Facebook or Google id and opens a session.
     */
    @FormUrlEncoded
    @POST("api/social_login")
    Call<UserResponse> doSocialLogin(
            @Field("user_email") String userEmail,
            @Field("user_name") String userName,
            @Field("user_photo") String userPhoto,
            @Field("user_mobile") String userMobile,
            @Field("social_id") String socialId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("sourcemedia") String sourcemedia,
            @Field("provider") String provider);

    /**
     * Creates an account that waits for its one-time code.
     */
    @FormUrlEncoded
    @POST("api/signup")
    Call<UserResponse> doSignUp(
            @Field("user_name") String userName,
            @Field("user_email") String userEmail,
            @Field("password") String password,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("user_mobile") String userMobile);

    /**
     * Email or phone with password; "405" with a new code while the account is not verified.
     */
    @FormUrlEncoded
    @POST("api/signin")
    Call<UserResponse> doSignIn(
            @Field("email_phone") String emailPhone,
            @Field("password") String password,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType);

    /**
     * Ends the session.
     */
    @FormUrlEncoded
    @POST("api/logout")
    Call<UserResponse> doLogout(
            @Field("token_security") String tokenSecurity);

    /**
     * Checks the one-time code sent to an account or to its new email, and opens a session.
     */
    @FormUrlEncoded
    @POST("api/verify_code")
    Call<UserResponse> doVerifyOtp(
            @Field("email_phone") String emailPhone,
            @Field("otp") String otp);

    /**
     * Sends a one-time code for a new password.
     */
    @FormUrlEncoded
    @POST("api/forgot_password")
    Call<UserResponse> doForgotOtp(
            @Field("email_phone") String emailPhone);

    /**
     * Sets a new password for the account named by email_phone, with otp being the code
     * doForgotOtp had sent. The parameters run otp, password, email_phone, unlike doVerifyOtp and
     * doForgotOtp, which open with email_phone.
     */
    @FormUrlEncoded
    @POST("api/reset_password")
    Call<UserResponse> doResetPassword(
            @Field("otp") String otp,
            @Field("password") String password,
            @Field("email_phone") String emailPhone);

    /**
     * Needs the signed-in user_id and the current password as old_password. The device values come
     * last in the order id, type, token, which differs from both orders used elsewhere here, so
     * positional arguments must be checked against this signature.
     */
    @FormUrlEncoded
    @POST("api/change_password")
    Call<UserResponse> doChangePassword(
            @Field("user_id") String userId,
            @Field("old_password") String oldPassword,
            @Field("new_password") String newPassword,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("device_token") String deviceToken);

    /**
     * The home feed: news and blog rows, with the users, jobs and banner rows on the first page.
     */
    @FormUrlEncoded
    @POST("api/home")
    Call<HomeResponse> doFetchHomeResults(
            @Field("create_at") String createAt,
            @Field("user_id") String userId);

    /**
     * Posts related to news_id, in the same HomeResponse shape as the home feed. It sends only
     * news_id and user_id, with no device values.
     */
    @FormUrlEncoded
    @POST("api/related_news")
    Call<HomeResponse> doMoreRelatedNews(
            @Field("news_id") String newsId,
            @Field("user_id") String userId);

    /**
     * Suggested users.
     */
    @FormUrlEncoded
    @POST("api/network_users")
    Call<NetworkResponse> doNetworkUser(
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("user_id") String userId,
            @Field("create_at") String createAt);

    /**
     * Another user's profile; the view is recorded for them.
     */
    @FormUrlEncoded
    @POST("api/user_profile")
    Call<ProfileModelResponse> doUserProfileDetail(
            @Field("user_id") String userId,
            @Field("other_user_id") String otherUserId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType);

    /**
     * NewsDetailResponse wraps the newsdetails Data, a Datum with the article's HTML description
     * added, so the reply can stand in for the post's feed row as well as give its body.
     */
    @FormUrlEncoded
    @POST("api/news_detail")
    Call<NewsDetailResponse> doNewsDetail(
            @Field("user_id") String userId,
            @Field("news_id") String newsId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType);

    /**
     * One job for job_id. Its Data holds isBookmarked and isJobApplied as 0 or 1 for the user_id
     * sent, and email, where applications go.
     */
    @FormUrlEncoded
    @POST("api/job_detail")
    Call<JobDetailResponse> doJobsDetail(
            @Field("user_id") String userId,
            @Field("job_id") String jobId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType);

    /**
     * Removes other_user_id from this user's suggestions, the list doNetworkUser returns; only the
     * outcome comes back, as LikesResponse.
     */
    @FormUrlEncoded
    @POST("api/dismiss_suggestion")
    Call<LikesResponse> doCancelUser(
            @Field("user_id") String userId,
            @Field("other_user_id") String otherUserId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType);

    /**
     * The signed-in user's own profile, in the same ProfileModelResponse as doUserProfileDetail,
     * but with no other_user_id.
     */
    @FormUrlEncoded
    @POST("api/my_profile")
    Call<ProfileModelResponse> doMeProfile(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType);

    /**
     * Replaces the bio with user_bio. Like the other api/profile/ edits it sends a caller-supplied
     * type next to the device values, and its reply is UpdateContactResponseModel, the model the
     * image, contact and email edits also use.
     */
    @FormUrlEncoded
    @POST("api/profile/about")
    Call<UpdateContactResponseModel> doMeProfileAbout(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("type") String type,
            @Field("user_bio") String userBio);

    /**
     * user_photo is the image as base64.
     */
    @FormUrlEncoded
    @POST("api/profile/image")
    Call<UpdateContactResponseModel> doMeProfileImage(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("type") String type,
            @Field("user_photo") String userPhoto);

    /**
     * Sends name and mobile only. doMeProfileUpdateEmail sends these plus provider and user_email,
     * and a new email then waits for the code doVerifyOtp checks.
     */
    @FormUrlEncoded
    @POST("api/profile/contact")
    Call<UpdateContactResponseModel> doMeProfileUpdateContact(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("type") String type,
            @Field("user_name") String userName,
            @Field("user_mobile") String userMobile);

    /**
     * A new email answers "405" and waits for its one-time code.
     */
    @FormUrlEncoded
    @POST("api/profile/email")
    Call<UpdateContactResponseModel> doMeProfileUpdateEmail(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("type") String type,
            @Field("user_name") String userName,
            @Field("user_mobile") String userMobile,
            @Field("provider") String provider,
            @Field("user_email") String userEmail);

    /**
     * An empty record_id adds an entry, another one edits it.
     */
    @FormUrlEncoded
    @POST("api/profile/education")
    Call<UpdateEduResponseModel> doMeProfileEducation(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("type") String type,
            @Field("record_id") String recordId,
            @Field("qualification") String qualification,
            @Field("collegename") String collegename,
            @Field("description") String description,
            @Field("location") String location,
            @Field("fromyear") String fromyear,
            @Field("toyear") String toyear);

    /**
     * An empty record_id adds an entry, another one edits it.
     */
    @FormUrlEncoded
    @POST("api/profile/experience")
    Call<UpdateExpResponseModel> doMeProfileExperience(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("type") String type,
            @Field("record_id") String recordId,
            @Field("designation") String designation,
            @Field("companyname") String companyname,
            @Field("description") String description,
            @Field("location") String location,
            @Field("fromyear") String fromyear,
            @Field("toyear") String toyear);

    /**
     * Users who follow the signed-in user, as a NetworkResponse list; doFetchUserFollowers is the
     * same list for other_user_id. user_id leads here, ahead of the device values, and create_at
     * comes last.
     */
    @FormUrlEncoded
    @POST("api/my_followers")
    Call<NetworkResponse> doFetchMyFollowers(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("create_at") String createAt);

    /**
     * Who viewed the user's profile.
     */
    @FormUrlEncoded
    @POST("api/profile_viewers")
    Call<NetworkResponse> doUserViewed(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("create_at") String createAt);

    /**
     * Blog posts from the blog_feed path, as a HomeResponse list. PublishBlogActivity sends new
     * posts through doUserPublishStory with type "blog".
     */
    @FormUrlEncoded
    @POST("api/blog_feed")
    Call<HomeResponse> doUserBlog(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("create_at") String createAt);

    /**
     * Followers of other_user_id, as seen by user_id. Here and in doFetchUserFollowings
     * other_user_id comes after the device values, whereas in doOtherUSerPost, doUserProfileDetail
     * and doCancelUser it comes right after user_id.
     */
    @FormUrlEncoded
    @POST("api/user_followers")
    Call<NetworkResponse> doFetchUserFollowers(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("other_user_id") String otherUserId,
            @Field("create_at") String createAt);

    /**
     * Users the signed-in user follows. Its parameters are identical to doFetchMyFollowers, so
     * calling one in place of the other would compile and load the other list.
     */
    @FormUrlEncoded
    @POST("api/my_followings")
    Call<NetworkResponse> doFetchMyFollowings(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("create_at") String createAt);

    /**
     * The signed-in user's own posts as a HomeResponse list; doOtherUSerPost returns the same
     * shape for another user.
     */
    @FormUrlEncoded
    @POST("api/my_posts")
    Call<HomeResponse> doMyPost(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("create_at") String createAt);

    /**
     * Posts by other_user_id. With six String parameters in a row the compiler cannot catch
     * swapped arguments; swapping user_id and other_user_id would ask for the viewer's own posts.
     */
    @FormUrlEncoded
    @POST("api/user_posts")
    Call<HomeResponse> doOtherUSerPost(
            @Field("user_id") String userId,
            @Field("other_user_id") String otherUserId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("create_at") String createAt);

    /**
     * description is the body's HTML, images the cover image as base64 or empty.
     */
    @FormUrlEncoded
    @POST("api/publish_blog")
    Call<LikesResponse> doUserPublishStory(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("title") String title,
            @Field("description") String description,
            @Field("type") String type,
            @Field("images") String images,
            @Field("shortdescription") String shortdescription);

    /**
     * Reports the post news_id. Here device_id comes before device_token, the reverse of
     * doNewsDetail, so arguments copied from that call would send each value under the other's
     * name.
     */
    @FormUrlEncoded
    @POST("api/report")
    Call<LikesResponse> doReportAbusiveContent(
            @Field("user_id") String userId,
            @Field("news_id") String newsId,
            @Field("device_id") String deviceId,
            @Field("device_token") String deviceToken,
            @Field("device_type") String deviceType);

    /**
     * Users that other_user_id follows, with the same parameter list as doFetchUserFollowers.
     */
    @FormUrlEncoded
    @POST("api/user_followings")
    Call<NetworkResponse> doFetchUserFollowings(
            @Field("user_id") String userId,
            @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("other_user_id") String otherUserId,
            @Field("create_at") String createAt);

    /**
     * Like toggle.
     */
    @FormUrlEncoded
    @POST("api/like")
    Call<LikesResponse> doLikes(
            @Field("user_id") String userId,
            @Field("news_id") String newsId);

    /**
     * Follow toggle.
     */
    @FormUrlEncoded
    @POST("api/follow")
    Call<LikesResponse> doFollowUser(
            @Field("user_id") String userId,
            @Field("other_user_id") String otherUserId);

    /**
     * Bookmark toggle of a post.
     */
    @FormUrlEncoded
    @POST("api/bookmark")
    Call<HomeResponse> doBookmarks(
            @Field("user_id") String userId,
            @Field("news_id") String newsId);

    /**
     * The user's bookmarked posts, the ones doBookmarks toggles, as a HomeResponse list. type is
     * sent as given, and create_at comes last as in the other list calls.
     */
    @FormUrlEncoded
    @POST("api/bookmarked_news")
    Call<HomeResponse> doNewsFavorites(
            @Field("user_id") String userId,
            @Field("device_id") String deviceId,
            @Field("device_token") String deviceToken,
            @Field("device_type") String deviceType,
            @Field("type") String type,
            @Field("create_at") String createAt);

    /**
     * Bookmarked jobs, the ones doSaveJob toggles, as JobsResponse. It has the same fields and
     * order as doNewsFavorites; only the path and reply type differ.
     */
    @FormUrlEncoded
    @POST("api/bookmarked_jobs")
    Call<JobsResponse> doJobFavorites(
            @Field("user_id") String userId,
            @Field("device_id") String deviceId,
            @Field("device_token") String deviceToken,
            @Field("device_type") String deviceType,
            @Field("type") String type,
            @Field("create_at") String createAt);

    /**
     * Posts matching keyword, as a HomeResponse list. Unlike doNewtworkUserSearch it sends no
     * create_at.
     */
    @FormUrlEncoded
    @POST("api/search_news")
    Call<HomeResponse> doNewsSearch(
            @Field("user_id") String userId,
            @Field("device_id") String deviceId,
            @Field("device_token") String deviceToken,
            @Field("device_type") String deviceType,
            @Field("keyword") String keyword);

    /**
     * Users matching keyword, as a NetworkResponse list, with create_at after keyword.
     */
    @FormUrlEncoded
    @POST("api/search_users")
    Call<NetworkResponse> doNewtworkUserSearch(
            @Field("user_id") String userId,
            @Field("device_id") String deviceId,
            @Field("device_token") String deviceToken,
            @Field("device_type") String deviceType,
            @Field("keyword") String keyword,
            @Field("create_at") String createAt);

    /**
     * type is "experience" or "education".
     */
    @FormUrlEncoded
    @POST("api/profile/delete")
    Call<LikesResponse> doExpEduDelete(
            @Field("user_id") String userId,
            @Field("device_id") String deviceId,
            @Field("device_token") String deviceToken,
            @Field("device_type") String deviceType,
            @Field("type") String type,
            @Field("record_id") String recordId);

    /**
     * Posts to the profile_completion path with only the user and device values, and answers with
     * UserScrollerResponse.
     */
    @FormUrlEncoded
    @POST("api/profile_completion")
    Call<UserScrollerResponse> doJobScroller(
            @Field("user_id") String userId,
            @Field("device_id") String deviceId,
            @Field("device_token") String deviceToken,
            @Field("device_type") String deviceType);

    /**
     * The job list as JobsResponse, the reply type doJobFavorites and doJobViewed also use;
     * create_at comes last.
     */
    @FormUrlEncoded
    @POST("api/jobs")
    Call<JobsResponse> doJobList(
            @Field("user_id") String userId,
            @Field("device_id") String deviceId,
            @Field("device_token") String deviceToken,
            @Field("device_type") String deviceType,
            @Field("create_at") String createAt);

    /**
     * Other jobs that have been viewed, for the job detail screen.
     */
    @FormUrlEncoded
    @POST("api/viewed_jobs")
    Call<JobsResponse> doJobViewed(
            @Field("user_id") String userId,
            @Field("job_id") String jobId,
            @Field("job_title") String jobTitle,
            @Field("device_id") String deviceId,
            @Field("device_token") String deviceToken,
            @Field("device_type") String deviceType,
            @Field("create_at") String createAt);

    /**
     * Applies the user to job_id; only the outcome returns, as LikesResponse. The job detail's
     * isJobApplied is the flag that holds this state.
     */
    @FormUrlEncoded
    @POST("api/apply_job")
    Call<LikesResponse> doApplyJob(
            @Field("user_id") String userId,
            @Field("job_id") String jobId,
            @Field("device_id") String deviceId,
            @Field("device_token") String deviceToken,
            @Field("device_type") String deviceType);

    /**
     * Bookmark toggle of a job.
     */
    @FormUrlEncoded
    @POST("api/bookmark_job")
    Call<LikesResponse> doSaveJob(
            @Field("user_id") String userId,
            @Field("job_id") String jobId,
            @Field("device_id") String deviceId,
            @Field("device_token") String deviceToken,
            @Field("device_type") String deviceType);
}
