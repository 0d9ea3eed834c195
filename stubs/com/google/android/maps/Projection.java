// Stand-in for the old Google Maps API, which is not served: the app only declares fields of this
// type, so it is an empty class.
package com.google.android.maps;

public class Projection {
}
