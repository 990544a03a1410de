/*
 * Spring MVC calls supportsParameter for each controller parameter and, when it returns true,
 * calls resolveArgument to build the value. The whole parameter map is copied into params, so
 * offset, limit and the columns[...] keys land there beside the filters.
 */
package com.boot.security.server.page.table;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * Makes the PageTableRequest of a list call from its request parameters.
 */
public class PageTableArgumentResolver implements HandlerMethodArgumentResolver {

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        // Matches PageTableRequest and any subtype of it.
        return PageTableRequest.class.isAssignableFrom(parameter.getParameterType());
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
                                  NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
        HttpServletRequest request = webRequest.getNativeRequest(HttpServletRequest.class);
        Map<String, Object> params = new HashMap<String, Object>();
        for (Map.Entry<String, String[]> kvp : request.getParameterMap().entrySet()) {
            // Only the first value of a repeated parameter is kept; a parameter with no value
            // becomes an empty string.
            params.put(kvp.getKey(), kvp.getValue().length > 0 ? kvp.getValue()[0] : "");
        }
        PageTableRequest tableRequest = new PageTableRequest();
        tableRequest.setParams(params);
        String offset = request.getParameter("offset");
        String limit = request.getParameter("limit");
        // An absent offset or limit stays null; a non-number such as "ten" makes Integer.valueOf
        // throw NumberFormatException.
        tableRequest.setOffset(offset == null ? null : Integer.valueOf(offset));
        tableRequest.setLimit(limit == null ? null : Integer.valueOf(limit));
        return tableRequest;
    }
}
