// Stand-in backend's answers, one per model/method pair the app sends. Replies use the app's
// envelope: {"results": {"ret": 100, "msg": "", "body": ..., "totalCount": N}} (see ApiRequest).
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Api {

    static final int OK = 100;
    static final int FAILED = 200;

    /** The areas, each with its seed file backend-seed/<area>.json and its answers. */
    static final String[] AREAS = {"notice", "home", "content", "media", "account", "personal", "community"};

    static Object handle(Store store, Map<String, String> p) {
        String pair = p.get("model") + "." + p.get("method");
        Object reply = NoticeApi.handle(store, pair, p);
        if (reply == null) reply = HomeApi.handle(store, pair, p);
        if (reply == null) reply = ContentApi.handle(store, pair, p);
        if (reply == null) reply = MediaApi.handle(store, pair, p);
        if (reply == null) reply = AccountApi.handle(store, pair, p);
        if (reply == null) reply = PersonalApi.handle(store, pair, p);
        if (reply == null) reply = CommunityApi.handle(store, pair, p);
        return reply != null ? reply : fail(FAILED, "unknown request " + pair);
    }

    /** One page of records: pageNo from 1, pageSize (10 unless given), with the total count. */
    static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> p) {
        int pageNo = number(p.get("pageNo"), 1);
        int pageSize = number(p.get("pageSize"), 10);
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        Map<String, Object> results = results(OK, "");
        results.put("body", new ArrayList<>(all.subList(from, to)));
        results.put("totalCount", all.size());
        return envelope(results);
    }

    /** Records whose field equals value; all of them when no value (or "-1", every channel) is asked. */
    static List<Map<String, Object>> filter(List<Map<String, Object>> all, String field, String value) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> record : all) {
            if (value == null || value.isEmpty() || "-1".equals(value)
                    || value.equals(String.valueOf(record.get(field)))) {
                result.add(record);
            }
        }
        return result;
    }

    /**
     * The records of the component asked for (componentId): all of them when none is asked; those that
     * have no component of their own belong to every component.
     */
    static List<Map<String, Object>> ofComponent(List<Map<String, Object>> all, String componentId) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> record : all) {
            Object own = record.get("componentId");
            if (componentId == null || componentId.isEmpty() || own == null || String.valueOf(own).isEmpty()
                    || componentId.equals(String.valueOf(own))) {
                result.add(record);
            }
        }
        return result;
    }

    /** Copies of the records with every /page/... path (also in a comma-joined list) made a full address on this server. */
    static List<Map<String, Object>> full(List<Map<String, Object>> records) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> record : records) {
            result.add(full(record));
        }
        return result;
    }

    static Map<String, Object> full(Map<String, Object> record) {
        if (record == null) {
            return null;
        }
        Map<String, Object> copy = new HashMap<>(record);
        for (Map.Entry<String, Object> e : copy.entrySet()) {
            if (e.getValue() instanceof String && ((String) e.getValue()).startsWith("/page/")) {
                String[] paths = ((String) e.getValue()).split(",", -1);
                for (int i = 0; i < paths.length; i++) {
                    paths[i] = paths[i].startsWith("/page/") ? StandInServer.baseUrl() + paths[i] : paths[i];
                }
                e.setValue(String.join(",", paths));
            }
        }
        return copy;
    }

    static Map<String, Object> detail(Object record) {
        if (record == null) {
            return fail(FAILED, "没有找到内容");
        }
        return ok(record);
    }

    /**
     * The program detail replies (video, audio, liveVideo detail and getNext): the record's fields
     * at the top level beside "ret", 0 when found (BaseDetailActivity reads them so).
     */
    static Map<String, Object> flat(Map<String, Object> record) {
        Map<String, Object> reply = new HashMap<>(record);
        reply.put("ret", 0);
        return reply;
    }

    static Map<String, Object> flatFail(String msg) {
        return results(FAILED, msg);
    }

    static Map<String, Object> ok(Object body) {
        Map<String, Object> results = results(OK, "");
        results.put("body", body);
        return envelope(results);
    }

    static Map<String, Object> fail(int ret, String msg) {
        return envelope(results(ret, msg));
    }

    private static Map<String, Object> results(int ret, String msg) {
        Map<String, Object> results = new HashMap<>();
        results.put("ret", ret);
        results.put("msg", msg);
        return results;
    }

    private static Map<String, Object> envelope(Map<String, Object> results) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("results", results);
        return reply;
    }

    static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return fallback;
        }
    }
}
