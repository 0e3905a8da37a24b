package com.vellalin.listener;

import android.os.Bundle;

import com.vellalin.error.VellalinError;

/**
 * Payment outcome: onComplete with the answer's "state", or an error.
 */
public interface PaymentListener {

	public void onComplete(Bundle bundle);

	public void onError(Error error);

	public void onVellalinError(VellalinError error);

}
