/*
 * Callback that takes no input and returns a value of type T.
 */
package com.xy.xframework.command;

public interface BindingFunction<T> {
	T call();
}
