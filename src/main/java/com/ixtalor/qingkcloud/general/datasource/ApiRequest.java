/*
 * Wraps server calls made through OkHttpUtils and parses the shared "results" envelope with Gson.
 * Built with a list type, it pages through a list. Each successful page clears the data on page 1
 * or appends otherwise, updates page number, total and empty-list config, saves a snapshot under
 * cacheKey, then calls loadList, onLoadFinish and onLoadFinishInUI in that order. The list
 * constructor restores that snapshot first, so a later loadData continues after the cached pages.
 * Without a list type, loadData and refreshData, like sendRequest and postRequest, only hand the
 * raw response text to loadString.
 */
package com.ixtalor.qingkcloud.general.datasource;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.JsonBean;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.general.okhttp.callback.JsonResponseCallback;
import com.ixtalor.qingkcloud.general.request.Cache;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*
 * 服务器返回格式（所有接口相同，后台必须按此返回）：
 *
 * {"results": {"ret": 100, "msg": "提示信息", "body": ..., "totalCount": 25, "config": {"hiddenImage": false, "hintInfo": ""}}}
 *
 * - ret：数字，100 表示成功，其它值为失败（如 201 需要重新登录），msg 为给用户看的提示
 * - body：详情接口为对象，列表接口为当页数据的数组；common/patch 接口为 [{"data": "补丁信息的 JSON 文本"}]
 * - totalCount：列表接口的数据总条数
 * - config：列表接口可选，列表为空时的显示设置（hiddenImage、hintInfo）
 *
 * 请求参数：调用方的参数（都带 model 和 method）加上公共参数 v、udid、appId、timestamp、terminal、os_type、token
 * （见 OkHttpUtils），列表请求再加 pageNo（从 1 开始）和 pageSize。
 */

/**
 * 接口数据源
 * <p>
 * 普通数据源（不带列表类型）：loadData / refreshData 发送构造时的参数，完整的返回 JSON 交给 loadString。
 * 列表数据源（带列表类型）：按页加载，解析 body 追加到数据列表并交给 loadList 和 onLoadFinish，失败时交给 retLoad 或 systemError，列表保存在以 key 区分的缓存中。
 * sendRequest / postRequest 发送调用时给出的参数，返回 JSON 交给 loadString。
 * 所有回调都在主线程执行。
 */
public class ApiRequest<T> {

    /** 请求成功的返回码 **/
    private static final String RET_SUCCESS = "100";
    /** 列表缓存的有效期：5 分钟 **/
    private static final long CACHE_TIME = 5 * 60 * 1000;
    /** 不写入本地的缓存，只在本次运行中有效 **/
    private static final Map<String, String> memoryCache = new HashMap<String, String>();

    private final Gson gson = new Gson();
    private final Context context;
    /**
     * Sent with every loadData and refreshData call; loadPage copies it before adding paging keys,
     * so this map never gains pageNo or pageSize. The list constructor needs a non-null map
     * because that copy is taken from it.
     */
    private Map<String, Object> requestParams;
    /**
     * Selects the entry in memoryCache or in Cache; instances built with the same key read and
     * overwrite one shared snapshot.
     */
    private String cacheKey;
    /** 缓存是否有有效期，没有时缓存永不过期 **/
    private boolean cacheTime;
    /** 缓存是否写入本地 **/
    private boolean isDbCache;
    /** 列表类型（List<T>），为 null 时是普通数据源 **/
    private Type listType;
    /**
     * Attached to every request this instance sends, so one cancelTag call with the same object
     * stops all of them.
     */
    private Object requestTag;

    /**
     * The same list object is handed to loadList and onLoadFinish, so callers see later pages
     * appended to it in place.
     */
    private List<T> dataList = new ArrayList<T>();
    private int pageSize = 10;
    /** 已加载到的页码 **/
    private int pageNo = 0;
    /**
     * Taken from the server's totalCount, or from the loaded size when that field is absent; it is
     * also stored in the snapshot.
     */
    private int totalCount = 0;
    /**
     * Time of the last saveCache or of the restored snapshot; 0 means nothing was cached, which
     * isCacheExpired treats as expired.
     */
    private long saveTime = 0;
    private ListConfig listConfig = new ListConfig();

    /**
     * 只用于 sendRequest / postRequest 的数据源
     */
    public ApiRequest(Context context) {
        this.context = context;
    }

    /**
     * 普通数据源
     *
     * @param params 请求参数
     */
    public ApiRequest(Map<String, ?> params, Context context) {
        this.context = context;
        // The unchecked cast stores the caller's map as given, so later changes the caller makes
        // to it show up in later requests.
        this.requestParams = (Map<String, Object>) params;
    }

    /**
     * 带字符串缓存的普通数据源（缓存由调用方通过 getCacheData / setCacheData 读写）
     *
     * @param cacheKey  缓存的 key
     * @param isDbCache 是否写入本地
     */
    public ApiRequest(Map<String, ?> params, Context context, String cacheKey, boolean isDbCache) {
        this(params, context);
        this.cacheKey = cacheKey;
        this.isDbCache = isDbCache;
    }

    /**
     * 列表数据源，创建时读出缓存的列表
     *
     * @param cacheKey  缓存的 key
     * @param cacheTime 缓存是否有有效期
     * @param isDbCache 缓存是否写入本地
     * @param params    请求参数
     * @param clazz     列表项的类
     * @param listType  列表类型 List&lt;T&gt;，用于解析 body
     */
    public ApiRequest(String cacheKey, boolean cacheTime, boolean isDbCache, Map<String, ?> params,
                      Context context, Class<T> clazz, Type listType) {
        this(params, context);
        this.cacheKey = cacheKey;
        this.cacheTime = cacheTime;
        this.isDbCache = isDbCache;
        this.listType = listType;
        // listType is assigned before this call because the cached list is parsed with it.
        readCache();
    }

    /**
     * 加载数据：普通数据源发送请求；列表数据源加载下一页（没有数据时为第一页）
     */
    public void loadData(DataLoadCallback<T> callback) {
        if (listType == null) {
            send(false, requestParams, callback);
        } else {
            // pageNo only moves forward on success, so after a failed page the next loadData asks
            // for the same page again. Example: with 2 cached pages this requests page 3.
            loadPage(pageNo + 1, callback);
        }
    }

    /**
     * 刷新数据：普通数据源发送请求；列表数据源重新加载第一页，替换原有数据
     */
    public void refreshData(DataLoadCallback<T> callback) {
        if (listType == null) {
            send(false, requestParams, callback);
        } else {
            // Page 1 makes loadPage clear the existing items before adding the new ones, and
            // pageNo drops back to 1.
            loadPage(1, callback);
        }
    }

    /**
     * 发送构造时的参数，成功时把 body 解析成 JsonBean 列表
     */
    public void loadData(final DataCallBack callback) {
        // Ignores any list type and always sends a GET with the constructor parameters.
        OkHttpUtils.get().tag(requestTag).params(requestParams).build().execute(new JsonResponseCallback() {
            @Override
            public void onResponse(Object response) {
                List<JsonBean> list;
                try {
                    JsonObject results = getResults((String) response);
                    // getString returns an empty string for a missing or null ret, so such a
                    // response counts as a failure; a numeric ret of 100 reads as "100".
                    if (!RET_SUCCESS.equals(getString(results, "ret"))) {
                        callback.onFailure(getString(results, "msg"));
                        return;
                    }
                    list = gson.fromJson(results.get("body"), new TypeToken<List<JsonBean>>() {
                    }.getType());
                } catch (Exception e) {
                    callback.onFailure(e.getMessage());
                    return;
                }
                // onSuccess is called outside the try, so an exception thrown by the callback is
                // not reported back as onFailure; a null or missing body gives an empty list.
                callback.onSuccess(list == null ? new ArrayList<JsonBean>() : list);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onFailure(e.getMessage());
            }
        });
    }

    /**
     * GET 请求，返回的 JSON 交给 loadString
     */
    public void sendRequest(Map<String, ?> params, DataLoadCallback<?> callback) {
        send(false, params, callback);
    }

    /**
     * POST 请求，返回的 JSON 交给 loadString
     */
    public void postRequest(Map<String, ?> params, DataLoadCallback<?> callback) {
        send(true, params, callback);
    }

    private void send(boolean post, Map<String, ?> params, final DataLoadCallback<?> callback) {
        OkHttpUtils.RequestBuilder builder = post ? OkHttpUtils.post() : OkHttpUtils.get();
        builder.tag(requestTag).params(params).build().execute(new JsonResponseCallback() {
            @Override
            public void onResponse(Object response) {
                callback.loadString((String) response);
            }

            @Override
            public void onError(Call call, Exception e) {
                // call is null when OkHttpUtils could not build the request, so there is no
                // Request to pass on.
                callback.systemError(call == null ? null : call.request(), "网络请求失败", e);
            }
        });
    }

    /**
     * 加载列表的第 page 页，第一页替换原有数据，其余页追加
     */
    private void loadPage(final int page, final DataLoadCallback<T> callback) {
        // The copy keeps pageNo and pageSize out of requestParams.
        Map<String, Object> params = new HashMap<String, Object>(requestParams);
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        OkHttpUtils.get().tag(requestTag).params(params).build().execute(new JsonResponseCallback() {
            @Override
            public void onResponse(Object response) {
                JsonObject results;
                List<T> items;
                try {
                    results = getResults((String) response);
                    if (!RET_SUCCESS.equals(getString(results, "ret"))) {
                        String msg = getString(results, "msg");
                        // A refused request reports the server message twice, once to retLoad and
                        // again as errorMsg in the finish callbacks; the data and pageNo stay as
                        // they were.
                        callback.retLoad(msg);
                        finish(callback, null, msg);
                        return;
                    }
                    // Text that is not JSON, or that lacks a results object, throws here or above
                    // and is handled by the catch as a parse failure.
                    items = gson.fromJson(results.get("body"), listType);
                } catch (Exception e) {
                    callback.systemError(null, "数据解析失败", e);
                    finish(callback, null, "数据解析失败");
                    return;
                }
                if (page == 1) {
                    dataList.clear();
                }
                // A null or missing body leaves the list unchanged but still advances pageNo
                // below.
                if (items != null) {
                    dataList.addAll(items);
                }
                pageNo = page;
                // Example: if the server omits totalCount after pages of 10 and 7 items,
                // totalCount becomes 17.
                totalCount = results.has("totalCount") ? results.get("totalCount").getAsInt() : dataList.size();
                // A missing config resets the empty-list settings to defaults rather than keeping
                // the previous page's.
                listConfig = results.has("config") ? gson.fromJson(results.get("config"), ListConfig.class) : new ListConfig();
                // The snapshot is saved before any callback runs, so saveTime and the stored list
                // are already current when loadList is called.
                saveCache();
                callback.loadList(dataList);
                finish(callback, dataList, null);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.systemError(call == null ? null : call.request(), "网络请求失败", e);
                finish(callback, null, "网络请求失败");
            }
        });
    }

    /**
     * 列表加载结束的回调
     */
    private void finish(DataLoadCallback<T> callback, List<T> result, String errorMsg) {
        // Both methods always receive the same arguments, onLoadFinish first.
        callback.onLoadFinish(result, totalCount, errorMsg);
        callback.onLoadFinishInUI(result, totalCount, errorMsg);
    }

    private static JsonObject getResults(String json) {
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("results");
    }

    private static String getString(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * 列表缓存的内容
     */
    private static class CacheEntry {
        long saveTime;
        int pageNo;
        int totalCount;
        JsonElement list;
        ListConfig config;
    }

    private void readCache() {
        String json = getCacheData();
        if (json == null || json.length() == 0) {
            return;
        }
        // A stored string must be a snapshot written by saveCache; its saveTime, pageNo and
        // totalCount replace the initial zeros.
        CacheEntry entry = gson.fromJson(json, CacheEntry.class);
        List<T> list = gson.fromJson(entry.list, listType);
        if (list != null) {
            dataList.addAll(list);
        }
        saveTime = entry.saveTime;
        pageNo = entry.pageNo;
        totalCount = entry.totalCount;
        // An entry without config keeps the default ListConfig.
        if (entry.config != null) {
            listConfig = entry.config;
        }
    }

    private void saveCache() {
        CacheEntry entry = new CacheEntry();
        // The device clock at the moment of saving; isCacheExpired measures the age against it.
        saveTime = System.currentTimeMillis();
        entry.saveTime = saveTime;
        entry.pageNo = pageNo;
        entry.totalCount = totalCount;
        entry.list = gson.toJsonTree(dataList, listType);
        entry.config = listConfig;
        setCacheData(gson.toJson(entry));
    }

    /**
     * 缓存的字符串，没有时返回 null
     */
    public String getCacheData() {
        // isDbCache picks storage that outlives the process (Cache) or the static memoryCache,
        // which lasts only while the process runs.
        if (isDbCache) {
            return Cache.get(context, cacheKey);
        }
        return memoryCache.get(cacheKey);
    }

    /**
     * 保存缓存的字符串
     */
    public void setCacheData(String data) {
        if (isDbCache) {
            Cache.save(context, cacheKey, data);
        } else {
            memoryCache.put(cacheKey, data);
        }
    }

    /**
     * 缓存是否已过期（没有缓存时也算过期；无有效期的缓存永不过期）
     */
    public boolean isCacheExpired() {
        // Examples: saveTime 0 gives true. With cacheTime false, any saved snapshot gives false.
        // With cacheTime true, a snapshot saved 6 minutes ago gives true, because 360000 ms
        // exceeds the 300000 ms limit.
        return saveTime == 0 || (cacheTime && System.currentTimeMillis() - saveTime > CACHE_TIME);
    }

    /**
     * 已加载的全部列表数据（创建时为缓存的数据）
     */
    public List<T> getDataList() {
        return dataList;
    }

    /**
     * 服务器返回的数据总条数
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * 服务器确认没有数据时为 true（可以显示无内容提示）
     */
    public boolean getNotingShowStatus() {
        // pageNo > 0 means at least one page was loaded or restored, so a zero total before any
        // load does not count as empty.
        return pageNo > 0 && totalCount == 0;
    }

    public ListConfig getListConfig() {
        return listConfig;
    }

    /**
     * Read each time a page request is built, so a change applies from the next loadData or
     * refreshData; pages already loaded are not renumbered.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Map<String, Object> getRequestParams() {
        return requestParams;
    }

    /**
     * 请求的 tag，可用 OkHttpUtils.getInstance().cancelTag(tag) 取消
     */
    public void setRequestTag(Object requestTag) {
        this.requestTag = requestTag;
    }

    /**
     * 列表为空时的显示设置
     */
    public static class ListConfig {
        /** 为 true 时不显示无内容图片，显示提示文字 **/
        private boolean hiddenImage;
        /** 提示文字 **/
        private String hintInfo;

        /**
         * Gson fills both fields by reflection; a default instance has hiddenImage false and
         * hintInfo null.
         */
        public boolean isHiddenImage() {
            return hiddenImage;
        }

        public String getHintInfo() {
            return hintInfo;
        }
    }
}
