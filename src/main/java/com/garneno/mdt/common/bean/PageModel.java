package com.garneno.mdt.common.bean;

import java.io.Serializable;

/**
 * A response holding one page of a list: the subclass adds the list, this holds the page
 * bookkeeping. current is the 1-based page returned, pages the page count, total the item count.
 */
public class PageModel extends BaseModel {
    private static final long serialVersionUID = 1L;

    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class PaginationBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private int current;
        private int pages;
        private int total;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
