/*
 * Jackson mix-in that has the arguments of a ChatFunctionCall, held as a JsonNode, written and
 * read by custom classes.
 */
package com.theokanning.openai.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * MixIn class for ChatFunctionCall
 */
public abstract class ChatFunctionCallMixIn {

    /**
     * Both directions use the same helper class, so a change to one side should be matched on the
     * other.
     */
    @JsonSerialize(using = ChatFunctionCallArgumentsSerializerAndDeserializer.Serializer.class)
    @JsonDeserialize(using = ChatFunctionCallArgumentsSerializerAndDeserializer.Deserializer.class)
    public abstract JsonNode getArguments();
}
