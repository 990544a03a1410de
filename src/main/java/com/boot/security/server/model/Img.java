/*
 * A stored image: zjhm ties it to a dbr row's DBRZJHM, imgpath locates the file, and ImgVO hides
 * license and uploader from clients.
 */
package com.boot.security.server.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Img extends BaseEntity {

    private String uid;
    private String x;
    private String y;
    private String zjhm;
    private String dbrmc;
    private String imgtype;
    private String imgpath;
    private String xjbm;
    private String cjbm;
    private String license;
    private String uploader;
    private String syrmc;
    private String syrzjhm;
}
