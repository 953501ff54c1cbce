/*
 * Drives the short-video screens end to end under Robolectric: listing and searching a store's
 * videos, playing them with like, share, poster, download and delete, recording through a camera
 * intent, then trimming and publishing. Each test queues server replies with data, logs in, builds
 * an activity and checks its views; most also check the parameters the screens sent, read back
 * through server.last or server.journal. Hops between screens are built by hand: a started intent
 * is popped from the previous screen's shadow and used to build the next one, and for-result
 * screens get their result fed back explicitly. Media comes from shadows registered per URL or
 * path, plus real MP4 bytes built with mp4parser so that trimming has sync samples to cut at.
 */
package app.elsator.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.StandInTest;
import app.elsator.view.customView.TagFlowLayout;
import app.elsator.view.poster.PosterDialog;
import app.elsator.view.shortvideo.ShortVideoPublishActivity;
import app.elsator.view.shortvideo.VideoGoodsAddActivity;
import app.elsator.view.shortvideo.videoplay.ShortVideoListActivity;
import app.elsator.view.shortvideo.videoplay.ShortVideoPlayActivity;
import app.elsator.view.shortvideo.videoplay.ShortVideoSearchListActivity;
import app.elsator.view.shortvideo.videoplay.ShortVideoShareDialog;
import app.elsator.view.shortvideo.videoplay.ShortVideoShareWechatDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrovex.pldroidplayer.shortvideo.VideoLayout;
import com.dalrovex.pldroidshortvideo.view.ShortVideoRecordActivity;
import com.dalrovex.pldroidshortvideo.view.ShortVideoTrimActivity;
import com.google.gson.JsonObject;
import com.pili.pldroid.player.PlayerState;
import com.sylarix.androidframe.permission.PermissionConstants;

import org.mp4parser.boxes.sampleentry.SampleEntry;
import org.mp4parser.boxes.sampleentry.VisualSampleEntry;
import org.mp4parser.muxer.AbstractTrack;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Sample;
import org.mp4parser.muxer.SampleImpl;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.TrackMetaData;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Short video: my videos (list, search, play), record and publish, trim. */
public class VideoTest extends StandInTest {

    /**
     * Counts the items held in the adapter's data, not the attached views, so rows scrolled off
     * screen still count; the list's adapter must be a BaseQuickAdapter or the cast fails.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** A video the stand-in serves, known to the player shadow (5 s long) and on Wi-Fi. */
    private String video(String name) throws Exception {
        // Gives the named file some content under the data folder before its URL is taken; the
        // player shadow never reads these bytes, it answers from the media info registered below.
        Files.write(new File(data, name).toPath(), new byte[]{0, 0, 0, 24});
        String url = server.fileUrl(name);
        // Registers the URL with ShadowMediaPlayer as 5000 ms long with a preparation delay of 0,
        // so a player given this URL as its data source finds it known to the shadow and prepares
        // at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        return url;
    }

    /** Runs what is queued on the main thread, e.g. ButterKnife's re-enabling of clicks after a handled one. */
    private void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the activity has started one of the given class, skipping the others it started. */
    private static boolean opens(Activity activity, Class<?> screen) {
        Intent next;
        // Pops started intents one at a time, so each call consumes what it reads: intents before
        // a match are dropped for later checks, and a miss empties the whole queue.
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            // Implicit intents have no component and are skipped; the class is compared by name
            // because the intent only carries the component's class name.
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** A click after the queue has run, so ButterKnife takes it. */
    private void click(View view) {
        idle();
        view.performClick();
    }

    /** The play screens a test opened; destroyed after it, so none stays registered for the next test's videos. */
    private final List<ActivityController<ShortVideoPlayActivity>> players = new ArrayList<>();

    /**
     * Runs after every test, failing ones included; the list needs no clearing because JUnit makes
     * a new instance, and so a new list, for each test.
     */
    @After
    public void closePlayers() {
        for (ActivityController<ShortVideoPlayActivity> player : players) {
            // Calling destroy on the controller runs the play screen's onDestroy.
            player.destroy();
        }
    }

    private ShortVideoPlayActivity play() {
        // Built with an empty intent, so the screen learns which videos to show and where to start
        // from something other than its extras; tests first tap a row on the list screen to set
        // this up.
        players.add(Robolectric.buildActivity(ShortVideoPlayActivity.class, new Intent()).setup());
        // Returns the newest controller's activity; the controller itself stays in the list so
        // closePlayers can destroy it.
        return players.get(players.size() - 1).get();
    }

    @Before
    public void wifiAndPermissions() {
        // Storage, camera and audio permissions are granted before each test, so the screens take
        // their granted paths and no permission request is left to handle.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.STORAGE);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets the active network to a connected, available Wi-Fi network with subtype 0, so any
        // check of the network type the screens make sees Wi-Fi rather than mobile data or none.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void myVideosPlayLikeShareDelete() throws Exception {
        String v1 = video("v1.mp4");
        // Video 11 starts with 3 likes, not liked by this user, and is deletable; video 12 carries
        // only an id, a title and a URL.
        data("GetStoreShortVideoList", "{\"shortVideoList\": [{\"shortVideoId\": \"11\", \"videoTitle\": \"Sunrise\", "
                + "\"shortVideoUrl\": \"" + v1 + "\", \"likeNum\": \"3\", \"isLike\": \"0\", \"isEnableDelete\": \"1\"}, "
                + "{\"shortVideoId\": \"12\", \"videoTitle\": \"Sunset\", \"shortVideoUrl\": \"" + video("v2.mp4") + "\"}]}");
        // One goods item with member price 9.90, which the page later shows with a currency sign.
        data("GetStoreShortVideoItemList", "{\"itemList\": [{\"title\": \"Milk\", \"localItemId\": \"486\", \"memberPrice\": \"9.90\"}]}");
        // The like reply raises the count from 3 to 4, and the like label must show 4 after the
        // tap.
        data("SubmitStoreShortVideoLike", "{\"likeNum\": \"4\"}");
        data("SumbitStoreShortVideoShare", "{\"h5ShortVideoUrl\": \"http://h5.example/11\"}");
        loginAs(0);
        ShortVideoListActivity list = Robolectric.buildActivity(ShortVideoListActivity.class, new Intent()).setup().get();
        RecyclerView grid = list.findViewById(R.id.rcv_short_video_list);
        // Waits for the list reply to fill the grid with both videos before row 0 is read.
        until(() -> rows(grid) == 2);
        assertEquals("Sunrise", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_item_short_video_title)).getText().toString());

        // Tapping row 0 only queues the play screen's intent; play() then builds that screen
        // separately.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ShortVideoPlayActivity.class, startedBy(list));
        ShortVideoPlayActivity play = play();
        RecyclerView pages = play.findViewById(R.id.rcv_short_video);
        // Waits until the play screen has sent the share request, which it does without any tap,
        // before the first page is read.
        until(() -> server.last("SumbitStoreShortVideoShare") != null);
        View page = pages.getChildAt(0);
        VideoLayout player = page.findViewById(R.id.vl_item_short_video);
        // The page's player can reach PLAYING only because its URL was registered with the media
        // player shadow in video().
        until(() -> player.getPlayerState() == PlayerState.PLAYING);
        until(() -> "Milk".equals(((TextView) page.findViewById(R.id.tv_item_short_video_goods_float_name)).getText().toString()));
        assertTrue(!page.findViewById(R.id.tv_item_short_video_goods_float_price).isShown()); // no commission: the price row gives way
        assertEquals("¥9.90", ((TextView) page.findViewById(R.id.rl_item_short_video_goods_float) // the floating card holds its price
                .findViewById(R.id.tv_item_short_video_goods_float_bottom_price)).getText().toString());
        View goodsRow = page.findViewById(R.id.rl_item_short_video_goods);
        assertEquals(View.VISIBLE, goodsRow.getVisibility()); // the detail's goods row holds the goods
        assertEquals("Milk", ((TextView) goodsRow.findViewById(R.id.tv_item_short_video_goods_name)).getText().toString());
        // The goods list was requested for video 11, the tapped one.
        assertEquals("11", server.last("GetStoreShortVideoItemList").params.get("ShortVideoId").getAsString());

        page.findViewById(R.id.iv_item_short_video_like).performClick();
        TextView likes = page.findViewById(R.id.tv_item_short_video_like_num);
        until(() -> "4".equals(likes.getText().toString()));
        // LikeType 1 is what the like tap sends from the unliked state given by isLike 0.
        assertEquals("1", server.last("SubmitStoreShortVideoLike").params.get("LikeType").getAsString());

        // The share tap is repeated on every check until a share dialog is the latest shown, so a
        // tap that opened nothing is tried again.
        until(() -> {
            page.findViewById(R.id.iv_item_short_video_share).performClick();
            return ShadowDialog.getLatestDialog() instanceof ShortVideoShareDialog;
        });
        // Choosing the poster entry leaves a showing PosterDialog as the latest dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_short_video_poster_dialog));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PosterDialog && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.save_tv)); // drawn from the poster's content
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.iv_item_short_video_share).performClick();
        // The download toast is awaited rather than asserted at once, and afterwards the latest
        // dialog is a ShortVideoShareWechatDialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_short_video_download_dialog));
        until(() -> "视频已保存到本地".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShortVideoShareWechatDialog);

        // Deleting the playing video asks for confirmation; after ok_btn the pager drops from two
        // pages to one and the request names video 11.
        click(play.findViewById(R.id.iv_short_video_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        until(() -> rows(pages) == 1);
        assertEquals("11", server.last("DeleteStoreShortVideo").params.get("ShortVideoId").getAsString());
    }

    /** The video tapped in the list is the one played, one page each. */
    @Test
    public void playOpensTheTappedVideo() throws Exception {
        // Both videos carry only an id and a URL; the empty goods reply still lets the item list
        // request be observed.
        data("GetStoreShortVideoList", "{\"shortVideoList\": [{\"shortVideoId\": \"11\", \"shortVideoUrl\": \"" + video("v1.mp4")
                + "\"}, {\"shortVideoId\": \"12\", \"shortVideoUrl\": \"" + video("v2.mp4") + "\"}]}");
        data("GetStoreShortVideoItemList", "{\"itemList\": []}");
        loginAs(0);
        ShortVideoListActivity list = Robolectric.buildActivity(ShortVideoListActivity.class, new Intent()).setup().get();
        RecyclerView grid = list.findViewById(R.id.rcv_short_video_list);
        until(() -> rows(grid) == 2);
        // Row 1, the second video, is tapped.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ShortVideoPlayActivity.class, startedBy(list));
        ShortVideoPlayActivity play = play();
        RecyclerView pages = play.findViewById(R.id.rcv_short_video);
        until(() -> server.last("GetStoreShortVideoItemList") != null);
        // The goods request names 12, the tapped video, not the first one in the list.
        assertEquals("12", server.last("GetStoreShortVideoItemList").params.get("ShortVideoId").getAsString());
        // the page the screen plays (its first child) is the tapped video's
        until(() -> pages.getChildCount() > 0
                && ((VideoLayout) pages.getChildAt(0).findViewById(R.id.vl_item_short_video)).getPlayerState() == PlayerState.PLAYING);
        // The first attached child is adapter position 1, so the pager opened directly at the
        // tapped item rather than at item 0.
        assertEquals(1, pages.getChildAdapterPosition(pages.getChildAt(0)));
    }

    @Test
    public void searchKeepsLocalHistory() throws Exception {
        data("GetStoreShortVideoList", "{\"shortVideoList\": [{\"shortVideoId\": \"11\", \"videoTitle\": \"Sunrise\"}]}");
        loginAs(0);
        ShortVideoListActivity list = Robolectric.buildActivity(ShortVideoListActivity.class, new Intent()).setup().get();
        // The search bar only opens the search screen, which is then built separately with an
        // empty intent.
        list.findViewById(R.id.ll_search_replace).performClick();
        assertEquals(ShortVideoSearchListActivity.class, startedBy(list));
        ShortVideoSearchListActivity search = Robolectric.buildActivity(ShortVideoSearchListActivity.class, new Intent()).setup().get();
        EditText box = search.findViewById(R.id.title_search_cet);
        box.setText("sun");
        // The keyboard's send action runs the search, and the typed word goes out as the Keyword
        // parameter.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView found = search.findViewById(R.id.rcv_short_video_list);
        until(() -> rows(found) == 1);
        assertEquals("sun", server.last("GetStoreShortVideoList").params.get("Keyword").getAsString());
        assertTrue(!search.findViewById(R.id.search_flow_layout).isShown()); // the results, not the history

        // A fresh search screen shows the earlier word as its first history tag with the history
        // block visible, so the history outlives the screen that stored it.
        ShortVideoSearchListActivity again = Robolectric.buildActivity(ShortVideoSearchListActivity.class, new Intent()).setup().get();
        TagFlowLayout history = again.findViewById(R.id.search_flow_layout);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_search).getVisibility());
        assertEquals("sun", ((TextView) history.getChildAt(0)).getText().toString());
    }

    /** Settings the recorder and publish screens read: an upload token, the video domain, 1 to 60 s. */
    private void settings() throws Exception {
        // Minimum 1000 ms and maximum 60000 ms bound the recording; the reply also supplies the
        // upload token and the domain that the published video URL must start with in
        // recordThenPublish.
        data("GetStoreShortVideoSetting", "{\"uploadToken\": \"tok\", \"domainUrl\": \"http://cdn.example\", "
                + "\"minDurationMs\": 1000, \"maxDurationMs\": 60000}");
    }

    /** A real MP4 written with mp4parser: ten 0.5 s video samples (5 s), a sync sample each second. */
    private static byte[] mp4() throws IOException {
        // One avc1 sample entry is shared by all ten samples, so the builder writes a single
        // sample description.
        final VisualSampleEntry entry = new VisualSampleEntry("avc1");
        final List<Sample> samples = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Each sample is a single byte holding its index, so the ten samples have distinct
            // content.
            samples.add(new SampleImpl(ByteBuffer.wrap(new byte[]{(byte) i}), entry));
        }
        final TrackMetaData meta = new TrackMetaData();
        // Timescale 1000 makes one unit a millisecond: ten durations of 500 give 5000 units, that
        // is 5 s.
        meta.setTimescale(1000);
        Movie movie = new Movie();
        movie.addTrack(new AbstractTrack("video") {
            public List<SampleEntry> getSampleEntries() { return Collections.singletonList(entry); }
            public long[] getSampleDurations() { long[] d = new long[10]; Arrays.fill(d, 500); return d; }
            // Sync sample numbers are 1-based: samples 1, 3, 5, 7 and 9 start at 0, 1, 2, 3 and 4
            // s, so a cut aligned to them lands on a whole second.
            public long[] getSyncSamples() { return new long[]{1, 3, 5, 7, 9}; }
            public TrackMetaData getTrackMetaData() { return meta; }
            public String getHandler() { return "vide"; }
            public List<Sample> getSamples() { return samples; }
            public void close() { }
        });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The builder writes the whole container into memory; callers write the returned bytes to
        // disk themselves.
        new DefaultMp4Builder().build(movie).writeContainer(Channels.newChannel(out));
        return out.toByteArray();
    }

    /** Duration (s) of an MP4's track, read back with mp4parser. */
    private static double seconds(String path) throws IOException {
        // Reads only the first track, the only one mp4() writes; the result is duration over
        // timescale, e.g. 4000 / 1000 = 4.0 for eight 500 ms samples.
        Track track = MovieCreator.build(path).getTracks().get(0);
        track.close();
        return track.getDuration() / (double) track.getTrackMetaData().getTimescale();
    }

    /** A recording the test gives, with the size and first frame the metadata shadow reports for it. */
    private File recording(String path) throws Exception {
        File file = new File(path);
        // Creates the folders the screen's path points into; the path must name a file inside a
        // folder, or getParentFile returns null.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), mp4());
        // The metadata shadow answers per path, so every new path a screen hands on needs these
        // values again: 720 by 1280 and 5000 ms.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // The frame is a 72 by 128 bitmap, a tenth of 720 by 1280 in each direction, registered at
        // time 1000.
        ShadowMediaMetadataRetriever.addFrame(path, 1000L, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        return file;
    }

    /** "record" on my videos opens the recorder; the camera's video goes on to the trim screen, opened as the recorder asks. */
    private ShortVideoTrimActivity recordToTrim() throws Exception {
        // Built fresh on each call, so the intent popped below is the one queued by the publish
        // click.
        ShortVideoListActivity list = Robolectric.buildActivity(ShortVideoListActivity.class, new Intent()).setup().get();
        click(list.findViewById(R.id.ll_short_video_publish));
        // Peeking lets the wait consume nothing; the intent is then popped and the recorder is
        // built from it, extras included.
        until(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null);
        Intent toRecorder = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(ShortVideoRecordActivity.class.getName(), toRecorder.getComponent().getClassName());

        // Registers an activity for ACTION_VIDEO_CAPTURE with the package manager shadow, so the
        // recorder finds a camera app to start for a result.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.example";
        camera.activityInfo.name = "camera.example.Capture";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        ShortVideoRecordActivity recorder = Robolectric.buildActivity(ShortVideoRecordActivity.class, toRecorder).setup().get();
        // The recorder starts the capture as it is set up; the test answers that request with
        // RESULT_OK and a file URI to given.mp4, real MP4 bytes from mp4().
        ShadowActivity.IntentForResult capture = Shadows.shadowOf(recorder).getNextStartedActivityForResult();
        File given = new File(folder.getRoot(), "given.mp4");
        Files.write(given.toPath(), mp4());
        Shadows.shadowOf(recorder).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(given)));
        // On that result the recorder starts the trim screen, whose MP4_PATH extra names the path
        // the trim screen will read.
        Intent toTrim = Shadows.shadowOf(recorder).getNextStartedActivity();
        assertEquals(ShortVideoTrimActivity.class.getName(), toTrim.getComponent().getClassName());
        // the camera's intent stays on the started list (popped last first): cleared, so the trim's wait sees only its own
        Shadows.shadowOf(recorder).clearNextStartedActivities();
        // The file and its metadata are put at MP4_PATH before the trim screen is built, since its
        // duration label is already filled when recordToTrim returns.
        recording(toTrim.getStringExtra("MP4_PATH"));
        return Robolectric.buildActivity(ShortVideoTrimActivity.class, toTrim).setup().get();
    }

    @Test
    public void recordThenPublish() throws Exception {
        settings();
        // Two channels, Shop with id 1 and Mall with id 2; the submit is later expected to carry
        // 2.
        data("GetStoreShortVideoPublishTargetList", "{\"targetList\": [{\"targetId\": 1, \"targetName\": \"Shop\"}, "
                + "{\"targetId\": 2, \"targetName\": \"Mall\"}]}");
        // One goods item with id 7, which must come back inside ItemIds in the submit.
        data("GetStoreItemList", "{\"total\": 1, \"itemList\": [{\"title\": \"Red shoe\", \"price\": \"12.5\", \"localItemId\": \"7\"}]}");
        // The uploaded cover's URL, expected back as CoverPicUrl.
        data("SubmitStoreImage", "{\"picUrl\": \"http://img.example/cover.jpg\"}");
        data("SubmitStoreShortVideo", "{\"shortVideoId\": \"77\"}");
        data("GetStoreShortVideoDetail", "{\"shortVideoId\": \"77\", \"videoTitle\": \"Morning\"}");
        loginAs(0);
        ShortVideoTrimActivity trim = recordToTrim();
        // Next without dragging either handle opens the publish screen with a new MP4_PATH.
        trim.findViewById(R.id.next_tv).performClick();
        until(() -> Shadows.shadowOf(trim).peekNextStartedActivity() != null);
        Intent toPublish = Shadows.shadowOf(trim).getNextStartedActivity();
        assertEquals(ShortVideoPublishActivity.class.getName(), toPublish.getComponent().getClassName());
        // The publish screen gets its own path, so the file and metadata are written there as
        // well.
        recording(toPublish.getStringExtra("MP4_PATH"));

        // Marks where the request journal stands, so the wait below only counts calls made after
        // the publish screen is built and not any settings fetch from the earlier screens.
        int before = server.journal().size();
        ShortVideoPublishActivity publish = Robolectric.buildActivity(ShortVideoPublishActivity.class, toPublish).setup().get();
        // once the cover frame is saved and compressed, the upload settings are fetched
        until(() -> server.journal().subList(before, server.journal().size()).stream()
                .anyMatch(c -> c.method.endsWith("GetStoreShortVideoSetting"))
                && ((TextView) publish.findViewById(R.id.channel_tv)).getText().length() > 0);
        // Publishing with no text written is refused with a toast.
        click(publish.findViewById(R.id.publish_btn));
        assertEquals("为视频写下心得吧", ShadowToast.getTextOfLatestToast());

        // Opens the channel dialog; idle lets its list lay out before row 0 is tapped, after which
        // confirming leaves Mall shown.
        click(publish.findViewById(R.id.channel_ll));
        Dialog channels = ShadowDialog.getLatestDialog();
        idle();
        RecyclerView targets = channels.findViewById(R.id.channel_rv);
        targets.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(channels.findViewById(R.id.confirm_tv));
        assertEquals("Mall", ((TextView) publish.findViewById(R.id.channel_ll).findViewById(R.id.channel_tv)).getText().toString());

        // The goods picker is started for a result: the test builds it from that intent, ticks the
        // one row, confirms, and hands the picker's result intent back to publish.
        click(publish.findViewById(R.id.goods_ll));
        ShadowActivity.IntentForResult toGoods = Shadows.shadowOf(publish).getNextStartedActivityForResult();
        VideoGoodsAddActivity goods = Robolectric.buildActivity(VideoGoodsAddActivity.class, toGoods.intent).setup().get();
        RecyclerView goodsRows = goods.findViewById(R.id.goods_rv);
        until(() -> rows(goodsRows) == 1);
        goodsRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_iv).performClick();
        click(goods.findViewById(R.id.toolbar_right_tv));
        // receiveResult is given the request's own intent so the shadow can match it and deliver
        // the right request code to the publish screen.
        Shadows.shadowOf(publish).receiveResult(toGoods.intent, Activity.RESULT_OK, Shadows.shadowOf(goods).getResultIntent());
        assertEquals("Red shoe", ((TextView) publish.findViewById(R.id.goods_ll).findViewById(R.id.goods_title_tv)).getText().toString());

        ((EditText) publish.findViewById(R.id.input_et)).setText("Morning");
        click(publish.findViewById(R.id.publish_btn));
        until(() -> opens(publish, ShortVideoPlayActivity.class));
        JsonObject sent = server.last("SubmitStoreShortVideo").params;
        assertEquals("Morning", sent.get("Title").getAsString());
        assertEquals("http://img.example/cover.jpg", sent.get("CoverPicUrl").getAsString());
        // the upload is named by its content: the SHA-1 of the video's bytes
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(new File(toPublish.getStringExtra("MP4_PATH")).toPath()));
        assertEquals("http://cdn.example/" + String.format("%040x", new BigInteger(1, sha1)), sent.get("ShortVideoUrl").getAsString());
        // ItemIds is itself a JSON string inside the parameters, holding the picked id 7.
        assertEquals("{\"itemIds\":[{\"itemId\":\"7\"}]}", sent.get("ItemIds").getAsString());
        assertEquals("2", sent.get("PublishTarget").getAsString());
        // The width is the 720 the metadata shadow gave for the publish path.
        assertEquals("720", sent.get("ShortVideoWidth").getAsString());
    }

    @Test
    public void trimHandsTheCutToPublish() throws Exception {
        settings();
        loginAs(0);
        final ShortVideoTrimActivity trim = recordToTrim();
        // 00:05 is the 5000 ms duration from the metadata shadow, shown as minutes and seconds.
        assertEquals("时长: 00:05", ((TextView) trim.findViewById(R.id.duration)).getText().toString());
        // the end handle dragged 100 px left: the cut starts at 0, where the start handle rests
        final View end = trim.findViewById(R.id.handler_right);
        final TextView range = trim.findViewById(R.id.range);
        // The whole drag, down, move and up at x of -100 in the handle's own coordinates, is sent
        // again on each check until the label stops ending in the full 5.0 s, so a drag that
        // changed nothing is retried.
        until(() -> {
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                end.dispatchTouchEvent(MotionEvent.obtain(now, now, action, -100, 5, 0));
            }
            return !range.getText().toString().endsWith("5.0 s");
        });
        assertEquals("剪裁时长: 3.3 s", range.getText().toString());
        // Next stays visible for the 3.3 s cut, and tapping it hands the trimmed file on.
        assertEquals(View.VISIBLE, trim.findViewById(R.id.next_tv).getVisibility());
        trim.findViewById(R.id.next_tv).performClick();
        until(() -> Shadows.shadowOf(trim).peekNextStartedActivity() != null);
        Intent toPublish = Shadows.shadowOf(trim).getNextStartedActivity();
        assertEquals(ShortVideoPublishActivity.class.getName(), toPublish.getComponent().getClassName());
        // the 0-3.3 s chosen of the 5 s recording, cut at the sync samples around it: 0-4 s
        assertEquals(4.0, seconds(toPublish.getStringExtra("MP4_PATH")), 0.001);
    }
}
