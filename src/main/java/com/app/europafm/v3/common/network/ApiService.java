/*
 * Retrofit interface declaring the GET calls for the privacy notice, home page, news, articles,
 * videos, schedule, podcasts, shows, contests, contact and on-air track data. Each call returns an
 * RxJava Single of a Retrofit Response, so a subscriber gets the HTTP status and body for any
 * completed request, and an error only when the request itself fails. Most bodies are wrapped in
 * BasicMessageResponse around the payload type, while the contact and on-air calls parse their own
 * response types. Relative paths resolve against the Retrofit base URL.
 */
package com.app.europafm.v3.common.network;

import com.app.europafm.v1.network.response.BasicMessageResponse;
import com.app.europafm.v1.network.response.ContactResponse;
import com.app.europafm.v3.common.network.models.ArticleDetailsData;
import com.app.europafm.v3.common.network.models.ContestItem;
import com.app.europafm.v3.common.network.models.GdprData;
import com.app.europafm.v3.common.network.models.HomeData;
import com.app.europafm.v3.common.network.models.NewsCategoryItem;
import com.app.europafm.v3.common.network.models.NewsItem;
import com.app.europafm.v3.common.network.models.NewsListData;
import com.app.europafm.v3.common.network.models.NewsVideoItem;
import com.app.europafm.v3.common.network.models.OnAirResponseData;
import com.app.europafm.v3.common.network.models.PodcastGroupItem;
import com.app.europafm.v3.common.network.models.ScheduleData;
import com.app.europafm.v3.common.network.models.ShowItem;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    @GET("v3/privacy_notice")
    Single<Response<BasicMessageResponse<GdprData>>> getGdpr();

    /**
     * The absolute URL here replaces the base URL, so this request goes to a separate host, and
     * its body is not wrapped in BasicMessageResponse.
     */
    @GET("http://station.example/track_info.json")
    Single<Response<OnAirResponseData>> getOnAirData();

    @GET("v3/page/home")
    Single<Response<BasicMessageResponse<HomeData>>> getHomeData();

    @GET("v3/page/home-slider")
    Single<Response<BasicMessageResponse<List<NewsItem>>>> getHomeSliderData();

    @GET("v3/latest_news")
    Single<Response<BasicMessageResponse<List<NewsItem>>>> getNewsTimelineData();

    @GET("v3/posts/categories")
    Single<Response<BasicMessageResponse<List<NewsCategoryItem>>>> getNewsCategoriesData();

    /**
     * Retrofit fills {id} from the argument and URL-encodes it; getArticleDetails and
     * getShowItemDetails build their paths the same way.
     */
    @GET("v3/posts/category/{id}")
    Single<Response<BasicMessageResponse<NewsListData>>> getNewsForCategoryData(@Path("id") String categoryId);

    @GET("v3/posts/breaking")
    Single<Response<BasicMessageResponse<List<NewsItem>>>> getBreakingNewsData();

    @GET("v3/post/{id}")
    Single<Response<BasicMessageResponse<ArticleDetailsData>>> getArticleDetails(@Path("id") String id);

    @GET("v3/posts/video")
    Single<Response<BasicMessageResponse<List<NewsVideoItem>>>> getNewsVideosData();

    @GET("v3/program")
    Single<Response<BasicMessageResponse<List<ScheduleData>>>> getScheduleData();

    @GET("v3/podcasts")
    Single<Response<BasicMessageResponse<List<PodcastGroupItem>>>> getPodcastsData();

    /**
     * This uses the same path as getPodcastsData but adds filters. Retrofit drops any query
     * parameter passed as null, so a null year or month leaves that filter out of the request.
     */
    @GET("v3/podcasts")
    Single<Response<BasicMessageResponse<List<PodcastGroupItem>>>> getPodcastsForShowIdData(@Query("show_id") String showId,
                                                                                            @Query("year") Integer year,
                                                                                            @Query("month") Integer month);

    @GET("v3/show/{id}")
    Single<Response<BasicMessageResponse<ShowItem>>> getShowItemDetails(@Path("id") String id);

    @GET("v3/contests")
    Single<Response<BasicMessageResponse<List<ContestItem>>>> getContestsData();

    @GET("v3/contact")
    Single<Response<ContactResponse>> getContactData();

}
