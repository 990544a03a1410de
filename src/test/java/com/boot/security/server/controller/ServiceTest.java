/*
 * Base of the controller tests: it starts the whole application with MockMvc and gives subclasses
 * the JDBC template, the application's ObjectMapper and helpers that call endpoints as the
 * configured sign-in user. call adds the Basic header, read checks for 200 and parses a JSON
 * object, and save chains both through a POST.
 */
package com.boot.security.server.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

/**
 * The running service against the real MariaDB and Redis; each test's rows are rolled back.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
abstract class ServiceTest {

    @Autowired
    MockMvc mvc;
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    ObjectMapper json;
    /**
     * Joined as name:password, the form that HTTP Basic encodes.
     */
    @Value("${signin.user.name}:${signin.user.password}")
    String user;

    /** Performs the request as the sign-in service's user. */
    ResultActions call(MockHttpServletRequestBuilder request) throws Exception {
        // Base64 of the UTF-8 bytes, as the Basic scheme sends it.
        String basic = Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8));
        return mvc.perform(request.header("Authorization", "Basic " + basic));
    }

    Map<String, Object> read(ResultActions result) throws Exception {
        // Any status other than 200 fails the test before parsing.
        byte[] body = result.andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        return json.readValue(body, new TypeReference<Map<String, Object>>() {
        });
    }

    /** Saves a record through POST and answers its new id. */
    long save(String path, Map<String, Object> record) throws Exception {
        Map<String, Object> saved = read(call(post(path).contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(record))));
        // Jackson reads a small number as Integer and a larger one as Long, so the id goes through
        // Number.
        return ((Number) saved.get("id")).longValue();
    }
}
