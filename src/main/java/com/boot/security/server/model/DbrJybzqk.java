/*
 * A dbrJybzqks record, found in lists by its DBRBM, with BZRMC and its other fields saved and read
 * back whole through the /dbrJybzqks endpoints.
 */
package com.boot.security.server.model;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DbrJybzqk extends BaseEntity {

    private String DBRBM;
    private String BZRMC;
    private String BZRXB;
    private String YDBRGX;
    private String BZRZJLX;
    private String BZRZJBM;
    private String JDXX;
    private String SXFY;
    private BigDecimal QTBZJE;
    private String QTSM;
}
