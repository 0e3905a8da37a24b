/*
 * Parses one LoginResult JSON twice, with only qiHu_data.status changed, and checks that the token
 * info is read only for status ok, while the qihu user id is read either way.
 */
package com.vellalin.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginResultTest {
	@Test
	public void tokenOnlyForStatusOk() {
		// String.format puts the status into %s; every other field stays the same in both parses.
		String json = "{\"head\":{\"game_code\":\"g\"},\"body\":{\"game_user_name\":\"u\","
				+ "\"game_user_nickname\":\"n\",\"mid\":\"1\",\"qiHu_data\":{\"status\":\"%s\",\"qihu_user_id\":\"9\","
				+ "\"data\":{\"access_token\":\"t\",\"expires_in\":60,\"scope\":\"s\",\"refresh_token\":\"r\"}}},"
				+ "\"res_info\":{\"response_code\":\"000\",\"response_msg\":\"ok\"}}";
		LoginResult refused = LoginResult.parse(String.format(json, "error"));
		assertNull(refused.getTokenInfo());
		assertEquals("9", refused.getQihuUserId());
		assertEquals("t", LoginResult.parse(String.format(json, "ok")).getTokenInfo().getAccessToken());
	}
}
