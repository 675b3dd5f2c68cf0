// Stand-in for Google Play services' ConnectionResult: the outcome of a failed connection, which
// FirstScreen receives and ignores.
package com.google.android.gms.common;

public class ConnectionResult {
}
