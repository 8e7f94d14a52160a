/*
 * Click listener for recommendation images. It builds a liveVideoDetail scheme URL through
 * PageRouter from the adapter's context and logs the result.
 */
package com.ixtalor.qingkcloud.mvc.homepage.adapter;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.HashMap;
import java.util.Map;

class RecommendClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    RecommendClickListener(RecommendAdapter adapter) {
        this.adapter = adapter;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        // All parameter values are constants, so every click produces the same URL whichever item
        // was tapped.
        Map<String,String> params = new HashMap<>();
        params.put("liveVideoID","100");
        params.put("liveVideoType","liveVideo");
        params.put("liveVideoIMG","IMG");
        String url = PageRouter.buildSchemeUrl(adapter.context,"liveVideoDetail",params,true);
        PrintLog.printError("RecommendAdapter", "path:"+url);
    }


}
