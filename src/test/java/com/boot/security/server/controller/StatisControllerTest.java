/*
 * Checks the /statis counts and rates against four DBHCB numbers, three dbr rows and two photos of
 * one number, starting each test from emptied tables.
 */
package com.boot.security.server.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StatisControllerTest extends ServiceTest {

    @BeforeEach
    void clear() {
        // Emptying all three tables makes the counts exact, and the rollback restores them.
        jdbc.update("delete from dbr");
        jdbc.update("delete from DBHCB");
        jdbc.update("delete from img");
    }

    /** Four people to verify, three of them with dbr rows in two counties, photos for one. */
    private void households() throws Exception {
        // Two photos of P1 still count as only one dbr row with a photo.
        jdbc.update("insert into img(uid, zjhm) values ('I1', 'P1'), ('I2', 'P1')");
        for (String zjhm : new String[]{"P1", "P2", "P3", "P4"}) {
            save("/dBHCBs", Map.of("DBRZJHM", zjhm));
        }
        save("/dbrs", Map.of("DBRZJHM", "P1", "XJBM", "X1", "CJBM", "C1"));
        save("/dbrs", Map.of("DBRZJHM", "P2", "XJBM", "X1", "CJBM", "C2"));
        save("/dbrs", Map.of("DBRZJHM", "P3", "XJBM", "X2", "CJBM", "C3"));
    }

    @Test
    void countsTheDbrRowsInAllAndOfAnArea() throws Exception {
        households();
        mvc.perform(get("/statis/dbr")).andExpect(content().string("3"));
        mvc.perform(get("/statis/dbrs")).andExpect(jsonPath("$.length()").value(3));
        // X1 is on two rows and C3 on one, matched through either area code.
        mvc.perform(get("/statis/dbr/X1")).andExpect(content().string("2"));
        mvc.perform(get("/statis/dbr/C3")).andExpect(content().string("1"));
    }

    @Test
    void ratesAreWholePercentagesAndZeroOverNothing() throws Exception {
        // With empty tables, both rates answer 0 instead of dividing by zero.
        mvc.perform(get("/statis/arch")).andExpect(content().string("0"));
        mvc.perform(get("/statis/scan")).andExpect(content().string("0"));
        households();
        // Three of four DBHCB numbers have dbr rows: 300 / 4 = 75.
        mvc.perform(get("/statis/arch")).andExpect(content().string("75"));
        // One of three dbr rows has photos: 100 / 3 truncates to 33.
        mvc.perform(get("/statis/scan")).andExpect(content().string("33"));
    }
}
