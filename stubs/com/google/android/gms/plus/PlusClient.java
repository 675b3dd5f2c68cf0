// Stand-in for Google Play services' PlusClient: there is no Google+ service, so connect and
// disconnect only report back to the callbacks.
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesClient;

public class PlusClient {
	private final GooglePlayServicesClient.ConnectionCallbacks callbacks;

	private PlusClient(GooglePlayServicesClient.ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public void connect() {
		// Calls onConnected at once with null, unlike the real asynchronous connect.
		callbacks.onConnected(null);
	}

	public void disconnect() {
		callbacks.onDisconnected();
	}

	public static class Builder {
		private final GooglePlayServicesClient.ConnectionCallbacks callbacks;

		public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
				GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
			this.callbacks = callbacks;
		}

		public Builder clearScopes() {
			return this;
		}

		public PlusClient build() {
			return new PlusClient(callbacks);
		}
	}
}
