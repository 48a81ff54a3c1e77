/*
 * Retrofit contract for the backend's auth, mailer, maps, check-in, stats, key, chat and files
 * services, each call exposed as an RxJava Single, Completable or Observable. Endpoints typed
 * Completable report only success or failure. Every path starts with a slash, so Retrofit resolves
 * it against the host root of the base URL. Request bodies are untyped JsonObject values whose
 * field names are set by the callers.
 */
package com.solrivio.data_remote.api

import com.google.gson.JsonObject
import com.solrivio.data_remote.model.AccountPayload
import com.solrivio.data_remote.model.AuthUserPayload
import com.solrivio.data_remote.model.FeaturePayload
import com.solrivio.data_remote.model.FilePayload
import com.solrivio.data_remote.model.HappiestPayload
import com.solrivio.data_remote.model.KeyPayload
import com.solrivio.data_remote.model.ListFeelingPayload
import com.solrivio.data_remote.model.ListPlacesPayload
import com.solrivio.data_remote.model.ListStrainPayload
import com.solrivio.data_remote.model.MessageSendPayload
import com.solrivio.data_remote.model.OldChatPayload
import com.solrivio.data_remote.model.PeGPayload
import com.solrivio.data_remote.model.PinPlaceDetailPayload
import com.solrivio.data_remote.model.Pins
import com.solrivio.data_remote.model.ResulUserPayload
import com.solrivio.data_remote.model.ResultProfilePlacesPayload
import com.solrivio.data_remote.model.ResultProfileStrainsPayload
import com.solrivio.data_remote.model.ResultWorldHappiestPayload
import com.solrivio.data_remote.model.UserTokenIdPayload

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ServerApi {

    @GET("/auth-service/auth/email")
    fun checkUserByEmail(@Query("email") email: String): Single<AuthUserPayload>

    @POST("/auth-service/auth/email/signup")
    fun signupEmail(@Body params: JsonObject): Single<UserTokenIdPayload>

    @POST("/auth-service/auth/email/signin")
    fun signinEmail(@Body params: JsonObject): Single<UserTokenIdPayload>

    @POST("/mailer-service/devices")
    fun registerDeviceId(@Body params: JsonObject): Completable

    @POST("/auth-service/auth/facebook/signin")
    fun signFacebook(@Body params: JsonObject): Single<UserTokenIdPayload>

    @POST("/auth-service/auth/google/signin")
    fun signGoogle(@Body params: JsonObject): Single<UserTokenIdPayload>

    /**
     * Longitude is the first query parameter and latitude the second, the reverse of the usual
     * lat/lng order, so argument order at call sites matters.
     */
    @GET("/maps-service/maps/near")
    fun fetchPlaces(@Query("lng") lng: Double, @Query("lat") lat: Double): Single<ListPlacesPayload>

    @GET("/maps-service/maps/pin/{pinId}")
    fun getPlaceDetail(@Path("pinId") pinId: String): Single<PinPlaceDetailPayload>

    @POST("/maps-service/maps")
    fun fetchDataMap(@Body params: JsonObject): Single<Pins>

    @POST("/checkin-service/checkin")
    fun checkIn(@Body params: JsonObject): Completable

    /**
     * Uploads one prebuilt MultipartBody.Part whose part name and media type come from the caller,
     * and the server answers with a FilePayload.
     */
    @Multipart
    @POST("/files-service/files")
    fun uploadImage(@Part filePart: MultipartBody.Part): Single<FilePayload>

    /**
     * The category fills the path segment while limit and search go in the query string; both are
     * non-null here, so every request carries them.
     */
    @GET("/checkin-service/strains/{category}")
    fun fechStrains(@Path("category") category: String,
                    @Query("limit") limit: Int,
                    @Query("search") query: String): Single<ListStrainPayload>

    @GET("/checkin-service/feelings")
    fun fetchFeelings(): Single<ListFeelingPayload>

    /**
     * Per-user happiest stats for one year and month; fetchWorldHappiest below takes the same two
     * filters without a userId and returns the same payload type.
     */
    @GET("/checkin-service/stats/{userId}/happiest")
    fun fetchHappiest(@Path("userId") userId: String,
                      @Query("year") year: Int,
                      @Query("month") month: Int): Single<HappiestPayload>

    @GET("/checkin-service/stats/{userId}/places")
    fun fetchProfilePlaces(@Path("userId") userId: String): Single<ResultProfilePlacesPayload>

    @GET("/checkin-service/stats/{userId}/strains")
    fun fetchProfileStrains(@Path("userId") userId: String): Single<ResultProfileStrainsPayload>

    @GET("/checkin-service/stats/happiest")
    fun fetchWorldHappiest(@Query("year") year: Int, @Query("month") month: Int): Single<HappiestPayload>

    @GET("/checkin-service/stats/places")
    fun fetchWorldProfilePlaces(): Single<ResultProfilePlacesPayload>

    @GET("/checkin-service/stats/strains")
    fun fetchWorldProfileStrains(): Single<ResultProfileStrainsPayload>

    @GET("/checkin-service/stats/checkins")
    fun fetchWorldHappiestCount(): Single<ResultWorldHappiestPayload>

    /**
     * A check-in is deleted by its map pin id on the maps service, not on the check-in service.
     */
    @DELETE("/maps-service/maps/pin/{pinId}")
    fun deleteCheckIn(@Path("pinId") pinId: String): Completable

    /**
     * getPeG, savePublicKey and getUserPublicKey serve the chat-service key endpoints: the PeG
     * payload comes from the agreement path, and another user's stored key is read by userId.
     */
    @GET("/chat-service/keys/agreement")
    fun getPeG(): Single<PeGPayload>

    @PUT("/chat-service/keys")
    fun savePublicKey(@Body params: JsonObject): Completable

    @GET("/chat-service/keys/user/{userId}")
    fun getUserPublicKey(@Path("userId") userId: String): Single<KeyPayload>

    /**
     * History is filtered by userId and a lastMessageAt string sent as-is, so its format is fixed
     * by the caller.
     */
    @GET("/chat-service/chat/messages")
    fun getOldMessages(@Query("userId") userId: String, @Query("lastMessageAt") lastMessageAt: String): Single<OldChatPayload>

    /**
     * Sending returns an Observable rather than a Single; with Retrofit's RxJava adapter it emits
     * the one response body and then completes.
     */
    @POST("/chat-service/chat/messages")
    fun sendMessage(@Body params: JsonObject): Observable<MessageSendPayload>

    @GET("/auth-service/features")
    fun getFeatures(): Single<FeaturePayload>

    @POST("/auth-service/auth/logout")
    fun logout(): Completable

    @GET("/auth-service/user/{userId}")
    fun getUser(@Path("userId") userId: String): Single<ResulUserPayload>

    @GET("/auth-service/user/{userId}/account")
    fun getUserAccount(@Path("userId") userId: String): Single<AccountPayload>

    /**
     * updateUser and changeUserName issue the same PUT to the same path, so only the JSON body
     * built by the caller tells them apart.
     */
    @PUT("/auth-service/user/{userId}")
    fun updateUser(@Path("userId") userId: String, @Body params: JsonObject): Completable

    @PUT("/auth-service/user/{userId}/account")
    fun changePrivacy(@Path("userId") userId: String, @Body params: JsonObject): Completable

    @PUT("/auth-service/user/{userId}")
    fun changeUserName(@Path("userId") userId: String, @Body params: JsonObject): Completable

    @PUT("/auth-service/auth/email/{userId}/password")
    fun updatePassword(@Path("userId") userId: String, @Body params: JsonObject): Completable

    /**
     * Password reset spans three calls on the reset path: a POST requesting a code, a GET checking
     * email and code, and a PUT setting the new password that returns a fresh token payload.
     */
    @POST("/auth-service/auth/email/reset")
    fun requestResetPasswordCode(@Body params: JsonObject): Completable

    @GET("/auth-service/auth/email/reset/code")
    fun verifyCodeForgotPassword(@Query("email") email: String, @Query("code") code: String): Completable

    @PUT("/auth-service/auth/email/reset")
    fun forgotUpdatePassword(@Body params: JsonObject): Single<UserTokenIdPayload>

    @GET("/auth-service/auth/email/code")
    fun verifyCode(@Query("email") email: String, @Query("code") code: String): Completable
}
