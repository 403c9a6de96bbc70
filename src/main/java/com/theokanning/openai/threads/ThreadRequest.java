package com.theokanning.openai.threads;

import com.theokanning.openai.messages.MessageRequest;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Map;

/**
 * A request for the assistants API build thread.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ThreadRequest {
	/**
	 * A list of messages to start the thread with.
	 */
	List<MessageRequest> messages;

	/**
	 * Additional metadata to store with the thread.
	 */
	Map<String, String> metadata;
}
