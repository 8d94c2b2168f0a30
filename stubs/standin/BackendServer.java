// Stand-in for the IPTV provider's back end and the outside services the app names (licence/account server,
// live/VOD/EPG/recommendation server, update check, free lists, match server, Quran list, IP look-up, weather,
// librespeed, the factory socket), none of which can be had here. Serves http://127.0.0.1:<port> and echoes
// TCP on 127.0.0.1:<port+1>. The account part ALWAYS refuses; the content part is computed from the request
// and the small data files in stubs/standin/data ("{base}" in them becomes this server's http://host:port).
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendServer {
    public static final int DEFAULT_PORT = 18080;
    /** The status every account call gets: a code each of the app's account fail callbacks has a message for. */
    public static final int REFUSED = 400;
    private static final int APK_PACKETS = 256; // the update download, its MD5 in the update answer
    private static final int SEGMENT_PACKETS = 512; // one 10 s media segment: 512 TS packets of 188 bytes
    // Times come from java.time, never System.currentTimeMillis(): Robolectric rewrites that call in the classes it loads.

    private static HttpServer http;
    private static ServerSocket echo;
    private static String base;
    private static boolean verbose;

    private BackendServer() {
    }

    /** Starts the HTTP server on 127.0.0.1:port and the echo socket on 127.0.0.1:port+1 (no-op if already up). */
    public static synchronized void start(int port) throws IOException {
        if (http != null) {
            return;
        }
        InetAddress lo = InetAddress.getLoopbackAddress();
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(lo, port), 0);
        } catch (BindException e) {
            if (isStandIn(port)) { // started by another class loader of this JVM (e.g. a Robolectric sandbox)
                return;
            }
            throw e;
        }
        base = "http://127.0.0.1:" + port;
        server.createContext("/", BackendServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        ServerSocket socket;
        try {
            socket = new ServerSocket(port + 1, 50, lo);
        } catch (IOException e) {
            server.stop(0);
            throw e;
        }
        server.start();
        http = server;
        echo = socket;
        Thread t = new Thread(BackendServer::acceptEcho, "standin-echo");
        t.setDaemon(true);
        t.start();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        try {
            if (echo != null) {
                echo.close();
            }
        } catch (IOException ignored) {
        }
        echo = null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        verbose = true;
        start(port);
        System.out.println("Stand-in back end on " + base + " (echo socket on 127.0.0.1:" + (port + 1) + "), data "
                + dataDir() + ". Ctrl-C stops it.");
    }

    private static boolean isStandIn(int port) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/v1/live/all").openConnection();
            c.setConnectTimeout(1000);
            c.setReadTimeout(2000);
            boolean ours = c.getResponseCode() == 200 && "1".equals(c.getHeaderField("X-Standin"));
            c.disconnect();
            return ours;
        } catch (IOException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- factory socket: echo what came in

    private static void acceptEcho() {
        ServerSocket s = echo;
        while (s != null && !s.isClosed()) {
            try {
                Socket c = s.accept();
                Thread t = new Thread(() -> {
                    try (Socket in = c) {
                        byte[] buf = new byte[4096];
                        InputStream is = in.getInputStream();
                        OutputStream os = in.getOutputStream();
                        for (int n; (n = is.read(buf)) > 0; ) {
                            os.write(buf, 0, n);
                            os.flush();
                            if (verbose) {
                                System.out.print("socket: " + new String(buf, 0, n, StandardCharsets.UTF_8));
                            }
                        }
                    } catch (IOException ignored) { // the sender may close before the echo goes back
                    }
                }, "standin-echo-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    // ---------------------------------------------------------------- routing

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        int code;
        try {
            code = route(ex, path, q, body);
        } catch (RuntimeException | IOException e) { // a broken request or data file
            code = 500;
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException ignored) { // the answer had already begun
            }
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        }
        ex.close();
    }

    private static int route(HttpExchange ex, String path, Map<String, String> q, byte[] body) throws IOException {
        if (path.startsWith("/api/v1/account/")) {
            return refuse(ex);
        }
        Matcher m;
        switch (path) {
            case "/api/v1/live/all":
                return json(ex, load("live.json"));
            case "/api/v1/live/channel":
                return categoryRefresh(ex, q.get("cid"));
            case "/api/v1/live/epg":
                return epg(ex, q.get("chid"), q.get("date"), false);
            case "/api/v1/live/epg/title":
                return epg(ex, q.get("chid"), null, true);
            case "/api/v1/live/media/addr":
                return cdnAddr(ex, q.get("chid"), q.get("token"));
            case "/api/v1/common/recommend":
                return recommend(ex, q.get("type"));
            case "/api/v1/movie/simple/all":
            case "/api/v1/bms/movie":
                return json(ex, vodList(load("movies.json")));
            case "/api/v1/series/simple/all":
            case "/api/v1/bms/series":
                return json(ex, vodList(load("series.json")));
            case "/api/v1/movie/category":
                return json(ex, field(load("movies.json"), "category"));
            case "/api/v1/movie/detail":
                return detail(ex, load("movies.json"), q.get("id"));
            case "/api/v1/series/detail":
                return detail(ex, load("series.json"), q.get("id"));
            case "/api/v1/common/sales/channel":
                return help(ex, q.getOrDefault("sn", ex.getRequestHeaders().getFirst("sn")),
                        q.getOrDefault("lang", ex.getRequestHeaders().getFirst("lang")));
            case "/api/v1/common/update":
                return update(ex);
            case "/apk/efile.apk":
                // The update download is these TS bytes, not a ZIP-based APK, so only its length
                // and its MD5 match the update answer.
                return send(ex, 200, "application/vnd.android.package-archive", ts("efile.apk", APK_PACKETS));
            case "/api/v1/common/contact":
                return contact(ex, body);
            case "/api/v1/matches":
                return match(ex, body);
            case "/free/live.m3u":
                return m3u(ex, load("live.json"), "/media/", ".ts");
            case "/free/movie.m3u":
                return m3u(ex, load("movies.json"), "/api/v1/movie/play/", ".mp4");
            case "/quran.php":
                return json(ex, load("quran.json"));
            case "/ipJson.jsp":
                return send(ex, 200, "text/javascript", ("IPCallBack({\"ip\":\"" + client(ex) + "\",\"pro\":\"\",\"city\":\""
                        + ipCity(ex).get("city").getAsString() + "\",\"cityCode\":\"0\"});").getBytes(StandardCharsets.UTF_8));
            case "/json":
                return ipJson(ex);
            case "/weather":
                return yql(ex, q.containsKey("q") ? q.get("q") : "select * from weather.forecast where woeid in (select woeid from geo.places(1) where text=\""
                        + q.getOrDefault("city", "") + "\") and u='" + q.getOrDefault("u", "f") + "'");
            case "/resource/speedtest.ts":
                return media(ex, "speedtest", 11155); // about 2 MB
            case "/backend-servers/servers.php":
                return json(ex, JsonParser.parseString("[{\"id\":1,\"name\":\"Stand-in\",\"server\":\"" + base
                        + "/speedtest/\",\"dlURL\":\"garbage.php\",\"ulURL\":\"empty.php\",\"pingURL\":\"empty.php\","
                        + "\"getIpURL\":\"getIP.php\",\"sponsorName\":\"Stand-in\",\"sponsorURL\":\"\"}]"));
            case "/speedtest/garbage.php":
                return garbage(ex, q.getOrDefault("ckSize", "4"));
            case "/speedtest/empty.php":
                return send(ex, 200, "text/plain", new byte[0]);
            case "/speedtest/getIP.php":
                return send(ex, 200, "text/plain", client(ex).getBytes(StandardCharsets.UTF_8));
            default:
                break;
        }
        if ((m = Pattern.compile("/api/v1/live/media/([^/]+)\\.m3u8").matcher(path)).matches()) {
            // A live stream here follows the clock, not real content: at epoch second 125 the
            // first sequence is 12 and the list holds segments 12 to 14, rolling on one segment
            // every 10 s.
            return known(m.group(1)) ? playlist(ex, m.group(1), Instant.now().getEpochSecond() / 10, 3, false) : notFound(ex);
        }
        if ((m = Pattern.compile("/api/v1/live/replay/([^/]+)\\.m3u8").matcher(path)).matches()) {
            long start = Long.parseLong(q.getOrDefault("start", "0"));
            // Replay length comes from offset in seconds: 3600 gives (3600 + 9) / 10 = 360
            // segments, 5 gives 1, and anything over an hour is cut to 360.
            int segments = (int) Math.min(360, (Long.parseLong(q.getOrDefault("offset", "3600")) + 9) / 10);
            return known(m.group(1)) ? playlist(ex, m.group(1), start / 10, Math.max(1, segments), true) : notFound(ex);
        }
        if ((m = Pattern.compile("/api/v1/(movie|series)/play/([^/]+)\\.(\\w+)").matcher(path)).matches()) {
            // A movie or episode in any format: the closed list of its length ("min" in the data), which the player reads.
            JsonObject ep = episode(m.group(2));
            return ep == null ? notFound(ex) : playlist(ex, m.group(2), 0, ep.get("min").getAsInt() * 6, true);
        }
        if ((m = Pattern.compile("/media/([^/]+)\\.ts").matcher(path)).matches()) {
            return media(ex, m.group(1), SEGMENT_PACKETS);
        }
        if (path.endsWith(".jpg")) {
            return picture(ex, path);
        }
        return notFound(ex);
    }

    // ---------------------------------------------------------------- account part: always refused

    private static int refuse(HttpExchange ex) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", REFUSED);
        o.addProperty("msg", "refused: this stand-in licence server grants no activation, trial, login or renewal");
        return send(ex, REFUSED, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- live, EPG, CDN

    private static int categoryRefresh(HttpExchange ex, String cid) throws IOException {
        for (JsonElement g : load("live.json").getAsJsonArray("list")) {
            if (g.getAsJsonObject().get("id").getAsString().equals(cid)) {
                JsonArray a = new JsonArray();
                a.add(g);
                return json(ex, a);
            }
        }
        return notFound(ex);
    }

    /**
     * EpgInfo of one channel: its daily schedule (epg.json) laid on the asked date, or on yesterday..tomorrow;
     * with nowNext only the programme on air and the one after it.
     */
    private static int epg(HttpExchange ex, String id, String date, boolean nowNext) throws IOException {
        JsonObject[] found = find(load("live.json"), id);
        if (found == null) {
            return notFound(ex);
        }
        // Each day gets the same daily schedule from epg.json, unlike a real guide; a channel
        // whose epg flag is not true gets an empty list.
        JsonElement day = found[1].get("epg") != null && found[1].get("epg").getAsBoolean() ? load("epg.json").get(id) : null;
        LocalDate today = LocalDate.now();
        LocalDate first = date == null ? today.minusDays(1) : LocalDate.parse(date.replace("-", ""), DateTimeFormatter.BASIC_ISO_DATE);
        int days = date == null ? 3 : 1;
        ZoneId zone = ZoneId.systemDefault();
        JsonArray data = new JsonArray();
        for (int d = 0; day != null && d < days; d++) {
            LocalDate on = first.plusDays(d);
            JsonArray slots = day.getAsJsonArray();
            for (int i = 0; i < slots.size(); i++) {
                JsonArray s = slots.get(i).getAsJsonArray();
                LocalDateTime from = on.atTime(LocalTime.parse(s.get(0).getAsString()));
                LocalDateTime to = i + 1 < slots.size() ? on.atTime(LocalTime.parse(slots.get(i + 1).getAsJsonArray().get(0).getAsString()))
                        : on.plusDays(1).atStartOfDay();
                JsonObject e = new JsonObject();
                e.addProperty("liveId", id);
                e.addProperty("title", s.get(1).getAsString());
                e.addProperty("desc", s.get(2).getAsString());
                e.addProperty("start", from.atZone(zone).toEpochSecond());
                e.addProperty("stop", to.atZone(zone).toEpochSecond());
                e.addProperty("time_date", on.toString());
                e.addProperty("time_start", from.toLocalTime().toString());
                e.addProperty("time_end", to.toLocalTime().toString());
                e.addProperty("time_week", on.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.US));
                data.add(e);
            }
        }
        if (nowNext) { // the schedule is in time order: the first not yet over is on air
            JsonArray two = new JsonArray();
            for (JsonElement e : data) {
                if (two.size() < 2 && e.getAsJsonObject().get("stop").getAsLong() > Instant.now().getEpochSecond()) {
                    two.add(e);
                }
            }
            data = two;
        }
        JsonObject info = new JsonObject();
        info.addProperty("liveId", id);
        info.add("data", data);
        return json(ex, info);
    }

    private static int cdnAddr(HttpExchange ex, String id, String token) throws IOException {
        if (find(load("live.json"), id) == null) {
            return notFound(ex);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("source", base + "/api/v1/live/media/" + id + ".m3u8");
        o.addProperty("param", "?token=" + token);
        o.addProperty("proxy", base);
        return json(ex, o);
    }

    // ---------------------------------------------------------------- VOD and recommendations

    /** The list endpoints carry no synopsis or episodes: those come with the detail. */
    private static JsonObject vodList(JsonObject all) {
        forEachItem(all, (cat, item) -> {
            item.remove("des");
            item.remove("epMap");
        });
        return all;
    }

    private static int detail(HttpExchange ex, JsonObject all, String id) throws IOException {
        JsonObject[] found = find(all, id);
        return found == null ? notFound(ex) : json(ex, found[1]);
    }

    /** JsonRecAll of one type: rec.json lists [kind, id] pairs, resolved against the live, movie and series data. */
    private static int recommend(HttpExchange ex, String type) throws IOException {
        JsonElement entry = type == null ? null : load("rec.json").get(type);
        if (entry == null) {
            return notFound(ex);
        }
        JsonObject[] sources = {load("live.json"), load("movies.json"), load("series.json")};
        JsonArray content = new JsonArray();
        for (JsonElement p : entry.getAsJsonObject().getAsJsonArray("content")) {
            int kind = p.getAsJsonArray().get(0).getAsInt();
            String id = p.getAsJsonArray().get(1).getAsString();
            JsonObject src = sources[(kind - 1) % 3];
            JsonObject[] found = kind <= 3 ? find(src, id) : new JsonObject[]{category(src, id), category(src, id)};
            if (found == null || found[1] == null) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("type", kind);
            r.add("name", found[1].get("title"));
            r.addProperty("alias", found[1].has("alias") ? found[1].get("alias").getAsString() : "");
            r.add("icon", found[1].get("icon"));
            r.add("background", found[1].has("background") ? found[1].get("background") : entry.getAsJsonObject().get("background"));
            r.add("level", found[0].get("level"));
            content.add(r);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", "rec-" + type);
        out.addProperty("type", Integer.parseInt(type));
        out.add("background", entry.getAsJsonObject().get("background"));
        out.add("content", content);
        return json(ex, out);
    }

    // ---------------------------------------------------------------- update, sales/help, contact, free lists

    /** UpdateInfo of update.json with the download of /apk/efile.apk and its MD5. */
    private static int update(HttpExchange ex) throws IOException {
        JsonObject u = load("update.json");
        u.addProperty("url", base + "/apk/efile.apk");
        try {
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(ts("efile.apk", APK_PACKETS));
            u.addProperty("md5", String.format("%032x", new java.math.BigInteger(1, md5)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return json(ex, u);
    }

    private static int help(HttpExchange ex, String sn, String lang) throws IOException {
        JsonObject h = load("help.json");
        JsonObject des = h.getAsJsonObject("des1");
        JsonObject o = new JsonObject();
        o.addProperty("sn", sn);
        o.addProperty("lang", lang);
        o.add("supportQR", h.get("supportQR"));
        o.add("des1", des.has(String.valueOf(lang)) ? des.get(lang) : des.get("English"));
        return json(ex, o);
    }

    /** Contact-us mail: a request with an e-mail address is taken and echoed back as the SendMailInfo sent. */
    private static int contact(HttpExchange ex, byte[] body) throws IOException {
        JsonObject mail = parseObject(body);
        // No mail is sent: a JSON body whose email contains @ is echoed back as if sent, and
        // anything else gets an empty 400.
        if (mail == null || !mail.has("email") || !mail.get("email").getAsString().contains("@")) {
            return send(ex, 400, "text/plain", new byte[0]);
        }
        return json(ex, mail);
    }

    /** Extended M3U of a channel or movie list (plain text: the app zips it itself under the version password). */
    private static int m3u(HttpExchange ex, JsonObject all, String path, String ext) throws IOException {
        StringBuilder s = new StringBuilder("#EXTM3U\n");
        forEachItem(all, (cat, item) -> {
            String id = item.get("id").getAsString();
            s.append("#EXTINF:-1 tvg-id=\"").append(id).append("\" tvg-logo=\"").append(item.get("icon").getAsString())
                    .append("\" group-title=\"").append(cat.get("title").getAsString()).append("\",")
                    .append(item.get("title").getAsString()).append('\n').append(base).append(path).append(id).append(ext).append('\n');
        });
        return send(ex, 200, "audio/x-mpegurl", s.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- matches

    /** One match service: {service, mac, method, body} in, the same with "data" out (matches_list_all, query_match). */
    private static int match(HttpExchange ex, byte[] body) throws IOException {
        JsonObject req = parseObject(body);
        String method = req == null || !req.has("method") ? "" : req.get("method").getAsString();
        JsonObject b = req == null || !req.has("body") ? new JsonObject() : req.getAsJsonObject("body");
        JsonObject all = load("matches.json");
        if ("matches_list_all".equals(method)) {
            String day = b.has("query_date") ? b.get("query_date").getAsString() : LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
            JsonArray res = new JsonArray();
            for (JsonElement l : all.getAsJsonArray("leagues")) {
                JsonArray ms = new JsonArray();
                for (JsonElement m : all.getAsJsonArray("matches")) {
                    JsonObject mo = matchNow(m.getAsJsonObject());
                    if (m.getAsJsonObject().get("league").equals(l.getAsJsonObject().get("id"))
                            && mo.get("kickoff").getAsString().replace("-", "").startsWith(day)) {
                        ms.add(mo);
                    }
                }
                if (ms.size() > 0) {
                    JsonObject r = new JsonObject();
                    r.add("league", l);
                    r.add("matches", ms);
                    res.add(r);
                }
            }
            JsonObject data = new JsonObject();
            data.add("query_res", res);
            req.add("data", data);
        } else if ("query_match".equals(method)) {
            JsonElement data = JsonNull.INSTANCE; // an unknown match comes back without data
            for (JsonElement m : all.getAsJsonArray("matches")) {
                if (m.getAsJsonObject().get("match_id").equals(b.get("match_id"))) {
                    data = matchNow(m.getAsJsonObject());
                }
            }
            req.add("data", data);
        } else {
            return send(ex, 400, "text/plain", new byte[0]);
        }
        return json(ex, req);
    }

    /** A match as it stands now: kickoff from its day offset; not started (status 1), playing or over (status 0). */
    private static JsonObject matchNow(JsonObject m) {
        LocalDateTime kickoff = LocalDate.now().plusDays(m.get("day").getAsInt()).atTime(LocalTime.parse(m.get("time").getAsString()));
        long minute = java.time.Duration.between(kickoff, LocalDateTime.now()).toMinutes();
        boolean over = minute > 105;
        int f1 = m.get("score1").getAsInt();
        int f2 = m.get("score2").getAsInt();
        // Scores are faked linearly over 105 minutes: a final 3 at minute 70 shows 3 * 70 / 105 =
        // 2; before kickoff both are 0, after minute 105 the final stands.
        int s1 = minute < 0 ? 0 : over ? f1 : (int) (f1 * minute / 105);
        int s2 = minute < 0 ? 0 : over ? f2 : (int) (f2 * minute / 105);
        JsonObject o = new JsonObject();
        o.add("match_id", m.get("match_id"));
        o.addProperty("kickoff", kickoff.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        o.addProperty("status", minute < 0 ? 1 : 0);
        o.addProperty("current_minute", minute < 0 || over ? 0 : Math.min(90, minute));
        o.addProperty("score1", String.valueOf(s1));
        o.addProperty("score2", String.valueOf(s2));
        o.addProperty("score", s1 + "-" + s2);
        o.addProperty("score_add1", over ? String.valueOf(s1) : "-");
        o.addProperty("score_add2", over ? String.valueOf(s2) : "-");
        o.add("team1name", m.get("team1name"));
        o.add("team2name", m.get("team2name"));
        o.addProperty("team1logo", base + "/pic/team/" + m.get("match_id").getAsString() + "-1.jpg");
        o.addProperty("team2logo", base + "/pic/team/" + m.get("match_id").getAsString() + "-2.jpg");
        return o;
    }

    // ---------------------------------------------------------------- IP look-up and weather (YQL format)

    private static JsonObject ipCity(HttpExchange ex) throws IOException {
        JsonObject w = load("weather.json");
        // An address not listed under ip, or a name missing from cities, falls back to the first
        // city, so every client gets some location.
        JsonElement name = w.getAsJsonObject("ip").get(client(ex));
        JsonArray cities = w.getAsJsonArray("cities");
        for (JsonElement c : cities) {
            if (name != null && c.getAsJsonObject().get("city").equals(name)) {
                return c.getAsJsonObject();
            }
        }
        return cities.get(0).getAsJsonObject();
    }

    private static int ipJson(HttpExchange ex) throws IOException {
        JsonObject c = ipCity(ex);
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("query", client(ex));
        o.add("city", c.get("city"));
        o.add("region", c.get("region"));
        o.add("country", c.get("country"));
        return json(ex, o);
    }

    /** The YQL subset the weather client uses: geo.places by text, weather.forecast by woeid or place text (u='c' for Celsius). */
    private static int yql(HttpExchange ex, String q) throws IOException {
        Matcher text = Pattern.compile("text\\s*=\\s*[\"']([^\"']+)[\"']").matcher(q);
        Matcher woeid = Pattern.compile("woeid\\s*(?:=|in\\s*\\()\\s*[\"']?(\\d+)").matcher(q);
        String byText = text.find() ? text.group(1).split(",")[0].trim() : null;
        String byWoeid = woeid.find() ? woeid.group(1) : null;
        JsonObject city = null;
        for (JsonElement c : load("weather.json").getAsJsonArray("cities")) {
            JsonObject co = c.getAsJsonObject();
            if (co.get("city").getAsString().equalsIgnoreCase(byText) || co.get("woeid").getAsString().equals(byWoeid)) {
                city = co;
            }
        }
        boolean celsius = q.matches("(?s).*u\\s*=\\s*[\"']c[\"'].*");
        StringBuilder r = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<query xmlns:yahoo=\"http://www.yahooapis.com/v1/base.rng\" yahoo:count=\"")
                .append(city == null ? 0 : 1).append("\" yahoo:lang=\"en-US\"><results>");
        if (city != null && q.contains("geo.places") && !q.contains("weather.forecast")) {
            r.append("<place><woeid>").append(xml(city, "woeid")).append("</woeid><name>").append(xml(city, "city"))
                    .append("</name><country>").append(xml(city, "country")).append("</country><admin1>").append(xml(city, "region"))
                    .append("</admin1></place>");
        } else if (city != null) {
            JsonArray days = city.getAsJsonArray("days");
            LocalDate today = LocalDate.now();
            DateTimeFormatter d = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
            JsonArray now = days.get(today.getDayOfYear() % days.size()).getAsJsonArray();
            // Unlike real weather, wind direction and speed are fixed at 240 and 10, and each
            // day's data is picked by day of year modulo the days array, so forecasts repeat in a
            // cycle.
            r.append("<channel xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\">")
                    .append("<yweather:location city=\"").append(xml(city, "city")).append("\" country=\"").append(xml(city, "country"))
                    .append("\" region=\"").append(xml(city, "region")).append("\"/>")
                    .append("<yweather:units distance=\"").append(celsius ? "km" : "mi").append("\" speed=\"").append(celsius ? "km/h" : "mph")
                    .append("\" temperature=\"").append(celsius ? "C" : "F").append("\"/>")
                    .append("<yweather:wind chill=\"").append(temp(now.get(1).getAsInt(), celsius)).append("\" direction=\"240\" speed=\"10\"/>")
                    .append("<item><yweather:condition code=\"").append(now.get(2).getAsInt())
                    .append("\" date=\"").append(today.format(d)).append("\" temp=\"")
                    .append(temp((now.get(0).getAsInt() + now.get(1).getAsInt()) / 2, celsius)).append("\" text=\"")
                    .append(now.get(3).getAsString()).append("\"/>");
            for (int i = 0; i < 5; i++) {
                LocalDate on = today.plusDays(i);
                JsonArray f = days.get(on.getDayOfYear() % days.size()).getAsJsonArray();
                r.append("<yweather:forecast code=\"").append(f.get(2).getAsInt()).append("\" date=\"").append(on.format(d))
                        .append("\" day=\"").append(on.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.US))
                        .append("\" high=\"").append(temp(f.get(0).getAsInt(), celsius)).append("\" low=\"")
                        .append(temp(f.get(1).getAsInt(), celsius)).append("\" text=\"").append(f.get(3).getAsString()).append("\"/>");
            }
            r.append("</item></channel>");
        }
        r.append("</results></query>\n");
        return send(ex, 200, "text/xml; charset=utf-8", r.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static int temp(int celsius, boolean inCelsius) {
        return inCelsius ? celsius : Math.round(celsius * 9 / 5f + 32);
    }

    private static String xml(JsonObject o, String key) {
        return o.get(key).getAsString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    // ---------------------------------------------------------------- media, speed test, pictures

    private static boolean known(String id) throws IOException {
        for (String f : new String[]{"live.json", "quran.json"}) {
            if (find(load(f), id) != null) {
                return true;
            }
        }
        return episode(id) != null;
    }

    /** The epMap entry (movie or episode) with this id, or null. */
    private static JsonObject episode(String id) throws IOException {
        JsonObject[] hit = {null};
        for (String f : new String[]{"movies.json", "series.json"}) {
            forEachItem(load(f), (cat, item) -> {
                for (JsonElement e : item.has("epMap") ? item.getAsJsonArray("epMap") : new JsonArray()) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                        hit[0] = e.getAsJsonObject();
                    }
                }
            });
        }
        return hit[0];
    }

    /** HLS playlist of 10 s segments /media/<id>-<seq>.ts: a rolling window for live, a closed list for replay/VOD. */
    private static int playlist(HttpExchange ex, String id, long firstSeq, int segments, boolean closed) throws IOException {
        StringBuilder s = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:")
                .append(firstSeq).append('\n');
        if (closed) {
            s.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        }
        for (int i = 0; i < segments; i++) {
            s.append("#EXTINF:10.0,\n").append(base).append("/media/").append(id).append('-').append(firstSeq + i).append(".ts\n");
        }
        if (closed) {
            s.append("#EXT-X-ENDLIST\n");
        }
        return ranged(ex, "application/vnd.apple.mpegurl", s.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** MPEG-TS packets (sync byte, PID 0x100, continuity counter) whose payload follows from the name. */
    private static byte[] ts(String name, int packets) {
        // The payload is filler, not audio or video: each packet has sync 0x47, PID 0x100 with
        // payload start set only on the first, counter i mod 16, then bytes seed + 31i + j; no PAT
        // or PMT is sent.
        byte[] out = new byte[188 * packets];
        int seed = name.hashCode();
        for (int i = 0; i < packets; i++) {
            int o = 188 * i;
            out[o] = 0x47;
            out[o + 1] = (byte) (i == 0 ? 0x41 : 0x01);
            out[o + 3] = (byte) (0x10 | (i & 0x0f));
            for (int j = 4; j < 188; j++) {
                out[o + j] = (byte) (seed + i * 31 + j);
            }
        }
        return out;
    }

    private static int media(HttpExchange ex, String name, int packets) throws IOException {
        return ranged(ex, "video/mp2t", ts(name, packets));
    }

    private static int ranged(HttpExchange ex, String type, byte[] all) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range"); // "bytes=N-": the rest from N (resumed downloads)
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-").matcher(range);
        // Only the open form bytes=N- gets a 206; a closed bytes=N-M or a suffix bytes=-N range,
        // which HTTP servers normally honour, gets the whole body with 200, as does N at or past
        // the end.
        if (m != null && m.matches() && Integer.parseInt(m.group(1)) < all.length) {
            int from = Integer.parseInt(m.group(1));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (all.length - 1) + "/" + all.length);
            return send(ex, 206, type, java.util.Arrays.copyOfRange(all, from, all.length));
        }
        return send(ex, 200, type, all);
    }

    /** librespeed's download: ckSize chunks of 1 MiB (at most 20). */
    private static int garbage(HttpExchange ex, String ckSize) throws IOException {
        // At most 20 chunks here, where librespeed's garbage.php allows 1024: ckSize 4 sends 4
        // MiB, 0 or less still sends 1, and a non-number throws and ends as a 500.
        int chunks = Math.max(1, Math.min(20, Integer.parseInt(ckSize)));
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, chunks * 1048576L);
        byte[] chunk = new byte[1048576];
        new java.util.Random(chunks).nextBytes(chunk);
        try (OutputStream os = ex.getResponseBody()) {
            for (int i = 0; i < chunks; i++) {
                os.write(chunk);
            }
        }
        return 200;
    }

    /** A small JPEG for any picture path (channel/movie/series icons, backgrounds, logos, QR): a colour from the path. */
    private static int picture(HttpExchange ex, String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        // Every .jpg path gets a generated 64x36 tile instead of real artwork: a 4-pixel white
        // frame around one colour from the path hash, masked with 0xbfbfbf and OR-ed with 0x404040
        // so each channel stays between 0x40 and 0xff.
        Color c = new Color(0x404040 | (path.hashCode() & 0xbfbfbf));
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, (x < 4 || y < 4 || x >= 60 || y >= 32) ? 0xffffff : c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return send(ex, 200, "image/jpeg", out.toByteArray());
    }

    // ---------------------------------------------------------------- data and helpers

    private static String dataDir() {
        return Paths.get(System.getProperty("standin.data", "stubs/standin/data")).toAbsolutePath().toString();
    }

    private static JsonObject load(String name) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataDir(), name)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
    }

    private interface ItemVisitor {
        void visit(JsonObject category, JsonObject item);
    }

    /** Visits every item of a JsonLiveAll ("list" an array of groups) or JsonMovieAll ("list" a map of groups). */
    private static void forEachItem(JsonObject all, ItemVisitor v) {
        JsonElement list = all.get("list");
        Iterable<JsonElement> groups = list.isJsonArray() ? list.getAsJsonArray() : list.getAsJsonObject().entrySet().stream()
                .map(Map.Entry::getValue).collect(java.util.stream.Collectors.toList());
        for (JsonElement g : groups) {
            JsonObject cat = category(all, g.getAsJsonObject().get("id").getAsString());
            for (JsonElement item : g.getAsJsonObject().getAsJsonArray("list")) {
                v.visit(cat, item.getAsJsonObject());
            }
        }
    }

    /** {category, item} of the item with this id, or null. */
    private static JsonObject[] find(JsonObject all, String id) {
        JsonObject[] found = {null};
        JsonObject[] cat = {null};
        forEachItem(all, (c, item) -> {
            if (found[0] == null && item.get("id").getAsString().equals(id)) {
                found[0] = item;
                cat[0] = c;
            }
        });
        return found[0] == null ? null : new JsonObject[]{cat[0], found[0]};
    }

    private static JsonObject category(JsonObject all, String id) {
        for (JsonElement c : all.getAsJsonArray("category")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject field(JsonObject all, String name) {
        JsonObject o = new JsonObject();
        o.add(name, all.get(name));
        return o;
    }

    private static JsonObject parseObject(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String client(HttpExchange ex) {
        return ex.getRemoteAddress().getAddress().getHostAddress();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static int json(HttpExchange ex, JsonElement e) throws IOException {
        return send(ex, 200, "application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    private static int notFound(HttpExchange ex) throws IOException {
        return send(ex, 404, "text/plain", new byte[0]);
    }

    private static int send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Standin", "1");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        return code;
    }
}
