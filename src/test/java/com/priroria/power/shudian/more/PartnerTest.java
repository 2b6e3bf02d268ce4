/*
 * Covers PartnerActivity, the partner application screen. A banner loaded from the server opens
 * WebActivity in banner mode with the join page URL. Choosing the store type, filling in name and
 * phone and submitting sends a join record, which the test reads back from the server, and the
 * screen then finishes with a toast. The second test probes when the submit button is enabled.
 */
package com.priroria.power.shudian.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.TestSupport;
import com.priroria.power.shudian.ui.partner.PartnerActivity;
import com.priroria.power.shudian.ui.web.WebActivity;
import com.priroria.stub.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The partner application. */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {

    private StandInServer server;
    private PartnerActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
        activity = Robolectric.buildActivity(PartnerActivity.class).setup().get();
    }

    /**
     * Each call replaces both fields, so every check in the enable test sees only the pair just
     * typed.
     */
    private void type(String name, String phone) {
        ((EditText) activity.findViewById(R.id.et_partner_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_partner_phone)).setText(phone);
    }

    @Test
    public void aStoreAppliesAndTheBannerOpensItsPage() {
        ViewGroup banner = activity.findViewById(R.id.banner_partner);
        // The banner gets its single child only after its images arrive from the server, hence the
        // wait before clicking.
        TestSupport.waitFor(() -> banner.getChildCount() == 1);
        banner.getChildAt(0).performClick();
        Intent web = TestSupport.nextStarted(activity);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("banner", web.getStringExtra("decide"));
        assertEquals(server.url("pages/join.html"), web.getStringExtra("url"));

        activity.findViewById(R.id.tv_partner_store).performClick();
        type("张三", "13900000000");
        activity.findViewById(R.id.tv_partner_submit).performClick();
        // The screen finishes after the submission has gone through, so the server's record can be
        // read right after.
        TestSupport.waitFor(activity::isFinishing);

        JsonObject join = server.joins().get(0);
        // The area code was never typed, so "86" is the screen's default.
        assertEquals("86", join.get("areaCode").getAsString());
        assertEquals("13900000000", join.get("mobile").getAsString());
        // "STORE" comes from tapping the store option before submitting.
        assertEquals("STORE", join.get("type").getAsString());
        assertEquals("张三", join.get("userName").getAsString());
        assertEquals(activity.getString(R.string.partner_contacts_tip), TestSupport.latestToast());
    }

    @Test
    public void submitNeedsANameAndAPhoneOfSixToTwentyDigits() {
        // A phone of 5 digits stays disabled, one with a letter stays disabled, and a name of a
        // single space counts as no name. The same name with exactly 6 digits enables the button,
        // since 6 is the lower bound.
        type("张三", "12345");
        assertFalse(activity.findViewById(R.id.tv_partner_submit).isEnabled());
        type("张三", "13900a00000");
        assertFalse(activity.findViewById(R.id.tv_partner_submit).isEnabled());
        type(" ", "123456");
        assertFalse(activity.findViewById(R.id.tv_partner_submit).isEnabled());
        type("张三", "123456");
        assertTrue(activity.findViewById(R.id.tv_partner_submit).isEnabled());
    }
}
