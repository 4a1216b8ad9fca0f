/*
 * Uploads exam answers through ExamAnswerUploadApi on behalf of a BaseView, held in the view field
 * inherited from BasePresenter. The reply is handled by a PaperListCallback built around that same
 * view.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.ExamAnswerUploadApi;
import com.welvivio.teachercert.view.base.BaseView;
import com.welvivio.teachercert.view.base.PaperListCallback;

import org.json.JSONArray;

/**
 * 提交答题结果
 */
public class ExerciseSubmitPresenter extends BasePresenter {

    private ExamAnswerUploadApi model;

    public ExerciseSubmitPresenter(BaseView view) {
        this.view = view;
        model = new ExamAnswerUploadApi();
    }

    public void submitExercise(int actyp,long categoryid,long time,JSONArray jsonArray,int type,int
            position,int codeType,int subjectid) {
        // A presenter built with a null view makes submitExercise do nothing, so no request is
        // sent and no loading is shown.
        if (view == null){
            return;
        }
        view.showLoading();
        model.uploadExamAnswers(actyp,categoryid,time,jsonArray,type,position,codeType,subjectid,new
                PaperListCallback<>(view));
    }
}
