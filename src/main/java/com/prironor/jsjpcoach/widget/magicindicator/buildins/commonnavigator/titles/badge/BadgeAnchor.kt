package com.prironor.jsjpcoach.widget.magicindicator.buildins.commonnavigator.titles.badge

/** Where a badge is placed from: the right or the top edge of the title's text. */
enum class BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}
