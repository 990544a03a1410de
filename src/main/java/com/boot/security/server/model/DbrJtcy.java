/*
 * A dbrJtcys record, found in lists by DBRBM; its endpoints refuse any signed-in user who lacks
 * their authority, as RecordsTest shows.
 */
package com.boot.security.server.model;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DbrJtcy extends BaseEntity {

    private String DBRBM;
    private String CYMC;
    private String CYXB;
    private String CYZJLX;
    private String CYZJBM;
    private BigDecimal NSRJE;
    private String STZK;
    private String QTQK;
}
