// Stand-in for Google Maps, which is not served: a renderer and a Google service. It keeps what the
// app draws so that a run can read it, and draws nothing.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
	/** 0 is success: the stand-in map is always there. */
	public static int isGooglePlayServicesAvailable(Context context) {
		// Always 0 (success) here, where the real check inspects the device.
		return 0;
	}
}
