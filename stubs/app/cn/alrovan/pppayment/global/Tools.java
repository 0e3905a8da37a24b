// Stand-in for the bank-card payment SDK's helpers (cn.alrovan.pppayment.global.Tools): resource
// look-up by name and the password digit transform. The transform is a plain keyed mix, not the
// SDK's cipher.
package cn.alrovan.pppayment.global;

import android.content.Context;

/**
 * Resource ids by name in the app's package, and the keyed transform of the password buffer.
 */
public class Tools {
	private static final byte[] KEY = {0x5a, 0x3c, 0x71, 0x0e, 0x29, 0x64};

	/** The id of the resource named name: kind 1 a view id, kind 2 a layout. */
	public static int getResId(Context context, String name, int kind) {
		return context.getResources().getIdentifier(name, kind == 2 ? "layout" : "id", context.getPackageName());
	}

	/**
	 * Mixes every byte of the buffer into a running value (each step is one-to-one in the byte, so a
	 * different digit anywhere gives a different value), then gives n bytes drawn from it.
	 */
	public byte[] encrypt(byte[] buffer, int n) {
		int state = 0;
		for (int i = 0; i < buffer.length; i++) {
			state = ((state * 31 + buffer[i]) ^ KEY[i % KEY.length]) & 0xff;
		}
		byte[] out = new byte[n];
		for (int i = 0; i < n; i++) {
			state = ((state * 31 + 17) ^ KEY[i % KEY.length]) & 0xff;
			out[i] = (byte) state;
		}
		return out;
	}
}
