/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), which no package registry serves.
 */
package com.app.hubert.guide.model

/**
 * A highlighted area of a guide page.
 */
interface HighLight {
    enum class Shape { CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE }
}
