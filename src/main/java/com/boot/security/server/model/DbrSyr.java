/*
 * A dbrSyrs record, found in lists by DBRBM; all its fields are text, so it carries no amount.
 */
package com.boot.security.server.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DbrSyr extends BaseEntity {

    private String DBRBM;
    private String SYRMC;
    private String SYRXB;
    private String YDBRGX;
    private String SYRZJLX;
    private String SYRZJBM;
    private String NSYFY;
    private String SYRJTQK;
}
