package com.evnomex.platform;

import android.os.Bundle;

import com.vellalin.error.VellalinError;
import com.vellalin.listener.DialogListener;

/**
 * Hands the SDK's login outcome to the login screen; a refused login is shown as a message.
 */
class LoginResultListener implements DialogListener {
	final platformLogin login;

	LoginResultListener(platformLogin login) {
		this.login = login;
	}

	@Override
	public void onComplete(Bundle values) {
		login.onLoggedIn(values);
	}

	@Override
	public void onVellalinError(VellalinError error) {
		login.showMessage(error.getMessage());
	}

	@Override
	public void onCannel() {
	}
}
