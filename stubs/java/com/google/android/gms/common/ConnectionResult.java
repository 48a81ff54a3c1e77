// Stands in for Google Play services' ConnectionResult: the stand-in client never fails, so none is made.
package com.google.android.gms.common;

public final class ConnectionResult {
}
