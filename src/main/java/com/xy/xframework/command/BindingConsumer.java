/*
 * Callback that receives one value of type T and returns nothing.
 */
package com.xy.xframework.command;

public interface BindingConsumer<T> {
	void call(T t);
}
