/*
 * Stand-in for the sign-in service, which is not part of this code: one user, whose name and
 * password are the settings signin.user.name and signin.user.password, holding the authorities
 * that the controllers' @PreAuthorize checks name.
 */
package com.boot.security.server.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.provisioning.InMemoryUserDetailsManager;

@Configuration
public class SignInStandIn {

    @Bean
    public UserDetailsService userDetailsService(@Value("${signin.user.name}") String name,
                                                 @Value("${signin.user.password}") String password) {
        return new InMemoryUserDetailsManager(User.withUsername(name).password("{noop}" + password)
                .authorities("app:dbr:add", "app:dbr:edit", "app:dbr:query", "app:dbr:drop").build());
    }
}
