/*
 * Opens a local file in whatever app handles its kind. It picks a wildcard MIME type from the file
 * extension and sends an ACTION_VIEW intent through the stored Context.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class OpenFile {
   private Context context;
   
   public OpenFile(Context context) {
      this.context = context;
   }
   /**
    * 用与文件类型对应的应用打开文件。
    * @param file
    */
   public void openFile(File file){
      Intent intent = new Intent();
      // NEW_TASK lets the intent start from a Context that is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      //设置intent的Action属性
      intent.setAction(Intent.ACTION_VIEW);
      //获取文件file的MIME类型
     if(file!=null){
        // A null file skips this block, so nothing is started.
        String type = getMIMEType(file);
        //设置intent的data和Type属性。
        intent.setDataAndType(Uri.fromFile(file), type);
        //跳转
        context.startActivity(intent);
     }
   }
   
   /**
    * 根据文件后缀名获得对应的MIME类型。
    * 
    * @param file
    */
   private String getMIMEType(File file) {
      
      String type="*";
      String fileName = file.getName();
      /* 获取文件的后缀名 */
      String end=fileName.substring(fileName.lastIndexOf(".") + 1,fileName.length()).toLowerCase();
      // 音频
      if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") || end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
          type = "audio";
      }
      // 视频
      else if (end.equals("3gp") || end.equals("mp4")) {
          type = "video";
      }
      // 图片
      else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg") || end.equals("bmp")) {
          type = "image";
      }
      // android安装程序
      else if (end.equals("apk")) {
          type = "application/vnd.android.package-archive";
      }
      if (!end.equals("apk")) {
          type += "/*";

      }
      return type;
   }
}
