/*
 * Class-level annotation, kept at runtime, that pairs a node type with an adapter class and a
 * layout id.
 */
package com.welvivio.teachercert.view.utils.treeView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  在类上使用，使类与某些属性进行绑定
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NodeBinding {
    Class adapterClass() default Object.class;

    int layoutId() default -1;
}
