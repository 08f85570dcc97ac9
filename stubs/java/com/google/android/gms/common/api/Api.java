/*
 * Stand-in for com.google.android.gms.common.api.Api (Google Play services): the type of LocationServices.API,
 * the one API a GoogleApiClient is built with here.
 */
package com.google.android.gms.common.api;

public final class Api {
}
