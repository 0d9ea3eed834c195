// Stand-in for Google Maps, which is not served: a renderer and a Google service. It keeps what the
// app draws so that a run can read it, and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class CameraUpdate {
	final CameraPosition position;

	CameraUpdate(CameraPosition position) {
		this.position = position;
	}
}
