// Stand-in backend: notices (anno.*).
package backend;

import java.util.HashMap;
import java.util.Map;

class NoticeApi {

    static Object handle(Store store, String pair, Map<String, String> p) {
        switch (pair) {
            case "anno.list":
                return Api.page(store.list("anno"), p);
            case "anno.detail":
                // An unknown notice has a body without content; the app shows its "no content" page.
                Map<String, Object> notice = store.find("anno", "announcementId", p.get("announcementId"));
                return Api.ok(notice != null ? notice : new HashMap<String, Object>());
            default:
                return null;
        }
    }
}
