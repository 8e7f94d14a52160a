// Stand-in backend: news, channels, comments, campaigns, lottery, web pages and sites.
// Detail page addresses are kept in the seed as paths on the stand-in (/page/<kind>/<id>) and
// answered as full addresses on the running server.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ContentApi {

    /** A second praise of the same item by the same user. */
    static final int ALREADY_PRAISED = 210;
    /** Not logged in, or the token is no longer valid. */
    static final int NOT_LOGGED_IN = 201;

    static Object handle(Store store, String pair, Map<String, String> p) {
        switch (pair) {
            case "appComponent.detail":
                return component(store, p.get("componentId"));
            case "programType.list":
                return Api.page(Api.full(channels(store, p)), p);
            case "news.list":
                return Api.page(Api.full(Api.filter(Api.ofComponent(store.list("news"), p.get("componentId")),
                        "programTypeId", p.get("programTypeId"))), p);
            case "news.detail":
                return Api.detail(Api.full(PersonalApi.visit(store, p, "news", store.find("news", "newsId", p.get("newsId")))));
            case "modern.list":
                return Api.page(Api.full(store.list("modern")), p);
            case "modern.detail":
                return modernDetail(store, p);
            case "modern.playBackNextVideo":
                return nextVideo(store, p.get("modernId"), p.get("videoId"));
            case "imageTextLive.list":
                return Api.page(Api.full(store.list("imageTextLive")), p);
            case "imageTextLive.detailUrl":
                return imageTextUrl(store, p.get("itLiveId"));
            case "activity.list":
                return Api.page(Api.full(store.list("activity")), p);
            case "activity.detailUrl":
                return pageUrl(PersonalApi.visit(store, p, "activity", store.find("activity", "activityId", p.get("activityId"))),
                        "activity", "activityId");
            case "lottery.list":
                return Api.page(Api.full(store.list("lottery")), p);
            case "lottery.detailUrl":
                return pageUrl(PersonalApi.visit(store, p, "lottery", store.find("lottery", "lotteryId", p.get("lotteryId"))),
                        "lottery", "lotteryId");
            case "integration.list":
                return Api.page(Api.full(Api.filter(store.list("integration"), "programTypeId", p.get("programTypeId"))), p);
            case "webSite.list":
                return Api.page(Api.full(store.list("webSite")), p);
            case "common.getWebUrl":
                return webUrl(store, p.get("webType"));
            case "thirdParty.detail":
                return thirdParty(store, p.get("componentId"));
            case "comment.list":
                return commentList(store, p);
            case "comment.add":
                return commentAdd(store, p);
            case "comment.delete":
                return commentDelete(store, p);
            case "praise.add":
                return praise(store, p);
            default:
                return null;
        }
    }

    /** A component's display settings; a page opened without a component gets the plain settings. */
    private static Object component(Store store, String componentId) {
        if (componentId == null || componentId.isEmpty()) {
            Map<String, Object> plain = new HashMap<>();
            plain.put("viewStyle", "Default");
            plain.put("channelStyle", "PureText");
            plain.put("showAdbar", "0");
            return Api.ok(plain);
        }
        return Api.detail(store.find("appComponent", "componentId", componentId));
    }

    /** Channels of one kind (itemsType); those tied to a component only for that component. */
    private static List<Map<String, Object>> channels(Store store, Map<String, String> p) {
        return Api.ofComponent(Api.filter(store.list("programType"), "itemsType", p.get("itemsType")), p.get("componentId"));
    }

    /** The logged-in user of the request (by its token), or null. */
    private static Map<String, Object> user(Store store, Map<String, String> p) {
        String token = p.get("token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        return store.find("users", "token", token);
    }

    /** Who praises: the logged-in user, or else the device. */
    private static String praiser(Store store, Map<String, String> p) {
        Map<String, Object> user = user(store, p);
        return user != null ? "customer:" + user.get("customerId") : "device:" + p.get("udid");
    }

    private static boolean praised(Store store, String who, String programType, String programId) {
        for (Map<String, Object> r : store.list("praise")) {
            if (who.equals(r.get("who")) && programType.equals(r.get("programType"))
                    && programId.equals(r.get("programId"))) {
                return true;
            }
        }
        return false;
    }

    private static Object modernDetail(Store store, Map<String, String> p) {
        Map<String, Object> record = store.find("modern", "modernId", p.get("modernId"));
        if (record == null) {
            return Api.detail(null);
        }
        Map<String, Object> detail = Api.full(record);
        detail.put("isPraise", String.valueOf(praised(store, praiser(store, p), "modern", p.get("modernId"))));
        return Api.ok(detail);
    }

    /** The playback video after videoId in the broadcast's list. */
    private static Object nextVideo(Store store, String modernId, String videoId) {
        List<Map<String, Object>> videos = Api.filter(store.list("modernVideo"), "modernId", modernId);
        for (int i = 0; i < videos.size() - 1; i++) {
            if (String.valueOf(videos.get(i).get("videoId")).equals(videoId)) {
                return Api.ok(Api.full(videos.get(i + 1)));
            }
        }
        return Api.fail(Api.FAILED, "没有下一个视频");
    }

    /** Body of an image-text live: its name, icon and page (itLiveUrl). */
    private static Object imageTextUrl(Store store, String itLiveId) {
        Map<String, Object> record = store.find("imageTextLive", "itLiveId", itLiveId);
        if (record == null) {
            return Api.detail(null);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("itLiveName", record.get("itLiveName"));
        body.put("icon", Api.full(record).get("icon"));
        body.put("itLiveUrl", StandInServer.baseUrl() + "/page/imageText/" + itLiveId);
        return Api.ok(body);
    }

    /** Body of a campaign or lottery page: its page (platformUrl) and icon. */
    private static Object pageUrl(Map<String, Object> record, String kind, String idField) {
        if (record == null) {
            return Api.detail(null);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("platformUrl", StandInServer.baseUrl() + "/page/" + kind + "/" + record.get(idField));
        body.put("icon", Api.full(record).get("flagImg"));
        return Api.ok(body);
    }

    /** The address of one of the app's own pages (help, about, regist, privacy). */
    private static Object webUrl(Store store, String webType) {
        Map<String, Object> record = store.find("webPage", "webType", webType);
        if (record == null) {
            return Api.fail(Api.FAILED, "没有该页面");
        }
        return Api.ok(Api.full(record));
    }

    /** Whether a convenience service is open and its page; an unknown service is not open. */
    private static Object thirdParty(Store store, String componentId) {
        Map<String, Object> record = store.find("thirdParty", "componentId", componentId);
        if (record == null) {
            Map<String, Object> closed = new HashMap<>();
            closed.put("enabled", "false");
            return Api.ok(closed);
        }
        return Api.ok(Api.full(record));
    }

    private static Object commentList(Store store, Map<String, String> p) {
        String who = praiser(store, p);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> c : Api.filter(store.list("comment"), "programId", p.get("programId"))) {
            if (String.valueOf(p.get("programType")).equals(c.get("programType"))) {
                Map<String, Object> row = Api.full(c);
                row.put("isPraise", String.valueOf(praised(store, who, "comment", String.valueOf(c.get("commentId")))));
                result.add(row);
            }
        }
        return Api.page(result, p);
    }

    private static Object commentAdd(Store store, Map<String, String> p) {
        Map<String, Object> user = user(store, p);
        if (user == null) {
            return Api.fail(NOT_LOGGED_IN, "请先登录");
        }
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) {
            return Api.fail(Api.FAILED, "评论内容不能为空");
        }
        if (isEmpty(p.get("programId")) || isEmpty(p.get("programType"))) {
            return Api.fail(Api.FAILED, "没有评论的节目");
        }
        Map<String, Object> c = new HashMap<>();
        c.put("programId", p.get("programId"));
        c.put("programType", p.get("programType"));
        c.put("customerId", user.get("customerId"));
        c.put("customerName", user.get("customerName"));
        c.put("customerImg", user.get("customerImg"));
        c.put("content", content);
        c.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        c.put("status", "0");
        c.put("praiseCount", "0");
        // 回复：带上被回复人和被回复的内容
        if (!isEmpty(p.get("atCommentId"))) {
            Map<String, Object> replied = store.find("comment", "commentId", p.get("atCommentId"));
            if (replied == null) {
                return Api.fail(Api.FAILED, "回复的评论已删除");
            }
            c.put("atCommentId", replied.get("commentId"));
            c.put("atCustomerName", replied.get("customerName"));
            c.put("replayCommentContent", replied.get("content"));
            c.put("replayCommentStatus", "1");
        }
        store.add("comment", "commentId", c);
        return Api.ok(c);
    }

    /** Only the author deletes a comment; replies to it then show it as deleted. */
    private static Object commentDelete(Store store, Map<String, String> p) {
        Map<String, Object> user = user(store, p);
        if (user == null) {
            return Api.fail(NOT_LOGGED_IN, "请先登录");
        }
        Map<String, Object> c = store.find("comment", "commentId", p.get("commentId"));
        if (c == null) {
            return Api.fail(Api.FAILED, "评论不存在");
        }
        if (!String.valueOf(user.get("customerId")).equals(String.valueOf(c.get("customerId")))) {
            return Api.fail(Api.FAILED, "只能删除自己的评论");
        }
        store.remove("comment", "commentId", p.get("commentId"));
        for (Map<String, Object> reply : Api.filter(store.list("comment"), "atCommentId", p.get("commentId"))) {
            reply.put("replayCommentStatus", "0");
        }
        return Api.ok(null);
    }

    /** Praises a comment or a live broadcast once per user (or device); answers the new count. */
    private static Object praise(Store store, Map<String, String> p) {
        String programId = p.get("programId");
        String programType = p.get("programType");
        Map<String, Object> item;
        String countField;
        if ("comment".equals(programType)) {
            item = store.find("comment", "commentId", programId);
            countField = "praiseCount";
        } else if ("modern".equals(programType)) {
            item = store.find("modern", "modernId", programId);
            countField = "praiseNum";
        } else {
            return Api.fail(Api.FAILED, "不能点赞");
        }
        if (item == null) {
            return Api.detail(null);
        }
        String who = praiser(store, p);
        if (praised(store, who, programType, programId)) {
            return Api.fail(ALREADY_PRAISED, "您已经赞过了");
        }
        Map<String, Object> record = new HashMap<>();
        record.put("who", who);
        record.put("programType", programType);
        record.put("programId", programId);
        store.add("praise", "praiseId", record);
        String count = String.valueOf(Api.number(String.valueOf(item.get(countField)), 0) + 1);
        item.put(countField, count);
        Map<String, Object> body = new HashMap<>();
        body.put("praiseCount", count);
        return Api.ok(body);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
