package com.vellalin.error;

/**
 * An error the SDK reports to its listeners, carrying the server's or the SDK's message.
 */
public class VellalinError extends Exception {

	public VellalinError(String message) {
		super(message);
	}

}
