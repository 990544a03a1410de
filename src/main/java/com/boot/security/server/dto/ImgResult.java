/*
 * Body of the image look-up: a msg, and the images as ImgVO.
 */
package com.boot.security.server.dto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ImgResult {

    private String msg;
    private List<ImgVO> data;
}
