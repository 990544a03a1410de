/*
 * Manages dbr_qtsr rows with MyBatis, each keyed to a record by DBRBM. A row is read or deleted by
 * id, inserted with SRLX, SRJE and both timestamps, and counted or paged by a params filter map.
 */
package com.boot.security.server.dao;

import com.boot.security.server.model.DbrQtsr;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface DbrQtsrDao {

    @Select("select * from dbr_qtsr t where t.id = #{id}")
    DbrQtsr getById(Long id);

    @Delete("delete from dbr_qtsr where id = #{id}")
    int delete(Long id);

    int update(DbrQtsr dbrQtsr);

    /**
     * The object's ID is written as is, and MyBatis then stores the key the database returns into
     * its id property.
     */
    @Options(useGeneratedKeys = true, keyProperty = "id")
    @Insert("insert into dbr_qtsr(ID, DBRBM, SRLX, SRJE, createTime, updateTime) " +
            "values(#{ID}, #{DBRBM}, #{SRLX}, #{SRJE}, #{createTime}, #{updateTime})")
    int save(DbrQtsr dbrQtsr);

    int count(@Param("params") Map<String, Object> params);

    List<DbrQtsr> list(@Param("params") Map<String, Object> params, @Param("offset") Integer offset, @Param("limit") Integer limit);

}
