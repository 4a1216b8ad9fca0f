/*
 * Declares Api as an empty extension of ClassContract.ClassApi, another name for the course-list
 * call.
 */
package com.welvivio.teachercert.view.contract;

/**
 * 课程套餐列表接口
 */
public interface ClassListContract {

    interface Api extends ClassContract.ClassApi {
    }
}
