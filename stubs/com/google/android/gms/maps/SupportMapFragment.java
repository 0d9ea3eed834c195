// Stand-in for Google Maps, which is not served: a renderer and a Google service. It keeps what the
// app draws so that a run can read it, and draws nothing.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returns a blank view, where the real fragment shows a map.
		return new View(getActivity());
	}

	public GoogleMap getMap() {
		return map;
	}
}
