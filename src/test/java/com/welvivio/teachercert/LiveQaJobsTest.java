/*
 * Tests live classes, open classes, lesson Q&A and casting to a TV against TestBackend and the
 * BackendStub tables. Each test logs in through the login screen (logIn also starts the backend)
 * and reaches the screen under test by tapping through the study tab. Each next activity is built
 * from the intent the previous one started. Lists are read by forcing a layout and turning rows
 * into strings, and waits go through TestBackend.await. With no live or TV service in reach, the
 * tests check the app's failure paths (toasts, error state), and some tests call the api classes
 * directly through the answer helper.
 */
package com.welvivio.teachercert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bokecc.livemodule.cclive.ZYCCLiveLoginActivity;
import com.welvivio.teachercert.api.LiveApi;
import com.welvivio.teachercert.api.QuestionOnlineApiImpl;
import com.welvivio.teachercert.api.QuestionSubmitApi;
import com.welvivio.teachercert.view.activity.MainActivity;
import com.welvivio.teachercert.view.activity.ZYLelinkActivity;
import com.welvivio.teachercert.view.activity.ZYLoginActivity;
import com.welvivio.teachercert.view.activity.ZYOpenClassActivity;
import com.welvivio.teachercert.view.activity.ZYSeedingActivity;
import com.welvivio.teachercert.view.activity.ZYZhiBoCalendarActivity;
import com.welvivio.teachercert.view.activity.ZYm3u8PlayerDetailsActivity;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterListBeen;
import com.welvivio.teachercert.view.bean.ZYZhiBoApplyBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoPeopleNumBean;
import com.welvivio.teachercert.view.customview.MultipleStatusView;
import com.welvivio.teachercert.view.customview.RatingDialog;
import com.welvivio.teachercert.view.fragment.QuestionAnsterAskFragment;
import com.welvivio.teachercert.view.fragment.QuestionAnsterFragment;
import com.welvivio.teachercert.view.fragment.ZYCourseDetailFragment;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import backend.BackendStub;

/** Live classes, lesson Q&A and casting to a TV; no live server or TV can be had here. */
@RunWith(RobolectricTestRunner.class)
public class LiveQaJobsTest {

    private static MainActivity logIn(String phone) throws Exception {
        // Starting the backend here means every test that logs in begins from the backend's start
        // state, as given by TestBackend.start.
        TestBackend.start();
        ZYLoginActivity login = Robolectric.buildActivity(ZYLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_editext)).setText(phone);
        ((EditText) login.findViewById(R.id.password_editext)).setText("123456");
        login.findViewById(R.id.login).performClick();
        return Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup().get();
    }

    private static Intent started(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        // Waits for the next started activity, since most taps start it only after a request
        // answers, and fails if it is a different screen.
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) throws InterruptedException {
        // Builds and sets up the started screen, returning the controller so callers can pause and
        // resume it.
        return Robolectric.buildActivity(screen, started(from, screen)).setup();
    }

    /** The study tab's live-calendar or open-class entry. */
    private static <T extends Activity> ActivityController<T> fromStudyTab(int entry, Class<T> screen) throws Exception {
        return fromStudyTab("13800000001", entry, screen);
    }

    private static <T extends Activity> ActivityController<T> fromStudyTab(String phone, int entry, Class<T> screen) throws Exception {
        MainActivity main = logIn(phone);
        // The entry views live under the study tab, so that tab is tapped first.
        main.findViewById(R.id.main_tab_study).performClick();
        main.findViewById(entry).performClick();
        return open(main, screen);
    }

    /** A list laid out tall enough to show all its rows. */
    private static RecyclerView laidOut(View list) {
        list.measure(0, 0);
        // An 8000 px tall layout makes the RecyclerView create a child for every row of these
        // short lists; without a layout it has no children.
        list.layout(0, 0, 480, 8000);
        return (RecyclerView) list;
    }

    /** Each row of a live list as "name|button|count". */
    private static List<String> rows(Activity screen, int list, int name, int button, int count) {
        RecyclerView recycler = laidOut(screen.findViewById(list));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // A count id of 0 leaves the third column out, so open-class rows read "name|button"
            // while calendar rows read "name|button|count".
            rows.add(text(row, name) + "|" + text(row, button) + (count == 0 ? "" : "|" + text(row, count)));
        }
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> calendar(Activity screen) {
        return rows(screen, R.id.calendar_recyc, R.id.zhibo_calendar_name, R.id.zhibo_calendar_btName, R.id.zhibo_calendar_num);
    }

    private static void tapRow(Activity screen, int list, int row, int button) {
        laidOut(screen.findViewById(list)).getChildAt(row).findViewById(button).performClick();
    }

    private static String toastAfter(Runnable action) throws InterruptedException {
        // Records the toast count before the action, so only a new toast ends the wait and an
        // older one is not returned.
        int shown = ShadowToast.shownToastCount();
        action.run();
        TestBackend.await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void liveCalendarReservesCancelsCountsDownAndEntersALiveRoom() throws Exception {
        ActivityController<ZYZhiBoCalendarActivity> calendar = fromStudyTab(R.id.study_zhibo, ZYZhiBoCalendarActivity.class);
        ZYZhiBoCalendarActivity cal = calendar.get();
        // The calendar is expected to hold six classes once loaded.
        TestBackend.await(() -> calendar(cal).size() == 6);
        List<String> rows = calendar(cal);
        assertTrue(rows.get(0), rows.get(0).startsWith("教育法律法规：教育法|看回放|"));
        assertEquals("教育知识与能力：教育心理学串讲|直播中|126人观看", rows.get(1));
        assertEquals("综合素质：职业理念专题|直播中|58人观看", rows.get(2));
        // Row 3 shows a countdown instead of a button; time moves between loading and reading, so
        // both 00:29 and 00:30 minutes are accepted.
        assertTrue(rows.get(3), rows.get(3).matches("教学设计：小学语文说课\\|00:(29|30):\\d\\d\\|34人报名"));
        assertEquals("面试：结构化答题技巧|预约直播|21人报名", rows.get(4));
        assertEquals("笔试冲刺：材料分析题|已预约|41人报名", rows.get(5));

        // Reserving row 4 flips its button to 已预约 and raises its count from 21 to 22; cancelling
        // row 5 lowers 41 to 40.
        tapRow(cal, R.id.calendar_recyc, 4, R.id.zhibo_calendar_linear);
        TestBackend.await(() -> calendar(cal).get(4).equals("面试：结构化答题技巧|已预约|22人报名"));
        tapRow(cal, R.id.calendar_recyc, 5, R.id.zhibo_calendar_linear);
        TestBackend.await(() -> calendar(cal).get(5).equals("笔试冲刺：材料分析题|预约直播|40人报名"));
        // 重新载入后，倒计时只走在 503 那一行
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows = calendar(cal);
        assertTrue(rows.get(0), rows.get(0).startsWith("教育法律法规：教育法|看回放|"));
        assertTrue(rows.get(3), rows.get(3).matches("教学设计：小学语文说课\\|00:(29|30):\\d\\d\\|34人报名"));
        assertEquals("面试：结构化答题技巧|已预约|22人报名", rows.get(4));

        // 进入 CC 直播：先记人数，再登录直播间；这里没有直播服务器，登录失败
        tapRow(cal, R.id.calendar_recyc, 1, R.id.zhibo_calendar_linear);
        Intent cc = started(cal, ZYCCLiveLoginActivity.class);
        // The CC live room URL comes through as the "ZhiBoUrl" extra.
        assertEquals("https://view.csslcloud.net/api/view/index?roomid=8A2C1F0B3D&userid=6E0F4D2A1C", cc.getStringExtra("ZhiBoUrl"));
        // With no live server the CC login screen reports 无法连接直播服务器 in a toast during setup.
        assertEquals("无法连接直播服务器", toastAfter(() -> Robolectric.buildActivity(ZYCCLiveLoginActivity.class, cc).setup()));
        calendar.pause().resume();
        // Entering the live class counts a viewer, so after a pause and resume the reloaded row 1
        // reads 127 instead of 126.
        TestBackend.await(() -> calendar(cal).size() == 6 && calendar(cal).get(1).endsWith("|127人观看"));
    }

    @Test
    public void exclusiveClassesShowOnlyToTheirPackagesBuyersAndTheirReplayListsItsClassLessons() throws Exception {
        ZYZhiBoCalendarActivity none = fromStudyTab("13800000002", R.id.study_zhibo, ZYZhiBoCalendarActivity.class).get();
        // Account 13800000002 gets the no-data view and no rows, unlike account 13800000001.
        TestBackend.await(() -> none.findViewById(R.id.open_class_noData).getVisibility() == View.VISIBLE);
        assertEquals(0, calendar(none).size());

        ZYZhiBoCalendarActivity cal = fromStudyTab(R.id.study_zhibo, ZYZhiBoCalendarActivity.class).get();
        TestBackend.await(() -> calendar(cal).size() == 6);
        View lessons = replayLessons(cal, R.id.calendar_recyc, R.id.zhibo_calendar_linear, 10113);
        // (?s) lets . cross the newlines that texts puts between views, so the three lesson titles
        // need only appear in this order.
        TestBackend.await(() -> texts(lessons).matches("(?s).*职业理念：教育观.*职业理念：学生观.*教育法律法规：教育法.*"));
    }

    /** The lesson tab of the player that the first row's replay opens on this lesson. */
    private static View replayLessons(Activity screen, int list, int button, int lessonId) throws Exception {
        // Always taps row 0, whose replay opens the m3u8 player; the expected lessonId extra is
        // checked before the lesson tab is read.
        tapRow(screen, list, 0, button);
        ZYm3u8PlayerDetailsActivity player = open(screen, ZYm3u8PlayerDetailsActivity.class).get();
        assertEquals(lessonId, player.getIntent().getIntExtra("lessonId", 0));
        return tab(player, ZYCourseDetailFragment.class).getView();
    }

    /** The player's tab that this fragment class shows. */
    private static <T extends Fragment> T tab(ZYm3u8PlayerDetailsActivity player, Class<T> page) {
        // Returns the first fragment of the given class in the player's fragment manager, or fails
        // the test with AssertionError if none is attached.
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return page.cast(f);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static List<String> openClasses(Activity screen) {
        return rows(screen, R.id.open_class_recyc, R.id.open_class_name, R.id.open_class_btName, 0);
    }

    @Test
    public void openClassesReserveAndCancelFromTheirButtonAndAGenseeRoomReportsNoServer() throws Exception {
        ZYOpenClassActivity open = fromStudyTab(R.id.study_gongkai, ZYOpenClassActivity.class).get();
        TestBackend.await(() -> openClasses(open).size() == 4);
        assertEquals("教资考试全攻略公开课|直播中", openClasses(open).get(1));
        // The open-class countdown accepts 44 or 45 minutes for the same reason as the calendar's.
        assertTrue(openClasses(open).get(2), openClasses(open).get(2).matches("小学教资备考规划\\|00:4[45]:\\d\\d"));
        assertEquals("普通话水平测试要点|预约直播", openClasses(open).get(3));
        // Tapping the card of a not-yet-started class toggles its reservation; two taps reserve
        // and then cancel.
        tapRow(open, R.id.open_class_recyc, 3, R.id.open_class_cardVew);
        TestBackend.await(() -> openClasses(open).get(3).equals("普通话水平测试要点|已预约"));
        tapRow(open, R.id.open_class_recyc, 3, R.id.open_class_cardVew);
        TestBackend.await(() -> openClasses(open).get(3).equals("普通话水平测试要点|预约直播"));

        // Gensee 直播间：这里没有直播服务器，加入时报连接失败
        tapRow(open, R.id.open_class_recyc, 1, R.id.open_class_cardVew);
        Intent gensee = started(open, ZYSeedingActivity.class);
        // The Gensee room parameters arrive as four separate extras, joined here to be checked in
        // one assertion.
        assertEquals("teachercert.gensee.com|70230601|601601|training", gensee.getStringExtra("Domain") + "|"
                + gensee.getStringExtra("Num") + "|" + gensee.getStringExtra("Code") + "|" + gensee.getStringExtra("ServiceType"));
        // Without a Gensee server, joining during setup ends in the 连接失败 toast.
        assertEquals("连接失败", toastAfter(() -> Robolectric.buildActivity(ZYSeedingActivity.class, gensee).setup()));

        // 公开课回放放的是免费入门课的一课，课时页列出它所在班级的课
        View lessons = replayLessons(open, R.id.open_class_recyc, R.id.open_class_cardVew, 10212);
        TestBackend.await(() -> texts(lessons).matches("(?s).*小学教资考试介绍.*笔试备考规划.*"));
    }

    /** The replay of an open class, opened in the lesson player with its 答疑 tab on show. */
    private static QuestionAnsterFragment qaTab() throws Exception {
        ZYOpenClassActivity open = fromStudyTab(R.id.study_gongkai, ZYOpenClassActivity.class).get();
        TestBackend.await(() -> openClasses(open).size() == 4);
        // Row 0 of the open-class list is the replay, which opens the player on lesson 10212.
        tapRow(open, R.id.open_class_recyc, 0, R.id.open_class_cardVew);
        ZYm3u8PlayerDetailsActivity player = open(open, ZYm3u8PlayerDetailsActivity.class).get();
        ((TabLayout) player.findViewById(R.id.m3u8_media_indicator)).getTabAt(2).select();
        return tab(player, QuestionAnsterFragment.class);
    }

    /** Every shown text under a list, its rows laid out first. */
    private static String texts(View view) {
        // Hidden or gone views contribute nothing, so text in collapsed panels does not match.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof RecyclerView) {
            // Lists are laid out first so their rows exist as children and their texts are
            // included.
            laidOut(view);
        }
        if (view instanceof TextView) {
            // A TextView ends the recursion with its text and a newline separator.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                b.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** The first shown view with this id (or this text) under root. */
    private static View find(View root, int id, String text) {
        // Hidden subtrees are skipped, so only a shown view can be returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof RecyclerView) {
            laidOut(root);
        }
        // An id of 0 disables matching by id and a null text disables matching by text; with both
        // given, either one matches.
        if ((id != 0 && root.getId() == id) || (text != null && root instanceof TextView && ((TextView) root).getText().toString().equals(text))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first search: returns the first match in child order.
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> record(String table, String key, String value) {
        // Scans the backend stub table's rows and returns the first whose column, turned to a
        // string, equals value; numbers and strings both compare by text. Returns null when none
        // matches.
        for (Map<String, Object> row : BackendStub.rows(table)) {
            if (value.equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void lessonQaBotAnswersFromPastQuestionsAndTakesAVote() throws Exception {
        QuestionAnsterFragment qa = qaTab();
        // This prompt shows once the Q&A tab has loaded.
        TestBackend.await(() -> texts(qa.getView()).contains("没找到答案？可以直接问老师"));
        ((EditText) qa.getView().findViewById(R.id.edit_ques_ans)).setText("小学笔试考几科");
        qa.getView().findViewById(R.id.bt_ques_ans).performClick();
        // The bot answers the typed question with a similar past question, 教师资格证笔试考几科？.
        TestBackend.await(() -> texts(qa.getView()).contains("教师资格证笔试考几科？"));

        // 点相关问题：显示当时学员的提问和老师的回答
        View related = find(qa.getView(), 0, "教师资格证笔试考几科？");
        // Climbs from the matched text to the row that is a direct child of the list, since the
        // click listener is on the row.
        while (!(related.getParent() instanceof RecyclerView)) {
            related = (View) related.getParent();
        }
        related.performClick();
        TestBackend.await(() -> texts(qa.getView()).contains("小学笔试考两科：《综合素质》和《教育教学知识与能力》；中学笔试考三科，多一门学科知识与教学能力。"));
        // Votes the shown answer useful; the backend's qaRecords row with App_TypeId 3 must then
        // hold App_YouYongWuYong "1".
        find(qa.getView(), R.id.tv_qa_a_y, null).performClick();
        TestBackend.await(() -> "1".equals(record("qaRecords", "App_TypeId", "3").get("App_YouYongWuYong")));
    }

    @Test
    public void askingATeacherWithAPhotoShowsInMyQuestionsWhereTheTeachersAnswerIsRated() throws Exception {
        QuestionAnsterFragment qa = qaTab();
        TestBackend.await(() -> texts(qa.getView()).contains("没找到答案？可以直接问老师"));
        ((EditText) qa.getView().findViewById(R.id.edit_ques_ans)).setText("受教育权写在哪一条");
        qa.getView().findViewById(R.id.bt_ques_ans).performClick();
        // No past question matches this one, so the bot suggests asking a teacher, and its
        // ask-teacher view opens the ask fragment.
        TestBackend.await(() -> texts(qa.getView()).contains("没有找到相关的答疑，可以点“问老师”直接向老师提问。"));
        find(qa.getView(), R.id.tv_qa_robot_d, null).performClick();
        // Runs the pending fragment transaction so the ask fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        QuestionAnsterAskFragment ask = (QuestionAnsterAskFragment) qa.getChildFragmentManager().findFragmentByTag("QuestionAnsterAskFragment");
        // 相机拍下的照片
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Writes a 40x30 JPEG named question.jpg into the download directory for the ask
        // fragment's camera result to pick up.
        try (FileOutputStream out = new FileOutputStream(new File(CommonUtils.getDownloadDir(), "question.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers a camera result with request code 3 and RESULT_OK, as after a photo; no data
        // intent is passed.
        ask.onActivityResult(3, Activity.RESULT_OK, null);
        // 拍第二张再删掉，提交的仍只有一张
        ask.onActivityResult(3, Activity.RESULT_OK, null);
        // After two photos, deleting the first leaves one, so the submitted record below has
        // exactly 1 image.
        laidOut(ask.getView().findViewById(R.id.recy_qa_ask_img)).getChildAt(0).findViewById(R.id.iv_qa_ask_recy_delete).performClick();
        ((EditText) ask.getView().findViewById(R.id.et_sendmessage)).setText("受教育权写在教育法哪一条？");
        ask.getView().findViewById(R.id.btn_send).performClick();
        // Submission ends in an alert dialog whose message confirms the question was sent.
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().equals("问题已提交，老师会尽快回复"));
        Map<String, Object> asked = record("qaTeacherQuestions", "Content", "受教育权写在教育法哪一条？");
        // The stored question keeps the player's lesson 10212 and one image.
        assertEquals("10212|1", asked.get("LessonId") + "|" + ((List<?>) asked.get("Images")).size());

        // 我的提问：新的在前；展开老师的回答并评四颗星
        qa.getView().findViewById(R.id.tv_qa_top).performClick();
        // Runs the pending transaction that shows the my-questions fragment.
        shadowOf(Looper.getMainLooper()).idle();
        View my = qa.getChildFragmentManager().findFragmentByTag("QuestionAnsterMyFragment").getView();
        // The new question sorts first, above the older one already answered.
        TestBackend.await(() -> texts(my).matches("(?s).*受教育权写在教育法哪一条？.*教育观和学生观的题在考试里怎么区分？.*"));
        // With the new question at row 0, the older answered question is row 1; tapping its button
        // shows the teacher's answer text.
        laidOut(my.findViewById(R.id.recy_qa_my)).getChildAt(1).findViewById(R.id.btn_qa_my_sure).performClick();
        TestBackend.await(() -> texts(my).contains("看材料的主体"));
        laidOut(my.findViewById(R.id.recy_qa_my)).getChildAt(2).findViewById(R.id.btn_qa_my_cancel).performClick();
        // The third row's button opens a RatingDialog; four stars and confirm store Star "4" on
        // the first Thread entry of question 8001.
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        rating.onRatingChanged(4, 4);
        rating.findViewById(R.id.tv_dialog_eval_sure).performClick();
        TestBackend.await(() -> "4".equals(((Map<?, ?>) ((List<?>) record("qaTeacherQuestions", "QuestionId", "8001").get("Thread")).get(0)).get("Star")));
    }

    @Test
    public void castingFromThePlayerSearchesForTvsAndFindsNone() throws Exception {
        ZYOpenClassActivity open = fromStudyTab(R.id.study_gongkai, ZYOpenClassActivity.class).get();
        TestBackend.await(() -> openClasses(open).size() == 4);
        tapRow(open, R.id.open_class_recyc, 0, R.id.open_class_cardVew);
        // 用户已允许投屏要的权限
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ZYm3u8PlayerDetailsActivity player = open(open, ZYm3u8PlayerDetailsActivity.class).get();
        View searching = player.findViewById(R.id.video_lelink_img);
        player.findViewById(R.id.video_toupin).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_lelink_layout).getVisibility());
        // The search indicator hides once the search ends with nothing found.
        TestBackend.await(() -> searching.getVisibility() == View.GONE);

        // 投屏设备页（播放页的投屏消息打开它）：搜索结束，没有设备
        Intent cast = new Intent(player, ZYLelinkActivity.class).putExtra("url", "http://127.0.0.1/video/10111/index.m3u8");
        MultipleStatusView devices = Robolectric.buildActivity(ZYLelinkActivity.class, cast).setup().get().findViewById(R.id.multiply_lelink);
        // With no TV found, the device screen ends in its error state.
        TestBackend.await(() -> devices.getViewStatus() == MultipleStatusView.STATUS_ERROR);
    }

    /** Runs one api call and waits for its answer. */
    private static <T> T answer(Consumer<Listener<T>> call) throws InterruptedException {
        List<T> got = new ArrayList<>();
        // Passes a listener that stores the first result and turns any error into a test failure.
        call.accept(new Listener<T>() {
            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onResult(T result) {
                got.add(result);
            }
        });
        // Waits until a result arrives and returns the first one.
        TestBackend.await(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void onlyClassesNotYetStartedAreReservedAndOnlyLiveOnesCountViewers() throws Exception {
        // Called only for its side effects, a started backend and a logged-in user, so the api
        // calls are made as this user.
        logIn("13800000001");
        LiveApi live = new LiveApi();
        // Class 501 has already started, so reserving it is refused with that message.
        ZYZhiBoApplyBean started = answer(l -> live.reserveLive(501, l));
        assertEquals("false|直播已开始，无需预约", started.getResult() + "|" + started.getMessage());
        // Class 505 was already reserved by this user, so a second reservation is refused.
        ZYZhiBoApplyBean twice = answer(l -> live.reserveLive(505, l));
        assertEquals("false|您已预约过这节直播课", twice.getResult() + "|" + twice.getMessage());
        // Class 504 is not live, so its viewer count call returns "false"; the live class 502
        // returns "true".
        assertEquals("false", answer((Listener<ZYZhiBoPeopleNumBean> l) -> live.getLivePeopleCount(504, l)).getResult());
        assertEquals("true", answer((Listener<ZYZhiBoPeopleNumBean> l) -> live.getLivePeopleCount(502, l)).getResult());
    }

    @Test
    public void followUpsWaitForTheTeachersAnswerAndAnAnswerIsRatedOnce() throws Exception {
        logIn("13800000001");
        // Submits a fresh question with no images for lesson 10212; its new question id is used
        // below.
        ZYQuestionAnsterBeen asked = answer(l -> new QuestionSubmitApi().submitDirectQuestion(new ArrayList<>(), "教师法规定了哪些义务？",
                "10212", "1021", "6", "笔试备考规划", "2.0.7", l));
        QuestionOnlineApiImpl online = new QuestionOnlineApiImpl();
        // A follow-up on the fresh, unanswered question is refused; on question 8001, which has an
        // answer, it is accepted.
        ZYQuestionAnsterBeen early = answer(l -> online.submitQuestionWithImages(new ArrayList<>(), "还有吗？", asked.getApp_QuestionId(), "2.0.7", l));
        assertEquals("false|老师还没有回答，暂不能追问", early.getResult() + "|" + early.getErrMsg());
        assertEquals("true", answer((Listener<ZYQuestionAnsterBeen> l) -> online.submitQuestionWithImages(new ArrayList<>(), "能举个例子吗？", "8001", "2.0.7", l)).getResult());
        ZYQuestionAnsterListBeen mine = answer(l -> online.loadAnswerList("10212", l));
        // Row 1 of this user's answer list shows one follow-up, the one just sent on 8001.
        assertEquals("1", mine.getData().get(1).getApp_ZhuiWenCount());

        // Answer "8001-1" can be rated once: the 5-star rating succeeds and a later 3-star one
        // returns "false".
        assertEquals("true", answer((Listener<ZYQuestionAnsterBeen> l) -> online.rateAnswerStar("8001-1", "5", l)).getResult());
        assertEquals("false", answer((Listener<ZYQuestionAnsterBeen> l) -> online.rateAnswerStar("8001-1", "3", l)).getResult());
    }
}
