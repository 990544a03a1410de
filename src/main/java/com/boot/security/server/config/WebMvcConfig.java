/*
 * Hooks PageTableArgumentResolver into Spring MVC, so any controller parameter of type
 * PageTableRequest, or a subtype of it, is built from the request parameters.
 */
package com.boot.security.server.config;

import com.boot.security.server.page.table.PageTableArgumentResolver;

import java.util.List;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebMvcConfig implements WebMvcConfigurer {

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        resolvers.add(new PageTableArgumentResolver());
    }
}
