/*
 * Reads values from a JSON object string through Gson's tree model. It also downloads a network
 * image and shrinks it into a small bitmap for sharing. Every JSON accessor goes through
 * parseObject, which turns empty, malformed or non-object input into null, so callers get null
 * instead of an exception. Results are often chained: the text of one node is passed back in to
 * read the nodes nested inside it.
 */
package com.ixtalor.qingkcloud.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Json 解析工具
 */
public class GsonUtils {

    /**
     * 取 json 对象中某个节点的 json 文本：对象、数组原样返回，字符串带引号，数字不带引号。
     * 内容为空、不是对象或没有该节点时返回 null
     */
    public static String getNoteJsonString(String json, String note) {
        JsonObject object = parseObject(json);
        if (object == null || !object.has(note)) {
            return null;
        }
        // toString returns JSON text. {"ret":"100"} gives 100 with its quotes, {"ret":100} gives
        // 100 without them, and a JSON null node gives the text null rather than a Java null.
        return object.get(note).toString();
    }

    /**
     * 取 json 对象中某个节点的字符串值（不带引号），没有该节点时返回 null
     */
    public static String getJsonString(String json, String key) {
        JsonObject object = parseObject(json);
        // Unlike getNoteJsonString, an explicit JSON null here gives a Java null.
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
            return null;
        }
        JsonElement element = object.get(key);
        // Primitives come back unquoted through getAsString. Objects and arrays come back as JSON
        // text.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * 把 json 对象中某个数组节点解析为对象列表，没有该节点时返回 null
     */
    public static <T> List<T> parserJsonToArrayBeans(String json, String key, Class<T> clazz) {
        JsonObject object = parseObject(json);
        if (object == null || !object.has(key) || !object.get(key).isJsonArray()) {
            return null;
        }
        JsonArray array = object.getAsJsonArray(key);
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        // Each element is mapped separately with the same Gson instance. An empty array yields an
        // empty list, not null.
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }

    /**
     * 下载网络图片并压缩为分享用的缩略图（不大于 32K），失败返回 null。需在子线程中调用
     */
    public static Bitmap compressPictureFromImageLoaderByUrl(String imgUrl) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(imgUrl).openConnection();
            // Connecting and reading each time out after 10 seconds. A timeout is an IOException,
            // so the method returns null.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            InputStream is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            if (bitmap == null) {
                return null;
            }
            // 缩到 150 像素以内再按质量压缩
            int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (max > 150) {
                // For example, 600x400 gives a scale of 0.25 and a size of 150x100. Math.max keeps
                // very thin images at least one pixel wide and tall.
                float scale = 150f / max;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                        Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Starts at quality 90 and drops by 10 until the JPEG is at most 32 KB or quality
            // reaches 10.
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (baos.size() > 32 * 1024 && quality > 10) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            byte[] data = baos.toByteArray();
            // Decoding the compressed bytes returns a bitmap that carries the JPEG quality loss.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            PrintLog.printError("GsonUtils", "图片下载失败：" + e.getMessage());
            return null;
        } finally {
            if (conn != null) {
                // Runs on every exit path, including the early null return and the error path.
                conn.disconnect();
            }
        }
    }

    private static JsonObject parseObject(String json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        JsonElement element;
        try {
            // Malformed text raises JsonParseException or a subclass of it, which is turned into
            // null.
            element = JsonParser.parseString(json);
        } catch (JsonParseException e) {
            return null;
        }
        // A top-level array or primitive also gives null.
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }
}
