/*
 * A dbrGzxsrs record, found in lists by its DBRBM; GZSRJE is an exact BigDecimal amount.
 */
package com.boot.security.server.model;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DbrGzxsr extends BaseEntity {

    private String DBRBM;
    private String GZBM;
    private String WGDD;
    private String WGSC;
    private String NSRBZ;
    private BigDecimal GZSRJE;
}
