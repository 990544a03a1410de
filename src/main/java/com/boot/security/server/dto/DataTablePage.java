/*
 * Turns a request parameter map into column name and searched value pairs, which getSearchParams
 * hands out.
 */
package com.boot.security.server.dto;

import java.util.HashMap;
import java.util.Map;

/**
 * The searches of a DataTables server-side request: columns[i][data] names a column and
 * columns[i][search][value] what it must equal.
 */
public class DataTablePage {

    private final Map<String, Object> searchParams = new HashMap<String, Object>();

    public static DataTablePage CreateDataTablePage(Map<String, String[]> map) {
        DataTablePage page = new DataTablePage();
        // Columns are read from index 0 until the first missing columns[i][data], so a gap ends
        // the scan; empty searches are skipped, and a repeated column name keeps its last value.
        // For example, DBRMC searched for "two" plus DBRXB searched for "" gives {DBRMC=two}.
        for (int i = 0; map.containsKey("columns[" + i + "][data]"); i++) {
            String[] value = map.get("columns[" + i + "][search][value]");
            if (value != null && value.length > 0 && !value[0].isEmpty()) {
                page.searchParams.put(map.get("columns[" + i + "][data]")[0], value[0]);
            }
        }
        return page;
    }

    /**
     * Column name to searched value, for the columns whose search is not empty.
     */
    public Map<String, Object> getSearchParams() {
        return searchParams;
    }
}
