/*
 * Reads device facts on demand from Build, system services, display metrics and network
 * interfaces, through the context given at construction. Nothing is cached, so each call reflects
 * the current state.
 */
package com.vellalin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Facts about the device sent in the head of every SDK request.
 */
public class DeviceInfo {

	private Context context;

	public DeviceInfo(Context context) {
		this.context = context;
	}

	public String getPhoneType() {
		return Build.MODEL;
	}

	public int getAndroidSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Needs READ_PHONE_STATE.
	 */
	public String getImei() {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	public int getScreenWidth() {
		return getDisplayMetrics().widthPixels;
	}

	public int getScreenHeight() {
		return getDisplayMetrics().heightPixels;
	}

	/**
	 * The current display's pixel size, so width and height can swap when the screen rotates.
	 */
	private DisplayMetrics getDisplayMetrics() {
		return context.getResources().getDisplayMetrics();
	}

	/**
	 * ConnectivityManager's type of the active network, -1 when none is connected.
	 */
	public int getNetworkType() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info == null ? -1 : info.getType();
	}

	/**
	 * The device's first IPv4 address outside loopback, "" when it has none.
	 */
	public String getLastLoginIp() {
		try {
			// Interfaces and addresses are walked in the order the system lists them; IPv6
			// addresses are skipped and the first match is returned.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			// A SocketException is only logged, and the method then returns "".
			e.printStackTrace();
		}
		return "";
	}

}
