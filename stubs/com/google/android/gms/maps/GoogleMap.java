// Stand-in for Google Maps, which is not served: a renderer and a Google service. It keeps what the
// app draws so that a run can read it, and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	public final List<LatLng> polyline = new ArrayList<LatLng>();
	public CameraPosition camera;
	private final UiSettings uiSettings = new UiSettings();

	/**
	 * Returns void here, where the real map returns a Marker.
	 */
	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	/**
	 * Points of all polylines go into one list.
	 */
	public void addPolyline(PolylineOptions options) {
		polyline.addAll(options.points);
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void animateCamera(CameraUpdate update) {
		camera = update.position;
	}
}
