/*
 * A dbr row, the central record whose DBRBM the other Dbr models also carry.
 */
package com.boot.security.server.model;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Dbr extends BaseEntity {

    private String DBRBM;
    private String DBRMC;
    private String DBRXB;
    private String DBRMZ;
    private String DBRZZ;
    private String DBRZJLX;
    /**
     * DBRZJHM is the number StatisService matches against DBHCB and Img rows, and XJBM and CJBM
     * are the codes it filters areas on.
     */
    private String DBRZJHM;
    private String ZYZPYY;
    private String JTZFQK;
    private String JTCCQK;
    private Integer CFZR;
    private String RHHCR;
    private Date RHHCSJ;
    private String RHHCJS;
    private String LXDH;
    private String SFJDLKH;
    private Date KSBZSJ;
    /**
     * Money amounts are BigDecimal, which keeps exact decimals.
     */
    private BigDecimal BZJE;
    private String QTQK;
    private BigDecimal YLFJE;
    private BigDecimal HZYLJBXJE;
    private BigDecimal YLZFJE;
    private String XJBM;
    private String CJBM;
    private String YLZD1;
    private String YLZD2;
    private String DCDXLX;
}
