/*
 * Serializable holder that pairs a name and an int type with a list of QuestionsBean. It is filled
 * either through the three-argument constructor or through the setters.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 答题卡Bean
 */

public class DatikaBean implements Serializable {
    String name;//答题卡type的名字

    int type;

    /**
     * Kept by reference in both the constructor and setQuestionList, so later changes to the
     * caller's list show up here.
     */
    List<QuestionsBean> mQuestionList;

    public DatikaBean() {
    }

    public DatikaBean(String name, int type, List<QuestionsBean> mQuestionList) {
        this.name = name;
        this.type = type;
        this.mQuestionList = mQuestionList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public List<QuestionsBean> getQuestionList() {
        return mQuestionList;
    }

    public void setQuestionList(List<QuestionsBean> mQuestionList) {
        this.mQuestionList = mQuestionList;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, so each QuestionsBean is expanded in full.
        return "DatikaBean{" +
                "name='" + name + '\'' +
                ", type=" + type +
                ", mQuestionList=" + mQuestionList +
                '}';
    }
}
