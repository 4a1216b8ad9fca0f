package com.welvivio.teachercert.presenter;

/**
 * 考前须知页的做题配置
 */
public class ExamConfig {
}
