package com.zaltatro.efile.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.JsonMovieAll;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parsing of the server replies into the data models; null when the text does not parse. */
public class GsonUtil {
    private static final String TAG = "GsonUtil";
    private static final Gson GSON = new Gson();
    private static final Pattern ATTR = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            LogsOut.e(TAG, "parse " + type.getSimpleName() + ": " + e);
            return null;
        }
    }

    /** A JSON array of category item lists (the category refresh reply). */
    public static List<Categorys> parseCateListJsonWithGson(String json) {
        try {
            return GSON.fromJson(json, new TypeToken<List<Categorys>>() {}.getType());
        } catch (Exception e) {
            LogsOut.e(TAG, "parse category list: " + e);
            return null;
        }
    }

    /** The Quran list reply: a live list (categories and their items). */
    public static JsonLiveAll parseListJsonWithXml(String json) {
        return parseJsonWithGson(json, JsonLiveAll.class);
    }

    /** The free/Xtream movie list: its categories are movie ones (type 2) of a general level (10: not kids, not adult). */
    public static JsonMovieAll parseM3uMovie(InputStream in) {
        return parseM3u(in, 2, 10);
    }

    /**
     * An extended M3U list: each "#EXTINF:... tvg-id="" tvg-logo="" group-title="",Title" line and the
     * URL line after it make one item (id = tvg-id or the URL, icon = tvg-logo, pathFree = URL); each
     * group-title makes one category (id and title = the group title, of this type and level; 0 sets none).
     * Null when it holds no item.
     */
    public static JsonMovieAll parseM3u(InputStream in, int type, int level) {
        JsonArray category = new JsonArray();
        JsonObject list = new JsonObject();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            JsonObject item = null;
            String group = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXTINF")) {
                    item = new JsonObject();
                    // The title follows the first comma after the quoted attributes (titles may hold commas).
                    int comma = line.indexOf(',', line.lastIndexOf('"') + 1);
                    item.addProperty("title", comma < 0 ? "" : line.substring(comma + 1).trim());
                    group = "";
                    Matcher m = ATTR.matcher(comma < 0 ? line : line.substring(0, comma));
                    while (m.find()) {
                        if ("tvg-id".equals(m.group(1)) && !m.group(2).isEmpty()) item.addProperty("id", m.group(2));
                        if ("tvg-logo".equals(m.group(1))) item.addProperty("icon", m.group(2));
                        if ("group-title".equals(m.group(1))) group = m.group(2);
                    }
                } else if (item != null && !line.isEmpty() && !line.startsWith("#")) {
                    if (!item.has("id")) item.addProperty("id", line);
                    item.addProperty("pathFree", line);
                    item.addProperty("cateid", group);
                    if (!list.has(group)) {
                        JsonObject cate = new JsonObject();
                        cate.addProperty("id", group);
                        cate.addProperty("title", group);
                        cate.addProperty("type", type);
                        cate.addProperty("level", level);
                        category.add(cate);
                        JsonObject items = new JsonObject();
                        items.addProperty("id", group);
                        items.add("list", new JsonArray());
                        list.add(group, items);
                    }
                    list.getAsJsonObject(group).getAsJsonArray("list").add(item);
                    item = null;
                }
            }
        } catch (Exception e) {
            LogsOut.e(TAG, "parse m3u: " + e);
            return null;
        }
        if (category.size() == 0) return null;
        JsonObject all = new JsonObject();
        all.add("category", category);
        all.add("list", list);
        return GSON.fromJson(all, JsonMovieAll.class);
    }
}
