/*
 * Empty marker type with no fields, so instances carry meaning only through their class.
 */
package com.welvivio.teachercert.view.bean.event;

public class MyFragmentEvent {
}
