/*
 * Jackson mix-in that writes a ChatFunction's parameters class with
 * ChatFunctionParametersSerializer; only serialization is customized.
 */
package com.theokanning.openai.service;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * MixIn class for ChatFunction
 */
public abstract class ChatFunctionMixIn {

    @JsonSerialize(using = ChatFunctionParametersSerializer.class)
    public abstract Class<?> getParametersClass();
}
