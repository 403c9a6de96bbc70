/*
 * Jackson mix-in that gives the function call property of ChatCompletionRequest a custom
 * serializer and deserializer, both taken from ChatCompletionRequestSerializerAndDeserializer.
 */
package com.theokanning.openai.service;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.theokanning.openai.completion.chat.ChatCompletionRequest;

/**
 * MixIn class for ChatCompletionRequest
 */
public abstract class ChatCompletionRequestMixIn {

    /**
     * Abstract and never called: Jackson reads only the annotations and applies them to the
     * matching getter on the target class.
     */
    @JsonSerialize(using = ChatCompletionRequestSerializerAndDeserializer.Serializer.class)
    @JsonDeserialize(using = ChatCompletionRequestSerializerAndDeserializer.Deserializer.class)
    public abstract ChatCompletionRequest.ChatCompletionRequestFunctionCall getFunctionCall();
}
