/*
 * Streams a URL's body into a file in 1 KB chunks, recording the reported total length and the
 * bytes written so far so the two can be compared for progress. A set cancelled flag stops the
 * copy loop and deletes the partial file; an IOException also deletes it before being rethrown.
 */
package com.synotia.gpsbf.maputil;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
 private int totalLength;
 private int downloadedLength;
 // 该文件下载器的取消标签
 private boolean cancelled;
 
 /**
  * getContentLength gives -1 when the server sends no length, so this can be negative.
  */
 public int getTotalLength(){
  return totalLength;
 }
 
 public void download(URL url, File file) throws IOException{
  HttpURLConnection connection = null;
  InputStream is = null;
  FileOutputStream fos = null;
  try {
   cancelled = false;
   // 打开所需下载地址的连接
   connection = (HttpURLConnection) url.openConnection();
   // 设置请求的超时时间
   connection.setConnectTimeout(5 * 60 * 1000);
   connection.setReadTimeout(5 * 60 * 1000);
   // 得到文件的总长度
   totalLength = connection.getContentLength();
   // 获得下载数据输入流
   is = connection.getInputStream();
   // 创建文件输出流
   if (!file.getParentFile().exists())
    file.getParentFile().mkdirs();
   fos = new FileOutputStream(file);
   // 定义缓存区
   byte[] buffer = new byte[1024];
   int length = -1;
   // 已下载的字节数清零
   downloadedLength = 0;
   // The read happens before the flag test, so after cancellation one more chunk is read and
   // dropped. Example: a 2500-byte body gives reads of 1024, 1024 and 452, leaving
   // downloadedLength at 2500.
   while ((length = is.read(buffer)) != -1 && !cancelled) {
    fos.write(buffer, 0, length);
    downloadedLength += length;
   }
   if (cancelled)
    Log.d("filedownloader", "删除文件："+file.delete());
  } catch (IOException e) {
   Log.d("filedownloader", "下载文件时异常");
   Log.d("filedownloader", "删除文件："+file.delete());
   throw e;
  } finally{
   if(connection != null)
    connection.disconnect();
   if(is != null)
    is.close();
   if(fos != null)
    fos.close();
  }
 }

 public int getDownloadedLength(){
  return downloadedLength;
 }
}
