/*
 * Robolectric tests of the donation screens, each driven by the JSON answers set up for its calls:
 * the home page with its modules, a video going full screen, donating and the result, then the
 * ranking and the record list. Each test checks both what a screen shows and the parameters its
 * requests carried.
 */
package app.elsator.commission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.elsator.R;
import app.elsator.view.commission.donate.DonateActivity;
import app.elsator.view.commission.donate.DonateHomeActivity;
import app.elsator.view.commission.donate.DonateRangeActivity;
import app.elsator.view.commission.donate.DonateRecordActivity;
import app.elsator.view.commission.donate.DonateResultActivity;
import app.elsator.view.commission.donate.VideoMaxActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrovex.pldroidplayer.shortvideo.VideoLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public class DonateTest extends CommissionTestBase {

    /**
     * Casts the list's adapter so a test can count the rows it holds.
     */
    private static BaseQuickAdapter<?, ?> adapterOf(android.app.Activity activity, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    /** The donation home with an ad and a video, the video full screen, then donate and its result. */
    @Test
    public void donateHomeVideoAndDonate() throws Exception {
        loginAs(0);
        // Two modules: a picture module without a name, then a named video module whose file comes
        // from the test server. The list therefore ends with two entries, and the video is at
        // position 1.
        data("GetStoreDonateModuleList", "{\"totalDonateAmount\": \"1234.00\", \"donateActivityStatus\": 1, \"moduleList\": ["
                + "{\"moduleType\": \"0\", \"moduleStyle\": \"0\", \"moduleDataList\": [{\"picUrl\": \"\"}]},"
                + "{\"moduleType\": \"1\", \"moduleStyle\": \"0\", \"moduleName\": \"Video\", \"moduleDataList\": "
                + "[{\"picUrl\": \"\", \"videoUrl\": \"" + server.fileUrl("v.mp4") + "\"}]}]}");
        // The id extra has to reach the request as DonateActivityId, which is checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DonateHomeActivity.class).putExtra("donateActivityId", "9");
        final DonateHomeActivity home = Robolectric.buildActivity(DonateHomeActivity.class, intent).setup().get();
        final BaseQuickAdapter<?, ?> modules = adapterOf(home, R.id.rcv_donate_home);
        // The answer arrives asynchronously, so the test waits for both the total and the module
        // count before it looks at rows.
        until(() -> "1234.00".equals(text(home, R.id.tv_donate_home_amount)) && modules.getData().size() == 2);
        assertEquals("9", server.last("GetStoreDonateModuleList").params.get("DonateActivityId").getAsString());

        View videoRow = row((RecyclerView) home.findViewById(R.id.rcv_donate_home), 1);
        assertTrue(inside(videoRow.findViewById(R.id.module_title_tv), videoRow.findViewById(R.id.module_head_rl))); // the name sits in the head that nameless modules hide
        // Kept so that, after the rotation, the test can show this same texture view now sits in
        // the full-screen layout.
        View video = ((VideoLayout) videoRow.findViewById(R.id.item_donate_module_video_vl)).getPLVideoTextureView();
        // the adapter's cover and stop button are the player's own, in the frame it sizes
        assertTrue(inside(videoRow.findViewById(R.id.cover_image), videoRow.findViewById(R.id.item_donate_module_video_vl))
                && inside(videoRow.findViewById(R.id.item_donate_module_video_vl), videoRow.findViewById(R.id.item__donate_module_video_video_container_fl)));
        videoRow.findViewById(R.id.full_screen_image).performClick();
        Intent full = Shadows.shadowOf(home).getNextStartedActivity();
        ActivityController<VideoMaxActivity> max = Robolectric.buildActivity(VideoMaxActivity.class, full).setup();
        // Rotating to landscape and applying the change checks that the video view is still inside
        // video_max_layout after a configuration change.
        RuntimeEnvironment.setQualifiers("+land");
        max.configurationChange();
        assertTrue(inside(video, max.get().findViewById(R.id.video_max_layout)));

        // Both answers are set before the button is pressed, so they are ready when the donate
        // screen is set up and when it submits.
        data("GetStoreDonateInfo", "{\"name\": \"Fund\", \"totalAmount\": \"88.50\"}");
        data("SubmitStoreDonate", "{\"amount\": \"20\", \"title\": \"Thanks\"}");
        home.findViewById(R.id.btn_donate_home).performClick();
        final DonateActivity donate = next(home, DonateActivity.class);
        until(() -> "Fund".equals(text(donate, R.id.tv_donate_title)));
        type(donate, R.id.et_donate, "20");
        donate.findViewById(R.id.btn_donate).performClick();
        // The donate screen finishing marks the submit as done; its request must carry the typed
        // 20 as Amount.
        until(() -> donate.isFinishing());
        assertEquals("20", server.last("SubmitStoreDonate").params.get("Amount").getAsString());
        DonateResultActivity result = next(donate, DonateResultActivity.class);
        // The result screen shows the title taken from the submit answer.
        assertEquals("Thanks", text(result, R.id.tv_donate_result_state));
    }

    /** The donation ranking with the store's own place, and the store's donation records. */
    @Test
    public void donateRankingAndRecords() throws Exception {
        loginAs(0);
        // Two ranked stores plus the store's own place, rank 3. That place goes to the head, not
        // into the list, so the list holds 2 rows while the head shows Store 101.
        data("GetStoreDonateRangeList", "{\"rangeList\": [{\"name\": \"A\", \"amount\": \"50\", \"rangeNum\": \"1\"}, "
                + "{\"name\": \"B\", \"amount\": \"30\", \"rangeNum\": \"2\"}], \"currentUserRange\": {\"name\": \"Store 101\", \"rangeNum\": \"3\", \"amount\": \"20\"}}");
        data("GetStoreDonateRecordList", "{\"donateActivityId\": \"9\", \"totalDonateAmount\": \"70.00\", "
                + "\"donateRecordList\": [{\"donateTimeString\": \"12-01\", \"donateAmountLabel\": \"20\"}]}");
        final DonateRangeActivity range = Robolectric.buildActivity(DonateRangeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DonateRangeActivity.class).putExtra(DonateRangeActivity.DONATE_AC_ID, "9")).setup().get();
        until(() -> adapterOf(range, R.id.recycler_view).getData().size() == 2);
        assertEquals("Store 101", text(range, R.id.head_name_tv));
        assertEquals("9", server.last("GetStoreDonateRangeList").params.get("DonateActivityId").getAsString());

        final DonateRecordActivity records = Robolectric.buildActivity(DonateRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DonateRecordActivity.class).putExtra("donateActivityId", "9")).setup().get();
        // One record with a 70.00 total: the total shows, the list has one row and the empty text
        // stays hidden.
        until(() -> "70.00".equals(text(records, R.id.total_donate_amount_tv)));
        assertEquals(1, adapterOf(records, R.id.recycler_view).getData().size());
        assertFalse(records.findViewById(R.id.empty_view_tv).isShown());
    }
}
