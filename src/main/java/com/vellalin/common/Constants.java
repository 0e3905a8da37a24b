package com.vellalin.common;

public class Constants {
	//prefix string
	public static final String MG_PREFIX_STR = "mg_prefix_";
	//client version
	public static final String VELLALIN_SDK_VERSION = "3.0";
}
