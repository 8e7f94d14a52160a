/*
 * Fetches images over HTTP and uploads a file by POST, with each method opening its own
 * HttpURLConnection. getBitmapFromNet turns any bad URL or I/O failure into the app's launcher
 * icon, so a bitmap comes back unless the server's bytes fail to decode. uploadFiles builds a
 * query string from app, device and login state, streams the file as the request body, and reads
 * the JSON reply into an ImgBean. It gives null when anything fails. The two methods share only
 * the constants below.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.general.appmanage.AppContext;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class HttpUtil {

    public static final String SUCCESS = "1";
    public static final String FAILURE = "0";
    private static final String TAG = "uploadFile";
    /**
     * In milliseconds; uploadFiles sets it first and then replaces it with 15 seconds, so this
     * value does not reach the request.
     */
    private static final int TIME_OUT = 10 * 10000000; //超时时间
    private static final String CHARSET = "utf-8"; //设置编码

    /**
     * 获取网络图片
     *
     * @param imageUrl
     * @return
     */
    public static Bitmap getBitmapFromNet(Context context, String imageUrl) {
        Bitmap bitmap;
        URL myFileUrl = null;
        try {
            // A malformed address returns the launcher icon at once, before any connection is
            // opened.
            myFileUrl = new URL(imageUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream reads the whole response; if the bytes are not an image it gives null
            // without throwing, and that null is returned as is.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Connection and read failures fall back to the same launcher icon as a bad URL.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        }
        return bitmap;
    }

    /**
     * Posts the file to url and returns the server's id and original name for it. url must already
     * hold a query part, because every parameter below is appended with '&'. Returns null when
     * file is null, when the status is not 200, or when an exception occurs. w and h reach the
     * server only as the width and height parameters.
     */
    public static ImgBean uploadFiles(String url, File file, int w, int h) {
        HttpURLConnection conn = null;
        // The random UUID is sent as the multipart boundary in the Content-Type header.
        final String uuid = UUID.randomUUID().toString(); //边界标识

        try {
            URL uploadurl = new URL(url
                    + "&width=" + w
                    + "&height=" + h
                    + "&fileName=" + file.getName()
                    + "&os_type=android"
                    + "&v=2.5.1.5"
                    + "&terminal=1"
                    + "&appId=" + AppContext.appid()
                    + "&udid=" + AppContext.uid()
                    + "&timestamp=" + AppContext.timestamp()
                    + "&isExamine=" + AppConfig.APP_ISEXAMINE
                    + "&token=" + SharedPreUtils.getPreStringInfo(AppContext.getInstance(), "user_token")
            );
            PrintLog.printDebug(TAG, "---url---"+uploadurl);
            conn = (HttpURLConnection) uploadurl.openConnection();
            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);

            conn.setDoInput(true);  //允许输入流
            conn.setDoOutput(true); //允许输出流
            conn.setUseCaches(false); //不允许使用缓存
            conn.setRequestMethod("POST"); //请求方式
            conn.setRequestProperty("Charset", CHARSET);//设置编码
            conn.setRequestProperty("connection", "close");//关闭长链接
            // These 15-second limits replace the TIME_OUT values set above, as each setter keeps
            // only its last value.
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(15 * 1000);
            // Likewise this replaces the earlier "close" value, so keep-alive is what goes out.
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data;"
                    + "boundary=" + uuid);

            if (file != null) {
                OutputStream outputSteam = conn.getOutputStream();
                DataOutputStream dos = new DataOutputStream(outputSteam);
                StringBuffer sb1 = new StringBuffer();
                dos.write(sb1.toString().getBytes());

                // The file is copied in 1024-byte chunks; the last read may be shorter, so only
                // len bytes are written each time.
                InputStream is = new FileInputStream(file);
                byte[] bytes = new byte[1024];
                int len = 0;
                while ((len = is.read(bytes)) != -1) {
                    dos.write(bytes, 0, len);
                }
                is.close();
                dos.flush();

                /**
                 * 获取响应码 200=成功
                 * 当响应成功,获取响应的流
                 */
                int res = conn.getResponseCode();
                dos.close();
                PrintLog.printDebug("uploadFile", "response code:" + res);

                // Any status other than 200 falls through to the null return, and the connection
                // is still released in finally.
                if (res == 200) {
                    StringBuffer sbResults = new StringBuffer();
                    BufferedReader br = new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));
                    String lineStr = null;
                    while ((lineStr = br.readLine()) != null) {
                        sbResults.append(lineStr);
                    }
                    br.close();
                    PrintLog.printDebug("HttpUtil", "results :" + sbResults.toString());

                    // The reply text is parsed once per key: "fileName" becomes the image id and
                    // "oldName" the image name. For example, a reply with fileName "a1" and
                    // oldName "x.png" yields image_id "a1" and imgName "x.png".
                    String fileName = GsonUtils.getJsonString(sbResults.toString(), "fileName");
                    String oldName = GsonUtils.getJsonString(sbResults.toString(), "oldName");
                    PrintLog.printDebug("HttpUtil", "id:" + fileName+"--oldName--"+oldName);
                    ImgBean imgBean = new ImgBean();
                    imgBean.setImage_id(fileName);
                    imgBean.setImgName(oldName);

                    return imgBean;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            /**
             * 关闭连接
             */
            if (conn != null) {
                // Runs on every path once a connection object exists, including after the bean is
                // returned.
                conn.disconnect();
                PrintLog.printDebug(TAG, "关闭 connection");
            }
        }
        return null;
    }

}
