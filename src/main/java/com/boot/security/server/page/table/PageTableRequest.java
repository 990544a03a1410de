/*
 * Built once per call and then read by PageTableHandler's count and list callbacks; offset or
 * limit is null when absent.
 */
package com.boot.security.server.page.table;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * A page of a list: offset and limit, and in params every request parameter (its first value).
 * PageTableArgumentResolver makes it from the request.
 */
@Getter
@Setter
public class PageTableRequest {

    private Integer offset;
    private Integer limit;
    private Map<String, Object> params;
}
