package com.vellalin.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request: the HMAC-SHA1 of the text under the key, as lower-case hex.
 */
public class RequestSigner {

	private static final String ALGORITHM = "HmacSHA1";

	public String sign(String data, String key) throws GeneralSecurityException {
		Mac mac = Mac.getInstance(ALGORITHM);
		mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
		StringBuilder sig = new StringBuilder();
		for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
			sig.append(String.format("%02x", b));
		}
		return sig.toString();
	}

}
