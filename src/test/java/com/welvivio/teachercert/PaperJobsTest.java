/*
 * Drives the question-bank screens end to end under Robolectric against a local TestBackend. Each
 * test logs in through the login screen, follows the intents that one screen fires by building the
 * next activity from them, and polls with TestBackend.await until backend replies have reached the
 * views. Before every test the backend is restarted and the PaperDataManager singleton is emptied,
 * because several tests read the paper it holds after answering. The helpers at the bottom lay
 * views out at a fixed size so that pagers and lists create their children, find views by their
 * shown text, and read the home tree, the contest rows and the video counters as strings. Timed
 * steps advance the main looper's clock instead of waiting in real time.
 */
package com.welvivio.teachercert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welvivio.teachercert.api.AnswerApiImpl;
import com.welvivio.teachercert.api.ExamAnswerUploadApi;
import com.welvivio.teachercert.api.HomeItemFetcher;
import com.welvivio.teachercert.api.VideoApi;
import com.welvivio.teachercert.data.PaperDataManager;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.activity.MainActivity;
import com.welvivio.teachercert.view.activity.ZYDatiActivity;
import com.welvivio.teachercert.view.activity.ZYDatikaActivity;
import com.welvivio.teachercert.view.activity.ZYKaoDianExerciseExplainActivity;
import com.welvivio.teachercert.view.activity.ZYLoginActivity;
import com.welvivio.teachercert.view.activity.ZYMoKaoDaSaiActivity;
import com.welvivio.teachercert.view.activity.ZYRecordsActivity;
import com.welvivio.teachercert.view.activity.ZYShenTiHourActivity;
import com.welvivio.teachercert.view.activity.ZYShenTiVideoActivity;
import com.welvivio.teachercert.view.activity.ZYSubjectReportActivityNew;
import com.welvivio.teachercert.view.activity.ZYYearTopicActivity;
import com.welvivio.teachercert.view.base.BaseView;
import com.welvivio.teachercert.view.base.PaperListCallback;
import com.welvivio.teachercert.view.bean.ZYBaseHttpBean;
import com.welvivio.teachercert.view.bean.ZYHomeItemBean;
import com.welvivio.teachercert.view.bean.ZYSingleSubmit;
import com.welvivio.teachercert.view.bean.ZYUploadExamAnswersBean;
import com.welvivio.teachercert.view.bean.ZYVideoShenTiBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;
import com.welvivio.teachercert.view.utils.PreferenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Answering in the question bank, from the login screen on. */
@RunWith(RobolectricTestRunner.class)
public class PaperJobsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // The manager is process-wide, so a paper left by an earlier test would otherwise reach
        // later getPaper() assertions, such as the null check after a contest is given up.
        PaperDataManager.getInstance().clear();
    }

    @Test
    public void aKnowledgePointOrThePracticeButtonOpensItsQuestions() throws Exception {
        MainActivity main = logIn();
        // practice(main, 1, 2) expands tree row 1 and opens the knowledge point now shown at row
        // 2; "1/2" means the first of that point's two questions.
        ZYDatiActivity dati = practice(main, 1, 2);
        TestBackend.await(() -> "1/2".equals(text(dati, R.id.dati_progress_textview)));
        assertTrue(texts(page(dati)).contains("[单项选择题]素质教育的根本宗旨是（  ）。"));

        // 考点练习：第一次先看说明页，再练整个科目
        subjectPage(main).findViewById(R.id.tv_kaodian).performClick();
        // The explanation screen, not main, starts the question screen once explain() has tapped
        // its start button, so started() is asked of the returned explain activity. The whole
        // subject gives 12 questions, against 2 for one point.
        ZYDatiActivity all = open(started(explain(main, "kaodian"), ZYDatiActivity.class), ZYDatiActivity.class);
        TestBackend.await(() -> "1/12".equals(text(all, R.id.dati_progress_textview)));
    }

    @Test
    public void aPastPaperShowsItsNoticeAndOpensAsAnExamWithACaseQuestion() throws Exception {
        // pastPaper taps the paper by its exact title in the year list and returns its notice
        // screen, whose labels show the count, the time limit, the scoring and the case-question
        // section.
        ZYShenTiHourActivity notice = pastPaper(logIn(), "2023年上半年综合素质（小学）真题");
        assertEquals("7道", text(notice, R.id.shenti_num));
        assertEquals("120分钟", text(notice, R.id.shenti_time));
        assertEquals("满分27,合格分16分", text(notice, R.id.shenti_standard));
        assertEquals("材料分析题:", text(notice, R.id.tv_sheji));
        assertEquals("共1题，每题14分", text(notice, R.id.shenti_jiaoxue));
        ZYDatiActivity dati = start(notice);
        TestBackend.await(() -> "1/7".equals(text(dati, R.id.dati_progress_textview)));
        ((ViewPager) dati.findViewById(R.id.dati_viewpage)).setCurrentItem(6, false);
        View last = page(dati);
        assertTrue(texts(last).contains("材料：三年级的小明上课常常走神"));
        ((EditText) last.findViewById(R.id.subject_answer_content_view)).setText("教师是学生学习的促进者");
        // The submit button stores the typed text on the question in the paper PaperDataManager
        // holds, so the check reads index 6 from there rather than from the view.
        last.findViewById(R.id.sbject_answer_btn).performClick();
        assertEquals("教师是学生学习的促进者", PaperDataManager.getInstance().getPaper().getQuestions().get(6).getLastAnswer());
    }

    @Test
    public void aSmartPaperPutsTheUsersWrongQuestionsFirst() throws Exception {
        MainActivity main = logIn();
        subjectPage(main).findViewById(R.id.tv_zujuan).performClick();
        // The smart paper goes through the "zujuan" explanation and then opens a notice screen
        // instead of the question screen.
        ZYShenTiHourActivity notice = open(started(explain(main, "zujuan"), ZYShenTiHourActivity.class), ZYShenTiHourActivity.class);
        assertEquals("智能组卷", text(notice, R.id.shenti_type));
        assertEquals("10道", text(notice, R.id.shenti_num));
        ZYDatiActivity dati = start(notice);
        TestBackend.await(() -> "1/10".equals(text(dati, R.id.dati_progress_textview)));
        // 19321112 是本人做错过的题里章节树上最靠前的
        assertTrue(texts(page(dati)).contains("素质教育的重点是培养学生的（  ）。"));
    }

    @Test
    public void aMockContestIsReservedCancelledTakenAgainstTheClockAndGivenUp() throws Exception {
        MainActivity main = logIn();
        subjectPage(main).findViewById(R.id.tv_mokao).performClick();
        ZYMoKaoDaSaiActivity contests = open(started(explain(main, "mokao"), ZYMoKaoDaSaiActivity.class), ZYMoKaoDaSaiActivity.class);
        RecyclerView list = contests.findViewById(R.id.year_recyc);
        // Three rows mean the backend's contest list has arrived; the order checked next is ended,
        // open for entry, open for reservation.
        TestBackend.await(() -> states(list).size() == 3);
        assertEquals(List.of("已结束", "进入考试", "预约考试"), states(list));
        list.getChildAt(2).findViewById(R.id.tv_state1).performClick();
        // Each tap on the third row's button goes to the backend, so the label change to reserved,
        // and back again after the second tap, has to be awaited.
        TestBackend.await(() -> states(list).get(2).equals("已预约"));
        list.getChildAt(2).findViewById(R.id.tv_state1).performClick();
        TestBackend.await(() -> states(list).get(2).equals("预约考试"));

        list.getChildAt(1).findViewById(R.id.tv_state1).performClick();
        // The row whose button reads "进入考试" opens the paper's notice screen before the contest
        // starts.
        ZYShenTiHourActivity notice = open(started(contests, ZYShenTiHourActivity.class), ZYShenTiHourActivity.class);
        ZYDatiActivity dati = start(notice);
        TestBackend.await(() -> "1/6".equals(text(dati, R.id.dati_progress_textview)));
        // A contest counts down from two hours; after idleFor moves the looper clock by 5 s the
        // label has dropped into 1:59:5x, and startsWith leaves the last digit free so that tick
        // alignment does not matter.
        assertEquals("2:00:00", text(dati, R.id.dati_time_textview2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(text(dati, R.id.dati_time_textview2).startsWith("1:59:5"));

        // Back during a contest asks for confirmation; confirming finishes the screen and drops
        // the held paper, which the null check proves.
        dati.findViewById(R.id.top_title_back).performClick();
        assertTrue(texts(dialog()).contains("确定要放弃比赛么？"));
        tapText(dialog(), "确定");
        assertTrue(dati.isFinishing());
        assertNull(PaperDataManager.getInstance().getPaper());
    }

    @Test
    public void answersMoveOnTheCardJumpsTheAnswerShowsAndTheLookIsKept() throws Exception {
        ZYDatiActivity dati = practice(logIn(), 1, 3);
        TestBackend.await(() -> "1/2".equals(text(dati, R.id.dati_progress_textview)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The elapsed-time label counts up, so 3 s of looper time read "00:03".
        assertEquals("00:03", text(dati, R.id.dati_time_textview));

        // Tapping a single-choice option moves straight to the next page, which the progress "2/2"
        // confirms.
        tapText(page(dati), "A");
        assertEquals("2/2", text(dati, R.id.dati_progress_textview));
        // 2 s are spent on question two before the card opens, which gives the second figure
        // checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dati.findViewById(R.id.dati_datika_view).performClick();
        Intent cardIntent = started(dati, ZYDatikaActivity.class);
        ZYDatikaActivity card = open(cardIntent, ZYDatikaActivity.class);
        tapText(card.findViewById(R.id.datika_recyclerview), "1");
        // The card and the question screen are built separately, so the card's result code and
        // intent are handed to dati by hand; the pager then moves to index 0, the question tapped
        // as "1" on the card.
        shadowOf(dati).receiveResult(cardIntent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        assertEquals(0, ((ViewPager) dati.findViewById(R.id.dati_viewpage)).getCurrentItem());
        // 每题的用时记在离开的那一题上
        List<QuestionsBean> questions = PaperDataManager.getInstance().getPaper().getQuestions();
        // Time is booked on the question being left: 3 s on the first before answering it, 2 s on
        // the second before leaving it for the card, giving "3|2".
        assertEquals("3|2", questions.get(0).getYongShiTime() + "|" + questions.get(1).getYongShiTime());

        // Tapping the answer view reveals the right option next to the one chosen.
        page(dati).findViewById(R.id.dati_item_view_answer_view).performClick();
        String shown = texts(page(dati));
        assertTrue(shown, shown.contains("正确答案：B\n你的答案：A"));

        dati.findViewById(R.id.ivMenu).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapText(menu, "日间");
        // Day mode paints the question layout opaque white (0xffffffff).
        assertEquals(0xffffffff, ((ColorDrawable) dati.findViewById(R.id.dati_layout).getBackground()).getColor());
        menu.findViewById(R.id.tvBig).performClick();
        TextView choice = page(dati).findViewById(R.id.item_choice_content_textview);
        // getTextSize() is in pixels, so dividing by scaledDensity gives the size in sp; the
        // big-font choice must give 20 sp, within 0.01.
        assertEquals(20, choice.getTextSize() / choice.getResources().getDisplayMetrics().scaledDensity, 0.01);
        // 再进答题页仍是日间、大字
        assertTrue(UserSettings.getDayOrNight());
        // The default 2 is used only when no value is stored, so reading 3 shows that the big-font
        // tap saved its choice.
        assertEquals(3, PreferenceUtil.get(dati, "fontSize", 2));
    }

    @Test
    public void aSubmittedPaperOpensItsReportAndTheTreeCountsTheAnswered() throws Exception {
        // 有未答题时的交卷提示文字在首版代码里是空串（setSpan 越界），所以这里答完再交卷
        ZYDatiActivity dati = practice(logIn(), 2, 4);
        // Row 2 is the section and row 4 a knowledge point under it, which holds two questions.
        TestBackend.await(() -> "1/2".equals(text(dati, R.id.dati_progress_textview)));
        tapText(page(dati), "C");
        ((ViewPager) dati.findViewById(R.id.dati_viewpage)).setCurrentItem(1);
        tapText(page(dati), "A");
        // Answering the last question starts the card screen by itself, so the test waits for that
        // intent with no tap on the card button.
        Intent cardIntent = started(dati, ZYDatikaActivity.class);
        ZYDatikaActivity card = open(cardIntent, ZYDatikaActivity.class);
        card.findViewById(R.id.datika_commit_answer_btn).performClick();
        shadowOf(dati).receiveResult(cardIntent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        Intent report = started(dati, ZYSubjectReportActivityNew.class);
        // Committing on the card makes the question screen open the report with the new record id,
        // which must be a positive number.
        assertTrue(Integer.parseInt(report.getStringExtra("rid")) > 0);

        // A fresh login rebuilds the home tree, so its done counts now include the two answers
        // just committed.
        MainActivity again = logIn();
        TestBackend.await(() -> tree(again).size() == 5);
        row(again, 2).findViewById(R.id.image_seleter).performClick();
        // Each row is "title done/total" as read by tree(); both answers fall under the first
        // chapter, so its done count and those of the rows below it carry them.
        assertEquals(List.of("第一章 职业理念 6/8", "第一节 教育观 3/4", "第二节 学生观 3/4", "以人为本的学生观 1/2",
                "学生的主体地位 2/2"), tree(again).subList(0, 5));
    }

    @Test
    public void aSavedPaperResumesOnItsPageWithItsAnswersAndRemainingTime() throws Exception {
        MainActivity main = logIn();
        ZYDatiActivity dati = start(pastPaper(main, "2023年下半年综合素质（小学）真题"));
        TestBackend.await(() -> "1/6".equals(text(dati, R.id.dati_progress_textview)));
        // 65 s pass before the first answer, so the used-time label has gone past a minute; both
        // time labels are recorded just before leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        tapText(page(dati), "D");
        String used = text(dati, R.id.dati_time_textview);
        String left = text(dati, R.id.dati_time_textview2);
        dati.findViewById(R.id.top_title_back).performClick();
        // "退出" saves the unfinished paper and closes the screen; the toast confirms the save.
        tapText(dialog(), "退出");
        TestBackend.await(dati::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // 做题记录的历年真题一栏，未完成的卷子继续做
        main.findViewById(R.id.home_statistics).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_home_jilu).performClick();
        ZYRecordsActivity list = open(started(main, ZYRecordsActivity.class), ZYRecordsActivity.class);
        ((SlidingTabLayout) list.findViewById(R.id.tabLayout)).getTitleView(1).performClick();
        TestBackend.await(() -> texts(list.getWindow().getDecorView()).contains("2023年下半年综合素质（小学）真题"));
        tapText(list.getWindow().getDecorView(), "2023年下半年综合素质（小学）真题");
        ZYDatiActivity resumed = open(started(list, ZYDatiActivity.class), ZYDatiActivity.class);
        // The resumed paper reopens on the page after the answered one ("2/6") and brings back the
        // saved time labels and the answer D on question 0.
        TestBackend.await(() -> "2/6".equals(text(resumed, R.id.dati_progress_textview)));
        assertEquals(used, text(resumed, R.id.dati_time_textview));
        assertEquals(left, text(resumed, R.id.dati_time_textview2));
        assertEquals("D", PaperDataManager.getInstance().getPaper().getQuestions().get(0).getLastAnswer());
    }

    @Test
    public void aSubmittedPaperScoresOnlyItsRightAnswers() throws Exception {
        logIn();
        JSONArray answers = new JSONArray();
        // Four single-choice answers, the third left empty, each sent as a JSON object with a
        // fixed time of 10.
        String[][] given = {{"19321111", "D"}, {"19321112", "B"}, {"19321121", ""}, {"19321211", "A"}};
        for (String[] g : given) {
            answers.put(new JSONObject().put("SbjId", g[0]).put("SbjType", 1).put("UserScore", 0).put("Answer", g[1]).put("YongShiTime", 10));
        }
        ZYBaseHttpBean[] reply = new ZYBaseHttpBean[1];
        // showMessage throws, so any error message from the upload fails the test; the reply goes
        // into a one-element array because the anonymous class can only use effectively final
        // locals.
        new ExamAnswerUploadApi().uploadExamAnswers(3001, 0, 40000, answers, 40, 0, 2, 4, new PaperListCallback<>(new BaseView() {
            public void showLoading() { }
            public void hideLoading() { }
            public void showMessage(String msg) { throw new AssertionError(msg); }
            public void onResult(ZYBaseHttpBean bean) { reply[0] = bean; }
            public void onResult(Object key, ZYBaseHttpBean bean) { }
        }));
        TestBackend.await(() -> reply[0] != null);
        ZYUploadExamAnswersBean bean = (ZYUploadExamAnswersBean) reply[0];
        // 单选每题 2 分：答对两题，答错、未答的不得分
        assertEquals("4", bean.getScore());
        // The total equals the four answers sent, empty one included.
        assertEquals("4", bean.getTotalNum());
    }

    @Test
    public void aCheckedAnswerGivesTheRightAnswerAndCountsAsDone() throws Exception {
        logIn();
        // The answer check returns the right answer and its knowledge point; BackendApiTest.call
        // is handed the listener as l.
        ZYSingleSubmit checked = BackendApiTest.call(l -> new AnswerApiImpl().submitAnswer("B", "1", "0", "19322111", "0", l));
        assertEquals("D", checked.getData().get(0).getRightAnswer());
        assertEquals("教育法", checked.getData().get(0).getKaoDianList().get(0).getKaoDianName());
        ZYHomeItemBean tree = BackendApiTest.call(l -> new HomeItemFetcher().loadKaoDianPracticeList("1930", "1932", l));
        // The bean gives only the done count, so the test adds "/4" itself; one checked answer
        // makes the second chapter read 1 of 4.
        assertEquals("第二章 教育法律法规 1/4", tree.getData().get(1).getName() + " " + tree.getData().get(1).getYiZuoSbjCount() + "/4");
    }

    @Test
    public void theNoticeGuideAudioPlaysAndItsVideoIsLikedAndShared() throws Exception {
        String audio = "http://media.exam-audio.example/AppTiKuFengXiangYe/JiaoShiZiGeZheng/JiaoShiZiGeZhengv1/YinPin/zhineng.mp3";
        // The guide audio is registered with ShadowMediaPlayer so it can be prepared: a 60000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(audio)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = logIn();
        subjectPage(main).findViewById(R.id.tv_zujuan).performClick();
        ZYShenTiHourActivity notice = open(started(explain(main, "zujuan"), ZYShenTiHourActivity.class), ZYShenTiHourActivity.class);
        notice.findViewById(R.id.shenti_matter).performClick();
        View guide = dialog();
        guide.findViewById(R.id.zhuyi_item_yinpin).performClick();
        // Idling the looper lets playback start, after which the animated image shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.zhuyi_item_gifImage).getVisibility());
        // 已在播放，再点一下停下
        guide.findViewById(R.id.zhuyi_item_yinpin).performClick();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.zhuyi_item_image).getVisibility());

        guide.findViewById(R.id.zhuyi_item_shipin).performClick();
        Intent videoIntent = started(notice, ZYShenTiVideoActivity.class);
        ZYShenTiVideoActivity video = open(videoIntent, ZYShenTiVideoActivity.class);
        // The video screen loads its counters from the backend, so the starting 87 likes and 21
        // shares are awaited.
        TestBackend.await(() -> "87".equals(text(video, R.id.tv_xin)));
        assertEquals("21", text(video, R.id.tv_share));
        video.findViewById(R.id.tv_xin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        video.findViewById(R.id.tv_share).performClick();
        // Like and share each add one at once on screen.
        assertEquals("88", text(video, R.id.tv_xin));
        assertEquals("22", text(video, R.id.tv_share));
        video.onBackPressed();
        // After back the backend holds 88 likes, a like state of 1 and 22 shares, and a screen
        // rebuilt from the same intent shows the stored 88.
        TestBackend.await(() -> counts(2).equals("88 1 22"));
        ZYShenTiVideoActivity again = open(videoIntent, ZYShenTiVideoActivity.class);
        TestBackend.await(() -> "88".equals(text(again, R.id.tv_xin)));
    }

    // ---- helpers ----

    private static MainActivity logIn() throws Exception {
        // Logs in by typing the test account into the login screen and follows the intent to the
        // home screen.
        ZYLoginActivity login = Robolectric.buildActivity(ZYLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_editext)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_editext)).setText("123456");
        login.findViewById(R.id.login).performClick();
        MainActivity main = open(started(login, MainActivity.class), MainActivity.class);
        // subjectPage is null until the subject pager has items, so this waits until the home data
        // has loaded.
        TestBackend.await(() -> subjectPage(main) != null);
        return main;
    }

    /** Opens a section of the home tree and the practice of one of its knowledge points, by tree rows. */
    private static ZYDatiActivity practice(MainActivity main, int section, int point) throws Exception {
        // Five rows mean the tree has loaded. Row numbers count laid-out rows from the top, so
        // expanding `section` inserts its children below it and `point` is counted after that.
        TestBackend.await(() -> tree(main).size() == 5);
        row(main, section).findViewById(R.id.image_seleter).performClick();
        row(main, point).findViewById(R.id.body).performClick();
        return open(started(main, ZYDatiActivity.class), ZYDatiActivity.class);
    }

    /** The notice of a past paper, picked from the list after the one-off explanation; the newest paper comes first. */
    private static ZYShenTiHourActivity pastPaper(MainActivity main, String name) throws Exception {
        subjectPage(main).findViewById(R.id.tv_zhenti).performClick();
        ZYYearTopicActivity years = open(started(explain(main, "zhenti"), ZYYearTopicActivity.class), ZYYearTopicActivity.class);
        View list = years.findViewById(R.id.year_recyc);
        // The exact list, newest first, is awaited; the trailing newline comes from texts().
        TestBackend.await(() -> texts(list).equals("2023年下半年综合素质（小学）真题\n2023年上半年综合素质（小学）真题\n"));
        tapText(list, name);
        return open(started(years, ZYShenTiHourActivity.class), ZYShenTiHourActivity.class);
    }

    /** Starts answering from a paper's notice. */
    private static ZYDatiActivity start(ZYShenTiHourActivity notice) throws Exception {
        tapThrottled(notice.findViewById(R.id.shenti_but));
        return open(started(notice, ZYDatiActivity.class), ZYDatiActivity.class);
    }

    /** The one-off explanation page of a mode, whose start button leads on. */
    private static Activity explain(Activity from, String mode) throws Exception {
        Intent intent = started(from, ZYKaoDianExerciseExplainActivity.class);
        assertEquals(mode, intent.getStringExtra("name"));
        Activity explain = open(intent, ZYKaoDianExerciseExplainActivity.class);
        tapThrottled(explain.findViewById(R.id.kaodian_but));
        return explain;
    }

    /** A tap on a button that lets one tap a second through (by the wall clock). */
    private static void tapThrottled(View button) throws InterruptedException {
        // A real sleep, not a looper advance, because idleFor moves only Robolectric's clock; each
        // call costs a second of test time.
        Thread.sleep(1000);
        button.performClick();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // setup() runs the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent started(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        // Waits for the next started intent, then takes it with getNext so that a later call on
        // the same activity sees the one after it, and checks its target class.
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails here if the newest dialog has been dismissed.
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** Lays the view out and returns every text shown in it, one per line. */
    private static String texts(View root) {
        // Lays out first so that lazily created children exist before their texts are read.
        layOut(root);
        StringBuilder b = new StringBuilder();
        collect(root, b);
        return b.toString();
    }

    private static void layOut(View root) {
        // An exact 480 x 4000 px area, tall enough for every row these tests expect to be laid
        // out.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }

    private static void collect(View v, StringBuilder b) {
        // A hidden view hides its subtree; empty texts are skipped so they add no blank lines.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** Taps the shown text: the nearest view around it that takes clicks. */
    private static void tapText(View root, String text) {
        layOut(root);
        // Depth-first, so the first visible TextView with exactly this text wins when it appears
        // twice.
        View v = find(root, text);
        assertTrue("no " + text, v != null);
        // Option letters and titles often have no listener of their own, so the climb goes up to
        // the row or button that has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs work the click posted to the main looper before the test reads its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The question page on show. */
    private static View page(ZYDatiActivity dati) {
        ViewPager pager = dati.findViewById(R.id.dati_viewpage);
        layOut(pager);
        // Each question page is tagged "QuestionPagerAdapter" plus its position; laying the pager
        // out first makes it create the current page.
        return pager.findViewWithTag("QuestionPagerAdapter" + pager.getCurrentItem());
    }

    /** The subject page on show in the home tab. */
    private static View subjectPage(Activity main) {
        ViewPager pager = main.findViewById(R.id.vpMs);
        // Null while the subjects have not arrived, which lets the awaits poll this.
        if (pager.getAdapter() == null || pager.getAdapter().getCount() == 0) {
            return null;
        }
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static View row(Activity main, int i) {
        RecyclerView list = subjectPage(main).findViewById(R.id.main_list);
        layOut(list);
        // getChildAt indexes laid-out children, which match tree positions only while the list is
        // scrolled to the top.
        return list.getChildAt(i);
    }

    /** The rows of the chapter tree on show, each as "title done/count". */
    private static List<String> tree(Activity main) {
        List<String> rows = new ArrayList<>();
        if (subjectPage(main) == null) {
            return rows;
        }
        // Returns an empty list before the subject page exists, so size checks inside awaits
        // simply keep polling.
        RecyclerView list = subjectPage(main).findViewById(R.id.main_list);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            rows.add(((TextView) r.findViewById(R.id.tv_title)).getText() + " "
                    + ((TextView) r.findViewById(R.id.item_zhangjie_progress_textview)).getText());
        }
        return rows;
    }

    /** The buttons of the mock-contest rows. */
    private static List<String> states(RecyclerView list) {
        layOut(list);
        List<String> states = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads the button text of each laid-out row, in order.
            states.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_state1)).getText().toString());
        }
        return states;
    }

    /** A guide video's likes, whether this user likes it, and its shares, as the backend keeps them. */
    private static String counts(int typeId) {
        try {
            // Asks the backend directly, so the check reflects what was stored and not what the
            // screen shows.
            ZYVideoShenTiBean bean = BackendApiTest.call(l -> new VideoApi().getVideoCount(typeId, l));
            ZYVideoShenTiBean.ResultDataBean d = bean.getResultData().get(0);
            return d.getDianZanShu() + " " + d.getDianZanState() + " " + d.getZhuanFaCount();
        } catch (InterruptedException e) {
            // counts() runs inside an await condition, so the checked exception is rethrown
            // unchecked.
            throw new AssertionError(e);
        }
    }
}
