/*
 * Shared keys and codes: mostly string names for values passed between screens or stored (subject,
 * paper, mode, redo and error-question flags), plus small int and string codes. Every field in an
 * interface is implicitly public static final. Fields with constant initializers are compile-time
 * constants, which are inlined into the classes that use them, so changing a value means
 * recompiling those classes.
 */
package com.welvivio.teachercert.view.common;

public interface ExtraKeys {

    int SORT_TWO = 2;
    /**
     * Evaluates to 1 at compile time, and changing SORT_TWO also shifts this value and
     * SORT_TWO_EXT.
     */
    int SORT_ONE = SORT_TWO - 1;
    int SORT_TWO_EXT = SORT_TWO;

    String KEY_PACKAGE_ID = "key_package_id";

    //科目名称
    String KEY_SUBJECT_NAME = "key_subject_name";
    String KEY_DIRECTORY_ID = "key_directory_id";

    String KEY_PAPER_TYPE = "key_paper_type";
    String KEY_SUBJECT_ID = "key_subject_id";
    String KEY_SUBJECT_TYPE = "key_subject_type";

    //试卷id
    String KEY_PAPER_ID = "key_paper_id";
    String KEY_PAPERBEAN = "key_paperbean";
    String KEY_MODE = "key_mode";
    //查看错题
    String KEY_VIEW_ERROR = "key_view_error";
    String KEY_YIZUOSHITI = "key_yizuoshiti";

    //是否存本地
    String KEY_BAOCUN = "key_baocun";
    //做题用时
    String KEY_SPENDTIME = "key_spendtime";
    String KEY_ERROR_SUBJECTS = "key_error_subjects";
    String KEY_COLLECTION_SUBJECTS = "key_collection_subjects";

    //栏目id
    String KEY_LANMU_ID = "key_lanmuid";

    //是否重做
    String KEY_REDO = "key_redo";
    //是否从网络加载
    String KEY_LOAD_NETWORK = "key_load_network";


    String KEY_RID = "key_rid";
    String KEY_TITLE = "key_title";
    String KEY_VIDEO_URL = "key_video_url";

    String KEY_PAPER_NAME = "key_paper_name";
    String KEY_KAOSHI_MOSHI = "key_kaoshi_moshi";

    int STATE_TWO  = 2;

    int COUNT_EIGHT = 8;

    int KIND_ONE = 1;
    int KIND_THREE_INT = 3;
    int KIND_FOUR_INT = 4;

    String KEY_WRONG_QUESTION = "key_wrong_question";
    /**
     * Differs from KEY_WRONG_QUESTION only by a space instead of an underscore, so the two name
     * separate entries and a value put under one is not found under the other.
     */
    String KEY_WRONG_QUESTION_SPACED = "key_wrong question";
    String KEY_MOKAO_TIME = "key_mokao_time";

    String KEY_WEIWANCEHNG = "key_weiwancehng";
    String KEY_TIXING = "key_tixing";
    String KEY_CHONGZUO = "key_chongzuo";
    String KEY_DELETE = "key_detele";
    String KEY_CLEAR = "key_clear";

    String KEY_IS_INDEX = "key_isIndex";

    //错题id
    String KEY_ERROR_ID = "key_error_id";
    //免费科目id
    String KEY_FREE_SUBJECT_ID = "key_free_subjectid";
    //免费科目名称
    String KEY_FREE_NAME = "key_free_name";

    String KEY_MANFEN = "key_manfen";

    String KEY_INDEX = "key_index";
    String KEY_SMALL_POSITION = "key_smallpostion";

    String KEY_TYPE = "key_type";

    int LEVEL_ONE = 1;
    int LEVEL_TWO = 2;
    int LEVEL_THREE = 3;

    /**
     * Equal to STATE_TWO, but the two are separate constants, so editing one does not change the
     * other.
     */
    int STATE_TWO_INT = 2;
    int STATE_ONE = 1;
    int STATE_THREE = 3;
    int STATE_FOUR = 4;

    int CODE_230 = 230;
    int CODE_231 = 231;
    int CODE_232 = 232;
    int CODE_233 = 233;
    int CODE_234 = 234;
    int CODE_235 = 235;

    int CODE_229 = 229;

    String VALUE_2 = "2";
    String VALUE_1 = "1";

    String ID_1045 = "1045";
    String ID_1044 = "1044";

    String ID_1046 = "1046";
    String ID_1048 = "1048";
    int FLAG_ONE = 1;

}
