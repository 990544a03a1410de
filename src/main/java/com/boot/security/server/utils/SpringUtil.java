/*
 * Parses image lists sent as JSON text.
 */
package com.boot.security.server.utils;

import com.boot.security.server.model.Img;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class SpringUtil {

    /**
     * Unknown keys in the JSON are ignored, so extra fields don't fail the read.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Reads a JSON array of images; unreadable JSON gives an empty list.
     */
    public static List<Img> StrToListImg(String str) {
        try {
            // The TypeReference keeps the element type, so the list holds Img objects rather than
            // maps.
            return MAPPER.readValue(str, new TypeReference<List<Img>>() {
            });
        } catch (JsonProcessingException e) {
            return new ArrayList<Img>();
        }
    }
}
