/*
 * Four constants whose declared order gives ordinals 0 (NONE) to 3 (BODY).
 */
package com.xy.network.log;

/**
 * 功能介绍：设置打印日志级别
 */
public enum Level {
    NONE,

    BASIC,

    HEADERS,

    BODY
}
