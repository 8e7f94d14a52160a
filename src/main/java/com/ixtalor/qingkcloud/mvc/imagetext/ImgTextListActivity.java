/*
 * List screen titled 现场直播 with a back button. It gives the shared list base class what it needs to
 * load and show LiveBroadBean rows. initData puts the request parameters from the launching
 * intent, the Gson list type, the row key pairs and the page settings into one ListParamsBean,
 * then starts the list with an empty ArrayList.
 */
package com.ixtalor.qingkcloud.mvc.imagetext;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ImgTextListActivity extends BaseListActivity<LiveBroadBean> {
    private static final String TAG = "ImgTextListActivity";
    /**
     * Set once in initData and passed to setPageList.
     */
    private ListParamsBean paramsBean;

    public ImgTextListActivity() {
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override // com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity
    protected boolean hasBackButton() {
        return true;
    }

    @Override // com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity
    protected String setTitle() {
        return "现场直播";
    }

    @Override // com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity
    public void initData() {
        // The extra is read under componetId but sent as componentId. A missing extra puts null in
        // the map, which HashMap allows.
        String stringExtra = getIntent().getStringExtra("componetId");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("model", "modern");
        hashMap.put("method", "list");
        hashMap.put("componentId", stringExtra);
        Type type = new ImgTextListTypeToken(this).getType();
        // Six entries, each two names joined by an underscore, passed on in this order as the key
        // list.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("firstName_modernTitle");
        arrayList.add("secondName_modernStartTime");
        arrayList.add("thirdName_modernEndTime");
        arrayList.add("fourName_modernStatus");
        arrayList.add("img_modernImg");
        arrayList.add("type_type");
        this.paramsBean = new ListParamsBean();
        this.paramsBean.setmType(type);
        this.paramsBean.setModeType("Default");
        this.paramsBean.setPageType("newsPicList");
        this.paramsBean.setKeyList(arrayList);
        this.paramsBean.setDataMap(hashMap);
        this.paramsBean.setClazz(LiveBroadBean.class);
        setPageList(new ArrayList(), this.paramsBean);
    }
}
