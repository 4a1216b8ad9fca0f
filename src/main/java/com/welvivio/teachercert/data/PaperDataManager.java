/*
 * Keeps one exam paper in a single shared instance and turns it into what a quiz screen needs:
 * question lists grouped by type code or type name, flat lists where sub-questions become
 * standalone QuestionsBean items, wrong-only versions of these, scores, counts, a right rate, and
 * a JSON array of the user's answers. setPaper must be called before any reader returns data.
 * While paper is null, the readers return null, 0 or an empty array, and clear() puts things back
 * in that state. Nearly every reader runs Integer.parseInt on each question's sbjType, so a null
 * or non-numeric type throws NumberFormatException. A question is right when lastAnswer equals
 * answer and wrong when lastAnswer is non-empty and differs; an empty lastAnswer means unanswered,
 * never wrong.
 */
package com.welvivio.teachercert.data;

import android.text.TextUtils;

import com.welvivio.teachercert.view.bean.DatikaBean;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.bean.ZYPaperQuestionListBean;
import com.welvivio.teachercert.view.net.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * There is one instance per process, so the paper held here is state shared by every caller of
 * getInstance.
 */
public class PaperDataManager {
    /**
     * Created lazily by getInstance; it stays in place after clear(), which only drops the paper.
     */
    private static PaperDataManager instance;


    /**
     * The paper currently loaded; null means nothing is loaded, and each reader checks for it
     * first.
     */
    private ZYPaperQuestionListBean paper;

    private PaperDataManager() {
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static PaperDataManager getInstance() {
        if (instance == null) {
            synchronized (PaperDataManager.class) {
                if (instance == null) {
                    instance = new PaperDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the given bean itself, so getIndexedQuestions(false) later writes indexes into this
     * same object's questions.
     */
    public void setPaper(ZYPaperQuestionListBean paper) {
        this.paper = paper;
    }

    public ZYPaperQuestionListBean getPaper() {
        return paper;
    }

    /**
     * Builds answer-sheet groups (DatikaBean) in the order each group is first met. Wrong mode
     * keys groups by the parsed type code; normal mode keys them by type name, using "未知题型" when
     * the name is empty. Types 5 and 18 have their sub-questions expanded into separate items.
     * Returns null when there is no paper or the question list is null or empty.
     */
    public List<DatikaBean> getQuestionGroups(boolean isWrong) {
        if (paper == null) return null;
        List<QuestionsBean> list = paper.getQuestions();
        if (list == null || list.size() <= 0) return null;
        ArrayList<DatikaBean> groups = new ArrayList<>();


        // Two passes: first collect the wrong items, including converted sub-questions, and then
        // group them by type.
        if (isWrong) {//错题模式
            List<QuestionsBean> wrongList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                QuestionsBean item = list.get(i);
                int questionType = Integer.parseInt(item.getSbjType());
                if (questionType < 5) {
                    String rAnswer = item.getAnswer();
                    String answer = item.getLastAnswer();
                    // Example: answer "A" with lastAnswer "B" is wrong; lastAnswer "" or null is
                    // skipped as unanswered; lastAnswer "A" is right and is skipped.
                    if (!TextUtils.isEmpty(answer) && !answer.equals(rAnswer)) {
                        wrongList.add(item);
                    }
                } else if (questionType == 5 || questionType == 18) {//需要遍历小题
                    List<QuestionsBean.SbjSubContentListBean> sublist = item.getSbjSubContentList();
                    List<QuestionsBean.SbjSubContentListBean> newList = new ArrayList<>();
                    if (sublist != null && sublist.size() > 0) {
                        for (int j = 0; j < sublist.size(); j++) {
                            QuestionsBean.SbjSubContentListBean subBean = sublist.get(j);


                            QuestionsBean entity = new QuestionsBean();
                            String rightAnswer = subBean.getAnswer();
                            String answer = subBean.getLastAnswer();
                            if (!TextUtils.isEmpty(answer) && !answer.equals(rightAnswer)) {//错题将小题的数据转成QuestionsBean
                                entity.setAnswer(subBean.getAnswer());
                                entity.setLastAnswer(subBean.getLastAnswer());
                                entity.setSbjId(subBean.getSbjId());
                                entity.setSbjType("" + questionType);
                                entity.setIndex(subBean.getIndex());
                                entity.setBigIndex(subBean.getBigIndex());
                                entity.setSmallIndex(j);
                                entity.setSbjTypeName(item.getSbjTypeName());
                                newList = new ArrayList<>();
                                wrongList.add(entity);
                            }
                        }
                    }
                }
            }


            // Groups are keyed by type code here, so questions with the same code but different
            // names all join the group named after the first of them.
            for (int i = 0; i < wrongList.size(); i++) {
                QuestionsBean q = wrongList.get(i);
                int type = Integer.parseInt(q.getSbjType());
                // When no group has this type, an empty group is created with the fallback name.
                // The lookup on the add line then runs again, so new and existing groups take the
                // same add path.
                if (indexOfType(groups, type) < 0) {//没找到则新建
                    List<QuestionsBean> groupQuestions = new ArrayList<>();
                    String name = q.getSbjTypeName();
                    name = TextUtils.isEmpty(name) ? "未知题型" : name;
                    DatikaBean group = new DatikaBean(name, type, groupQuestions);
                    groups.add(group);
                }
                groups.get(indexOfType(groups, type)).getQuestionList().add(q);
            }
        } else {
            // Normal mode: every question is kept, not only wrong ones, and groups are keyed by
            // type name.
            for (int i = 0; i < list.size(); i++) {
                QuestionsBean q = list.get(i);
                List<QuestionsBean.SbjSubContentListBean> sublist = q.getSbjSubContentList();
                int type = Integer.parseInt(q.getSbjType());
                // Looked up once per question, which is enough for single questions because each
                // adds exactly one item.
                int index = indexOfName(groups, TextUtils.isEmpty(q.getSbjTypeName()) ? "未知题型" : q.getSbjTypeName());
                // A type below 5 is kept only when its sub list is null. One with a non-null sub
                // list, even an empty one, fails this test and the type 5/18 test too, so it is
                // left out. Types other than below 5, 5 and 18 are also left out.
                if (type < 5 && sublist == null) {
                    if (index < 0) {//没找到则新建
                        List<QuestionsBean> groupQuestions = new ArrayList<>();
                        String name = q.getSbjTypeName();
                        name = TextUtils.isEmpty(name) ? "未知题型" : name;
                        DatikaBean group = new DatikaBean(name, type, groupQuestions);
                        groups.add(group);
                        groupQuestions.add(q);


                    } else {
                        List<QuestionsBean> groupQuestions = groups.get(index).getQuestionList();
                        groupQuestions.add(q);
                    }
                } else if (type == 5 || type == 18) {//需要遍历小题
                    if (sublist != null && sublist.size() > 0) {
                        for (int j = 0; j < sublist.size(); j++) {
                            QuestionsBean newSub = new QuestionsBean();
                            int index_bigQu = indexOfName(groups, TextUtils.isEmpty(q.getSbjTypeName()) ? "未知题型" : q.getSbjTypeName());

                            QuestionsBean.SbjSubContentListBean subBean = sublist.get(j);
                            newSub.setAnswer(subBean.getAnswer());
                            newSub.setLastAnswer(subBean.getLastAnswer());
                            newSub.setSbjId(subBean.getSbjId());
                            newSub.setSbjType("" + type);
                            newSub.setIndex(subBean.getIndex());
                            newSub.setBigIndex(subBean.getBigIndex());
                            newSub.setSmallIndex(j);
                            newSub.setSbjTypeName(q.getSbjTypeName());

                            // Each choice is copied into a new SbjChoiceBean with only label and
                            // text. setSbjChoice runs on every pass with the same growing list, so
                            // it ends up holding all the choices. With no choices, sbjChoice is
                            // never set.
                            List<QuestionsBean.SbjChoiceBean> choiceNewlist = new ArrayList<>();
                            if (subBean.getSbjChoice() != null && subBean.getSbjChoice().size() != 0) {
                                for (int k = 0; k < subBean.getSbjChoice().size(); k++) {//循环做选项
                                    QuestionsBean.SbjChoiceBean choice = new QuestionsBean.SbjChoiceBean();
                                    choice.setLabel(subBean.getSbjChoice().get(k).getLabel());
                                    choice.setText(subBean.getSbjChoice().get(k).getText());
                                    choiceNewlist.add(choice);
                                    newSub.setSbjChoice(choiceNewlist);
                                }
                            }
                            if (index_bigQu < 0) {//没找到则新建
                                List<QuestionsBean> groupQuestions = new ArrayList<>();
                                String name = newSub.getSbjTypeName();
                                name = TextUtils.isEmpty(name) ? "未知题型" : name;
                                DatikaBean group = new DatikaBean(name, type, groupQuestions);
                                groups.add(group);
                                groupQuestions.add(newSub);
                            } else {
                                List<QuestionsBean> groupQuestions = groups.get(index_bigQu).getQuestionList();
                                groupQuestions.add(newSub);
                            }
                        }
                    } else {
                        if (index < 0) {//没找到则新建
                            List<QuestionsBean> groupQuestions = new ArrayList<>();
                            String name = q.getSbjTypeName();
                            name = TextUtils.isEmpty(name) ? "未知题型" : name;
                            DatikaBean group = new DatikaBean(name, type, groupQuestions);
                            groups.add(group);
                            groupQuestions.add(q);
                        } else {
                            List<QuestionsBean> groupQuestions = groups.get(index).getQuestionList();
                            groupQuestions.add(q);
                        }
                    }
                }
            }
        }

        return groups;
    }

    /**
     * 获得平铺开的单独题目列表
     */
    public List<QuestionsBean> getFlatQuestionList(boolean isWrong) {
        if (paper == null) return null;
        List<QuestionsBean> list = paper.getQuestions();
        if (list == null || list.size() <= 0) return null;
        ArrayList<DatikaBean> groups = new ArrayList<>();
        List<QuestionsBean> resultList = new ArrayList<>();
        if (isWrong) {//错题模式
            resultList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                QuestionsBean item = list.get(i);
                int questionType = Integer.parseInt(item.getSbjType());
                if (questionType < 5) {
                    String rAnswer = item.getAnswer();
                    String answer = item.getLastAnswer();
                    if (!TextUtils.isEmpty(answer) && !answer.equals(rAnswer)) {
                        resultList.add(item);
                    }
                } else if (questionType == 24 || questionType == 17) {//需要遍历小题
                    List<QuestionsBean.SbjSubContentListBean> sublist = item.getSbjSubContentList();
                    List<QuestionsBean.SbjChoiceBean> newList = new ArrayList<>();
                    if (sublist != null && sublist.size() > 0) {
                        for (int j = 0; j < sublist.size(); j++) {
                            QuestionsBean.SbjSubContentListBean subBean = sublist.get(j);


                            QuestionsBean entity = new QuestionsBean();
                            String rightAnswer = subBean.getAnswer();
                            String answer = subBean.getLastAnswer();
                            if (!TextUtils.isEmpty(answer) && !answer.equals(rightAnswer)) {//错题将小题的数据转成QuestionsBean
                                entity.setAnswer(subBean.getAnswer());
                                entity.setLastAnswer(subBean.getLastAnswer());
                                entity.setSbjId(subBean.getSbjId());
                                entity.setSbjType("" + questionType);
                                entity.setIndex(subBean.getIndex());
                                entity.setBigIndex(subBean.getBigIndex());
                                entity.setSmallIndex(j);
                                entity.setSbjTypeName(item.getSbjTypeName());
                                newList = new ArrayList<>();
                                // The loop condition checks for a null choice list on every pass,
                                // so a null list simply skips the loop and leaves sbjChoice unset.
                                for (int k = 0; subBean.getSbjChoice() != null && k < subBean.getSbjChoice().size(); k++) {//循环做选项
                                    QuestionsBean.SbjChoiceBean choice = new QuestionsBean.SbjChoiceBean();
                                    choice.setLabel(subBean.getSbjChoice().get(k).getLabel());
                                    choice.setText(subBean.getSbjChoice().get(k).getText());
                                    newList.add(choice);
                                    entity.setSbjChoice(newList);
                                }
                                resultList.add(entity);
                            }
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                QuestionsBean q = list.get(i);
                List<QuestionsBean.SbjSubContentListBean> sublist = q.getSbjSubContentList();
                int type = Integer.parseInt(q.getSbjType());
                int index = indexOfType(groups, type);
                // Here a type below 5 is kept when its sub list is null or empty; a non-empty sub
                // list excludes it.
                if (type < 5 && (sublist == null || sublist.size() < 1)) {
                    if (index < 0) {//没找到则新建
                        List<QuestionsBean> groupQuestions = new ArrayList<>();
                        String name = q.getSbjTypeName();
                        name = TextUtils.isEmpty(name) ? "未知题型" : name;
                        DatikaBean group = new DatikaBean(name, type, groupQuestions);
                        groups.add(group);
                        groupQuestions.add(q);


                    } else {
                        List<QuestionsBean> groupQuestions = groups.get(index).getQuestionList();
                        groupQuestions.add(q);
                    }
                    resultList.add(q);
                } else if (type == 24 || type == 17) {//需要遍历小题
                    if (sublist != null && sublist.size() > 0) {
                        for (int j = 0; j < sublist.size(); j++) {
                            QuestionsBean newSub = new QuestionsBean();
                            int index_bigQu = indexOfType(groups, type);

                            QuestionsBean.SbjSubContentListBean subBean = sublist.get(j);
                            newSub.setAnswer(subBean.getAnswer());
                            newSub.setLastAnswer(subBean.getLastAnswer());
                            newSub.setSbjId(subBean.getSbjId());
                            newSub.setSbjType("" + type);
                            newSub.setIndex(subBean.getIndex());
                            newSub.setBigIndex(subBean.getBigIndex());
                            newSub.setSmallIndex(j);
                            newSub.setSbjTypeName(q.getSbjTypeName());

                            List<QuestionsBean.SbjChoiceBean> choiceNewlist = new ArrayList<>();
                            for (int k = 0; subBean.getSbjChoice() != null && k < subBean.getSbjChoice().size(); k++) {//循环做选项
                                QuestionsBean.SbjChoiceBean choice = new QuestionsBean.SbjChoiceBean();
                                choice.setLabel(subBean.getSbjChoice().get(k).getLabel());
                                choice.setText(subBean.getSbjChoice().get(k).getText());
                                choiceNewlist.add(choice);
                                newSub.setSbjChoice(choiceNewlist);
                            }
                            if (index_bigQu < 0) {//没找到则新建
                                List<QuestionsBean> groupQuestions = new ArrayList<>();
                                String name = newSub.getSbjTypeName();
                                name = TextUtils.isEmpty(name) ? "未知题型" : name;
                                DatikaBean group = new DatikaBean(name, type, groupQuestions);
                                groups.add(group);
                                groupQuestions.add(newSub);
                            } else {
                                List<QuestionsBean> groupQuestions = groups.get(index_bigQu).getQuestionList();
                                groupQuestions.add(newSub);
                            }
                            resultList.add(newSub);
                        }
                    }
                }
            }
        }

        return resultList;
    }

    /**
     * Linear search for the first group whose name equals the given name. TextUtils.equals lets a
     * null name match a null name. Returns -1 when there is no match or the list is null or empty.
     */
    private int indexOfName(ArrayList<DatikaBean> groups, String name) {
        if (groups == null) return -1;
        if (groups.size() == 0) return -1;
        for (int i = 0; i < groups.size(); i++) {
            if (TextUtils.equals(groups.get(i).getName(), name)) return i;
        }
        return -1;
    }

    /**
     * Linear search for the first group with the given type code; returns -1 when none matches.
     */
    private int indexOfType(ArrayList<DatikaBean> groups, int type) {
        if (groups == null) return -1;
        if (groups.size() == 0) return -1;
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getType() == type) return i;
        }
        return -1;
    }

    /**
     * 用户答案转成json
     */
    public JSONArray toAnswerJson() {

        JSONArray array = new JSONArray();
        if (paper == null) return array;
        List<QuestionsBean> list = paper.getQuestions();
        if (list == null || list.size() <= 0) return array;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            QuestionsBean q = list.get(i);
            int type = Integer.parseInt(q.getSbjType());
            String answer = q.getLastAnswer();
            RequestParams ps = new RequestParams();
            ps.put("SbjId", q.getSbjId());
            ps.put("SbjType", type);
            ps.put("UserScore", 0);
            // For type 18, Answer is built from the sub-questions as "position:subType:lastAnswer"
            // entries joined by ";". Example: two subs of types "1" and "2" with answers "A" and
            // null give "0:1:A;1:2:null", because Java concatenation writes a null String as
            // "null".
            if (type == 18) {//小题答案用;分割
                List<QuestionsBean.SbjSubContentListBean> subList = q.getSbjSubContentList();
                // A type 18 question with a null or empty sub list gets no Answer key at all.
                if (subList != null && subList.size() > 0) {


                    StringBuffer buffer = new StringBuffer();
                    for (int j = 0; j < subList.size(); j++) {
                        buffer.append((j + ":" + subList.get(j).getSbjType() + ":" + subList.get(j).getLastAnswer() + ";"));
                    }
                    // The buffer holds at least one entry here, so cutting off the last character
                    // only drops the trailing ";".
                    String ca_answer = buffer.substring(0, buffer.length() - 1);
                    if (TextUtils.isEmpty(ca_answer)) ca_answer = "";

                    ps.put("Answer", ca_answer);
                }
            } else {
                // Questions of every other type send their own lastAnswer, or "" when it is null
                // or empty.
                ps.put("Answer", TextUtils.isEmpty(answer) ? "" : answer);
            }

            // The time comes from the question at the same position i, parsed from its yongShiTime
            // string.
            ps.put("YongShiTime", getSpendTimeAt(i));
            JSONObject ob = ps.toJson();
            array.put(ob);
        }
        return array;
    }

    /**
     * Assumes paper is non-null and position is in range; it is reached only from toAnswerJson
     * after those checks. A null or non-numeric yongShiTime throws NumberFormatException.
     */
    private int getSpendTimeAt(int position) {
        return Integer.parseInt(paper.getQuestions().get(position).getYongShiTime());
    }

    /**
     * 总得分
     */
    public float getUserScore() {//含小题的题型只统计小题得分
        if (paper == null) return 0f;
        float score = 0f;
        List<QuestionsBean> list = paper.getQuestions();
        if (list == null || list.size() <= 0) return 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            QuestionsBean q = list.get(i);
            int type = Integer.parseInt(q.getSbjType());
            if (type < 5) {
                String answer = q.getAnswer();
                String lastAnswer = q.getLastAnswer();
                // An empty correct answer or a null score adds 0. A non-numeric score string makes
                // Float.valueOf throw.
                score += (TextUtils.isEmpty(answer) ? 0f : (answer.equals(lastAnswer) && q.getScore() != null ? Float.valueOf(q.getScore()) : 0f));
            } else if (type == 24 || type == 17) {
                List<QuestionsBean.SbjSubContentListBean> subList = q.getSbjSubContentList();
                if (subList == null || subList.size() <= 0) continue;
                for (int j = 0; j < subList.size(); j++) {
                    QuestionsBean.SbjSubContentListBean sub = subList.get(j);
                    String answer = sub.getAnswer();
                    String lastAnswer = sub.getLastAnswer();
                    if (!TextUtils.isEmpty(answer) && answer.equals(lastAnswer) && sub.getScore() != null)
                        score += Float.valueOf(sub.getScore());
                }
            }

        }
        return score;
    }


    /**
     * 试卷总分
     */
    public float getTotalScore() {//含小题的题型只统计小题分数
        if (paper == null) return 0f;
        float score = 0f;
        List<QuestionsBean> list = paper.getQuestions();
        if (list == null || list.size() <= 0) return 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            QuestionsBean q = list.get(i);
            int type = Integer.parseInt(q.getSbjType());
            if (type < 5) {
                if (q.getScore() != null)
                    score += Float.valueOf(q.getScore());
            } else if (type == 24 || type == 17) {
                List<QuestionsBean.SbjSubContentListBean> subList = q.getSbjSubContentList();
                if (subList == null || subList.size() <= 0) continue;
                for (int j = 0; j < subList.size(); j++) {
                    QuestionsBean.SbjSubContentListBean sub = subList.get(j);
                    if (sub.getScore() != null)
                        score += Float.valueOf(sub.getScore());
                }
            }

        }
        return score;
    }

    /**
     * 总题数
     */
    public int getTotalCount() {
        int count = 0;
        if (paper == null) return count;
        for (int i = 0; i < paper.getQuestions().size(); i++) {
            count = paper.getQuestions().get(i).getIndex() + 1;
        }
        return count;
    }

    /**
     * 正确数
     */
    public int getRightCount() {
        if (paper == null) return 0;
        List<QuestionsBean> list = paper.getQuestions();
        if (list == null || list.size() <= 0) return 0;
        int rightCount = 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            QuestionsBean q = list.get(i);
            int type = Integer.parseInt(q.getSbjType());
            if (type < 5) {
                String rAnswer = q.getAnswer();
                String answer = q.getLastAnswer();
                if (!TextUtils.isEmpty(answer) && answer.equals(rAnswer)) rightCount++;
            }
        }
        return rightCount;
    }


    /**
     * 正确率
     */
    public float getRightRate() {
        if (paper == null) return 0f;
        List<QuestionsBean> list = paper.getQuestions();
        if (list == null || list.size() <= 0) return 0;
        float rightCount = 0f;
        float total_choice = 0f;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            QuestionsBean q = list.get(i);
            int type = Integer.parseInt(q.getSbjType());
            if (type < 5) {
                String rAnswer = q.getAnswer();
                String answer = q.getLastAnswer();
                if (!TextUtils.isEmpty(answer) && answer.equals(rAnswer)) rightCount++;
                total_choice++;
            }
        }

        float rate = total_choice == 0 ? 0f : rightCount / total_choice;

        return rate;
    }


    /**
     * 获得全局下标，针对全部题，平铺开为一个列表
     */
    public List<QuestionsBean> getIndexedQuestions(boolean isWrong) {
        if (paper == null) return null;
        List<QuestionsBean> paperQuestions = null;
        if (isWrong) {
            paperQuestions = paper.getQuestions();
            if (paperQuestions == null) return null;
            List<QuestionsBean> wrongQuestions = new ArrayList<>();
            // A single counter runs across single questions and sub-questions, so the numbering
            // continues from one kind to the other.
            int globalIndex = 0;
            for (int i = 0; i < paperQuestions.size(); i++) {
                QuestionsBean q = paperQuestions.get(i);
                QuestionsBean newQ = new QuestionsBean();
                int type = Integer.parseInt(q.getSbjType());
                String rAnswer = q.getAnswer();
                String answer = q.getLastAnswer();
                if (type < 5) {
                    if (!TextUtils.isEmpty(answer) && !answer.equals(rAnswer)) {//错题普通题
                        // A wrong single question gets the next global index, and its other fields
                        // are set from the original into a new bean.
                        newQ.setIndex(globalIndex++);
                        newQ.setSbjSubContentList(q.getSbjSubContentList());
                        newQ.setAnswer(q.getAnswer());
                        newQ.setLastAnswer(q.getLastAnswer());
                        newQ.setExplainList(q.getExplainList());
                        newQ.setFenXiangLianJie(q.getFenXiangLianJie());
                        newQ.setDoCount(q.getDoCount());
                        newQ.setIsLastError(q.getIsLastError());
                        newQ.setQuanZhanRightRate(q.getQuanZhanRightRate());
                        newQ.setRightCount(q.getRightCount());
                        newQ.setSbjChoice(q.getSbjChoice());
                        newQ.setSbjContentList(q.getSbjContentList());
                        newQ.setSbjId(q.getSbjId());
                        newQ.setSbjNanDu(q.getSbjNanDu());
                        newQ.setSbjType(q.getSbjType());
                        newQ.setSbjTypeName(q.getSbjTypeName());
                        newQ.setScore(q.getScore());
                        newQ.setYiCuoXiang(q.getYiCuoXiang());
                        newQ.setUserAllCount(q.getUserAllCount());
                        newQ.setShouCangId(q.getShouCangId());
                        newQ.setYongShiTime(q.getYongShiTime());
                        newQ.setTiHao(q.getTiHao());
                        wrongQuestions.add(newQ);
                    }
                } else if (type == 24 || type == 17) {//含小题的题

                    List<QuestionsBean.SbjSubContentListBean> subList = q.getSbjSubContentList();
                    List<QuestionsBean.SbjSubContentListBean> newSublist = new ArrayList<>();
                    // A type 24/17 question with no sub-questions is skipped completely.
                    if (subList == null || subList.size() <= 0) continue;
                    for (int j = 0; j < subList.size(); j++) {
                        QuestionsBean.SbjSubContentListBean sub = subList.get(j);
                        rAnswer = sub.getAnswer();
                        answer = sub.getLastAnswer();
                        if (!TextUtils.isEmpty(answer) && !answer.equals(rAnswer)) {//小题中的错题

                            QuestionsBean.SbjSubContentListBean subBean = new QuestionsBean.SbjSubContentListBean();
                            // Each wrong sub-question takes the next global index. Example: a
                            // wrong single question gets 0, and a parent with two wrong
                            // sub-questions gives them 1 and 2.
                            subBean.setIndex(globalIndex++);
                            subBean.setLastAnswer(sub.getLastAnswer());
                            subBean.setAnswer(sub.getAnswer());
                            subBean.setExplain(sub.getExplain());
                            subBean.setIsLastError(sub.getIsLastError());
                            subBean.setQuanZhanRightRate(sub.getQuanZhanRightRate());
                            subBean.setQuanZhanZuoDa(sub.getQuanZhanZuoDa());
                            subBean.setSbjType(sub.getSbjType());
                            subBean.setSbjId(sub.getSbjId());
                            subBean.setSbjChoice(sub.getSbjChoice());
                            subBean.setSbjNanDu(sub.getSbjNanDu());
                            subBean.setSbjContentList(sub.getSbjContentList());
                            subBean.setYiCuoXiang(sub.getYiCuoXiang());
                            subBean.setYongShiTime(sub.getYongShiTime());
                            newSublist.add(subBean);
                        }
                    }
                    // The parent is kept only if at least one sub-question is wrong, and its sub
                    // list then holds only those. It gets the current counter value, 3 in the
                    // example above, without advancing the counter.
                    if (newSublist.size() > 0) {

                        newQ.setSbjSubContentList(newSublist);
                        newQ.setIndex(globalIndex);
                        newQ.setAnswer(q.getAnswer());
                        newQ.setLastAnswer(q.getLastAnswer());
                        newQ.setExplainList(q.getExplainList());
                        newQ.setFenXiangLianJie(q.getFenXiangLianJie());
                        newQ.setDoCount(q.getDoCount());
                        newQ.setIsLastError(q.getIsLastError());
                        newQ.setQuanZhanRightRate(q.getQuanZhanRightRate());
                        newQ.setRightCount(q.getRightCount());
                        newQ.setSbjChoice(q.getSbjChoice());
                        newQ.setSbjContentList(q.getSbjContentList());
                        newQ.setSbjId(q.getSbjId());
                        newQ.setSbjNanDu(q.getSbjNanDu());
                        newQ.setSbjType(q.getSbjType());
                        newQ.setSbjTypeName(q.getSbjTypeName());
                        newQ.setScore(q.getScore());
                        newQ.setYiCuoXiang(q.getYiCuoXiang());
                        newQ.setUserAllCount(q.getUserAllCount());
                        newQ.setShouCangId(q.getShouCangId());
                        newQ.setYongShiTime(q.getYongShiTime());
                        newQ.setTiHao(q.getTiHao());
                        wrongQuestions.add(newQ);
                    }
                }
            }
            return wrongQuestions;
        } else {
            // Indexes are written into the paper's own beans, which changes what getTotalCount and
            // later readers see.
            int globalIndex = 0;
            paperQuestions = paper.getQuestions();
            if (paperQuestions == null) return null;
            for (int i = 0; i < paperQuestions.size(); i++) {
                QuestionsBean q = paperQuestions.get(i);
                int type = Integer.parseInt(q.getSbjType());
                if (type < 5) {
                    q.setIndex(globalIndex++);
                } else if (type == 24 || type == 17) {//按小题计数
                    List<QuestionsBean.SbjSubContentListBean> subList = q.getSbjSubContentList();
                    if (subList == null || subList.size() <= 0) continue;
                    for (int j = 0; j < subList.size(); j++) {
                        q.setIndex(globalIndex++);
                    }
                }
            }
            return paperQuestions;
        }
    }

    /**
     * Counts answerable items. Types 5/18 count each sub-question, or 1 if they have none, and
     * every other type counts 1. Example: a type 1 question, a type 18 question with three
     * sub-questions and a type 24 question give 1 + 3 + 1 = 5.
     */
    public int getQuestionItemCount() {
        int l = 0;
        if (paper == null) return l;
        List<QuestionsBean> list = paper.getQuestions();
        if (list == null) return l;
        for (int i = 0; i < list.size(); i++) {
            QuestionsBean q = list.get(i);
            int type = Integer.parseInt(q.getSbjType());
            if (type < 5) {
                l++;
            } else if (type == 5 || type == 18) {//有小题时按小题计数
                List<QuestionsBean.SbjSubContentListBean> sub_list = q.getSbjSubContentList();
                if (sub_list == null || sub_list.size() <= 0) {
                    l++;
                    continue;
                }
                for (int j = 0; j < sub_list.size(); j++) {
                    l++;
                }
            } else {
                l++;
            }
        }
        return l;
    }

    /**
     * 错题数（错题等于 状态为做错状态的题目）
     */
    public int getWrongCount() {
        int l = 0;
        if (paper == null) return l;
        List<QuestionsBean> list = paper.getQuestions();
        if (list == null) return l;
        for (int i = 0; i < list.size(); i++) {
            QuestionsBean q = list.get(i);
            int type = Integer.parseInt(q.getSbjType());
            String rAnswer = q.getAnswer();
            String answer = q.getLastAnswer();
            if (type < 5) {
                if (!TextUtils.isEmpty(answer) && !answer.equals(rAnswer)) l++;
            } else if (type == 24 || type == 17) {//统计小题中的错题
                List<QuestionsBean.SbjSubContentListBean> sub_list = q.getSbjSubContentList();
                if (sub_list == null || sub_list.size() <= 0) continue;
                for (int j = 0; j < sub_list.size(); j++) {
                    QuestionsBean.SbjSubContentListBean sub = sub_list.get(j);
                    rAnswer = sub.getAnswer();
                    answer = sub.getLastAnswer();
                    if (!TextUtils.isEmpty(answer) && !answer.equals(rAnswer)) l++;
                }
            }
        }
        return l;
    }


    /**
     * Passes the spent time on to the loaded paper; without a paper the call does nothing.
     */
    public void setSpendTime(int spendTime) {
        if (paper != null) {
            paper.setSpendTime(spendTime);
        }
    }


    /**
     * For types below 5 and type 5, a question is unanswered when its own lastAnswer is empty. For
     * type 18, each sub-question with an empty lastAnswer counts on its own. Other types are not
     * counted.
     */
    public int getUnansweredCount() {
        int l = 0;
        if (paper == null) return l;
        List<QuestionsBean> list = paper.getQuestions();
        for (int i = 0; i < list.size(); i++) {
            QuestionsBean q = list.get(i);
            int type = Integer.parseInt(q.getSbjType());
            if (type < 5) {
                if (TextUtils.isEmpty(q.getLastAnswer())) {
                    l++;
                }
            } else if (type == 18) {//按小题统计
                List<QuestionsBean.SbjSubContentListBean> subList = q.getSbjSubContentList();
                if (subList == null || subList.size() <= 0) continue;
                for (int j = 0; j < subList.size(); j++) {
                    if (TextUtils.isEmpty(subList.get(j).getLastAnswer())) {
                        l++;
                    }
                }
            } else if (type == 5) {
                if (TextUtils.isEmpty(q.getLastAnswer())) {
                    l++;
                }
            }
        }
        return l;
    }


    /**
     * Only drops the paper; the singleton instance stays, and the readers go back to returning
     * their empty results.
     */
    public void clear() {
        paper = null;
    }


}
