// Stand-in backend: home page (common.checkUpdate, common.patch, ad.*, the home bars' lists).
package backend;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HomeApi {

    static Object handle(Store store, String pair, Map<String, String> p) {
        switch (pair) {
            case "common.checkUpdate":
                return checkUpdate(store);
            case "common.patch":
                return patch(store, p);
            case "ad.list":
                return Api.page(Api.filter(store.list("ad"), "positions", p.get("componentId")), p);
            case "ad.detail":
                return Api.detail(store.find("ad", "advertisementId", p.get("infoId")));
            case "home.recommendList":
                return Api.page(Api.filter(Api.ofComponent(store.list("homeRecommend"), p.get("componentId")),
                        "recommendType", p.get("recommendType")), p);
            case "home.recommendLiveList":
                return Api.page(Api.ofComponent(store.list("homeRecommendLive"), p.get("componentId")), p);
            default:
                return null;
        }
    }

    /**
     * The newest version, with the home layout XML of the seed sent as Base64 (the app decodes it).
     * The app's status answers first: "trialEnded" is ret 209 (the test period is over), "stopped" ret 900.
     */
    private static Object checkUpdate(Store store) {
        if (store.list("appVersion").isEmpty() || store.list("homeLayout").isEmpty()) {
            return Api.fail(Api.FAILED, "没有版本信息");
        }
        Object status = store.list("appVersion").get(0).get("status");
        if ("trialEnded".equals(status)) {
            return Api.fail(209, "测试版已过期");
        }
        if ("stopped".equals(status)) {
            return Api.fail(900, "应用已停用");
        }
        Map<String, Object> body = new HashMap<>(store.list("appVersion").get(0));
        String xml = String.valueOf(store.list("homeLayout").get(0).get("xml"));
        body.put("layout", Base64.getEncoder().encodeToString(xml.getBytes(StandardCharsets.UTF_8)));
        return Api.ok(body);
    }

    /**
     * The newest patch, unless the app already holds it (its patchVersion). The body is
     * [{"data": "<JSON text>"}] with {"patches": [{"patch_androiddownloadurl": ...}]} inside.
     */
    private static Object patch(Store store, Map<String, String> p) {
        List<Map<String, Object>> patches = new ArrayList<>();
        if (!store.list("patch").isEmpty()) {
            Map<String, Object> newest = store.list("patch").get(0);
            if (!String.valueOf(newest.get("patchVersion")).equals(p.get("patchVersion"))) {
                Map<String, Object> patch = new HashMap<>(newest);
                patch.put("patch_androiddownloadurl", StandInServer.baseUrl() + newest.get("patch_androiddownloadurl"));
                patches.add(patch);
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("patches", patches);
        Map<String, Object> item = new HashMap<>();
        item.put("data", new Gson().toJson(data));
        List<Object> body = new ArrayList<>();
        body.add(item);
        return Api.ok(body);
    }
}
