/*
 * Declares an empty class with no fields or methods.
 */
package com.welvivio.teachercert.view.adapter;

public class EmptyPlaceholder  {

}
