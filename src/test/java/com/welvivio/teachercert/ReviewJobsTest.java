/*
 * Follows the screens a user reaches after answering: the subject report and its analysis, the
 * answer card, sharing, and the collection, wrong-question, records and study-report screens
 * opened from the home statistics sheet. There is no @Before; logIn restarts TestBackend and
 * clears PaperDataManager itself, so every test calls it first. The backend holds earlier papers,
 * collections and wrong answers for the test user, dated relative to today, which is why rows are
 * compared with LocalDate.now() and its minusDays values. Navigation helpers take the next intent
 * an activity started and build its target from it. tab() and rows() read a tab's list once the
 * backend reply has filled it, and shares end on the failure toast because no share client is
 * present.
 */
package com.welvivio.teachercert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvivio.teachercert.api.AnswerApiImpl;
import com.welvivio.teachercert.api.ExamAnswerUploadApi;
import com.welvivio.teachercert.api.MyErrorApi;
import com.welvivio.teachercert.api.SubjectReportApi;
import com.welvivio.teachercert.data.PaperDataManager;
import com.welvivio.teachercert.view.activity.MainActivity;
import com.welvivio.teachercert.view.activity.ZYCollectionActivity;
import com.welvivio.teachercert.view.activity.ZYDatiActivity;
import com.welvivio.teachercert.view.activity.ZYDatikaActivity;
import com.welvivio.teachercert.view.activity.ZYErrorSubjectActivity;
import com.welvivio.teachercert.view.activity.ZYLoginActivity;
import com.welvivio.teachercert.view.activity.ZYRecordsActivity;
import com.welvivio.teachercert.view.activity.ZYStudyReportActivity;
import com.welvivio.teachercert.view.activity.ZYSubjectReportActivityNew;
import com.welvivio.teachercert.view.bean.ZYMyErrorBean;
import com.welvivio.teachercert.view.base.BaseView;
import com.welvivio.teachercert.view.base.PaperListCallback;
import com.welvivio.teachercert.view.bean.ZYBaseHttpBean;
import com.welvivio.teachercert.view.bean.ZYSingleSubmit;
import com.welvivio.teachercert.view.bean.ZYSubjecReportNewtBean;
import com.welvivio.teachercert.view.bean.ZYUploadExamAnswersBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** After answering: report, question collect/report/share, wrong-question book, collection, records, study report. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {

    private static MainActivity logIn() throws Exception {
        TestBackend.start();
        // a fresh process holds no paper from an earlier test
        PaperDataManager.getInstance().clear();
        ZYLoginActivity login = Robolectric.buildActivity(ZYLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_editext)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_editext)).setText("123456");
        login.findViewById(R.id.login).performClick();
        // open() takes the intent the login click started and builds the home screen from it.
        MainActivity main = open(login, MainActivity.class);
        ViewPager subjects = main.findViewById(R.id.vpMs);
        // Two subject pages mean the home data has loaded.
        TestBackend.await(() -> subjects.getAdapter() != null && subjects.getAdapter().getCount() == 2);
        return main;
    }

    private static Intent started(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) throws InterruptedException {
        // Combines started() and setup(), so each call consumes one started intent of `from`.
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** Opens a screen from the home tab's bottom sheet (统计 button). */
    private static <T extends Activity> T fromSheet(MainActivity main, int entry, Class<T> screen) throws Exception {
        // The statistics button shows a bottom-sheet dialog; the entry id picks which screen it
        // starts.
        main.findViewById(R.id.home_statistics).performClick();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        return open(main, screen);
    }

    /** The page of tab i, once its list has n rows. */
    private static View tab(FragmentActivity screen, int i, int n) throws InterruptedException {
        ViewPager pager = screen.findViewById(R.id.error_subject_viewpager);
        // The tabbed screens share this pager id; selecting the tab first gives its fragment a
        // view, so it can load its list.
        pager.setCurrentItem(i);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        // an empty list shows the empty view once the answer is in
        TestBackend.await(() -> page.getView() != null && (n == 0
                ? page.getView().findViewById(R.id.empty_relative).getVisibility() == View.VISIBLE
                : rows(page.getView()).size() == n));
        return page.getView();
    }

    /** Each row of a list as its visible texts joined by "|". */
    private static List<String> rows(View page) {
        RecyclerView list = page.findViewById(R.id.main_list);
        // measure(0, 0) passes an unspecified spec for both sides; the following fixed layout
        // makes the list create its rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        // A hidden list yields no rows, so tabs showing only their empty view read as empty.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)));
        }
        return out;
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            // A TextView is a leaf: its trimmed text is the result.
            return ((TextView) v).getText().toString().trim();
        }
        List<String> parts = new ArrayList<>();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            String t = texts(child);
            // Visibility is checked on each child before joining, not on the root itself, and
            // empty parts are dropped, so a row reads like "title|3道".
            if (!t.isEmpty() && child.getVisibility() == View.VISIBLE) {
                parts.add(t);
            }
        }
        return String.join("|", parts);
    }

    private static void tapRow(View page, int row) {
        ((RecyclerView) page.findViewById(R.id.main_list)).getChildAt(row).findViewById(R.id.body).performClick();
    }

    private static void tapText(View v, String text) {
        // Clicks every matching TextView itself, with no layout and no climb to a parent with a
        // listener, so the text must sit on the clickable view.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            tapText(((ViewGroup) v).getChildAt(i), text);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The question screen once its questions are in: title and number of pages. */
    private static String review(ZYDatiActivity dati) throws InterruptedException {
        ViewPager pages = dati.findViewById(R.id.dati_viewpage);
        TestBackend.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        // Gives the title and page count, e.g. "我的收藏 1" for a collection holding one question.
        return text(dati, R.id.title_tv) + " " + pages.getAdapter().getCount();
    }

    private static DialogFragment shareDialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The share sheet is a DialogFragment whose dialog is live; the first one found is
            // used.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static void shareToWeChat(FragmentActivity a) throws InterruptedException {
        TestBackend.await(() -> shareDialog(a) != null);
        shareDialog(a).getDialog().findViewById(R.id.dialog_question_wxShare).performClick();
        // Sharing ends on the failure toast, since no share client is installed in the test
        // environment.
        TestBackend.await(() -> "失败没有安装WEIXIN客户端".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void answerReportComparesTheTryOpensTheAnalysisAndIsShared() throws Exception {
        MainActivity main = logIn();
        // a collected-questions screen opened and left first holds its paper no longer for the report
        ZYCollectionActivity collected = fromSheet(main, R.id.dialog_home_soucang, ZYCollectionActivity.class);
        tapRow(tab(collected, 1, 1), 0);
        ZYDatiActivity left = open(collected, ZYDatiActivity.class);
        // The collected paper holds one question, shown under the collection title.
        assertEquals("我的收藏 1", review(left));
        left.onBackPressed();
        ZYRecordsActivity records = fromSheet(main, R.id.dialog_home_jilu, ZYRecordsActivity.class);
        tapRow(tab(records, 1, 1), 0);
        // Row 0 of the past-paper records tab opens that paper's report.
        ZYSubjectReportActivityNew report = open(records, ZYSubjectReportActivityNew.class);
        TestBackend.await(() -> !text(report, R.id.tv_middle_score).isEmpty());
        // Score 6, 50% right, 3 right and ten minutes used, as the backend holds them for this
        // record.
        assertEquals("6 50% 3 10分0秒", text(report, R.id.tv_middle_score) + " " + text(report, R.id.tv_middle_rate) + " "
                + text(report, R.id.tv_left1) + " " + text(report, R.id.tv_left_time));
        assertEquals("单项选择题|6分|12分", texts(report.findViewById(R.id.linear_choose)));
        assertEquals("素质教育的内涵|素质教育的要求|以人为本的学生观|教育法", texts(report.findViewById(R.id.flow)));
        assertEquals("继续努力", text(report, R.id.tv_level));

        report.findViewById(R.id.report_all_subject_jiexi).performClick();
        // 第一次看解析时先提示错题已进错题本
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(notice).contains("错题已汇总到我的错题"));
        tapText(notice, "好的");
        Intent all = started(report, ZYDatiActivity.class);
        // The "baogao" extra of "1" opens the question screen as the analysis of all six
        // questions.
        assertEquals("1", all.getStringExtra("baogao"));
        ZYDatiActivity analysis = Robolectric.buildActivity(ZYDatiActivity.class, all).setup().get();
        assertEquals("答案解析 6", review(analysis));
        // the third question is the one collected before
        ViewPager pages = analysis.findViewById(R.id.dati_viewpage);
        pages.setCurrentItem(2);
        // The star follows the current page: on for the earlier collected question at index 2, off
        // at index 0.
        assertTrue(analysis.findViewById(R.id.linear2_collection).isSelected());
        pages.setCurrentItem(0);
        assertFalse(analysis.findViewById(R.id.linear2_collection).isSelected());
        // 解析里收藏的题进我的收藏的历年真题
        analysis.findViewById(R.id.linear2_collection).performClick();
        TestBackend.await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        report.findViewById(R.id.report_error_subject_jiexi).performClick();
        // The wrong-answers button opens the card screen for that report.
        ZYDatikaActivity card = open(report, ZYDatikaActivity.class);
        // 答题卡只列答错的那一道（没答的两道不算错）
        RecyclerView groups = card.findViewById(R.id.datika_recyclerview);
        // Laying out creates the group rows so the inner list of the first group can be counted.
        groups.measure(0, 0);
        groups.layout(0, 0, 480, 4000);
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) groups.getChildAt(0).findViewById(R.id.item_datika_recyclerview)).getAdapter().getItemCount());

        // Sharing the report opens the share sheet on the report screen.
        report.findViewById(R.id.top_share_view).performClick();
        shareToWeChat(report);

        ZYCollectionActivity collection = fromSheet(main, R.id.dialog_home_soucang, ZYCollectionActivity.class);
        // The past paper now shows today's date and two collected questions, the earlier one and
        // the one collected in the analysis.
        assertEquals(List.of("2023年下半年综合素质（小学）真题|" + LocalDate.now() + "|收藏2道"), rows(tab(collection, 1, 1)));
    }

    @Test
    public void whileAnsweringAQuestionIsCollectedUncollectedReportedAndShared() throws Exception {
        ZYRecordsActivity records = fromSheet(logIn(), R.id.dialog_home_jilu, ZYRecordsActivity.class);
        // Tab 2 of the records lists the smart paper, whose row reopens it for answering.
        tapRow(tab(records, 2, 1), 0);
        ZYDatiActivity dati = open(records, ZYDatiActivity.class);
        review(dati);
        dati.findViewById(R.id.ivMenu).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View star = menu.findViewById(R.id.ivCollect);
        star.performClick();
        // Both the toast and the star state are awaited because they change only when the backend
        // replies.
        TestBackend.await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()) && star.isSelected());
        star.performClick();
        TestBackend.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()) && !star.isSelected());

        ViewPager pages = dati.findViewById(R.id.dati_viewpage);
        // The report-error button lives on the question page inside the pager; one reason is
        // ticked before submitting.
        pages.findViewById(R.id.tv_jiucuo).performClick();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.check3)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ganxingqu_but).performClick();
        TestBackend.await(() -> "感谢您的反馈，我们马上处理".equals(ShadowToast.getTextOfLatestToast()));

        // The share button is on the same popup menu as the star.
        menu.findViewById(R.id.ivFenxiang).performClick();
        shareToWeChat(dati);
    }

    @Test
    public void wrongQuestionBookListsThemByChapterAndByPaperAndOpensTheirReview() throws Exception {
        ZYErrorSubjectActivity book = fromSheet(logIn(), R.id.dialog_home_cuoti, ZYErrorSubjectActivity.class);
        View chapters = tab(book, 0, 3);
        assertEquals(List.of("第一章 职业理念|3道", "第一节 教育观|2道", "第二节 学生观|1道"), rows(chapters));
        tapRow(chapters, 1);
        Intent review = started(book, ZYDatiActivity.class);
        // The chapter row carries the ids of its wrong questions, comma-separated, and the review
        // built from that intent has exactly those two pages.
        assertEquals("19321112,19321121", review.getStringExtra("sbjIdString"));
        assertEquals("我的错题 2", review(Robolectric.buildActivity(ZYDatiActivity.class, review).setup().get()));

        View papers = tab(book, 1, 1);
        // The paper tab lists wrong questions by paper and date, here yesterday's past paper with
        // one wrong question.
        assertEquals(List.of("2023年下半年综合素质（小学）真题|" + LocalDate.now().minusDays(1) + "|错题1道"), rows(papers));
        tapRow(papers, 0);
        assertEquals("我的错题 1", review(open(book, ZYDatiActivity.class)));
        // Tab 2 has no rows, so it must show its empty view.
        tab(book, 2, 0);
    }

    @Test
    public void collectedQuestionsListByChapterAndByPaperAndOpenForReview() throws Exception {
        ZYCollectionActivity collection = fromSheet(logIn(), R.id.dialog_home_soucang, ZYCollectionActivity.class);
        View chapters = tab(collection, 0, 2);
        // Only chapters holding collected questions appear, with their counts.
        assertEquals(List.of("第一章 职业理念|1道", "第二节 学生观|1道"), rows(chapters));
        tapRow(chapters, 1);
        assertEquals("我的收藏 1", review(open(collection, ZYDatiActivity.class)));

        View papers = tab(collection, 1, 1);
        assertEquals(List.of("2023年下半年综合素质（小学）真题|" + LocalDate.now().minusDays(1) + "|收藏1道"), rows(papers));
        tapRow(papers, 0);
        // The paper row opens the same one collected question for review.
        assertEquals("我的收藏 1", review(open(collection, ZYDatiActivity.class)));
    }

    @Test
    public void recordsListEachModesPapersAndOpenTheReportOrResumeTheUnfinished() throws Exception {
        ZYRecordsActivity records = fromSheet(logIn(), R.id.dialog_home_jilu, ZYRecordsActivity.class);
        View practice = tab(records, 0, 1);
        // A finished practice row shows its date and time, its count, its right answers and its
        // finished state.
        assertEquals(List.of("第一章 职业理念|" + LocalDate.now().minusDays(2) + " 20:10:00|共4道|做对2道|已完成"), rows(practice));
        tapRow(practice, 0);
        // A finished record opens its report with the record id as extra.
        assertEquals("9001", started(records, ZYSubjectReportActivityNew.class).getStringExtra("rid"));

        View smart = tab(records, 2, 1);
        assertEquals(List.of("综合素质（小学）智能组卷|" + LocalDate.now() + " 08:01:30|共4道|做对1道|未完成"), rows(smart));
        tapRow(smart, 0);
        ZYDatiActivity resumed = open(records, ZYDatiActivity.class);
        review(resumed);
        // The unfinished smart paper resumes on its first question with 1:30 already used.
        assertEquals("1/4", text(resumed, R.id.dati_progress_textview));
        assertEquals("01:30", text(resumed, R.id.dati_time_textview));
        // Tab 3 has no records and must show its empty view.
        tab(records, 3, 0);
    }

    @Test
    public void studyReportShowsTodayTheLastSevenDaysAndTotals() throws Exception {
        ZYStudyReportActivity study = fromSheet(logIn(), R.id.dialog_home_study, ZYStudyReportActivity.class);
        // The first label stays empty until the backend reply arrives.
        TestBackend.await(() -> !text(study, R.id.activity_study_time).isEmpty());
        // 做题 9 道（今天 1 道），学习 15 分钟（今天 1 分钟），近七天 15 分钟
        assertEquals("9 1 1 15 15", text(study, R.id.activity_study_time) + " " + text(study, R.id.activity_study) + " "
                + text(study, R.id.activity_study_number) + " " + text(study, R.id.activity_study_total_time) + " "
                + text(study, R.id.activity_learning_chart_tv));
        // The study report shares through the same sheet as the other screens.
        study.findViewById(R.id.study_report_fenxiang).performClick();
        shareToWeChat(study);
    }

    @Test
    public void uncollectingRemovesTheQuestionFromTheCollection() throws Exception {
        ZYCollectionActivity collection = fromSheet(logIn(), R.id.dialog_home_soucang, ZYCollectionActivity.class);
        tapRow(tab(collection, 1, 1), 0);
        ZYDatiActivity dati = open(collection, ZYDatiActivity.class);
        review(dati);
        View star = dati.findViewById(R.id.linear2_collection);
        assertTrue(star.isSelected());
        star.performClick();
        TestBackend.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));

        // A screen rebuilt from the same intent reloads from the backend, so the uncollected
        // question must be gone and the tab empty.
        ZYCollectionActivity again = Robolectric.buildActivity(ZYCollectionActivity.class, collection.getIntent()).setup().get();
        tab(again, 1, 0);
    }

    @Test
    public void aWrongAnswerLandsInTheErrorBookAndARightOneDoesNot() throws Exception {
        logIn();
        // 19322111 答案为 D，19322112 答案为 A
        ZYSingleSubmit wrong = BackendApiTest.call(l -> new AnswerApiImpl().submitAnswer("B", "1", "0", "19322111", "0", l));
        // The check returns D as the right answer for the wrongly answered question.
        assertEquals("D", wrong.getData().get(0).getRightAnswer());
        BackendApiTest.<ZYSingleSubmit>call(l -> new AnswerApiImpl().submitAnswer("A", "1", "0", "19322112", "0", l));
        // The wrong-question book is read straight from the backend.
        ZYMyErrorBean book = BackendApiTest.call(l -> new MyErrorApi().getMyErrors("1930", "1932", "1", l));
        assertEquals(List.of("第一章 职业理念 3", "第二章 教育法律法规 1"), List.of(
                book.getData().get(0).getName() + " " + book.getData().get(0).getSbjCount(),
                book.getData().get(1).getName() + " " + book.getData().get(1).getSbjCount()));
        // The second chapter lists only the wrongly answered id, so the right answer did not land
        // in the book.
        assertEquals("19322111", book.getData().get(1).getSbjIdString());
    }

    @Test
    public void aSecondTryIsComparedWithTheFirstAndWithEveryonesAverage() throws Exception {
        logIn();
        // 2023年下半年真题（3002）第一次答对 3 道、用时 600 秒；这次 6 道全对、用时 300 秒
        String[][] answers = {{"19321111", "D"}, {"19321112", "A"}, {"19321121", "B"}, {"19321211", "A"}, {"19322111", "D"}, {"19322112", "A"}};
        JSONArray list = new JSONArray();
        for (String[] a : answers) {
            list.put(new JSONObject().put("SbjId", a[0]).put("SbjType", 1).put("UserScore", 0).put("Answer", a[1]).put("YongShiTime", 50));
        }
        ZYUploadExamAnswersBean[] uploaded = new ZYUploadExamAnswersBean[1];
        // The paper is sent as started 300000 ms (300 s) ago and ended now, with 300 as its used
        // time.
        long now = System.currentTimeMillis();
        new ExamAnswerUploadApi().uploadExamAnswers(3002, now - 300000, now, list, 300, 0, 3, 6,
                new PaperListCallback<>(new BaseView() {
                    public void showLoading() { }
                    public void hideLoading() { }
                    public void showMessage(String msg) { }
                    public void onResult(ZYBaseHttpBean bean) { uploaded[0] = (ZYUploadExamAnswersBean) bean; }
                    public void onResult(Object key, ZYBaseHttpBean bean) { }
                }));
        TestBackend.await(() -> uploaded[0] != null);
        ZYSubjecReportNewtBean.DataBean r = BackendApiTest.<ZYSubjecReportNewtBean>call(
                l -> new SubjectReportApi().getSubjectReport(uploaded[0].getRid(), 3, 3002, l)).getData().get(0);
        // Six right at 2 points each make 12, a rate of 100 and three more than the first try's 3.
        assertEquals("12 100 6 +3 avg 5", r.getSumScore() + " " + r.getRightRate() + " " + r.getRightCount() + " +"
                + r.getBeforeRightCountChaShu() + " avg " + r.getAllCount());
        // 300 s show as "5分0秒"; against the first try's 600 s that is (300 - 600) / 600 = -50, and
        // against the 450 s average "7分30秒" it is (300 - 450) / 450 = -33.3, shown as -33.
        assertEquals("5分0秒 -50 7分30秒 -33 5", r.getAnswerTime() + " " + r.getAnswerTimeRate() + " " + r.getAverageTime() + " "
                + r.getAverageTimeRate() + " " + r.getAbilityRating());
    }
}
