/*
 * Declares Api as an empty extension of ClassCatalogContract.CatalogApi, another name for the
 * catalog call.
 */
package com.welvivio.teachercert.view.contract;

/**
 * 课程目录接口
 */
public interface CourseCatalogContract {

    interface Api extends ClassCatalogContract.CatalogApi {
    }
}
