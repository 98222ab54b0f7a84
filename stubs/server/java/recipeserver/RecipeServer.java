// Stand-in for the app's recipe server (the WeightLoss getListFirst / getListSecond / getThird API),
// used by the tests and the start command. It serves the data in the classpath resource
// recipeserver/recipes.json.
package recipeserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class RecipeServer {

    static final int PAGE_SIZE = 4;
    private static final String RESOURCE = "recipeserver/recipes.json";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A first-list item (category or promo). */
    record Category(long id, long childId, String country, String name, String url, String photoUrl,
                    int dataType, int sort) {}

    /** A second-list item; parentId is the category's childId, childId is the detail key. */
    record Recipe(long id, long parentId, long childId, String country, String name, String time,
                  int favorites, double calories, String url, String photoUrl, int dataType, int sort) {}

    /** A recipe detail; parentId is the recipe's childId. */
    record Detail(long parentId, String country, int servingSize, String ingredients, String steps) {}

    record Data(List<Category> categories, List<Recipe> recipes, List<Detail> details) {}

    record Page<T>(boolean isFirstPage, boolean hasNextPage, List<T> list) {}

    private final HttpServer server;
    private final Data data;

    private RecipeServer(HttpServer server, Data data) {
        this.server = server;
        this.data = data;
    }

    /** Binds 127.0.0.1 on the port (0 = any free port) and starts serving. */
    public static RecipeServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            RecipeServer rs = new RecipeServer(http, loadData());
            http.createContext("/", rs::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "recipe-server");
                t.setDaemon(true);
                return t;
            }));
            // The JDK's HTTP-Dispatcher thread inherits daemon status from the thread calling
            // start(), so start from a daemon thread: a JVM that never calls stop() can still exit.
            Thread starter = new Thread(http::start, "recipe-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return rs;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while starting", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        RecipeServer rs = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(rs.baseUrl());
        try {
            Thread.currentThread().join(); // the server threads are daemons: keep the JVM alive
        } catch (InterruptedException e) {
            rs.stop();
        }
    }

    private static Data loadData() throws IOException {
        try (InputStream in = RecipeServer.class.getClassLoader().getResourceAsStream(RESOURCE)) {
            if (in == null) throw new IOException("missing classpath resource " + RESOURCE);
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return GSON.fromJson(reader, Data.class);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = params(ex);
            String country = p.get("country");
            String json;
            if (path.endsWith("/getListFirst")) {
                json = envelope(page(data.categories(), c -> sameCountry(c.country(), country), p.get("curPage")));
            } else if (path.endsWith("/getListSecond")) {
                Long parentId = toLong(p.get("parentId"));
                json = envelope(page(data.recipes(), r -> sameCountry(r.country(), country)
                        && parentId != null && r.parentId() == parentId, p.get("curPage")));
            } else if (path.endsWith("/getThird")) {
                Long parentId = toLong(p.get("parentId"));
                Detail detail = data.details().stream()
                        .filter(d -> sameCountry(d.country(), country) && parentId != null && d.parentId() == parentId)
                        .findFirst().orElse(null);
                json = detail == null ? "{\"code\":0,\"data\":null}" : envelope(detail);
            } else {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String envelope(Object payload) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("data", payload);
        return GSON.toJson(m);
    }

    /** Filters in file order and cuts out the 1-based page (missing, bad or < 1 means page 1). */
    private static <T> Page<T> page(List<T> items, Predicate<T> keep, String curPage) {
        List<T> all = items.stream().filter(keep).toList();
        Long n = toLong(curPage);
        int pageNo = n == null || n < 1 || n > Integer.MAX_VALUE / PAGE_SIZE ? 1 : n.intValue();
        int from = Math.min((pageNo - 1) * PAGE_SIZE, all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        return new Page<>(pageNo == 1, to < all.size(), all.subList(from, to));
    }

    private static boolean sameCountry(String itemCountry, String requested) {
        return itemCountry != null && itemCountry.equalsIgnoreCase(requested);
    }

    private static Long toLong(String s) {
        try {
            return s == null ? null : Long.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Query-string parameters, overridden by those of the form body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException ignored) {
                // malformed %-escape: skip this pair
            }
        }
    }
}
