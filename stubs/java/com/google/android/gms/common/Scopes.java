// Stands in for Google Play services' Scopes constants.
package com.google.android.gms.common;

public final class Scopes {
    public static final String EMAIL = "email";
}
