/*
 * Response holding only result status and error fields, with no accessors.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 上传听课时长的结果
 */
public class ZYAddressDelete implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;
}
