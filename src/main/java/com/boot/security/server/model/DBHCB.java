/*
 * A DBHCB row, with its own id and no BaseEntity times.
 */
package com.boot.security.server.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DBHCB {

    private Long id;
    private String DBRMC;
    private String DBRZJHM;
    private String DCLX;
}
