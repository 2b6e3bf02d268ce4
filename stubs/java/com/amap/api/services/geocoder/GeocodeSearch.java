// Stand-in for the AMap search SDK's GeocodeSearch (the SDK is not served here): it hands the query text
// on to android.location.Geocoder (the city is not used; Geocoder has no such filter) and reports the
// matches to the listener on the main thread with code 1000 (the SDK's success code), or a null result
// with code 1900 (the SDK's unknown-error code) when Geocoder fails.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_UNKNOWN_ERROR = 1900;
    private static final int MAX_RESULTS = 10;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(query.getLocationName(), MAX_RESULTS,
                    new Geocoder.GeocodeListener() {
                        @Override
                        public void onGeocode(List<Address> addresses) {
                            mainHandler.post(() -> report(query, addresses));
                        }

                        @Override
                        public void onError(String errorMessage) {
                            mainHandler.post(() -> reportError());
                        }
                    });
        } else {
            mainHandler.post(() -> {
                try {
                    report(query, geocoder.getFromLocationName(query.getLocationName(), MAX_RESULTS));
                } catch (IOException e) {
                    reportError();
                }
            });
        }
    }

    private void report(GeocodeQuery query, List<Address> addresses) {
        if (listener == null) return;
        List<GeocodeAddress> list = new ArrayList<>();
        if (addresses != null) {
            for (Address address : addresses) {
                list.add(new GeocodeAddress(new LatLonPoint(address.getLatitude(), address.getLongitude())));
            }
        }
        listener.onGeocodeSearched(new GeocodeResult(query, list), CODE_SUCCESS);
    }

    private void reportError() {
        if (listener == null) return;
        listener.onGeocodeSearched(null, CODE_UNKNOWN_ERROR);
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
