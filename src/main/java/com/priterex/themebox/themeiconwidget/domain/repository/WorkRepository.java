/*
 * Declares the server calls as Retrofit endpoints that return RxJava types: the POST calls return
 * Completable, which signals only success or failure, and the reads return Single. Most list
 * endpoints wrap their result in PaginationData and page by page number. The images endpoints page
 * by start offset and limit and return ImageResult, and image categories come back as a plain
 * list. Several paths are shared by overloads that differ only in which filters they send: id,
 * category_id, type or fields.
 */
package com.priterex.themebox.themeiconwidget.domain.repository;

import com.priterex.themebox.themeiconwidget.domain.model.Category;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.LogTraffic;
import com.priterex.themebox.themeiconwidget.domain.model.PaginationData;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.domain.model.notification.NotificationRegister;
import com.priterex.themebox.themeiconwidget.domain.model.walllive.ImageResult;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The content server's REST API; Retrofit implements it (see DataInjection). Pages start at 1.
 * Requests run on the subscribing thread.
 */
public interface WorkRepository {

    /**
     * The token travels in the body; success completes with no value.
     */
    @POST("notifications")
    Completable registerNotification(@Body NotificationRegister notificationRegister);

    @POST("traffic")
    Completable postTraffic(@Body LogTraffic logTraffic);

    /**
     * Sends no query, so paging and order are left to the server's defaults.
     */
    @GET("categories")
    Single<PaginationData<List<Category>>> getAllCategory();

    /**
     * type is an int here, while the contents endpoints take type as a String, as built by
     * ParamValues.typeId.
     */
    @GET("categories")
    Single<PaginationData<List<Category>>> getAllCategoryByContentType(@Query("type") int type);

    @GET("phone-categories")
    Single<PaginationData<List<Category>>> getAllCategoryPhoneTheme(@Query("fields") String fields);

    /** A bare JSON array. */
    @GET("image-categories")
    Single<List<Category>> getAllImageCategories(@Query("order") String order);

    /**
     * id is a String, as built by ParamValues.id; the reply is still a page whose list holds the
     * match.
     */
    @GET("themes")
    Single<PaginationData<List<ThemeModel>>> getThemeById(@Query("id") String id);

    /**
     * order takes the field+dir form built by ParamValues.orderByDesc.
     */
    @GET("themes")
    Single<PaginationData<List<ThemeModel>>> getAllTheme(@Query("page") int page, @Query("order") String order);

    /**
     * Same as getAllTheme plus a category_id filter.
     */
    @GET("themes")
    Single<PaginationData<List<ThemeModel>>> getAllThemeByCategory(@Query("page") int page,
                                                                   @Query("category_id") long categoryId,
                                                                   @Query("order") String order);

    @GET("phone-themes")
    Single<PaginationData<List<ThemeModel>>> getAllPhoneTheme(@Query("page") int page,
                                                              @Query("order") String order,
                                                              @Query("fields") String fields);

    /**
     * Lookup by id, sending fields like the other phone-themes calls.
     */
    @GET("phone-themes")
    Single<PaginationData<List<ThemeModel>>> getPhoneThemeById(@Query("fields") String fields, @Query("id") String id);

    @GET("phone-themes")
    Single<PaginationData<List<ThemeModel>>> getAllPhoneThemeByCategories(@Query("page") int page,
                                                                          @Query("order") String order,
                                                                          @Query("fields") String fields,
                                                                          @Query("category_id") long categoryId);

    @GET("contents")
    Single<PaginationData<List<ContentModel>>> getContentById(@Query("id") String id);

    /**
     * type is a String here, unlike getAllCategoryByContentType.
     */
    @GET("contents")
    Single<PaginationData<List<ContentModel>>> getAllContentByType(@Query("page") int page,
                                                                   @Query("type") String type,
                                                                   @Query("order") String order);

    @GET("contents")
    Single<PaginationData<List<ContentModel>>> getAllContentByTypeAndCategory(@Query("page") int page,
                                                                              @Query("type") String type,
                                                                              @Query("category_id") long categoryId,
                                                                              @Query("order") String order);

    /**
     * start is an item offset, not a page number, so the next call adds limit to it: start 0 with
     * limit 20, then start 20.
     */
    @GET("images")
    Single<ImageResult> getAllImage(@Query("start") int start, @Query("limit") int limit, @Query("order") String order);

    @GET("images")
    Single<ImageResult> getAllImageWithCategory(@Query("start") int start,
                                                @Query("limit") int limit,
                                                @Query("category_id") long categoryId,
                                                @Query("order") String order);
}
