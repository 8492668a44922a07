/*
 * Every request goes through handle. Paths under /media/ come first from uploads held in memory,
 * then from files on disk. Other requests are routed by their last path segment: their body is
 * read as a urlencoded "details" field or, for uploads, as multipart parts. Routing runs under the
 * class lock, which also guards the shared session and upload maps. A sessionid seen for the first
 * time gets a fresh Session with balance 0. Any RuntimeException while reading or routing becomes
 * success false with no usererror, still sent with status 200. start must run before requests are
 * answered, and reset empties all state between runs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's servers (appserver, backend, quiz-server, feed-server, feedserver,
 * videoserver and media-upload), which can't be had here: one HTTPS server on 127.0.0.1:8080
 * that answers each endpoint by its name, whatever base path comes before it, and serves the
 * media files its answers name under /media/. Its key and certificate (for those host names) are
 * stubs/server/backend.p12, which the test JVM is given as its trust store. The catalogue of
 * categories, videos and feed posts is stubs/server/catalogue.json; all other state is kept in
 * memory per sessionid.
 */
public class BackendStub {

    public static final int PORT = 8080;
    private static final File DIR = new File("stubs/server");

    private static class Session {
        int balance;
        final Set<Integer> purchased = new HashSet<>();
        final Map<Integer, Integer> votes = new HashMap<>();
        final Map<Integer, Integer> likes = new HashMap<>();
    }

    private static HttpServer server;
    private static JsonObject catalogue;
    private static final Map<String, Session> sessions = new HashMap<>();
    private static final List<JsonObject> uploadedPosts = new ArrayList<>();
    private static final Map<String, byte[]> uploadedFiles = new HashMap<>();

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Backend stand-in on 127.0.0.1:" + PORT);
    }

    /** Starts the server once; the state starts empty. */
    public static synchronized void start() throws IOException {
        reset();
        if (server != null) return;
        server = secure(HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0));
        server.createContext("/", BackendStub::handle);
        server.start();
    }

    /** Has the server speak TLS with the stand-in's own key. */
    public static HttpsServer secure(HttpsServer server) throws IOException {
        try (FileInputStream in = new FileInputStream(new File(DIR, "backend.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "changeit".toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "changeit".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            return server;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Forgets every session and upload, and reads the catalogue again. */
    public static synchronized void reset() throws IOException {
        catalogue = new JsonParser().parse(
                new String(Files.readAllBytes(new File(DIR, "catalogue.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        sessions.clear();
        uploadedPosts.clear();
        uploadedFiles.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/media/")) {
            serveMedia(exchange, name);
            return;
        }
        byte[] body = readAll(exchange.getRequestBody());
        JsonObject answer;
        synchronized (BackendStub.class) {
            try {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if ("uploadPostToFeed".equals(name)) {
                    answer = uploadPostToFeed(multipart(type, body), mediaBase(exchange));
                } else {
                    answer = answer(name, details(body), mediaBase(exchange));
                }
            } catch (RuntimeException e) {
                answer = failure(null); //unreadable details
            }
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject answer(String endpoint, JsonObject details, String mediaBase) {
        Session session = session(details.get("sessionid").getAsString());
        switch (endpoint) {
            case "getVideos":
                return getVideos(session, mediaBase);
            case "purchasedNewPoints":
                details.get("amountpaid").getAsString(); //what was paid must be said
                session.balance += details.get("addpoints").getAsInt();
                return balance(session);
            case "buyCategory":
                return buyCategory(session, details.get("categoryid").getAsInt());
            case "getFeedPosts":
                return getFeedPosts(session, mediaBase);
            case "voteOnFeedPost":
                return voteOnFeedPost(session, details.get("postid").getAsInt(), details.get("yourvote").getAsInt());
            case "likeVideo":
                int videoid = details.get("videoid").getAsInt();
                if (video(videoid) == null) return failure("Unknown video");
                session.likes.put(videoid, details.get("like").getAsInt());
                return success();
            default:
                return failure(null);
        }
    }

    private static JsonObject getVideos(Session session, String mediaBase) {
        JsonObject answer = success();
        answer.addProperty("pointsbalance", session.balance);
        JsonArray categories = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            boolean purchased = purchased(session, category);
            JsonObject out = new JsonObject();
            for (String key : new String[]{"categoryid", "title", "sortindex", "pricepoints"}) {
                out.add(key, category.get(key));
            }
            out.addProperty("purchased", purchased);
            JsonArray videos = new JsonArray();
            for (JsonElement v : category.getAsJsonArray("videos")) {
                JsonObject video = v.getAsJsonObject();
                JsonObject vout = new JsonObject();
                for (String key : new String[]{"videoid", "title", "description", "sortindex"}) {
                    vout.add(key, video.get(key));
                }
                vout.addProperty("purchased", purchased
                        || video.get("videoid").getAsInt() == category.get("freevideoid").getAsInt());
                vout.addProperty("thumbnailimageurl", mediaBase + video.get("thumbnail").getAsString());
                vout.addProperty("videourl", mediaBase + video.get("video").getAsString());
                videos.add(vout);
            }
            out.add("videos", videos);
            categories.add(out);
        }
        answer.add("categories", categories);
        return answer;
    }

    private static JsonObject buyCategory(Session session, int categoryid) {
        JsonObject category = category(categoryid);
        if (category == null) return failure("Unknown category");
        if (purchased(session, category)) return failure("You already own this category");
        int price = category.get("pricepoints").getAsInt();
        if (session.balance < price) return failure("Not enough points");
        session.balance -= price;
        session.purchased.add(categoryid);
        return balance(session);
    }

    private static JsonObject getFeedPosts(Session session, String mediaBase) {
        JsonArray posts = new JsonArray();
        for (JsonObject post : allPosts()) {
            int postid = post.get("postid").getAsInt();
            JsonObject out = new JsonObject();
            out.addProperty("postid", postid);
            out.add("title", post.get("title"));
            out.add("description", post.get("description"));
            if (post.has("author")) {
                out.addProperty("authorthumbnailurl", mediaBase + post.get("author").getAsString());
            }
            out.addProperty("contentimageurl", mediaBase + post.get("image").getAsString());
            out.addProperty("contenturl", mediaBase + post.get("content").getAsString());
            out.add("sortindex", post.get("sortindex"));
            out.addProperty("yourvote", session.votes.getOrDefault(postid, 0));
            int up = post.get("upvotes").getAsInt();
            int down = post.get("downvotes").getAsInt();
            for (Session other : sessions.values()) {
                int vote = other.votes.getOrDefault(postid, 0);
                if (vote == 1) up++;
                if (vote == -1) down++;
            }
            out.addProperty("upvotes", up);
            out.addProperty("downvotes", down);
            posts.add(out);
        }
        JsonObject answer = success();
        answer.add("posts", posts);
        return answer;
    }

    private static JsonObject voteOnFeedPost(Session session, int postid, int vote) {
        if (vote != 1 && vote != -1) return failure("A vote is 1 or -1");
        for (JsonObject post : allPosts()) {
            if (post.get("postid").getAsInt() == postid) {
                session.votes.put(postid, vote);
                return success();
            }
        }
        return failure("Unknown post");
    }

    private static JsonObject uploadPostToFeed(Map<String, byte[]> parts, String mediaBase) {
        if (!parts.containsKey("videofile") || parts.get("videofile").length == 0) return failure("No video file");
        session(text(parts, "sessionid"));
        int postid = allPosts().size() + 1;
        int sortindex = 0;
        for (JsonObject post : allPosts()) sortindex = Math.min(sortindex, post.get("sortindex").getAsInt() - 1);
        String file = "upload" + postid + ".mp4";
        uploadedFiles.put(file, parts.get("videofile"));
        JsonObject post = new JsonObject();
        post.addProperty("postid", postid);
        post.addProperty("title", text(parts, "title"));
        post.addProperty("description", text(parts, "description"));
        post.addProperty("image", "thumb-green.png");
        post.addProperty("content", file);
        post.addProperty("sortindex", sortindex); //newest first
        post.addProperty("upvotes", 0);
        post.addProperty("downvotes", 0);
        uploadedPosts.add(post);
        return success();
    }

    private static List<JsonObject> allPosts() {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement post : catalogue.getAsJsonArray("posts")) posts.add(post.getAsJsonObject());
        posts.addAll(uploadedPosts);
        return posts;
    }

    private static boolean purchased(Session session, JsonObject category) {
        return category.get("pricepoints").getAsInt() == 0
                || session.purchased.contains(category.get("categoryid").getAsInt());
    }

    private static JsonObject category(int categoryid) {
        for (JsonElement category : catalogue.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("categoryid").getAsInt() == categoryid) return category.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject video(int videoid) {
        for (JsonElement category : catalogue.getAsJsonArray("categories")) {
            for (JsonElement video : category.getAsJsonObject().getAsJsonArray("videos")) {
                if (video.getAsJsonObject().get("videoid").getAsInt() == videoid) return video.getAsJsonObject();
            }
        }
        return null;
    }

    private static Session session(String sessionid) {
        return sessions.computeIfAbsent(sessionid, id -> new Session());
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        return answer;
    }

    private static JsonObject failure(String usererror) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        if (usererror != null) answer.addProperty("usererror", usererror);
        return answer;
    }

    private static JsonObject balance(Session session) {
        JsonObject answer = success();
        answer.addProperty("newpointbalance", session.balance);
        return answer;
    }

    /** The form field "details" of a urlencoded body, as JSON. */
    private static JsonObject details(byte[] body) {
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals("details")) {
                return new JsonParser().parse(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no details");
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int start = indexOf(body, boundary.getBytes(StandardCharsets.ISO_8859_1), 0);
        while (start >= 0) {
            int headersStart = start + boundary.length() + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int end = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || end < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            byte[] content = new byte[end - headersEnd - 4];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            parts.put(name, content);
            start = end + 2;
        }
        return parts;
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] value = parts.get(name);
        if (value == null) throw new IllegalArgumentException("no " + name);
        return new String(value, StandardCharsets.UTF_8);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String mediaBase(HttpExchange exchange) {
        return "https://" + exchange.getRequestHeaders().getFirst("Host") + "/media/";
    }

    private static void serveMedia(HttpExchange exchange, String name) throws IOException {
        byte[] data;
        synchronized (BackendStub.class) {
            data = uploadedFiles.get(name);
        }
        File file = new File(DIR, "media/" + name);
        if (data == null && file.isFile()) data = Files.readAllBytes(file.toPath());
        if (data == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, name.endsWith(".png") ? "image/png" : "video/mp4", data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Connection", "close"); // no kept connection outlives a stopped server
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
