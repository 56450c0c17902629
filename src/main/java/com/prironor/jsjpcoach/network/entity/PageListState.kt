/*
 * State of a paged list load: refresh flag, emptiness, items, last-page flag and total.
 */
package com.prironor.jsjpcoach.network.entity

class PageListState<T> {
    var isRefresh: Boolean = false
    var isEmpty: Boolean = false
    var isFirstEmpty: Boolean = false
    var listData: List<T> = arrayListOf()
    var isLastPage: Boolean = false
    var total: String = ""
}
