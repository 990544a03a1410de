/*
 * The caller passes two callbacks, one that counts the matches and one that lists the page, and
 * handle calls them in that order on the same request.
 */
package com.boot.security.server.page.table;

import java.util.Collections;
import java.util.List;

/**
 * Answers a page of a list: the count of all matching rows, and the rows of the page.
 */
public class PageTableHandler {

    private final CountHandler countHandler;
    private final ListHandler listHandler;

    public PageTableHandler(CountHandler countHandler, ListHandler listHandler) {
        this.countHandler = countHandler;
        this.listHandler = listHandler;
    }

    public PageTableResponse handle(PageTableRequest request) {
        int count = countHandler.count(request);
        // The list query runs only when count is above zero; the count fills both recordsTotal and
        // recordsFiltered.
        List<?> list = count > 0 ? listHandler.list(request) : Collections.emptyList();
        return new PageTableResponse(count, count, list);
    }

    public interface CountHandler {
        int count(PageTableRequest request);
    }

    public interface ListHandler {
        List<?> list(PageTableRequest request);
    }
}
