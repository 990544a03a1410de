/*
 * Builds the single security filter chain, with @EnableMethodSecurity turning on the @PreAuthorize
 * checks.
 */
package com.boot.security.server.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.method.configuration.EnableMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.web.SecurityFilterChain;

/**
 * Requests sign in with HTTP Basic; what each may do is the controllers' @PreAuthorize checks
 * alone, so an endpoint without one is open. The users come from the sign-in service.
 */
@Configuration
@EnableMethodSecurity
public class SecurityConfig {

    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception {
        // CSRF is off, so POST, PUT and DELETE calls pass with only the Basic header; an anonymous
        // call refused by a check answers 401, as RecordsTest expects.
        return http.csrf().disable().httpBasic().and().build();
    }
}
