/*
 * Posts one signed JSON request on a background thread and hands the answer to an
 * HttpTaskListener. A manager creates the task, and start stores the listener and parameters and
 * executes it. doInBackground tries up to two posts, and the main thread then gets onSuccess with
 * the body (possibly null) or, after a cancel, onFailure. The body wraps the request parameters
 * with a head of device and game values built once in the constructor, plus a signature added for
 * each request.
 */
package com.vellalin.net;

import android.content.Context;
import android.os.AsyncTask;

import com.vellalin.listener.HttpTaskListener;
import com.vellalin.utils.DeviceInfo;
import com.vellalin.utils.RequestSigner;
import com.vellalin.utils.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestTask extends AsyncTask<String,Object,String>{
	
	private Context context;
	/**
	 * Cleared after the first delivery, so the listener hears from the task only once.
	 */
	private HttpTaskListener callback;
	//http client
	private DefaultHttpClient httpClient;
	//request params
	private Map params;
	//common params, sent as head
	private Map commonParams;
	//sig key
	private String sigKey;
	//game code 
	private String gameCode;
	//request retry count
	private int retryCount;
	
	public HttpRequestTask(){}

	/**
	 * The head values are computed once here; the device, channel, app list and version data are
	 * read at construction, not for each request.
	 */
	public HttpRequestTask(Context context, String gameCode, String sigKey) {
		this.context = context;
		this.httpClient = new DefaultHttpClient();
		this.gameCode = gameCode;
		this.sigKey = sigKey;
		
		this.commonParams = buildCommonParams(new DeviceInfo(context));
	}
	
	/**
	 * Returns the response body only for HTTP 200. Any other status, protocol error or I/O error
	 * gives null, which requestWithRetry treats as a reason to try again.
	 */
	private String post(String url, Map requestParams) {
		String body = buildRequestBody(requestParams);

		HttpPost request = new HttpPost(url);
		BodyContentProducer producer = new BodyContentProducer(body);
		EntityTemplate entity = new EntityTemplate(producer);
		request.setEntity(entity);

		String rsp;
		try {
			HttpResponse response = httpClient.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				rsp = EntityUtils.toString(response.getEntity());
			} else {
				// no answer: null lets requestWithRetry ask again
				rsp = null;
				// Consuming the unread entity releases the connection, so the same client can be
				// used for the retry.
				EntityUtils.consume(response.getEntity());
			}
		} catch (ClientProtocolException e) {
			rsp = null;
			e.printStackTrace();
		} catch (IOException e) {
			rsp = null;
			e.printStackTrace();
		}
		return rsp;
	}
	
	/**
	 * Serializes the params to JSON, signs that JSON text's String.hashCode with sigKey, and
	 * returns {"head": common values plus verification_code, "body": params}. If an exception is
	 * thrown, the partly built object is still returned.
	 */
	private String buildRequestBody(Map requestParams){
		JSONObject body = new JSONObject();
		try {
			//build body json, add sig to head
			JSONObject bodyParams = toJson(requestParams);
			String bodyStr = bodyParams.toString();
			// The text of the hash is what gets signed; a body whose hashCode is -12345 is signed
			// as the string "-12345".
			String sigStr = String.valueOf(bodyStr.hashCode());
			RequestSigner signer = new RequestSigner();
			String sig = signer.sign(sigStr, sigKey);
			// Written into the shared head map, so each new request overwrites the previous
			// signature.
			commonParams.put("verification_code", sig);
			
			JSONObject headParams = toJson(commonParams);
			body.put("head", headParams);
			body.put("body", bodyParams);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return body.toString();
	}
	
	private Map buildCommonParams(DeviceInfo deviceInfo){
		Map params = new HashMap();
		//game code
		params.put("game_code", gameCode);
		//channel code
		String chn = Util.getChannel(context);
		// The channel string must hold at least two "|"-separated parts, channel code first and ad
		// code second; "abc|x1" gives channel_code abc and ad_code x1. Without a "|", reading the
		// second part throws.
		String[] chnSeg = chn.split("\\|");
		String chnCode = chnSeg[0];
		String adCode = chnSeg[1];
		params.put("ad_code", adCode);
		params.put("channel_code", chnCode);
		//sdk version
		params.put("vellalin_sdk_version", Util.getVellalinSDKVersion());
		//other app list
		params.put("other_game_list", Util.getAppList(context));
		//request source
		params.put("phone_type", deviceInfo.getPhoneType());
		params.put("android_sdk_version", deviceInfo.getAndroidSdkVersion());
		params.put("imei", deviceInfo.getImei());
		// Sent as width*height, for example 1080*1920.
		params.put("screen_resolution", deviceInfo.getScreenWidth() + "*" + deviceInfo.getScreenHeight());
		params.put("network_type", String.valueOf(deviceInfo.getNetworkType()));
		params.put("last_login_ip", deviceInfo.getLastLoginIp());
		params.put("access_type", "1");
		params.put("game_version_name", Util.getGameVersionName(context));
		params.put("game_version_code", Util.getGameVersionCode(context));
		return params;
	}
	
	/**
	 * Keys are cast to String, so every map passed in must use String keys.
	 */
	private JSONObject toJson(Map params) throws JSONException{
		JSONObject json = new JSONObject();
		for(Object key : params.keySet()){
			json.put((String)key, params.get(key));
		}
		return json;
	}
	
	/**
	 * Makes at most two posts: the loop stops on the first non-null answer, on cancellation, or
	 * when retryCount reaches 2. A 500 followed by a 200 gives the second body, and two failures
	 * give null. The connection manager is shut down afterwards, so a task's client serves only
	 * one run.
	 */
	protected String requestWithRetry(String... url){
		String rsp = null;
		while( rsp == null && retryCount < 2){
			if(isCancelled()) break;
			
			if(!isCancelled()) rsp = post(url[0], params);
			retryCount ++;
		}
		httpClient.getConnectionManager().shutdown();
		return rsp;
	}
	
	/**
	 * Delivers only if the task was not cancelled and the listener has not been used yet; a null
	 * result still goes to onSuccess.
	 */
	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if(callback != null && !isCancelled()){
			callback.onSuccess(result);
			callback = null;
		}
	}

	/**
	 * Resets the attempt counter and runs the task; AsyncTask allows execute only once per
	 * instance, so each request needs a new task.
	 */
	public void start(HttpTaskListener callback, Map params, String url){
		this.callback = callback;
		this.params = params;
		retryCount = 0;	
		execute(url);
	}
	
	@Override
	protected String doInBackground(String... urls) {
		return requestWithRetry(urls);
	}

	/**
	 * AsyncTask calls this instead of onPostExecute after a cancel, so the listener gets
	 * onFailure, but only if it has not been notified already.
	 */
	@Override
	protected void onCancelled() {
		super.onCancelled();
		if(callback != null){
			callback.onFailure();
			callback = null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		deliverResult(result);
	}
	
}
