/*
 * Parses a JSON login response into a result with game user fields, a response code and message, a
 * qihu user id and, when login succeeded, an AccessToken. parse reads the head, body and res_info
 * sections in order and stops at the first missing key, keeping whatever was already set.
 */
package com.vellalin.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResult {

	private AccessToken tokenInfo;
	
	private String responseCode;
	
	private String responseMsg;
	
	private String gameUserName;
	
	private String gameUserNickname;
	
	private String mid;
	
	private String gameCode;
	
	private String qihuUserId;
	
	public static LoginResult parse(String profile){
		// Null or empty input returns null; any other input always returns an object, even when
		// parsing fails partway.
		LoginResult userInfo = null;
		String status="";
		if(!TextUtils.isEmpty(profile)){
			userInfo = new LoginResult();
			try {
				JSONObject jObj = new JSONObject(profile);
				JSONObject head = jObj.getJSONObject("head");
				String gameCode = head.getString("game_code");
				userInfo.setGameCode(gameCode);
				
				JSONObject body = jObj.getJSONObject("body");
				
				String gameUserName = body.getString("game_user_name");
				String gameUserNickname = body.getString("game_user_nickname");
				String mid = body.getString("mid");
				userInfo.setGameUserName(gameUserName);
				userInfo.setGameUserNickname(gameUserNickname);
				userInfo.setMid(mid);
				
				// res_info is read after body, so a body that lacks game_user_name also leaves
				// responseCode and responseMsg null.
				JSONObject resInfo = jObj.getJSONObject("res_info");
				String responseCode = resInfo.getString("response_code");
				String responseMsg = resInfo.getString("response_msg");
				userInfo.setResponseCode(responseCode);
				userInfo.setResponseMsg(responseMsg);
				
				// getJSONObject throws JSONException when qiHu_data is absent, which ends parsing
				// here with the earlier fields already set.
				JSONObject qiHuData = body.getJSONObject("qiHu_data");
				String qihuUserId ="";
				if(qiHuData!=null){
					status = qiHuData.getString("status");
					qihuUserId = qiHuData.getString("qihu_user_id");
					userInfo.setQihuUserId(qihuUserId);
					// data is fetched before the status test, so it must exist even when status is
					// not ok; qihuUserId has already been stored by then.
					JSONObject data = qiHuData.getJSONObject("data");
					// Only the exact status "ok" builds a token; for example, status "fail" leaves
					// tokenInfo null while qihuUserId is still set.
					if(status!=null && status.equals("ok")){
						String accessToken = data.getString("access_token");
						Long expiresIn = data.getLong("expires_in");
						String scope = data.getString("scope");
						String refreshToken = data.getString("refresh_token");
						
						AccessToken token = new AccessToken();
						token.setAccessToken(accessToken);
						token.setExpiresIn(expiresIn);
						token.setScope(scope);
						token.setRefreshToken(refreshToken);
						
						userInfo.setTokenInfo(token);
					}
				}
			} catch (JSONException jEx) {
				// The exception is only printed, so callers get a partly filled object rather than
				// an error.
				jEx.printStackTrace();
			}
		}
		return userInfo;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public AccessToken getTokenInfo() {
		return tokenInfo;
	}

	public void setTokenInfo(AccessToken tokenInfo) {
		this.tokenInfo = tokenInfo;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	public String getGameUserName() {
		return gameUserName;
	}

	public void setGameUserName(String gameUserName) {
		this.gameUserName = gameUserName;
	}

	public String getGameUserNickname() {
		return gameUserNickname;
	}

	public void setGameUserNickname(String gameUserNickname) {
		this.gameUserNickname = gameUserNickname;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getGameCode() {
		return gameCode;
	}

	public String getQihuUserId() {
		return qihuUserId;
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}

	public void setQihuUserId(String qihuUserId) {
		this.qihuUserId = qihuUserId;
	}
	
}
