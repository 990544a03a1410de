/*
 * Loads every uploadlicense row as a Dict, aliasing LICE to k and NAME to val.
 */
package com.boot.security.server.dao;

import com.boot.security.server.model.Dict;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface LICEDao {
    @Select("select LICE as k ,NAME as val from uploadlicense t")
    List<Dict> findAll();

}
