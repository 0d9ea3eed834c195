// Stand-in for Google Maps, which is not served: a renderer and a Google service. It keeps what the
// app draws so that a run can read it, and draws nothing.
package com.google.android.gms.maps;

public class UiSettings {
	public boolean mapToolbarEnabled = true;
	public boolean zoomControlsEnabled;

	public void setMapToolbarEnabled(boolean enabled) {
		mapToolbarEnabled = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}
}
