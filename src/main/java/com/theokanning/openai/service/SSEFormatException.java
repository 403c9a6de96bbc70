/*
 * Checked throwable carrying only a message; it extends Throwable directly.
 */
package com.theokanning.openai.service;

public class SSEFormatException extends Throwable {
    public SSEFormatException(String message) {
        super(message);
    }
}
