/*
 * Robolectric tests that drive the app's study screens against a test backend: logging in, the
 * study tab, class types, the lesson player (resume, progress reports, the trial limit), offline
 * downloads, a lesson's papers, lesson evaluation and the refusal to download an unbought lesson.
 * The helpers chain together. studyTab logs in and returns the main screen, and continueLesson
 * opens the player from it. started waits for the intent a screen fires so the next screen can be
 * built from it. tap spaces clicks out and then runs the main looper. Static state (lastTap and
 * the ShadowMediaPlayer info provider) carries over from one test to the next.
 */
package com.welvivio.teachercert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvivio.teachercert.view.activity.MainActivity;
import com.welvivio.teachercert.view.activity.ZYClassTypeActivity;
import com.welvivio.teachercert.view.activity.ZYDatiActivity;
import com.welvivio.teachercert.view.activity.ZYDownDetailManagerActivity;
import com.welvivio.teachercert.view.activity.ZYDownLoadManagerActivity;
import com.welvivio.teachercert.view.activity.ZYLoginActivity;
import com.welvivio.teachercert.view.activity.ZYm3u8PlayerDetailsActivity;
import com.welvivio.teachercert.view.common.AppConstants2;
import com.welvivio.teachercert.view.provider.ChooseClassRecord;
import com.welvivio.teachercert.view.provider.DownloadDao;
import com.welvivio.teachercert.view.service.ZYDownloadService;
import com.welvivio.teachercert.view.utils.CommonUtils;
import com.welvivio.teachercert.view.utils.PreferenceUtil;
import com.welvivio.teachercert.view.zytv.danmaku.ijk.media.view.VideoPlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendStub;

/** Study centre, lesson player and downloads, from the login screen on. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {

    /** Logs in as 13800000001 and opens the study tab of the main screen. */
    private static ActivityController<MainActivity> studyTab() throws Exception {
        // Every test that opens screens starts the backend first, either here or directly, before
        // any screen is built.
        TestBackend.start();
        ZYLoginActivity login = Robolectric.buildActivity(ZYLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_editext)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_editext)).setText("123456");
        // Under Robolectric the click starts nothing. started waits for the intent that login
        // fires and checks that it targets MainActivity, and the main screen is then built from
        // that intent so it gets the intent's extras.
        login.findViewById(R.id.login).performClick();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup();
        tap(main.get().findViewById(R.id.main_tab_study));
        return main;
    }

    /** The player, opened by the study tab's "continue" (13800000001 stopped 笔试备考规划 at 1:05); videos last 22:15. */
    private static ActivityController<ZYm3u8PlayerDetailsActivity> continueLesson(MainActivity main) throws Exception {
        // MediaInfo takes a duration and a preparation delay: 1,335,000 ms is 22 min 15 s, and a
        // delay of 0 makes preparation immediate. The provider is static, so later players in the
        // run get the same media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1335000, 0));
        // Continue is tapped only once the header shows the last lesson, which means the study
        // data has arrived.
        TestBackend.await(() -> text(main.getWindow().getDecorView(), R.id.study_class_name).startsWith("上次听到"));
        tap(main.findViewById(R.id.study_agin));
        Intent open = started(main, ZYm3u8PlayerDetailsActivity.class);
        return Robolectric.buildActivity(ZYm3u8PlayerDetailsActivity.class, open).setup();
    }

    /** A page of the player's tabs: 0 lessons, 1 papers. */
    private static View page(Activity player, int index) {
        ViewPager pager = player.findViewById(R.id.m3u8_media_viewpage);
        // The index picks the fragment through the adapter's getItem, and the lists the tests
        // search sit inside that fragment's view.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Gets the toast count before the tap and waits for it to grow, so an older toast is never
     * returned. For example, with 3 shown it waits for a 4th and returns that toast's text.
     */
    private static String toastAfter(View view) throws Exception {
        int shown = ShadowToast.shownToastCount();
        tap(view);
        TestBackend.await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits for the next activity that `from` starts, asserts that it is `screen`, and returns its
     * intent so the test can build that screen.
     */
    private static Intent started(Activity from, Class<? extends Activity> screen) throws Exception {
        TestBackend.await(() -> {
            // Each poll moves main-looper time on by 100 ms, so work the screen posts with a delay
            // (such as a debounced click) gets to run before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        // The peek above leaves the intent queued. Taking it here removes it, so a later call on
        // the same activity sees the following start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Static, so the spacing holds across tests as well. It starts at 0, so the first tap in a run
     * does not wait.
     */
    private static long lastTap;

    /** A tap at least a second after the last one (the lists ignore taps less than a second apart). */
    private static void tap(View view) throws InterruptedException {
        // Sleeps until 1100 ms after the last tap, which is 100 ms past the lists' one-second
        // guard. Last tap at 5000 and now 5400 gives a sleep of 700; now 7000 gives max(0, -900) =
        // 0.
        Thread.sleep(Math.max(0, lastTap + 1100 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        view.performClick();
        // Runs whatever the click posted to the main thread before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows of a recycler view, laid out. */
    private static List<View> rows(RecyclerView list) {
        // Without measure and layout a RecyclerView in a test has no child views. The 8000 px
        // height leaves room for every row of the short lists used here, and only rows that were
        // laid out are returned.
        list.measure(0, 0);
        list.layout(0, 0, 480, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void studyCentreShowsTheLastLessonTheBoughtClassTypesAndOpensALesson() throws Exception {
        MainActivity main = studyTab().get();
        View root = main.getWindow().getDecorView();
        RecyclerView types = main.findViewById(R.id.study_recyc);
        // Waits for rows instead of checking once, because the class types arrive from the backend
        // after the tab opens.
        TestBackend.await(() -> rows(types).size() == 3);
        assertEquals("上次听到：笔试备考规划", text(root, R.id.study_class_name));
        // 种子里上次播到 1 分 5 秒；前一个测试的播放器可能在它停下前再报一次进度（差不到一秒）
        assertTrue(text(root, R.id.study_time), text(root, R.id.study_time).matches("上次学习:00:01:0[45]"));
        assertEquals("小学", text(root, R.id.study_teacher_card));

        // The second row is class type 1012, as the extra checked below shows.
        tap(rows(types).get(1).findViewById(R.id.study_item_rela));
        Intent open = started(main, ZYClassTypeActivity.class);
        // A default of 0 makes a missing extra fail the assertion.
        assertEquals(1012, open.getIntExtra("ClassType", 0));
        ZYClassTypeActivity classType = Robolectric.buildActivity(ZYClassTypeActivity.class, open).setup().get();
        RecyclerView lessons = classType.findViewById(R.id.class_type_recyc);
        TestBackend.await(() -> rows(lessons).size() == 2);
        tap(rows(lessons).get(1).findViewById(R.id.class_type_card));
        Intent play = started(classType, ZYm3u8PlayerDetailsActivity.class);
        assertEquals(10122, play.getIntExtra("lessonId", 0));
        assertEquals("教育基础：教育目的", play.getStringExtra("lessonName"));
    }

    @Test
    public void watchingALessonResumesWhereItStoppedAndReportsWhereItGotTo() throws Exception {
        ActivityController<MainActivity> main = studyTab();
        ActivityController<ZYm3u8PlayerDetailsActivity> player = continueLesson(main.get());
        VideoPlayView video = player.get().findViewById(R.id.view_m3u8_player);
        // 10212 is the lesson the user stopped in, and the player streams its low-quality playlist
        // from the API host.
        assertEquals(AppConstants2.API_URL + "video/10212/low.m3u8", video.getUrl());
        RecyclerView lessons = page(player.get(), 0).findViewById(R.id.course_detail_list);
        TestBackend.await(() -> rows(lessons).size() == 2);
        assertEquals("笔试备考规划", text(rows(lessons).get(1), R.id.course_detail_name));

        // Thirty seconds of looper time play on from the 1:05 resume point, so 65 + 30 gives the
        // 95 s checked next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(95, video.getCurrentPosition() / 1000);
        // Pausing the player is what triggers the progress report. The main screen is then paused
        // and resumed so the study tab loads again and shows 00:01:35, which is 95 s.
        player.pause();
        Thread.sleep(500);
        main.pause().resume();
        TestBackend.await(() -> text(main.get().getWindow().getDecorView(), R.id.study_time).equals("上次学习:00:01:35"));
    }

    @Test
    public void aTrialViewerIsStoppedAfterTenMinutes() throws Exception {
        TestBackend.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1335000, 0));
        // currPosition 599000 ms starts the trial at 9:59, one second before ten minutes.
        Intent trial = new Intent(RuntimeEnvironment.getApplication(), ZYm3u8PlayerDetailsActivity.class)
                .putExtra("IsAllow", 0).putExtra("strVideoPath", "10211").putExtra("lessonId", 10211).putExtra("currPosition", 599000);
        ActivityController<ZYm3u8PlayerDetailsActivity> player = Robolectric.buildActivity(ZYm3u8PlayerDetailsActivity.class, trial).setup();
        VideoPlayView video = player.get().findViewById(R.id.view_m3u8_player);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestBackend.await(() -> !video.isPlaying());
        // Two seconds of looper time take playback from 599 s to 601 s, just past the 600 s limit,
        // where it has stopped.
        assertEquals(601, video.getCurrentPosition() / 1000);
        player.destroy();
        // 离开播放页后，观看时长不再每秒累加
        Object counted = PreferenceUtil.get(player.get(), "PlayTime", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(counted, PreferenceUtil.get(player.get(), "PlayTime", ""));
    }

    @Test
    public void aLessonDownloadsForOfflineAndPlaysFromTheDownloadList() throws Exception {
        // Pretends external storage is mounted before the download is started.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<MainActivity> main = studyTab();
        ZYDownloadService service = Robolectric.setupService(ZYDownloadService.class);
        // Binding the download service in the app now hands back this service's binder, so the
        // download runs inside the test.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ZYDownloadService.class), service.onBind(null));
        // Free-space queries on external storage now see 100000 blocks in total, free and
        // available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        ZYm3u8PlayerDetailsActivity player = continueLesson(main.get()).get();
        TestBackend.await(() -> rows(page(player, 0).findViewById(R.id.course_detail_list)).size() == 2
                && DownloadDao.hasRecord(player, 10212, 0));
        assertEquals("已添加至缓存列表", toastAfter(page(player, 0).findViewById(R.id.kecheng_download_layout)));
        // The download finishes in the background, so the test polls the stored record until it
        // reaches STATUS_FINISHED.
        TestBackend.await(() -> DownloadDao.getRecord(player, 10212).downloadStatus == ChooseClassRecord.STATUS_FINISHED);
        File playlist = new File(DownloadDao.getRecord(player, 10212).localPath);
        // The playlist's folder holds three segments plus the playlist itself. The listing is
        // sorted because File.list gives no fixed order.
        assertEquals(List.of("0.ts", "1.ts", "2.ts", "low.m3u8"), List.of(playlist.getParentFile().list()).stream().sorted().toList());

        ZYDownLoadManagerActivity downloads = Robolectric.buildActivity(ZYDownLoadManagerActivity.class).setup().get();
        ListView classes = downloads.findViewById(R.id.down_list);
        TestBackend.await(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 1);
        // performItemClick bypasses tap, so here the one-second spacing is kept by hand with the
        // sleep below.
        classes.performItemClick(classes.getAdapter().getView(0, null, classes), 0, 0);
        ZYDownDetailManagerActivity detail = Robolectric.buildActivity(ZYDownDetailManagerActivity.class,
                started(downloads, ZYDownDetailManagerActivity.class)).setup().get();
        ListView lessons = detail.findViewById(R.id.avtivity_downdetail_list);
        assertEquals("笔试备考规划", text(lessons.getAdapter().getView(0, null, lessons), R.id.download_detail_name));
        Thread.sleep(1100);
        lessons.performItemClick(lessons.getAdapter().getView(0, null, lessons), 0, 0);
        Intent offline = started(detail, ZYm3u8PlayerDetailsActivity.class);
        // The offline intent marks the lesson as local and points at the downloaded playlist
        // instead of a lesson id path.
        assertEquals(1, offline.getIntExtra("isLocal", 0));
        assertEquals(playlist.getPath(), offline.getStringExtra("strVideoPath"));
    }

    @Test
    public void aLessonsPapersOpenInTheAnswerScreen() throws Exception {
        ZYm3u8PlayerDetailsActivity player = continueLesson(studyTab().get()).get();
        RecyclerView papers = page(player, 1).findViewById(R.id.course_detail_tiku_list);
        TestBackend.await(() -> rows(papers).size() == 1);
        assertEquals("综合素质（小学）智能组卷", text(rows(papers).get(0), R.id.course_totilu_name));
        tap(rows(papers).get(0));
        Intent answer = started(player, ZYDatiActivity.class);
        // Paper 3003 opens with mode 1, taken from the key_kaoshi_moshi extra.
        assertEquals(3003, answer.getIntExtra("key_paper_id", 0));
        assertEquals(1, answer.getIntExtra("key_kaoshi_moshi", 0));
    }

    /** Taps the first shown view under root with this text. */
    private static void tapText(View root, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        // If no view has this text, get(0) throws IndexOutOfBoundsException and the test fails
        // there.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
    }

    /** The courseware photo grid's add button, then the camera; the camera app leaves a photo. */
    private static void addCoursewarePhoto(ZYm3u8PlayerDetailsActivity player, Dialog evaluation) throws Exception {
        GridView photos = evaluation.findViewById(R.id.class_video_question_gridview);
        photos.measure(0, 0);
        // The grid needs a layout before it has a child at position 0, the add cell to click.
        photos.layout(0, 0, 480, 400);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = shadowOf(player).getNextStartedActivityForResult().intent;
        // The camera returns no data, so the photo exists only as this 40×30 JPEG, written to the
        // file name the activity defines under the download directory.
        try (FileOutputStream out = new FileOutputStream(new File(CommonUtils.getDownloadDir(), ZYm3u8PlayerDetailsActivity.EVALUATE_IMAGE_FILE))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK for the camera intent taken above, as though the camera app had
        // returned.
        shadowOf(player).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void aLessonIsEvaluatedFromThePlayersSettingsWithStarsTextAndPhotos() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Grants camera and storage permissions up front so the photo path is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ZYm3u8PlayerDetailsActivity player = continueLesson(studyTab().get()).get();
        tap(player.findViewById(R.id.video_setting_view));
        // The fifth cell of the settings grid is the evaluation entry.
        View evaluate = rows(player.findViewById(R.id.video_center_gridview)).get(4);
        assertEquals("课程评价", text(evaluate, R.id.video_type_text));
        tap(evaluate.findViewById(R.id.video_type_text));
        Dialog evaluation = ShadowDialog.getLatestDialog();
        // Submitting with nothing chosen is refused with a toast, and the dialog stays open for
        // the rest of the test.
        assertEquals("请进行评价!", toastAfter(evaluation.findViewById(R.id.class_submit)));

        // 老师四颗星加评语；课件“剪辑衔接流畅”一颗星，写明问题并拍两张照片
        ListView teacher = evaluation.findViewById(R.id.class_teachers_list);
        // The second teacher row's option is stored as Learning 4, as the first backend row
        // checked below shows.
        teacher.getAdapter().getView(1, null, teacher).findViewById(R.id.hen_manyi_text).performClick();
        ((EditText) evaluation.findViewById(R.id.class_teachers_edtext)).setText("例子贴切，讲得清楚");
        ListView courseware = evaluation.findViewById(R.id.class_video_list);
        // The first courseware row's option is stored as Smooth 1.
        courseware.getAdapter().getView(0, null, courseware).findViewById(R.id.tz_chapng_text).performClick();
        ((EditText) evaluation.findViewById(R.id.class_video_edtext)).setText("第二段画面卡顿");
        addCoursewarePhoto(player, evaluation);
        addCoursewarePhoto(player, evaluation);
        // Submitting closes the dialog, and the toast reports both photos the backend received.
        assertEquals("评价成功，收到2张图片", toastAfter(evaluation.findViewById(R.id.class_submit)));
        assertFalse(evaluation.isShowing());

        // The backend keeps the teacher evaluation first (no images) and the courseware evaluation
        // second (the two photos).
        List<Map<String, Object>> stored = BackendStub.rows("lessonEvaluations");
        assertEquals("teacher|10212|4|例子贴切，讲得清楚|0", stored.get(0).get("Kind") + "|" + stored.get(0).get("LessonId") + "|"
                + stored.get(0).get("Learning") + "|" + stored.get(0).get("Content") + "|" + ((List<?>) stored.get(0).get("Images")).size());
        assertEquals("courseware|10212|1|第二段画面卡顿|2", stored.get(1).get("Kind") + "|" + stored.get(1).get("LessonId") + "|"
                + stored.get(1).get("Smooth") + "|" + stored.get(1).get("Content") + "|" + ((List<?>) stored.get(1).get("Images")).size());
    }

    @Test
    public void aLessonThatIsNotBoughtCannotBeDownloaded() throws Exception {
        TestBackend.start();
        Intent trial = new Intent(RuntimeEnvironment.getApplication(), ZYm3u8PlayerDetailsActivity.class)
                .putExtra("IsAllow", 0).putExtra("strVideoPath", "10111").putExtra("lessonId", 10111);
        ZYm3u8PlayerDetailsActivity player = Robolectric.buildActivity(ZYm3u8PlayerDetailsActivity.class, trial).setup().get();
        assertEquals("请先购买课程", toastAfter(page(player, 0).findViewById(R.id.kecheng_download_layout)));
    }
}
