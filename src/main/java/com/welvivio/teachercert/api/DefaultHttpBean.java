/*
 * Concrete ZYBaseHttpBean subtype carrying only the fields of its base class.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYBaseHttpBean;

public class DefaultHttpBean extends ZYBaseHttpBean {
}
