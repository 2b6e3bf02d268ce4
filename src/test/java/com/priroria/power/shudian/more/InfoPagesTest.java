/*
 * Opens the help center, about-us and web screens against the test server and checks the text they
 * show. assertLoads builds a WebActivity from an intent, waits until the WebView's shadow records
 * the expected URL as loaded, then fetches that URL itself with OkHttp to confirm the page body.
 * The "decide" extra picks which page a WebActivity shows, and a "url" extra gives the banner
 * page.
 */
package com.priroria.power.shudian.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.priroria.power.shudian.R;
import com.priroria.power.shudian.TestSupport;
import com.priroria.power.shudian.ui.setting.about.AboutUsActivity;
import com.priroria.power.shudian.ui.setting.help.HelpCenterActivity;
import com.priroria.power.shudian.ui.web.WebActivity;
import com.priroria.stub.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Help center, about us, web pages. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    /**
     * Kept so that page URLs can be built with url() relative to the running server.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    /** The web screen opened with this intent loads the page, which the server serves. */
    private WebActivity assertLoads(Intent intent, String url, String text) throws Exception {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.wb_detail);
        // Robolectric's WebView shadow records which URL was loaded but renders nothing, so the
        // content is checked by a separate HTTP fetch below.
        TestSupport.waitFor(() -> url.equals(shadowOf(view).getLastLoadedUrl()));
        // try-with-resources closes the response, and with it the body, after the check.
        try (okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains(text));
        }
        return web;
    }

    @Test
    public void aQuestionOpensToItsAnswer() {
        HelpCenterActivity activity = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.elv_help_center);
        // The adapter is set only once the questions arrive, so its presence marks the end of the
        // load.
        TestSupport.waitFor(() -> list.getExpandableListAdapter() != null);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertEquals("如何归还？", list.getExpandableListAdapter().getGroup(1));

        // With every group collapsed, flat position 1 is the header of group 1, and clicking it
        // expands that group. Afterwards flat position 2 is that group's first child: 0 is group
        // 0, 1 is group 1 and 2 is its answer.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(list.isGroupExpanded(1));
        TextView answer = list.getAdapter().getView(2, null, list).findViewById(R.id.expand_child);
        assertEquals("将充电宝插回任意机柜的空槽位，订单自动结束。", answer.getText().toString());
    }

    @Test
    public void aboutUsShowsTheServiceAndOpensTheVersionNotes() throws Exception {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView mobile = activity.findViewById(R.id.tv_about_us_mobile);
        TextView copyright = activity.findViewById(R.id.tv_about_us_copyright);
        // Both fields are filled from the server, so the test polls until neither is empty.
        TestSupport.waitFor(() -> mobile.getText().length() > 0 && copyright.getText().length() > 0);
        assertEquals("4008001234", mobile.getText().toString());
        assertEquals("Copyright © 2026 共享充电", copyright.getText().toString());
        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.tv_about_us_version)).getText().toString());

        activity.findViewById(R.id.tv_about_us_explain).performClick();
        // The intent the about screen started is reused as-is to build the web screen, which also
        // checks that its extras pick the right page.
        Intent explain = TestSupport.nextStarted(activity);
        assertEquals("explain", explain.getStringExtra("decide"));
        assertLoads(explain, server.url("pages/version.html"), "版本说明");
    }

    @Test
    public void theAgreementAndABannerPageLoad() throws Exception {
        WebActivity web = assertLoads(new Intent().putExtra("decide", "agreement"), server.url("pages/agreement.html"), "用户协议");
        // The agreement page takes its title from the string resource rather than from the page.
        assertEquals(web.getString(R.string.about_us_agreement), ((TextView) web.findViewById(R.id.title)).getText().toString());
        // A banner page loads exactly the URL passed in the "url" extra.
        assertLoads(new Intent().putExtra("decide", "banner").putExtra("url", server.url("pages/banner.html")), server.url("pages/banner.html"), "活动");
    }
}
