/*
 * App and activity state values, each with a mutable Chinese description.
 */
package com.xy.xframework.lifecycle

enum class ActivityStateType(var desc: String) {
    START("启动"),
    END("结束"),
    FOREGROUND("前台"),
    BACKGROUND("后台"),
    ACTIVITY_ON_RESUME("窗口恢复"), //激活，可交互
    ACTIVITY_ON_START("窗口显示"), //可见，不可交互
    ACTIVITY_ON_STOP("窗口隐藏") //不可见，不可交互
}
