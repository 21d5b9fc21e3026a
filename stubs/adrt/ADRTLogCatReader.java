// Stand-in for AIDE's debug runtime (adrt). The real class hands the app's log
// to the AIDE IDE package it is given; that IDE is a host program that is not
// here and no registry serves the class, so there is nothing to hand it to.
package adrt;

import android.content.Context;

public class ADRTLogCatReader {
	
	public static void onContext(Context _context, String _idePackage) {
	}
}
