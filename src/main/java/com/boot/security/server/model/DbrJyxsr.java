/*
 * A dbrJyxsrs record, found in lists by DBRBM; JYSRJE is an exact BigDecimal amount.
 */
package com.boot.security.server.model;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DbrJyxsr extends BaseEntity {

    private String DBRBM;
    private String JYLB;
    private String JYSL;
    private BigDecimal JYSRJE;
}
