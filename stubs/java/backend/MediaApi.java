// Stand-in backend: video, audio, live shows and the players.
// Seed (backend-seed/media.json): "video" (on-demand TV programs, by columnId / channelId; category
// videos have their category as channel and column), "audio" (radio programs), "liveVideo" (live TV
// and radio channels, programType liveVideo / liveAudio), "broadcast" (each live channel's day
// schedule, the same every day), plus the media channels ("programType", itemsType 1 live, 2 TV
// on-demand, 3 radio on-demand, 6 video categories, answered by ContentApi's programType.list) and
// the list pages' components ("appComponent"). Collections go to "collect" (one record per user and
// program, with the Collect bean's fields and customerId), read by PersonalApi's collect.list.
// Records keep their pictures, pages and media as paths on the stand-in (/page/...) and are answered
// as full addresses on the running server.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MediaApi {

    /** Not logged in, or the token is no longer valid. */
    static final int NOT_LOGGED_IN = 201;
    /** The program is collected already. */
    static final int ALREADY_COLLECTED = 212;

    static Object handle(Store store, String pair, Map<String, String> p) {
        switch (pair) {
            case "video.list":
                return Api.page(Api.full(Api.filter(Api.filter(store.list("video"), "columnId", p.get("columnId")),
                        "channelId", p.get("channelId"))), p);
            case "video.columnList":
                return Api.page(Api.full(columns(Api.filter(store.list("video"), "channelId", p.get("channelId")))), p);
            case "video.monthList":
                return Api.page(months(Api.filter(store.list("video"), "columnId", p.get("columnId"))), p);
            case "video.monthVideoList":
                return Api.page(Api.full(Api.filter(Api.filter(store.list("video"), "columnId", p.get("columnId")),
                        "monthTime", p.get("monthTime"))), p);
            case "video.detail":
                return detail(store, "video", "videoId", p.get("videoId"), p);
            case "video.getNext":
                return next(store, "video", "videoId", p.get("videoId"), p);
            case "audio.list":
                return Api.page(Api.full(Api.filter(Api.filter(store.list("audio"), "columnId", p.get("columnId")),
                        "channelId", p.get("channelId"))), p);
            case "audio.columnList":
                return Api.page(Api.full(columns(Api.filter(store.list("audio"), "channelId", p.get("channelId")))), p);
            case "audio.monthList":
                return Api.page(months(Api.filter(store.list("audio"), "columnId", p.get("columnId"))), p);
            case "audio.monthAudioList":
                return Api.page(Api.full(Api.filter(Api.filter(store.list("audio"), "columnId", p.get("columnId")),
                        "monthTime", p.get("monthTime"))), p);
            case "audio.detail":
                return detail(store, "audio", "audioId", p.get("audioId"), p);
            case "audio.getNext":
                return next(store, "audio", "audioId", p.get("audioId"), p);
            case "liveVideo.list":
                return Api.page(onAir(store, Api.full(Api.filter(store.list("liveVideo"), "channelId", p.get("channelId")))), p);
            case "liveVideo.detail":
                return liveDetail(store, p);
            case "liveVideo.getNext":
                // 直播频道没有“下一个”：请求里也不带频道
                return Api.flatFail("没有下一个节目");
            case "liveVideo.broadcast":
                return broadcast(store, p.get("liveVideoId"), p.get("dayTime"));
            case "mediaPlayer.getPlayerUrl":
                return playerUrl(store, p.get("programId"), p.get("programType"));
            case "collect.add":
                return collect(store, p);
            case "collect.delete":
                return uncollect(store, p);
            default:
                return null;
        }
    }

    /** One row per column: its newest program (records are kept newest first). */
    private static List<Map<String, Object>> columns(List<Map<String, Object>> records) {
        Map<Object, Map<String, Object>> first = new LinkedHashMap<>();
        for (Map<String, Object> record : records) {
            first.putIfAbsent(record.get("columnId"), record);
        }
        return new ArrayList<>(first.values());
    }

    /** The months a column has programs in, newest first, as {"monthTime": ...}. */
    private static List<Map<String, Object>> months(List<Map<String, Object>> records) {
        Map<Object, Map<String, Object>> months = new LinkedHashMap<>();
        for (Map<String, Object> record : records) {
            Map<String, Object> month = new HashMap<>();
            month.put("monthTime", record.get("monthTime"));
            month.put("columnId", record.get("columnId"));
            months.putIfAbsent(record.get("monthTime"), month);
        }
        return new ArrayList<>(months.values());
    }

    /** A program by id, with the asking user's collect id when it is collected. */
    private static Object detail(Store store, String name, String idField, String id, Map<String, String> p) {
        Map<String, Object> record = Api.full(store.find(name, idField, id));
        if (record == null) {
            return Api.flatFail("节目不存在或已下线");
        }
        PersonalApi.visit(store, p, name, record);
        record.put("collectId", collectId(store, p, name, id));
        return Api.flat(record);
    }

    /** The program after id in its column (categories are their own column); fails after the last. */
    private static Object next(Store store, String name, String idField, String id, Map<String, String> p) {
        Map<String, Object> current = store.find(name, idField, id);
        if (current == null) {
            return Api.flatFail("节目不存在或已下线");
        }
        List<Map<String, Object>> column = Api.filter(store.list(name), "columnId", String.valueOf(current.get("columnId")));
        int at = column.indexOf(current);
        if (at < 0 || at + 1 >= column.size()) {
            return Api.flatFail("已经是最后一个节目了");
        }
        String nextId = String.valueOf(column.get(at + 1).get(idField));
        return detail(store, name, idField, nextId, p);
    }

    /** A live channel by liveVideoId, or the one placed on a component (componentId) when no id is given. */
    private static Object liveDetail(Store store, Map<String, String> p) {
        String id = p.get("liveVideoId");
        Map<String, Object> record = empty(id)
                ? store.find("liveVideo", "componentId", p.get("componentId"))
                : store.find("liveVideo", "liveVideoId", id);
        if (record == null) {
            return Api.flatFail("频道不存在或已下线");
        }
        PersonalApi.visit(store, p, "liveVideo", record);
        Map<String, Object> reply = onAir(store, Api.full(record));
        reply.put("collectId", collectId(store, p, "liveVideo", String.valueOf(record.get("liveVideoId"))));
        return Api.flat(reply);
    }

    /** Live channels with the programs on air now and next today (nowBroadcast, nextBroadcast). */
    private static List<Map<String, Object>> onAir(Store store, List<Map<String, Object>> channels) {
        for (Map<String, Object> channel : channels) {
            onAir(store, channel);
        }
        return channels;
    }

    private static Map<String, Object> onAir(Store store, Map<String, Object> channel) {
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        List<Map<String, Object>> day = Api.filter(store.list("broadcast"), "liveVideoId", String.valueOf(channel.get("liveVideoId")));
        int current = nowIndex(day, now);
        channel.put("nowBroadcast", current >= 0 ? "正在播出：" + day.get(current).get("programName") : "");
        channel.put("nextBroadcast", current + 1 < day.size() ? "即将播出：" + day.get(current + 1).get("programName") : "");
        return channel;
    }

    /** Index of the program on air at time now ("HH:mm") in a day's schedule, -1 before the first. */
    private static int nowIndex(List<Map<String, Object>> day, String now) {
        int current = -1;
        for (int i = 0; i < day.size(); i++) {
            if (String.valueOf(day.get(i).get("liveTime")).compareTo(now) <= 0) {
                current = i;
            }
        }
        return current;
    }

    /**
     * A live channel's schedule for one day (dayTime yyyy-MM-dd) in results.list; today's rows mark the
     * program on air and the next one. Each day's rows have their own broadcastID (the program's id and the
     * day's digits).
     */
    private static Object broadcast(Store store, String liveVideoId, String dayTime) {
        if (empty(dayTime) || !dayTime.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return Api.fail(Api.FAILED, "日期不正确");
        }
        if (store.find("liveVideo", "liveVideoId", liveVideoId) == null) {
            return Api.fail(Api.FAILED, "频道不存在或已下线");
        }
        Date today = new Date();
        String todayText = new SimpleDateFormat("yyyy-MM-dd").format(today);
        List<Map<String, Object>> day = Api.filter(store.list("broadcast"), "liveVideoId", liveVideoId);
        int current = todayText.equals(dayTime) ? nowIndex(day, new SimpleDateFormat("HH:mm").format(today)) : -2;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < day.size(); i++) {
            Map<String, Object> row = new HashMap<>();
            // no "_" in the id: the app keeps a reminder under "order_" + id and reads the id back after the "_"
            row.put("broadcastID", day.get(i).get("broadcastID") + dayTime.replace("-", ""));
            row.put("programName", day.get(i).get("programName"));
            row.put("liveTime", day.get(i).get("liveTime"));
            row.put("isNowBroadcast", String.valueOf(i == current));
            row.put("isNextBroadcast", String.valueOf(current >= -1 && i == current + 1));
            row.put("isTip", "false");
            row.put("isCanTip", String.valueOf(current == -2 ? dayTime.compareTo(todayText) > 0 : i > current));
            list.add(row);
        }
        Map<String, Object> reply = Api.ok(null);
        @SuppressWarnings("unchecked")
        Map<String, Object> results = (Map<String, Object>) reply.get("results");
        results.put("list", list);
        results.put("totalCount", list.size());
        return reply;
    }

    /** The addresses a program plays from: SDUrl, HDUrl and superHDUrl (empty when it has none). */
    private static Object playerUrl(Store store, String programId, String programType) {
        Map<String, Object> record = program(store, programType, programId);
        if (record == null) {
            return Api.fail(Api.FAILED, "节目不存在或已下线");
        }
        if (Boolean.FALSE.equals(record.get("isShow"))) {
            return Api.fail(Api.FAILED, "该频道暂不提供播放");
        }
        Map<String, Object> urls = new HashMap<>();
        for (String field : new String[]{"SDUrl", "HDUrl", "superHDUrl"}) {
            Object url = record.get(field);
            urls.put(field, url == null ? "" : url);
        }
        return Api.ok(Api.full(urls));
    }

    /** The collection an app program type (video, categoryVideo, audio, liveVideo, liveAudio) is kept in. */
    private static String collection(Object programType) {
        if ("video".equals(programType) || "categoryVideo".equals(programType)) {
            return "video";
        } else if ("audio".equals(programType)) {
            return "audio";
        } else if ("liveVideo".equals(programType) || "liveAudio".equals(programType)) {
            return "liveVideo";
        }
        return null;
    }

    /** The stored program of an app program type; a live channel only under its own type. */
    private static Map<String, Object> program(Store store, String programType, String programId) {
        String name = collection(programType);
        if (name == null) {
            return null;
        }
        Map<String, Object> record = store.find(name, name + "Id", programId);
        if ("liveVideo".equals(name) && record != null && !programType.equals(record.get("programType"))) {
            return null;
        }
        return record;
    }

    /** The asking user's collect id for a program of a collection, "" when not collected or not logged in. */
    private static String collectId(Store store, Map<String, String> p, String name, String programId) {
        Map<String, Object> user = AccountApi.userByToken(store, p);
        if (user == null) {
            return "";
        }
        Map<String, Object> mine = mine(store, String.valueOf(user.get("customerId")), name, programId);
        return mine == null ? "" : String.valueOf(mine.get("collectId"));
    }

    /** This app's collect record of the user for a program kept in collection name. */
    private static Map<String, Object> mine(Store store, String customerId, String name, String programId) {
        synchronized (store) {
            for (Map<String, Object> record : store.list("collect")) {
                if (customerId.equals(String.valueOf(record.get("customerId")))
                        && String.valueOf(programId).equals(String.valueOf(record.get("programId")))
                        && name.equals(collection(record.get("programType")))
                        && record.get("fromApp") == null) {
                    return record;
                }
            }
        }
        return null;
    }

    /** Collects a program for the logged-in user; the reply body carries the new collectId. */
    private static Object collect(Store store, Map<String, String> p) {
        Map<String, Object> user = AccountApi.userByToken(store, p);
        if (user == null) {
            return Api.fail(NOT_LOGGED_IN, "请先登录");
        }
        String programId = p.get("programId");
        String programType = p.get("programType");
        Map<String, Object> program = program(store, programType, programId);
        if (program == null) {
            return Api.fail(Api.FAILED, "节目不存在或已下线");
        }
        String customerId = String.valueOf(user.get("customerId"));
        synchronized (store) {
            if (mine(store, customerId, collection(programType), programId) != null) {
                return Api.fail(ALREADY_COLLECTED, "您已经收藏过了");
            }
            Map<String, Object> record = new HashMap<>();
            record.put("customerId", customerId);
            record.put("programId", programId);
            record.put("programType", programType);
            record.put("programName", first(program, "videoName", "audioName", "liveVideoName"));
            record.put("programImg", first(program, "videoImg", "audioImg", "flagImg"));
            record.put("columnName", first(program, "columnName"));
            record.put("platformUrl", first(program, "platformUrl"));
            record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            store.add("collect", "collectId", record);
            Map<String, Object> body = new HashMap<>();
            body.put("collectId", record.get("collectId"));
            return Api.ok(body);
        }
    }

    /** Removes one of the logged-in user's collections by collectId. */
    private static Object uncollect(Store store, Map<String, String> p) {
        Map<String, Object> user = AccountApi.userByToken(store, p);
        if (user == null) {
            return Api.fail(NOT_LOGGED_IN, "请先登录");
        }
        String customerId = String.valueOf(user.get("customerId"));
        String collectId = p.get("collectId");
        boolean removed;
        synchronized (store) {
            removed = store.list("collect").removeIf(r -> collectId != null && collectId.equals(String.valueOf(r.get("collectId")))
                    && customerId.equals(String.valueOf(r.get("customerId"))));
        }
        return removed ? Api.ok(null) : Api.fail(Api.FAILED, "没有找到该收藏");
    }

    private static Object first(Map<String, Object> record, String... fields) {
        for (String field : fields) {
            if (record.get(field) != null) {
                return record.get(field);
            }
        }
        return "";
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
