/*
 * Robolectric test of the membership screen against the local AppServerStub. It starts the server,
 * launches VipActivity, waits for the goods list to arrive, checks the second item, selects it and
 * taps pay. It then waits for the server's unpaid answer to appear on screen and in a toast. The
 * user status must still read "0" afterwards, since no payment is ever recorded.
 */
package cn.torretia.newmymvpkotlin.vip;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.VipActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.stubserver.AppServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.torretia.newmymvpkotlin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @Test
    public void listsTheGoodsAndAPayStaysUnpaid() throws Exception {
        // The server starts before the activity is built so the URL setting is in place for the
        // screen's first request. Later calls reuse the same server.
        AppServerStub.start();
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_vip);
        // The list loads asynchronously, so waitFor polls until all three goods the server serves
        // are in the adapter.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // Without a measure and a layout, the RecyclerView has no child views and getChildAt
        // returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        TextView title = rv.getChildAt(1).findViewById(R.id.tv_item_title);
        assertEquals("年度会员", title.getText().toString());
        // The discount price arrives as the double 68.0 and is shown as its plain string.
        assertEquals("68.0", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_dis_price)).getText().toString());
        rv.getChildAt(1).performClick();

        TextView state = activity.findViewById(R.id.tv_vip_state);
        assertEquals("您还不是会员", state.getText().toString());
        activity.findViewById(R.id.tv_vip_pay).performClick();
        waitFor(() -> state.getText().toString().contains("未支付"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("未支付"));
        // "0" is the status the guest account was created with, and it stays unchanged because the
        // order is answered unpaid.
        assertEquals("0", AppClient.userData.getStatus());
    }
}
