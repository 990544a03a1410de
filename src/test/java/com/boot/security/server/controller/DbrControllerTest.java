/*
 * Drives the /dbrs endpoints through MockMvc: the DataTables search, the quick list and count, the
 * statistics and the workbook export. Rows come either through save, as the signed-in user, or
 * from direct inserts. A unique nanoTime code, or a delete of all dbr rows, keeps other data out
 * of the counts.
 */
package com.boot.security.server.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.junit.jupiter.api.Test;

class DbrControllerTest extends ServiceTest {

    /**
     * Inserts straight into the table, skipping the controller, and leaves every other column
     * empty.
     */
    private void dbr(String xb, Integer cfzr, String rhhcsj) {
        jdbc.update("insert into dbr(DBRXB, CFZR, RHHCSJ) values (?, ?, ?)", xb, cfzr, rhhcsj);
    }

    @Test
    void searchListsAndCountsRowsMatchingTheColumnSearchesAndTheRequestParameters() throws Exception {
        String area = "S" + System.nanoTime();
        save("/dbrs", Map.of("XJBM", area, "DBRMC", "one"));
        save("/dbrs", Map.of("XJBM", area, "DBRMC", "two"));
        // XJBM narrows the result to the two saved rows, the column 0 search keeps only "two", and
        // the empty column 1 search is dropped, giving one row and a total of 1.
        call(get("/dbrs").param("offset", "0").param("limit", "10").param("XJBM", area)
                .param("columns[0][data]", "DBRMC").param("columns[0][search][value]", "two")
                .param("columns[1][data]", "DBRXB").param("columns[1][search][value]", ""))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].DBRMC").value("two"))
                .andExpect(jsonPath("$.recordsTotal").value(1));
    }

    @Test
    void quickListAndCountFilterOnTheGivenColumns() throws Exception {
        String area = "Q" + System.nanoTime();
        save("/dbrs", Map.of("XJBM", area, "DBRXB", "1"));
        save("/dbrs", Map.of("XJBM", area, "DBRXB", "2"));
        // The empty DBRXB parameter filters nothing, so both rows come back; DBRXB 2 counts one
        // row.
        mvc.perform(get("/dbrs/list").param("offset", "0").param("limit", "10").param("XJBM", area).param("DBRXB", ""))
                .andExpect(jsonPath("$.length()").value(2));
        mvc.perform(get("/dbrs/count").param("XJBM", area).param("DBRXB", "2")).andExpect(content().string("1"));
    }

    @Test
    void statisticsCountRowsPerDictionaryKeyAndPerRange() throws Exception {
        jdbc.update("delete from dbr");
        dbr("1", null, null);
        dbr("1", 1, null);
        dbr("2", 2, null);
        dbr(null, 3, null);
        // Rows with DBRXB 1, 1, 2 and null give 1 twice and 2 once; strict matching forbids any
        // other key, so the null row is not counted.
        mvc.perform(get("/dbrs/stat/dict").param("statfield", "DBRXB").param("dictname", "sex"))
                .andExpect(content().json("{\"1\": 2, \"2\": 1}", true));
        // CFZR holds null, 1, 2 and 3; with the bounds 0, 2 and 3, each key is expected once,
        // three rows in all.
        mvc.perform(get("/dbrs/stat/count").param("statfield", "CFZR").param("nums", "0,2,3"))
                .andExpect(content().json("{\"0\": 1, \"2\": 1, \"3\": 1}", true));
        // Four keys of one row each cover all four rows, the row with a null CFZR among them.
        mvc.perform(get("/dbrs/stat/cfzr")).andExpect(content().json("{\"0\": 1, \"1\": 1, \"2\": 1, \"3\": 1}", true));
    }

    @Test
    void countRefusesAFieldOutsideItsList() {
        // A field name outside the allowed list makes the handler throw, and MockMvc passes the
        // exception up instead of answering.
        assertThrows(Exception.class, () -> mvc.perform(get("/dbrs/stat/count").param("statfield", "0+CFZR").param("nums", "0")));
    }

    @Test
    void weeklyVisitCountsAddUpToTheRows() throws Exception {
        jdbc.update("delete from dbr");
        dbr(null, null, "2026-12-01 00:00:00");
        dbr(null, null, "2026-12-08 00:00:00");
        // Two times seven days apart land under two keys, with one row each.
        mvc.perform(get("/dbrs/stat/rhhcsj"))
                .andExpect(content().json("{\"2026-12-01 00:00:00\": 1, \"2026-12-08 00:00:00\": 1}", true));
    }

    @Test
    void exportWritesTheRecordToAWorkbookThatIsServed() throws Exception {
        String code = "X" + System.nanoTime();
        save("/dbrs", Map.of("DBRBM", code, "DBRMC", "exported"));
        // The export answers a URL, not the file; the second request fetches the workbook from
        // that URL.
        String url = mvc.perform(get("/dbrs/xls").param("DBRBM", code)).andReturn().getResponse().getContentAsString();
        byte[] xls = mvc.perform(get(url)).andReturn().getResponse().getContentAsByteArray();
        Map<String, String> values = new HashMap<String, String>();
        try (HSSFWorkbook workbook = new HSSFWorkbook(new ByteArrayInputStream(xls))) {
            HSSFSheet sheet = workbook.getSheetAt(0);
            // Row 0 holds the headers and row 1 the values, paired here by column index.
            for (Cell header : sheet.getRow(0)) {
                values.put(header.getStringCellValue(), sheet.getRow(1).getCell(header.getColumnIndex()).getStringCellValue());
            }
        }
        assertEquals(code, values.get("DBRBM"));
        assertEquals("exported", values.get("DBRMC"));
        // When no row has the DBRBM, the body is empty instead of a URL.
        mvc.perform(get("/dbrs/xls").param("DBRBM", code + "-none")).andExpect(content().string(""));
    }
}
