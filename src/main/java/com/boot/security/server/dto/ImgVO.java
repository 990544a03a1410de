/*
 * The copy of an Img that clients see, with license and uploader left out of its JSON.
 */
package com.boot.security.server.dto;

import com.boot.security.server.model.Img;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.springframework.beans.BeanUtils;

/**
 * What a client is shown of an Img: all its properties but license and uploader.
 */
@JsonIgnoreProperties({"license", "uploader"})
public class ImgVO extends Img {

    public ImgVO(Img img) {
        // copyProperties fills every matching property, and id comes across through getId and
        // setId.
        BeanUtils.copyProperties(img, this);
    }
}
