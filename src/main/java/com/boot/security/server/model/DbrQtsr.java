/*
 * A dbrQtsrs record: a DBRBM, an SRLX and an exact BigDecimal SRJE.
 */
package com.boot.security.server.model;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DbrQtsr extends BaseEntity {

    private String DBRBM;
    private String SRLX;
    private BigDecimal SRJE;
}
