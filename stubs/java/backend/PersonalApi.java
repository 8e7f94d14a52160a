// Stand-in backend: personal centre. The profile (customer.detail/update) reads and writes the
// logged-in user's record in "users" (AccountApi's; found by the token every request carries);
// the user's feedback, collections (added and deleted by MediaApi's collect.add/delete), visit
// history, joined activities and won prizes are kept in "feedback", "collect", "visits",
// "activityJoins" and "lotteryWins", one record per user and item (customerId). Records marked
// "fromApp":"other" come from the user's other apps: they are listed only when the app asks with
// fromApp=other (the "more" pages), and only then.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PersonalApi {

    static final int NOT_LOGGED_IN = 201;

    /** Profile fields the app may change with customer.update. */
    private static final String[] PROFILE = {"customerImg", "customerName", "realName", "birthday", "address",
            "mobile", "qqNum", "email"};

    static Object handle(Store store, String pair, Map<String, String> p) {
        switch (pair) {
            case "common.pageView":
                return pageView(store, p);
            case "customer.detail":
            case "customer.update":
            case "feedback.list":
            case "feedback.submit":
            case "activity.myList":
            case "activity.delete":
            case "lottery.myList":
            case "lottery.delete":
            case "collect.list":
            case "customerVisit.list":
            case "customerVisit.clean":
                break;
            default:
                return null;
        }
        // Every pair here is the logged-in user's own; 201 makes the app log in again.
        Map<String, Object> user = AccountApi.userByToken(store, p);
        if (user == null) {
            return Api.fail(NOT_LOGGED_IN, "请先登录");
        }
        String customerId = String.valueOf(user.get("customerId"));
        switch (pair) {
            case "customer.detail":
                return Api.ok(profile(user));
            case "customer.update":
                return update(store, user, p);
            case "feedback.list":
                return Api.page(mine(store, "feedback", customerId, p.get("fromApp")), p);
            case "feedback.submit":
                return submitFeedback(store, customerId, p);
            case "activity.myList":
                return Api.page(joined(store, "activityJoins", "activity", "activityId", customerId, p),
                        p);
            case "activity.delete":
                return delete(store, "activityJoins", "activityId", customerId, p.get("activityId"), "没有找到该活动");
            case "lottery.myList":
                return Api.page(joined(store, "lotteryWins", "lottery", "lotteryId", customerId, p), p);
            case "lottery.delete":
                return delete(store, "lotteryWins", "luckyLotteryId", customerId, p.get("luckyLotteryId"),
                        "没有找到该奖品");
            case "collect.list":
                return Api.page(mine(store, "collect", customerId, p.get("fromApp")), p);
            case "customerVisit.list":
                return Api.page(mine(store, "visits", customerId, p.get("fromApp")), p);
            case "customerVisit.clean":
                return cleanVisits(store, customerId, p);
            default:
                return null;
        }
    }

    /**
     * A page was viewed (BaseActivity.addProgramPageView): for a logged-in user the program goes to
     * the top of the visit history (the app keeps only logged-out users' history itself).
     */
    private static Object pageView(Store store, Map<String, String> p) {
        String programType = p.get("programType");
        String name = "liveAudio".equals(programType) ? "liveVideo" : programType;
        visit(store, p, name, name == null ? null : store.find(name, name + "Id", p.get("programId")));
        return Api.ok(null);
    }

    /**
     * The logged-in user of the request viewed a program of collection name (a detail read, or
     * common.pageView): it goes to the top of the user's visit history, under the program's own
     * programType where it has one, else the collection's name. Answers the program it was given.
     */
    static Map<String, Object> visit(Store store, Map<String, String> p, String name, Map<String, Object> program) {
        Map<String, Object> user = AccountApi.userByToken(store, p);
        if (user == null || program == null) {
            return program;
        }
        Map<String, Object> shown = Api.full(program);
        String programType = shown.get("programType") != null ? String.valueOf(shown.get("programType")) : name;
        String programId = String.valueOf(shown.get(name + "Id"));
        String customerId = String.valueOf(user.get("customerId"));
        Map<String, Object> visit = new HashMap<>();
        visit.put("customerId", customerId);
        visit.put("programId", programId);
        visit.put("programType", programType);
        visit.put("programName", first(shown, "videoName", "audioName", "liveVideoName", "newsTitle", "title",
                "snapTitle"));
        visit.put("programImg", first(shown, "videoImg", "audioImg", "flagImg", "icon", "snapImg"));
        visit.put("platformName", first(shown, "platformName", "channelName"));
        visit.put("visitiTime", String.valueOf(System.currentTimeMillis()));
        synchronized (store) {
            store.list("visits").removeIf(r -> customerId.equals(String.valueOf(r.get("customerId")))
                    && programId.equals(String.valueOf(r.get("programId")))
                    && programType.equals(String.valueOf(r.get("programType"))) && r.get("fromApp") == null);
            store.add("visits", "visitId", visit);
        }
        return program;
    }

    private static Object first(Map<String, Object> record, String... fields) {
        for (String field : fields) {
            if (record.get(field) != null) {
                return record.get(field);
            }
        }
        return "";
    }

    /** The user as the app reads it (bean Body): without the stored secrets. */
    private static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> body = new HashMap<>(user);
        body.remove("password");
        body.remove("thirdToken");
        body.remove("thirdUid");
        return body;
    }

    private static Object update(Store store, Map<String, Object> user, Map<String, String> p) {
        String name = p.get("customerName");
        if (name != null) {
            Map<String, Object> other = store.find("users", "customerName", name);
            if (other != null && other != user) {
                return Api.fail(Api.FAILED, "该昵称已被使用");
            }
        }
        synchronized (store) {
            for (String field : PROFILE) {
                if (p.containsKey(field)) {
                    user.put(field, p.get(field));
                }
            }
            // a head picture uploaded from the profile is named by its stored name: keep its address
            if (store.upload(p.get("customerImg")) != null) {
                user.put("customerImg", StandInServer.baseUrl() + "/page/img/" + p.get("customerImg"));
            }
            if (p.containsKey("gender")) {
                user.put("gender", Api.number(p.get("gender"), 0));
            }
        }
        return Api.ok(profile(user));
    }

    private static Object submitFeedback(Store store, String customerId, Map<String, String> p) {
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) {
            return Api.fail(Api.FAILED, "请输入您的意见或建议");
        }
        Map<String, Object> record = new HashMap<>();
        record.put("customerId", customerId);
        record.put("content", content.trim());
        record.put("mobile", p.get("mobile"));
        record.put("deviceDescription", p.get("deviceDescription"));
        record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        record.put("replyContent", "");
        store.add("feedback", "feedbackId", record);
        return Api.ok(null);
    }

    /**
     * The user's records of a collection, newest first: those from other apps when fromApp is
     * "other", else this app's.
     */
    private static List<Map<String, Object>> mine(Store store, String name, String customerId, String fromApp) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> record : store.list(name)) {
                if (customerId.equals(String.valueOf(record.get("customerId")))
                        && "other".equals(record.get("fromApp")) == "other".equals(fromApp)) {
                    out.add(record);
                }
            }
        }
        return out;
    }

    /**
     * The user's joined activities or won prizes, each shown with the current fields of the item
     * it belongs to (item collection, by idField) where that item is stored.
     */
    private static List<Map<String, Object>> joined(Store store, String name, String items, String idField,
                                                    String customerId, Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> record : mine(store, name, customerId, p.get("fromApp"))) {
            Map<String, Object> row = new HashMap<>(record);
            Map<String, Object> item = store.find(items, idField, String.valueOf(record.get(idField)));
            if (item != null) {
                for (String field : new String[]{"title", "status", "flagImg", "beginTime", "endTime", "platformName"}) {
                    if (item.get(field) != null) {
                        row.put(field, item.get(field));
                    }
                }
            }
            out.add(row);
        }
        return out;
    }

    /** Deletes the user's record whose field is value; fails when the user has none. */
    private static Object delete(Store store, String name, String field, String customerId, String value,
                                 String notFound) {
        boolean removed;
        synchronized (store) {
            removed = store.list(name).removeIf(r -> value != null && value.equals(String.valueOf(r.get(field)))
                    && customerId.equals(String.valueOf(r.get("customerId"))));
        }
        return removed ? Api.ok(null) : Api.fail(Api.FAILED, notFound);
    }

    /** Deletes the user's visits of one program (programId and programType). */
    private static Object cleanVisits(Store store, String customerId, Map<String, String> p) {
        String programId = p.get("programId");
        String programType = p.get("programType");
        synchronized (store) {
            store.list("visits").removeIf(r -> customerId.equals(String.valueOf(r.get("customerId")))
                    && String.valueOf(r.get("programId")).equals(programId)
                    && String.valueOf(r.get("programType")).equals(programType));
        }
        return Api.ok(null);
    }
}
