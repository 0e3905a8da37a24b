/*
 * Holds the token fields that LoginResult.parse fills in from a successful login response; of
 * these fields, only the access token has a getter here.
 */
package com.vellalin.model;

public class AccessToken {
	
	private String accessToken;
	
	private Long expiresIn;
	
	private String scope;
	
	private String refreshToken;
	
	public String getAccessToken() {
		return accessToken;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	public void setExpiresIn(Long expiresIn) {
		this.expiresIn = expiresIn;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}
	
	
}
