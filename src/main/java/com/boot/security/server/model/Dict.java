/*
 * One k and val pair, as DictDao selects them by type.
 */
package com.boot.security.server.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Dict {

    private String k;
    private String val;
}
