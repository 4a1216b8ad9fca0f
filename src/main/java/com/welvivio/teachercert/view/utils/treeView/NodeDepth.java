/*
 * Runtime annotation for a class or field that gives a depth, with -1 when none is given.
 */
package com.welvivio.teachercert.view.utils.treeView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  在类或者属性上使用，表示在该属性或者类层级关系中的深度
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface NodeDepth {
    int depth() default -1;
}
