package com.prironor.jsjpcoach.widget.magicindicator.buildins.commonnavigator.titles.badge

/** Places a badge's left (or top) edge [offset] px from the [anchor] line of the title text. */
class BadgeRule(val anchor: BadgeAnchor, val offset: Int)
