package com.priroria.power.shudian.map;

import static com.priroria.power.shudian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;
import com.priroria.activity.CaptureActivity;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.TestSupport;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.main.MainAMapActivity;
import com.priroria.power.shudian.ui.main.MainGoogleActivity;
import com.priroria.power.shudian.ui.main.find.FindAMapActivity;
import com.priroria.power.shudian.ui.main.find.FindGoogleActivity;
import com.priroria.power.shudian.ui.store.StoreActivity;
import com.priroria.power.shudian.ui.store.StoreDetailActivity;
import com.priroria.stub.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The home map, finding a place, the store list and detail, and scanning a device code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapAndScanTest.PlacesGeocoder.class)
public class MapAndScanTest {

    /**
     * Taken fresh in setUp before each test.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
        // Set before any screen is built, so screens read it from the start of each test.
        AppConfig.mapTypeCode = "1";
        Context app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the location is simulated, so screens that ask for
        // location find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(113.95);
        here.setTime(System.currentTimeMillis());
        // The simulated fix is the user position later expected in intents, such as the userLat
        // and userLng sent to the store list.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @Test
    public void homeShowsNearbyStoresCurrentOrderBannerAndDrawer() throws Exception {
        // Creates an order in progress, so the home screen shows its current-order bar for
        // CAB0001.
        post("order/api/v1/rentOrder/createOrder", "{\"deviceSn\":\"CAB0001\"}");
        Preferences.saveUserName("小明");
        MainAMapActivity main = Robolectric.setupActivity(MainAMapActivity.class);
        AMap map = ((com.amap.api.maps.MapView) main.findViewById(R.id.amap)).getMap();
        com.youth.banner.Banner banner = main.findViewById(R.id.banners_amap);
        // Markers, banner images and the order bar load separately, so the wait holds until all
        // three are in place: six stores, at least one image, the bar visible.
        waitFor(() -> map.getMapScreenMarkers().size() == 6 && !banner.getImages().isEmpty()
                && main.findViewById(R.id.rl_main_order).getVisibility() == View.VISIBLE);
        assertEquals("科技园咖啡店", map.getMapScreenMarkers().get(0).getTitle());
        assertEquals("CAB0001", text(main, R.id.tv_main_order_device));
        assertEquals(server.url("pages/banner.png").toString(), banner.getImages().get(0));
        NavigationView nav = main.findViewById(R.id.nv_amap_user);
        assertEquals("小明", ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_nav_name)).getText().toString());

        // The click is repeated inside the wait until some screen has started, so an early click
        // that starts nothing does not fail the test.
        waitFor(() -> {
            main.findViewById(R.id.iv_map_amap_customer).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent dial = TestSupport.nextStarted(main);
        // Action and data are joined into one string so a mismatch shows both.
        assertEquals(Intent.ACTION_DIAL + " tel:4008001234", dial.getAction() + " " + dial.getData());
        main.findViewById(R.id.rl_main_order).performClick();
        assertEquals(server.ordersOf("13800000001").get(0).orderSn, TestSupport.nextStarted(main).getStringExtra("orderSn"));
        // Calls the map's marker listener directly with the first marker; the started screen gets
        // that store's id, 1.
        map.getOnMarkerClickListener().onMarkerClick(map.getMapScreenMarkers().get(0));
        assertEquals(1L, TestSupport.nextStarted(main).getLongExtra("storeId", 0));

        // Each drawer entry below is expected to start one screen, recorded by its short class
        // name in this order.
        int[] entries = {R.id.nav_main_wallet, R.id.nav_main_order, R.id.nav_main_coupon, R.id.nav_main_problem,
                R.id.nav_main_partner, R.id.nav_main_setting, R.id.nav_main_help};
        List<String> opened = new ArrayList<>();
        for (int entry : entries) {
            nav.getMenu().performIdentifierAction(entry, 0);
            // nextStarted takes the intent off the queue, so each entry's screen is read on its
            // own.
            opened.add(name(TestSupport.nextStarted(main)));
        }
        main.findViewById(R.id.tv_main_amap_about).performClick();
        opened.add(name(TestSupport.nextStarted(main)));
        assertEquals("[WalletActivity, OrderActivity, CouponActivity, ProblemActivity, PartnerActivity, SettingActivity, "
                + "HelpCenterActivity, AboutUsActivity]", opened.toString());
        // The store list gets the map centre and the user's fix; both are 22.54, 113.95 here
        // because the map has not been moved.
        nav.getMenu().performIdentifierAction(R.id.nav_main_store, 0);
        Intent store = TestSupport.nextStarted(main);
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("22.54 113.95 22.54 113.95", store.getDoubleExtra("Lat", 0) + " " + store.getDoubleExtra("Lng", 0)
                + " " + store.getDoubleExtra("userLat", 0) + " " + store.getDoubleExtra("userLng", 0));
    }

    @Test
    public void findPlaceByNameAndShowStoresThere() {
        MainAMapActivity main = Robolectric.setupActivity(MainAMapActivity.class);
        AMap map = ((com.amap.api.maps.MapView) main.findViewById(R.id.amap)).getMap();
        // The nearby stores must be shown first, so the later drop to one marker comes from the
        // found place.
        waitFor(() -> !map.getMapScreenMarkers().isEmpty());
        findPlace(main, R.id.iv_main_amap_find, FindAMapActivity.class);
        // After the found place comes back, the map shows only the one store near it.
        waitFor(() -> map.getMapScreenMarkers().size() == 1);
        assertEquals("海岸城书店", map.getMapScreenMarkers().get(0).getTitle());

        // The location button returns to the user's position and the six nearby stores.
        main.findViewById(R.id.iv_main_amap_location).performClick();
        waitFor(() -> map.getMapScreenMarkers().size() == 6);
    }

    @Test
    public void googleHomeFindsPlaceAndShowsStoresThere() {
        MainGoogleActivity main = Robolectric.setupActivity(MainGoogleActivity.class);
        com.google.android.gms.maps.MapView mapView = main.findViewById(R.id.google_map);
        List<com.google.android.gms.maps.GoogleMap> map = new ArrayList<>();
        // The map arrives through a callback, so it is collected into a list and the wait checks
        // that the list is not empty.
        mapView.getMapAsync(map::add);
        waitFor(() -> !map.isEmpty() && map.get(0).getMarkers().size() == 6);
        findPlace(main, R.id.iv_main_find, FindGoogleActivity.class);
        waitFor(() -> map.get(0).getMarkers().size() == 1);
        assertEquals("海岸城书店", map.get(0).getMarkers().get(0).getTitle());
    }

    @Test
    public void findListStartsOverForASearchOrADraggedAreaAndMarksOneRow() throws Exception {
        ActivityController<FindAMapActivity> controller = Robolectric.buildActivity(FindAMapActivity.class,
                new Intent().putExtra("Lat", 22.54).putExtra("Lng", 113.95)).setup();
        FindAMapActivity find = controller.get();
        // The place list sits inside the first-list container and is reached through it.
        RecyclerView places = find.findViewById(R.id.mr_first_list).findViewById(R.id.rv_recycler);
        waitFor(() -> rowText(places, 0, R.id.tv_find_name).equals("科技园地铁站"));
        // Clicking a row marks it. After clicking row 1, only row 1 shows the mark, so at most one
        // row is marked at a time.
        row(places, 0).findViewWithTag("item").performClick();
        row(places, 1).findViewWithTag("item").performClick();
        assertEquals(View.GONE, row(places, 0).findViewById(R.id.iv_find_address).getVisibility());
        assertEquals(View.VISIBLE, row(places, 1).findViewById(R.id.iv_find_address).getVisibility());
        // Clicks row 0 again so a row is selected before the search starts.
        row(places, 0).findViewWithTag("item").performClick();

        // Opens the search box.
        find.findViewById(R.id.ll_find).performClick();
        EditText text = find.findViewById(R.id.et_second_find);
        text.setText("海岸城");
        waitFor(() -> true);
        // The box now holds a name the geocoder does not know.
        text.setText("无名之地");
        find.findViewById(R.id.tv_second_find).performClick(); // before its place is known: the place of the text before is not searched
        // The unknown name finds nothing, so the list still shows the nearby places.
        settle();
        assertEquals("科技园地铁站", rowText(places, 0, R.id.tv_find_name));

        // Pages the list once before searching, so the search is seen to start the list over from
        // its first page.
        nextPage(places);
        text.setText("海岸城");
        waitFor(() -> true);
        // The keyboard's search action starts the same search as the button.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rowText(places, 0, R.id.tv_find_name).equals("海岸城"));
        row(places, 0).findViewWithTag("item").performClick(); // the same row number as before, in a new list

        nextPage(places);
        AMap map = ((com.amap.api.maps.MapView) find.findViewById(R.id.amap)).getMap();
        // Moving the camera to a new centre makes the list reload the places of the dragged area.
        map.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(22.54, 114.06), 15));
        waitFor(() -> rowText(places, 0, R.id.tv_find_name).equals("福田高铁站"));
        row(places, 0).findViewWithTag("item").performClick(); // the place, not the map's centre
        find.findViewById(R.id.tv_find_complete).performClick();
        // The result carries 22.537, the latitude of the chosen row, not the camera's 22.54.
        assertEquals(22.537, shadowOf(find).getResultIntent().getDoubleExtra("Lat", 0), 1e-6);

        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The find screen has registered location updates while open.
        assertEquals(false, shadowOf(locations).getLocationUpdateListeners().isEmpty());
        controller.pause().stop().destroy(); // closing the screen stops its location updates
        assertEquals(true, shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    /** Drags the place list up with its last row shown, which asks for a next page (there is none), and lets its answer arrive. */
    private static void nextPage(RecyclerView places) throws Exception {
        // Forces a layout first, so the last rows exist before the touch reaches the list.
        row(places, 0);
        long t = SystemClock.uptimeMillis();
        // Down at y 300, moved to 200, up at 200: an upward drag of 100 px over 100 ms.
        places.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        places.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        places.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
        // Gives the next-page request time to be answered.
        settle();
    }

    /**
     * Ten rounds of idling the main looper for 50 ms and sleeping 50 ms of real time, about half a
     * second in all, so both posted tasks and network answers get through.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void storeListPagesRefreshesAndOpensDetail() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class)
                .putExtra("Lat", 22.54).putExtra("Lng", 113.95).putExtra("userLat", 22.55).putExtra("userLng", 113.95);
        StoreActivity list = Robolectric.buildActivity(StoreActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_recycler);
        // The first page holds five stores.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("科技园咖啡店", rowText(rows, 0, R.id.tv_store_name));
        // The distance view joins the value and the localized kilometre unit; time and distance
        // are checked as one string.
        assertEquals("08:00-22:00 1.11" + list.getString(R.string.kilometer), rowText(rows, 0, R.id.tv_store_time) + " " + rowText(rows, 0, R.id.tv_store_distance));

        // Scrolling to the last row asks for the next page. The looper is idled inside the wait so
        // the scroll and its load run; six rows means a second page of one store.
        rows.smoothScrollToPosition(4);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return rows.getAdapter().getItemCount() == 6;
        });
        // SwipeRefreshLayout keeps its listener in the private field mListener. It is read by
        // reflection so onRefresh can be called as a swipe would, and this breaks if the library
        // renames the field.
        java.lang.reflect.Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(list.findViewById(R.id.sl_swipe))).onRefresh();
        // A refresh starts over with the first page of five.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);

        // Scrolls back to the top so row 0 has a view to click.
        rows.scrollToPosition(0);
        row(rows, 0).findViewWithTag("item").performClick();
        Intent detail = TestSupport.nextStarted(list);
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the store id and the user's position, 22.55, not the list's map
        // centre, 22.54.
        assertEquals("1 22.55 113.95", detail.getLongExtra("storeId", 0) + " " + detail.getDoubleExtra("Lat", 0) + " " + detail.getDoubleExtra("Lng", 0));
    }

    @Test
    public void storeDetailShowsStoreAndNavigates() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("storeId", 1L).putExtra("Lat", 22.55).putExtra("Lng", 113.95);
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, open).setup().get();
        waitFor(() -> text(detail, R.id.tv_store_detail_name).equals("科技园咖啡店"));
        // Only the first character of the cabinet value is compared, the count 3.
        assertEquals("科技园南路 1 号 1.11km 08:00-22:00 4008001234 3", text(detail, R.id.tv_store_detail_address) + " "
                + text(detail, R.id.tv_store_navigation) + " " + text(detail, R.id.tv_store_detail_time_value) + " "
                + text(detail, R.id.tv_store_detail_phone_value) + " " + text(detail, R.id.tv_store_detail_cabinet_value).substring(0, 1));
        detail.findViewById(R.id.tv_store_navigation).performClick();
        Intent navigate = TestSupport.nextStarted(detail);
        // Navigation opens a geo URI at the store's coordinates, 22.54, 113.95, as both the point
        // and the query.
        assertEquals(Intent.ACTION_VIEW + " geo:22.54,113.95?q=22.54,113.95", navigate.getAction() + " " + navigate.getData());
    }

    @Test
    public void scanRoutesByDeviceDepositAndOrders() throws Exception {
        MainAMapActivity main = Robolectric.setupActivity(MainAMapActivity.class);
        // Waits until the device address is stored in Preferences before any scan is tried.
        waitFor(() -> !Preferences.getDeviceAddress().isEmpty());
        assertEquals("BatteryActivity", name(scan(main, R.id.tv_main_amap_scan, "CAB0001")));
        assertEquals("LineActivity", name(scan(main, R.id.tv_main_amap_scan, "LINE0001")));
        // "hello" does not match the code pattern, so it is typed as-is; nothing starts and the
        // illegal_device toast is shown.
        assertEquals(null, scan(main, R.id.tv_main_amap_scan, "hello"));
        assertEquals(main.getString(R.string.illegal_device), TestSupport.latestToast());
        // A full URL is typed unchanged; the server answers that the device does not exist, and
        // its message becomes the toast.
        assertEquals(null, scan(main, R.id.tv_main_amap_scan, server.url("device?deviceSn=NOPE").toString()));
        assertEquals("设备不存在", TestSupport.latestToast());

        // orders in progress: a cabinet order waiting to be taken, a line order
        post("order/api/v1/rentOrder/createOrder", "{\"deviceSn\":\"CAB0001\"}");
        post("order/api/v1/rentOrder/createOrder", "{\"deviceSn\":\"LINE0001\"}");
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, new Intent()
                .putExtra("storeId", 1L).putExtra("Lat", 22.54).putExtra("Lng", 113.95)).setup().get();
        // With a cabinet order still waiting, scanning that cabinet opens the order's details and
        // shows the order_tip_waiting toast instead of a rent.
        Intent order = scan(detail, R.id.tv_store_detail_entry, "CAB0001");
        assertEquals("OrderDetailsActivity " + server.ordersOf("13800000001").get(0).orderSn, name(order) + " " + order.getStringExtra("orderSn"));
        assertEquals(main.getString(R.string.order_tip_waiting), TestSupport.latestToast());
        // With a line order in progress, scanning the line device opens its password screen.
        assertEquals("LineSuccessfulActivity", name(scan(detail, R.id.tv_store_detail_entry, "LINE0001")));

        // The second user has none of these orders, and scanning a cabinet sends them to the
        // wallet instead.
        TestSupport.loginAs("13800000002");
        assertEquals("WalletActivity", name(scan(detail, R.id.tv_store_detail_entry, "CAB0001")));
    }

    /** Finds "海岸城" from the main screen's find button: the places near the user, then by name; its first place goes back. */
    private static void findPlace(Activity main, int button, Class<? extends Activity> type) {
        // The find button starts the find screen; its intent is taken and the screen is built from
        // it.
        main.findViewById(button).performClick();
        Intent open = TestSupport.nextStarted(main);
        Activity find = Robolectric.buildActivity(type, open).setup().get();
        RecyclerView places = find.findViewById(R.id.mr_first_list).findViewById(R.id.rv_recycler);
        // The first list starts with the places near the user.
        waitFor(() -> rowText(places, 0, R.id.tv_find_name).equals("科技园地铁站"));
        find.findViewById(R.id.ll_find).performClick();
        ((EditText) find.findViewById(R.id.et_second_find)).setText("海岸城");
        waitFor(() -> true);
        find.findViewById(R.id.tv_second_find).performClick();
        waitFor(() -> rowText(places, 0, R.id.tv_find_name).equals("海岸城"));
        row(places, 0).findViewWithTag("item").performClick();
        // Complete finishes the find screen with a result, which is handed back to the home screen
        // as its activity result.
        find.findViewById(R.id.tv_find_complete).performClick();
        // Returns the result under the same intent that opened the find screen, with RESULT_OK.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(find).getResultIntent());
    }

    /** Scans a device's code (or any other text) from the screen's scan button; the screen it opens, or null. */
    private Intent scan(Activity screen, int button, String code) {
        // Codes of capital letters and digits only are turned into the server's device URL;
        // anything else is typed unchanged. For example "CAB0001" becomes a URL, while "hello"
        // stays as it is.
        String text = code.matches("[A-Z0-9]+") ? server.url("device?deviceSn=" + code).toString() : code;
        // The button must start the capture screen, checked by the assertion below.
        screen.findViewById(button).performClick();
        Intent open = TestSupport.nextStarted(screen);
        assertEquals(CaptureActivity.class.getName(), open.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, open).setup().get();
        ((EditText) capture.findViewById(R.id.et_capture_result)).setText(text);
        capture.findViewById(R.id.btn_capture_confirm).performClick();
        // Clears earlier toasts so latestToast shows only what this scan produces.
        org.robolectric.shadows.ShadowToast.reset();
        // Delivers the capture screen's result code and intent to the scanning screen as its
        // activity result.
        shadowOf(screen).receiveResult(open, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // Caps the wait at three seconds, so a scan that starts nothing and shows no toast ends
        // with null.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null || TestSupport.latestToast() != null
                || System.currentTimeMillis() > end);
        // Null when the scan started no screen.
        return TestSupport.nextStarted(screen);
    }

    private static String name(Intent intent) {
        // The short class name can still hold package parts, so the regex keeps only what follows
        // the last dot.
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * Sends JSON to the server with the logged-in user's token and returns the response body as
     * text.
     */
    private String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.url(path)).header("Authorization", Preferences.getUserToken())
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Measures the list at 480 by 400 and lays it out, so view holders exist for the rows that
        // fit; other positions give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // An empty string for a row not laid out lets waitFor conditions fail quietly until the
        // row appears.
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The place search of the device: "海岸城" is found, other names are not. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * Replaces the listener form of getFromLocationName; max is not used.
         */
        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            // One fixed address, at 22.517, 113.935, returned only for the exact name "海岸城"; any
            // other name gets an empty list.
            Address address = new Address(Locale.CHINA);
            address.setLatitude(22.517);
            address.setLongitude(113.935);
            listener.onGeocode(name.equals("海岸城") ? Collections.singletonList(address) : Collections.emptyList());
        }
    }
}
