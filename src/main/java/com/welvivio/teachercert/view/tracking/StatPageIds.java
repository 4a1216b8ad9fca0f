/*
 * String constants for page and entry names. Each value is a letter and four digits, an
 * underscore, then a snake-case name. The TIKU constants share one prefix, and every other
 * constant has its own. Changing a value changes the text recorded wherever it is used.
 */
package com.welvivio.teachercert.view.tracking;

public class StatPageIds {
    public static final String TIKU_PAGE = "N1001_tiku_page";
    public static final String TIKU_EXAM_POINT_TEST = "N1001_tiku_exam_point_test";
    public static final String TIKU_PAST_YEARS_PAPER = "N1001_tiku_past_years_paper";
    public static final String TIKU_MOCK = "N1001_tiku_mock";
    public static final String TIKU_MIND_TEST_PAPER = "N1001_tiku_mind_test_paper";

    public static final String EXAM_POINT_TEST_PAGE = "N1002_exam_point_test_page";
    public static final String PAST_YEARS_PAPER_PAGE = "N1003_past_years_paper_page";
    public static final String MOCK_PAGE = "N1005_mock_page";
    public static final String MIND_TEST_PAPER_PAGE = "N1004_mind_test_paper_page";

    public static final String COURSE_PAGE = "L3001_course_page";
    public static final String COURSE_SET_MEAL_DETAIL = "N2001_course_set_meal_detail";
    public static final String SET_MEAL_PAGE = "N2002_set_meal_page";
}
