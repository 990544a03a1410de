/*
 * Reads the k and val pairs of dict rows whose type equals the given one; no match gives an empty
 * list.
 */
package com.boot.security.server.dao;

import com.boot.security.server.model.Dict;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface DictDao {

    @Select("select k, val from dict t where t.type = #{type}")
    List<Dict> listByType(String type);
}
