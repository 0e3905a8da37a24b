/*
 * Parses a JSON order response into a PaymentOrder whose seven string fields come from the body
 * object; any field that is absent stays null.
 */
package com.vellalin.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentOrder {
	
	private String eif;
	
	private String orderId;
	
	private String notifyUri;
	
	private String rate;
	
	private String productName;
	
	private String productId;
	
	private String amount;
	
	public static PaymentOrder parse(String order){
		// Null or empty input returns null. Malformed JSON or a missing body object is caught, and
		// an object with every field null is returned.
		PaymentOrder orderInfo = null;
		if(!TextUtils.isEmpty(order)){
			orderInfo = new PaymentOrder();
			try {
				JSONObject jObj = new JSONObject(order);
				
				JSONObject body = jObj.getJSONObject("body");
				
				// isNull is true for a missing key as well as for an explicit JSON null, so each
				// field is skipped instead of throwing, and one absent field does not stop the
				// others.
				if(!body.isNull("order_id")){
					orderInfo.setOrderId(body.getString("order_id"));
				}
				
				if(!body.isNull("rate")){
					orderInfo.setRate(body.getString("rate"));
				}
				
				// notifyUri, productName and productId are looked up in camelCase while order_id
				// uses an underscore, so each key must match the response body exactly.
				if(!body.isNull("notifyUri")){
					orderInfo.setNotifyUri(body.getString("notifyUri"));
				}
				
				if(!body.isNull("productName")){
					orderInfo.setProductName(body.getString("productName"));
				}
				
				if(!body.isNull("productId")){
					orderInfo.setProductId(body.getString("productId"));
				}
				
				if(!body.isNull("eif")){
					orderInfo.setEif(body.getString("eif"));
				}
				
				if(!body.isNull("amount")){
					// getString converts non-string values, so a numeric amount of 100 is stored
					// as the string "100".
					orderInfo.setAmount(body.getString("amount"));
				}
				
			} catch (JSONException jEx) {
				jEx.printStackTrace();
			}
		}
		return orderInfo;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getNotifyUri() {
		return notifyUri;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getEif() {
		return eif;
	}

	public void setNotifyUri(String notifyUri) {
		this.notifyUri = notifyUri;
	}

	public String getAmount() {
		return amount;
	}

	public void setEif(String eif) {
		this.eif = eif;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
	
}
