/*
 * The answer of PageTableHandler, named as DataTables reads it: two totals and the page's data.
 */
package com.boot.security.server.page.table;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class PageTableResponse {

    private Integer recordsTotal;
    private Integer recordsFiltered;
    private List<?> data;
}
