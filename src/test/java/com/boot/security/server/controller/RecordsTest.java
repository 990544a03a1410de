/*
 * Runs the same save, read, change, list and delete round for each record endpoint, then checks
 * that both signing in and holding the authority are needed. Each CSV row names the path, the key
 * field the list filters on, and a field to change.
 */
package com.boot.security.server.controller;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.http.MediaType;

class RecordsTest extends ServiceTest {

    @ParameterizedTest
    @CsvSource({"/dbrs, DBRBM, DBRMC", "/dBHCBs, DBRZJHM, DBRMC", "/dbrGzxsrs, DBRBM, GZBM",
            "/dbrJtcys, DBRBM, CYMC", "/dbrJybzqks, DBRBM, BZRMC", "/dbrJyxsrs, DBRBM, JYLB",
            "/dbrQtsrs, DBRBM, SRLX", "/dbrSyrs, DBRBM, SYRMC", "/dbrZcxsrs, DBRBM, BTLX"})
    void savesReadsChangesListsAndDeletes(String path, String key, String field) throws Exception {
        // The nanoTime code keeps the key values unique, so the filtered lists see only this
        // test's two rows.
        String code = "R" + System.nanoTime();
        long first = save(path, Map.of(key, code + "a", field, "one"));
        long second = save(path, Map.of(key, code + "b", field, "two"));

        // The record read back, id included, is changed in one field and sent back whole with PUT.
        Map<String, Object> record = read(call(get(path + "/" + first)));
        record.put(field, "changed");
        call(put(path).contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(record)))
                .andExpect(status().isOk());
        // The changed field is stored, and the key is left as it was.
        call(get(path + "/" + first)).andExpect(jsonPath("$." + field).value("changed"))
                .andExpect(jsonPath("$." + key).value(code + "a"));

        // Filtering on the first key finds exactly the first record, by its id.
        call(get(path).param("offset", "0").param("limit", "10").param(key, code + "a"))
                .andExpect(jsonPath("$.recordsTotal").value(1)).andExpect(jsonPath("$.data[0].id").value(first));
        call(delete(path + "/" + second)).andExpect(status().isOk());
        // After the delete, filtering on the second key counts nothing.
        call(get(path).param("offset", "0").param("limit", "10").param(key, code + "b"))
                .andExpect(jsonPath("$.recordsTotal").value(0));
    }

    @Test
    void refusesDbrsAndTheFamilyListWithoutTheUser() throws Exception {
        // Without any Authorization header, both calls answer 401.
        mvc.perform(get("/dbrs/1")).andExpect(status().isUnauthorized());
        mvc.perform(get("/dbrJtcys").param("offset", "0").param("limit", "10")).andExpect(status().isUnauthorized());
    }

    @Test
    void refusesEachFamilyRecordJobToAUserWithoutItsAuthority() throws Exception {
        long id = save("/dbrJtcys", Map.of("DBRBM", "R" + System.nanoTime()));
        String record = json.writeValueAsString(Map.of("id", id, "CYMC", "changed"));
        // A signed-in user with no authority is refused with 403 on create, read, change and
        // delete.
        mvc.perform(post("/dbrJtcys").with(user("reader")).contentType(MediaType.APPLICATION_JSON).content(record))
                .andExpect(status().isForbidden());
        mvc.perform(get("/dbrJtcys/" + id).with(user("reader"))).andExpect(status().isForbidden());
        mvc.perform(put("/dbrJtcys").with(user("reader")).contentType(MediaType.APPLICATION_JSON).content(record))
                .andExpect(status().isForbidden());
        mvc.perform(delete("/dbrJtcys/" + id).with(user("reader"))).andExpect(status().isForbidden());
        // Read as the service's user, the record still has no CYMC, so the refused POST and PUT
        // changed nothing.
        call(get("/dbrJtcys/" + id)).andExpect(jsonPath("$.id").value(id)).andExpect(jsonPath("$.CYMC").doesNotExist());
    }
}
