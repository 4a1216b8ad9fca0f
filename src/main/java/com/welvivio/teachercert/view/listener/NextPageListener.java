package com.welvivio.teachercert.view.listener;

/**
 * 案例题子页翻页监听（由 SubjectAnliView 持有）
 */
public interface NextPageListener {
}
