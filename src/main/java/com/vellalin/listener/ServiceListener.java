/*
 * One callback, handed the outcome's values as a Bundle.
 */
package com.vellalin.listener;

import android.os.Bundle;

/**
 * Logout outcome.
 */
public interface ServiceListener {

	public void onComplete(Bundle values);

}
