/*
 * Builds a praise request for one programme and sends it through ApiRequest. The reply goes to
 * PraiseResponseHandler, which reports back through the caller's LoadLiveVideoBroadDetailCallBack
 * and shares this model's Context for toasts.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.model;

import android.content.Context;

import com.ixtalor.qingkcloud.general.datasource.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**直播mvc
*/
public class LiveViewBroadModel {

    Context context;
    public LiveViewBroadModel(Context context) {
        this.context = context;
    }

    public void addVisit() {
    }
    /**点赞**/
    public void pushPrise(String id, String type, final LoadLiveVideoBroadDetailCallBack callback) {
        ApiRequest apiRequest = new ApiRequest<>(context);
        Map<String, String> hashMap = new HashMap<String, String>();

        // model and method are fixed to praise and add. The id and type go into the map as given,
        // so the caller decides which programme is praised.
        hashMap.put("model", "praise");
        hashMap.put("method", "add");
        hashMap.put("programId", id);
        hashMap.put("programType", type);


        apiRequest.sendRequest(hashMap, new PraiseResponseHandler(this, callback));
    }
}
