/*
 * Sends form-encoded POST requests through one lazily built shared client and returns the body
 * text. When a JSON reply carries st = -1, it logs in again with the stored user's phone and
 * password and repeats the request once; a failed re-login ends the process. Both public methods
 * are static synchronized, so all requests are serialized, and the re-login call re-enters the
 * same class lock.
 */
package com.synotia.gpsbf.maputil;

import android.util.Log;

import com.synotia.gpsbf.exception.MyException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {
	/**
	 * Built on the first call with 10 s connect and read timeouts, then reused for every later
	 * request.
	 */
	private static DefaultHttpClient httpClient;
	private static String tag="HttpManager";
	/**
	 * 重新登陆
	 */
	private static String relogin() throws MyException{
		Map params = new HashMap();
		params.put("shouji", MyApp.currentUser.getShouji());
		params.put("mm", MyApp.currentUser.getPassword());
		return HttpHelper.post(Config.server + "/gpsdw/yh!cuser.action", params);
	}
	/**
	 * A null reloginStr permits one re-login retry.
	 */
	public static synchronized String post(String url, Map params) throws MyException{
		return postWithRetry(url, params, null);
	}
	/**
	 * 提交一个HTTP POST请求并返回响应文本
	 * 
	 * @param url
	 *            请求的地址
	 * @param params
	 *            请求要附带的POST参数
	 * @return HTTP响应文本
	 */
	public static synchronized String postWithRetry(String url, Map params, String reloginStr) throws MyException {
		if(httpClient==null){
			BasicHttpParams inparams=new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(inparams, 10000);// 此为连接超时终止时间单位为豪秒
			HttpConnectionParams.setSoTimeout(inparams, 10000);// 此为数据接受超时时间单位为毫秒
			httpClient = new DefaultHttpClient(inparams);
		}
		HttpPost post = new HttpPost(url);
		List<NameValuePair> formparams = new ArrayList<NameValuePair>();
		if (params != null && params.keySet().size() > 0) {
			Set<String> keys = params.keySet();
			for (String key : keys) {
				// Every value must be a String or the cast throws; field order follows the map's
				// key iteration order.
				formparams.add(new BasicNameValuePair(key, (String) params.get(key)));
			}
		}
		try {
			// 把参数封装成一个请求实体后再附加到请求中
			post.setEntity(new UrlEncodedFormEntity(formparams, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			// 不支持的编码
			e1.printStackTrace();
			throw new MyException("不支持的参数");
		}
		try {
			HttpResponse response = httpClient.execute(post);
			int code = response.getStatusLine().getStatusCode();
			Log.d(HttpHelper.class.getSimpleName(), "状态码："+code);
			if (code == 200) {
				StringBuilder sb = new StringBuilder();
				BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				String line = reader.readLine();
				// Lines are rejoined with '\n', so a non-empty body always ends in a newline and
				// any '\r' line endings become '\n'.
				while (line != null) {
					sb.append(line).append('\n');
					line = reader.readLine();
				}
				String data = sb.toString();
				// A body that is not a JSON object goes to the outer JSONException handler and
				// becomes "无效的返回内容".
				JSONObject json = new JSONObject(data);
				try {
					int state = json.getInt("st");
					// 状态为-1时重新登录后重试一次
					if(state == -1 && reloginStr == null){
						String reloginString = relogin();
						JSONObject jsonObject = new JSONObject(reloginString);
						// Any re-login st other than 1 exits the process; on 1 the original
						// request is repeated, passing the re-login response as the retry marker.
						if(jsonObject.getInt("st") != 1)
							System.exit(0);
						// 重新进行之前的操作
						return postWithRetry(url, params, reloginString);
					}
				} catch (JSONException e) {
					// A missing or non-integer "st" is ignored and the body returned unchanged.
					Log.d("HttpUtil", "state null");
				}
				return data;
			} else {
				throw new MyException("服务器异常");
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			throw new MyException("无效的http协议");
		} catch (IOException e) {
			e.printStackTrace();
			throw new MyException("网络连接异常");
		} catch (JSONException e) {
			e.printStackTrace();
			throw new MyException("无效的返回内容");
		}
	}

}
