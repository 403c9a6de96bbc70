/*
 * Callback with no argument and no result, invoked through call().
 */
package com.xy.xframework.command;

public interface  BindingAction {
	void call();
}
