/*
 * Tracks the page number for paged requests, starting at 1, with a page size fixed at creation
 * that is 10 when create gets no argument.
 */
package com.garneno.mdt.common.utils

/**
 * 分页页码。pageIndex 从 1 开始：next() 请求下一页前前进一页，back() 在请求失败时退回（不低于 1），
 * reset() 回到第一页。
 */
class Pagination private constructor(val pageSize: Int) {

    var pageIndex: Int = FIRST_PAGE
        private set

    fun next() {
        pageIndex++
    }

    fun back() {
        if (pageIndex > FIRST_PAGE) {
            pageIndex--
        }
    }

    fun reset() {
        pageIndex = FIRST_PAGE
    }

    companion object {
        private const val FIRST_PAGE = 1
        private const val DEFAULT_PAGE_SIZE = 10

        /**
         * JvmOverloads gives Java callers both create() and create(size); size is not checked.
         */
        @JvmStatic
        @JvmOverloads
        fun create(size: Int = DEFAULT_PAGE_SIZE): Pagination = Pagination(size)
    }
}
