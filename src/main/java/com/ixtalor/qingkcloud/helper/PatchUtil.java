/*
 * Checks for and downloads a code patch. getPatch reads the name of the first .jar in a
 * per-version folder under the app's files directory and sends it as patchVersion to the
 * "common"/"patch" API. If the reply lists patches, it downloads the first one's Android URL into
 * that same folder. downLoadPatch runs asynchronously through the shared OkHttp client: it deletes
 * the first existing entry, then streams the response into a file named from the final request
 * URL, which the next getVersion call then reads back.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalor.qingkcloud.bean.JsonBean;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.datasource.DataCallBack;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 补丁目录按版本号前五位区分，前五位相同的版本共用补丁；补丁放在应用自己的目录里，其他应用不能改写
 */
public class PatchUtil {
    static String TAG = "PatchUtil";

    static String patchDownLoadDir = "app/qkclound/patch/" + "2.5.1.5".substring(0, 5).replaceAll("\\.", "");

    /**
     * 读取补丁目录中第一个 jar 文件的名称（去掉 .jar）
     *
     * @return
     */
    private static String getVersion(Context context) {
        String fileName = "";
        try {
            File file = new File(context.getFilesDir().getAbsolutePath() + "/" + patchDownLoadDir);
            // On first run the folder is created and an empty name is returned, so getPatch sends
            // no patchVersion.
            if (!file.exists()) {
                file.mkdirs();
                file.createNewFile();
            } else {
                if (file.isDirectory() && file.listFiles().length > 0) {
                    // Only the first entry that listFiles returns is checked; for example,
                    // "251001.jar" yields "251001", while a non-jar first entry yields "".
                    if (file.listFiles()[0].getName().endsWith(".jar")) {
                        fileName = file.listFiles()[0].getName().replace(".jar", "");
                    }
                    return fileName;
                }
            }
        } catch (Exception e) {
            PrintLog.printError(TAG, "创建patch文件失败:" + e.getMessage());
        }
        return fileName;
    }

    public static void getPatch(final Context context) {
        String fileName = getVersion(context);
        PrintLog.printError(TAG, "fileName:" + fileName);
        // The server tells which patch is current from model, method and, when a jar is present,
        // patchVersion.
        Map parms = new HashMap();
        parms.put("model", "common");
        parms.put("method", "patch");
        if (!CommonUtils.isEmpty(fileName)) {
            parms.put("patchVersion", fileName);
        }
        ApiRequest<JsonBean> request = new ApiRequest<>(parms, context);
        request.loadData(new DataCallBack() {
            @Override
            public void onSuccess(List<JsonBean> callbackList) {
                if (callbackList.size() > 0) {
                    // Expects data to hold a JSON object with a "patches" array; only its first
                    // element's patch_androiddownloadurl is used.
                    JSONObject patches = JSON.parseObject(callbackList.get(0).getData());
                    if (null != patches) {
                        List<JSONObject> patchList = (List<JSONObject>) patches.get("patches");
                        if (null != patchList && patchList.size() > 0) {
                            JSONObject patchObject = patchList.get(0);
                            String downUrl = CommonUtils.fixnull(patchObject.getString("patch_androiddownloadurl"));
                            downLoadPatch(context, downUrl, patchDownLoadDir);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    /**
     * 下载 单个patch
     *
     * @param url
     */
    public static void downLoadPatch(final Context context, String url, final String savePath) {
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once, and the callback below runs later on an OkHttp worker thread,
        // so getPatch finishes before any file is written.
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    File files = new File(context.getFilesDir().getAbsolutePath() + "/" + savePath);
                    is = response.body().byteStream();
                    // Clears only the first listed entry, which keeps one patch per version folder
                    // when the folder held a single jar.
                    if (files.exists()) {
                        File[] file = files.listFiles();
                        if (file.length > 0)
                            deleteFile(file[0]);
                    }
                    fos = new FileOutputStream(new File(files, response.networkResponse().request().url().toString().split("/")[7]));
                    // Copies the body in 2048-byte chunks until read returns -1.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                } catch (Exception e) {

                } finally {
                    // Each stream is closed in its own try, so a failing close of one still lets
                    // the other close.
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    // 递归删除文件，目录只清空其中的文件
    static void deleteFile(File file) {
        if (file.isFile()) {
            file.delete();
        } else {
            // Builds each child's path from its name and recurses into it.
            for (String smem : file.list()) {
                deleteFile(new File(file.getAbsolutePath() + "/" + smem));
            }
        }
    }

}
