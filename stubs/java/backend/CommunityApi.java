// Stand-in backend: snaps (topics, works, likes, posting with uploaded pictures), leave messages and search.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

class CommunityApi {

    /** The reply the app reads as "not logged in" (re-login). */
    static final int NOT_LOGGED_IN = 201;

    /**
     * Search categories, in the order of the result-count fields: each names the list method, and the
     * collections it searches with their id, name and image fields and the programType of the results.
     */
    private static final Object[][] CATEGORIES = {
            {"newsCount", "newsResultList", source("news", "newsId", "news", "newsTitle", "icon")},
            {"liveCount", "liveResultList", source("liveVideo", "liveVideoId", "liveVideo", "liveVideoName", "flagImg")},
            {"videoAudioCount", "videoAudioResultList", source("video", "videoId", "video", "videoName", "videoImg"),
                    source("audio", "audioId", "audio", "audioName", "audioImg")},
            {"activeCount", "activeResultList", source("activity", "activityId", "activity", "title", "flagImg"),
                    source("lottery", "lotteryId", "lottery", "title", "flagImg")},
            {"snapCount", "snapResultList", source("snap", "snapId", "snap", "snapTitle", "snapImg")},
            {"modernCount", "modernResultList", source("modern", "modernId", "modern", "modernTitle", "modernImg")},
            {"categoryVideoCount", "categoryVideoResultList",
                    source("categoryVideo", "videoId", "categoryVideo", "videoName", "videoImg")},
    };

    static Object handle(Store store, String pair, Map<String, String> p) {
        switch (pair) {
            case "snap.list":
                return snapList(store, p);
            case "snap.detail":
                return snapDetail(store, p);
            case "snap.worksList":
                return worksList(store, p);
            case "snap.worksDetail":
                return worksDetail(store, p);
            case "snap.check":
                return check(store, p);
            case "snap.add":
                return addWorks(store, p);
            case "snap.like":
                return like(store, p);
            case "snap.delete":
                return deleteWorks(store, p);
            case "leaveMessage.list":
                return messageList(store, p);
            case "leaveMessage.add":
                return addMessage(store, p);
            case "leaveMessage.delete":
                return deleteMessage(store, p);
            case "search.hotWords":
                return Api.page(store.list("hotWords"), p);
            case "search.resultCount":
                return resultCount(store, p);
            default:
                for (Object[] category : CATEGORIES) {
                    if (pair.equals("search." + category[1])) {
                        return Api.page(searchCategory(store, category, p.get("content")), p);
                    }
                }
                return null;
        }
    }

    // ---- snaps ----

    private static Object snapList(Store store, Map<String, String> p) {
        List<Map<String, Object>> snaps = new ArrayList<>();
        for (Map<String, Object> snap : store.list("snap")) {
            snaps.add(snapView(store, snap));
        }
        return Api.page(snaps, p);
    }

    private static Object snapDetail(Store store, Map<String, String> p) {
        Map<String, Object> snap = store.find("snap", "snapId", p.get("snapId"));
        PersonalApi.visit(store, p, "snap", snap);
        return snap == null ? Api.detail(null) : Api.ok(snapView(store, snap));
    }

    /** A snap with its number of entries: the reviewed works posted to it. */
    private static Map<String, Object> snapView(Store store, Map<String, Object> snap) {
        Map<String, Object> view = new HashMap<>(snap);
        view.put("snapNum", String.valueOf(snapWorks(store, snap.get("snapId"), null).size()));
        return Api.full(view);
    }

    /** The works of a snap that the user may see: reviewed ones and the user's own. */
    private static List<Map<String, Object>> snapWorks(Store store, Object snapId, Map<String, Object> user) {
        List<Map<String, Object>> works = new ArrayList<>();
        for (Map<String, Object> w : store.list("works")) {
            if (String.valueOf(snapId).equals(String.valueOf(w.get("snapId")))
                    && (!"checking".equals(w.get("status")) || isOwner(w, user))) {
                works.add(w);
            }
        }
        return works;
    }

    /** "new": newest first (the stored order); "hot": most liked first. */
    private static Object worksList(Store store, Map<String, String> p) {
        Map<String, Object> user = user(store, p);
        List<Map<String, Object>> works = new ArrayList<>();
        for (Map<String, Object> w : snapWorks(store, p.get("snapId"), user)) {
            works.add(worksView(store, w, user));
        }
        if (!"new".equals(p.get("type"))) {
            works.sort((a, b) -> Api.number(String.valueOf(b.get("likeNum")), 0)
                    - Api.number(String.valueOf(a.get("likeNum")), 0));
        }
        return Api.page(works, p);
    }

    private static Object worksDetail(Store store, Map<String, String> p) {
        Map<String, Object> user = user(store, p);
        Map<String, Object> works = store.find("works", "worksId", p.get("worksId"));
        if (works == null || ("checking".equals(works.get("status")) && !isOwner(works, user))) {
            return Api.detail(null);
        }
        return Api.ok(worksView(store, works, user));
    }

    /** A works record as the app reads it: likes, whether the user liked it or may delete it, its snap. */
    private static Map<String, Object> worksView(Store store, Map<String, Object> works, Map<String, Object> user) {
        Map<String, Object> view = new HashMap<>(works);
        List<String> likeUrls = new ArrayList<>();
        boolean liked = false;
        for (Map<String, Object> like : store.list("worksLike")) {
            if (String.valueOf(works.get("worksId")).equals(String.valueOf(like.get("worksId")))) {
                likeUrls.add(like.get("customerImg") == null ? "" : String.valueOf(like.get("customerImg")));
                liked |= user != null && String.valueOf(user.get("customerId")).equals(String.valueOf(like.get("customerId")));
            }
        }
        view.put("likeNum", String.valueOf(likeUrls.size()));
        view.put("likeUrls", String.join(",", likeUrls));
        view.put("isLike", String.valueOf(liked));
        view.put("canDel", isOwner(works, user) ? "1" : "0");
        Map<String, Object> snap = store.find("snap", "snapId", String.valueOf(works.get("snapId")));
        if (snap != null) {
            view.put("snapTitle", snap.get("snapTitle"));
            view.put("snapImg", snap.get("snapImg"));
        }
        return Api.full(view);
    }

    /** May the user join (post a work to) this snap: logged in, and the snap is in progress. */
    private static Object check(Store store, Map<String, String> p) {
        if (user(store, p) == null) {
            return Api.fail(NOT_LOGGED_IN, "请先登录");
        }
        return snapOpen(store, p.get("snapId"));
    }

    private static Map<String, Object> snapOpen(Store store, String snapId) {
        Map<String, Object> snap = store.find("snap", "snapId", snapId);
        if (snap == null) {
            return Api.fail(Api.FAILED, "活动不存在");
        }
        if ("notStart".equals(snap.get("snapStatus"))) {
            return Api.fail(Api.FAILED, "活动还未开始");
        }
        if (!"processing".equals(snap.get("snapStatus"))) {
            return Api.fail(Api.FAILED, "活动已结束");
        }
        return okMsg(null, "");
    }

    /** A new work: title 2-30, content 2-500, pictures that were uploaded; it waits for review. */
    private static Object addWorks(Store store, Map<String, String> p) {
        Map<String, Object> user = user(store, p);
        if (user == null) {
            return Api.fail(NOT_LOGGED_IN, "请先登录");
        }
        Map<String, Object> open = snapOpen(store, p.get("snapId"));
        if (!isOk(open)) {
            return open;
        }
        String title = trim(p.get("title"));
        String content = trim(p.get("content"));
        if (title.length() < 2 || title.length() > 30) {
            return Api.fail(Api.FAILED, "标题请填写2-30个字");
        }
        if (content.length() < 2 || content.length() > 500) {
            return Api.fail(Api.FAILED, "内容请填写2-500个字");
        }
        List<String> imgUrls = new ArrayList<>();
        for (String imgId : trim(p.get("imgIds")).split(",")) {
            byte[] data = imgId.isEmpty() ? null : store.upload(imgId);
            if (data == null) {
                return Api.fail(Api.FAILED, "请先上传图片");
            }
            int[] size = imageSize(data);
            imgUrls.add("/page/img/" + imgId + "?width=" + size[0] + "&height=" + size[1]);
        }
        Map<String, Object> works = new HashMap<>();
        works.put("snapId", p.get("snapId"));
        works.put("title", title);
        works.put("content", content);
        works.put("status", "checking");
        works.put("customerId", user.get("customerId"));
        works.put("customerName", user.get("customerName"));
        works.put("headImg", user.get("customerImg"));
        works.put("worksImg", imgUrls.get(0).split("\\?")[0]);
        works.put("imgUrls", String.join(",", imgUrls));
        works.put("imgNum", String.valueOf(imgUrls.size()));
        works.put("createTime", now());
        store.add("works", "worksId", works);
        works.put("platformUrl", "/page/works/" + works.get("worksId"));
        return okMsg(worksView(store, works, user), "发布成功，请等待审核");
    }

    private static Object like(Store store, Map<String, String> p) {
        Map<String, Object> user = user(store, p);
        if (user == null) {
            return Api.fail(NOT_LOGGED_IN, "请先登录");
        }
        Map<String, Object> works = store.find("works", "worksId", p.get("worksId"));
        if (works == null) {
            return Api.fail(Api.FAILED, "作品不存在");
        }
        for (Map<String, Object> like : store.list("worksLike")) {
            if (String.valueOf(works.get("worksId")).equals(String.valueOf(like.get("worksId")))
                    && String.valueOf(user.get("customerId")).equals(String.valueOf(like.get("customerId")))) {
                return Api.fail(Api.FAILED, "您已添加过");
            }
        }
        Map<String, Object> like = new HashMap<>();
        like.put("worksId", works.get("worksId"));
        like.put("customerId", user.get("customerId"));
        like.put("customerImg", user.get("customerImg"));
        store.add("worksLike", "likeId", like);
        return Api.ok(worksView(store, works, user));
    }

    /** Only the author deletes a work; its likes go with it. */
    private static Object deleteWorks(Store store, Map<String, String> p) {
        Map<String, Object> user = user(store, p);
        if (user == null) {
            return Api.fail(NOT_LOGGED_IN, "请先登录");
        }
        Map<String, Object> works = store.find("works", "worksId", p.get("worksId"));
        if (works == null) {
            return Api.fail(Api.FAILED, "作品不存在");
        }
        if (!isOwner(works, user)) {
            return Api.fail(Api.FAILED, "只能删除自己的作品");
        }
        store.remove("works", "worksId", p.get("worksId"));
        store.remove("worksLike", "worksId", p.get("worksId"));
        return okMsg(null, "删除成功");
    }

    // ---- leave messages ----

    /** The messages of a component: reviewed ones and the user's own (still under review). */
    private static Object messageList(Store store, Map<String, String> p) {
        Map<String, Object> user = user(store, p);
        List<Map<String, Object>> messages = new ArrayList<>();
        for (Map<String, Object> m : Api.ofComponent(store.list("leaveMessage"), trim(p.get("componentId")))) {
            if (!"checking".equals(m.get("status")) || isOwner(m, user)) {
                messages.add(m);
            }
        }
        return Api.page(messages, p);
    }

    private static Object addMessage(Store store, Map<String, String> p) {
        Map<String, Object> user = user(store, p);
        if (user == null) {
            return Api.fail(NOT_LOGGED_IN, "请先登录");
        }
        String content = trim(p.get("content"));
        if (content.isEmpty()) {
            return Api.fail(Api.FAILED, "请输入留言内容");
        }
        if (content.length() > 200) {
            return Api.fail(Api.FAILED, "留言内容不能超过200字");
        }
        Map<String, Object> message = new HashMap<>();
        message.put("componentId", trim(p.get("componentId")));
        message.put("customerId", user.get("customerId"));
        message.put("customerName", user.get("customerName"));
        message.put("customerImg", user.get("customerImg"));
        message.put("content", content);
        message.put("createTime", now());
        message.put("replyContent", "");
        message.put("status", "checking");
        store.add("leaveMessage", "leaveMessageId", message);
        return okMsg(message, "留言成功，请等待审核");
    }

    /** Only the author deletes a message. */
    private static Object deleteMessage(Store store, Map<String, String> p) {
        Map<String, Object> user = user(store, p);
        if (user == null) {
            return Api.fail(NOT_LOGGED_IN, "请先登录");
        }
        Map<String, Object> message = store.find("leaveMessage", "leaveMessageId", p.get("leaveMessageId"));
        if (message == null) {
            return Api.fail(Api.FAILED, "留言不存在");
        }
        if (!isOwner(message, user)) {
            return Api.fail(Api.FAILED, "只能删除自己的留言");
        }
        store.remove("leaveMessage", "leaveMessageId", p.get("leaveMessageId"));
        return okMsg(null, "删除成功");
    }

    // ---- search ----

    /** How many items of each category hold the words. */
    private static Object resultCount(Store store, Map<String, String> p) {
        if (trim(p.get("content")).isEmpty()) {
            return Api.fail(Api.FAILED, "请输入搜索关键词");
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        for (Object[] category : CATEGORIES) {
            counts.put((String) category[0], searchCategory(store, category, p.get("content")).size());
        }
        return Api.ok(counts);
    }

    /** The items of a category whose text holds every word of the keyword, as SearchBean records. */
    private static List<Map<String, Object>> searchCategory(Store store, Object[] category, String keyword) {
        List<Map<String, Object>> results = new ArrayList<>();
        String[] words = trim(keyword).toLowerCase(Locale.ROOT).split("\\s+");
        if (words[0].isEmpty()) {
            return results;
        }
        for (int i = 2; i < category.length; i++) {
            String[] source = (String[]) category[i];
            for (Map<String, Object> record : store.list(source[0])) {
                if (holdsAll(record, words)) {
                    results.add(searchBean(record, source));
                }
            }
        }
        return results;
    }

    /** The record's text: its string values other than ids, pictures, addresses and times. */
    private static boolean holdsAll(Map<String, Object> record, String[] words) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> e : record.entrySet()) {
            String key = e.getKey().toLowerCase(Locale.ROOT);
            if (e.getValue() instanceof String && !key.endsWith("id") && !key.endsWith("img") && !key.endsWith("url")
                    && !key.endsWith("icon") && !key.endsWith("time")) {
                text.append(((String) e.getValue()).toLowerCase(Locale.ROOT)).append('\n');
            }
        }
        for (String word : words) {
            if (text.indexOf(word) < 0) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, Object> searchBean(Map<String, Object> record, String[] source) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("programId", record.get(source[1]));
        bean.put("programType", record.get("programType") != null ? record.get("programType") : source[2]);
        bean.put("programName", first(record, source[3], "programName", "title", "name"));
        bean.put("programImg", first(record, source[4], "programImg", "flagImg", "icon"));
        bean.put("createTime", record.get("createTime"));
        bean.put("status", record.get("snapStatus") != null ? snapStatusCode(record.get("snapStatus"))
                : record.get("modernStatus") != null ? modernStatusCode(record.get("modernStatus"))
                : first(record, "status"));
        bean.put("beginTime", first(record, "beginTime", "modernStartTime"));
        bean.put("endTime", first(record, "endTime", "modernEndTime"));
        bean.put("activeType", "video".equals(record.get("type")) ? "1" : "0");
        return bean;
    }

    /** A snap's state as the result list shows it: 0 not started, 1 in progress, 2 ended. */
    private static String snapStatusCode(Object snapStatus) {
        return "notStart".equals(snapStatus) ? "0" : "processing".equals(snapStatus) ? "1" : "2";
    }

    /** An on-site live show's state as the result list shows it: 0 not started, 1 live, 2 ended, 3 replay. */
    private static String modernStatusCode(Object modernStatus) {
        return "noStart".equals(modernStatus) ? "0" : "processing".equals(modernStatus) ? "1"
                : "playBack".equals(modernStatus) ? "3" : "2";
    }

    private static String[] source(String collection, String idField, String programType, String nameField,
                                   String imgField) {
        return new String[]{collection, idField, programType, nameField, imgField};
    }

    private static Object first(Map<String, Object> record, String... fields) {
        for (String field : fields) {
            if (record.get(field) != null && !String.valueOf(record.get(field)).isEmpty()) {
                return record.get(field);
            }
        }
        return "";
    }

    // ---- helpers ----

    /** The logged-in user: the "users" record holding the request's token, or null. */
    static Map<String, Object> user(Store store, Map<String, String> p) {
        String token = trim(p.get("token"));
        return token.isEmpty() ? null : store.find("users", "token", token);
    }

    private static boolean isOwner(Map<String, Object> record, Map<String, Object> user) {
        return user != null && record.get("customerId") != null
                && String.valueOf(record.get("customerId")).equals(String.valueOf(user.get("customerId")));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> okMsg(Object body, String msg) {
        Map<String, Object> reply = Api.ok(body);
        ((Map<String, Object>) reply.get("results")).put("msg", msg);
        return reply;
    }

    private static boolean isOk(Map<String, Object> reply) {
        return Integer.valueOf(Api.OK).equals(((Map<?, ?>) reply.get("results")).get("ret"));
    }

    /** Width and height of an uploaded picture (100 x 100 when it is not one the JDK reads). */
    private static int[] imageSize(byte[] data) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image != null) {
                return new int[]{image.getWidth(), image.getHeight()};
            }
        } catch (Exception e) {
            // not a picture the JDK reads
        }
        return new int[]{100, 100};
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }
}
