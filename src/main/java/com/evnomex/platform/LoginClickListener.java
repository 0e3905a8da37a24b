/*
 * Click handler that only forwards the tap to startLogin on the platformLogin screen it was built
 * with.
 */
package com.evnomex.platform;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
	LoginClickListener(platformLogin login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		login.startLogin();
	}

	final platformLogin login;
}
