/*
 * A dbrZcxsrs record, found in lists by DBRBM; BTJE is an exact BigDecimal amount.
 */
package com.boot.security.server.model;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DbrZcxsr extends BaseEntity {

    private String DBRBM;
    private String BTLX;
    private String BTSL;
    private String BTBZ;
    private BigDecimal BTJE;
}
