package com.vellalin.listener;

import android.os.Bundle;

import com.vellalin.error.VellalinError;

/**
 * Login outcome: onComplete with the saved account, or onVellalinError; onCannel ends either.
 */
public interface DialogListener {

	public void onComplete(Bundle values);

	public void onVellalinError(VellalinError error);

	public void onCannel();

}
