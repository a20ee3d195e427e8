package stationapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the station's mobile API (ApiService), not the real service: a local HTTP server on
 * okhttp's MockWebServer that answers every ApiService path from the JSON files in stubs/api/data.
 * Paths are those of ApiService under /mobile-api/ plus /track_info.json; files/ (images, audio, a
 * page) is served under /files/. In the data, {{base}} stands for this server's URL. The app is
 * pointed here with the system property europafm.api.host=url().
 *
 * In-process: new StationApiServer().start() (a free port) or start(port); url(); close().
 * From the command line: java stationapi.StationApiServer [port [dataDir]].
 */
public final class StationApiServer implements AutoCloseable {

    private static final String API = "/mobile-api/v3/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final MockWebServer server = new MockWebServer();
    private final File dataDir;

    /** Serves stubs/api/data, relative to the working directory (the project root under Maven). */
    public StationApiServer() {
        this(new File("stubs/api/data"));
    }

    public StationApiServer(File dataDir) {
        this.dataDir = dataDir;
        server.setDispatcher(new Routes());
    }

    /** Starts on a free port of 127.0.0.1. */
    public StationApiServer start() throws IOException {
        return start(0);
    }

    public StationApiServer start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    public int port() {
        return server.getPort();
    }

    /** The server's URL without a trailing slash, e.g. http://127.0.0.1:8080 (the form europafm.api.host takes). */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    public static void main(String[] args) throws IOException {
        StationApiServer api = args.length > 1 ? new StationApiServer(new File(args[1])) : new StationApiServer();
        api.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Station API stand-in at " + api.url());
    }

    private final class Routes extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            try {
                return answer(request.getRequestUrl());
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
            }
        }
    }

    private MockResponse answer(HttpUrl url) throws IOException {
        String path = url.encodedPath();
        List<String> segments = url.pathSegments();
        if (path.equals("/track_info.json")) return stored("track_info.json");
        if (segments.size() == 2 && segments.get(0).equals("files")) return file(segments.get(1));
        if (!path.startsWith(API)) return notFound();
        switch (path.substring(API.length())) {
            case "privacy_notice": return stored("privacy_notice.json");
            case "page/home": return stored("home.json");
            case "page/home-slider": return stored("home_slider.json");
            case "latest_news": return stored("latest_news.json");
            case "posts/categories": return stored("categories.json");
            case "posts/breaking": return stored("breaking.json");
            case "posts/video": return stored("videos.json");
            case "program": return stored("program.json");
            case "contests": return stored("contests.json");
            case "contact": return stored("contact.json");
            case "podcasts": return podcasts(url.queryParameter("show_id"), url.queryParameter("year"), url.queryParameter("month"));
        }
        // After mobile-api, v3: the segment with the id is the last one.
        String id = segments.get(segments.size() - 1);
        String what = path.substring(API.length(), path.lastIndexOf('/') + 1);
        switch (what) {
            case "posts/category/": return categoryPosts(id);
            case "post/": return post(id);
            case "show/": return show(id);
        }
        return notFound();
    }

    /** A category's posts from posts.json, newest first: all of them as news, the first two as the slider. */
    private MockResponse categoryPosts(String categoryId) throws IOException {
        if (find(data("categories.json").getAsJsonArray(), "id", categoryId) == null) return notFound();
        JsonArray news = new JsonArray();
        for (JsonElement post : posts()) {
            if (List.of(post.getAsJsonObject().get("categories").getAsString().split(",")).contains(categoryId)) {
                news.add(newsItem(post.getAsJsonObject()));
            }
        }
        List<JsonElement> sorted = news.asList();
        sorted.sort((a, b) -> Long.compare(date(b), date(a)));
        JsonArray slider = new JsonArray();
        sorted.stream().limit(2).forEach(slider::add);
        JsonObject list = new JsonObject();
        list.add("slider", slider);
        list.add("news", news);
        return json(wrap(list));
    }

    /** One post of posts.json in the article shape, its related post ids replaced by those posts. */
    private MockResponse post(String id) throws IOException {
        JsonArray posts = posts();
        JsonObject post = find(posts, "id", id);
        if (post == null) return notFound();
        JsonObject article = article(post);
        JsonArray related = new JsonArray();
        for (JsonElement relatedId : post.getAsJsonArray("related_posts")) {
            JsonObject other = find(posts, "id", relatedId.getAsString());
            if (other != null) related.add(article(other));
        }
        article.add("related_posts", related);
        return json(wrap(article));
    }

    /** The first entry with this id in the schedule (program.json). */
    private MockResponse show(String id) throws IOException {
        for (JsonElement day : data("program.json").getAsJsonArray()) {
            JsonObject show = find(day.getAsJsonObject().getAsJsonArray("shows"), "id", id);
            if (show != null) return json(wrap(show));
        }
        return notFound();
    }

    /**
     * podcasts.json, filtered by whichever of show_id, year and month is given: groups by show_id,
     * their podcasts by the year and month of their date (UTC). A group keeps its place with the
     * podcasts that pass, possibly none.
     */
    private MockResponse podcasts(String showId, String year, String month) throws IOException {
        JsonArray groups = data("podcasts.json").getAsJsonArray();
        JsonArray filtered = new JsonArray();
        for (JsonElement element : groups) {
            JsonObject group = element.getAsJsonObject();
            if (showId != null && !showId.equals(group.get("show_id").getAsString())) continue;
            JsonArray podcasts = new JsonArray();
            for (JsonElement podcast : group.getAsJsonArray("podcasts")) {
                ZonedDateTime date = Instant.ofEpochSecond(date(podcast)).atZone(ZoneOffset.UTC);
                if (year != null && !year.equals(String.valueOf(date.getYear()))) continue;
                if (month != null && !month.equals(String.valueOf(date.getMonthValue()))) continue;
                podcasts.add(podcast);
            }
            group.add("podcasts", podcasts);
            filtered.add(group);
        }
        return json(wrap(filtered));
    }

    private static JsonObject newsItem(JsonObject post) {
        JsonObject item = post.deepCopy();
        item.remove("content");
        item.remove("related_posts");
        return item;
    }

    private static JsonObject article(JsonObject post) {
        JsonObject article = new JsonObject();
        article.add("id", post.get("id"));
        article.add("title", post.get("headline"));
        article.add("content", post.get("content"));
        article.add("link", post.get("url"));
        article.add("image", post.get("imagine"));
        article.add("categories", post.get("categories"));
        article.add("date", post.get("date"));
        return article;
    }

    private static long date(JsonElement item) {
        return item.getAsJsonObject().get("date").getAsLong();
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (value.equals(item.getAsJsonObject().get(key).getAsString())) return item.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }

    private JsonArray posts() throws IOException {
        return JsonParser.parseString(text("posts.json")).getAsJsonArray();
    }

    /** The "data" member of a stored response. */
    private JsonElement data(String name) throws IOException {
        return JsonParser.parseString(text(name)).getAsJsonObject().get("data");
    }

    private String text(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        return text.replace("{{base}}", url());
    }

    private MockResponse stored(String name) throws IOException {
        return json(text(name));
    }

    private static MockResponse json(JsonElement body) {
        return json(GSON.toJson(body));
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private MockResponse file(String name) throws IOException {
        File file = new File(new File(dataDir, "files"), name);
        if (!file.isFile()) return notFound();
        if (name.endsWith(".html")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(text("files/" + name));
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
    }

    private static MockResponse notFound() {
        return new MockResponse().setResponseCode(404);
    }
}
