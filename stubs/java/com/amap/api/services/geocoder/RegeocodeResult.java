// Stand-in for the AMap search SDK's RegeocodeResult (the SDK is not served here): only named by
// OnGeocodeSearchListener; this stand-in does no reverse geocoding, so none is ever made.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
