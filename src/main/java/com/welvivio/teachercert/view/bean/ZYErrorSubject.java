/*
 * Serializable nesting that carries a question id in SbjListBean; the outer classes hold no fields
 * of their own.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 错题本试题信息实体，SbjListBean 随 Intent 传给答题页
 */
public class ZYErrorSubject implements Serializable {

    public static class DataBean implements Serializable {

        public static class SbjListBean implements Serializable {
            private String SbjId;

            public String getSbjId() {
                return SbjId;
            }

            public void setSbjId(String SbjId) {
                this.SbjId = SbjId;
            }
        }
    }
}
