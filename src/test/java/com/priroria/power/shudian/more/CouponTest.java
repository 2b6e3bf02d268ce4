/*
 * Drives CouponActivity against the test server as a logged-in user. setUp waits until the
 * empty-list view shows, so the first fetch has finished before any code is typed. redeem fills
 * the code field and taps exchange, and the tests then poll the adapter and the latest toast
 * through TestSupport.waitFor.
 */
package com.priroria.power.shudian.more;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroria.power.shudian.R;
import com.priroria.power.shudian.TestSupport;
import com.priroria.power.shudian.ui.coupon.CouponActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Coupons: the list by tab and redeeming a code. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    private CouponActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_recycler);
        // Without this wait, an item count read later could come from the initial load rather than
        // from the redemption.
        TestSupport.waitFor(() -> activity.findViewById(R.id.rl_no_order).isShown());
    }

    private void redeem(String code) {
        ((EditText) activity.findViewById(R.id.et_id)).setText(code);
        activity.findViewById(R.id.tv_exchange).performClick();
    }

    @Test
    public void aRedeemedCodeShowsUnderUnusedOnly() {
        redeem("FREE1H");
        // An adapter count of 1 only means the data arrived. The row is read after the next wait,
        // once it has been laid out as a child of the list.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("兑换成功", TestSupport.latestToast());
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        // The redeemed FREE1H coupon shows a duration of "1".
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_coupon_duration)).getText().toString());

        // The coupon appears under neither the expired tab nor anywhere else but unused: switching
        // to expired empties the list and switching back restores the single item.
        activity.findViewById(R.id.tv_expired).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
        activity.findViewById(R.id.tv_unused).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void anEmptyOrUnknownCodeIsRefused() throws Exception {
        redeem("");
        // The empty code is refused on the device with the string resource, so the toast is there
        // without waiting on the network.
        assertEquals(activity.getString(R.string.coupon_no_id), TestSupport.latestToast());
        Thread.sleep(2100); // the exchange button takes one tap per 2 s
        redeem("NOSUCH");
        TestSupport.waitFor(() -> "兑换码不存在".equals(TestSupport.latestToast()));
    }
}
